/*
 * Stand-in for FloatingView's FloatingMagnetView (not served): the floating icon, made from the
 * custom layout; its first ImageView shows the icon.
 */
package com.imuxuan.floatingview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Unlike the library's view, which follows a drag and then slides to the nearest side edge, this
 * stub stays where it is placed.
 */
public class FloatingMagnetView extends FrameLayout {

    public FloatingMagnetView(Context context, int layoutId) {
        super(context);
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this);
        } else {
            addView(new ImageView(context));
        }
    }

    void setIcon(int resId) {
        ImageView icon = findImage(this);
        if (icon != null && resId != 0) {
            icon.setImageResource(resId);
        }
    }

    private static ImageView findImage(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImage(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
