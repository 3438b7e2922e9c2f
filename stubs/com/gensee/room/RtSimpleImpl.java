/*
 * Stand-in for the Gensee live SDK (com.gensee.room, not served): the app's side of a room. The
 * app subclasses it for the room's callbacks, which come on the main thread (see Room).
 */
package com.gensee.room;

import android.content.Context;

import com.gensee.routine.UserInfo;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;

public abstract class RtSimpleImpl {

    private final RtSdk mRtSdk = new RtSdk(this);

    Room mRoom;

    long mUserId;

    /** The user this side joined as, as onRoomJoin handed it on; requests that name the user use it. */
    UserInfo mSelf;

    public RtSdk getRtSdk() {
        return mRtSdk;
    }

    /** The teacher's video; the stand-in has none, the view stays blank. */
    public void setVideoView(GSVideoView view) {
    }

    /** The class document; the stand-in has none, the view stays blank. */
    public void setGSDocViewGx(GSDocViewGx view) {
    }

    /** Joins the room RtComp readied under joinKey. */
    public void joinWithParam(String unused, String joinKey) {
        Room.join(this, joinKey);
    }

    /** Leaves the room; onRelease(0) follows. */
    public void leave(boolean unused) {
        if (mRoom != null) {
            mRoom.leave(this);
        }
    }

    /** The user whose video is the main one, or 0. */
    public long getVideoActiveId() {
        return mRoom == null ? 0 : mRoom.activeVideo;
    }

    /** result 0: joined as self. */
    public void onRoomJoin(int result, UserInfo self, boolean reconnect) {
        mSelf = result == 0 ? self : null;
    }

    public void onRoomUserJoin(UserInfo user) {
    }

    public void onRoomUserLeave(UserInfo user) {
    }

    public void onVideoJoin(UserInfo user) {
    }

    public void onVideoActived(UserInfo user, boolean active) {
    }

    public void onAudioLevel(int level, long userId) {
    }

    public abstract Context onGetContext();

    public abstract void onJoin(boolean ok);

    public abstract void onRoomData(String key, long value);

    protected abstract void onVideoStart();

    protected abstract void onVideoEnd();

    public abstract void onAudioMicOpened();

    public abstract void onAudioMicClosed();

    public abstract void onVideoCameraOpened();

    public abstract void onVideoCameraClosed();

    /** reason 0: left; 1: put out; 2: time is over; 3: the room closed. */
    protected abstract void onRelease(int reason);

    public abstract void onSettingSet(String key, int value);
}
