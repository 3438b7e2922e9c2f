/*
 * Snapshot of a player's state: whether it is playing, its list and play positions, duration, song
 * name and volume. The constructor fixes all of these, and they have getters only. cmd starts at 0
 * and is set separately with setCmd.
 */
package cn.briroza.robot.logic.bean;

public class PlayStatusEvent {
    int isPlayingValue;
    int listpos;
    int playpos;
    int duration;
    String songname;
    int volume;
    private int cmd;

    public PlayStatusEvent(int isPlayingValue, int listpos, int playpos, int duration, String songname, int volume) {
        this.isPlayingValue = isPlayingValue;
        this.listpos = listpos;
        this.playpos = playpos;
        this.duration = duration;
        this.songname = songname;
        this.volume = volume;
    }

    public int getIsPlayingValue() {
        return isPlayingValue;
    }

    public int getListpos() {
        return listpos;
    }

    public int getPlaypos() {
        return playpos;
    }

    public int getDuration() {
        return duration;
    }

    public String getSongname() {
        return songname;
    }

    public int getVolume() {
        return volume;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public int getCmd() {
        return cmd;
    }
}
