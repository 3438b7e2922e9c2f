/*
 * Plain holder with getters and setters for one log row.
 */
package cn.briroza.robot.logic.bean;

/**
 * One app in the robot's usage log: its name, minutes used and times opened.
 */
public class BbRZBean {
    private String appname;
    private int duration;
    /**
     * Count of opens. It and duration stay 0 when never set.
     */
    private int opennum;

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getOpennum() {
        return opennum;
    }

    public void setOpennum(int opennum) {
        this.opennum = opennum;
    }
}
