/*
 * Shows a list of booked lessons and reports taps on each row's book and cancel buttons to a
 * listener set from outside. Each row shows the course, a lesson label, the start time, the
 * teacher name and a round avatar. Which of the book, cancel and already views appear depends on
 * how soon the lesson starts, compared with the window set through setCancelTime.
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

public class studentschedulelistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Window in milliseconds, compared with the time left before a lesson; at the default 0 every
     * future lesson takes the first branch in onBindViewHolder.
     */
    private long cancelTime = 0; //取消时间周期

    public void setCancelTime(long cancelTime) {
        this.cancelTime = cancelTime;
    }

    List<StudentSchedueBean.Subscriptions> datas;
    Context mContext;

    public studentschedulelistAdapter(Context mContext, List<StudentSchedueBean.Subscriptions> datas) {
        this.datas = datas;
        this.mContext = mContext;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalHolder(View.inflate(UIUtils.getContext(), R.layout.edu_studentschedule_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hold, final int position) {

        NormalHolder holder = (NormalHolder) hold;

        holder.classname.setText(datas.get(position).getCourseName());
        // A null section name blanks the label, which clears text from an earlier bind; otherwise
        // section 3 named Intro reads Lesson3-Intro.
        if (datas.get(position).getSectionName() == null) {
            holder.classnumber.setText("");
        } else {
            holder.classnumber.setText("Lesson" + datas.get(position).getSection() + "-" +
                    datas.get(position).getSectionName());
        }

        // Start time is epoch milliseconds, shown as month.day, short weekday and 24-hour time in
        // the default locale.
        SimpleDateFormat format = new SimpleDateFormat("MM.dd E HH:mm");
        holder.time.setText(format.format(datas.get(position).getStartTime()));
        holder.teachername.setText(datas.get(position).getTeacherName());
        GlideUtils.loadRoundImageView(mContext, datas.get(position).getTeacherIcon(), holder.head_icon);

        holder.buttonyueke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the position captured at bind time, true for book and false for cancel;
                // the listener must be set first or the tap throws.
                mRvItemOnclickListener.RvItemOnclick(position, true);
            }
        });

        holder.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRvItemOnclickListener.RvItemOnclick(position, false);
            }
        });


        // Time left is start minus now, in milliseconds. With cancelTime 3,600,000, a lesson
        // 7,200,000 away lands here: book is hidden, already is shown for either course type, and
        // cancel keeps its state. One 600,000 away takes the next branch, being over the
        // five-minute 300,000, and hides both buttons. One 120,000 away, or already started,
        // matches neither and keeps its earlier visibilities.
        if (datas.get(position).getStartTime() - System.currentTimeMillis() > cancelTime) {
            if (datas.get(position).getCourseType() == 1) {
                holder.already.setVisibility(View.VISIBLE);
            } else {
                holder.already.setVisibility(View.VISIBLE);
            }
            holder.buttonyueke.setVisibility(View.GONE);


        } else if (datas.get(position).getStartTime() - System.currentTimeMillis() > 300000) {
            holder.cancel.setVisibility(View.GONE);
            holder.buttonyueke.setVisibility(View.GONE);
            holder.already.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    RvItemOnclickListener mRvItemOnclickListener;

    public interface RvItemOnclickListener {
        void RvItemOnclick(int position, boolean subscribe);
    }

    public void setRvItemOnclickListener(RvItemOnclickListener mRvItemOnclickListener) {
        this.mRvItemOnclickListener = mRvItemOnclickListener;
    }


    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        public NormalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.teachername)
        TextView teachername;
        @BindView(R.id.classname)
        TextView classname;
        @BindView(R.id.head_icon)
        ImageView head_icon;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.buttonyueke)
        TextView buttonyueke;
        @BindView(R.id.cancel)
        TextView cancel;
        @BindView(R.id.already)
        TextView already;
        @BindView(R.id.classnumber)
        TextView classnumber;
    }

    @OnClick(R.id.shanchu)
    public void onClick() {
    }

}
