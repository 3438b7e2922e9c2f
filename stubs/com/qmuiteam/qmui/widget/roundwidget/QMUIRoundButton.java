/*
 * Stand-in for QMUI's QMUIRoundButton (com.qmuiteam.qmui.widget.roundwidget; the served QMUI is
 * for androidx only): a button.
 */
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A plain Button here, without QMUI's rounded border and fill.
 */
public class QMUIRoundButton extends Button {

    public QMUIRoundButton(Context context) {
        super(context);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
