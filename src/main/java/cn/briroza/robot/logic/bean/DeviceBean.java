/*
 * Holds one device's record as plain fields with getters and setters, and can be serialized.
 * midName carries @Bindable for Android data binding. getMid is the only accessor that changes
 * state: it replaces a null or empty mid with "" before returning it, so callers never get null
 * from it. toString prints only id, mid, midName, ipAddress, posttime and icon.
 */
package cn.briroza.robot.logic.bean;

import android.databinding.Bindable;
import android.text.TextUtils;

import cn.briroza.xframework.base.BaseBean;

import java.io.Serializable;

public class DeviceBean extends BaseBean implements Serializable {
    private String id;              //当前客户端id
    private String mid;             //设备id
    private String ipAddress;       //ip地址
    private long posttime;          //时间戳,单位毫秒
    private String icon;            //设备图标
    private String relatDefined;
    @Bindable
    private String midName;         //设备名称
    private String modeName;      // 主板型号
    private String attachment;
    private int supportAudio;  //是否支持语音合成、听写

    /**
     * This is a boxed Boolean, as is appControlEnable below, so it stays null until set and its
     * getter returns that null. Unboxing it straight into a boolean would then throw.
     */
    private Boolean appLearnRecordEnable;  //true：允许进入APP的学习吧  fasle：不允许进入APP的学习吧
    private Boolean appControlEnable; //true：允许进入APP的遥控页面  fasle：不允许进入APP的遥控页面

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMid() {
        // TextUtils.isEmpty treats both null and "" as empty. After setMid(null), for example, the
        // first getMid() call stores "" in the field and returns it, and every later call sees
        // that same "".
        if (TextUtils.isEmpty(mid)) {
            mid = "";
        }
        return mid;
    }

    public void setMidName(String midName) {
        this.midName = midName;
    }

    public String getMidName() {
        return midName;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setPosttime(long posttime) {
        this.posttime = posttime;
    }

    public long getPosttime() {
        return posttime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public Boolean getAppLearnRecordEnable() {
        return appLearnRecordEnable;
    }

    public void setAppLearnRecordEnable(Boolean appLearnRecordEnable) {
        this.appLearnRecordEnable = appLearnRecordEnable;
    }

    public Boolean getAppControlEnable() {
        return appControlEnable;
    }

    public void setAppControlEnable(Boolean appControlEnable) {
        this.appControlEnable = appControlEnable;
    }

    public int getSupportAudio() {
        return supportAudio;
    }

    public void setSupportAudio(int supportAudio) {
        this.supportAudio = supportAudio;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setRelatDefined(String relatDefined) {
        this.relatDefined = relatDefined;
    }

    public String getRelatDefined() {
        return relatDefined;
    }

    @Override
    public String toString() {
        return "DeviceBean{" +
                "id='" + id + '\'' +
                ", mid='" + mid + '\'' +
                ", midName='" + midName + '\'' +
                ", ipAddress='" + ipAddress + '\'' +
                ", posttime=" + posttime + '\'' +
                ", icon=" + icon +
                '}';
    }
}
