/*
 * Runs a two-step phone binding screen: the phone section takes number, country code, password and
 * verification code, and after local checks it is swapped for the info section with a slide-in.
 * Sending the code and the final confirm go to the logic object built in createViewBinding, which
 * shares this activity's binding. The country code comes from CountryActivity under request code
 * 1002 and is written back in onActivityResult. Leaving the screen clears the persisted login and
 * opens LoginActivity.
 */
package cn.briroza.robot.ui.activity;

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
import cn.briroza.robot.logic.BindPhoneandinfoLogic;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.xframework.core.common.assist.Toastor;

public class BindPhoneandinfoActivity extends BasicActivity<ActivityRegisteronlyBinding> {
    BindPhoneandinfoLogic mLogic;

    @Override
    @NonNull
    protected void createViewBinding() {
        // mLogic is created here, before the click listener is attached, because onClick uses it
        // for the get-code and finish buttons.
        mLogic = new BindPhoneandinfoLogic(this, mViewDataBinding);
        // Hands this activity to the binding as its click listener, so the layout can route button
        // clicks to onClick below.
        mViewDataBinding.setClickListener(BindPhoneandinfoActivity.this);
        mViewDataBinding.toolbarLayout.titleBar.setTitle(getString(R.string.bindphone));
        mViewDataBinding.toolbarLayout.titleBar.setLeftImageResource(R.drawable.ic_back);
        // The toolbar arrow goes through onBackPressedSupport, so it gets the same
        // logout-and-return-to-login handling as the system back key.
        mViewDataBinding.toolbarLayout.titleBar.setLeftClickListener(new
                View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressedSupport();
                    }
                });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.get_verify_code:
                String phone = mViewDataBinding.mobile.getText().toString();
                // An empty number only shows a toast: no code is requested and the button keeps
                // its old look.
                if (!TextUtils.isEmpty(phone)) {
                    mLogic.sendcode(phone);
                    // The button is restyled only after a code request has been sent.
                    mViewDataBinding.getVerifyCode.setTextColor(getResources().getColor(R.color.newcolorPrimary));
                    mViewDataBinding.getVerifyCode.setBackground(getDrawable(R.drawable.baisebanyuan));
                } else {
                    new Toastor(this).showSingletonToast(getString(R.string.phoneisnull));
                }
                break;
            case R.id.buttonfinish:
                mLogic.comfirm();
                break;
            case R.id.login:
                // A password shorter than six characters, such as "abc12" (length 5), stops here
                // and the screen stays on the phone step.
                if (mViewDataBinding.password.getText().length() < 6) {
                    new Toastor(this).showToast(getString(R.string.password6));
                    return;
                }
                // Only checks that a code was entered; its value is not checked here.
                if (mViewDataBinding.verifyCodeEt.getText().toString().equals("")) {
                    new Toastor(this).showToast(getString(R.string.textcode));
                    return;
                }
                // The info section is made visible before setAnimation runs, so setAnimation takes
                // its slide-in branch.
                mViewDataBinding.infolayout.setVisibility(View.VISIBLE);
                setAnimation(mViewDataBinding.infolayout);
                mViewDataBinding.phonelayout.setVisibility(View.GONE);
                break;
            case R.id.phonecode:
                Intent intentcode = new Intent();
                intentcode.setClass(BindPhoneandinfoActivity.this, CountryActivity.class);
                // 1002 must match the request code checked in onActivityResult.
                startActivityForResult(intentcode, 1002);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        LogUtil.debug("BindPhoneActivity返回");
        // The stored login is cleared before LoginActivity starts, so the user returns to it
        // signed out.
        APPDataPersistent.getInstance().logout();
        Intent intent = new Intent(BindPhoneandinfoActivity.this,
                LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        super.onBackPressedSupport();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent
            data) {
        // Only a successful result from the country picker is used, and only countryNumber is
        // shown.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            Bundle b = data.getExtras();
            String countryName = b.getString("countryName");
            String countryNumber = b.getString("countryNumber");
            mViewDataBinding.phonecode.setText(countryNumber);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Picks the slide from the view's current visibility: a visible view moves from one of its own
     * widths to the right (X factor 1.0) to its place (0.0), and any other view moves from its
     * place out one width to the right. Y never changes, and both slides take 400 ms.
     */
    protected void setAnimation(View view) {
        TranslateAnimation animation;
        // Set the attribute of the animation
        if (view.getVisibility() == View.VISIBLE) {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        } else {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        }
        animation.setDuration(400);// animation time
        view.setAnimation(animation);
    }

    @Override
    protected int getLayoutId() {
        return (R.layout.activity_registeronly);
    }
}
