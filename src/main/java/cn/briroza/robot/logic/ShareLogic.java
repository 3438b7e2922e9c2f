/*
 * The constructor wires mAdapter, which wraps the mPeople list, into the recycler view. loadPeople
 * replaces that list's content with the boundUsers array of the GETDEVICEBOUND answer for the
 * stored device's mid, then refreshes the rows. invite opens the OnekeyShare panel with a title
 * and a text built from the device's name and mid. Both methods read the device from the stored
 * login each time they are called.
 */
package cn.briroza.robot.logic;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.databinding.ActivityShareBinding;
import cn.briroza.robot.databinding.ItemSharePeopleBinding;
import cn.briroza.robot.logic.bean.DeviceBean;
import cn.briroza.robot.logic.bean.UserBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.xframework.base.adapter.databinding.recyclerview.BaseBindingAdapter;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.http.Result;
import cn.briroza.xframework.core.common.http.StringReqeust;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.alibaba.fastjson.JSON;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The people bound to the current device (GETDEVICEBOUND), one row each, and the invitation to
 * it sent through the share panel.
 */
public class ShareLogic extends BasicLogic<ActivityShareBinding> {

    /**
     * The same list instance backs mAdapter, so it is cleared and refilled in place, never
     * replaced.
     */
    private final List<UserBean> mPeople = new ArrayList<>();

    /**
     * Field initializers run before the constructor body, so mAdapter already exists when the
     * constructor sets it on the recycler view.
     */
    private final BaseBindingAdapter<UserBean, ItemSharePeopleBinding> mAdapter =
            new BaseBindingAdapter<>(R.layout.item_share_people, mPeople);

    public ShareLogic(Activity activity, ActivityShareBinding binding) {
        super(activity, binding);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mDataBinding.recyclerView.setAdapter(mAdapter);
    }

    public void loadPeople() {
        StringReqeust request = new StringReqeust(Const.GETDEVICEBOUND, RequestMethod.GET);
        // The device's mid is sent under the parameter name deviceUid.
        request.add("deviceUid", APPDataPersistent.getInstance().getLoginInfoBean().getDevice().getMid());
        execute(request, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> response) {
                super.onSucceed(what, response);
                // Clearing before addAll keeps repeated loads from duplicating people. Only
                // onSucceed is overridden, so a failed load leaves the current rows as they are.
                mPeople.clear();
                // The answer must be an object holding a boundUsers array, and each entry maps to
                // one UserBean.
                mPeople.addAll(JSON.parseObject(response.getResult()).getJSONArray("boundUsers").toJavaList(UserBean.class));
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /** Shares the device's name and mid; a share that fails is told. */
    public void invite() {
        final DeviceBean device = APPDataPersistent.getInstance().getLoginInfoBean().getDevice();
        OnekeyShare oks = new OnekeyShare();
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                paramsToShare.setTitle(mActivity.getString(R.string.share));
                paramsToShare.setText(mActivity.getString(R.string.sharetext, device.getMidName(), device.getMid()));
            }
        });
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Toast.makeText(mActivity, mActivity.getString(R.string.sharefailed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        oks.show(mActivity);
    }
}
