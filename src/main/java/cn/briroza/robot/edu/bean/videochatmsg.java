/*
 * Plain data holder for one chat message: content text, a sender identifier, a direction code, a
 * timestamp and a flag for whether its time label is displayed, plus a string Id that decides
 * equality. The constructor and the individual setters store what they are given without
 * validation.
 */
package cn.briroza.robot.edu.bean;

public class videochatmsg{
    /**
     * Direction codes kept in type; getTypeReceived and getTypeSent return the first two of the
     * three.
     */
    public static final int TYPE_RECEIVED = 0;
    public static final int TYPE_SENT = 1;
    public static final int NEW_SENT = 2;
    private String content;
    private int type;
    private String iden;
    private long time;
    private boolean showTime;
    /**
     * Identity key compared by equals, set from the constructor argument.
     */
    String Id="";


    public videochatmsg(String Id,String iden,String content, int type, long time, boolean showTime) {
        this.content = content;
        this.type = type;
        this.iden = iden;
        this.time = time;
        this.showTime = showTime;
        this.Id = Id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIden(String iden) {
        this.iden = iden;
    }

    public String getIden() {
        return iden;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public boolean getShowTime() {
        return showTime;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public static int getTypeReceived() {
        return TYPE_RECEIVED;
    }

    public static int getTypeSent() {
        return TYPE_SENT;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj==null)
            return true;
        // Equality depends only on Id, so two messages with different content but the same Id
        // compare equal.
        videochatmsg msg  = (videochatmsg)obj;
        if(this.Id.equals(msg.Id)) {
            return true;
        }
        else return false;
    }
}
