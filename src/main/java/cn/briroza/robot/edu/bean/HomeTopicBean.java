/*
 * Holds a list of Themes. Each theme keeps a comboId, its display texts, an icon and a nested
 * Detail that carries a single url.
 */
package cn.briroza.robot.edu.bean;

import java.util.List;

/**
 * Topic courses (themes), sold as one combo each.
 */
public class HomeTopicBean {

    private List<Themes> themes;

    public void setThemes(List<Themes> themes) {
        this.themes = themes;
    }

    public List<Themes> getThemes() {
        return themes;
    }

    /**
     * comboId is what buying the theme pays for; detail holds the picture of its detail page.
     */
    public static class Themes {

        /**
         * The value is 0 when never set, and the class does not check it against any combo.
         */
        private int comboId;
        private String name;
        private String icon;
        private String summary;
        /**
         * This is a ready-made text, not a number; nothing here parses it.
         */
        private String priceDesc;
        /**
         * This is null until setDetail is called, so getDetail().getUrl() throws a
         * NullPointerException when no detail was set.
         */
        private Detail detail;

        public void setComboId(int comboId) {
            this.comboId = comboId;
        }

        public int getComboId() {
            return comboId;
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
         * This is the only field of Detail. MajorClassBean has its own Detail of the same shape,
         * but the two are separate types and one cannot stand in for the other.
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
