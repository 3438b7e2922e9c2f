/*
 * Dialog with two image buttons: back simply closes it, and the other starts NewUserActivity from
 * the stored Activity and then closes. It has no callback; starting that activity is its only
 * outcome.
 */
package cn.briroza.robot.edu.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.ui.NewUserActivity;

public class DialogFirst extends BaseDialog {


    private backString backString;
    private ImageView back;
    private ImageView button;
    private EditText et_mn_input;
    private String nickname;
    Activity mcontext;

    public DialogFirst(Activity context) {
        super(context);
        mcontext= context;

    }

    @Override
    public void initUI() {
        findID();
    }

    private void findID() {
        back = (ImageView) findViewById(R.id.back);
        button = (ImageView) findViewById(R.id.button);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mcontext, NewUserActivity.class);
                // Android requires the new-task flag when an activity is started from a
                // non-Activity context; mcontext is an Activity here, so the flag only affects how
                // the new screen is placed among tasks.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mcontext.startActivity(intent);
                dismiss();
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_first;
    }

    @Override
    public void regUIEvent() {

    }

    public interface backString {

        void backResult(String result);

    }
}
