/*
 * Immutable value holder: the three fields are set once in the constructor and afterwards only
 * read through the getters.
 */
package cn.briroza.robot.common.tutk;

/**
 * A video connection to a device: its P2P uid, the account id of the peer and its name.
 */
public class ConnectInfo {
    private final String mDeviceUID;
    private final String mAccountId;
    private final String mNickName;

    /**
     * No argument is checked, so any of the three values may be null.
     */
    public ConnectInfo(String deviceUID, String accountId, String nickName) {
        mDeviceUID = deviceUID;
        mAccountId = accountId;
        mNickName = nickName;
    }

    public String getmDeviceUID() {
        return mDeviceUID;
    }

    public String getmAccountId() {
        return mAccountId;
    }

    public String getmNickName() {
        return mNickName;
    }
}
