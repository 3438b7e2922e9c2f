/*
 * Reuses AlbumRvAdapter's rows and behaviour for a Songlistbean list. setList only forwards to the
 * base class's setlist so callers can replace the rows.
 */
package cn.briroza.robot.ui.activity;

import android.content.Context;

import cn.briroza.robot.logic.bean.Songlistbean;

import java.util.List;

/**
 * Rows of songs the robot played; a row pushes the list again from that song.
 */
public class RecentRvAdapter extends AlbumRvAdapter {

    public RecentRvAdapter(Context context, List<Songlistbean> list) {
        super(context, list);
    }

    public void setList(List<Songlistbean> list) {
        setlist(list);
    }
}
