/*
 * Carries the JSON text unparsed, so whoever handles the event must decode msg itself.
 */
package cn.briroza.robot.logic.bean;

/**
 * The robot's zone volumes (130021): JSON {"data":[zone 1, zone 2]}.
 */
public class NanerVolumeEvent {
    private String msg;

    public NanerVolumeEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
