/*
 * Feeds a home-screen RecyclerView whose first rows are header views supplied by the caller and
 * whose other rows each show one label category as a titled three-column grid. getItemViewType and
 * onCreateViewHolder turn positions 0 and 1 into banner and grid-menu holders when headView0 and
 * headView1 are set. Every other row becomes a NormalHolder inflated from rv_item_normal.
 * getItemCount and onBindViewHolder both read the stored login info and treat a mode name
 * containing "RTOS" as one header instead of two, so the row count and the mapping from position
 * to list index shift together.
 */
package cn.briroza.robot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.Category;
import cn.briroza.robot.logic.bean.LabelCategoryBean;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Used for resources, strings, the nested grid layout managers and starting AlbumMoreActivity;
     * NormalHolder rows are inflated with UIUtils.getContext() instead.
     */
    Context mContext;
    /**
     * Label categories shown as normal rows; entry i fills position i+2, or i+1 in RTOS mode, but
     * the row that maps to index 0 shows the fixed brand section instead.
     */
    private List<LabelCategoryBean> normalGoodsTitls;//首页适配的集合

    /**
     * Base header count used by getItemCount; outside RTOS mode one more is added.
     */
    private int HEADER_CONUNT = 1;

    /**
     * View-type codes; getItemViewType returns only HEADER0, HEADER1 or JPZJ.
     */
    private int HEADER0 = 0;
    private int HEADER1 = 1;
    private int HEADER2 = 2;
    private int HEADER3 = 3;
    private int HEADER4 = 4;
    private int HEADER5 = 5;
    private int HEADER6 = 6;
    private int NORMAL = 100;
    private int JPTJ = 101; // 精品推荐
    private int XXZQ = 102; // 小小专区
    private int JPZJ = 103; // 精品早教
    private int XBLZQ = 104; // 熊宝乐专区

    /**
     * Replaces the list without notifying; call notifyDataSetChange afterwards so the RecyclerView
     * asks again for the count and rows.
     */
    public void setListDatas(List<LabelCategoryBean> normalGoodsTitls) {

        this.normalGoodsTitls = normalGoodsTitls;
    }

    /**
     * Same effect as addHeadView0: the view becomes the item view for position 0.
     */
    public void setHeadView0(View headView0) {
        this.headView0 = headView0;
    }

    /**
     * The list must be non-null, since getItemCount reads its size directly.
     */
    public RvAdapter(Context mContext, List<LabelCategoryBean> normalGoodsTitls) {

        this.normalGoodsTitls = normalGoodsTitls;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header holders wrap the stored header views themselves rather than inflating a layout.
        if (viewType == HEADER0) {
            return new BannerHolder(headView0);
        } else if (viewType == HEADER1)
            return new GridMenuHolder(headView1);
        // Every other type, including JPZJ, inflates a fresh rv_item_normal row; with a null root
        // the parent's layout params are not applied to it.
        return new NormalHolder(View.inflate(UIUtils.getContext(), R.layout.rv_item_normal, null));
    }

    /**
     * Holder views
     */
    class BannerHolder extends RecyclerView.ViewHolder {

        public BannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    class GridMenuHolder extends RecyclerView.ViewHolder {

        public GridMenuHolder(View itemView) {
            super(itemView);
        }
    }


    class HeadlinesHolder extends RecyclerView.ViewHolder {

        public HeadlinesHolder(View itemView) {
            super(itemView);
        }
    }


    class SnapUpHolder extends RecyclerView.ViewHolder {

        public SnapUpHolder(View itemView) {
            super(itemView);
        }
    }

    class MiddleBannerHolder extends RecyclerView.ViewHolder {

        public MiddleBannerHolder(View itemView) {
            super(itemView);


        }
    }

    class HotMatketHolder extends RecyclerView.ViewHolder {

        public HotMatketHolder(View itemView) {
            super(itemView);
        }
    }

    class GoodsTrendHolder extends RecyclerView.ViewHolder {

        public GoodsTrendHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * ButterKnife binds the title, icon, "more" bar and nested grid, so rv_item_normal must
     * contain these four ids.
     */
    class NormalHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv)
        RecyclerView rv;
        @BindView(R.id.tv_more)
        LinearLayout tv_more;
        @BindView(R.id.tv_icon)
        ImageView tv_icon;
        @BindView(R.id.tv_title)
        TextView tv_title;

        public NormalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Routes by the same type getItemViewType gave; header types return untouched because
        // their content lives in the supplied views.
        int itemViewType = getItemViewType(position);
        if (itemViewType == HEADER0) {
            return;
        } else if (itemViewType == HEADER1) {

            return;
        } else if (itemViewType == HEADER2) {

            return;
        } else if (itemViewType == HEADER3) {

            return;
        } else if (itemViewType == HEADER4) {

            return;
        } else if (itemViewType == HEADER5) {

            return;
        } else if (itemViewType == HEADER6) {

            return;
        } else if (itemViewType == JPZJ) {
            // Normal rows are filled only when an item click listener has been set and the list
            // has more than one entry; otherwise the row keeps its inflated defaults.
            if (mOnItemClickLitener != null) {


                if (normalGoodsTitls.size() > 1) {

                    // Default mode has two headers: position 2 equals itemHead and shows the brand
                    // section, while position 5 gives itemPos 3, the pushzj icon and the title of
                    // normalGoodsTitls.get(3); in RTOS mode position 4 gives itemPos 3.
                    int itemPos = position - 2;
                    int itemHead = 2;

                    // Must agree with the RTOS test in getItemCount: with 5 labels the default
                    // count is 7, so the last position 6 maps to itemPos 4, still inside the list.
                    LoginInfoBean loginInfoBean1 = APPDataPersistent.getInstance().getLoginInfoBean();
                    if (loginInfoBean1 != null && loginInfoBean1.getModeName() != null && loginInfoBean1.getModeName().contains("RTOS")) {
                        itemPos = position - 1;
                        itemHead = 1;
                    }
                    // Final copy so the click listener built below captures this bind's index.
                    final int finalItempos = itemPos;
                    if (position > itemHead) {
                        // Indexes 1 to 10 each pick an icon drawable for the row.
                        if (finalItempos == 1) {
                            NormalHolder normalHolder = (NormalHolder) holder;
                            normalHolder.tv_icon.setVisibility(View.VISIBLE);
                            normalHolder.tv_icon.setBackground(mContext.getResources().getDrawable(R.drawable.pushjp));
                        } else if (finalItempos == 2) {
                            NormalHolder normalHolder = (NormalHolder) holder;
                            normalHolder.tv_icon.setVisibility(View.VISIBLE);
                            normalHolder.tv_icon.setBackground(mContext.getResources().getDrawable(R.drawable.pushxx));
                        } else if (finalItempos == 3) {
                            NormalHolder normalHolder = (NormalHolder) holder;
                            normalHolder.tv_icon.setVisibility(View.VISIBLE);
                            normalHolder.tv_icon.setBackground(mContext.getResources().getDrawable(R.drawable.pushzj));
                        } else if (finalItempos == 3) {
                            NormalHolder normalHolder = (NormalHolder) holder;
                            normalHolder.tv_icon.setVisibility(View.VISIBLE);
                            normalHolder.tv_icon.setBackground(mContext.getResources().getDrawable(R.drawable.pushzj));
                        } else if (finalItempos == 4) {
                            NormalHolder normalHolder = (NormalHolder) holder;
                            normalHolder.tv_icon.setVisibility(View.VISIBLE);
                            normalHolder.tv_icon.setBackground(mContext.getResources().getDrawable(R.drawable.push01));
                        } else if (finalItempos == 5) {
                            NormalHolder normalHolder = (NormalHolder) holder;
                            normalHolder.tv_icon.setVisibility(View.VISIBLE);
                            normalHolder.tv_icon.setBackground(mContext.getResources().getDrawable(R.drawable.push02));
                        } else if (finalItempos == 6) {
                            NormalHolder normalHolder = (NormalHolder) holder;
                            normalHolder.tv_icon.setVisibility(View.VISIBLE);
                            normalHolder.tv_icon.setBackground(mContext.getResources().getDrawable(R.drawable.push03));
                        } else if (finalItempos == 7) {
                            NormalHolder normalHolder = (NormalHolder) holder;
                            normalHolder.tv_icon.setVisibility(View.VISIBLE);
                            normalHolder.tv_icon.setBackground(mContext.getResources().getDrawable(R.drawable.push04));
                        } else if (finalItempos == 8) {
                            NormalHolder normalHolder = (NormalHolder) holder;
                            normalHolder.tv_icon.setVisibility(View.VISIBLE);
                            normalHolder.tv_icon.setBackground(mContext.getResources().getDrawable(R.drawable.push05));
                        } else if (finalItempos == 9) {
                            NormalHolder normalHolder = (NormalHolder) holder;
                            normalHolder.tv_icon.setVisibility(View.VISIBLE);
                            normalHolder.tv_icon.setBackground(mContext.getResources().getDrawable(R.drawable.push06));
                        } else if (finalItempos == 10) {
                            NormalHolder normalHolder = (NormalHolder) holder;
                            normalHolder.tv_icon.setVisibility(View.VISIBLE);
                            normalHolder.tv_icon.setBackground(mContext.getResources().getDrawable(R.drawable.push07));
                        }

                        NormalHolder normalHolder = (NormalHolder) holder;

                        normalHolder.tv_more.setVisibility(View.VISIBLE);
                        normalHolder.tv_title.setText(normalGoodsTitls.get(finalItempos).getLabelName());
                        // Each bind builds a new three-column GridLayoutManager and GridRvAdapter
                        // fed by this label's list and id.
                        GridLayoutManager myGridLayoutManager = new GridLayoutManager(mContext, 3);
                        normalHolder.rv.setLayoutManager(myGridLayoutManager);
                        normalHolder.rv.setAdapter(new GridRvAdapter(mContext, normalGoodsTitls.get(finalItempos).getList(), normalGoodsTitls.get(finalItempos).getId()));
                        // The new listener replaces any left by an earlier bind of this recycled
                        // holder, so it always opens the label now shown.
                        normalHolder.tv_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                Intent intent = new Intent(mContext, AlbumMoreActivity.class);
                                // The list travels as a Serializable extra, and title and id
                                // through the Bundle; the cast throws ClassCastException at
                                // runtime if getList returns a non-Serializable list.
                                intent.putExtra("sublist", (Serializable) normalGoodsTitls.get(finalItempos).getList());
                                bundle.putString("title", normalGoodsTitls.get(finalItempos).getLabelName());
                                bundle.putInt("id", normalGoodsTitls.get(finalItempos).getId());
                                intent.putExtras(bundle);
                                // NEW_TASK lets startActivity succeed when mContext is not an
                                // Activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                            }
                        });
                    } else {
                        // The row at itemHead shows the fixed brand section: push10 icon,
                        // pinpaizhuanqu title, no "more" bar, and a one-entry grid built with id
                        // -100.
                        NormalHolder normalHolder = (NormalHolder) holder;

                        normalHolder.tv_icon.setVisibility(View.VISIBLE);
                        normalHolder.tv_icon.setBackground(mContext.getResources().getDrawable(R.drawable.push10));
                        normalHolder.tv_more.setVisibility(View.GONE);
                        normalHolder.tv_title.setText(mContext.getString(R.string.pinpaizhuanqu));
                        GridLayoutManager myGridLayoutManager = new GridLayoutManager(mContext, 3);
                        normalHolder.rv.setLayoutManager(myGridLayoutManager);
                        List<Category> ab = new ArrayList<>();
                        Category category = new Category();
                        category.setCategoryName("听听");
                        ab.add(category);
                        normalHolder.rv.setAdapter(new GridRvAdapter(mContext, ab, -100));

                    }

                } else {
                    return;
                }


            }
        } else if (itemViewType == XBLZQ) {
            ((NormalHolder) holder).tv_title.setText("精品早教");
            return;
        } else if (itemViewType == NORMAL) {
            NormalHolder normalHolder = (NormalHolder) holder;
        } else {
            return;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // A header type needs both the right position and a set header view; if the header is
        // unset, that position becomes a normal row.
        if (position == 0 && headView0 != null) {
            return HEADER0;
        }
        if (position == 1 && headView1 != null) {
            return HEADER1;
        }
        // All remaining positions are JPZJ rows, bound by the JPZJ branch of onBindViewHolder.
        return JPZJ;
    }

    @Override
    public int getItemCount() {
        // Headers counted: 1 in RTOS mode, 2 otherwise, so 5 labels give 6 or 7 rows.
        int headView;
        LoginInfoBean loginInfoBean = APPDataPersistent.getInstance().getLoginInfoBean();
        if (loginInfoBean != null && loginInfoBean.getModeName() != null && loginInfoBean.getModeName().contains("RTOS")) {
            headView = HEADER_CONUNT;
        } else {
            headView = HEADER_CONUNT + 1;
        }

        return normalGoodsTitls.size() + headView;
    }

    /**
     * Only headView0 and headView1 are read by getItemViewType and onCreateViewHolder.
     */
    private View headView0;
    private View headView1;


    private View headView2;


    private View headView3;


    private View headView4;

    private View headView5;

    private View headView6;


    public void addHeadView0(View headView0) {
        this.headView0 = headView0;
    }

    public void addHeaderView1(View headView) {
        this.headView1 = headView;
    }

    public void addHeaderView2(View headView) {
        this.headView2 = headView;
    }

    public void addHeaderView3(View headView) {
        this.headView3 = headView;
    }

    public void addHeaderView4(View headView) {
        this.headView4 = headView;
    }

    public void addHeaderView5(View headView) {
        this.headView5 = headView;
    }

    public void addHeaderView6(View headView) {
        this.headView6 = headView;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Only its presence matters here: onBindViewHolder fills normal rows only when it is non-null.
     */
    private OnItemClickListener mOnItemClickLitener;

    public void setmOnItemClickLitener(OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Call after setListDatas or header changes so counts and types are read again.
     */
    public void notifyDataSetChange() {
        this.notifyDataSetChanged();
    }

    /**
     * Callback pair a host can supply through setmOnItemClickLitener.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
