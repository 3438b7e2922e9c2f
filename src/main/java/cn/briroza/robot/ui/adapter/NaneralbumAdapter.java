/*
 * Adds a click to each row of the rank adapter. play checks the stored online flag and then builds
 * a push list of music ids from the whole list. It starts NanerPlaypushActivity with the songs,
 * that push list and the tapped position; when the robot is offline it only shows a toast.
 */
package cn.briroza.robot.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.briroza.robot.PluginAPP;
import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.NanerUrlBean;
import cn.briroza.robot.netty.SharedPreferencesUtils;
import cn.briroza.robot.ui.activity.NanerPlaypushActivity;

import com.rich.czlylibary.bean.MusicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The songs of a Migu list or search; a tap pushes the list to the robot from that song and opens
 * the player, when the robot is online.
 */
public class NaneralbumAdapter extends NanerRankAdapter {

    public NaneralbumAdapter(Activity activity, List<MusicInfo> list) {
        super(activity, list);
    }

    @Override
    public void onBindViewHolder(final SongHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the row is clicked, not when it was bound, so a row
                // that has moved since binding sends its current index.
                play(holder.getAdapterPosition());
            }
        });
    }

    private void play(int position) {
        // Online means the stored IsOnline value contains "ON"; the default "OLE_OFFLINE" does
        // not, so an unset flag counts as offline.
        if (!((String) SharedPreferencesUtils.getParam(PluginAPP.getInstance(), "IsOnline", "OLE_OFFLINE")).contains("ON")) {
            Toast.makeText(mActivity, mActivity.getString(R.string.offonline_not_push), Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<NanerUrlBean> pushlist = new ArrayList<>();
        // Only the music id goes into each push entry, in list order, so index i of pushlist
        // matches index i of songlist and position points into both.
        for (MusicInfo musicInfo : mList) {
            NanerUrlBean urlBean = new NanerUrlBean();
            urlBean.setMusicId(musicInfo.getMusicId());
            pushlist.add(urlBean);
        }
        Intent intent = new Intent(mActivity, NanerPlaypushActivity.class);
        intent.putExtra("songlist", new ArrayList<>(mList));
        intent.putExtra("pushlist", pushlist);
        intent.putExtra("position", position);
        mActivity.startActivity(intent);
    }
}
