/*
 * A yes/no dialog on the dialog_order layout: yes starts SelectorClassHourActivity and closes the
 * dialog, and no just closes it. Nothing is passed back to the caller.
 */
package cn.briroza.robot.edu.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.ui.SelectorClassHourActivity;

public class Dialogorder extends BaseDialog {


    private backString backString;
    private RelativeLayout no;
    private RelativeLayout yes;
    private Activity mActivity;
    private String nickname;
    private EditText et_mn_input;


    public Dialogorder(Activity context) {
        super(context);
        mActivity = context;


    }

    @Override
    public void initUI() {
        findID();
    }

    private void findID() {
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);


    yes.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The activity is started from the stored activity before dismiss, with no extras, so
            // it receives no data from this dialog.
            Intent jumpIntent = new Intent(mActivity, SelectorClassHourActivity.class);
            jumpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(jumpIntent);
            dismiss();
        }
    });    no.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Closing is the only effect of the no area.
            dismiss();
        }
    });
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_order;
    }

    @Override
    public void regUIEvent() {
    }

    public interface backString {
        void backResult(String result);
    }


}
