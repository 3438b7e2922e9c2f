/*
 * Shows a list of strings as rows of historylist_item, each with a text view, a shanchu area and a
 * his_item area. A click on either area is passed, with the row position and the clicked view, to
 * one RvItemOnclickListener set from outside, which can tell the two areas apart by the view's id.
 * The whole list is replaced through updata(), which redraws every row.
 */
package cn.briroza.robot.ui.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.briroza.robot.R;
import cn.briroza.robot.utils.UIUtils;

import java.util.List;

public class SearchRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    //文本
    List<String> datas;
    Context mContext;

    /**
     * The list is stored by reference, not copied, so the caller's later changes to it appear once
     * the adapter is notified.
     */
    public SearchRvAdapter(Context context, List<String> datas) {
        super();
        this.datas = datas;
        mContext = context;
    }

    /**
     * Swaps in a new list and calls notifyDataSetChanged, which rebinds every visible row; a null
     * list would make getItemCount throw.
     */
    public void updata(List<String> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;
        RecyclerView.ViewHolder holder = null;
        // Inflated with no parent, using the context from UIUtils.getContext() rather than the
        // parent's context.
        view = View.inflate(UIUtils.getContext(), R.layout.historylist_item, null);

        holder = new NormalHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        getItemViewType(position);
        NormalHolder normalHolder = (NormalHolder) holder;
        normalHolder.tv_songname.setText(datas.get(position));
        // Both listeners are created anew on every bind and replace the previous ones; they do
        // nothing until setRvItemOnclickListener has been called.
        normalHolder.shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRvItemOnclickListener != null) {
                    mRvItemOnclickListener.RvItemOnclick(position, v);
                }
            }
        });
        normalHolder.his_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRvItemOnclickListener != null) {
                    mRvItemOnclickListener.RvItemOnclick(position, v);
                }
            }
        });

    }


    /**
     * 返回item布局的数量
     *
     * @return
     */
    @Override
    public int getItemCount() {
        return datas.size();
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_songname)
        TextView tv_songname;
        @BindView(R.id.shanchu)
        RelativeLayout shanchu;
        @BindView(R.id.his_item)
        LinearLayout his_item;

        public NormalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {

        return position;
    }


    /**
     * 点击事件的使用
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        view.getId();
    }

    @OnClick(R.id.shanchu)
    public void onClick() {
    }

    /*
     * 定义的接口
     * */
    public interface RvItemOnclickListener {
        void RvItemOnclick(int pos, View view);
    }

    /*
     * 申明接口成员
     * */
    RvItemOnclickListener mRvItemOnclickListener;

    /*
     * 接口对外公开的方法
     * */
    public void setRvItemOnclickListener(RvItemOnclickListener mOnclickListener) {
        this.mRvItemOnclickListener = mOnclickListener;
    }

}
