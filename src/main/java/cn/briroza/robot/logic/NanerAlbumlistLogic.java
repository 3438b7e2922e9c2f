/*
 * Loads full track details for an album list passed in the launching Intent and shows them in a
 * RecyclerView. The constructor sets the title and hands the serialized list to init, which shows
 * a loading dialog and starts one lookup per non-null track. The shared callback records results
 * and updates two counters under a lock on this object. A background thread polls those counters
 * and, once all lookups have ended, builds the adapter on the UI thread in the original list
 * order.
 */
package cn.briroza.robot.logic;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.briroza.robot.databinding.NaneralbumlistBinding;
import cn.briroza.robot.logic.bean.NanerUrlBean;
import cn.briroza.robot.ui.adapter.NaneralbumAdapter;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.xframework.core.common.utils.HandlerUtil;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.rich.czlylibary.bean.MusicInfo;
import com.rich.czlylibary.bean.MusicinfoResult;
import com.rich.czlylibary.sdk.HttpClientManager;
import com.rich.czlylibary.sdk.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class NanerAlbumlistLogic extends BasicLogic<NaneralbumlistBinding> implements View.OnClickListener {
    List<NanerUrlBean> listdatas = new ArrayList<>();
    /**
     * Details returned by successful lookups, in arrival order rather than list order.
     */
    List<MusicInfo> musicInfolist = new ArrayList<>();
    List<MusicInfo> musicInfoold;

    public NanerAlbumlistLogic(Activity activity, NaneralbumlistBinding mDataBinding) {
        super(activity, mDataBinding);
        mDataBinding.bbtvTitle.setText(mActivity.getIntent().getStringExtra("title"));
        musicInfoold = (List<MusicInfo>) mActivity.getIntent().getSerializableExtra("albumList");
        init(musicInfoold);
    }

    QMUITipDialog dialog;
    /**
     * listnum is how many lookups are still expected to end and countnum how many have succeeded;
     * waiting stops once countnum reaches listnum.
     */
    volatile int listnum, countnum;
    ResultCallback resultCallback = new ResultCallback<MusicinfoResult>() {
        @Override
        public void onSuccess(MusicinfoResult musicinfoResult) {
            LogUtil.debug("MusicinfoResult onSuccess " + musicinfoResult.getMusicInfo().toJson());
            synchronized (NanerAlbumlistLogic.this) {
                musicInfolist.add(musicinfoResult.getMusicInfo());
                countnum++;
            }
        }

        @Override
        public void onFailed(String s, String s1) {
            LogUtil.debug("MusicinfoResult onFailed " + s + " " + s1);
            synchronized (NanerAlbumlistLogic.this) {
                // A failure lowers the expected total instead of raising countnum, so failures
                // still end the wait: with 3 tracks and one failure, listnum drops to 2 and stops
                // at countnum 2.
                listnum--;
            }

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onFinish() {

        }
    };
    Handler mHandler = new Handler();

    void initadapter() {
        LogUtil.debug("initadapter start");
        // Keep the fetched infos in the order of the original album list
        List<MusicInfo> dlist = new ArrayList<>();
        for (MusicInfo musicInfo : musicInfoold) {
            for (MusicInfo n : musicInfolist) {
                // Matching is by music id, so an id listed twice and fetched twice adds four
                // entries.
                if (musicInfo != null && musicInfo.getMusicId().equals(n.getMusicId()))
                    dlist.add(n);
            }
        }

        // Runs on the UI thread, posted from the polling thread in init, so dismissing the dialog
        // and setting the adapter here happen on the UI thread.
        dialog.dismiss();
        NaneralbumAdapter naneralbumAdapter = new NaneralbumAdapter(mActivity, dlist);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        mDataBinding.rv.setLayoutManager(manager);
        mDataBinding.rv.setAdapter(naneralbumAdapter);
    }

    public void init(List<MusicInfo> datalist) {
        dialog = new QMUITipDialog.Builder(mActivity).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Null entries are subtracted below because they send no request; for [a, null, b] listnum
        // goes 3 to 2.
        listnum = datalist.size();
        if (datalist.size() > 0) {
            for (MusicInfo musicInfo : datalist) {
                if (musicInfo == null) {
                    synchronized (NanerAlbumlistLogic.this) {
                        listnum--;
                    }
                    continue;
                }
                // Results arrive later through resultCallback, which updates musicInfolist and the
                // counters.
                HttpClientManager.findMusicInfoByid(musicInfo.getMusicId(), "S", resultCallback);
            }
        } else {
            LogUtil.debug("音乐列表为空");
        }
        // Wait until every request has succeeded or failed, then build the list
        new Thread() {
            @Override
            public void run() {
                // Polls every 100 ms; for an empty list listnum is 0, so the loop ends at once and
                // an empty list is shown.
                while (countnum < listnum) {
                    LogUtil.debug("initadapter ==");
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initadapter();
                    }
                });
            }
        }.start();


    }

    /**
     * Collects the music ids in list order; a null or empty list gives an empty result.
     */
    private List<String> getMusicIdlist(List<NanerUrlBean> listdatas) {
        List<String> mlist = new ArrayList<>();
        if (listdatas != null && listdatas.size() > 0) {
            for (NanerUrlBean nb : listdatas) {
                mlist.add(nb.getMusicId());
            }
        }
        return mlist;
    }

    public void playerinit() {
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

}
