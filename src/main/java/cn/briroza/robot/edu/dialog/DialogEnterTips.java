/*
 * Two-line confirmation dialog: the two strings passed to the constructor are shown in the tips
 * and tiptwo views, confirm calls the registered listener with 0 and closes, and cancel only
 * closes. The listener must be set through setRvItemOnclickListener before the user confirms, as
 * the confirm handler calls it directly.
 */
package cn.briroza.robot.edu.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.bean.MyClassBean;
import cn.briroza.robot.edu.bean.StudentSchedueBean;

import java.util.List;

public class DialogEnterTips extends BaseDialog {


    private TextView tips;
    private TextView tiptwo;
    private RelativeLayout yes;
    private RelativeLayout no;
    private EditText et_mn_input;
    StudentSchedueBean.Subscriptions schedules;
    ItemOnclickListener itemOnclickListener;
    MyClassBean bean;
    List<String> tags;
    private backString backString;
    private String msg;
    private String msg2;
    private Activity mActivity;
    private TextView teachname;
    private int selectposition = -1;
    private TextView classname;

    public DialogEnterTips(Activity context, String s, String s1) {
        super(context);
        this.mActivity = context;
        msg = s;
        msg2 = s1;
    }

    @Override
    public void initUI() {
        findID();
    }

    private void findID() {

        yes = (RelativeLayout) findViewById(R.id.yes);
        no = (RelativeLayout) findViewById(R.id.no);

        tips = (TextView) findViewById(R.id.tips);
        // String concatenation turns any value into text for setText, so a null message is
        // displayed as the word null instead of throwing.
        tips.setText("" + msg);
        tiptwo = (TextView) findViewById(R.id.tiptwo);
        tiptwo.setText("" + msg2);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always passes 0, so the only thing the listener learns is that the user
                // confirmed.
                itemOnclickListener.itemOnclick(0);

                dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setRvItemOnclickListener(ItemOnclickListener i) {
        itemOnclickListener = i;
    }

    public interface backString {

        void backResult(String result);

    }

    /**
     * Callback run when the user confirms.
     */
    public interface ItemOnclickListener {
        void itemOnclick(int classid);
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_entertips;
    }

    @Override
    public void regUIEvent() {

    }

}
