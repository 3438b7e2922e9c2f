/*
 * Holder of a label's int id, its name and its Category list. The list stays null until set.
 */
package cn.briroza.robot.logic.bean;

import java.util.List;

/**
 * A section of the music home: a label with its categories.
 */
public class LabelCategoryBean {
    private int id;
    private String labelName;
    private List<Category> list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public List<Category> getList() {
        return list;
    }

    public void setList(List<Category> list) {
        this.list = list;
    }
}
