/*
 * Immutable event: the int code is set once in the constructor and only read afterwards.
 */
package cn.briroza.robot.logic.bean;

/**
 * The robot changed its parent control (1).
 */
public class ParentControlEvent {
    private int what;

    public ParentControlEvent(int what) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }
}
