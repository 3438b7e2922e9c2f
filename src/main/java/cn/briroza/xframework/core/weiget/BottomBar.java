/*
 * Builds a bottom tab bar one item at a time: addItem appends a weighted TextView whose click goes
 * to setCurrentItem, which repaints the old and new items and then tells the listener. The
 * selected position is kept only in mCurrent. No item is selected until setCurrentItem is first
 * called, by code or by a tap.
 */
package cn.briroza.xframework.core.weiget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The tab bar at the bottom of the main screen: one item per tab, an icon over its title; the
 * selected item is drawn in the accent colour and its selection is told to the listener.
 */
public class BottomBar extends LinearLayout {

    private static final int COLOR_SELECTED = 0xFFFF8A3D;
    private static final int COLOR_NORMAL = 0xFF888888;

    private OnTabSelectedListener mListener;

    /**
     * -1 means nothing is selected yet, so the first selection has no previous item to unpaint.
     */
    private int mCurrent = -1;

    public BottomBar(Context context) {
        super(context);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomBar addItem(String title, int iconRes) {
        // The child count before the add is the new item's index, captured for its click handler,
        // so items are numbered 0, 1, 2 in the order they are added.
        final int position = getChildCount();
        TextView item = new TextView(getContext());
        item.setText(title);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        Drawable icon = ContextCompat.getDrawable(getContext(), iconRes);
        // 24 dp in pixels, e.g. 48 at a density of 2.0; bounds are set because
        // setCompoundDrawables, unlike its IntrinsicBounds variant, uses the bounds as given.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        icon.setBounds(0, 0, size, size);
        item.setCompoundDrawables(null, icon, null, null);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentItem(position);
            }
        });
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        paint(item, false);
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    public int getCurrentItemPosition() {
        return mCurrent;
    }

    public void setCurrentItem(int position) {
        // Reselecting the current tab, or a position outside the items, changes nothing and does
        // not call the listener.
        if (position == mCurrent || position < 0 || position >= getChildCount()) {
            return;
        }
        if (mCurrent >= 0) {
            paint((TextView) getChildAt(mCurrent), false);
        }
        mCurrent = position;
        paint((TextView) getChildAt(position), true);
        if (mListener != null) {
            mListener.onTabSelected(position);
        }
    }

    private static void paint(TextView item, boolean selected) {
        item.setSelected(selected);
        item.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        // Index 1 is the top drawable set in addItem; mutate keeps the alpha change on this item's
        // drawable and off others loaded from the same resource.
        item.getCompoundDrawables()[1].mutate().setAlpha(selected ? 255 : 110);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }
}
