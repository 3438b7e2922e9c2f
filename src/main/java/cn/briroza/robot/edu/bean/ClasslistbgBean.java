/*
 * Holds a list of Banners, each of which carries only a picture url.
 */
package cn.briroza.robot.edu.bean;

import java.util.List;

/**
 * The pictures above the list of class-hour cards.
 */
public class ClasslistbgBean {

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
     * One picture.
     */
    public static class Banners {

        private String url;

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
