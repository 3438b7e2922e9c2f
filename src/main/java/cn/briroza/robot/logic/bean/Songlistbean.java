/*
 * Holds one song's fields as strings, as they arrive, and is the base of favouriteBean and
 * recentBean, which each add one field. Implementing Serializable here makes both subclasses
 * serializable too, so any of the three can go through Java serialization.
 */
package cn.briroza.robot.logic.bean;

import java.io.Serializable;

/**
 * One song of a list pushed to the robot, as the content server gives it. duration is in seconds,
 * as text. thridProgramId is the id of a song from another source (channel "percentage-002").
 */
public class Songlistbean implements Serializable {
    /**
     * The song's own id, while favouriteBean keeps a separate collectionId beside it for the
     * favourite entry.
     */
    private String id;
    private String thridProgramId;
    private String channelId;
    private String programName;
    private String contentUrl;
    /**
     * Text, not a number, so readers must parse it: "215" becomes 215 seconds, that is 3 min 35 s,
     * and a null or non-numeric value makes Integer.parseInt throw.
     */
    private String duration;
    private String albumId;
    private String albumName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThridProgramId() {
        return thridProgramId;
    }

    public void setThridProgramId(String thridProgramId) {
        this.thridProgramId = thridProgramId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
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
}
