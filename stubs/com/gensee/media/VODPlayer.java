/*
 * Stand-in for the Gensee VOD SDK (com.gensee.media, not served): plays a recording. The
 * stand-in's recordings are blank (no picture, no sound, no documents) and LENGTH long; it keeps
 * the play position in time and reports it each second on the main thread.
 */
package com.gensee.media;

import android.os.Handler;
import android.os.Looper;

import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.DocInfo;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;

import java.util.ArrayList;
import java.util.List;

public class VODPlayer {

    public interface OnVodPlayListener {
        /** duration in ms. */
        void onInit(int result, boolean hasVideo, int duration, List<DocInfo> docs);

        void onVideoSize(int position, int width, int height);

        void onVideoStart();

        void onPlayStop();

        void onPlayPause();

        void onPlayResume();

        void onAudioLevel(int level);

        void onError(int code);

        /** position in ms. */
        void onPosition(int position);

        void onSeek(int position);

        void onDocInfo(List<DocInfo> docs);

        void onPageSize(int position, int width, int height);

        void onLayoutSet(int position, int layout);

        void onBroadCastMsg(List<BroadCastMsg> msgs);

        void onChat(List<ChatMsg> msgs);

        void onChatCensor(String type, String id);

        void onCaching(boolean caching);

        void onRecordInfo(long start, long end, long duration);
    }

    /** The length of every stand-in recording, in ms. */
    public static final int LENGTH = 25 * 60 * 1000;

    private final Handler mMain = new Handler(Looper.getMainLooper());

    private OnVodPlayListener mListener;

    /** Where playing stands, in ms, as of mSince (or for good while paused, mSince 0). */
    private int mPosition;

    private long mSince;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            int position = position();
            if (position >= LENGTH) {
                stop();
                return;
            }
            mListener.onPosition(position);
            mMain.postDelayed(this, 1000);
        }
    };

    public void setGSVideoView(GSVideoView view) {
    }

    public void setGSDocViewGx(GSDocViewGx view) {
    }

    /**
     * In this stub vodId and the last two arguments are ignored, so every id plays the same blank
     * recording of LENGTH ms; the Gensee SDK plays the recording that vodId names.
     */
    public void play(String vodId, OnVodPlayListener listener, String unused, boolean unused2) {
        mListener = listener;
        mPosition = 0;
        mMain.post(() -> {
            listener.onInit(0, true, LENGTH, new ArrayList<>());
            listener.onVideoStart();
            mSince = System.currentTimeMillis();
            mTick.run();
        });
    }

    public void pause() {
        if (mSince != 0) {
            mPosition = position();
            mSince = 0;
            mMain.removeCallbacks(mTick);
            mMain.post(mListener::onPlayPause);
        }
    }

    public void resume() {
        if (mSince == 0 && mListener != null) {
            mSince = System.currentTimeMillis();
            mMain.post(mListener::onPlayResume);
            mMain.postDelayed(mTick, 1000);
        }
    }

    public void seekTo(int position) {
        mPosition = Math.max(0, Math.min(position, LENGTH));
        if (mSince != 0) {
            mSince = System.currentTimeMillis();
        }
        int at = mPosition;
        mMain.post(() -> mListener.onSeek(at));
    }

    public void stop() {
        mMain.removeCallbacks(mTick);
        if (mListener != null) {
            mPosition = position();
            mSince = 0;
            mMain.post(mListener::onPlayStop);
        }
    }

    public void release() {
        mMain.removeCallbacksAndMessages(null);
        mListener = null;
    }

    private int position() {
        return mSince == 0 ? mPosition : (int) Math.min(LENGTH, mPosition + System.currentTimeMillis() - mSince);
    }
}
