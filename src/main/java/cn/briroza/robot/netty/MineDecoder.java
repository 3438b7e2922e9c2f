/*
 * Splits the inbound byte stream into MineMessage objects, so later handlers cast each message to
 * MineMessage and its payload to byte[].
 */
package cn.briroza.robot.netty;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;

/**
 * Cuts the received bytes into frames (the length is the third int of the head) and turns each
 * into a MineMessage with a byte[] body.
 */
public class MineDecoder extends LengthFieldBasedFrameDecoder {

    private static final int MAX_FRAME = 1024 * 1024;

    public MineDecoder() {
        // The length field sits at offset 8, spans 4 bytes and counts only what follows it, and no
        // bytes are stripped: a body of 5 gives a 17-byte frame with its head still in it.
        // Anything over 1 MiB fails with TooLongFrameException.
        super(MAX_FRAME, 8, 4, 0, 0);
    }

    @Override
    protected Object decode(ChannelHandlerContext ctx, ByteBuf in) throws Exception {
        ByteBuf frame = (ByteBuf) super.decode(ctx, in);
        if (frame == null) {
            return null;
        }
        try {
            int timestamp = frame.readInt();
            int cmd = frame.readInt();
            int length = frame.readInt();
            byte[] body = new byte[length];
            frame.readBytes(body);
            return new MineMessage(new MineFixHeader(timestamp, cmd, length), body);
        } finally {
            // The superclass hands over a buffer this method owns, so it is released here even
            // when reading it throws.
            frame.release();
        }
    }
}
