/*
 * Mutable holder of one uid string, which is null until setPeerUid runs.
 */
package cn.briroza.robot.logic.bean;

/**
 * The P2P uid of a device (GET_TO_PEER_UID).
 */
public class Peer {
    private String peerUid;

    public String getPeerUid() {
        return peerUid;
    }

    public void setPeerUid(String peerUid) {
        this.peerUid = peerUid;
    }
}
