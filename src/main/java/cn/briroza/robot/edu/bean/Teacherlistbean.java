/*
 * Holds a list of Teachers. Each teacher has an id, a name, a head icon, years of teaching, a list
 * of tag texts, a star count and a status int.
 */
package cn.briroza.robot.edu.bean;

import java.util.List;

/**
 * The teachers one can book. status 2 is a teacher who takes no bookings now.
 */
public class Teacherlistbean {

    /**
     * This is null until setTeachers is called, and the getter returns this same list, not a copy.
     */
    private List<Teachers> teachers;

    public void setTeachers(List<Teachers> teachers) {
        this.teachers = teachers;
    }

    public List<Teachers> getTeachers() {
        return teachers;
    }

    /**
     * One teacher; stars from 0 to 5.
     */
    public static class Teachers {

        /**
         * These Teachers are a different class from TeacherBean.Teachers. Sharing the same first
         * three fields does not make them interchangeable.
         */
        private int id;
        private String name;
        private String headIcon;
        private int teachingYears;
        /**
         * This is null until setTags is called, so a teacher without tags set has no list at all
         * rather than an empty one.
         */
        private List<String> tags;
        /**
         * The class does no range check here, so any int is kept.
         */
        private int stars;
        /**
         * The value is only stored. An unset value reads 0, and this class gives no value a
         * meaning.
         */
        private int status;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setHeadIcon(String headIcon) {
            this.headIcon = headIcon;
        }

        public String getHeadIcon() {
            return headIcon;
        }

        public void setTeachingYears(int teachingYears) {
            this.teachingYears = teachingYears;
        }

        public int getTeachingYears() {
            return teachingYears;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setStars(int stars) {
            this.stars = stars;
        }

        public int getStars() {
            return stars;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }
}
