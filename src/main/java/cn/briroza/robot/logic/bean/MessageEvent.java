/*
 * Holds a single int code, fixed when the event is built.
 */
package cn.briroza.robot.logic.bean;

/**
 * The user was logged out (0).
 */
public class MessageEvent {
    private int what;

    public MessageEvent(int what) {
        this.what = what;
    }
}
