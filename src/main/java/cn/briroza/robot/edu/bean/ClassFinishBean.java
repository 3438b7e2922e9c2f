/*
 * Holds a list of subscription records, each a flat set of ids, names, times, counts and section
 * details, with one getter and one setter per field. The outer object only carries the list.
 * Subscriptions is a non-static inner class, so every record is tied to an enclosing
 * ClassFinishBean instance and cannot be built without one. No method validates or derives
 * anything: values come back exactly as they were set, and unset fields keep Java defaults (0 for
 * numbers, null for strings and the list).
 */
package cn.briroza.robot.edu.bean;

import java.util.List;

public class ClassFinishBean {

    /**
     * Null until setSubscriptions is called; the setter keeps the caller's list reference rather
     * than a copy, so later changes to that list show through getSubscriptions, and the other way
     * round.
     */
    private List<Subscriptions> subscriptions;

    public void setSubscriptions(List<Subscriptions> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public List<Subscriptions> getSubscriptions() {
        return subscriptions;
    }

    /**
     * Because this is an inner class, code outside ClassFinishBean creates a record as outer.new
     * Subscriptions(), for example new ClassFinishBean().new Subscriptions(); a bare new
     * Subscriptions() there does not compile.
     */
    public class Subscriptions {
        private int teachingMode;
        private int courseId;
        private int teacherId;
        private String teacherName;
        private int scheduleId;
        private int subscribeId;
        private int commentCount;
        /**
         * startTime and subTime are longs while the id and count fields are ints; the bean sets no
         * unit and no ordering rule between the two times.
         */
        private long startTime;
        private String teacherIcon;
        private String courseName;
        private long subTime;
        private int section;
        private String sectionName;
        private String videoUrl;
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

        public long getSubTime() {
            return subTime;
        }

        public void setSubTime(long subTime) {
            this.subTime = subTime;
        }

        public void setSection(int section) {
            this.section = section;
        }

        public int getSection() {
            return section;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public String getSectionName() {
            return sectionName;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }
    }

}
