/*
 * Event holding a command code and a mid, both set in the constructor with no setters, so
 * subscribers receive fixed values.
 */
package cn.briroza.robot.logic.bean;

/**
 * A robot that was just set up announces itself (121000) with its mid.
 */
public class BindCMDEvent {
    private int cmd;
    private String mid;

    public BindCMDEvent(int cmd, String mid) {
        this.cmd = cmd;
        this.mid = mid;
    }

    public int getCmd() {
        return cmd;
    }

    public String getMid() {
        return mid;
    }
}
