/*
 * Stand-in for the Gensee live SDK (com.gensee.praise, not served): a user's medal count.
 */
package com.gensee.praise;

public class PraiseUserInfo {

    private final int mRecv;

    public PraiseUserInfo(int recv) {
        mRecv = recv;
    }

    /** Medals received. */
    public int getRecv() {
        return mRecv;
    }
}
