/*
 * Holds a list of Majors. Each major has an id, display texts, an icon, an int learning value and
 * a nested Detail with one url.
 */
package cn.briroza.robot.edu.bean;

import java.util.List;

/**
 * Major courses. learning is 1 or 2 for the two kinds of tag shown on a major.
 */
public class MajorClassBean {

    /**
     * This is null until setMajors is called, and getMajors returns this same list, so edits made
     * through it change the bean.
     */
    private List<Majors> majors;

    public void setMajors(List<Majors> majors) {
        this.majors = majors;
    }

    public List<Majors> getMajors() {
        return majors;
    }

    /**
     * One major; detail holds the picture of its detail page.
     */
    public static class Majors {

        private int id;
        private String name;
        private String icon;
        private String summary;
        /**
         * This is a ready-made text; nothing in the class parses it as a price.
         */
        private String priceDesc;
        /**
         * Stored exactly as given. An unset value reads 0, which the class does not treat in any
         * special way.
         */
        private int learning;
        /**
         * This is null until setDetail is called, so a caller must check it before reading the
         * url.
         */
        private Detail detail;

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

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIcon() {
            return icon;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getSummary() {
            return summary;
        }

        public void setPriceDesc(String priceDesc) {
            this.priceDesc = priceDesc;
        }

        public String getPriceDesc() {
            return priceDesc;
        }

        public void setLearning(int learning) {
            this.learning = learning;
        }

        public int getLearning() {
            return learning;
        }

        public void setDetail(Detail detail) {
            this.detail = detail;
        }

        public Detail getDetail() {
            return detail;
        }
    }

    /**
     * The detail page picture.
     */
    public static class Detail {

        /**
         * Same shape as HomeTopicBean.Detail but a separate type, so one cannot be passed where
         * the other is expected.
         */
        private String url;

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
