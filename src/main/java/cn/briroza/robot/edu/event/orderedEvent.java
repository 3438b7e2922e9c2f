/*
 * Holds one boolean flag, true unless a constructor argument or setOrder sets it otherwise, with
 * plain get and set access.
 */
package cn.briroza.robot.edu.event;

public class orderedEvent {
    boolean order = true;

    public orderedEvent() {

    }

    public orderedEvent(boolean order) {
        this.order = order;
    }

    public void setOrder(boolean order) {
        this.order = order;
    }

    public boolean getOrder() {
        return order;
    }
}
