/*
 * Stand-in for the Gensee live SDK (com.gensee.net, not served): readies a join. The stand-in's
 * rooms live in this process (com.gensee.room.Room); answers come on the main thread.
 */
package com.gensee.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gensee.entity.InitParam;
import com.gensee.room.Room;

public class RtComp {

    public interface Callback {
        /** joinKey goes to RtSimpleImpl.joinWithParam. */
        void onInited(String joinKey);

        void onErr(int code);
    }

    /** The room is not named. */
    public static final int ERR_PARAM = -1;

    private final Callback mCallback;

    public RtComp(Context context, Callback callback) {
        mCallback = callback;
    }

    public void initWithGensee(InitParam param) {
        Handler main = new Handler(Looper.getMainLooper());
        if (param.getDomain() == null || param.getDomain().isEmpty() || param.getNumber() == null || param.getNumber().isEmpty()) {
            main.post(() -> mCallback.onErr(ERR_PARAM));
            return;
        }
        String joinKey = Room.register(param);
        main.post(() -> mCallback.onInited(joinKey));
    }
}
