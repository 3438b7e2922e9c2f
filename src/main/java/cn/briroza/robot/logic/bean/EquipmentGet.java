/*
 * Holder with getters and setters for two strings, the device's name and icon, both null until
 * set.
 */
package cn.briroza.robot.logic.bean;

/**
 * A device as URL_EQUIPMENT_GET tells of it: its name and icon.
 */
public class EquipmentGet {
    private String midName;
    private String icon;

    public String getMidName() {
        return midName;
    }

    public void setMidName(String midName) {
        this.midName = midName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
