/*
 * Event object that carries a single text message, set after construction through setMsg.
 */
package cn.briroza.robot.logic.bean;

public class NanerPlayerQuietEvent {
    String msg;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
