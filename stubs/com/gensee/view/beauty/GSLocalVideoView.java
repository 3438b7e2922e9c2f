/*
 * Stand-in for the Gensee live SDK's GSLocalVideoView (com.gensee.view.beauty, not served): the
 * view that shows the pupil's own camera; plain, as there is no live platform here.
 */
package com.gensee.view.beauty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GSLocalVideoView extends View {

    public GSLocalVideoView(Context context) {
        super(context);
    }

    public GSLocalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The camera's turn; the stand-in has no camera. */
    public void setOrientation(int orientation) {
    }
}
