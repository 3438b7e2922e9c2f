/*
 * Stand-in for the Ximalaya SDK (com.fmxos.platform, not served): an album with its tracks.
 */
package com.fmxos.platform.sdk.entity;

import java.util.List;

public class XYAlbums {
    private String id;
    private String title;
    private String albumImgUrl;
    private boolean paid;
    private List<XYAudioEntity> tracks;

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

    public String getAlbumImgUrl() {
        return albumImgUrl;
    }

    public void setAlbumImgUrl(String albumImgUrl) {
        this.albumImgUrl = albumImgUrl;
    }

    /** A paid album's tracks play only once bought. */
    public boolean isShouldPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public List<XYAudioEntity> getTracks() {
        return tracks;
    }

    public void setTracks(List<XYAudioEntity> tracks) {
        this.tracks = tracks;
    }
}
