/*
 * A plain holder of a star count, a text and a checkStatus int; it checks the range of none of
 * them.
 */
package cn.briroza.robot.edu.bean;

/**
 * The student's own rating of the teacher for one class. checkStatus: 1 waiting for review, 2
 * approved, 3 rejected.
 */
public class MycommentBean {

    private int stars;
    private String content;
    /**
     * The value is only stored. The class gives it no meaning of its own, and an unset value reads
     * 0.
     */
    private int checkStatus;

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }
}
