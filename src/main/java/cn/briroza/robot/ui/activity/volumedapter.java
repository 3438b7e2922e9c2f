package cn.briroza.robot.ui.activity;

import android.content.Context;

import cn.briroza.robot.ui.adapter.Nanervolumedapter;

/**
 * The volume popup of the push player; the player hears the volume when a drag ends.
 */
public class volumedapter extends Nanervolumedapter {

    public volumedapter(Context context, PlaypushActivity.volumeseekbarlistener listener) {
        super(context, listener::onStopTrackingTouch);
    }
}
