/*
 * Stand-in for ShareSDK's Platform (cn.sharesdk.framework, not served by any registry), a
 * sign-in and share service. No platform client exists here, so each action ends in onError on
 * the main thread; it never reports a success.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {

    public static final int ACTION_USER_INFOR = 8;

    private final String mName;

    private PlatformActionListener mListener;

    Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    /** Signs in and asks for the user's profile (account null: the signed-in user). */
    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    private void fail(final int action) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onError(Platform.this, action, new IllegalStateException(mName + " client not available"));
                }
            }
        });
    }
}
