/*
 * Immutable chat row, where every field is set once in the constructor and only read afterwards.
 * readHandler builds these from pulled messages with type 0 or 1, never 2, and sets showTime when
 * the gap to the row before exceeds its SHOW_TIME_GAP.
 */
package cn.briroza.robot.logic.bean;

/**
 * A row of the chat with the robot. iden is the sender's eIdentity name ("IDEN_DAD", "IDEN_ROBOT"
 * ...); type 0 received, 1 sent, 2 sent from this screen; showTime tells whether the row shows
 * its time.
 */
public class chatmsg {
    private String iden;
    private String content;
    private int type;
    private long time;
    private boolean showTime;

    public chatmsg(String iden, String content, int type, long time, boolean showTime) {
        this.iden = iden;
        this.content = content;
        this.type = type;
        this.time = time;
        this.showTime = showTime;
    }

    public String getIden() {
        return iden;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public boolean getShowTime() {
        return showTime;
    }
}
