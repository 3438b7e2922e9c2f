/*
 * The poster supplies the success and error bodies. what is fixed at construction and only read
 * afterwards.
 */
package cn.briroza.robot.logic.bean;

/**
 * A call failed and was hung up; the subscriber reports back through success() or error().
 */
public abstract class CallErrorEvent {
    private int what;

    public CallErrorEvent(int what) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }

    public abstract void success();

    public abstract void error();
}
