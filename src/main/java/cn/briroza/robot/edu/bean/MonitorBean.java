/*
 * Wraps a single long, curTime, which reads 0 until setCurTime is called.
 */
package cn.briroza.robot.edu.bean;

public class MonitorBean {

    private long curTime;

    public void setCurTime(long curTime) {
        this.curTime = curTime;
    }

    public long getCurTime() {
        return curTime;
    }
}
