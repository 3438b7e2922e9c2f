/*
 * Serializable holder for a single music id, written and read through its setter and getter.
 */
package cn.briroza.robot.logic.bean;

import java.io.Serializable;

public class NanerUrlBean implements Serializable {
    private String musicId;

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public String getMusicId() {
        return musicId;
    }
}
