/*
 * Serializable holder of a category's id, name and icon, with plain getters and setters.
 */
package cn.briroza.robot.logic.bean;

import java.io.Serializable;

/**
 * A category of a home section; its albums come from GET_LABLE_CHILD with its id as parentId.
 */
public class Category implements Serializable {
    /**
     * An int, so it reads 0 when the answer lacks it.
     */
    private int id;
    private String categoryName;
    private String icon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
