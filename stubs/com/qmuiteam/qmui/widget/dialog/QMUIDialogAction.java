/*
 * Stand-in for QMUI's QMUIDialogAction (not served for the support library): an action button
 * of a QMUIDialog.
 */
package com.qmuiteam.qmui.widget.dialog;

/**
 * Only the listener type here; QMUI's class also builds the action button itself.
 */
public class QMUIDialogAction {

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
