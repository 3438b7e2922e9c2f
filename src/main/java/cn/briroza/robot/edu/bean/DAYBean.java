/*
 * A plain holder of one day's values: day and week are text, time is a long, and classnum is an
 * int that starts at 0.
 */
package cn.briroza.robot.edu.bean;

/**
 * One day of a 14-day strip: day of month, weekday label, its start time in milliseconds and the
 * number of booked classes that day.
 */
public class DAYBean {
    private String day;
    private String week;
    /**
     * This is a long so that epoch milliseconds fit; an int would overflow.
     */
    private long time;
    private int classnum;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getClassnum() {
        return classnum;
    }

    public void setClassnum(int classnum) {
        this.classnum = classnum;
    }
}
