/*
 * Immutable pair of a page's chat rows and its newest version, both set once in the constructor,
 * with the list returned as given rather than copied.
 */
package cn.briroza.robot.logic.bean;

import java.util.List;

/**
 * A page of chat messages pulled from the server; time is the newest version in it.
 */
public class babymindEvent {
    private List<chatmsg> msg;
    private long time;

    public babymindEvent(List<chatmsg> msg, long time) {
        this.msg = msg;
        this.time = time;
    }

    public List<chatmsg> getMsg() {
        return msg;
    }

    public long getTime() {
        return time;
    }
}
