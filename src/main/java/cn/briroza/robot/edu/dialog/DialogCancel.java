/*
 * Confirmation dialog for cancelling a booked lesson: it shows the teacher name, course name and
 * formatted start time of a Subscriptions entry, and on confirm reports that entry's subscribe id
 * to the registered listener before closing. The base dialog calls initUI, which wires up the
 * views from the layout named by getContentView. The listener must be registered through
 * setRvItemOnclickListener before the user taps confirm, because the confirm handler calls it
 * directly.
 */
package cn.briroza.robot.edu.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.bean.MyClassBean;
import cn.briroza.robot.edu.bean.StudentSchedueBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DialogCancel extends BaseDialog {


    private TextView teachname;
    private TextView classname;
    private TextView time;
    private RelativeLayout yes;
    private RelativeLayout no;
    private EditText et_mn_input;
    StudentSchedueBean.Subscriptions schedules;
    ItemOnclickListener itemOnclickListener;
    MyClassBean bean;
    List<String> tags;
    private backString backString;
    private String nickname;
    private Activity mActivity;
    private int selectposition = -1;

    public DialogCancel(Activity context, StudentSchedueBean.Subscriptions schedules) {
        super(context);
        this.mActivity = context;
        this.schedules = schedules;
    }

    @Override
    public void initUI() {
        findID();
    }

    private void findID() {
        LayoutInflater mInflater = LayoutInflater.from(mActivity);
        tags = new ArrayList<>();
        teachname = (TextView) findViewById(R.id.teachername);
        teachname.setText(schedules.getTeacherName());

        classname = (TextView) findViewById(R.id.classname);
        classname.setText(schedules.getCourseName());
        // The start time is shown as four-digit year, two-digit month and day separated by dots,
        // then 24-hour hour and minute.
        SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy.MM.dd HH:mm");
        time = (TextView) findViewById(R.id.time);
        time.setText(sdf.format(schedules.getStartTime()));


        yes = (RelativeLayout) findViewById(R.id.yes);
        no = (RelativeLayout) findViewById(R.id.no);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value reported is the subscribe id of the entry passed to the constructor.
                itemOnclickListener.itemOnclick(schedules.getSubscribeId());

                dismiss();
            }
        });
        // Declining only closes the dialog; the listener is not told.
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_cancel;
    }

    @Override
    public void regUIEvent() {

    }

    public void setRvItemOnclickListener(ItemOnclickListener i) {
        itemOnclickListener = i;
    }

    public interface backString {

        void backResult(String result);

    }

    /**
     * Callback that receives the subscribe id of the lesson the user confirmed.
     */
    public interface ItemOnclickListener {
        void itemOnclick(int classid);
    }
}
