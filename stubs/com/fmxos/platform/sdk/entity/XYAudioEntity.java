/*
 * Stand-in for the Ximalaya SDK (com.fmxos.platform, not served): a track; duration in seconds.
 */
package com.fmxos.platform.sdk.entity;

public class XYAudioEntity {
    private String id;
    private String title;
    private int duration;
    private String albumId;
    private String albumTitle;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }
}
