/*
 * A RecyclerView adapter that shows a list of MusicInfo as numbered rows in the
 * albumrv_item_normal layout. onBindViewHolder hands each song and its position to
 * SongHolder.bind, which fills the number, name and length. The list is held, not copied, so a
 * caller that changes it must then call a notify method. Subclasses use mActivity and mList for
 * their own row actions.
 */
package cn.briroza.robot.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.briroza.robot.R;

import com.rich.czlylibary.bean.MusicInfo;

import java.util.List;

/**
 * The songs of a section of the music home; a touch on the list opens the section.
 */
public class NanerRankAdapter extends RecyclerView.Adapter<NanerRankAdapter.SongHolder> {
    final Activity mActivity;
    final List<MusicInfo> mList;

    public NanerRankAdapter(Activity activity, List<MusicInfo> list) {
        mActivity = activity;
        mList = list;
    }

    @Override
    public SongHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongHolder(LayoutInflater.from(mActivity).inflate(R.layout.albumrv_item_normal, parent, false));
    }

    @Override
    public void onBindViewHolder(SongHolder holder, int position) {
        holder.bind(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /** A song row: its number, name and length. */
    public static class SongHolder extends RecyclerView.ViewHolder {
        final TextView num, name, time;

        public SongHolder(View view) {
            super(view);
            num = view.findViewById(R.id.item_num);
            name = view.findViewById(R.id.tv_songname);
            time = view.findViewById(R.id.tv_time);
        }

        void bind(MusicInfo musicInfo, int position) {
            // Rows are numbered from 1, so position 0 shows "1".
            num.setText((position + 1) + "");
            name.setText(musicInfo.getMusicName());
            // The length is shown exactly as MusicInfo gives it, with no formatting.
            time.setText(musicInfo.getLength());
        }
    }
}
