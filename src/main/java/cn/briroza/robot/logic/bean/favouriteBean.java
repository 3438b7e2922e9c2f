/*
 * Extends Songlistbean with one extra id, inheriting its song fields and Serializable, and
 * collectionId is null until set.
 */
package cn.briroza.robot.logic.bean;

/**
 * A favourite song: id is the song's id, collectionId the favourite's own id (used to remove it).
 */
public class favouriteBean extends Songlistbean {
    private String collectionId;

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }
}
