/*
 * Shows a list of chat messages, all using the same row layout. Each bind restyles the row fully
 * instead of using separate view types. The message type chooses the alignment. A received row
 * shows iden as the name, and only the assistant label also loads the teachericon URL given at
 * construction into the head icon.
 */
package cn.briroza.robot.edu.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.bean.videochatmsg;
import cn.briroza.robot.utils.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * The questions of the live class. Received rows sit on the left under the asker's name, the
 * assistant's with the teacher's icon; the user's own rows sit on the right.
 */
public class VideoMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One formatter shared by all rows, showing only hour and minute, for example 14:05.
     */
    private final SimpleDateFormat H_M = new SimpleDateFormat("HH:mm");

    Activity mActivity;
    List<videochatmsg> datas;
    String teachericon;

    public VideoMsgAdapter(Activity mActivity, List<videochatmsg> datas, String teachericon) {
        this.mActivity = mActivity;
        this.datas = datas;
        this.teachericon = teachericon;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(mActivity).inflate(R.layout.videomsg_item, parent, false);
        return new NormalHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        NormalHolder holder = (NormalHolder) viewHolder;
        videochatmsg msg = datas.get(position);
        // When showTime is false the time line is GONE and takes no space; its text is still set.
        holder.time.setVisibility(msg.getShowTime() ? View.VISIBLE : View.GONE);
        holder.time.setText(H_M.format(msg.getTime()));
        holder.content.setText(msg.getContent());
        if (msg.getType() == videochatmsg.TYPE_RECEIVED) {
            holder.row.setGravity(Gravity.START);
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(msg.getIden());
            // The constant comes first, so a null iden compares false and goes to the hiding
            // branch instead of throwing.
            if ("助教".equals(msg.getIden())) {
                holder.headIcon.setVisibility(View.VISIBLE);
                GlideUtils.loadRoundImageView(mActivity, teachericon, holder.headIcon);
            } else {
                // Hiding the icon explicitly matters because holders are recycled. Otherwise a row
                // that once showed the teacher icon would keep it.
                holder.headIcon.setVisibility(View.GONE);
            }
        } else {
            // Every type other than TYPE_RECEIVED lands here, and both the name and the icon are
            // hidden.
            holder.row.setGravity(Gravity.END);
            holder.name.setVisibility(View.GONE);
            holder.headIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.row)
        LinearLayout row;
        @BindView(R.id.head_icon)
        ImageView headIcon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.content)
        TextView content;

        public NormalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
