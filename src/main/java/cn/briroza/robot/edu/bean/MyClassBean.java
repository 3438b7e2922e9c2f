/*
 * Carries a list of Classhours entries, each recording an id, a course id and name, a course type,
 * totalNum and surplusNum counts, and an expireAt time. Classhours is a non-static inner class
 * bound to a MyClassBean instance. The bean computes nothing and leaves every value as set.
 */
package cn.briroza.robot.edu.bean;

import java.util.List;

public class MyClassBean {

    /**
     * Null until setClasshours runs; the setter keeps the caller's list reference, not a copy.
     */
    private List<Classhours> classhours;

    public void setClasshours(List<Classhours> classhours) {
        this.classhours = classhours;
    }

    public List<Classhours> getClasshours() {
        return classhours;
    }

    public class Classhours {
        private int id;
        private int courseId;
        private String courseName;
        private int courseType;
        private int totalNum;
        /**
         * Nothing ties surplusNum to totalNum: the setters accept any ints, including a surplusNum
         * above totalNum or below zero.
         */
        private int surplusNum;
        private long expireAt;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setSurplusNum(int surplusNum) {
            this.surplusNum = surplusNum;
        }

        public int getSurplusNum() {
            return surplusNum;
        }

        public void setExpireAt(long expireAt) {
            this.expireAt = expireAt;
        }

        public long getExpireAt() {
            return expireAt;
        }
    }

}
