/*
 * Binds a list of songs to numbered rows. On a tap it checks the stored online state, then starts
 * the push player with the whole list, the tapped index, the cover and the raw list text. setlist,
 * setSongurl and setbigIcon replace state that is read at bind or tap time; setlist does not
 * notify the RecyclerView itself.
 */
package cn.briroza.robot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.briroza.robot.PluginAPP;
import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.Songlistbean;
import cn.briroza.robot.netty.SharedPreferencesUtils;
import cn.briroza.xframework.core.common.utils.DateUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Song rows: number, name and length. A row pushes the whole list to the robot from that song,
 * when the robot is online.
 */
public class AlbumRvAdapter extends RecyclerView.Adapter<AlbumRvAdapter.SongHolder> {

    private final Context mContext;
    private List<Songlistbean> mList;
    /** The list as the server gave it, which is what is pushed. */
    private String mSongurl;
    /**
     * Sent with the push as the "albumgbg" extra.
     */
    private String mBigIcon;

    public AlbumRvAdapter(Context context, List<Songlistbean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * The caller must notify the adapter after this for the rows to redraw.
     */
    public void setlist(List<Songlistbean> list) {
        mList = list;
    }

    public void setSongurl(String songurl) {
        mSongurl = songurl;
    }

    public void setbigIcon(String bigIcon) {
        mBigIcon = bigIcon;
    }

    @Override
    public SongHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.albumrv_item_normal, parent, false));
    }

    @Override
    public void onBindViewHolder(SongHolder holder, final int position) {
        Songlistbean song = mList.get(position);
        // Rows are numbered from 1.
        holder.num.setText((position + 1) + "");
        holder.name.setText(song.getProgramName());
        // Appending "000" multiplies the seconds by 1000, so a duration of 185 becomes 185000 ms;
        // a value whose digits plus three zeros exceed the int range makes parseInt throw.
        holder.time.setText(DateUtil.millisToMMss(Integer.parseInt(song.getDuration() + "000")));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read on every tap, so a change of state after binding still counts.
                String isonline = (String) SharedPreferencesUtils.getParam(PluginAPP.getInstance(), "IsOnline", "OLE_OFFLINE");
                // Any stored value containing "ON" counts as online; the default used when nothing
                // is stored does not.
                if (!isonline.contains("ON")) {
                    Toast.makeText(mContext, R.string.offonline_not_push, Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent(mContext, PlaypushActivity.class);
                // Needed because mContext may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The cast holds for Serializable lists such as ArrayList; another list type would
                // throw here.
                intent.putExtra("songlist", (Serializable) mList);
                intent.putExtra("position", position);
                intent.putExtra("albumgbg", mBigIcon);
                intent.putExtra("songurl", mSongurl);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class SongHolder extends RecyclerView.ViewHolder {
        final TextView num;
        final TextView name;
        final TextView time;

        SongHolder(View itemView) {
            super(itemView);
            num = itemView.findViewById(R.id.item_num);
            name = itemView.findViewById(R.id.tv_songname);
            time = itemView.findViewById(R.id.tv_time);
        }
    }
}
