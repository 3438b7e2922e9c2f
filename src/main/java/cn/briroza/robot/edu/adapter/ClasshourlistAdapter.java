/*
 * Feeds a grid from a list of class-hour cards, held as given. Changes to that list show only when
 * the grid is asked to redraw. getView reuses convertView when it is offered, fills the name, the
 * hours-and-days line and the price, and mirrors each card's selected flag as the view's activated
 * state. The adapter never changes selected itself; whoever handles the taps must update the
 * cards.
 */
package cn.briroza.robot.edu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.bean.ClassHourlistBean;

import java.util.List;

/**
 * The class-hour cards on sale in a grid; the selected card is shown activated. A tap goes to the
 * RvItemOnclickListener with the card's position.
 */
public class ClasshourlistAdapter extends BaseAdapter {

    List<ClassHourlistBean.Cards> datas;
    Context mContext;
    RvItemOnclickListener mRvItemOnclickListener;

    public ClasshourlistAdapter(Context mContext, List<ClassHourlistBean.Cards> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    public void setRvItemOnclickListener(RvItemOnclickListener l) {
        this.mRvItemOnclickListener = l;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the card's own id rather than its position, so an id stays tied to its card if the
        // list is reordered.
        return datas.get(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.edu_classhourcard_item, parent, false);
        ClassHourlistBean.Cards card = datas.get(position);
        ((TextView) view.findViewById(R.id.name)).setText(card.getName());
        ((TextView) view.findViewById(R.id.classnum)).setText(card.getClassHour() + "课时 / " + card.getProductDay() + "天");
        ((TextView) view.findViewById(R.id.price)).setText("¥" + card.getPrice());
        // The activated state is set on every bind, so a recycled view never keeps the previous
        // card's highlight.
        view.setActivated(card.isSelected());
        // A new listener is set on each bind and captures this call's position. With no listener
        // registered, taps do nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRvItemOnclickListener != null) {
                    mRvItemOnclickListener.RvItemOnclick(position, v);
                }
            }
        });
        return view;
    }

    /**
     * Receives the tapped position, which indexes the datas list, and the view that was tapped.
     */
    public interface RvItemOnclickListener {
        void RvItemOnclick(int position, View view);
    }
}
