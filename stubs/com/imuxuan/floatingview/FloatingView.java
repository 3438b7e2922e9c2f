/*
 * Stand-in for FloatingView (com.imuxuan.floatingview, not served): one floating icon over the
 * screen it is attached to, at the lower right, which reports taps to its listener.
 */
package com.imuxuan.floatingview;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Keeps one icon for the whole app. It is placed only once add() has been called and a screen
 * attached, in either order, at the lower right with fixed pixel margins.
 */
public class FloatingView {

    private static final FloatingView INSTANCE = new FloatingView();

    private FrameLayout mContainer;
    private FloatingMagnetView mView;
    private MagnetViewListener mListener;
    private int mLayoutId;
    private int mIcon;
    private boolean mAdded;

    public static FloatingView get() {
        return INSTANCE;
    }

    /** Shows the icon over activity's content from now on (it moves there if shown elsewhere). */
    public FloatingView attach(Activity activity) {
        FrameLayout container = activity.findViewById(android.R.id.content);
        if (container != mContainer) {
            detachView();
            mContainer = container;
            show();
        }
        return this;
    }

    public FloatingView customView(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    public FloatingView icon(int resId) {
        mIcon = resId;
        if (mView != null) {
            mView.setIcon(resId);
        }
        return this;
    }

    public FloatingView listener(MagnetViewListener listener) {
        mListener = listener;
        return this;
    }

    public FloatingView add() {
        mAdded = true;
        show();
        return this;
    }

    public FloatingView remove() {
        mAdded = false;
        FloatingMagnetView view = mView;
        detachView();
        if (view != null && mListener != null) {
            mListener.onRemove(view);
        }
        return this;
    }

    private void show() {
        if (!mAdded || mContainer == null || mView != null) {
            return;
        }
        mView = new FloatingMagnetView(mContainer.getContext(), mLayoutId);
        mView.setIcon(mIcon);
        mView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(mView);
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        params.setMargins(0, 0, 24, 240);
        mContainer.addView(mView, params);
    }

    private void detachView() {
        if (mView != null && mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        mView = null;
    }
}
