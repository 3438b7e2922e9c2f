/*
 * Shows the current device's records in a RecyclerView, one page at a time, with pull-to-refresh
 * and load-more. Each request sends the logged-in device's mid, the shared page counter as
 * "start", a size of 8 and the login token as a header. The JSON reply is parsed into Songlistbean
 * objects. The adapter's list is replaced, not appended to, so the screen always shows a single
 * page. Load-more moves the counter forward and refresh moves it back, never below 0.
 */
package cn.briroza.robot.ui.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.bean.Songlistbean;
import cn.briroza.robot.logic.bean.recentBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.RequestUtil;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.http.Result;
import cn.briroza.xframework.core.common.http.StringReqeust;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class RecentListActivity extends Activity implements OnRefreshListener, OnRefreshLoadmoreListener {
    List<recentBean> recentbean = new ArrayList<>();
    /**
     * Starts empty when the adapter is built, then is replaced by the parsed list on each
     * successful response.
     */
    List<Songlistbean> listbean = new ArrayList<>();
    RecyclerView recyclerView;
    RecentRvAdapter rvAdapter;
    RelativeLayout icback;
    TextView bbtv_title;
    LinearLayout albumlayout;
    /**
     * Raw JSON text of the last response, also handed to the adapter alongside the parsed list.
     */
    private String songurl;
    private RefreshLayout mRefreshLayout;

    /**
     * Shared by onRefresh and onLoadmore and sent as the "start" parameter; it is clamped so it
     * never goes below 0.
     */
    private int page = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The translucent status and navigation bars are requested only on API 19 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 透明导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_recent_list);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadmoreListener(this);
        albumlayout = (LinearLayout) findViewById(R.id.collectionlayout);
        // The collection section of the shared layout is hidden on this screen.
        albumlayout.setVisibility(View.GONE);
        bbtv_title = (TextView) findViewById(R.id.bbtv_title);
        bbtv_title.setText(getString(R.string.titlehistory));
        icback = (RelativeLayout) findViewById(R.id.iv_back);
        icback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recentrv);
        // The adapter must exist before the first request, because the success callback calls
        // setList on rvAdapter.
        initRv();
        getFavouriteSong(page);
    }

    private void initRv() {
        rvAdapter = new RecentRvAdapter(this, listbean);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(rvAdapter);
    }

    private void getFavouriteSong(int pagecode) {
        LoginInfoBean loginInfoBean = APPDataPersistent.getInstance().getLoginInfoBean();
        final String token = loginInfoBean.getToken();

        StringReqeust reqeust = new StringReqeust(Const.GET_DEVICE_RECORD);

        reqeust.add("mid", loginInfoBean.getDevice().getMid());
        reqeust.add("start", pagecode);
        // Each request asks for 8 records, starting at the value of pagecode.
        reqeust.add("size", 8);
        reqeust.addHeader("token", token);
        RequestUtil.execute(reqeust,
                new ResponseListener<String>() {
                    @Override
                    public void onSucceed(int what, Result<String> response) {
                        super.onSucceed(what, response);
                        // The result text is expected to be a JSON array that parses into
                        // Songlistbean objects.
                        songurl = response.getResult().toString();
                        LogUtil.debug("推送验证 getAlbumData" + songurl);
                        listbean = JSON.parseArray(songurl, Songlistbean.class);
                        // The adapter receives the new list object, so the previous page's rows
                        // are dropped rather than kept.
                        rvAdapter.setList(listbean);
                        rvAdapter.setSongurl(songurl);
                        rvAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(int what, String error) {
                        // On failure the failure is only logged, and the list on screen stays as
                        // it was.
                        super.onFailed(what, error);
                        LogUtil.debug("推送验证 收藏 onFailed" + what + error);

                    }
                });

    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Moves to the next page, for example from 0 to 1, so the next request sends start=1.
        page++;
        getFavouriteSong(page);
        // The loading indicator closes 500 ms after the request is sent, without waiting for the
        // response.
        mRefreshLayout.finishLoadmore(500);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Steps one page back, for example from 2 to 1. At page 0 it would become -1, so it is
        // clamped to 0 and page 0 is reloaded.
        page--;
        if (page <= 0) {
            page = 0;
        }
        getFavouriteSong(page);
        mRefreshLayout.finishRefresh(500);
    }
}
