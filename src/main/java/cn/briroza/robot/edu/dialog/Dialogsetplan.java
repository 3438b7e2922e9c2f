/*
 * A yes/no dialog on the dialog_setplan layout that shows two tip texts. On yes it opens the phone
 * dialer with EduData.phone filled in; no just closes it. It does not relabel the buttons, so the
 * layout's own labels show.
 */
package cn.briroza.robot.edu.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.util.EduData;

public class Dialogsetplan extends BaseDialog {


    private backString backString;
    private RelativeLayout no;
    private RelativeLayout yes;
    private Activity mActivity;
    private String nickname;
    private EditText et_mn_input;
    private String tip1;
    private String tip2;
    TextView tvtip1;
    TextView tvtip2;


    /**
     * This constructor leaves both tips null, so the two text views show empty text.
     */
    public Dialogsetplan(Activity context) {
        super(context);
        mActivity = context;


    }
    public Dialogsetplan(Activity context,String tip1,String tip2) {
        super(context);
        mActivity = context;
        this.tip1=tip1;
        this.tip2=tip2;

    }

    @Override
    public void initUI() {
        findID();
    }

    private void findID() {
        tvtip1 = findViewById(R.id.text1);
        tvtip2 = findViewById(R.id.text2);
        tvtip1.setText(tip1);
        tvtip2.setText(tip2);
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);


        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The number is read from EduData.phone when the button is clicked, not when the
                // dialog is built. ACTION_DIAL fills in the number without placing a call.
                Intent phoneintent = new Intent("android.intent.action.DIAL",
                        Uri.parse("tel:" +EduData.phone));
                phoneintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(phoneintent);
                dismiss();
            }
        });    no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_setplan;
    }

    @Override
    public void regUIEvent() {
    }

    public interface backString {
        void backResult(String result);
    }


}
