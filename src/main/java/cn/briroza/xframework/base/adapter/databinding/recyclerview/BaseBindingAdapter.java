/*
 * Inflates one binding layout per row. On bind it sets the row's item under BR_DATA, runs pending
 * bindings at once, and puts fresh click and long-click listeners on the row that pass the item
 * and position to the presenter. The list is kept as the reference given, so a change to it must
 * be followed by the usual RecyclerView notify calls.
 */
package cn.briroza.xframework.base.adapter.databinding.recyclerview;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.briroza.xframework.base.adapter.databinding.BaseItemPresenter;

import java.util.List;

/**
 * A RecyclerView adapter whose rows are one data-binding layout over a list: each row's variable
 * data is its item. A tap or long press on a row goes to the item presenter.
 */
public class BaseBindingAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<BaseBindingAdapter.BindingHolder<B>> {

    /** The BR id of the row variable data. */
    public static final int BR_DATA = 2;

    private final int mLayoutId;

    protected final List<T> mDatas;

    private BaseItemPresenter<T> mItemPresenter;

    public BaseBindingAdapter(int layoutId, List<T> datas) {
        mLayoutId = layoutId;
        mDatas = datas;
    }

    public void setItemPresenter(BaseItemPresenter<T> itemPresenter) {
        mItemPresenter = itemPresenter;
    }

    @Override
    public BindingHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), mLayoutId, parent, false);
        return new BindingHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder<B> holder, final int position) {
        final T item = mDatas.get(position);
        holder.binding.setVariable(BR_DATA, item);
        // Bindings run now rather than on the next frame, so a recycled row never draws the
        // previous item's values.
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemPresenter != null) {
                    // position is the one captured at bind time. The presenter is read at tap
                    // time, so a presenter set later still gets the taps.
                    mItemPresenter.onItemClick(item, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no presenter the long press is not consumed, so Android treats it as
                // unused.
                return mItemPresenter != null && mItemPresenter.onItemLongClick(item, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /** The row of one item. */
    public static class BindingHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public final B binding;

        public BindingHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
