/*
 * Holds one list of Logs. Each log has an id, a course name, a text, a signed change in hours and
 * a creation time.
 */
package cn.briroza.robot.edu.bean;

import java.util.List;

/**
 * One page of class-hour log entries, newest first. The last entry's id is the cursor of the next
 * page.
 */
public class MyClasshourlogBean {

    /**
     * This is null until setLogs is called, and getLogs returns this same list, not a copy.
     */
    private List<Logs> logs;

    public List<Logs> getLogs() {
        return logs;
    }

    public void setLogs(List<Logs> logs) {
        this.logs = logs;
    }

    /**
     * num is the change of class hours, e.g. -1 for a booking and 10 for a purchase.
     */
    public class Logs {
        /**
         * Logs is a non-static inner class, so each instance needs an enclosing
         * MyClasshourlogBean. Code outside writes outer.new Logs().
         */
        private int id;
        private String courseName;
        private String content;
        /**
         * The value is signed, so this one int field carries both decreases and increases.
         */
        private int num;
        /**
         * This is a long so that millisecond times fit without overflow.
         */
        private long createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
