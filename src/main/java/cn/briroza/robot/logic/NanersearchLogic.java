package cn.briroza.robot.logic;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import cn.briroza.robot.databinding.NanersearchlayoutBinding;
import cn.briroza.robot.ui.adapter.NaneralbumAdapter;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.xframework.core.common.utils.HandlerUtil;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.rich.czlylibary.bean.MusicInfo;
import com.rich.czlylibary.bean.MusicinfoResult;
import com.rich.czlylibary.bean.SearchRangeNewReq;
import com.rich.czlylibary.bean.SearchSongsForVoiceBox;
import com.rich.czlylibary.bean.SongNewVoiceBox;
import com.rich.czlylibary.sdk.HttpClientManager;
import com.rich.czlylibary.sdk.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class NanersearchLogic extends
        BasicLogic<NanersearchlayoutBinding> implements
        View.OnClickListener {
    /**
     * Songs from the latest non-empty search; initadapter walks this list to fix the display
     * order.
     */
    List<SongNewVoiceBox> songNewVoiceBoxList;
    /**
     * Music info collected for the current search in arrival order; init clears it before new
     * requests go out.
     */
    List<MusicInfo> musicInfolist = new ArrayList<MusicInfo>();
    /**
     * Number of successful info replies still expected: init sets it to the song count and each
     * failure lowers it by one, so the poller stops once countnum reaches it.
     */
    volatile int listnum;
    /**
     * Successful info replies for the current search, reset to zero by init.
     */
    volatile int countnum;
    /**
     * Incremented by every init; callbacks and pollers remember the value they started with and
     * drop out when it no longer matches.
     */
    volatile int searchGen;
    /**
     * Shared handler behind every generation-checked callback: a success stores the info and
     * counts it, and a failure shrinks the expected total. For a search of 5 songs with one
     * failure, listnum drops to 4 and the wait ends after the fourth success.
     */
    ResultCallback resultCallback = new ResultCallback<MusicinfoResult>() {
        @Override
        public void onSuccess(MusicinfoResult musicinfoResult) {
            LogUtil.debug("MusicinfoResult onSuccess " + musicinfoResult.getMusicInfo().toJson());
            musicInfolist.add(musicinfoResult.getMusicInfo());
            countnum++;
        }

        @Override
        public void onFailed(String s, String s1) {
            LogUtil.debug("MusicinfoResult onFailed " + s + " " + s1);
            listnum--;
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onFinish() {

        }
    };
    /**
     * Initial empty adapter; initadapter replaces it with one holding the matched results.
     */
    NaneralbumAdapter nanersearchAdapter = new NaneralbumAdapter(mActivity, new ArrayList<MusicInfo>());
    /**
     * Loading dialog shown from the search action until results are displayed, an empty result
     * arrives or the search fails; the constructor lets a touch outside cancel it.
     */
    QMUITipDialog dialog = new QMUITipDialog.Builder(mActivity)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .create();

    public NanersearchLogic(Activity activity, NanersearchlayoutBinding viewDataBinding) {
        super(activity, viewDataBinding);
        dialog.setCanceledOnTouchOutside(true);
        initrv();
    }

    private void initrv() {


        // Focus goes to the search box at start so typing can begin at once.
        mDataBinding.edit.requestFocus();

        mDataBinding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                LogUtil.debug("内容改变之前调用:" + s);

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                LogUtil.debug("内容改变，可以去告诉服务器:" + s);

            }

            @Override
            public void afterTextChanged(Editable s) {

                LogUtil.debug("内容改变之后调用:" + s);

            }
        });

        mDataBinding.edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; returning false for other
                // actions lets the default handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    dialog.show();
                    // The query text is read here, before the box is cleared further down.
                    HttpClientManager.searchSongsForVoiceBox(
                            mDataBinding.edit.getText().toString().trim(), 1, 20, 2, 1, 1, 1, 0, "111111", 1, "10",
                            0, new SearchRangeNewReq(), new ResultCallback<SearchSongsForVoiceBox>() {
                                @Override
                                public void onSuccess(SearchSongsForVoiceBox searchSongsForVoiceBox) {
                                    // An empty result closes the dialog and leaves the current
                                    // list untouched; a non-empty one starts the per-song lookup,
                                    // and initadapter dismisses the dialog later.
                                    if (searchSongsForVoiceBox.getSearchVoiceBox().getData().getResult().size() > 0) {
                                        songNewVoiceBoxList = searchSongsForVoiceBox.getSearchVoiceBox().getData().getResult();
                                        LogUtil.debug("searchSongsForVoiceBox " + songNewVoiceBoxList.get(0).getName());
                                        init(songNewVoiceBoxList);
                                    } else {
                                        dialog.dismiss();
                                    }
                                }

                                @Override
                                public void onFailed(String s, String s1) {
                                    dialog.dismiss();
                                    // The second failure string is the one shown to the user.
                                    Toast.makeText(mActivity, s1, Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onFinish() {

                                }
                            });
                    // 清除焦点
                    if (mDataBinding.edit.getText().toString().trim().length() != 0) {
                        mDataBinding.edit.clearFocus();
                    }
                    // Clearing is safe for this query because the request above already captured
                    // the text.
                    mDataBinding.edit.setText("");
                    return true;
                }
                return false;
            }
        });

        mDataBinding.edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    // 此处为得到焦点时的处理内容
                    LogUtil.debug("获取焦点");

                } else {

                    // 此处为失去焦点时的处理内容
                    LogUtil.debug("失去焦点");
                }
            }
        });


    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    void initadapter() {
        LogUtil.debug("initadapter start");
        List<MusicInfo> adptermusicInfolist = new ArrayList<MusicInfo>();
        //向list中添加拥有id的MusicInfo
        for (SongNewVoiceBox songNewVoiceBox : songNewVoiceBoxList) {
            for (MusicInfo musicInfo : musicInfolist
                    ) {
                if (songNewVoiceBox.getFullSongs()[0].getCopyrightId().equals(musicInfo.getMusicId())) {
                    adptermusicInfolist.add(musicInfo);
                }
            }
        }
        dialog.dismiss();
        nanersearchAdapter = new NaneralbumAdapter(mActivity, adptermusicInfolist);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mDataBinding.rv.setLayoutManager(layoutManager);
        mDataBinding.rv.setAdapter(nanersearchAdapter);
    }

    /**
     * Wraps resultCallback so a reply counts only while its search is still the latest; for
     * example, info for search 3 that arrives after search 4 started is dropped.
     */
    private ResultCallback<MusicinfoResult> musicInfoCallback(final int gen) {
        return new ResultCallback<MusicinfoResult>() {
            @Override
            public void onSuccess(MusicinfoResult musicinfoResult) {
                if (gen == searchGen) {
                    resultCallback.onSuccess(musicinfoResult);
                }
            }

            @Override
            public void onFailed(String s, String s1) {
                if (gen == searchGen) {
                    resultCallback.onFailed(s, s1);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        };
    }

    public void init(List<SongNewVoiceBox> songNewVoiceBoxList) {

        // The new generation is taken before any shared state is reset, so replies to an older
        // search stop counting from this point.
        final int gen = ++searchGen;
        countnum = 0;
        musicInfolist.clear();
        listnum = songNewVoiceBoxList.size();
        if (songNewVoiceBoxList.size() > 0) {

            for (SongNewVoiceBox songNewVoiceBox : songNewVoiceBoxList) {

                // Only the first full-song entry of each result is looked up, and each lookup is
                // tied to this generation.
                HttpClientManager.findMusicInfoByid(songNewVoiceBox.getFullSongs()[0].getCopyrightId(), "S", musicInfoCallback(gen));
            }
        } else {

            LogUtil.debug("音乐列表为空");
        }

        // 等待所有歌曲信息返回后在主线程刷新列表
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Polls every 100 ms until all expected successes have arrived or a newer search
                // has replaced this one; with an empty list listnum is 0, so the loop exits at
                // once and an empty list is shown.
                while (countnum < listnum && gen == searchGen) {

                    LogUtil.debug("initadapter ==");
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // A superseded poller exits without touching the UI and leaves the refresh to the
                // newer search's poller.
                if (gen != searchGen) {
                    return;
                }
                // The adapter swap and dialog dismissal must run on the UI thread, not on this
                // worker thread.
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initadapter();
                    }
                });
            }
        }).start();

    }
}
