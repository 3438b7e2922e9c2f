/*
 * Immutable event carrying the level as text, so readers parse it before comparing numbers.
 */
package cn.briroza.robot.logic.bean;

/**
 * The robot's battery level in percent, as text.
 */
public class batteryEvent {
    private String battery;

    public batteryEvent(String battery) {
        this.battery = battery;
    }

    public String getBattery() {
        return battery;
    }
}
