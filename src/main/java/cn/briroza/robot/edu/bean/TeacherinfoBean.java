/*
 * Describes one teacher: an id, name, head icon, star and teaching-year counts, a list of tag
 * strings, status, surschedules and sex values, country, video links and two intro texts. Every
 * field has a getter and setter that store and return values unchanged, with no validation, and
 * fields never set keep Java defaults.
 */
package cn.briroza.robot.edu.bean;

import java.util.List;

public class TeacherinfoBean {

    private int id;
    private String name;
    private String headIcon;
    /**
     * stars and teachingYears are plain ints; no range such as 0 to 5 is enforced, so any value is
     * stored.
     */
    private int stars;
    private int teachingYears;
    /**
     * Null until setTags runs; the setter keeps the caller's list reference, so edits to that list
     * show through getTags.
     */
    private List<String> tags;
    /**
     * status, surschedules and sex are bare ints with no constants or checks in this class.
     */
    private int status;
    private int surschedules;
    private int sex;
    private String country;
    private String videoUrl;
    private String videoImage;
    private String introEn;
    /**
     * introEn and introZh are independent strings; either may be null.
     */
    private String introZh;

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

    public void setStars(int stars) {
        this.stars = stars;
    }

    public int getStars() {
        return stars;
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

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setSurschedules(int surschedules) {
        this.surschedules = surschedules;
    }

    public int getSurschedules() {
        return surschedules;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setIntroEn(String introEn) {
        this.introEn = introEn;
    }

    public String getIntroEn() {
        return introEn;
    }

    public void setIntroZh(String introZh) {
        this.introZh = introZh;
    }

    public String getIntroZh() {
        return introZh;
    }

}
