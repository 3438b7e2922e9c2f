/*
 * Stand-in for the Ximalaya SDK (com.fmxos.platform, not served): what the app does with tracks the
 * user sends to the device; playIndex -1 means from the first.
 */
package com.fmxos.platform.sdk;

import com.fmxos.platform.sdk.entity.XYAlbums;
import com.fmxos.platform.sdk.entity.XYAudioEntity;

import java.util.List;

public interface XYPushAudioToDeviceListener {

    void pushAudioCommonToDevice(XYAlbums albums, List<XYAudioEntity> audios, int playIndex);
}
