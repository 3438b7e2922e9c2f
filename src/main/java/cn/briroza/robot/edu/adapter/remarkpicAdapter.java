/*
 * Feeds a RecyclerView whose first row is a text label and whose other rows are screenshot
 * thumbnails. Row 0 shows the mark string, and row n shows datas[n-1], so the row count is always
 * one more than the list size. Each thumbnail row is sized as a square half the screen wide.
 * Tapping a thumbnail opens PicShowActivity with the large image URL, using a shared-element
 * transition from the tapped view.
 */
package cn.briroza.robot.edu.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.bean.TeachercommentBean;
import cn.briroza.robot.edu.ui.PicShowActivity;
import cn.briroza.robot.edu.util.ScreenUtil;
import cn.briroza.robot.utils.GlideUtils;
import cn.briroza.robot.utils.UIUtils;

import java.util.List;

public class remarkpicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{


    private ImageView imageView;
    private ImageView image;
    /**
     * Screenshots for rows 1 and up; a null list makes getItemCount throw a NullPointerException.
     */
    List<TeachercommentBean.Screenshots> datas;
    RvItemOnclickListener mRvItemOnclickListener;
    private Dialog dialog;

    Context mContext;
    /**
     * Text shown in the header row at position 0.
     */
    String mark;


    /**
     * mContext must be an Activity, because transition() casts it to one to build the scene
     * animation.
     */
    public remarkpicAdapter(Context mContext, List<TeachercommentBean.Screenshots> datas,String mark){
        this.datas = datas;
        this.mark =mark;
        this.mContext = mContext;

    }

    /**
     * Replaces the whole list and redraws every row; any click listener that is already attached
     * reads the new list when it fires.
     */
    public void updata(List<TeachercommentBean.Screenshots> datas){

        this.datas = datas;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the root's layout_width and layout_height do not
        // become LayoutParams; image rows get explicit params further down.
        View itemview = View.inflate(UIUtils.getContext(), R.layout.remarkpicitem, null);
        return new NormalHolder(itemview);
    }


    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
        // Since getItemViewType gives every position its own type, this holder is only ever
        // rebound to position 0, and it never has to undo the image-row setup.
        if(position == 0) {
            ((NormalHolder) holder).tv.setVisibility(View.VISIBLE);
            ((NormalHolder) holder).tv.setText(mark);
        }else {
            // Rows are shifted by one for the header: position 3 reads datas index 2.
            String uri = datas.get(position-1).getSmallImage();
            GlideUtils.loadImageView(mContext, uri, ((NormalHolder) holder).ivbg);
            // 每一项为正方形,边长为屏幕宽度的一半
            int gridwith = ScreenUtil.getScreenWidth(mContext) / 2;
            // On a 1080-pixel-wide screen, gridwith is 540, so the item is 540 by 540.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(gridwith, gridwith);
            ((NormalHolder)holder).layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is read when the click happens, so the list in use at that moment
                    // decides which big image is opened.
                    transition(v, datas.get(position-1).getBigImage());
                }
            });
            // The params are applied to the whole row view, not only to the image.
            holder.itemView.setLayoutParams(params);

        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    public void setRvItemOnclickListener(RvItemOnclickListener l){
        this.mRvItemOnclickListener = l;
    }

    /**
     * Each position is its own view type, so RecyclerView never hands a holder for one position to
     * another; onCreateViewHolder ignores the type and inflates the same layout for all of them.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty list still yields one row showing only the
        // mark.
        return datas.size()+1;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    class NormalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivbg)
        ImageView ivbg;
        @BindView(R.id.layout)
        RelativeLayout layout;


        @BindView(R.id.tv)
        TextView tv;
        public NormalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }



    public interface RvItemOnclickListener {

        void RvItemOnclick(int position, View v);
    }

    /**
     * Starts PicShowActivity with the image URL in the "url" extra. The tapped view is paired with
     * the transition name "test" for the shared-element animation.
     */
    private void transition(View view, String url) {

        Intent intent = new Intent(mContext, PicShowActivity.class);
        intent.putExtra("url",url);
        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeSceneTransitionAnimation((Activity) mContext, view, "test");
        mContext.startActivity(intent, options.toBundle());
    }

}
