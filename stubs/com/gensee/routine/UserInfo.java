/*
 * Stand-in for the Gensee live SDK (com.gensee.routine, not served): a user in a room.
 */
package com.gensee.routine;

public class UserInfo {

    private final long mId;
    private final String mName;
    private final boolean mHost;

    public UserInfo(long id, String name, boolean host) {
        mId = id;
        mName = name;
        mHost = host;
    }

    public long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    /** Whether the user runs the room (the teacher). */
    public boolean isHost() {
        return mHost;
    }

    /** The same as isHost(); the SDK has both spellings. */
    public boolean IsHost() {
        return mHost;
    }

    @Override
    public String toString() {
        return "UserInfo{" + mId + ", " + mName + (mHost ? ", host}" : "}");
    }
}
