/*
 * Holds one comment record: an id, two text fields, three long times, and a list of Screenshots,
 * each with two image strings and a creation time. Screenshots is a non-static inner class, so
 * each needs an enclosing TeachercommentBean. All accessors pass values through unchanged.
 */
package cn.briroza.robot.edu.bean;

import java.util.List;

public class TeachercommentBean {
    private int id;
    private String contentEn;
    /**
     * contnetZh and contentEn are independent strings; either may be null while the other is set.
     */
    private String contnetZh;
    private long startTime;
    /**
     * startTime, endTime and subTime are separate longs; nothing checks that endTime is not before
     * startTime.
     */
    private long endTime;
    private long subTime;
    /**
     * Null until setScreenshots runs; the setter keeps the given list reference without copying.
     */
    private List<Screenshots> screenshots;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setContentEn(String contentEn) {
        this.contentEn = contentEn;
    }

    public String getContentEn() {
        return contentEn;
    }

    public void setContnetZh(String contnetZh) {
        this.contnetZh = contnetZh;
    }

    public String getContnetZh() {
        return contnetZh;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setSubTime(long subTime) {
        this.subTime = subTime;
    }

    public long getSubTime() {
        return subTime;
    }

    public void setScreenshots(List<Screenshots> screenshots) {
        this.screenshots = screenshots;
    }

    public List<Screenshots> getScreenshots() {
        return screenshots;
    }

    public class Screenshots {
        private String bigImage;
        private String smallImage;
        /**
         * createTime here is a long, unlike the string time fields of the order beans.
         */
        private long createTime;

        public void setBigImage(String bigImage) {
            this.bigImage = bigImage;
        }

        public String getBigImage() {
            return bigImage;
        }

        public void setSmallImage(String smallImage) {
            this.smallImage = smallImage;
        }

        public String getSmallImage() {
            return smallImage;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getCreateTime() {
            return createTime;
        }
    }

}
