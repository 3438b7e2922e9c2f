package cn.briroza.robot.logic.bean;

/**
 * One identity a user may take toward the device; select marks the one taken.
 */
public class ListByUserType {
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
