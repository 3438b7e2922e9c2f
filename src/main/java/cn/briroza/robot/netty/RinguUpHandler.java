/*
 * Reads the two ring frames, copies both ends of the call into the shared NettyClient.callBean,
 * and only then tells the listener, so its callback sees the new values. Other commands pass
 * through untouched.
 */
package cn.briroza.robot.netty;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import sample.demo.ProtoDemo;
import sample.demo.ProtoDemoheader;

/**
 * Handles the call frames: the relay's answer to a ring-up (110010) and a robot ringing this
 * phone. Both fill NettyClient.callBean before the listener hears of them. Every frame is passed
 * on to the next handler.
 */
public class RinguUpHandler extends ChannelInboundHandlerAdapter {
    /** Answer to 110010: EduRingUp, errorCode 1 when the robot took the call. */
    public static final int RINGUP_ANSWER = 150010;
    /** A robot rings this phone: EduRingUp from the robot. */
    public static final int RING_IN = 150011;

    private NettyRecevieListener listener;

    public RinguUpHandler(NettyRecevieListener listener) {
        this.listener = listener;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        MineMessage mineMessage = (MineMessage) msg;
        int cmd = mineMessage.getFixHeader().getCmd();
        if (cmd == RINGUP_ANSWER || cmd == RING_IN) {
            // A body that fails to parse throws here, before the listener hears of it and before
            // the frame is passed on.
            ProtoDemo.EduRingUp ringUp = ProtoDemo.EduRingUp.parseFrom((byte[]) mineMessage.getPayload());
            // One side is the robot, the other this phone, whoever rang.
            boolean fromDevice = ringUp.getFromClient().getClient() == ProtoDemoheader.eClient.CLIENT_DEVICE;
            ProtoDemo.EduPtopClient device = fromDevice ? ringUp.getFromClient() : ringUp.getToClient();
            ProtoDemo.EduPtopClient phone = fromDevice ? ringUp.getToClient() : ringUp.getFromClient();
            // Shared static record: each ring frame overwrites all of it, so a second ring
            // replaces the first call's values.
            CallBean callBean = NettyClient.callBean;
            callBean.setmID(device.getId());
            callBean.setMdeviceUID(device.getPtopUid());
            callBean.setMcallUID(phone.getPtopUid());
            callBean.setmAccountID(phone.getAccount());
            callBean.setPtopSession(ringUp.getPtopSession());
            // The enum's number is kept, not the enum, so telType is compared against plain
            // numbers such as 3.
            callBean.setTelType(ringUp.getTelephoneValue());
            callBean.setTimestamp(ringUp.getTimestamp());
            if (cmd == RINGUP_ANSWER) {
                // The errorCode is handed on raw, and the listener decides what a value other than
                // 1 means.
                listener.ClientPhonecallback(ringUp.getErrorCode());
            } else {
                listener.DevicePhonecallback(ringUp.getErrorCode());
            }
        }
        ctx.fireChannelRead(msg);
    }
}
