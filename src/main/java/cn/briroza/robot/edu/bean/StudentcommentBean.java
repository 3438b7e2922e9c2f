/*
 * Holds a list of Comments. Each comment records which teacherId it is about, the writer's name
 * and icon, a time, the text and a star count.
 */
package cn.briroza.robot.edu.bean;

import java.util.List;

/**
 * Students' comments on a teacher.
 */
public class StudentcommentBean {

    /**
     * This is null until setComments is called, and the getter returns this same list, not a copy.
     */
    private List<Comments> comments;

    public void setComments(List<Comments> comments) {
        this.comments = comments;
    }

    public List<Comments> getComments() {
        return comments;
    }

    /**
     * One comment on the teacher teacherId; time in milliseconds, stars from 0 to 5.
     */
    public static class Comments {

        /**
         * Each comment carries its own teacherId, so one list could mix teachers; nothing here
         * filters by it.
         */
        private int teacherId;
        private String userName;
        private String userIcon;
        /**
         * This is a long, and turning it into a date is left to whatever code displays it.
         */
        private long time;
        private String content;
        /**
         * The class does no range check on this int, so a value outside 0 to 5 is kept as it is.
         */
        private int stars;

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public long getTime() {
            return time;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setStars(int stars) {
            this.stars = stars;
        }

        public int getStars() {
            return stars;
        }
    }
}
