/*
 * Binds a fixed list of albums to rows and turns a tap into a start of the album screen. openAlbum
 * is static, so other screens, such as the favourites list, open albums with the same extras.
 */
package cn.briroza.robot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.AlbumBean;
import cn.briroza.robot.utils.GlideUtils;

import java.util.List;

/**
 * Album rows: cover, name and description. A row opens the album.
 */
public class CategoryRvAdapter extends RecyclerView.Adapter<CategoryRvAdapter.AlbumHolder> {

    private final Context mContext;
    /**
     * Set once in the constructor; nothing here replaces it.
     */
    private List<AlbumBean> mList;

    public CategoryRvAdapter(Context context, List<AlbumBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.categoryrv_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AlbumHolder holder, int position) {
        // Final so that the click listener below opens the album of this bind, not of a later one
        // reusing the holder.
        final AlbumBean album = mList.get(position);
        holder.name.setText(album.getAlbumName());
        holder.info.setText(album.getInfo());
        // The same drawable serves while loading and on failure.
        GlideUtils.loadRectImageView(mContext, album.getIcon(), holder.icon, R.drawable.newloading, R.drawable.newloading);
        // Set again on every bind, replacing the listener of the row's previous album.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAlbum(mContext, album);
            }
        });
    }

    /** Opens the album screen of album. */
    public static void openAlbum(Context context, AlbumBean album) {
        Bundle bundle = new Bundle();
        // The cover also goes as "bigIcon"; the keys here are the ones the album screen is started
        // with.
        bundle.putString("bigIcon", album.getIcon());
        bundle.putString("albumid", album.getAlbumId());
        bundle.putString("pagetitle", album.getAlbumName());
        bundle.putString("info", album.getInfo());
        Intent intent = new Intent(context, AlbumActivity.class);
        intent.putExtras(bundle);
        // context need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class AlbumHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView info;

        AlbumHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.album_icon);
            name = itemView.findViewById(R.id.album_name);
            info = itemView.findViewById(R.id.album_info);
        }
    }
}
