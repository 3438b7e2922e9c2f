/*
 * Holds the text of one barrage; BarrageView reads it once, when sending it across.
 */
package cn.briroza.robot.utils.easybarrage;

/**
 * One line of text that crosses a BarrageView.
 */
public class Barrage {

    private String content;

    public Barrage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
