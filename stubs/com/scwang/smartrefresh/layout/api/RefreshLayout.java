/*
 * Stand-in for SmartRefreshLayout 1.0's RefreshLayout (not served): what a refreshable layout
 * offers its screen.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Only the calls this app uses; SmartRefreshLayout's RefreshLayout has many more, such as
 * setRefreshHeader.
 */
public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enable);

    RefreshLayout setEnableLoadmore(boolean enable);

    RefreshLayout setEnableAutoLoadmore(boolean enable);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadmore();

    RefreshLayout finishLoadmore(int delayed);

    /** Starts a refresh as if pulled; false when refreshing is off or one is running. */
    boolean autoRefresh();
}
