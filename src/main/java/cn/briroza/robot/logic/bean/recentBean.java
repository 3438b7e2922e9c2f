/*
 * Extends Songlistbean with a push time, which is 0 until set and so reads as the epoch itself,
 * not as unknown.
 */
package cn.briroza.robot.logic.bean;

/**
 * A song the robot was given, from its play record, with the time it was pushed (epoch
 * milliseconds).
 */
public class recentBean extends Songlistbean {
    private long recordTime;

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }
}
