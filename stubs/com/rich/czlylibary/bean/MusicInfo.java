/*
 * Stand-in for the Migu music SDK (com.rich.czlylibary, not served): one song of the catalogue.
 */
package com.rich.czlylibary.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * Holds only four of the SDK bean's fields; toJson writes them as fastjson text.
 */
public class MusicInfo implements Serializable {

    private String musicId;
    private String musicName;
    /** "mm:ss". */
    private String length;
    private String picUrl;

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String toJson() {
        return JSON.toJSONString(this);
    }
}
