/*
 * Stand-in for QMUI's QMUIDialog (not served for the support library): a dialog with a title,
 * an input field and action buttons, built on the support AlertDialog.
 */
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class QMUIDialog extends AppCompatDialog {

    public QMUIDialog(Context context) {
        super(context);
    }

    public static class EditTextDialogBuilder {
        private final Context mContext;
        private final EditText mEditText;
        private final List<CharSequence> mActionTexts = new ArrayList<>();
        private final List<QMUIDialogAction.ActionListener> mActionListeners = new ArrayList<>();
        private String mTitle;

        public EditTextDialogBuilder(Context context) {
            mContext = context;
            mEditText = new EditText(context);
        }

        public EditTextDialogBuilder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public EditTextDialogBuilder setPlaceholder(String placeholder) {
            mEditText.setHint(placeholder);
            return this;
        }

        public EditTextDialogBuilder setInputType(int inputType) {
            mEditText.setInputType(inputType);
            return this;
        }

        public EditTextDialogBuilder addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
            mActionTexts.add(text);
            mActionListeners.add(listener);
            return this;
        }

        public EditText getEditText() {
            return mEditText;
        }

        /**
         * Lays out the title, the field and one plain Button per action in a vertical list,
         * without the styled title and button bar of QMUI's dialog; a tap passes the dialog and
         * the action's index to its listener.
         */
        public QMUIDialog show() {
            final QMUIDialog dialog = new QMUIDialog(mContext);
            android.widget.LinearLayout content = new android.widget.LinearLayout(mContext);
            content.setOrientation(android.widget.LinearLayout.VERTICAL);
            if (mTitle != null) {
                android.widget.TextView title = new android.widget.TextView(mContext);
                title.setText(mTitle);
                content.addView(title);
            }
            content.addView(mEditText);
            for (int i = 0; i < mActionTexts.size(); i++) {
                final int index = i;
                android.widget.Button button = new android.widget.Button(mContext);
                button.setText(mActionTexts.get(i));
                button.setOnClickListener(v -> mActionListeners.get(index).onClick(dialog, index));
                content.addView(button);
            }
            dialog.setContentView(content);
            dialog.show();
            return dialog;
        }
    }
}
