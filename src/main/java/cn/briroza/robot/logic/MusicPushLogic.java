/*
 * Builds the music home in the constructor. An XBanner and a three-column grid RecyclerView are
 * made in code, and initRv adds them as RvAdapter's two header views above the rows for mLabels.
 * getbanner and pullHomePage each fetch once: the banner's answer goes straight into XBanner, and
 * the home answer refills mLabels, which the adapter shares, then refreshes the adapter. Tapping a
 * banner image opens its album, and tapping the search bar opens SearchActivity.
 */
package cn.briroza.robot.logic;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.databinding.MusicPushFragmentBinding;
import cn.briroza.robot.logic.bean.AlbumBean;
import cn.briroza.robot.logic.bean.LabelCategoryBean;
import cn.briroza.robot.ui.activity.CategoryRvAdapter;
import cn.briroza.robot.ui.activity.GridRvAdapter;
import cn.briroza.robot.ui.activity.RvAdapter;
import cn.briroza.robot.ui.activity.SearchActivity;
import cn.briroza.robot.utils.GlideUtils;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.http.Result;
import cn.briroza.xframework.core.common.http.StringReqeust;

import com.alibaba.fastjson.JSON;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * The music home: a banner of featured albums, under it the categories of the first home section
 * as a grid, then a row for each other section (RvAdapter). The search bar opens the search.
 */
public class MusicPushLogic extends BasicLogic<MusicPushFragmentBinding> implements RvAdapter.OnItemClickListener {

    /**
     * Shared with RvAdapter, which shows one row per entry. It is refilled in place and never
     * replaced, so the adapter keeps seeing it.
     */
    private final List<LabelCategoryBean> mLabels = new ArrayList<>();
    private final XBanner mBanner;
    private final RecyclerView mMenu;
    private RvAdapter mAdapter;

    public MusicPushLogic(Fragment fragment, MusicPushFragmentBinding binding) {
        super(fragment, binding);
        mBanner = new XBanner(mActivity);
        // Half the screen width tall: a 1080-pixel-wide screen gives a 540-pixel banner.
        mBanner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                mActivity.getResources().getDisplayMetrics().widthPixels / 2));
        mBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each banner model is an AlbumBean, as getbanner parses them; its icon is loaded
                // with the loading image as both placeholder and error image.
                GlideUtils.loadRectImageView(mActivity, ((AlbumBean) model).getIcon(), (ImageView) view,
                        R.drawable.newloading, R.drawable.newloading);
            }
        });
        mBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                CategoryRvAdapter.openAlbum(mActivity, (AlbumBean) model);
            }
        });
        mMenu = new RecyclerView(mActivity);
        mMenu.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mDataBinding.searchLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(new Intent(mActivity, SearchActivity.class));
            }
        });
        // The requests are queued before initRv, but their answers arrive later on the main
        // thread, after this constructor has set mAdapter.
        getbanner();
        pullHomePage();
        initRv();
    }

    public void getbanner() {
        execute(new StringReqeust(Const.GET_PUSH_BANNER), new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> result) {
                super.onSucceed(what, result);
                // The whole banner list is replaced on each success; a failure below only logs,
                // leaving what was shown.
                mBanner.setData(R.layout.music_banner_item, JSON.parseArray(result.getResult(), AlbumBean.class), null);
            }

            @Override
            public void onFailed(int what, String message) {
                super.onFailed(what, message);
                LogUtil.debug("banner onFailed" + what + message);
            }
        });
    }

    /** The home sections; the first one's categories go to the grid under the banner. */
    public void pullHomePage() {
        execute(new StringReqeust(Const.GET_PUSH_HOMEPAGE), new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> result) {
                super.onSucceed(what, result);
                // Cleared before refilling, so a repeated call does not double the sections.
                mLabels.clear();
                mLabels.addAll(JSON.parseArray(result.getResult(), LabelCategoryBean.class));
                // On an empty answer the grid keeps its previous adapter, if any, while the rows
                // go empty.
                if (!mLabels.isEmpty()) {
                    // The grid shows the first section's categories, tagged with that section's
                    // id.
                    mMenu.setAdapter(new GridRvAdapter(mActivity, mLabels.get(0).getList(), mLabels.get(0).getId()));
                }
                // Runs even when the list is empty, so stale rows disappear.
                mAdapter.notifyDataSetChange();
            }

            @Override
            public void onFailed(int what, String message) {
                super.onFailed(what, message);
                LogUtil.debug("pullHomePage onFailed" + what + message);
            }
        });
    }

    public void initRv() {
        mAdapter = new RvAdapter(mActivity, mLabels);
        // The banner is header 0 and the grid header 1, so both scroll with the section rows.
        mAdapter.addHeadView0(mBanner);
        mAdapter.addHeaderView1(mMenu);
        // RvAdapter binds the section rows only when a listener is set.
        mAdapter.setmOnItemClickLitener(this);
        mDataBinding.rv.setLayoutManager(new LinearLayoutManager(mActivity));
        mDataBinding.rv.setAdapter(mAdapter);
    }

    /**
     * Row taps and long presses do nothing here.
     */
    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
