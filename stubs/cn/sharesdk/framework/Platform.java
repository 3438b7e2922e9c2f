/*
 * Stand-in for ShareSDK's Platform (cn.sharesdk.framework, not served by any registry), a
 * sign-in and share service. No platform client exists here, so each action ends in onError on
 * the main thread; it never reports a success.
 */
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class Platform {

    public static final int ACTION_USER_INFOR = 8;

    public static final int ACTION_SHARE = 9;

    public static final int SHARE_WEBPAGE = 4;

    /** What a share sends: a web page with its title, text and picture. */
    public static class ShareParams {
        private final Map<String, Object> mParams = new HashMap<>();

        public void setTitle(String title) {
            mParams.put("title", title);
        }

        public void setText(String text) {
            mParams.put("text", text);
        }

        public void setUrl(String url) {
            mParams.put("url", url);
        }

        public void setSiteUrl(String siteUrl) {
            mParams.put("siteUrl", siteUrl);
        }

        public void setTitleUrl(String titleUrl) {
            mParams.put("titleUrl", titleUrl);
        }

        public void setShareType(int shareType) {
            mParams.put("shareType", shareType);
        }

        public void setImageData(Bitmap imageData) {
            mParams.put("imageData", imageData);
        }
    }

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

    public void share(ShareParams params) {
        fail(ACTION_SHARE);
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
