/*
 * Shows a list of majors as cards, each half the screen wide, in a RecyclerView. A card shows the
 * name, an image, a summary, a price text and, for learning states 1 and 2, a status tag. Tapping
 * a card opens SinglemajorActivity with the major's detail URL, name and id. updata swaps in a new
 * list, and NormalHolder's views come from its generated binding class.
 */
package cn.briroza.robot.edu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.bean.MajorClassBean;
import cn.briroza.robot.edu.ui.SinglemajorActivity;
import cn.briroza.robot.edu.util.ScreenUtil;
import cn.briroza.robot.utils.GlideUtils;
import cn.briroza.robot.utils.UIUtils;
import cn.briroza.xframework.core.common.utils.HandlerUtil;

import java.util.List;

public class MajorClasshomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    List<MajorClassBean.Majors> datas;


    Context mContext;

    public MajorClasshomeAdapter(Context mContext, List<MajorClassBean.Majors> datas) {
        this.datas = datas;
        this.mContext = mContext;


    }

    /**
     * Replaces the list reference and redraws every card. There is no diffing, so all rows are
     * rebound.
     */
    public void updata(List<MajorClassBean.Majors> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalHolder(View.inflate(UIUtils.getContext(), R.layout.majorclasshomeitem, null));

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Every bind sets the card's width to half the screen width with wrap-content height, e.g.
        // 540 px on a 1080 px screen.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(mContext) / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
        holder.itemView.setLayoutParams(params);
        NormalHolder viewholder = (NormalHolder) holder;

        viewholder.tV.setText(datas.get(position).getName());
        // The image is sized from the card's width, read through HandlerUtil.runOnUiThread and not
        // on this line. getWidth() is 0 before the card is laid out, which would make the image 0
        // by 0.
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((NormalHolder) holder).iv.getLayoutParams();
                // Image takes 4/5 of the item width, with a 1.3 aspect ratio
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(holder.itemView.getWidth() / 5 * 4, (int) (holder.itemView.getWidth() / 5 * 4 / 1.3));
                // Example: a card 540 px wide gives 540/5*4 = 432 px wide and (int)(432/1.3) = 332
                // px high. Integer division runs first, so a 541 px card also gives 432.
                params1.gravity = Gravity.CENTER_HORIZONTAL;
                ((NormalHolder) holder).iv.setLayoutParams(params1);
                // The image load starts only after the new size is set, so Glide draws into the
                // final bounds.
                GlideUtils.loadImageView(mContext, datas.get(position).getIcon(), ((NormalHolder) holder).iv);
            }
        });
        viewholder.content.setText(datas.get(position).getSummary());
        viewholder.buttonyueke.setText(datas.get(position).getPriceDesc());
        // State 1 uses signicon2 and state 2 uses signicon1. Any other value leaves the tag as the
        // layout set it.
        if (datas.get(position).getLearning() == 1) {
            viewholder.tag.setVisibility(View.VISIBLE);
            viewholder.tag.setBackgroundResource(R.drawable.signicon2);
        } else if (datas.get(position).getLearning() == 2) {
            viewholder.tag.setVisibility(View.VISIBLE);
            viewholder.tag.setBackgroundResource(R.drawable.signicon1);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SinglemajorActivity.class);
                // A start from a context that is not an Activity needs a new-task flag, and
                // mContext may be such a context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The detail URL is read when the card is tapped, so the detail object must exist
                // by then.
                intent.putExtra("url", datas.get(position).getDetail().getUrl());
                intent.putExtra("title", datas.get(position).getName());
                intent.putExtra("themeid", datas.get(position).getId());
                mContext.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    @Override
    public void onClick(View v) {

        int id = v.getId();

    }


    class NormalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        TextView tV;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tag)
        ImageView tag;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.buttonyueke)
        TextView buttonyueke;


        public NormalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Each position gets its own view type, so a holder is only ever rebound to the position it
     * was made for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    RvItemOnclickListener mRvItemOnclickListener;

    public void setRvItemOnclickListener(RvItemOnclickListener RvItemOnclickListener) {
        mRvItemOnclickListener = RvItemOnclickListener;
    }


    public interface RvItemOnclickListener {
        void RvItemOnclick(int postion, View v);
    }

    /**
     * MajorClasshomeAdapter_ViewBinding attaches this empty handler to the view with id shanchu.
     */
    @OnClick(R.id.shanchu)
    public void onClick() {
    }
}
