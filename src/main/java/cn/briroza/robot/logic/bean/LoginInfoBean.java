/*
 * Holder of the account's fields plus its UserType and bound DeviceBean. The logic classes read
 * and change it in place, and APPDataPersistent persists it. hasLogin judges login by the token
 * alone. setDevice keeps modeName in step with the device, so a separate setModeName holds only
 * until the next setDevice.
 */
package cn.briroza.robot.logic.bean;

import android.text.TextUtils;

import cn.briroza.xframework.base.BaseBean;

import java.io.Serializable;

/**
 * The logged-in account as URL_LOGIN answers it, with the device it controls. Kept by
 * APPDataPersistent.
 */
public class LoginInfoBean extends BaseBean implements Serializable {
    private String uid;
    private String token;
    private String mobile;
    private String name;
    private String headpic;
    private String relatDefined;
    private String modeName;
    private UserType userType;
    /**
     * Null when no device is bound.
     */
    private DeviceBean device;

    /** True once a login has given this account a token. */
    public boolean hasLogin() {
        // A null token and an empty token both count as not logged in.
        return !TextUtils.isEmpty(token);
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getRelatDefined() {
        return relatDefined;
    }

    public void setRelatDefined(String relatDefined) {
        this.relatDefined = relatDefined;
    }

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public UserType getUserType() {
        return userType;
    }

    public void setUserType(UserType userType) {
        this.userType = userType;
    }

    public DeviceBean getDevice() {
        return device;
    }

    /** Also takes the device's mode name as the account's, which the music home reads. */
    public void setDevice(DeviceBean device) {
        this.device = device;
        // Passing null clears modeName too, instead of keeping the previous device's value.
        this.modeName = device == null ? null : device.getModeName();
    }
}
