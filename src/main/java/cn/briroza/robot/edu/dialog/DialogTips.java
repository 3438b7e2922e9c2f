/*
 * Shows a message in a one-button dialog that closes when the yes area is tapped. The text is
 * given to the constructor and written into the tips view when initUI binds the views; regUIEvent
 * adds nothing.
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

public class DialogTips extends BaseDialog {

    StudentSchedueBean.Subscriptions schedules;
    MyClassBean bean;

    ItemOnclickListener itemOnclickListener;
    private backString backString;
    private RelativeLayout no;
    private RelativeLayout yes;
    private TextView tips;
    private TextView classname;
    private TextView teachname;
    List<String> tags;
    private int selectposition = -1;
    private Activity mActivity;
    private String msg;
    private EditText et_mn_input;

    /**
     * Keeps the activity and the message. Views are not touched until initUI runs.
     */
    public DialogTips(Activity context, String msg) {
        super(context);
        mActivity = context;
        this.msg = msg;
    }

    @Override
    public void initUI() {
        findID();
    }

    private void findID() {
        yes = (RelativeLayout) findViewById(R.id.yes);
        tips = (TextView) findViewById(R.id.tips);
        // Appending "" turns a null msg into the text "null" instead of passing null to setText.
        tips.setText(msg + "");
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void regUIEvent() {
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_tips;
    }

    public interface backString {
        void backResult(String result);
    }


    public interface ItemOnclickListener {
        void itemOnclick(int postion);
    }

    public void setRvItemOnclickListener(ItemOnclickListener onItemClickListener) {
        this.itemOnclickListener = onItemClickListener;
    }
}
