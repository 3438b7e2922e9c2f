/*
 * Runs the search screen. onCreate restores the keyword history from prefs as a JSON array and
 * shows it. search moves the keyword to the head of the history, saves it and fetches the bound
 * device's play records from Const.GET_DEVICE_RECORD. showFound then filters those records on the
 * phone by the chosen time span and the keyword, splitting them into album and song lists without
 * duplicates. Choosing a span re-runs the last search, and the screen switches between the history
 * panel and the results panel.
 */
package cn.briroza.robot.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.bean.AlbumBean;
import cn.briroza.robot.logic.bean.Songlistbean;
import cn.briroza.robot.logic.bean.recentBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.SharedPreferencesUtils;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.RequestUtil;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.http.Result;
import cn.briroza.xframework.core.common.http.StringReqeust;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Search of what the robot played in the last day, week or month: the albums and songs whose
 * names hold the keyword. The keywords searched are kept as a history (at most 10, newest first).
 */
public class SearchActivity extends Activity implements SearchRvAdapter.RvItemOnclickListener {

    /**
     * One day in milliseconds, 86,400,000. DAY is a long, so 30 * DAY (2,592,000,000) does not
     * overflow int.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private static final String HISTORY = "searchhistory";

    EditText edit;
    LinearLayout includeTop;
    RelativeLayout activitySearch;
    TextView sousuo;
    RecyclerView historylist;
    RelativeLayout historyclear;
    LinearLayout xianshi;
    LinearLayout his;
    RecyclerView rv;
    RadioButton oneday;
    ImageView dayIv;
    RadioButton oneweek;
    ImageView weekIv;
    RadioButton onmouth;
    ImageView mounthIv;
    RecyclerView rvalbum;
    RecyclerView rvsong;
    LinearLayout rvalbumlayout;
    LinearLayout rvsonglayout;
    TextView albumnum;
    TextView songnum;
    SmartRefreshLayout albumswp;
    SmartRefreshLayout songswp;

    /**
     * Newest first, at most 10 entries, written back to the prefs key HISTORY after every change.
     */
    private List<String> history;
    private SearchRvAdapter historyAdapter;
    /**
     * Stays null until the first non-empty search; showSpan only searches again once this is set.
     */
    private String keyword;
    private long span = 30 * DAY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // A missing pref falls back to "[]", which gives an empty history. The parsed list is
        // copied into an ArrayList so entries can be added and removed.
        history = new ArrayList<>(JSON.parseArray((String) SharedPreferencesUtils.getParam(this, HISTORY, "[]"), String.class));
        historyAdapter = new SearchRvAdapter(this, history);
        historyAdapter.setRvItemOnclickListener(this);
        historylist.setLayoutManager(new LinearLayoutManager(this));
        historylist.setAdapter(historyAdapter);
        rvalbum.setLayoutManager(new LinearLayoutManager(this));
        rvsong.setLayoutManager(new LinearLayoutManager(this));
        // Marks the month tab. keyword is still null at this point, so no request is sent.
        showSpan(onmouth, mounthIv, 30 * DAY);
        showResults(false);
    }

    void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit:
                // Tapping the input brings the history back in place of the results.
                showResults(false);
                break;
            case R.id.sousuo:
                search(edit.getText().toString().trim());
                break;
            case R.id.historyclear:
                history.clear();
                saveHistory();
                break;
            case R.id.oneday:
                showSpan(oneday, dayIv, DAY);
                break;
            case R.id.oneweek:
                showSpan(oneweek, weekIv, 7 * DAY);
                break;
            case R.id.onmouth:
                showSpan(onmouth, mounthIv, 30 * DAY);
                break;
        }
    }

    @Override
    public void RvItemOnclick(int pos, View view) {
        // The row's delete area removes the word. Any other part of the row refills the input and
        // searches that word, which also moves it to the front.
        if (view.getId() == R.id.shanchu) {
            history.remove(pos);
            saveHistory();
        } else {
            edit.setText(history.get(pos));
            search(history.get(pos));
        }
    }

    private void showResults(boolean results) {
        his.setVisibility(results ? View.GONE : View.VISIBLE);
        xianshi.setVisibility(results ? View.VISIBLE : View.GONE);
    }

    private void showSpan(RadioButton tab, ImageView indicator, long newSpan) {
        for (ImageView iv : new ImageView[]{dayIv, weekIv, mounthIv}) {
            // Only the chosen tab's indicator is visible; INVISIBLE keeps the space of the others.
            iv.setVisibility(iv == indicator ? View.VISIBLE : View.INVISIBLE);
        }
        tab.setChecked(true);
        span = newSpan;
        if (keyword != null) {
            search(keyword);
        }
    }

    private void saveHistory() {
        SharedPreferencesUtils.setParam(this, HISTORY, JSON.toJSONString(history));
        historyAdapter.updata(history);
    }

    private void search(String word) {
        if (word.isEmpty()) {
            return;
        }
        keyword = word;
        // A repeated word is removed first so it appears once. Example: with 10 words stored, a
        // new word goes to index 0, the list grows to 11, and the oldest word, now at index 10, is
        // dropped.
        history.remove(word);
        history.add(0, word);
        if (history.size() > 10) {
            history.remove(10);
        }
        saveHistory();
        StringReqeust reqeust = new StringReqeust(Const.GET_DEVICE_RECORD);
        // The request needs a device on the stored login.
        reqeust.add("mid", APPDataPersistent.getInstance().getLoginInfoBean().getDevice().getMid());
        // Only the first 100 records are fetched. The span and keyword are applied to these on the
        // phone, not by the server.
        reqeust.add("start", 0);
        reqeust.add("size", 100);
        RequestUtil.execute(reqeust, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> response) {
                super.onSucceed(what, response);
                showFound(JSON.parseArray(response.getResult(), recentBean.class));
            }

            @Override
            public void onFailed(int what, String message) {
                super.onFailed(what, message);
                LogUtil.debug("搜索 onFailed" + what + message);
            }
        });
    }

    private void showFound(List<recentBean> records) {
        List<Songlistbean> songs = new ArrayList<>();
        List<AlbumBean> albums = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        // Records older than now minus span are skipped. For example, with the week tab only
        // records from the last 7 days count.
        long since = System.currentTimeMillis() - span;
        for (recentBean record : records) {
            if (record.getRecordTime() < since) {
                continue;
            }
            // The prefixes keep song keys and album keys apart in one set. A song is kept once per
            // name, and an album once per album id, however many records match.
            if (record.getProgramName() != null && record.getProgramName().contains(keyword)
                    && seen.add("song " + record.getProgramName())) {
                // The record itself becomes the song row, as a recentBean used where a
                // Songlistbean is expected.
                songs.add(record);
            }
            if (record.getAlbumName() != null && record.getAlbumName().contains(keyword)
                    && seen.add("album " + record.getAlbumId())) {
                AlbumBean album = new AlbumBean();
                album.setAlbumId(record.getAlbumId());
                album.setAlbumName(record.getAlbumName());
                albums.add(album);
            }
        }
        albumnum.setText("" + albums.size());
        songnum.setText("" + songs.size());
        rvalbumlayout.setVisibility(albums.isEmpty() ? View.GONE : View.VISIBLE);
        rvsonglayout.setVisibility(songs.isEmpty() ? View.GONE : View.VISIBLE);
        rvalbum.setAdapter(new CategoryRvAdapter(this, albums));
        RecentRvAdapter songAdapter = new RecentRvAdapter(this, songs);
        // Besides the rows, the adapter also receives the found songs as one JSON string.
        songAdapter.setSongurl(JSON.toJSONString(songs));
        rvsong.setAdapter(songAdapter);
        showResults(true);
    }
}
