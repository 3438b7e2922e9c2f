/*
 * Stand-in for the Migu music SDK (com.rich.czlylibary, not served): one song found by a search,
 * with its versions (fullSongs), each naming its musicId as copyrightId.
 */
package com.rich.czlylibary.bean;

public class SongNewVoiceBox {

    private String name;
    private FullSong[] fullSongs;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FullSong[] getFullSongs() {
        return fullSongs;
    }

    public void setFullSongs(FullSong[] fullSongs) {
        this.fullSongs = fullSongs;
    }

    public static class FullSong {

        private String copyrightId;

        public String getCopyrightId() {
            return copyrightId;
        }

        public void setCopyrightId(String copyrightId) {
            this.copyrightId = copyrightId;
        }
    }
}
