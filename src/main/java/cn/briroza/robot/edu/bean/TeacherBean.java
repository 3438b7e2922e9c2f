/*
 * Holds a list of Teachers, each with just an id, a name and a head icon url.
 */
package cn.briroza.robot.edu.bean;

import java.util.List;

/**
 * The teachers shown on the classes home.
 */
public class TeacherBean {

    /**
     * This is null until setTeachers is called, and the getter returns this list itself.
     */
    private List<Teachers> teachers;

    public void setTeachers(List<Teachers> teachers) {
        this.teachers = teachers;
    }

    public List<Teachers> getTeachers() {
        return teachers;
    }

    /**
     * One teacher.
     */
    public static class Teachers {

        /**
         * This Teachers is a separate type from Teacherlistbean.Teachers, even though they share a
         * name and fields. The id reads 0 when never set.
         */
        private int id;
        private String name;
        private String headIcon;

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
    }
}
