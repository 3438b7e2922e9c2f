/*
 * Stand-in for the Gensee live SDK (com.gensee.callback, not served): the medal (praise) callbacks.
 */
package com.gensee.callback;

import com.gensee.praise.PraiseInfo;
import com.gensee.praise.PraiseUserInfo;

public interface IMedalPraiseCallback {
    void onPraiseInfo(int code, String extra, PraiseUserInfo info);

    void onPraiseTotal(int code, String extra, int total);

    void onPraiseRecvList(int code, String extra, PraiseInfo[] infos);

    void onPraiseNotify(String type, int delta, PraiseUserInfo from, PraiseUserInfo to, String extra);
}
