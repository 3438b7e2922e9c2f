/*
 * Adapts the push player's volume listener to the one Nanervolumedapter takes, so the base popup's
 * seek bar reports only the end of a drag, passing the seek bar on unchanged.
 */
package cn.briroza.robot.ui.activity;

import android.content.Context;
import android.widget.SeekBar;

import cn.briroza.robot.ui.adapter.Nanervolumedapter;

/**
 * The volume popup of the push player; the player hears the volume when a drag ends.
 */
public class volumedapter extends Nanervolumedapter {

    public volumedapter(Context context, final PlaypushActivity.volumeseekbarlistener listener) {
        super(context, new Nanervolumedapter.volumeseekbarlistener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(seekBar);
            }
        });
    }
}
