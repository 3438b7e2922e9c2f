/*
 * Holder of one list of DeviceBean. getList returns null until setList runs.
 */
package cn.briroza.robot.logic.bean;

import java.util.List;

/**
 * A page of the user's devices (URL_EQUIPMENT_LIST).
 */
public class EmquipmentBean {
    private List<DeviceBean> list;

    public List<DeviceBean> getList() {
        return list;
    }

    public void setList(List<DeviceBean> list) {
        this.list = list;
    }
}
