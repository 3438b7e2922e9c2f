/*
 * Shows teachers from the teacherhome_item layout as head icons with names. Each bind sets the
 * name and loads the round head icon through GlideUtils. It also sets a click listener that starts
 * TeacherInfoActivity with the teacher's id as "teacherid".
 */
package cn.briroza.robot.edu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.bean.TeacherBean;
import cn.briroza.robot.edu.ui.TeacherInfoActivity;
import cn.briroza.robot.utils.GlideUtils;
import cn.briroza.robot.utils.UIUtils;

import java.util.List;

/**
 * The teachers row of the classes home: head icon and name; a tap opens the teacher's page.
 */
public class teacherhomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<TeacherBean.Teachers> datas;
    Context mContext;

    public teacherhomeAdapter(Context mContext, List<TeacherBean.Teachers> datas) {
        this.datas = datas;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated from UIUtils' context with no parent, so the item gets default layout params
        // rather than params taken from the RecyclerView.
        return new NormalHolder(View.inflate(UIUtils.getContext(), R.layout.teacherhome_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hold, final int position) {
        NormalHolder holder = (NormalHolder) hold;
        holder.teachname.setText(datas.get(position).getName());
        GlideUtils.loadRoundImageView(mContext, datas.get(position).getHeadIcon(), holder.headiv);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TeacherInfoActivity.class);
                // NEW_TASK lets mContext start the activity even when it is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Reads datas at tap time using the position captured at bind. The id comes from
                // whatever the list holds at that index when the tap happens.
                intent.putExtra("teacherid", datas.get(position).getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        ImageView headiv;
        TextView teachname;

        public NormalHolder(View itemView) {
            super(itemView);
            headiv = itemView.findViewById(R.id.headiv);
            teachname = itemView.findViewById(R.id.teachname);
        }
    }

    @OnClick(R.id.shanchu)
    public void onClick() {
    }
}
