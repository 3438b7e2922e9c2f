/*
 * SetShenfenogic matches key against the login's UserType to find the user's own row, and uses
 * select to disable rows others took.
 */
package cn.briroza.robot.logic.bean;

/**
 * One identity a user may take toward the device (key and name as in UserType); select marks one
 * a user of the device has taken.
 */
public class ListByUserType {
    private String key;
    private String name;
    /**
     * False when unset, which leaves the identity free to take.
     */
    private boolean select;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
