/*
 * Plain holder of an album id and name, both null until set, where the id keeps the spelling
 * ablumid in its field, getter and setter.
 */
package cn.briroza.robot.logic.bean;

/**
 * The book a picture-book page pushes whole.
 */
public class h5albumbean {
    private String ablumid;
    private String albumName;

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
}
