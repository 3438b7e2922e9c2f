/*
 * Plain holder of three int levels for one zone, filled through setters.
 */
package cn.briroza.robot.logic.bean;

/**
 * The levels of one volume zone of the robot: its volume and its two loudspeakers.
 */
public class NanerVolBean {
    /**
     * All three fields start at 0, so a zone whose values were never set reads as all zeros.
     */
    private int volume;
    private int loudspeaker1;
    private int loudspeaker2;

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getLoudspeaker1() {
        return loudspeaker1;
    }

    public void setLoudspeaker1(int loudspeaker1) {
        this.loudspeaker1 = loudspeaker1;
    }

    public int getLoudspeaker2() {
        return loudspeaker2;
    }

    public void setLoudspeaker2(int loudspeaker2) {
        this.loudspeaker2 = loudspeaker2;
    }
}
