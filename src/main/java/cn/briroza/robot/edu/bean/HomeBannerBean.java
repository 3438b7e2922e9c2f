/*
 * Holds the banner list. Each Banners entry pairs an image with a link, a linkName and an int
 * linkType, which this class stores but never acts on.
 */
package cn.briroza.robot.edu.bean;

import java.util.List;

/**
 * The classes home banner: its pictures and where a tap on each leads.
 */
public class HomeBannerBean {

    /**
     * This is null until setBanners is called, and the getter returns this same list, not a copy.
     */
    private List<Banners> banners;

    public void setBanners(List<Banners> banners) {
        this.banners = banners;
    }

    public List<Banners> getBanners() {
        return banners;
    }

    /**
     * linkType 1 opens the picture at link, 2 the web page at link, 3 an "onlinedu://" link
     * inside the app.
     */
    public static class Banners {

        private String image;
        /**
         * The value reads 0 when it was never set, and the class gives no value a meaning of its
         * own.
         */
        private int linkType;
        private String link;
        private String linkName;

        public void setImage(String image) {
            this.image = image;
        }

        public String getImage() {
            return image;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public int getLinkType() {
            return linkType;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getLink() {
            return link;
        }

        public void setLinkName(String linkName) {
            this.linkName = linkName;
        }

        public String getLinkName() {
            return linkName;
        }
    }
}
