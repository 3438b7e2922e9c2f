/*
 * Lists majors using the MoremajorItemBinding rows and moretopicAdapter's NormalHolder, which only
 * holds that binding. Binding sets the name, summary and price and loads the icon. A tap starts
 * SinglemajorActivity with the major's detail URL, its name as the title and its id under
 * "themeid".
 */
package cn.briroza.robot.edu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.briroza.robot.databinding.MoremajorItemBinding;
import cn.briroza.robot.edu.bean.MajorClassBean;
import cn.briroza.robot.edu.ui.SinglemajorActivity;
import cn.briroza.robot.utils.GlideUtils;

import java.util.List;

/**
 * The list of all majors: icon, name, summary and price; a tap opens the major's detail page, as
 * on the classes home.
 */
public class moremajorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<MajorClassBean.Majors> datas;
    Context mContext;

    public moremajorAdapter(Context mContext, List<MajorClassBean.Majors> datas) {
        this.datas = datas;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder type comes from moretopicAdapter, so the cast in onBindViewHolder depends on
        // this pairing.
        return new moretopicAdapter.NormalHolder(MoremajorItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hold, final int position) {
        final MajorClassBean.Majors major = datas.get(position);
        MoremajorItemBinding binding = ((moretopicAdapter.NormalHolder) hold).binding;
        binding.tv.setText(major.getName());
        binding.content.setText(major.getSummary());
        binding.price.setText(major.getPriceDesc());
        GlideUtils.loadImageView(mContext, major.getIcon(), binding.iv);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SinglemajorActivity.class);
                // NEW_TASK lets the activity start from a Context that may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", major.getDetail().getUrl());
                intent.putExtra("title", major.getName());
                // Uses the same "themeid" key as the topic list, but here it holds the major's id.
                intent.putExtra("themeid", major.getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
