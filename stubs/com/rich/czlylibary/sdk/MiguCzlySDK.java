/*
 * Stand-in for the Migu music SDK (com.rich.czlylibary, not served): the set-up of the device
 * and user the requests are made for.
 */
package com.rich.czlylibary.sdk;

import android.content.Context;

public class MiguCzlySDK {

    private static final MiguCzlySDK INSTANCE = new MiguCzlySDK();

    String smartDeviceId;
    String uid;

    public static MiguCzlySDK getInstance() {
        return INSTANCE;
    }

    public MiguCzlySDK setSmartDeviceId(String smartDeviceId) {
        this.smartDeviceId = smartDeviceId;
        return this;
    }

    public MiguCzlySDK setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public void init(Context context) {
    }
}
