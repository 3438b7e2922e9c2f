/*
 * Stand-in for the Ximalaya SDK (com.fmxos.platform, not served): the app's push listeners.
 */
package com.fmxos.platform.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class XYPushAudioToDeviceManager {

    private static final XYPushAudioToDeviceManager INSTANCE = new XYPushAudioToDeviceManager();

    private final List<XYPushAudioToDeviceListener> mListeners = new CopyOnWriteArrayList<>();

    public static XYPushAudioToDeviceManager getInstance() {
        return INSTANCE;
    }

    public void addListener(XYPushAudioToDeviceListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(XYPushAudioToDeviceListener listener) {
        mListeners.remove(listener);
    }

    public List<XYPushAudioToDeviceListener> getListeners() {
        return mListeners;
    }
}
