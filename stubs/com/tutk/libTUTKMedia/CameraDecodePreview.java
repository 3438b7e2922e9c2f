/*
 * Stand-in for the TUTK media library's CameraDecodePreview (com.tutk.libTUTKMedia, not served):
 * the view that shows the robot's decoded camera picture; plain, as there is no device here: it
 * knows the session it shows, its frames are blank, and a recording of it holds no frames.
 */
package com.tutk.libTUTKMedia;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.io.IOException;

public class CameraDecodePreview extends View {

    private String mUid;

    private File mRecording;

    public CameraDecodePreview(Context context) {
        super(context);
    }

    public CameraDecodePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the video of this device's session. */
    public void attach(String uid) {
        mUid = uid;
        invalidate();
    }

    public void detach() {
        stopRecord();
        mUid = null;
        invalidate();
    }

    /** The device whose video is shown, or null. */
    public String getUid() {
        return mUid;
    }

    /** Starts recording the shown video into file; false when nothing is shown or it can't be written. */
    public boolean startRecord(File file) {
        if (mUid == null) {
            return false;
        }
        try {
            file.getParentFile().mkdirs();
            if (!file.exists() && !file.createNewFile()) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        mRecording = file;
        return true;
    }

    /** Stops recording; the file recorded, or null. */
    public File stopRecord() {
        File file = mRecording;
        mRecording = null;
        return file;
    }
}
