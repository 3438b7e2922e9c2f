/*
 * Shows class-hour log entries in edu_list_item rows through classhourAdapter.NormalHolder. updata
 * replaces the list and redraws all rows.
 */
package cn.briroza.robot.edu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.bean.MyClasshourlogBean;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Lists class-hour log entries: what happened, to which course and when, and the change of hours.
 */
public class classlogAdapter extends RecyclerView.Adapter<classhourAdapter.NormalHolder> {

    List<MyClasshourlogBean.Logs> datas;
    Context mContext;

    public classlogAdapter(Context mContext, List<MyClasshourlogBean.Logs> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    public void updata(List<MyClasshourlogBean.Logs> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public classhourAdapter.NormalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new classhourAdapter.NormalHolder(LayoutInflater.from(mContext).inflate(R.layout.edu_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(classhourAdapter.NormalHolder holder, int position) {
        MyClasshourlogBean.Logs item = datas.get(position);
        // The title joins the event text and the course name with two spaces.
        holder.title.setText(item.getContent() + "  " + item.getCourseName());
        // Creation time to the minute; a new formatter is made on each bind.
        holder.content.setText(new SimpleDateFormat("yyyy.MM.dd HH:mm").format(item.getCreateTime()));
        // Only a positive change gets a sign added. A negative number carries its own minus, and
        // zero shows bare: 3 gives "+3课时", -1 gives "-1课时", 0 gives "0课时".
        holder.right.setText((item.getNum() > 0 ? "+" : "") + item.getNum() + "课时");
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
