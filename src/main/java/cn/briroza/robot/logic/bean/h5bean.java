/*
 * Holds one song as the picture-book page hands it over: text fields plus an int duration, all
 * filled through setters.
 */
package cn.briroza.robot.logic.bean;

/**
 * A song as the picture-book page sends it to pushMedia; duration in seconds.
 */
public class h5bean {
    private String id;
    private String name;
    private String url;
    private String ablumid;
    private String albumName;
    /**
     * A number here, unlike the text duration of Songlistbean, so 215 means 3 min 35 s with no
     * parsing, and an unset value reads as 0.
     */
    private int duration;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAblumid() {
        return ablumid;
    }

    public void setAblumid(String ablumid) {
        this.ablumid = ablumid;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
