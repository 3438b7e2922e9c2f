/*
 * Stand-in for XBanner (com.stx.xhb.xbanner, not served): the banner view of the classes home and
 * the music home. It shows its pages one at a time, the next every few seconds.
 */
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.List;

public class XBanner extends RelativeLayout {

    /** Fills a page's view from its model. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private static final long TURN_MS = 5000;

    private XBannerAdapter mAdapter;
    private OnItemClickListener mListener;
    private int mShown;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 1) {
                show((mShown + 1) % getChildCount());
                postDelayed(this, TURN_MS);
            }
        }
    };

    public XBanner(Context context) {
        super(context);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /** One page of layoutId per model; tips (page captions) are not shown. */
    public void setData(int layoutId, final List<?> models, List<String> tips) {
        removeCallbacks(mTurn);
        removeAllViews();
        for (int i = 0; i < models.size(); i++) {
            final View page = inflate(getContext(), layoutId, null);
            final int position = i;
            if (mAdapter != null) {
                mAdapter.loadBanner(this, models.get(i), page, i);
            }
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(XBanner.this, models.get(position), page, position);
                    }
                }
            });
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        show(0);
        postDelayed(mTurn, TURN_MS);
    }

    private void show(int position) {
        mShown = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
    }
}
