/*
 * Stand-in for the Ximalaya SDK (com.fmxos.platform, not served): a track's play address.
 */
package com.fmxos.platform.sdk;

public class XmlyAudioUrl {
    private String id;
    private String playUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
}
