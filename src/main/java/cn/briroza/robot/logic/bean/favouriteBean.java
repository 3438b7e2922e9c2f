package cn.briroza.robot.logic.bean;

/**
 * A favourite song: the song's id and the id of the favourite record that removes it.
 */
public class favouriteBean {
    private String id;
    private String collectionId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }
}
