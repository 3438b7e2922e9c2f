/*
 * Builds the app's own pipeline on a plain Netty client and talks to the relay and robot of an
 * in-process server on a loopback port. This checks frames, login, sync, chat, robot commands and
 * player reports without the app's screens. A proxy records every listener callback into one
 * queue. Each test sends protobuf frames and then takes callbacks from that queue in order,
 * checking their names and arguments and the preferences the handlers write. One test instead runs
 * readHandler alone in an EmbeddedChannel to check the idle heartbeat and the give-up path.
 */
package cn.briroza.robot.netty;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import cn.briroza.robot.PluginAPP;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.bean.DeviceBean;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.bean.UserType;
import cn.briroza.robot.logic.bean.chatmsg;
import cn.briroza.robot.logic.persistent.APPDataPersistent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.handler.timeout.IdleStateHandler;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sample.demo.ProtoDemo;
import sample.demo.ProtoDemoheader;
import server.RelayServer;
import server.StandInRobot;
import server.StandInServer;
import server.State;

/**
 * The app's frames and handlers (encoder, decoder, readHandler, CmdReadheadler, in NettyClient's
 * order) against the stand-in relay and robot on a loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public class TcpLinkTest {

    private StandInServer server;
    private RelayServer relay;
    private State.User user;
    private String token;
    private StandInRobot robot;
    /**
     * Created on the first connect and shared by every channel of a test; shut down in tearDown.
     */
    private EventLoopGroup group;
    /** Listener callbacks as they come: the method name, then its arguments. */
    private final BlockingQueue<Object[]> heard = new LinkedBlockingQueue<>();
    /**
     * Every NettyRecevieListener method lands here, so a call CMDCtrl(130021, json) is queued as
     * {"CMDCtrl", 130021, json}, and a call with no arguments as a one-element array; the proxy
     * returns null for every method.
     */
    private final NettyRecevieListener listener = (NettyRecevieListener) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[]{NettyRecevieListener.class}, (proxy, method, args) -> {
                Object[] call = new Object[1 + (args == null ? 0 : args.length)];
                call[0] = method.getName();
                if (args != null) {
                    System.arraycopy(args, 0, call, 1, args.length);
                }
                heard.add(call);
                return null;
            });

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        // Set before any connect, since connect reads Const.NETTYHOST and Const.NETTYPORT.
        Const.setServer(server.setting());
        relay = server.relay;
        robot = relay.addRobot("m1");
        user = server.state.newUser("13800000000");
        // The token is issued by the server, so the relay knows it; the refusal test sends other
        // tokens.
        token = server.state.login(user);
        DeviceBean device = new DeviceBean();
        device.setMid("m1");
        UserType dad = new UserType();
        dad.setKey("dad");
        LoginInfoBean login = new LoginInfoBean();
        login.setUid(user.uid);
        login.setToken(token);
        login.setMobile(user.mobile);
        login.setUserType(dad);
        login.setDevice(device);
        APPDataPersistent.getInstance().setLoginInfoBean(login);
    }

    @After
    public void tearDown() {
        // group is still null when a test never connected, as in the embedded-channel test.
        if (group != null) {
            group.shutdownGracefully();
        }
        server.stop();
    }

    /** Connects as NettyClient does, to the address of the setting. */
    private Channel connect() throws InterruptedException {
        if (group == null) {
            // One thread serves all channels of a test, so their handlers run one at a time.
            group = new NioEventLoopGroup(1);
        }
        return new Bootstrap().group(group).channel(NioSocketChannel.class)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast("decoder", new MineDecoder());
                        ch.pipeline().addLast("encoder", new MyProtoDecoder());
                        // Reader idle fires after 125 s and writer idle after 120 s, so the writer
                        // event, which readHandler answers with a heartbeat, comes before the
                        // reader event that gives up.
                        ch.pipeline().addLast(new IdleStateHandler(125, 120, 0, TimeUnit.SECONDS));
                        ch.pipeline().addLast(new readHandler(listener));
                        ch.pipeline().addLast(new CmdReadheadler(listener));
                    }
                })
                .connect(new InetSocketAddress(Const.NETTYHOST, Const.NETTYPORT)).sync().channel();
    }

    /**
     * The header holds the current time cast to int, the command and the body's byte length, and
     * the protobuf bytes follow it.
     */
    private static void send(Channel channel, int cmd, MessageLite body) {
        byte[] bytes = body.toByteArray();
        channel.writeAndFlush(new MineMessage(new MineFixHeader((int) System.currentTimeMillis(), cmd, bytes.length), bytes));
    }

    private Channel login(String token, String sign) throws InterruptedException {
        Channel channel = connect();
        // Command 110009 carries the login; the relay checks both the token and the sign.
        send(channel, 110009, ProtoDemo.EduConnect.newBuilder()
                .setClient(ProtoDemoheader.eClient.CLIENT_MOBILE_ANDROID).setToken(token).setSign(sign).build());
        return channel;
    }

    private Channel login() throws InterruptedException {
        // The sign is built from the uid, the mobile and the token, so changing any one of them
        // gets it refused, as the refusal test does with another mobile.
        return login(token, RelayServer.sign(user.uid, user.mobile, token));
    }

    private static void command(Channel channel, int cmd, String msg) {
        // Command 110019 wraps a robot command for device m1: cmd is the robot's command and msg
        // its UTF-8 text.
        send(channel, 110019, ProtoDemo.EduPipelineMessage.newBuilder()
                .setToContext(ProtoDemoheader.IotContext.newBuilder().setClient(ProtoDemoheader.eClient.CLIENT_DEVICE).setId("m1"))
                .setCmd(cmd).setMsg(ByteString.copyFromUtf8(msg)).build());
    }

    /** The next callback, which must be the one named. */
    private Object[] next(String name) throws InterruptedException {
        // Waits up to 5 s; a missing callback or one with another name fails the test, so
        // callbacks must arrive in exactly the expected order.
        Object[] call = heard.poll(5, TimeUnit.SECONDS);
        assertNotNull("no " + name, call);
        assertEquals(name, call[0]);
        return call;
    }

    /**
     * The first player report that matches; the robot also reports every few seconds, so other
     * reports (and the VideoCMD/BINDCMD calls of each) may come first.
     */
    private Object[] playStatus(java.util.function.Predicate<Object[]> expected) throws InterruptedException {
        while (true) {
            // Skips callbacks that don't match and fails only when nothing at all arrives within 5
            // s.
            Object[] call = heard.poll(5, TimeUnit.SECONDS);
            assertNotNull("no such player report", call);
            if ("FreshPlaystatus".equals(call[0]) && expected.test(call)) {
                return call;
            }
        }
    }

    private static Object pref(String key, Object defaultValue) {
        return SharedPreferencesUtils.getParam(PluginAPP.getInstance(), key, defaultValue);
    }

    @Test
    public void loginSyncChatAndPull() throws Exception {
        Channel channel = login();
        // Once the login is answered, the relay lists exactly this uid as online.
        next("serverLoginsuccess");
        assertEquals(java.util.Collections.singletonList(user.uid), relay.accountsOnline());

        // A version query on the m1 chat (110015) is answered with a sync callback; with no
        // messages yet, the stored version is 0.
        send(channel, 110015, ProtoDemo.EduMessageVersion.newBuilder()
                .setType(ProtoDemoheader.eMessage.MSG_BABY_MOOD).setId("m1").build());
        next("SycLocalMsgcallback");
        assertEquals(2, pref("syncType", 0));
        assertEquals(0L, pref("lastestVersion", -1L));

        // The robot speaks in the chat: the app is told of the new version.
        robot.say("宝宝睡着了");
        // Each new chat message raises the version by one, so the robot's line is version 1.
        next("SycLocalMsgcallback");
        assertEquals(1L, pref("lastestVersion", 0L));

        ProtoDemo.EduGroupChat chat = ProtoDemo.EduGroupChat.newBuilder().setGroupId("m1").setListeningType("chat")
                .setFromClient(ProtoDemo.EduBriefClient.newBuilder().setClient(ProtoDemoheader.eClient.CLIENT_MOBILE_ANDROID)
                        .setIdentity(ProtoDemoheader.eIdentity.IDEN_DAD).setId(user.uid))
                .setContent("晚安").build();
        // The app's own line goes out as 110017, with the group chat wrapped inside as bytes.
        send(channel, 110017, ProtoDemo.EduMessage.newBuilder().setType(ProtoDemoheader.eMessage.MSG_BABY_MOOD)
                .setId("c1").setCmd(110017).setMsg(chat.toByteString()).build());
        // The robot answers it in the chat.
        next("SycLocalMsgcallback");
        // The app's line is version 2 and the robot's answer is version 3.
        assertEquals(3L, pref("lastestVersion", 0L));
        // Max version 0 with min 0 asks for the newest page; here all three messages come back,
        // oldest first.
        send(channel, 110014, ProtoDemo.EduPullMessage.newBuilder().setType(ProtoDemoheader.eMessage.MSG_BABY_MOOD)
                .setId("m1").setMinVersion(0).setMaxVersion(0).setMaxCount(24).build());
        Object[] pulled = next("PullMsgcallback");
        @SuppressWarnings("unchecked")
        List<chatmsg> messages = (List<chatmsg>) pulled[1];
        assertEquals(3, messages.size());
        // The robot's lines have type 0 and the app's own line has type 1.
        assertEquals("IDEN_ROBOT", messages.get(0).getIden());
        assertEquals("宝宝睡着了", messages.get(0).getContent());
        assertEquals(0, messages.get(0).getType());
        assertEquals("IDEN_DAD", messages.get(1).getIden());
        assertEquals(1, messages.get(1).getType());
        assertEquals("听到了：晚安", messages.get(2).getContent());
        assertEquals(0, messages.get(2).getType());
        // The list is followed by 1 and 3, the first and last versions on the page, and the
        // lastpage preference becomes 1.
        assertEquals(1, pulled[2]);
        assertEquals(3L, pulled[3]);
        assertEquals(1L, pref("lastpage", 0L));
        // The robot received the app's line.
        assertEquals("晚安", robot.heard.get(0));

        // An older page: below the oldest version seen.
        send(channel, 110014, ProtoDemo.EduPullMessage.newBuilder().setType(ProtoDemoheader.eMessage.MSG_BABY_MOOD)
                .setId("m1").setMaxVersion(1).setMaxCount(24).build());
        pulled = next("PullMsgcallback");
        assertEquals(1, ((List<?>) pulled[1]).size());
        // Max version 1 returns only the message at version 1, and the trailing number is 1.
        assertEquals(1L, pulled[3]);
    }

    @Test
    public void batteryVolumeAndOnlineComeFromTheRobot() throws Exception {
        Channel channel = login();
        next("serverLoginsuccess");

        // Command 110022 asks for the status of device m1, and the answer is stored as OLE_ONLINE.
        send(channel, 110022, ProtoDemo.EduClientStatusList.newBuilder().addClients(ProtoDemo.EduClientStatus.newBuilder()
                .setClient(ProtoDemoheader.eClient.CLIENT_DEVICE).setId("m1")).build());
        next("IsdeviceOnline");
        assertEquals("OLE_ONLINE", pref("IsOnline", ""));

        robot.battery = 57;
        // The answer arrives through CMDCtrl with the command number and the robot's JSON, in
        // which battery is a string.
        command(channel, 121001, "");
        Object[] battery = next("CMDCtrl");
        assertEquals(121001, battery[1]);
        JSONObject answer = JSON.parseObject((String) battery[2]);
        assertEquals("57", answer.getString("battery"));
        assertEquals("m1", answer.getString("mid"));

        // 130019 gives no callback, since the next one must belong to 130021; 130021's answer
        // shows the set was applied: zone 0 has volume 30 and loudspeaker2 10, and the robot holds
        // {30, 20, 10}.
        command(channel, 130019, "{\"volume\":30,\"loudspeaker1\":20,\"loudspeaker2\":10}");
        command(channel, 130021, "");
        Object[] volumes = next("CMDCtrl");
        assertEquals(130021, volumes[1]);
        JSONObject zone1 = JSON.parseObject((String) volumes[2]).getJSONArray("data").getJSONObject(0);
        assertEquals(30, zone1.getIntValue("volume"));
        assertEquals(10, zone1.getIntValue("loudspeaker2"));
        assertArrayEquals(new int[]{30, 20, 10}, robot.zones[0]);

        // The robot going offline reaches the app without being asked.
        robot.setOnline(false);
        next("IsdeviceOnline");
        assertEquals("OLE_OFFLINE", pref("IsOnline", ""));
    }

    @Test
    public void pushedSongsPlayAndReport() throws Exception {
        Channel channel = login();
        next("serverLoginsuccess");
        // Two songs; listposition 1 picks the second, whose duration of 95 s is reported as 95000
        // in argument 5.
        String songs = "[{\"programName\":\"小星星\",\"duration\":\"180\"},{\"programName\":\"两只老虎\",\"duration\":\"95\"}]";
        send(channel, 110019, ProtoDemo.EduPipelineMessage.newBuilder()
                .setToContext(ProtoDemoheader.IotContext.newBuilder().setClient(ProtoDemoheader.eClient.CLIENT_DEVICE).setId("m1"))
                .setCmd(130000).setMsg(ProtoDemo.EduPushSonglist.newBuilder().setListposition(1).setSonglist(songs)
                        .setPlayMode(1).build().toByteString()).build());
        // Indexes count within the recorded call: 0 is the callback name, 1 the command and 6 the
        // song name.
        Object[] status = playStatus(s -> "两只老虎".equals(s[6]));
        assertEquals(130012, status[1]);
        assertEquals(1, status[2]);
        assertEquals(1, status[3]);
        assertEquals(95000, status[5]);

        // 130003 moves play to the first song, so the position in argument 3 becomes 0.
        command(channel, 130003, "");
        status = playStatus(s -> "小星星".equals(s[6]));
        assertEquals(0, status[3]);

        // 130002 stops play: a report with 0 in argument 2 arrives, and the robot's playing flag
        // is false.
        command(channel, 130002, "");
        playStatus(s -> Integer.valueOf(0).equals(s[2]));
        assertFalse(robot.playing);
    }

    @Test
    public void loginIsAskedForRefusedAndTakenOver() throws Exception {
        // A frame before the login: the server asks for one and the old channel goes.
        Channel first = connect();
        // A frame other than a login on a new channel gets a login request back, and the relay
        // closes that channel.
        send(first, 110022, ProtoDemo.EduClientStatusList.getDefaultInstance());
        next("serverLogin");
        next("nettydisconnected");
        assertFalse(first.isActive());

        // A token the server does not know, or a wrong sign, logs the app out.
        login("", "");
        next("toLogout");
        next("nettydisconnected");
        // A sign made with another mobile is refused in the same way, even with a valid token.
        login(token, RelayServer.sign(user.uid, "13900000000", token));
        next("toLogout");
        next("nettydisconnected");

        // The same account logging in elsewhere, with its own token, logs this one out.
        login();
        next("serverLoginsuccess");
        // A second token for the same user, used on a new channel, takes over the session.
        String elsewhere = server.state.login(user);
        login(elsewhere, RelayServer.sign(user.uid, user.mobile, elsewhere));
        java.util.Set<Object> names = new java.util.HashSet<>();
        // The old channel's logout and close and the new channel's success come from two sockets,
        // so their order is not fixed; the three names are compared as a set.
        for (int i = 0; i < 3; i++) {
            Object[] call = heard.poll(5, TimeUnit.SECONDS);
            assertNotNull(call);
            names.add(call[0]);
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("toLogout", "nettydisconnected", "serverLoginsuccess")), names);
        // Afterwards the uid is listed once, not twice.
        assertEquals(java.util.Collections.singletonList(user.uid), relay.accountsOnline());
    }

    @Test
    public void droppedConnectionReachesTheDisconnectPath() throws Exception {
        login();
        next("serverLoginsuccess");
        // Stopping only the relay closes the socket, and the handler must report the disconnect.
        relay.stop();
        next("nettydisconnected");
    }

    @Test
    public void idleLinkSendsHeartbeatThenGivesUp() {
        // No socket or server: the embedded channel holds only the encoder and readHandler, and
        // the idle events are fired by hand.
        EmbeddedChannel channel = new EmbeddedChannel(new MyProtoDecoder(), new readHandler(listener));
        channel.pipeline().fireUserEventTriggered(IdleStateEvent.WRITER_IDLE_STATE_EVENT);
        ByteBuf heartbeat = channel.readOutbound();
        // Skips the first int, the time field in the order of send's header, then expects the
        // HEARTBEAT command followed by 0.
        heartbeat.skipBytes(4);
        assertEquals(readHandler.HEARTBEAT, heartbeat.readInt());
        assertEquals(0, heartbeat.readInt());
        // The test owns the outbound buffer, so it releases it.
        heartbeat.release();

        // A reader-idle event closes the channel and tells the listener; poll() does not wait, so
        // the callback must already be queued.
        channel.pipeline().fireUserEventTriggered(IdleStateEvent.READER_IDLE_STATE_EVENT);
        assertFalse(channel.isActive());
        assertEquals("nettydisconnected", heard.poll()[0]);
    }
}
