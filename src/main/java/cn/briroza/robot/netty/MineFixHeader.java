/*
 * Immutable head values: MineDecoder builds one per received frame and senders build one per frame
 * to write, where MyProtoDecoder writes the real body size in place of length.
 */
package cn.briroza.robot.netty;

/**
 * The fixed head of every frame on the link: timestamp, command and body length, each a
 * big-endian int (12 bytes), followed by the protobuf body.
 */
public class MineFixHeader {
    private int timestamp;
    private int cmd;
    private int length;

    public MineFixHeader(int timestamp, int cmd, int length) {
        this.timestamp = timestamp;
        this.cmd = cmd;
        this.length = length;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public int getCmd() {
        return cmd;
    }

    public int getLength() {
        return length;
    }
}
