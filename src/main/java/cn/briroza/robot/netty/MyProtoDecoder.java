/*
 * Serializes each outgoing MineMessage as the 12-byte head and body that MineDecoder reads back.
 */
package cn.briroza.robot.netty;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

/**
 * Writes a MineMessage as head and body. A payload that is not a byte[] is sent as an empty body.
 */
public class MyProtoDecoder extends MessageToByteEncoder<MineMessage> {

    @Override
    protected void encode(ChannelHandlerContext ctx, MineMessage msg, ByteBuf out) throws Exception {
        byte[] body = msg.getPayload() instanceof byte[] ? (byte[]) msg.getPayload() : new byte[0];
        out.writeInt(msg.getFixHeader().getTimestamp());
        out.writeInt(msg.getFixHeader().getCmd());
        // The real body size is written, not the head's length, so a head built with length 0 over
        // a 5-byte body still goes out saying 5.
        out.writeInt(body.length);
        out.writeBytes(body);
    }
}
