/*
 * Lists topic courses with the MoremajorItemBinding rows and owns the NormalHolder that
 * moremajorAdapter also uses. Binding fills the name, summary and price and loads the icon. A tap
 * starts SingletopicActivity with the theme's name, detail URL and combo id under "themeid".
 */
package cn.briroza.robot.edu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.briroza.robot.databinding.MoremajorItemBinding;
import cn.briroza.robot.edu.bean.HomeTopicBean;
import cn.briroza.robot.edu.ui.SingletopicActivity;
import cn.briroza.robot.utils.GlideUtils;

import java.util.List;

/**
 * The list of topic courses: icon, name, summary and price, in the rows of the majors list; a tap
 * opens the topic's detail page, as the topic banner of the classes home does.
 */
public class moretopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<HomeTopicBean.Themes> datas;
    Context mContext;

    public moretopicAdapter(Context mContext, List<HomeTopicBean.Themes> datas) {
        this.datas = datas;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent but not attached, so the row gets the parent's layout params
        // while RecyclerView adds the row itself.
        return new NormalHolder(MoremajorItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hold, final int position) {
        final HomeTopicBean.Themes theme = datas.get(position);
        MoremajorItemBinding binding = ((NormalHolder) hold).binding;
        binding.tv.setText(theme.getName());
        binding.content.setText(theme.getSummary());
        binding.price.setText(theme.getPriceDesc());
        GlideUtils.loadImageView(mContext, theme.getIcon(), binding.iv);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SingletopicActivity.class);
                // NEW_TASK is set because mContext may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("title", theme.getName());
                intent.putExtra("url", theme.getDetail().getUrl());
                // The theme's combo id goes under "themeid", where moremajorAdapter puts the
                // major's id.
                intent.putExtra("themeid", theme.getComboId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Holds the whole binding, so both list adapters reach tv, content, price and iv without
     * lookups. The binding's root becomes the item view.
     */
    static class NormalHolder extends RecyclerView.ViewHolder {
        MoremajorItemBinding binding;

        NormalHolder(MoremajorItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
