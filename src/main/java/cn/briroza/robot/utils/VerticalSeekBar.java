/*
 * Turns SeekBar upright by swapping width and height when measuring and laying out, and by
 * rotating the canvas when drawing, so the base class still places a horizontal track along the
 * view's height. Touches are handled here, not by SeekBar: track maps the finger's height to
 * progress, moves the thumb and calls this class's own listener.
 */
package cn.briroza.robot.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar standing upright: the bottom is 0, the top is the maximum. It is drawn and measured
 * turned by 90 degrees and follows the finger's height.
 */
public class VerticalSeekBar extends SeekBar {

    /** Told of the changes the finger makes. */
    public interface OnSeekBarChangeListener {
        void onProgressChanged(VerticalSeekBar verticalSlider, int progress, boolean fromUser);

        void onStartTrackingTouch(VerticalSeekBar verticalSlider);

        void onStopTrackingTouch(VerticalSeekBar verticalSlider);
    }

    /**
     * Set only through the overload below, which takes this interface, so SeekBar's own listener
     * is left as it was.
     */
    private OnSeekBarChangeListener mListener;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // Measured with the specs swapped, then swapped back, so the view is as tall as the bar is
        // long.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        // After the -90 degree turn, this shift puts the drawing's x = 0 at the view's bottom and
        // x = height at its top.
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    /** Lays the bar out again after the progress was set from code, so the thumb moves there. */
    public void onsizeChanged() {
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this);
                }
                track(event);
                break;
            case MotionEvent.ACTION_MOVE:
                track(event);
                break;
            case MotionEvent.ACTION_UP:
                // Falls through so that a lift ends the same way as a cancel, with one
                // onStopTrackingTouch.
                track(event);
                // fall through
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** The progress at the finger's height: the bar's bottom is 0, its top the maximum. */
    private void track(MotionEvent event) {
        int available = getHeight() - getPaddingTop() - getPaddingBottom();
        if (available <= 0) {
            return;
        }
        // E.g. height 200 with paddings of 10 gives available 180. A finger at y 55 is 45 below
        // the top, so fromBottom is 135, and with max 100 the progress is 75. A finger past either
        // end clamps to max or 0.
        float fromBottom = available - Math.max(0, Math.min(available, event.getY() - getPaddingTop()));
        int progress = Math.round(getMax() * fromBottom / available);
        if (progress != getProgress()) {
            setProgress(progress);
            onsizeChanged();
            if (mListener != null) {
                mListener.onProgressChanged(this, progress, true);
            }
        }
    }
}
