/*
 * Part of the stand-in server: the TCP side, standing in for the relay between the app and its
 * robots (not available). Frames as the app sends them: a 12-byte head (timestamp, cmd, length,
 * big-endian ints), then a protobuf body of sample.demo.
 */
package server;

import com.alibaba.fastjson.JSONObject;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.handler.codec.MessageToByteEncoder;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import sample.demo.ProtoDemo;
import sample.demo.ProtoDemoheader;

/**
 * Keeps the app sessions, the chat streams and the robots. An app session logs in with its token,
 * then each robot it names (sync, status, a command) sends it that robot's reports. A command for
 * a robot goes to the StandInRobot of that mid when it is online, else it is dropped.
 */
public class RelayServer {

    static final int HEARTBEAT = 101;
    static final int LOGOUT = 102;
    static final int LOGIN = 110009;
    static final int RING_UP = 110010;
    static final int EXTEND_CALL = 110012;
    static final int CALL_OFF = 110013;
    static final int PULL = 110014;
    static final int SYNC = 110015;
    static final int SYNC_SERVICE = 110016;
    static final int CHAT = 110017;
    static final int PIPELINE = 110019;
    static final int STATUS = 110022;
    static final int PLEASE_LOGIN = 150000;
    static final int CTRL = 150002;
    static final int KICKED = 150003;
    static final int STATUS_ANSWER = 150004;
    static final int LOGIN_ANSWER = 150009;
    static final int RING_UP_ANSWER = 150010;
    static final int RING_IN = 150011;
    static final int PULL_ANSWER = 150014;
    static final int SYNC_ANSWER = 150015;

    /** Ring-up answers: taken, robot not online, robot busy. */
    static final int CALL_OK = 1;
    static final int CALL_OFFLINE = 129;
    static final int CALL_BUSY = 136;
    /** A call not kept (110012, every 2 minutes) for this long is over. */
    static final long CALL_KEPT_MS = 5 * 60 * 1000;

    /** One frame as the relay reads and writes it. */
    static class Frame {
        final int cmd;
        final byte[] body;

        Frame(int cmd, byte[] body) {
            this.cmd = cmd;
            this.body = body;
        }
    }

    /** One app connection. */
    static class Session {
        final Channel channel;
        String account;
        String token;
        final Set<String> mids = new HashSet<>();

        Session(Channel channel) {
            this.channel = channel;
        }
    }

    /**
     * Whose login it is: the account of a known token with a right sign (see sign), or null to
     * refuse it. On its own the relay takes any non-empty token as its own account; StandInServer
     * sets the check against its users.
     */
    public volatile Function<ProtoDemo.EduConnect, String> accounts = c -> c.getToken().isEmpty() ? null : c.getToken();

    /** The Migu song of a musicId ({musicName, length "mm:ss"}), or null; StandInServer sets its catalogue. */
    public volatile Function<String, JSONObject> miguSongs = id -> null;

    private final Map<Channel, Session> mSessions = new ConcurrentHashMap<>();

    private final Map<String, StandInRobot> mRobots = new ConcurrentHashMap<>();

    /** Chat streams by mid and type, oldest first. */
    private final Map<String, List<ProtoDemo.EduMessage>> mStreams = new ConcurrentHashMap<>();

    /** One thread runs the sessions and the robots' clocks. */
    final EventLoopGroup mGroup = new NioEventLoopGroup(1);

    private Channel mServerChannel;

    private int mLastSession;

