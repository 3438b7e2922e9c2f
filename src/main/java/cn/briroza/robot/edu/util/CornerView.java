package cn.briroza.robot.edu.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 在layout布局上裁切出四个圆角
 */

public class CornerView extends RelativeLayout {
    /**
     * Inset in pixels of each rounded corner; it should stay at most half the smaller side, or the
     * corner curves overlap.
     */
    int angle = 50;
    int width;
    int height;

    public CornerView(@NonNull Context context) {
        this(context, null);
    }

    public CornerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A layout skips its draw pass unless told it draws; the clip is set there.
        setWillNotDraw(false);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Size is cached here because draw builds the clip path from it; before the first layout
        // both are 0.
        width = getWidth();
        height = getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        Path path = new Path();
        //四个圆弧，绘制顺序为右上-右下-左下-左上
        path.moveTo(angle, 0);

        // With width 200 and angle 50 the straight top edge runs from x=50 to x=150.
        path.lineTo(width - angle, 0);
        // The control point sits on the true corner, so the curve bends the corner off and ends
        // angle pixels down the right side.
        path.quadTo(width, 0, width, angle);

        path.lineTo(width, height - angle);
        path.quadTo(width, height, width - angle, height);

        path.lineTo(angle, height);
        path.quadTo(0, height, 0, height - angle);

        path.lineTo(0, angle);
        path.quadTo(0, 0, angle, 0);
        // The clip is set before super.draw so that the background and children are limited to
        // the rounded shape.
        canvas.clipPath(path);
        super.draw(canvas);
    }

}
