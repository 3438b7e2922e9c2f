/*
 * Holds one user of a device on top of BaseBean, and it is the bean APPDataPersistent stores as
 * JSON under its user key and hands back empty when nothing is stored.
 */
package cn.briroza.robot.logic.bean;

import cn.briroza.xframework.base.BaseBean;

import java.io.Serializable;

/**
 * A user of a device, as URL_EQUIPMENT_GET and GETDEVICEBOUND answer it.
 */
public class UserBean extends BaseBean implements Serializable {
    private String uid;
    private String mobile;
    private String icon;
    private String midName;
    /**
     * A nested object that is null until set, and because UserType is Serializable as well, Java
     * serialization of a UserBean can carry it along.
     */
    private UserType userType;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMidName() {
        return midName;
    }

    public void setMidName(String midName) {
        this.midName = midName;
    }

    public UserType getUserType() {
        return userType;
    }

    public void setUserType(UserType userType) {
        this.userType = userType;
    }
}
