/*
 * Fills a RecyclerView with category tiles, one per Category in the given list, each showing a
 * name and an icon loaded through GlideUtils. The labelId given to the constructor is shared by
 * every tile and picks what a tap opens: PushModeActivity for -100, otherwise CategoryActivity
 * with the label, the category's id and its name as extras.
 */
package cn.briroza.robot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.Category;
import cn.briroza.robot.utils.GlideUtils;

import java.util.List;

/**
 * The category tiles of a home section. A tile opens the category's albums; the tiles of the brand
 * zone (labelId -100) open the Ximalaya browser.
 */
public class GridRvAdapter extends RecyclerView.Adapter<GridRvAdapter.TileHolder> {

    private final Context mContext;
    private final List<Category> mList;
    /**
     * The same for all tiles of this adapter. -100 is the only value that changes the click
     * target; any other value is passed on as the "labelId" extra.
     */
    private final int mLabelId;

    public GridRvAdapter(Context context, List<Category> list, int labelId) {
        mContext = context;
        // The list is kept as given, not copied, so later changes to it show only after the
        // adapter is notified.
        mList = list;
        mLabelId = labelId;
    }

    @Override
    public TileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gridrv_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TileHolder holder, int position) {
        final Category category = mList.get(position);
        holder.name.setText(category.getCategoryName());
        GlideUtils.loadImageView(mContext, category.getIcon(), holder.icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (mLabelId == -100) {
                    intent = new Intent(mContext, PushModeActivity.class);
                } else {
                    intent = new Intent(mContext, CategoryActivity.class);
                    intent.putExtra("labelId", mLabelId);
                    // The tapped category's own id goes as "parentId", while the label stays the
                    // adapter's.
                    intent.putExtra("parentId", category.getId());
                    intent.putExtra("title", category.getCategoryName());
                }
                // mContext need not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class TileHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        TileHolder(View itemView) {
            super(itemView);
            // The holder looks its views up once, so each later bind reuses them without searching
            // again.
            icon = itemView.findViewById(R.id.grid_icon);
            name = itemView.findViewById(R.id.grid_name);
        }
    }
}
