/*
 * Immutable event holding one album-art value, set in the constructor and only read afterwards.
 */
package cn.briroza.robot.logic.bean;

/**
 * The album art of what the robot now plays, for the floating player.
 */
public class AlbumBgEvent {
    private final String albumBG;

    public AlbumBgEvent(String albumBG) {
        this.albumBG = albumBG;
    }

    public String getAlbumBG() {
        return albumBG;
    }
}
