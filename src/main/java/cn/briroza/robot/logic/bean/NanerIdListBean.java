/*
 * Plain data holder filled through its setters, where every field is null until set.
 */
package cn.briroza.robot.logic.bean;

import java.util.List;

/**
 * A Migu column (new songs or a rank list) with the ids of its songs.
 */
public class NanerIdListBean {

    private String columnId;
    private String columnName;
    /**
     * The getter returns this same list instance, not a copy, so edits made through it change the
     * bean, and it stays null until setSongIds runs.
     */
    private List<String> songIds;

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public List<String> getSongIds() {
        return songIds;
    }

    public void setSongIds(List<String> songIds) {
        this.songIds = songIds;
    }
}
