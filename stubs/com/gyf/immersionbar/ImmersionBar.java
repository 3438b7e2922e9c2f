/*
 * Stand-in for ImmersionBar (com.gyf.immersionbar for the support library is not served; the
 * served com.geyifeng build takes only androidx and platform fragments): colours the system bars
 * of a screen or of a support fragment's screen.
 */
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Unlike the library, which offers many more bar options, this stub applies only a transparent
 * status bar, one navigation bar colour and fitsSystemWindows on the content's first child, all at
 * once in init.
 */
public class ImmersionBar {

    private final Activity mActivity;
    private boolean mFitsSystemWindows;
    private boolean mTransparentStatusBar;
    private int mNavigationBarColor = -1;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        mTransparentStatusBar = true;
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        mNavigationBarColor = ContextCompat.getColor(mActivity, colorRes);
        return this;
    }

    public void init() {
        Window window = mActivity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (mTransparentStatusBar) {
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (mNavigationBarColor != -1) {
            window.setNavigationBarColor(mNavigationBarColor);
        }
        ViewGroup content = (ViewGroup) window.getDecorView().findViewById(android.R.id.content);
        if (content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(mFitsSystemWindows);
        }
    }

    /** Pads the title views by the status bar's height, so they sit below it, and grows them by it. */
    public static void setTitleBar(Fragment fragment, View... views) {
        int id = fragment.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? fragment.getResources().getDimensionPixelSize(id) : 0;
        for (View view : views) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null && params.height > 0) {
                params.height += height;
                view.setLayoutParams(params);
            }
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }
}
