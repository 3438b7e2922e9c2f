/*
 * Dialog for booking a scheduled time slot: it shows the teacher name and the slot's start time,
 * and lists the bean's class hours as tags in a TagFlowLayout. The index of the tapped tag is kept
 * in selectposition. On confirm, the chosen class hour's course id, id and course type go to the
 * registered listener together with the schedule id. initUI, run through the base dialog, builds
 * all views, and setRvItemOnclickListener must be called before confirm is tapped.
 */
package cn.briroza.robot.edu.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.bean.DayScheduleBean;
import cn.briroza.robot.edu.bean.MyClassBean;
import cn.briroza.robot.utils.LogUtil;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DialogDate extends BaseDialog {


    private TextView teachname;
    private TextView time;
    private RelativeLayout yes;
    private RelativeLayout no;
    private EditText et_mn_input;
    DayScheduleBean.Schedules schedules;
    ItemOnclickListener itemOnclickListener;
    MyClassBean bean;
    List<String> tags;
    private backString backString;
    private String nickname;
    private Activity mActivity;
    /**
     * Index into bean.getClasshours(). It starts at 0 to match the first tag being preselected
     * below, so confirming without tapping books the first class hour.
     */
    private int selectposition = 0;
    String teachername;
    TagFlowLayout tab;

    public DialogDate(Activity context, MyClassBean bean, DayScheduleBean.Schedules schedules, String teachername) {
        super(context);
        this.mActivity = context;
        this.bean = bean;
        this.schedules = schedules;
        this.teachername = teachername;
    }

    @Override
    public void initUI() {
        findID();
    }

    private void findID() {
        final LayoutInflater mInflater = LayoutInflater.from(mActivity);
        tags = new ArrayList<>();
        teachname = (TextView) findViewById(R.id.teachername);
        teachname.setText(teachername);
        tab = (TagFlowLayout) findViewById(R.id.tagview);

        // Each tag is a TextView inflated from R.layout.tv that shows one class hour's course
        // name; inflating with attachToRoot false leaves adding the view to the flow layout.
        TagAdapter tagAdapter = new TagAdapter(bean.getClasshours()) {


            @Override
            public View getView(FlowLayout parent, int position, Object t) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, tab, false);
                tv.setText(((MyClassBean.Classhours) t).getCourseName());
                return tv;
            }
        };
        tab.setAdapter(tagAdapter);
        tab.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Only logs the selection set; the chosen index comes from onTagClick instead.
                LogUtil.debug("onSelected " + selectPosSet.toString());
            }
        });
        tab.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Records the tapped position for the confirm handler to read.
                selectposition = position;
                return false;
            }
        });
        // Must follow setAdapter, since it reads the adapter back from the layout; it marks tag 0
        // as selected, in step with selectposition's initial value.
        tab.getAdapter().setSelectedList(new int[]{0});


        SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy.MM.dd HH:mm");
        time = (TextView) findViewById(R.id.time);
        time.setText(sdf.format(schedules.getStartTime()));


        yes = (RelativeLayout) findViewById(R.id.yes);
        no = (RelativeLayout) findViewById(R.id.no);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Argument order follows ItemOnclickListener: course id, schedule id, class hour
                // id, course type. The three class-hour values all come from the same selected
                // entry.
                itemOnclickListener.itemOnclick(bean.getClasshours().get(selectposition).getCourseId(), schedules.getId(), bean.getClasshours().get(selectposition).getId(), bean.getClasshours().get(selectposition).getCourseType());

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

    @Override
    public int getContentView() {
        return R.layout.dialog_date;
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

    public interface ItemOnclickListener {
        void itemOnclick(int courseId, int scheduleid, int classhourID, int type);
    }
}
