/*
 * Stand-in for FlowLayout's TagAdapter (com.zhy.view.flowlayout, not served): the tags of a
 * TagFlowLayout and the ones selected at first.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Unlike the library's TagAdapter, this stub has no notifyDataChanged: a changed list shows only
 * after setAdapter is called again.
 */
public abstract class TagAdapter<T> {

    private final List<T> mDatas;

    private final Set<Integer> mSelected = new HashSet<>();

    private TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mDatas = datas;
    }

    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void setSelectedList(int... positions) {
        mSelected.clear();
        for (int position : positions) {
            mSelected.add(position);
        }
        if (mLayout != null) {
            mLayout.setSelected(mSelected);
        }
    }

    Set<Integer> getSelected() {
        return mSelected;
    }

    void attach(TagFlowLayout layout) {
        mLayout = layout;
    }
}
