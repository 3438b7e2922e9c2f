/*
 * Stand-in for SmartRefreshLayout 1.0's OnLoadmoreListener (not served): a pull up at the end, or
 * with auto load-more, scrolling to the end.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
