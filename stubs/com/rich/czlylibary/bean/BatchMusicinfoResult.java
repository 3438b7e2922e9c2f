/*
 * Stand-in for the Migu music SDK (com.rich.czlylibary, not served): the answer of a look-up of
 * several songs, in the order asked.
 */
package com.rich.czlylibary.bean;

import java.util.ArrayList;

public class BatchMusicinfoResult {

    private ArrayList<MusicInfo> musicInfos;

    public ArrayList<MusicInfo> getMusicInfos() {
        return musicInfos;
    }

    public void setMusicInfos(ArrayList<MusicInfo> musicInfos) {
        this.musicInfos = musicInfos;
    }
}
