/*
 * Stand-in for the Ximalaya SDK (com.fmxos.platform, not served): play-address lookups.
 */
package com.fmxos.platform.sdk.burl;

import com.fmxos.platform.sdk.XmlyAudioUrl;

import java.util.List;

public class GetBurl {

    public enum PlayDeviceType { Phone }

    public interface BatchAudioUrlCallback {
        void onBatchAudioUrlSuccess(List<XmlyAudioUrl> urls);

        void onBatchAudioUrlFailure(Exception e);
    }
}
