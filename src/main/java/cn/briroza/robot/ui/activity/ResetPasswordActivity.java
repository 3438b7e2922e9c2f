/*
 * Resets a password with the same activity_register layout, binding and RegisterLogic that the
 * plain register screen uses, under the R.string.reset title. The code button checks that the
 * phone is non-empty and legal before asking RegisterLogic to send a code. The country-code field
 * opens CountryActivity and puts the returned number in phonecode. The login button needs a
 * password of at least 6 characters and a non-empty code. It then calls RegisterLogic.Resetaccount
 * instead of comfirm.
 */
package cn.briroza.robot.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.ActivityRegisterBinding;
import cn.briroza.robot.logic.RegisterLogic;
import cn.briroza.robot.utils.PhoneFormatCheckUtils;
import cn.briroza.xframework.core.common.assist.Toastor;

/**
 * 重置密码
 */
public class ResetPasswordActivity extends BasicActivity<ActivityRegisterBinding> {

    /**
     * Shared with the register screen's logic class; this screen reaches it only through sendcode
     * and Resetaccount.
     */
    RegisterLogic mLogic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    @NonNull
    protected void createViewBinding() {
        // Gets the binding, which must already be set up when this runs.
        mLogic = new RegisterLogic(this, mViewDataBinding);
        // Without this, bound clicks on the layout would not reach onClick.
        mViewDataBinding.setClickListener(this);
        mViewDataBinding.toolbarLayout.titleBar.setTitle(getString(R.string.reset));
        mViewDataBinding.toolbarLayout.titleBar.setLeftImageResource(R.drawable.ic_back);
        mViewDataBinding.toolbarLayout.titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.get_verify_code:
                mViewDataBinding.mobile.getText().toString();
                // A number is checked for emptiness first and for format second; sendcode only
                // sees one that passes both.
                String phoneNumber = mViewDataBinding.mobile.getText().toString();
                if (!TextUtils.isEmpty(mViewDataBinding.mobile.getText().toString())) {
                    if (!PhoneFormatCheckUtils.isPhoneLegal(phoneNumber)) {
                        new Toastor(this).showToast(getString(R.string.inputcorrectphone));
                    } else {
                        mLogic.sendcode(phoneNumber);
                        // The restyle happens right after the send call, not after the server
                        // replies.
                        mViewDataBinding.getVerifyCode.setTextColor(getResources().getColor(R.color.newcolorPrimary));//设置按钮文字颜色
                        mViewDataBinding.getVerifyCode.setBackground(getDrawable(R.drawable.baisebanyuan));//设置按钮背景
                    }
                } else {
                    new Toastor(ResetPasswordActivity.this).showSingletonToast(getString(R.string.phoneisnull));
                }
                break;
            case R.id.phonecode:
                Intent intent = new Intent();
                /* 指定intent要启动的类 */
                intent.setClass(this, CountryActivity.class);
                /* 启动一个新的Activity */
                startActivityForResult(intent, 1002); // 请求码为1002
                break;
            case R.id.login:
                // The reset is refused for a password shorter than 6 characters or for an empty
                // code; for example a 5-character password shows the password6 message.
                if (mViewDataBinding.password.getText().length() < 6) {
                    new Toastor(this).showToast(getString(R.string.password6));
                    break;
                } else if (mViewDataBinding.verifyCodeEt.getText().toString().equals("")) {
                    new Toastor(this).showToast(getString(R.string.textcode));
                    break;
                }
                // Runs only after both checks pass; the break statements above skip it otherwise.
                mLogic.Resetaccount();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 1002:
                if (resultCode == Activity.RESULT_OK) {
                    // On RESULT_OK the returned intent is expected to hold extras; only the
                    // country number is put in the phonecode field.
                    Bundle b = data.getExtras(); // 获得来自第二个Activity的Bundle数据
                    String countryName = b.getString("countryName");
                    String countryNumber = b.getString("countryNumber");
                    mViewDataBinding.phonecode.setText(countryNumber);

                }
                break;
        }
        // The base class also receives every result, including ones not handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }


}
