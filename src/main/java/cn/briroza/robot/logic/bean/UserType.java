/*
 * Serializable pair of strings held inside UserBean: key is the fixed code from the listed set to
 * compare against, and name is only the label to display. Both are null until set.
 */
package cn.briroza.robot.logic.bean;

import java.io.Serializable;

/**
 * The user's relation to the child: key is one of dad, mother, grandpa, grandma, grandfather,
 * grandmother; name is what the screens show.
 */
public class UserType implements Serializable {
    private String key;
    private String name;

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
}
