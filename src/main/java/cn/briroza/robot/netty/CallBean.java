/*
 * Shared record of the current call: RinguUpHandler overwrites every field from each ring frame it
 * gets, and P2pDevice reads it back through NettyClient.callBean. Until a frame arrives the
 * strings are null and the ints 0, except that getmID already answers with the logged-in device's
 * mid.
 */
package cn.briroza.robot.netty;

import cn.briroza.robot.logic.bean.DeviceBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;

/**
 * The current call, as the relay answered it (RinguUpHandler fills it).
 */
public class CallBean {
    /** P2P uid of this phone in the call. */
    private String mcallUID;
    /** P2P account of this phone in the call. */
    private String mAccountID;
    /** P2P uid of the robot in the call. */
    private String mdeviceUID;
    /** The robot's mid. */
    private String mID;
    private int ptopSession;
    /** The eTelephone number; 3 is a monitor session. */
    private int telType;
    private int timestamp;

    public String getMcallUID() {
        return mcallUID;
    }

    public void setMcallUID(String mcallUID) {
        this.mcallUID = mcallUID;
    }

    public String getmAccountID() {
        return mAccountID;
    }

    public void setmAccountID(String mAccountID) {
        this.mAccountID = mAccountID;
    }

    public String getMdeviceUID() {
        return mdeviceUID;
    }

    public void setMdeviceUID(String mdeviceUID) {
        this.mdeviceUID = mdeviceUID;
    }

    /** Before any call, the mid of the robot the app holds (the logged-in device). */
    public String getmID() {
        DeviceBean device = APPDataPersistent.getInstance().getLoginInfoBean().getDevice();
        // Example: before any ring mID is null, so with a stored device whose mid is "A" this
        // returns "A", but once a frame sets mID to "B" it returns "B", whatever device is stored.
        return mID == null && device != null ? device.getMid() : mID;
    }

    public void setmID(String mID) {
        this.mID = mID;
    }

    public int getPtopSession() {
        return ptopSession;
    }

    public void setPtopSession(int ptopSession) {
        this.ptopSession = ptopSession;
    }

    public int getTelType() {
        return telType;
    }

    public void setTelType(int telType) {
        this.telType = telType;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }
}
