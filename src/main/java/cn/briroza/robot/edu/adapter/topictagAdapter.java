/*
 * Shows a list of TopictagBean.Tags in a RecyclerView. Each row's binding.tv gets the tag's name
 * and its selected flag, and a tap on the row calls the listener with the row's position, its tag
 * and binding.tv. A change to a tag's selected flag shows only after the adapter is notified and
 * the row is bound again.
 */
package cn.briroza.robot.edu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import cn.briroza.robot.R;
import cn.briroza.robot.databinding.TopictagItemBinding;
import cn.briroza.robot.edu.bean.TopictagBean;

import java.util.List;

/**
 * The tag bar of the topic courses: one tag a row, the selected one marked; a tap goes to
 * RvItemOnclickListener.
 */
public class topictagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's own list, not a copy, and getItemCount and every bind read it, so it
     * must not be null.
     */
    List<TopictagBean.Tags> datas;
    Context mContext;
    RvItemOnclickListener mRvItemOnclickListener;

    public topictagAdapter(Context mContext, List<TopictagBean.Tags> datas) {
        this.datas = datas;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself. The parent is still
        // passed so that the row's layout params come from it.
        return new NormalHolder(TopictagItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hold, final int position) {
        // The cast holds because onCreateViewHolder only ever creates NormalHolder.
        final TopictagItemBinding binding = ((NormalHolder) hold).binding;
        binding.tv.setText(datas.get(position).getName());
        binding.tv.setSelected(datas.get(position).isSelected());
        // The listener field is read at tap time, so a listener set after binding still gets taps.
        // With none set, a tap does nothing.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRvItemOnclickListener != null) {
                    mRvItemOnclickListener.RvItemOnclick(position, datas.get(position), binding.tv);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setRvItemOnclickListener(RvItemOnclickListener listener) {
        mRvItemOnclickListener = listener;
    }

    public interface RvItemOnclickListener {
        void RvItemOnclick(int position, TopictagBean.Tags item, View childview);
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        /**
         * Keeping the binding here lets each bind reach the row's views without looking them up
         * again.
         */
        TopictagItemBinding binding;

        NormalHolder(TopictagItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @OnClick(R.id.shanchu)
    public void onClick() {
    }
}