    /** Listens on host:port (port 0 takes a free one). */
    public static RelayServer start(String host, int port) {
        RelayServer relay = new RelayServer();
        relay.mServerChannel = new ServerBootstrap().group(relay.mGroup)
                .channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new LengthFieldBasedFrameDecoder(1024 * 1024, 8, 4, 0, 0),
                                new FrameEncoder(), relay.new Handler());
                    }
                })
                .bind(new InetSocketAddress(host, port)).syncUninterruptibly().channel();
        return relay;
    }

    /** The sign of a login: Base64 of SHA-1 of "uid&mobile&token&1". */
    public static String sign(String uid, String mobile, String token) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1")
                    .digest((uid + "&" + mobile + "&" + token + "&1").getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return ((InetSocketAddress) mServerChannel.localAddress()).getPort();
    }

    public void stop() {
        mServerChannel.close().syncUninterruptibly();
        mGroup.shutdownGracefully();
    }

    /** A robot of this mid, online, that the relay forwards commands to. */
    public StandInRobot addRobot(String mid) {
        return mRobots.computeIfAbsent(mid, m -> new StandInRobot(m, this));
    }

    public StandInRobot robot(String mid) {
        return mRobots.get(mid);
    }

    /** The names of the logged-in accounts (for checks). */
    public List<String> accountsOnline() {
        List<String> accounts = new ArrayList<>();
        for (Session session : mSessions.values()) {
            if (session.account != null) {
                accounts.add(session.account);
            }
        }
        return accounts;
    }

    static class FrameEncoder extends MessageToByteEncoder<Frame> {
        @Override
        protected void encode(ChannelHandlerContext ctx, Frame frame, ByteBuf out) {
            out.writeInt((int) System.currentTimeMillis());
            out.writeInt(frame.cmd);
            out.writeInt(frame.body.length);
            out.writeBytes(frame.body);
        }
    }

    class Handler extends SimpleChannelInboundHandler<ByteBuf> {
        @Override
        public void channelActive(ChannelHandlerContext ctx) {
            mSessions.put(ctx.channel(), new Session(ctx.channel()));
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            mSessions.remove(ctx.channel());
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, ByteBuf in) throws Exception {
            in.skipBytes(4);
            int cmd = in.readInt();
            byte[] body = new byte[in.readInt()];
            in.readBytes(body);
            read(mSessions.get(ctx.channel()), cmd, body);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            System.err.println("relay: " + cause);
            ctx.close();
        }
    }

    private void read(Session session, int cmd, byte[] body) throws InvalidProtocolBufferException {
        if (cmd == HEARTBEAT) {
            send(session.channel, HEARTBEAT, new byte[0]);
            return;
        }
        if (cmd == LOGIN) {
            login(session, ProtoDemo.EduConnect.parseFrom(body));
            return;
        }
        if (cmd == LOGOUT) {
            session.account = null;
            session.channel.close();
            return;
        }
        if (session.account == null) {
            send(session.channel, PLEASE_LOGIN, new byte[0]);
            return;
        }
        switch (cmd) {
            case SYNC:
            case SYNC_SERVICE: {
                ProtoDemo.EduMessageVersion version = ProtoDemo.EduMessageVersion.parseFrom(body);
                session.mids.add(version.getId());
                send(session.channel, SYNC_ANSWER, syncOf(version.getId(), version.getType()).toByteArray());
                break;
            }
            case PULL:
                send(session.channel, PULL_ANSWER, pull(ProtoDemo.EduPullMessage.parseFrom(body)).toByteArray());
                break;
            case CHAT:
                chat(session, ProtoDemo.EduMessage.parseFrom(body));
                break;
            case STATUS: {
                ProtoDemo.EduClientStatusList.Builder answer = ProtoDemo.EduClientStatusList.newBuilder();
                for (ProtoDemo.EduClientStatus client : ProtoDemo.EduClientStatusList.parseFrom(body).getClientsList()) {
                    session.mids.add(client.getId());
                    answer.addClients(statusOf(client.getId()));
                }
                send(session.channel, STATUS_ANSWER, answer.build().toByteArray());
                break;
            }
            case PIPELINE: {
                ProtoDemo.EduPipelineMessage message = ProtoDemo.EduPipelineMessage.parseFrom(body);
                String mid = message.getToContext().getId();
                session.mids.add(mid);
                StandInRobot robot = mRobots.get(mid);
                if (robot != null && robot.online) {
                    robot.command(message.getCmd(), message.getMsg(), session.channel);
                }
                break;
            }
            case RING_UP:
                ringUp(session, ProtoDemo.EduRingUp.parseFrom(body));
                break;
            case EXTEND_CALL:
            case CALL_OFF: {
                ProtoDemo.EduPtopUid ptop = ProtoDemo.EduPtopUid.parseFrom(body);
                for (StandInRobot robot : mRobots.values()) {
                    if (robot.callSession != 0 && robot.callSession == ptop.getPtopSession()) {
                        if (cmd == CALL_OFF) {
                            robot.endCall();
                        } else {
                            // The first keep of a call the robot rang for is this phone answering.
                            if (robot.callPeer == null) {
                                robot.callPeer = session.channel;
                            }
                            robot.callKeptAt = System.currentTimeMillis();
                        }
                    }
                }
                break;
            }
            default:
                System.err.println("relay: unknown frame " + cmd);
        }
    }

    /**
     * A second login of the same account logs the first one out; with the same token it is the
     * same app connecting again, whose older connection is only closed.
     */
    private void login(Session session, ProtoDemo.EduConnect connect) {
        String account = accounts.apply(connect);
        if (account == null) {
            send(session.channel, KICKED, new byte[0]);
            session.channel.close();
            return;
        }
        for (Session other : mSessions.values()) {
            if (other != session && account.equals(other.account)) {
                other.account = null;
                if (!connect.getToken().equals(other.token)) {
                    send(other.channel, KICKED, new byte[0]);
                }
                other.channel.close();
            }
        }
        session.account = account;
        session.token = connect.getToken();
        send(session.channel, LOGIN_ANSWER, ProtoDemo.EduMessageList.newBuilder().setErrorCode(1).build().toByteArray());
    }

    private List<ProtoDemo.EduMessage> stream(String mid, ProtoDemoheader.eMessage type) {
        return mStreams.computeIfAbsent(mid + "/" + type, k -> new ArrayList<>());
    }

    private ProtoDemo.EduMessageVersion syncOf(String mid, ProtoDemoheader.eMessage type) {
        ProtoDemo.EduMessageVersion.Builder version = ProtoDemo.EduMessageVersion.newBuilder().setType(type).setId(mid);
        List<ProtoDemo.EduMessage> stream = stream(mid, type);
        if (!stream.isEmpty()) {
            ProtoDemo.EduMessage last = stream.get(stream.size() - 1);
            version.setSyncMessageId(last.getId()).setSyncVersion(last.getVersion());
        }
        return version.build();
    }

    /** The newest maxCount messages from minVersion to maxVersion (0: no upper bound), oldest first. */
    private ProtoDemo.EduMessageList pull(ProtoDemo.EduPullMessage pull) {
        List<ProtoDemo.EduMessage> found = new ArrayList<>();
        for (ProtoDemo.EduMessage message : stream(pull.getId(), pull.getType())) {
            if (message.getVersion() >= pull.getMinVersion()
                    && (pull.getMaxVersion() == 0 || message.getVersion() <= pull.getMaxVersion())) {
                found.add(message);
            }
        }
        int from = Math.max(0, found.size() - pull.getMaxCount());
        return ProtoDemo.EduMessageList.newBuilder().setErrorCode(1)
                .addAllMessages(found.subList(from, found.size())).build();
    }

    /** Keeps a chat message in its robot's stream; the others who follow that robot hear of it. */
    void chat(Session from, ProtoDemo.EduMessage message) throws InvalidProtocolBufferException {
        ProtoDemo.EduGroupChat chat = ProtoDemo.EduGroupChat.parseFrom(message.getMsg());
        String mid = chat.getGroupId();
        List<ProtoDemo.EduMessage> stream = stream(mid, message.getType());
        stream.add(message.toBuilder().setVersion(stream.size() + 1).setTime(System.currentTimeMillis()).build());
        StandInRobot robot = mRobots.get(mid);
        if (robot != null && from != null) {
            robot.heard.add(chat.getContent());
            robot.reply(chat);
        }
        byte[] sync = syncOf(mid, message.getType()).toByteArray();
        for (Session session : mSessions.values()) {
            if (session != from && session.account != null && session.mids.contains(mid)) {
                send(session.channel, SYNC_ANSWER, sync);
            }
        }
    }

    ProtoDemo.EduClientStatus statusOf(String mid) {
        StandInRobot robot = mRobots.get(mid);
        return ProtoDemo.EduClientStatus.newBuilder().setClient(ProtoDemoheader.eClient.CLIENT_DEVICE).setId(mid)
                .setOnline(robot != null && robot.online ? ProtoDemoheader.eOnline.OLE_ONLINE : ProtoDemoheader.eOnline.OLE_OFFLINE)
                .build();
    }

    /** The robot takes a call when online and not in a live one; the answer names the P2P session. */
    private void ringUp(Session session, ProtoDemo.EduRingUp ringUp) {
        StandInRobot robot = mRobots.get(ringUp.getToClient().getId());
        ProtoDemo.EduRingUp.Builder answer = ringUp.toBuilder();
        if (robot == null || !robot.online) {
            answer.setErrorCode(CALL_OFFLINE);
        } else if (robot.inCall() && System.currentTimeMillis() - robot.callKeptAt < CALL_KEPT_MS) {
            answer.setErrorCode(CALL_BUSY);
        } else {
            int callSession = robot.takeCall(session.channel, ringUp.getTelephone());
            answer.setErrorCode(CALL_OK).setPtopSession(callSession)
                    .setFromClient(ringUp.getFromClient().toBuilder().setPtopUid(newUid()).setAccount(session.account))
                    .setToClient(ringUp.getToClient().toBuilder().setPtopUid(robot.ptopUid));
        }
        send(session.channel, RING_UP_ANSWER, answer.build().toByteArray());
    }

    synchronized int newSession() {
        return ++mLastSession;
    }

    static String newUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 20).toUpperCase();
    }

    void send(Channel channel, int cmd, byte[] body) {
        channel.writeAndFlush(new Frame(cmd, body));
    }

    /** The connections drop, as when the relay restarts; the apps have to connect again. */
    public void dropSessions() {
        for (Session session : mSessions.values()) {
            session.channel.close();
        }
    }

    /** A message from a robot, in the frame given, to every logged-in session that follows it; an offline robot sends none. */
    void fromRobot(String mid, int frame, int cmd, ByteString msg) {
        if (robot(mid).online) {
            toFollowers(mid, frame, pipeline(mid, cmd, msg));
        }
    }

    /** Sends to the sessions of one account (a robot set up by that user announces itself). */
    void toAccount(String account, int frame, byte[] body) {
        for (Session session : mSessions.values()) {
            if (account.equals(session.account)) {
                send(session.channel, frame, body);
            }
        }
    }

    /** Sends to the sessions that follow a robot. */
    void toFollowers(String mid, int frame, byte[] body) {
        for (Session session : mSessions.values()) {
            if (session.account != null && session.mids.contains(mid)) {
                send(session.channel, frame, body);
            }
        }
    }

    static byte[] pipeline(String mid, int cmd, ByteString msg) {
        return ProtoDemo.EduPipelineMessage.newBuilder()
                .setFromContext(ProtoDemoheader.IotContext.newBuilder().setClient(ProtoDemoheader.eClient.CLIENT_DEVICE).setId(mid))
                .setCmd(cmd).setMsg(msg).build().toByteArray();
    }
}
