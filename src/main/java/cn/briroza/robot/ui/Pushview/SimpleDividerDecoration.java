/*
 * Reserves a gap under every item and paints it as a solid rectangle. Both use the same height, so
 * the line fills exactly the space kept.
 */
package cn.briroza.robot.ui.Pushview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.briroza.robot.R;

/**
 * A thin line in the divider colour under each item of a RecyclerView.
 */
public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {

    private final int dividerHeight;
    private final Paint dividerPaint;

    public SimpleDividerDecoration(Context context) {
        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(R.color.divider));
        // About one dp in pixels, truncated and never below 1: density 2.75 gives 2 px, and 0.75
        // gives 1.
        dividerHeight = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            // Spans the child's width, from its bottom edge down into the gap set in
            // getItemOffsets.
            c.drawRect(view.getLeft(), view.getBottom(), view.getRight(), view.getBottom() + dividerHeight, dividerPaint);
        }
    }
}
