/*
 * Single-button notice dialog: its button closes the dialog and then finishes the Activity passed
 * to the constructor, so acknowledging the notice also leaves that screen.
 */
package cn.briroza.robot.edu.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;

public class DialogGetTryClass extends BaseDialog {


    private TextView buttonyueke;
    private RelativeLayout no;
    private EditText et_mn_input;
    private backString backString;
    private String nickname;
    private Activity mActivity;
    public DialogGetTryClass(Activity context) {
        super(context);
        mActivity=context;
    }

    @Override
    public void initUI() {
        findID();
    }

    private void findID() {
        buttonyueke = (TextView) findViewById(R.id.buttonyueke);
        buttonyueke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog before its host activity finishes keeps the dialog window
                // from outliving the activity.
                dismiss();
                mActivity.finish();
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_tryclass;
    }

    @Override
    public void regUIEvent() {

    }

    public interface backString {

        void backResult(String result);

    }
}
