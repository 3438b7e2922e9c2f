/*
 * Stand-in for the Gensee live SDK's GSVideoView (com.gensee.view, not served): the view that
 * shows the teacher's video; plain, as there is no live platform here.
 */
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GSVideoView extends View {

    public GSVideoView(Context context) {
        super(context);
    }

    public GSVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public enum RenderMode {
        RM_FILL_XY
    }

    /** How the video fills the view; the stand-in's video is blank. */
    public void setRenderMode(RenderMode mode) {
    }
}
