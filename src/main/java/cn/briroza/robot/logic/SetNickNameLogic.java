/*
 * save reads the typed name and sends it to URL_EQUIPMENT_SAVE for the stored device while a
 * loading dialog is up. On success it updates the stored login, posts a UserChangeEvent and closes
 * the activity. Both answers dismiss the dialog. A failure shows the server's message and leaves
 * the screen open for another try.
 */
package cn.briroza.robot.logic;

import android.app.Activity;
import android.text.TextUtils;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.databinding.ActivitySetNameBinding;
import cn.briroza.robot.logic.bean.DeviceBean;
import cn.briroza.robot.logic.bean.UserChangeEvent;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.xframework.core.common.assist.Toastor;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.http.Result;
import cn.briroza.xframework.core.common.http.StringReqeust;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.yanzhenjie.nohttp.RequestMethod;

import org.greenrobot.eventbus.EventBus;

/**
 * Renames the bound device. The device is saved again under the new name, as when it was added.
 */
public class SetNickNameLogic extends BasicLogic<ActivitySetNameBinding> {

    public SetNickNameLogic(Activity activity, ActivitySetNameBinding binding) {
        super(activity, binding);
    }

    /**
     * An empty name sends nothing. Once the server has the name, the stored device takes it and a
     * UserChangeEvent carries it to the tabs, and the screen closes.
     */
    public void save() {
        final String name = mDataBinding.name.getText().toString();
        // Only null or a zero-length name is refused; a name of spaces passes and is sent.
        if (TextUtils.isEmpty(name)) {
            new Toastor(mActivity).showSingletonToast(mActivity.getString(R.string.devicenameisnull));
            return;
        }
        // device is final so the callback can write the new name into this same stored object.
        final DeviceBean device = APPDataPersistent.getInstance().getLoginInfoBean().getDevice();
        final QMUITipDialog dialog = new QMUITipDialog.Builder(mActivity).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        dialog.show();
        StringReqeust request = new StringReqeust(Const.URL_EQUIPMENT_SAVE, RequestMethod.GET);
        request.add("mid", device.getMid());
        request.add("relatDefined", name);
        // The device's mode name is sent unchanged, so only the defined name differs from what is
        // stored.
        request.add("aliasName", device.getModeName());
        execute(request, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> response) {
                super.onSucceed(what, response);
                dialog.dismiss();
                new Toastor(mActivity).showToast("修改成功.");
                // The name goes into both the device and the login before saveLoginUserBean runs.
                // That order matters because the save writes whatever the beans hold at that
                // moment.
                device.setMidName(name);
                APPDataPersistent.getInstance().getLoginInfoBean().setName(name);
                APPDataPersistent.getInstance().saveLoginUserBean();
                UserChangeEvent event = new UserChangeEvent();
                event.setName(name);
                EventBus.getDefault().post(event);
                mActivity.finish();
            }

            @Override
            public void onFailed(int what, String message) {
                super.onFailed(what, message);
                dialog.dismiss();
                new Toastor(mActivity).showToast(message);
            }
        });
    }
}
