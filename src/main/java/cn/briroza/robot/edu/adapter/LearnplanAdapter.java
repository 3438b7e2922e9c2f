/*
 * Lists a student's booked lessons in a RecyclerView. Each row shows the course name, the lesson
 * number and title, the start time and the teacher's round avatar. A row starting more than five
 * minutes from now shows a waiting note. A closer or already-started row shows a button that
 * reports its position to the listener set through setRvItemOnclickListener. The generated binding
 * classes fill each NormalHolder's views.
 */
package cn.briroza.robot.edu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.bean.StudentSchedueBean;
import cn.briroza.robot.utils.GlideUtils;
import cn.briroza.robot.utils.UIUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class LearnplanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * The caller's list is kept by reference. Any later change to it needs a notify call before
     * the rows match it.
     */
    List<StudentSchedueBean.Subscriptions> datas;


    Context mContext;

    public LearnplanAdapter(Context mContext, List<StudentSchedueBean.Subscriptions> datas) {
        this.datas = datas;
        this.mContext = mContext;


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflate has no parent, so the layout params on the XML root are not applied to the
        // row.
        return new NormalHolder(View.inflate(UIUtils.getContext(), R.layout.edu_learnplan_item, null));

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates NormalHolder.
        NormalHolder viewholder = (NormalHolder) holder;
        viewholder.classname.setText(datas.get(position).getCourseName());
        // A lesson without a section name gets an empty line instead of a "Lesson" label.
        if (datas.get(position).getSectionName() == null) {
            viewholder.classnumber.setText("");
        } else {
            // With section 3 and name "Intro" this shows "Lesson3-Intro".
            viewholder.classnumber.setText("Lesson" + datas.get(position).getSection() + "-" + datas.get(position).getSectionName());
        }
        // Gives the month, day, short weekday and 24-hour time in the device locale, e.g. "03.14
        // Tue 09:30". The start time is formatted as epoch milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd E HH:mm");
        viewholder.time.setText(sdf.format(datas.get(position).getStartTime()));
        GlideUtils.loadRoundImageView(mContext, datas.get(position).getTeacherIcon(), viewholder.head_icon);

        // The listener is read at click time, so setRvItemOnclickListener must have been called
        // before the user taps. The position passed on is the one captured at this bind.
        viewholder.buttonyueke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRvItemOnclickListener.RvItemOnclick(position, v);
            }
        });
        // More than five minutes before the start: show the waiting state instead of the button
        if (datas.get(position).getStartTime()-System.currentTimeMillis()>1000*60*5){
            // Example: the limit is 1000*60*5 = 300000 ms. A lesson at 10:00 seen at 09:54 is
            // 360000 ms away, so it is in this branch. Seen at 09:56 it is 240000 ms away and
            // takes the button branch, as does any lesson whose start has passed.
            viewholder.already.setVisibility(View.VISIBLE);
            viewholder.classtips2.setVisibility(View.VISIBLE);
            viewholder.buttonyueke.setVisibility(View.GONE);
        } else {
            viewholder.already.setVisibility(View.GONE);
            viewholder.classtips2.setVisibility(View.GONE);
            viewholder.buttonyueke.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    @Override
    public void onClick(View v) {

        int id = v.getId();

    }


    class NormalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classname)
        TextView classname;

        @BindView(R.id.head_icon)
        ImageView head_icon;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.buttonyueke)
        TextView buttonyueke;
        @BindView(R.id.already)
        TextView already;
        @BindView(R.id.classnumber)
        TextView classnumber;
        @BindView(R.id.classtips2)
        TextView classtips2;

        public NormalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Each position reports its own view type. RecyclerView therefore reuses a holder only for the
     * same position, and onCreateViewHolder runs once per position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    RvItemOnclickListener mRvItemOnclickListener;

    public void setRvItemOnclickListener(RvItemOnclickListener RvItemOnclickListener) {
        mRvItemOnclickListener = RvItemOnclickListener;
    }


    public interface RvItemOnclickListener {
        void RvItemOnclick(int postion, View v);
    }

    /**
     * LearnplanAdapter_ViewBinding wires this empty handler to the view with id shanchu.
     */
    @OnClick(R.id.shanchu)
    public void onClick() {
    }
}
