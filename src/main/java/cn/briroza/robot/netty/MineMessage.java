/*
 * Pairs a head with an untyped payload: the inbound handlers cast the payload to byte[], and
 * MyProtoDecoder turns any other payload into an empty body.
 */
package cn.briroza.robot.netty;

/**
 * One frame: its head and its body. A received body is always a byte[] (empty when the frame has
 * none); a body to send is a byte[], or anything else for a frame with no body (the logout frame
 * passes 0).
 */
public class MineMessage {
    private MineFixHeader fixHeader;
    private Object payload;

    public MineMessage(MineFixHeader fixHeader, Object payload) {
        this.fixHeader = fixHeader;
        this.payload = payload;
    }

    public MineFixHeader getFixHeader() {
        return fixHeader;
    }

    public Object getPayload() {
        return payload;
    }
}
