/*
 * Stand-in for the TUTK media library's CameraDecodePreview (com.tutk.libTUTKMedia, not served):
 * the view that shows the robot's decoded camera picture; plain, as there is no device here.
 */
package com.tutk.libTUTKMedia;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CameraDecodePreview extends View {

    public CameraDecodePreview(Context context) {
        super(context);
    }

    public CameraDecodePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
