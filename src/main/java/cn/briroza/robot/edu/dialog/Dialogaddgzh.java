/*
 * A two-button dialog on the dialog_setplan layout, with its button labels replaced in code. The
 * yes area copies a fixed text to the clipboard. The no area opens the phone dialer with
 * EduData.phone filled in. Both actions close the dialog afterwards, and the two tip texts come
 * from the three-argument constructor.
 */
package cn.briroza.robot.edu.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.util.EduData;

public class Dialogaddgzh extends BaseDialog {


    private backString backString;
    private RelativeLayout no;
    private RelativeLayout yes;
    TextView tvyes;
    TextView tvno;
    private Activity mActivity;
    private String nickname;
    private EditText et_mn_input;
    private String tip1;
    private String tip2;
    TextView tvtip1;
    TextView tvtip2;


    /**
     * With this constructor both tips stay null, and TextView shows null text as empty.
     */
    public Dialogaddgzh(Activity context) {
        super(context);
        mActivity = context;


    }

    public Dialogaddgzh(Activity context, String tip1, String tip2) {
        super(context);
        mActivity = context;
        this.tip1 = tip1;
        this.tip2 = tip2;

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
        tvyes = findViewById(R.id.tvok);
        tvyes.setText("复制公众号");
        no = findViewById(R.id.no);
        tvno = findViewById(R.id.tvcancel);
        tvno.setText("联系客服");
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard =
                        (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip has no label. Only the plain text goes on the clipboard, replacing what
                // was there before.
                ClipData clip =
                        ClipData.newPlainText(null, "示例公众号");
                clipboard.setPrimaryClip(clip);
                Toast.makeText(mActivity,"已复制 ",Toast.LENGTH_LONG).show();
                dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call. FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
                Intent phoneintent = new Intent("android.intent.action.DIAL",
                        Uri.parse("tel:" + EduData.phone));
                phoneintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(phoneintent);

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
