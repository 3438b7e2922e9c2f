/*
 * Registers a new account in two steps on one screen. First phonelayout collects the phone, code
 * and password. Then infolayout, reached through the login button, collects the remaining details.
 * The login button only checks the password length and that a code was typed before sliding in the
 * second step. RegisteronlyLogic.comfirm runs from buttonfinish alone. The title-bar back button
 * returns from the second step to the first, and closes the activity only from the first. The
 * country picker and code request work as on the plain register screen.
 */
package cn.briroza.robot.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.ActivityRegisteronlyBinding;
import cn.briroza.robot.logic.RegisteronlyLogic;
import cn.briroza.robot.utils.PhoneFormatCheckUtils;
import cn.briroza.xframework.core.common.assist.Toastor;

/**
 * 注册
 */
public class RegisteronlyActivity extends BasicActivity<ActivityRegisteronlyBinding> {

    /**
     * Built in createViewBinding with the binding; buttonfinish later calls comfirm on it.
     */
    RegisteronlyLogic mLogic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registeronly;
    }

    @Override
    @NonNull
    protected void createViewBinding() {
        mLogic = new RegisteronlyLogic(this, mViewDataBinding);
        mViewDataBinding.setClickListener(this);
        mViewDataBinding.toolbarLayout.titleBar.setTitle(getString(R.string.register));
        mViewDataBinding.toolbarLayout.titleBar.setLeftImageResource(R.drawable.ic_back);
        mViewDataBinding.toolbarLayout.titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Which step is shown is judged by infolayout's visibility, since exactly one of
                // the two layouts is made visible at a time.
                if (mViewDataBinding.infolayout.getVisibility() == View.VISIBLE) {
                    mViewDataBinding.phonelayout.setVisibility(View.VISIBLE);
                    // Made visible before the call so setAnimation picks the slide-in branch;
                    // infolayout is then hidden at once, with no exit animation.
                    setAnimation(mViewDataBinding.phonelayout);
                    mViewDataBinding.infolayout.setVisibility(View.GONE);
                } else {
                    finish();
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.get_verify_code:
                mViewDataBinding.mobile.getText().toString();
                // Empty input gets its own message; non-empty input must pass
                // PhoneFormatCheckUtils before a code is sent.
                String phoneNumber = mViewDataBinding.mobile.getText().toString();
                if (!TextUtils.isEmpty(mViewDataBinding.mobile.getText().toString())) {
                    if (!PhoneFormatCheckUtils.isPhoneLegal(phoneNumber)) {
                        new Toastor(this).showToast(getString(R.string.inputcorrectphone));
                    } else {
                        mLogic.sendcode(phoneNumber);
                        // The button is restyled as soon as sendcode is called, whatever its
                        // result.
                        mViewDataBinding.getVerifyCode.setTextColor(getResources().getColor(R.color.newcolorPrimary));//设置按钮文字颜色
                        mViewDataBinding.getVerifyCode.setBackground(getDrawable(R.drawable.baisebanyuan));//设置按钮背景
                    }
                } else {
                    new Toastor(RegisteronlyActivity.this).showSingletonToast(getString(R.string.phoneisnull));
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
                // Fewer than 6 password characters, or an empty code field, stops here and stays
                // on the first step.
                if (mViewDataBinding.password.getText().length() < 6) {
                    new Toastor(this).showToast(getString(R.string.password6));
                    break;
                } else if (mViewDataBinding.verifyCodeEt.getText().toString().equals("")) {
                    new Toastor(this).showToast(getString(R.string.textcode));
                    break;
                }
                // Nothing is submitted yet. The second step is shown first so that setAnimation
                // sees it as visible and slides it in, and then the first step is hidden.
                mViewDataBinding.infolayout.setVisibility(View.VISIBLE);

                setAnimation(mViewDataBinding.infolayout);
                mViewDataBinding.phonelayout.setVisibility(View.GONE);
                break;
            case R.id.buttonfinish:
                // The only place in this activity that submits the registration.
                mLogic.comfirm();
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
                    // Expects the picker to return extras on RESULT_OK; only countryNumber is
                    // written into phonecode.
                    Bundle b = data.getExtras(); // 获得来自第二个Activity的Bundle数据
                    String countryName = b.getString("countryName");
                    String countryNumber = b.getString("countryNumber");
                    mViewDataBinding.phonecode.setText(countryNumber);

                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The direction comes from the view's current visibility. A visible view slides from one width
     * to the right (fromX 1.0 of its own width) to its place (0.0), over 400 ms. Any other view
     * slides from 0.0 out to 1.0. Both callers make the view visible first, so they get the
     * slide-in.
     */
    protected void setAnimation(View view) {
        TranslateAnimation animation;
        //沿x轴方向按自身宽度平移
        if (view.getVisibility() == View.VISIBLE) {
            animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
        } else {
            animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
        }
        //设置动画时长
        animation.setDuration(400);
        //给视图添加动画效果
        view.setAnimation(animation);

    }
}
