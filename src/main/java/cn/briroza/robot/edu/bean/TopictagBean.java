/*
 * Holds the tag list. Each Tags has an id, a name, a type int and a selected flag that starts
 * false.
 */
package cn.briroza.robot.edu.bean;

import java.util.List;

/**
 * The tags that sort the topic courses.
 */
public class TopictagBean {

    /**
     * This is null until setTags is called, and getTags returns this same list, so edits made
     * through it change the bean.
     */
    private List<Tags> tags;

    public void setTags(List<Tags> tags) {
        this.tags = tags;
    }

    public List<Tags> getTags() {
        return tags;
    }

    /**
     * One tag; selected is the screen's own mark of the chosen tag.
     */
    public static class Tags {

        private int id;
        private String name;
        private int type;
        /**
         * Only the accessors touch this field. topictagAdapter reads it through isSelected to mark
         * a row.
         */
        private boolean selected;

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

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
