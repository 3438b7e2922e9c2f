/*
 * Immutable event: the command number is fixed at construction and read through getCmd.
 */
package cn.briroza.robot.logic.bean;

/**
 * A call command from the robot: 120005 it left, 120006, 120007 it refused, 120008 it hung up.
 */
public class VideoCMDEvent {
    private int cmd;

    public VideoCMDEvent(int cmd) {
        this.cmd = cmd;
    }

    public int getCmd() {
        return cmd;
    }
}
