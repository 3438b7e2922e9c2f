/*
 * Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh.layout, not served for support
 * library 28): a layout that holds the refreshable content. Pulling down where the content is at
 * its top refreshes; pulling up where it is at its end loads more.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mBusy;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finish(delayed);
    }

    @Override
    public RefreshLayout finishLoadmore(int delayed) {
        return finish(delayed);
    }

    private RefreshLayout finish(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mBusy = false;
            }
        }, delayed);
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return pull(event.getY() - mDownY) != 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !mBusy) {
            int pull = pull(event.getY() - mDownY);
            mBusy = pull != 0;
            if (pull > 0) {
                mRefreshListener.onRefresh(this);
            } else if (pull < 0) {
                mLoadmoreListener.onLoadmore(this);
            }
        }
        return true;
    }

    /** 1 for a pull down that refreshes, -1 for a pull up that loads more, else 0. */
    private int pull(float dy) {
        View content = getChildAt(0);
        if (content == null || Math.abs(dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            return 0;
        }
        if (dy > 0 && mEnableRefresh && mRefreshListener != null && !content.canScrollVertically(-1)) {
            return 1;
        }
        return dy < 0 && mEnableLoadmore && mLoadmoreListener != null && !content.canScrollVertically(1) ? -1 : 0;
    }
}
