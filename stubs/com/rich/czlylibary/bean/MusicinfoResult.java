/*
 * Stand-in for the Migu music SDK (com.rich.czlylibary, not served): the answer of a song look-up.
 */
package com.rich.czlylibary.bean;

public class MusicinfoResult {

    private MusicInfo musicInfo;

    public MusicInfo getMusicInfo() {
        return musicInfo;
    }

    public void setMusicInfo(MusicInfo musicInfo) {
        this.musicInfo = musicInfo;
    }
}
