/*
 * Mutable event where msg stays null unless setMsg runs, which is the reports-stopped case.
 */
package cn.briroza.robot.logic.bean;

/**
 * The robot's player stopped; msg is the robot's reason, or null when its reports stopped.
 */
public class PlayerQuietEvent {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
