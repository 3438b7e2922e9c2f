/*
 * Shows one day's lesson time slots as "HH:mm" buttons. Each slot is greyed out and made
 * unclickable when it is full, starts within the early window or clashes with a subscription in
 * classlist. The tip icon appears only on the slot whose id matches that subscription's schedule
 * id. A tap on a slot still enabled passes its schedule object to the listener. The holder records
 * its default look, and every bind restores that look before applying these rules.
 */
package cn.briroza.robot.edu.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.bean.DayScheduleBean;
import cn.briroza.robot.edu.bean.StudentSchedueBean;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.UIUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TimelistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    List<DayScheduleBean.Schedules> datas;

    Context mContext;
    /**
     * A lead time in milliseconds: a slot starting in less than this from now cannot be picked.
     */
    long early;
    /**
     * The caller's subscriptions, or null when there are none to check for clashes.
     */
    StudentSchedueBean classlist;

    public TimelistAdapter(Context mContext, List<DayScheduleBean.Schedules> datas, long early,StudentSchedueBean classlist) {
        this.datas = datas;
        this.mContext = mContext;
        this.early = early;
        this.classlist = classlist;


    }

    /**
     * Replaces the list and rebinds every slot, which also re-runs the time checks against the
     * current clock.
     */
    public void updata(List<DayScheduleBean.Schedules> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalHolder(View.inflate(UIUtils.getContext(), R.layout.teachertimelist_item, null));

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The start time is turned into a string and parsed back in dateToStamp. A slot at 14:30
        // device time shows "14:30".
        try {
            ((NormalHolder) holder).time.setText(dateToStamp(datas.get(position).getStartTime()+""));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        NormalHolder viewholder = (NormalHolder) holder;

        // The listener gets the schedule object itself, not the position. It must be set before
        // the first tap.
        viewholder.time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRvItemOnclickListener.RvItemOnclick(datas.get(position), v);
            }
        });
        // Restoring the defaults captured in NormalHolder first lets a rebind after updata bring
        // back a slot that was greyed out before. This must come after setOnClickListener, which
        // makes the view clickable again.
        viewholder.time.setTextColor(viewholder.defaultColors);
        viewholder.time.setBackgroundDrawable(viewholder.defaultBackground);
        viewholder.tip.setVisibility(viewholder.defaultTipVisibility);
        // Any positive full count disables the slot whatever its time.
        if (datas.get(position).getFull()>0){
            viewholder.time.setClickable(false);
            viewholder.time.setTextColor(mContext.getResources().getColor(R.color.divider));
            viewholder.time.setBackgroundResource(R.drawable.graykuan);
        }else{
            // Example: with early = 7200000 (two hours), a slot one hour away gives 3600000 <
            // 7200000 and is disabled. A slot whose start has passed gives a negative difference
            // and is disabled too.
            if (datas.get(position).getStartTime() - System.currentTimeMillis() < early) {
                viewholder.time.setClickable(false);
                viewholder.time.setTextColor(mContext.getResources().getColor(R.color.divider));
                viewholder.time.setBackgroundResource(R.drawable.graykuan);
            }
        }
        // Every subscription is checked. One with the same start time greys out this slot, so
        // another slot at a booked time cannot be picked. The tip appears only when the schedule
        // ids also match.
        if (classlist!=null){
            for (StudentSchedueBean.Subscriptions subscriptions:classlist.getSubscriptions()){
                LogUtil.debug("我的课表 "+subscriptions.getScheduleId() +" "+datas.get(position).getId());
                if (subscriptions.getStartTime()==datas.get(position).getStartTime()){
                    viewholder.time.setClickable(false);
                    viewholder.time.setTextColor(mContext.getResources().getColor(R.color.divider));
                    viewholder.time.setBackgroundResource(R.drawable.graykuan);
                    if (subscriptions.getScheduleId() == datas.get(position).getId()){
                        viewholder.tip.setVisibility(View.VISIBLE);
                    }
                }
            }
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
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.tip)
        ImageView tip;
        ColorStateList defaultColors;
        Drawable defaultBackground;
        int defaultTipVisibility;

        public NormalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // These are read right after binding, before any bind has changed the views, so they
            // hold the layout's own colours, background and tip visibility.
            defaultColors = time.getTextColors();
            defaultBackground = time.getBackground();
            defaultTipVisibility = tip.getVisibility();

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each slot its own view type, so a holder is only reused for
        // the same position.
        return position;
    }

    RvItemOnclickListener mRvItemOnclickListener;

    public void setRvItemOnclickListener(RvItemOnclickListener RvItemOnclickListener) {
        mRvItemOnclickListener = RvItemOnclickListener;
    }


    public interface RvItemOnclickListener {
        void RvItemOnclick(DayScheduleBean.Schedules postion, View v);
    }
    /**
     * The string is read as a millisecond timestamp and formatted as 24-hour "HH:mm" in the
     * default time zone. A string that is not a number throws NumberFormatException from the Long
     * constructor.
     */
    public String dateToStamp(String s) throws ParseException {
        String res;
        //设置时间格式
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        Long time=new Long(s);
        // Millisecond timestamp to "HH:mm"
        res = simpleDateFormat.format(new Date(time));
            return res;
    }
    /**
     * TimelistAdapter_ViewBinding attaches this empty handler to the view with id shanchu.
     */
    @OnClick(R.id.shanchu)
    public void onClick() {
    }
}
