/*
 * Event holding one int, fixed at construction.
 */
package cn.briroza.robot.logic.bean;

/**
 * The device list changed; 0 means no device is left.
 */
public class Eventdevice {
    private int what;

    public Eventdevice(int what) {
        this.what = what;
    }
}
