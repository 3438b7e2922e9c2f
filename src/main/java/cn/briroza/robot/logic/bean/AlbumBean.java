/*
 * Serializable holder with getters and setters for an album's two ids, name, icon and info text.
 * Only albumId names the album itself, whatever id holds.
 */
package cn.briroza.robot.logic.bean;

import java.io.Serializable;

/**
 * An album of the content server. In a favourite list, id is the favourite's collection id.
 */
public class AlbumBean implements Serializable {
    private String id;
    /**
     * Remains the album's own id in every list, including favourite lists.
     */
    private String albumId;
    private String albumName;
    private String icon;
    private String info;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
