/*
 * Shows a list of days and keeps the single selected index in the adapter itself. A tap goes
 * through setSelected, which redraws every row, so the old choice loses its selected state and the
 * new one gains it; then the listener is told the position. Callers can also move the selection
 * with setSelected, and then the listener does not fire.
 */
package cn.briroza.robot.edu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.bean.DAYBean;

import java.util.List;

/**
 * The 14-day strip: weekday, day of month and, when there are any, the number of booked classes.
 * A tap selects the day and tells the ItemClickListener.
 */
public class daylistAdapter extends RecyclerView.Adapter<daylistAdapter.NormalHolder> {

    List<DAYBean> datas;
    Context mContext;
    ItemClickListener mItemClickListener;
    /**
     * Index into datas, starting at the first day. It is not range-checked, so an index past the
     * end simply leaves no row selected.
     */
    int selected = 0;

    public daylistAdapter(Context mContext, List<DAYBean> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    public void setOnItemClickListener(ItemClickListener l) {
        this.mItemClickListener = l;
    }

    public void setSelected(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public NormalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalHolder(LayoutInflater.from(mContext).inflate(R.layout.edu_day_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NormalHolder holder, final int position) {
        DAYBean day = datas.get(position);
        holder.week.setText(day.getWeek());
        holder.day.setText(day.getDay());
        holder.classnum.setText(day.getClassnum() + "节");
        // INVISIBLE rather than GONE keeps the count's space, so rows line up whether or not a day
        // has classes.
        holder.classnum.setVisibility(day.getClassnum() > 0 ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection changes before the listener runs, so the listener already sees the
                // new selection applied.
                setSelected(position);
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class NormalHolder extends RecyclerView.ViewHolder {
        TextView week;
        TextView day;
        TextView classnum;

        NormalHolder(View itemView) {
            super(itemView);
            week = itemView.findViewById(R.id.week);
            day = itemView.findViewById(R.id.day);
            classnum = itemView.findViewById(R.id.classnum);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
