/*
 * Immutable event holding the button code, set in the constructor.
 */
package cn.briroza.robot.logic.bean;

/**
 * A button of the floating player: 1 play/pause, 2 next.
 */
public class FloatPlayEvent {
    private final int what;

    public FloatPlayEvent(int what) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }
}
