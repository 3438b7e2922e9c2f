/*
 * Holds one flag, fixed when the event is built.
 */
package cn.briroza.robot.logic.bean;

/**
 * A robot rings this phone (true).
 */
public class VideoCallEvent {
    private boolean call;

    public VideoCallEvent(boolean call) {
        this.call = call;
    }
}
