/*
 * Binds a phone number to the account, reusing the register layout and leaving code sending and
 * confirmation to BindPhoneLogic, which works on this activity and its binding. The login button
 * needs a password of at least 6 characters and a non-empty code before it calls comfirm. The
 * country-code row opens CountryActivity with request 1002, and the "countryNumber" it returns
 * fills the phone code field. Leaving through back handling logs the user out and returns to
 * LoginActivity.
 */
package cn.briroza.robot.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.ActivityRegisterBinding;
import cn.briroza.robot.logic.BindPhoneLogic;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.xframework.core.common.assist.Toastor;

public class BindPhoneActivity extends BasicActivity<ActivityRegisterBinding> {

    BindPhoneLogic mLogic;

    @Override
    @NonNull
    protected void createViewBinding() {
        // Created before any click can arrive, because onClick uses mLogic both to send the code
        // and to confirm.
        mLogic = new BindPhoneLogic(this, mViewDataBinding);

        mViewDataBinding.setClickListener(this);
        mViewDataBinding.toolbarLayout.titleBar.setTitle(getString(R.string.bindphone));
        mViewDataBinding.toolbarLayout.titleBar.setLeftImageResource(R.drawable.ic_back);
        mViewDataBinding.toolbarLayout.titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {

            case R.id.get_verify_code:
                String phone = mViewDataBinding.mobile.getText().toString();
                String phone1 = mViewDataBinding.mobile.getText().toString();
                // An empty phone field shows a toast and sends nothing; any non-empty text is
                // passed on as typed.
                if (!TextUtils.isEmpty(phone)) {
                        mLogic.sendcode(phone);
                    // The button is recoloured as soon as the request is started, not when it
                    // succeeds.
                    mViewDataBinding.getVerifyCode.setTextColor(getResources().getColor(R.color.newcolorPrimary));
                        mViewDataBinding.getVerifyCode.setBackground(getDrawable(R.drawable.baisebanyuan));
                      } else {
                    new Toastor(this).showSingletonToast(getString(R.string.phoneisnull));
                }
                break;

            case R.id.login:
                // A 5-character password is rejected and a 6-character one passes. The password is
                // checked first, so when both fields are bad only the password toast appears.
                if (mViewDataBinding.password.getText().length() < 6) {
                    new Toastor(BindPhoneActivity.this).showToast(getString(R.string.password6));
                } else if (mViewDataBinding.verifyCodeEt.getText().toString().equals("")) {
                    new Toastor(BindPhoneActivity.this).showToast(getString(R.string.textcode));

                } else {
                    mLogic.comfirm();
                }

                break;
            case R.id.phonecode:
                Intent intent = new Intent();
                intent.setClass(BindPhoneActivity.this, CountryActivity.class);
                startActivityForResult(intent, 1002);
                break;
        }
    }


    @Override
    public void onBackPressedSupport() {
        LogUtil.debug("BindPhoneActivity返回");
        APPDataPersistent.getInstance().logout();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        super.onBackPressedSupport();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the country picker (code 1002) is read; the country name
        // is fetched, but only the number is shown.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String str = bundle.getString("countryName");
            String number = bundle.getString("countryNumber");
            mViewDataBinding.phonecode.setText(number);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
