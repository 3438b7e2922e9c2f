/*
 * getUserTypes must run first. It keeps the mid and fills the types radio group from
 * LIST_BY_USER_TYPE, one button per identity, each tagged with its ListByUserType. save reads the
 * checked button's tag back and sends its key with that mid to URL_USER_UPDATE. It then stores the
 * same key and name as the login's UserType. If the list cannot be loaded, the screen closes.
 */
package cn.briroza.robot.logic;

import android.app.Activity;
import android.widget.RadioButton;

import cn.briroza.robot.common.Const;
import cn.briroza.robot.databinding.ActivitySetShenfenBinding;
import cn.briroza.robot.logic.bean.ListByUserType;
import cn.briroza.robot.logic.bean.UserType;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.xframework.core.common.assist.Toastor;
import cn.briroza.xframework.core.common.http.EntityRequest;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.http.Result;
import cn.briroza.xframework.core.common.http.StringReqeust;

import com.alibaba.fastjson.JSON;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.List;

/**
 * The user's identity toward the bound device (dad, mother, ...): one choice per identity, those
 * other users of the device have taken cannot be chosen.
 */
public class SetShenfenogic extends BasicLogic<ActivitySetShenfenBinding> {

    /**
     * The mid given to getUserTypes, which save sends along. It is null if save runs before a
     * load.
     */
    private String mMid;

    public SetShenfenogic(Activity activity, ActivitySetShenfenBinding binding) {
        super(activity, binding);
    }

    public void getUserTypes(String mid) {
        mMid = mid;
        StringReqeust request = new StringReqeust(Const.LIST_BY_USER_TYPE, RequestMethod.GET);
        request.add("mid", mid);
        execute(request, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> response) {
                super.onSucceed(what, response);
                UserType mine = APPDataPersistent.getInstance().getLoginInfoBean().getUserType();
                List<ListByUserType> types = JSON.parseArray(response.getResult(), ListByUserType.class);
                // Clearing first keeps a repeated load from doubling the buttons.
                mDataBinding.types.removeAllViews();
                for (ListByUserType type : types) {
                    RadioButton button = new RadioButton(mActivity);
                    button.setText(type.getName());
                    button.setTag(type);
                    // The user's own identity stays enabled even when select marks it as taken,
                    // while identities others took are disabled. With no stored UserType, nothing
                    // is pre-checked.
                    boolean isMine = mine != null && type.getKey().equals(mine.getKey());
                    button.setEnabled(isMine || !type.isSelect());
                    mDataBinding.types.addView(button);
                    // setChecked runs once the button is in the group, so the group tracks it as
                    // the checked id that save reads later.
                    button.setChecked(isMine);
                }
            }

            @Override
            public void onFailed(int what, String message) {
                super.onFailed(what, message);
                new Toastor(mActivity).showToast(message);
                // Without the list nothing can be chosen, so the screen closes after the message.
                mActivity.finish();
            }
        });
    }

    /** Takes the chosen identity at the server, then in the stored login, and closes. */
    public void save() {
        // With nothing checked, the group returns -1 and findViewById finds no view, so save
        // quietly does nothing.
        RadioButton checked = mDataBinding.types.findViewById(mDataBinding.types.getCheckedRadioButtonId());
        if (checked == null) {
            return;
        }
        final ListByUserType type = (ListByUserType) checked.getTag();
        final QMUITipDialog dialog = new QMUITipDialog.Builder(mActivity).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        dialog.show();
        EntityRequest<Boolean> request = new EntityRequest<>(Const.URL_USER_UPDATE, Boolean.class);
        request.add("userType", type.getKey());
        request.add("mid", mMid);
        execute(request, new ResponseListener<Boolean>() {
            @Override
            public void onSucceed(int what, Result<Boolean> response) {
                super.onSucceed(what, response);
                dialog.dismiss();
                // A new UserType is built from the chosen row's key and name, replacing the stored
                // one rather than editing it.
                UserType userType = new UserType();
                userType.setKey(type.getKey());
                userType.setName(type.getName());
                APPDataPersistent.getInstance().getLoginInfoBean().setUserType(userType);
                APPDataPersistent.getInstance().saveLoginUserBean();
                new Toastor(mActivity).showToast("修改成功.");
                // RESULT_OK tells the opening screen that the identity changed.
                mActivity.setResult(Activity.RESULT_OK);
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
