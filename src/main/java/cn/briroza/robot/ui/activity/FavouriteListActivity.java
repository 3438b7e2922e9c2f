/*
 * Shows one list for two kinds of favourites, switched by two tabs. type records the tab, and each
 * switch, pull to refresh or delete fetches that kind again from the server. A reply fills songs
 * or albums and rebuilds names, the single list of titles shared with the adapter, so a row
 * position indexes both. Row taps come back through RvItemOnclick, which reads type to know which
 * list the position belongs to.
 */
package cn.briroza.robot.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.bean.AlbumBean;
import cn.briroza.robot.logic.bean.favouriteBean;
import cn.briroza.robot.ui.Pushview.SimpleDividerDecoration;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.RequestUtil;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.http.Result;
import cn.briroza.xframework.core.common.http.StringReqeust;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's favourite songs and albums, one tab each. A row's delete area removes the favourite;
 * an album row opens the album.
 */
public class FavouriteListActivity extends Activity implements View.OnClickListener, OnRefreshListener,
        SearchRvAdapter.RvItemOnclickListener {

    /**
     * Also sent to the server as the "type" of a delete.
     */
    private static final int TYPE_ALBUM = 1;
    private static final int TYPE_SONG = 2;

    /**
     * Filled in place and handed to the adapter again after each reply.
     */
    private final List<String> names = new ArrayList<>();
    private List<favouriteBean> songs = new ArrayList<>();
    private List<AlbumBean> albums = new ArrayList<>();
    private int type = TYPE_SONG;
    private SearchRvAdapter rvAdapter;
    private TextView songTab;
    private TextView albumTab;
    private RefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_recent_list);
        ((TextView) findViewById(R.id.bbtv_title)).setText(R.string.myfavourite);
        findViewById(R.id.iv_back).setOnClickListener(this);
        songTab = findViewById(R.id.collection_song);
        albumTab = findViewById(R.id.collection_album);
        songTab.setOnClickListener(this);
        albumTab.setOnClickListener(this);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // Only pull-to-refresh is used; loading more is off.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = findViewById(R.id.recentrv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SimpleDividerDecoration(this));
        rvAdapter = new SearchRvAdapter(this, names);
        rvAdapter.setRvItemOnclickListener(this);
        recyclerView.setAdapter(rvAdapter);
        // Opens on the songs tab, which also starts the first fetch.
        showTab(TYPE_SONG);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.collection_song:
                showTab(TYPE_SONG);
                break;
            case R.id.collection_album:
                showTab(TYPE_ALBUM);
                break;
        }
    }

    private void showTab(int tab) {
        type = tab;
        songTab.setSelected(tab == TYPE_SONG);
        albumTab.setSelected(tab == TYPE_ALBUM);
        // Every tab switch refetches, even when the tab was already selected.
        getFavourites();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getFavourites();
        // Ends the refresh animation after 500 ms, whether or not the reply has come.
        mRefreshLayout.finishRefresh(500);
    }

    private void getFavourites() {
        // The tab of this request; a reply for a tab no longer shown is dropped below, so it
        // cannot overwrite the other list.
        final int asked = type;
        StringReqeust reqeust = new StringReqeust(asked == TYPE_SONG ? Const.GET_FAVOURITE_SONG : Const.GET_FAVOURITE_ALBUM);
        RequestUtil.execute(reqeust, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> response) {
                super.onSucceed(what, response);
                if (asked != type) {
                    return;
                }
                // Cleared before parsing, so the rows match the list just read.
                names.clear();
                if (asked == TYPE_SONG) {
                    songs = JSON.parseArray(response.getResult(), favouriteBean.class);
                    for (favouriteBean song : songs) {
                        names.add(song.getProgramName());
                    }
                } else {
                    albums = JSON.parseArray(response.getResult(), AlbumBean.class);
                    for (AlbumBean album : albums) {
                        names.add(album.getAlbumName());
                    }
                }
                // Rows are redrawn only on success; on failure the old rows stay.
                rvAdapter.updata(names);
            }

            @Override
            public void onFailed(int what, String message) {
                super.onFailed(what, message);
                LogUtil.debug("收藏 onFailed" + what + message);
            }
        });
    }

    @Override
    public void RvItemOnclick(int pos, View view) {
        // The delete area is told apart by its view id; elsewhere in the row only albums react.
        if (view.getId() == R.id.shanchu) {
            // Songs are deleted by their collection ID and albums by their own ID; type picks
            // which list pos refers to.
            delFavourite(type == TYPE_SONG ? songs.get(pos).getCollectionId() : albums.get(pos).getId());
        } else if (type == TYPE_ALBUM) {
            CategoryRvAdapter.openAlbum(this, albums.get(pos));
        }
    }

    private void delFavourite(String collectionId) {
        // The same endpoint serves both kinds; the type added below tells them apart.
        StringReqeust reqeust = new StringReqeust(Const.DEL_FAVOURITE_SONG);
        reqeust.add("collectionId", collectionId);
        reqeust.add("type", type);
        RequestUtil.execute(reqeust, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> response) {
                super.onSucceed(what, response);
                // Refetching the current tab shows the list without the deleted row.
                getFavourites();
            }

            @Override
            public void onFailed(int what, String message) {
                super.onFailed(what, message);
                LogUtil.debug("del收藏 onFailed" + what + message);
            }
        });
    }
}
