/*
 * Shows each added text as its own TextView that slides at constant speed from just past the right
 * edge to just past the left edge, on a random row. The TextView is removed from the layout when
 * the slide ends. Every text takes the same 8 s, so a longer one moves faster.
 */
package cn.briroza.robot.utils.easybarrage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

public class BarrageView extends RelativeLayout {

    /** How long a barrage takes to cross the view, in ms. */
    private static final int DURATION = 8000;

    private final Random random = new Random();

    public BarrageView(Context context) {
        super(context);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sends the text across the view from right to left on a random row, then takes it away.
     */
    public void addBarrage(Barrage barrage) {
        final TextView textView = new TextView(getContext());
        textView.setText(barrage.getContent());
        textView.setTextColor(Color.WHITE);
        textView.setSingleLine();
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int rowHeight = (int) (textView.getTextSize() * 1.5f);
        // A row is the text size times 1.5. E.g. height 300 and text size 40 give rowHeight 60 and
        // 5 rows, so topMargin is one of 0, 60, ... 240. Before layout the height is 0 and only
        // the top row is used.
        int rows = Math.max(1, getHeight() / Math.max(1, rowHeight));
        params.topMargin = random.nextInt(rows) * rowHeight;
        addView(textView, params);
        // Measured unspecified, so the width is the full text width; that sets how far left the
        // text must travel to leave the view.
        textView.measure(0, 0);
        ObjectAnimator animator = ObjectAnimator.ofFloat(textView, "translationX", getWidth(), -textView.getMeasuredWidth());
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(textView);
            }
        });
        animator.start();
    }
}
