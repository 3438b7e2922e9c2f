/*
 * Turns session frames into stored state and listener calls: the sync answer is saved to
 * preferences before the listener hears of it, and a pulled page becomes chat rows. It also keeps
 * the link alive by writing a heartbeat when writing goes idle and closing the channel when
 * reading goes idle. Every close, whatever its cause, reaches the listener through
 * channelInactive.
 */
package cn.briroza.robot.netty;

import cn.briroza.robot.PluginAPP;
import cn.briroza.robot.logic.bean.chatmsg;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.utils.LogUtil;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

import java.util.ArrayList;
import java.util.List;

import sample.demo.ProtoDemo;

/**
 * Handles the session frames: the login answer, the server asking for a login, the sync and pull
 * answers, and the heartbeat. Every frame is passed on to the next handler.
 */
public class readHandler extends ChannelInboundHandlerAdapter {
    /** Heartbeat, both ways, no body. */
    public static final int HEARTBEAT = 101;
    /** The server asks this channel to log in (it is not logged in). No body. */
    public static final int PLEASE_LOGIN = 150000;
    /** Answer to 110009: EduMessageList, errorCode 1 when the token was taken. */
    public static final int LOGIN_ANSWER = 150009;
    /** Answer to 110014: EduMessageList of the pulled messages, oldest first. */
    public static final int PULL_ANSWER = 150014;
    /** Answer to 110015, also sent when a stream has news: EduMessageVersion. */
    public static final int SYNC_ANSWER = 150015;
    /** A gap longer than this before a message shows its time. */
    private static final long SHOW_TIME_GAP = 5 * 60 * 1000;

    private NettyRecevieListener listener;

    public readHandler(NettyRecevieListener listener) {
        this.listener = listener;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        MineMessage mineMessage = (MineMessage) msg;
        int cmd = mineMessage.getFixHeader().getCmd();
        // MineDecoder always builds a byte[] payload, so this cast holds, and a frame with no body
        // gives an empty array.
        byte[] body = (byte[]) mineMessage.getPayload();
        if (cmd == LOGIN_ANSWER) {
            // Any error code other than 1 is dropped here, so the listener hears only of a taken
            // token.
            if (ProtoDemo.EduMessageList.parseFrom(body).getErrorCode() == 1) {
                listener.serverLoginsuccess();
            }
        } else if (cmd == PLEASE_LOGIN) {
            // The old channel goes first, so the connect that follows makes a new one.
            ctx.close();
            listener.serverLogin();
        } else if (cmd == SYNC_ANSWER) {
            ProtoDemo.EduMessageVersion version = ProtoDemo.EduMessageVersion.parseFrom(body);
            // Saved before the listener runs, so a callback can already read the three values
            // back, and the type is stored as an Integer, so getParam needs an Integer default for
            // it.
            SharedPreferencesUtils.setParam(PluginAPP.getInstance(), "syncType", version.getTypeValue());
            SharedPreferencesUtils.setParam(PluginAPP.getInstance(), "lastestVersion", version.getSyncVersion());
            SharedPreferencesUtils.setParam(PluginAPP.getInstance(), "lastestMessageId", version.getSyncMessageId());
            listener.SycLocalMsgcallback(version.getTypeValue());
        } else if (cmd == PULL_ANSWER) {
            pulled(ProtoDemo.EduMessageList.parseFrom(body));
        }
        ctx.fireChannelRead(msg);
    }

    /**
     * The messages become chat rows; the oldest version is kept as "lastpage" for the next older
     * page, and the newest is handed on as the version of the page.
     */
    private void pulled(ProtoDemo.EduMessageList list) throws Exception {
        String uid = APPDataPersistent.getInstance().getLoginInfoBean().getUid();
        List<chatmsg> chatmsgs = new ArrayList<>();
        long lastTime = 0;
        long version = 0;
        for (ProtoDemo.EduMessage message : list.getMessagesList()) {
            ProtoDemo.EduGroupChat chat = ProtoDemo.EduGroupChat.parseFrom(message.getMsg());
            // Rows from the logged-in uid count as sent (1) and all others as received (0), and
            // with no uid stored nothing matches, so every row is 0.
            int type = chat.getFromClient().getId().equals(uid) ? 1 : 0;
            chatmsgs.add(new chatmsg(chat.getFromClient().getIdentity().name(), chat.getContent(), type,
                    message.getTime(), message.getTime() - lastTime > SHOW_TIME_GAP));
            lastTime = message.getTime();
            // Messages come oldest first, so after the loop this holds the last, newest version,
            // and with an empty page it stays 0.
            version = message.getVersion();
        }
        if (list.getMessagesCount() > 0) {
            // Stored only when the page has messages, so an empty page leaves the previous
            // "lastpage" in place.
            SharedPreferencesUtils.setParam(PluginAPP.getInstance(), "lastpage", list.getMessages(0).getVersion());
        }
        listener.PullMsgcallback(chatmsgs, list.getErrorCode(), version);
    }

    /**
     * Nothing written for a while: a heartbeat keeps the session. Nothing read for a while: the
     * server is gone, so the channel is closed.
     */
    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        if (evt instanceof IdleStateEvent) {
            IdleStateEvent event = (IdleStateEvent) evt;
            if (event.state() == IdleState.WRITER_IDLE) {
                LogUtil.debug("netty heartbeat");
                // The timestamp is the clock cut to its low 32 bits, and the head length 0 matches
                // the empty body.
                ctx.writeAndFlush(new MineMessage(new MineFixHeader((int) System.currentTimeMillis(), HEARTBEAT, 0), new byte[0]));
            } else if (event.state() == IdleState.READER_IDLE) {
                LogUtil.debug("netty server silent, closing");
                ctx.close();
            }
        }
        super.userEventTriggered(ctx, evt);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        // Runs for every close: the server going away, an idle timeout or the close after
        // PLEASE_LOGIN.
        listener.nettydisconnected();
        super.channelInactive(ctx);
    }
}
