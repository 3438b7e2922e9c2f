/*
 * Describes one column of radio stations: the column's id and name plus a list of Radios. Each
 * Radios entry has an id, a name, a picture string and the ids of its songs. Every list is stored
 * and returned exactly as passed in, with no copy and no null check.
 */
package cn.briroza.robot.logic.bean;

import java.util.List;

public class NanerRadioListBean {

    private String columnId;
    private String columnName;
    private List<Radios> radios;

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setRadios(List<Radios> radios) {
        this.radios = radios;
    }

    public List<Radios> getRadios() {
        return radios;
    }

    /**
     * Radios is a non-static inner class, so each instance is bound to an enclosing
     * NanerRadioListBean and has to be created through one, as in outer.new Radios().
     */
    public class Radios {

        private String radioId;
        private String radioName;
        private String radioPic;
        /**
         * Song ids are kept as strings, in the order the list was given.
         */
        private List<String> songIds;

        public void setRadioId(String radioId) {
            this.radioId = radioId;
        }

        public String getRadioId() {
            return radioId;
        }

        public void setRadioName(String radioName) {
            this.radioName = radioName;
        }

        public String getRadioName() {
            return radioName;
        }

        public void setRadioPic(String radioPic) {
            this.radioPic = radioPic;
        }

        public String getRadioPic() {
            return radioPic;
        }

        public void setSongIds(List<String> songIds) {
            this.songIds = songIds;
        }

        public List<String> getSongIds() {
            return songIds;
        }

    }

}
