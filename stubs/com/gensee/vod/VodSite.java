/*
 * Stand-in for the Gensee VOD SDK (com.gensee.vod, not served): finds a recording. Every
 * recording of the stand-in is blank (see com.gensee.media.VODPlayer); answers come on the main
 * thread.
 */
package com.gensee.vod;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.QAMsg;
import com.gensee.entity.VodObject;

import java.util.List;

public class VodSite {

    public interface OnVodListener {
        /** vodId goes to VODPlayer.play. */
        void onVodObject(String vodId);

        void onChatHistory(String vodId, List<ChatMsg> list, int page, boolean more);

        void onQaHistory(String vodId, List<QAMsg> list, int page, boolean more);

        void onVodDetail(VodObject detail);

        void onVodErr(int code);
    }

    /** The recording is not named. */
    public static final int ERR_PARAM = -1;

    private OnVodListener mListener;

    public VodSite(Context context) {
    }

    public static void init(Context context, Object unused) {
    }

    public void setVodListener(OnVodListener listener) {
        mListener = listener;
    }

    public void getVodObject(InitParam param) {
        Handler main = new Handler(Looper.getMainLooper());
        if (param.getDomain() == null || param.getDomain().isEmpty() || param.getNumber() == null || param.getNumber().isEmpty()) {
            main.post(() -> mListener.onVodErr(ERR_PARAM));
            return;
        }
        // No server is asked: the id is built from the domain and the number, so any non-empty
        // pair gives a recording, where the SDK reports an error for one it cannot find.
        String vodId = param.getDomain() + "/" + param.getNumber();
        main.post(() -> mListener.onVodObject(vodId));
    }
}
