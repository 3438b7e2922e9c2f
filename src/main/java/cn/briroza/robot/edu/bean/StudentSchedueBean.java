/*
 * Pairs a long leastUnsub value with a list of Subscriptions records, each holding course,
 * teacher, schedule and subscription ids, names, a start time, a comment count and section
 * details. Subscriptions is a non-static inner class, so records exist only inside a
 * StudentSchedueBean instance. It is also a separate type from ClassFinishBean.Subscriptions,
 * which has the same fields plus subTime and videoUrl. Getters return what the setters stored,
 * with no checks, and with 0 or null for unset fields.
 */
package cn.briroza.robot.edu.bean;

import java.util.List;

public class StudentSchedueBean {

    /**
     * leastUnsub is a long with no unit or range enforced by this class; it reads 0 until set.
     */
    private long leastUnsub;
    /**
     * Null until setSubscriptions runs; the setter keeps the caller's list, so outside changes to
     * it show through the getter.
     */
    private List<Subscriptions> subscriptions;

    public void setSubscriptions(List<Subscriptions> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public List<Subscriptions> getSubscriptions() {
        return subscriptions;
    }

    public void setLeastUnsub(long leastUnsub) {
        this.leastUnsub = leastUnsub;
    }

    public long getLeastUnsub() {
        return leastUnsub;
    }

    /**
     * Create with outer.new Subscriptions(). Despite the matching names, an instance cannot be
     * assigned to a ClassFinishBean.Subscriptions variable.
     */
    public class Subscriptions {
        private int teachingMode;
        private int courseId;
        private int teacherId;
        private String teacherName;
        private int scheduleId;
        private int subscribeId;
        private int commentCount;
        private long startTime;
        private String teacherIcon;
        private String courseName;
        private int section;
        private String sectionName;
        /**
         * courseType, section and teachingMode are plain ints with no fixed set of values in this
         * class.
         */
        private int courseType;

        public void setSubscribeId(int subscribeId) {
            this.subscribeId = subscribeId;
        }

        public int getSubscribeId() {
            return subscribeId;
        }

        public void setScheduleId(int scheduleId) {
            this.scheduleId = scheduleId;
        }

        public int getScheduleId() {
            return scheduleId;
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

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherIcon(String teacherIcon) {
            this.teacherIcon = teacherIcon;
        }

        public String getTeacherIcon() {
            return teacherIcon;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setTeachingMode(int teachingMode) {
            this.teachingMode = teachingMode;
        }

        public int getTeachingMode() {
            return teachingMode;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public int getSection() {
            return section;
        }

        public void setSection(int section) {
            this.section = section;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public String getSectionName() {
            return sectionName;
        }
    }
}
