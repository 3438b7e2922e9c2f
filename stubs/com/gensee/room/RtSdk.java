/*
 * Stand-in for the Gensee live SDK (com.gensee.room, not served): the requests of one side of a
 * room. Answers and callbacks come on the main thread; there is no media, so the microphone and
 * camera only report their state.
 */
package com.gensee.room;

import com.gensee.callback.IChatCallBack;
import com.gensee.callback.IMedalPraiseCallback;
import com.gensee.callback.IQACallback;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.beauty.GSLocalVideoView;

public class RtSdk {

    private final RtSimpleImpl mImpl;

    IQACallback qaCallback;

    RtSdk(RtSimpleImpl impl) {
        mImpl = impl;
    }

    /**
     * In this stub the callback is not kept, so no chat message, censor notice or enable change
     * ever reaches it; the Gensee SDK delivers the room's chat to the callback set here.
     */
    public void setChatCallback(IChatCallBack callback) {
    }

    public void setQACallback(IQACallback callback) {
        qaCallback = callback;
    }

    /** Medals come from the teacher's side; the stand-in rooms have none to give. */
    public void initMedalPraise(IMedalPraiseCallback callback, int userId, int type) {
    }

    /** The pupil's own camera; the stand-in has none, the view stays blank. */
    public void setLocalVideoView(GSLocalVideoView view) {
    }

    /** Answers the seconds since the room began. */
    public void roomPublishTime(OnTaskRet ret) {
        Room room = mImpl.mRoom;
        Room.done(ret, room != null, room == null ? 0 : (int) ((System.currentTimeMillis() - room.start) / 1000));
    }

    public void roomSetData(String key, long value, OnTaskRet ret) {
        if (mImpl.mRoom != null) {
            mImpl.mRoom.setData(key, value);
        }
        Room.done(ret, mImpl.mRoom != null, 0);
    }

    /**
     * In this stub this only answers the task, true while in a room; the up flag is ignored and no
     * other member learns of it, whereas the Gensee SDK passes a raised or lowered hand on to the
     * room.
     */
    public void roomHanddown(boolean up, OnTaskRet ret) {
        Room.done(ret, mImpl.mRoom != null, 0);
    }

    public void videoActive(long userId, boolean active, OnTaskRet ret) {
        if (mImpl.mRoom != null) {
            mImpl.mRoom.activeVideo(userId, active);
        }
        Room.done(ret, mImpl.mRoom != null, 0);
    }

    public void audioOpenMic(OnTaskRet ret) {
        Room.MAIN.post(mImpl::onAudioMicOpened);
        Room.done(ret, true, 0);
    }

    public void audioCloseMic(OnTaskRet ret) {
        Room.MAIN.post(mImpl::onAudioMicClosed);
        Room.done(ret, true, 0);
    }

    public void videoOpenCamera(OnTaskRet ret) {
        Room.MAIN.post(mImpl::onVideoCameraOpened);
        Room.done(ret, true, 0);
    }

    public void videoCloseCamera(OnTaskRet ret) {
        Room.MAIN.post(mImpl::onVideoCameraClosed);
        Room.done(ret, true, 0);
    }

    /** Puts a question to the room in the name of the user this side joined as. */
    public void qaAddQuestion(String content, OnTaskRet ret) {
        boolean ok = mImpl.mRoom != null && mImpl.mSelf != null && !content.isEmpty();
        if (ok) {
            mImpl.mRoom.ask(mImpl.mSelf, content);
        }
        Room.done(ret, ok, 0);
    }
}
