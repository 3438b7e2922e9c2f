/*
 * name is set after creation through its setter, while eventList is only read here and starts as
 * null, so a new event holds null in both.
 */
package cn.briroza.robot.logic.bean;

/**
 * The user's device changed; name is the new device name, or empty to show the stored one.
 * eventList is the device id the Me tab asks about (its query takes the stored device).
 */
public class UserChangeEvent {
    private String name;
    private String eventList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEventList() {
        return eventList;
    }
}
