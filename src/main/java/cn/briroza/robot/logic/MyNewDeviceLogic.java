/*
 * Keeps mDatas as the one list behind a BaseBindingAdapter; initRecyclerView must run first, since
 * every answer refreshes that adapter. A pull to refresh reloads the list, equipmentSetDefault and
 * equipmentGet make or refresh the current device, and showDeleteDialog leads to the unbind
 * request. Every change to the current device goes through setDevice, which stores the login bean,
 * sets the StatusUtil flags and posts a UserChangeEvent.
 */
package cn.briroza.robot.logic;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.databinding.FragmentMydeviceBinding;
import cn.briroza.robot.databinding.ItemDeviceBinding;
import cn.briroza.robot.logic.bean.DeviceBean;
import cn.briroza.robot.logic.bean.EmquipmentBean;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.bean.UserChangeEvent;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.SharedPreferencesUtils;
import cn.briroza.robot.ui.activity.SmallSuoPingTipsActivity;
import cn.briroza.robot.utils.StatusUtil;
import cn.briroza.xframework.base.adapter.databinding.recyclerview.BaseBindingAdapter;
import cn.briroza.xframework.core.common.assist.Toastor;
import cn.briroza.xframework.core.common.http.EntityRequest;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.http.Result;
import cn.briroza.xframework.core.common.http.StringReqeust;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The user's devices (URL_EQUIPMENT_LIST) on the device list screen: a pull reloads them, a tap
 * makes one the current device, a long press offers to unbind it.
 */
public class MyNewDeviceLogic extends BasicLogic<FragmentMydeviceBinding> {

    /**
     * Shared with the adapter and changed in place; every change is followed by
     * notifyDataSetChanged.
     */
    private final List<DeviceBean> mDatas = new ArrayList<>();

    private BaseBindingAdapter<DeviceBean, ItemDeviceBinding> mAdapter;

    public MyNewDeviceLogic(Activity activity, FragmentMydeviceBinding binding) {
        super(activity, binding);
    }

    /**
     * Returns the adapter so the screen can attach its own item handling; no click is set here.
     */
    public BaseBindingAdapter initRecyclerView() {
        mAdapter = new BaseBindingAdapter<>(R.layout.item_device, mDatas);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mDataBinding.recyclerView.setAdapter(mAdapter);
        mDataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                equipmentList();
            }
        });
        return mAdapter;
    }

    /**
     * Clears and refills the shared list from the server's first page.
     */
    private void equipmentList() {
        EntityRequest<EmquipmentBean> request = new EntityRequest<>(Const.URL_EQUIPMENT_LIST, EmquipmentBean.class);
        // Only the first ten devices are asked for, from offset 0; any beyond that are not listed.
        request.add("size", 10);
        request.add("start", 0);
        execute(request, new ResponseListener<EmquipmentBean>() {
            @Override
            public void onSucceed(int what, Result<EmquipmentBean> response) {
                super.onSucceed(what, response);
                mDatas.clear();
                // A null list is read as no devices, so the screen empties rather than failing.
                if (response.getResult().getList() != null) {
                    mDatas.addAll(response.getResult().getList());
                }
                mAdapter.notifyDataSetChanged();
                // Stopped on success and failure alike, so the refresh spinner never stays on.
                mDataBinding.refreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(int what, String message) {
                super.onFailed(what, message);
                mDataBinding.refreshLayout.finishRefresh();
                new Toastor(mActivity).showSingletonToast(message);
            }
        });
    }

    /** Fetches the device anew; while it is still the current one, the fresh copy is kept. */
    public void equipmentGet(final DeviceBean bean) {
        EntityRequest<DeviceBean> request = new EntityRequest<>(Const.URL_EQUIPMENT_GET, DeviceBean.class);
        // Only mid is sent; the answer is a whole DeviceBean.
        request.add("mid", bean.getMid());
        execute(request, new ResponseListener<DeviceBean>() {
            @Override
            public void onSucceed(int what, Result<DeviceBean> response) {
                super.onSucceed(what, response);
                LoginInfoBean loginInfoBean = APPDataPersistent.getInstance().getLoginInfoBean();
                DeviceBean current = loginInfoBean.getDevice();
                // Checked when the answer arrives: if another device became current in the
                // meantime, the fresh copy is dropped rather than overwriting it.
                if (current != null && current.getMid().equals(bean.getMid())) {
                    setDevice(response.getResult());
                }
            }

            @Override
            public void onFailed(int what, String message) {
                super.onFailed(what, message);
                new Toastor(mActivity).showSingletonToast(message);
            }
        });
    }

    /**
     * Makes bean the current device and closes the list. Its calls are to ring this phone with the
     * screen off too, so the overlay permission is asked for once, unless the user declined it.
     */
    public void equipmentSetDefault(Activity activity, DeviceBean bean) {
        // Stored before the permission check, so the choice holds even if the user leaves from the
        // tips screen.
        setDevice(bean);
        // canDrawOverlays exists from API 23; below that, the permission is granted with the app.
        // The tips screen shows only while the overlay is denied and the "suoping" flag is still
        // false.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(activity)
                && !(Boolean) SharedPreferencesUtils.getParam(activity, "suoping", false)) {
            activity.startActivity(new Intent(activity, SmallSuoPingTipsActivity.class));
        }
        // The list closes whether or not the tips screen was started.
        activity.finish();
    }

    /** Asks before unbinding the device from this user (URL_EQUIPMENT_UNBIND). */
    public void showDeleteDialog(final DeviceBean bean) {
        // Cancel only closes the dialog; deletion starts from the positive button alone.
        new AlertDialog.Builder(mActivity)
                .setMessage("确定删除设备 " + bean.getMidName() + " 吗？")
                .setNegativeButton(R.string.text_cancel, null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        equipmentDelete(bean);
                    }
                })
                .show();
    }

    private void equipmentDelete(final DeviceBean bean) {
        StringReqeust request = new StringReqeust(Const.URL_EQUIPMENT_UNBIND);
        request.add("mid", bean.getMid());
        execute(request, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> response) {
                super.onSucceed(what, response);
                // The row goes only once the server confirms; on failure it stays and the message
                // is shown.
                mDatas.remove(bean);
                mAdapter.notifyDataSetChanged();
                DeviceBean current = APPDataPersistent.getInstance().getLoginInfoBean().getDevice();
                // Unbinding the current device leaves no current device at all.
                if (current != null && current.getMid().equals(bean.getMid())) {
                    setDevice(null);
                }
            }

            @Override
            public void onFailed(int what, String message) {
                super.onFailed(what, message);
                new Toastor(mActivity).showSingletonToast(message);
            }
        });
    }

    /** Keeps device (or none) as the current one and tells the screens that show it. */
    private void setDevice(DeviceBean device) {
        APPDataPersistent.getInstance().getLoginInfoBean().setDevice(device);
        // Saved right away, so the choice outlasts the process.
        APPDataPersistent.getInstance().saveLoginUserBean();
        // Boolean.TRUE.equals makes a null flag count as off, and no device turns both flags off.
        StatusUtil.appControlEnable = device != null && Boolean.TRUE.equals(device.getAppControlEnable());
        StatusUtil.appLearnRecordEnable = device != null && Boolean.TRUE.equals(device.getAppLearnRecordEnable());
        UserChangeEvent event = new UserChangeEvent();
        // An empty name is posted when no device is left.
        event.setName(device == null ? "" : device.getMidName());
        EventBus.getDefault().post(event);
    }
}
