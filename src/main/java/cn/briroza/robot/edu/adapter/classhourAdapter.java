/*
 * Binds class-hour records to edu_list_item rows. It also defines the NormalHolder that
 * billlistAdapter and classlogAdapter use for the same layout. The holder looks up title, content
 * and right once when it is created, so binding only has to set text.
 */
package cn.briroza.robot.edu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.bean.MyClassBean;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Lists the student's class hours: course, hours left of the total and the expiry day.
 */
public class classhourAdapter extends RecyclerView.Adapter<classhourAdapter.NormalHolder> {

    List<MyClassBean.Classhours> datas;
    Context mContext;

    public classhourAdapter(Context mContext, List<MyClassBean.Classhours> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    @Override
    public NormalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalHolder(LayoutInflater.from(mContext).inflate(R.layout.edu_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NormalHolder holder, int position) {
        MyClassBean.Classhours item = datas.get(position);
        holder.title.setText(item.getCourseName());
        // A new formatter is made on each bind. yyyy.MM.dd gives year, month and day joined by
        // dots, with month and day padded to two digits.
        holder.content.setText("有效期至 " + new SimpleDateFormat("yyyy.MM.dd").format(item.getExpireAt()));
        // Example: 8 hours left of 20 shows "剩余8/20课时".
        holder.right.setText("剩余" + item.getSurplusNum() + "/" + item.getTotalNum() + "课时");
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Static and package-private so other adapters in this package can create it directly.
     * Changing its ids or layout affects all three lists.
     */
    static class NormalHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView content;
        TextView right;

        NormalHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.content);
            right = itemView.findViewById(R.id.right);
        }
    }
}
