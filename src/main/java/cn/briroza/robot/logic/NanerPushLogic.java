/*
 * Fills a music home screen with five song sections from the Migu service once a device is bound,
 * and opens the search screen when its search area is clicked. init configures the Migu SDK with
 * the stored device id and uid, then sends three separate requests: radio info for 粤语, new-song
 * info for 华语, and rank info for four charts. Each answer is parsed with fastjson, the chosen
 * columns' song-id lists are cut to 20 in place, and a batch lookup turns those ids into music
 * records. Each lookup success shows one layout, binds its RecyclerView and makes that section
 * open the album list with those records. The answers come back through callbacks in no fixed
 * order, and each one touches only its own views, except that two answers share tips and swp.
 */
package cn.briroza.robot.logic;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;

import cn.briroza.robot.PluginAPP;
import cn.briroza.robot.R;
import cn.briroza.robot.databinding.NanerPushFragmentBinding;
import cn.briroza.robot.logic.bean.NanerIdListBean;
import cn.briroza.robot.logic.bean.NanerRadioListBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.ui.activity.NanerAlbumListActivity;
import cn.briroza.robot.ui.activity.NanersearchActivity;
import cn.briroza.robot.ui.adapter.NanerRankAdapter;
import cn.briroza.robot.utils.LogUtil;

import com.alibaba.fastjson.JSON;
import com.rich.czlylibary.bean.BatchMusicinfoResult;
import com.rich.czlylibary.sdk.HttpClientManager;
import com.rich.czlylibary.sdk.MiguCzlySDK;
import com.rich.czlylibary.sdk.MiguResultCallback;
import com.rich.czlylibary.sdk.ResultCallback;

import java.io.Serializable;
import java.util.List;

/**
 * Drives one fragment's layout through its generated binding. The fragment and binding are handed
 * to BasicLogic, and this class uses the mActivity and mDataBinding it gets from there throughout.
 * It is also the click listener for the views the layout wires to it.
 */
public class NanerPushLogic extends BasicLogic<NanerPushFragmentBinding> implements View.OnClickListener {
    Handler mHandler = new Handler();

    /**
     * Registering this object as the binding's click listener is what routes layout clicks, such
     * as the one on search_ly, into onClick below.
     */
    public NanerPushLogic(Fragment logicFragment, NanerPushFragmentBinding mDataBinding) {
        super(logicFragment, mDataBinding);
        mDataBinding.setClickListener(this);
    }

    /**
     * Nothing loads until this is called after construction. A repeated call configures the SDK
     * again and sends all three requests again, and each success then replaces the adapter and
     * click listener it set before.
     */
    public void init() {
        // Without a bound device there is no id to give the SDK, so nothing is requested and no
        // section is made visible by this method.
        if(APPDataPersistent.getInstance().getLoginInfoBean().getDevice()==null){
            return;
        }
        // The device mid, with every occurrence of the literal -1001-1001-1001 removed, becomes
        // the smart-device id. A mid without that text passes through unchanged.
        String smartDeviceId = APPDataPersistent.getInstance().getLoginInfoBean().getDevice().getMid().replace("-1001-1001-1001", "");
        LogUtil.debug("NanerPushLogic" + smartDeviceId);
        // The SDK gets the device id and the stored uid before any of the three requests below is
        // sent.
        MiguCzlySDK.getInstance()
                .setSmartDeviceId(smartDeviceId)
                .setUid(APPDataPersistent.getInstance().getLoginInfoBean().getUid())
                .init(PluginAPP.getInstance());
        //粤语
        HttpClientManager.getMiguRadioInfo(new MiguResultCallback<String>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }


            // A failed radio request ends here with no view change, so the 粤语 section keeps
            // whatever visibility the layout gave it.
            @Override
            public void onFailed(String errCode, String errMsg) {
            }

            // The raw text is first checked for a result code. It is then parsed as a list of
            // radio columns, and the 粤语 radio inside column 22063647 is cut to 20 ids and looked
            // up in batch.
            @Override
            public void onSuccess(String s) {
                // Text containing resCode 999029 shows tips and hides swp, and any other text does
                // the reverse. Parsing below goes on in both cases. The 华语 answer runs the same
                // check, so whichever of the two arrives last decides these two views.
                if (s.contains("\"resCode\":\"999029\"")) {
                    mDataBinding.tips.setVisibility(View.VISIBLE);
                    mDataBinding.swp.setVisibility(View.GONE);
                } else {
                    mDataBinding.swp.setVisibility(View.VISIBLE);
                    mDataBinding.tips.setVisibility(View.GONE);
                }
                List<NanerRadioListBean> nanerRadioListBeans = JSON.parseArray(s, NanerRadioListBean.class);
                for (NanerRadioListBean nanerRadioListBean : nanerRadioListBeans
                        ) {
                    // Column and radio are matched by exact string, so a renamed column or radio
                    // leaves this section without data. If several radios match, each sends its
                    // own batch request, and the last success to arrive sets the adapter and
                    // listener.
                    if (nanerRadioListBean.getColumnId().equals("22063647")) {
                        for (NanerRadioListBean.Radios radios : nanerRadioListBean.getRadios()
                                ) {
                            if (radios.getRadioName().equals("粤语")) {
                                // Trims the id list in place to its first 20 entries. It walks
                                // down from the end so that each removal leaves the lower indexes
                                // where they are. With 35 ids, indexes 34 down to 20 go, which is
                                // 15 removals, and 20 remain. Lists of 20 or fewer are sent as
                                // they are.
                                if (radios.getSongIds().size() > 20) {
                                    for (int i = (radios.getSongIds().size() - 1); i >= 20; i--) {
                                        radios.getSongIds().remove(i);
                                    }
                                }
                                // The ids are resolved to full music records with type "S". The
                                // list handed over is the same list object that was just trimmed.
                                HttpClientManager.batchFindMusicInfoByid(radios.getSongIds(), "S", new ResultCallback<BatchMusicinfoResult>() {
                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onFinish() {

                                            }

                                            @Override
                                            public void onSuccess(BatchMusicinfoResult result) {
                                                // The section is revealed only once its detail
                                                // records arrive, so a failed lookup leaves it as
                                                // the layout set it.
                                                mDataBinding.yueyulayout.setVisibility(View.VISIBLE);
                                                // A new adapter and layout manager replace any left
                                                // from an earlier init call. The adapter takes the
                                                // same result list that the click below sends on.
                                                NanerRankAdapter adapter = new NanerRankAdapter(mActivity, result.getMusicInfos());
                                                final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
                                                mDataBinding.rv4.setLayoutManager(linearLayoutManager);
                                                mDataBinding.rv4.setAdapter(adapter);
                                                // Returning false leaves the event to the list so it
                                                // can still scroll. The finger's release runs the
                                                // section's click listener through performClick.
                                                mDataBinding.rv4.setOnTouchListener(new View.OnTouchListener() {
                                                    @Override
                                                    public boolean onTouch(View v, MotionEvent event) {
                                                        // ACTION_UP also arrives at the end of a scroll, so
                                                        // a scroll that ends on the list opens the album
                                                        // list as well.
                                                        if (event.getAction() == MotionEvent.ACTION_UP)
                                                            mDataBinding.yueyulayout.performClick();
                                                        return false;
                                                    }
                                                });

                                                // The listener captures this lookup's result. A
                                                // later successful lookup replaces the listener, and
                                                // the album list then opens with the newer records.
                                                mDataBinding.yueyulayout.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent intent = new Intent(mActivity, NanerAlbumListActivity.class);
                                                        // The cast needs the runtime list returned by
                                                        // getMusicInfos to be Serializable. The title extra
                                                        // gives the album screen this section's name.
                                                        intent.putExtra("albumList",(Serializable) result.getMusicInfos());
                                                        intent.putExtra("title","粤语");
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        mActivity.startActivity(intent);
                                                    }
                                                });

                                            }

                                            // A failed detail lookup is only logged with its code
                                            // and message, and the section stays unrevealed.
                                            @Override
                                            public void onFailed(String errCode, String errMsg) {
                                                LogUtil.Ldebug("getonSuccess onFailed" + errCode + " s " + errMsg);
                                            }

                                        }
                                );


                            }

                        }
                    }

                }
            }
        });
        //华语
        HttpClientManager.getMiguNewSongInfo(new MiguResultCallback<String>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailed(String errCode, String errMsg) {

            }

            // This follows the same flow as the radio answer, except that the column is found by
            // the name 华语 at the top level, with no inner radio list.
            @Override
            public void onSuccess(String s) {
                LogUtil.Ldebug("getonSuccess " + s);
                // This is the same tips and swp switch as in the 粤语 answer. Both answers write
                // these two views, and the rank answer leaves them alone.
                if (s.contains("\"resCode\":\"999029\"")) {
                    mDataBinding.tips.setVisibility(View.VISIBLE);
                    mDataBinding.swp.setVisibility(View.GONE);
                } else {
                    mDataBinding.swp.setVisibility(View.VISIBLE);
                    mDataBinding.tips.setVisibility(View.GONE);
                }
                List<NanerIdListBean> nanerIdListBeans = JSON.parseArray(s, NanerIdListBean.class);
                for (NanerIdListBean nanerIdListBean : nanerIdListBeans
                        ) {
                    // Each top-level column named 华语 gets its own trim and lookup, and every other
                    // column is skipped.
                    if (nanerIdListBean.getColumnName().equals("华语")) {
                        // This is the same in-place cut to 20 ids as above. For example, 21 ids
                        // lose only index 20.
                        if (nanerIdListBean.getSongIds().size() > 20) {
                            for (int i = (nanerIdListBean.getSongIds().size() - 1); i >= 20; i--) {
                                nanerIdListBean.getSongIds().remove(i);
                            }
                        }
                        HttpClientManager.batchFindMusicInfoByid(nanerIdListBean.getSongIds(), "S", new ResultCallback<BatchMusicinfoResult>() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onFinish() {

                                    }

                                    @Override
                                    public void onSuccess(BatchMusicinfoResult result) {
                                        // The whole batch result is turned back into JSON only for
                                        // the debug log.
                                        LogUtil.Ldebug("batchMusicinfoResult " + JSON.toJSONString(result));
                                        mDataBinding.huayulayout.setVisibility(View.VISIBLE);
                                        NanerRankAdapter adapter = new NanerRankAdapter(mActivity, result.getMusicInfos());
                                        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
                                        mDataBinding.rv1.setLayoutManager(linearLayoutManager);
                                        mDataBinding.rv1.setAdapter(adapter);
                                        // Lifting a finger anywhere on rv1, whether after a tap or
                                        // a scroll, forwards to huayulayout's click. Returning
                                        // false still lets rv1 handle the touch itself.
                                        mDataBinding.rv1.setOnTouchListener(new View.OnTouchListener() {
                                            @Override
                                            public boolean onTouch(View v, MotionEvent event) {
                                                if (event.getAction() == MotionEvent.ACTION_UP)
                                                    mDataBinding.huayulayout.performClick();
                                                return false;
                                            }
                                        });

                                        // Opens the album list titled 华语 with the records this
                                        // lookup returned.
                                        mDataBinding.huayulayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(mActivity, NanerAlbumListActivity.class);
                                                intent.putExtra("albumList", (Serializable) result.getMusicInfos());
                                                intent.putExtra("title", "华语");
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                mActivity.startActivity(intent);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFailed(String errCode, String errMsg) {
                                        // The failure is only logged, and huayulayout keeps its
                                        // earlier state.
                                        LogUtil.Ldebug("getonSuccess onFailed" + errCode + " s " + errMsg);
                                    }

                                }
                        );

                    }


                }
            }
        });
        //排行
        HttpClientManager.getMiguRankInfo(new MiguResultCallback<String>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailed(String errCode, String errMsg) {
            }

            // Unlike the other two answers, the rank answer is not checked for the result code, so
            // it never touches tips or swp.
            @Override
            public void onSuccess(String s) {
                LogUtil.Ldebug("getonSuccess nn =" + s);
                // Each column is tested against four names in an else-if chain, so a column feeds
                // at most one section. Columns with other names are ignored.
                List<NanerIdListBean> nanerIdListBeans = JSON.parseArray(s, NanerIdListBean.class);
                for (NanerIdListBean nanerIdListBean : nanerIdListBeans
                        ) {
                    // 尖叫热歌榜 fills rv inside regelayout, and clicking it opens the album list under
                    // the title 热歌.
                    if (nanerIdListBean.getColumnName().equals("尖叫热歌榜")) {
                        //排行只取前20首
                        if (nanerIdListBean.getSongIds().size() > 20) {
                            for (int i = (nanerIdListBean.getSongIds().size() - 1); i >= 20; i--) {
                                nanerIdListBean.getSongIds().remove(i);
                            }
                        }
                        HttpClientManager.batchFindMusicInfoByid(nanerIdListBean.getSongIds(), "S", new ResultCallback<BatchMusicinfoResult>() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onFinish() {

                                    }

                                    @Override
                                    public void onSuccess(BatchMusicinfoResult result) {
                                        mDataBinding.regelayout.setVisibility(View.VISIBLE);
                                        NanerRankAdapter adapter = new NanerRankAdapter(mActivity, result.getMusicInfos());
                                        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
                                        mDataBinding.rv.setLayoutManager(linearLayoutManager);
                                        mDataBinding.rv.setAdapter(adapter);
                                        // A finger lift on rv, after a tap or a scroll, forwards
                                        // to regelayout's click.
                                        mDataBinding.rv.setOnTouchListener(new View.OnTouchListener() {
                                            @Override
                                            public boolean onTouch(View v, MotionEvent event) {
                                                if (event.getAction() == MotionEvent.ACTION_UP)
                                                    mDataBinding.regelayout.performClick();
                                                return false;
                                            }
                                        });

                                        mDataBinding.regelayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(mActivity, NanerAlbumListActivity.class);
                                                intent.putExtra("albumList",(Serializable) result.getMusicInfos());
                                                intent.putExtra("title","热歌");
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                mActivity.startActivity(intent);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFailed(String errCode, String errMsg) {
                                        // Only logged, and regelayout stays as it was.
                                        LogUtil.Ldebug("getonSuccess onFailed" + errCode + " s " + errMsg);
                                    }

                                }
                        );
                    } else if (nanerIdListBean.getColumnName().equals("内地榜")) {
                        // For 内地榜, the same 20-id cut feeds rv2 in huaijiulayout, and clicking it
                        // opens the album list titled 怀旧.
                        if (nanerIdListBean.getSongIds().size() > 20) {
                            for (int i = (nanerIdListBean.getSongIds().size() - 1); i >= 20; i--) {
                                nanerIdListBean.getSongIds().remove(i);
                            }
                        }
                        HttpClientManager.batchFindMusicInfoByid(nanerIdListBean.getSongIds(), "S", new ResultCallback<BatchMusicinfoResult>() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onFinish() {

                                    }

                                    @Override
                                    public void onSuccess(BatchMusicinfoResult result) {
                                        mDataBinding.huaijiulayout.setVisibility(View.VISIBLE);
                                        NanerRankAdapter adapter = new NanerRankAdapter(mActivity, result.getMusicInfos());
                                        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
                                        mDataBinding.rv2.setLayoutManager(linearLayoutManager);
                                        mDataBinding.rv2.setAdapter(adapter);

                                        // A finger lift on rv2 forwards to huaijiulayout's click,
                                        // and the list still receives the event.
                                        mDataBinding.rv2.setOnTouchListener(new View.OnTouchListener() {
                                            @Override
                                            public boolean onTouch(View v, MotionEvent event) {
                                                if (event.getAction() == MotionEvent.ACTION_UP)
                                                    mDataBinding.huaijiulayout.performClick();
                                                return false;
                                            }
                                        });

                                        mDataBinding.huaijiulayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(mActivity, NanerAlbumListActivity.class);
                                                intent.putExtra("albumList",(Serializable) result.getMusicInfos());
                                                intent.putExtra("title","怀旧");
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                mActivity.startActivity(intent);

                                            }
                                        });
                                    }

                                    @Override
                                    public void onFailed(String errCode, String errMsg) {
                                        // Only logged, and huaijiulayout stays as it was.
                                        LogUtil.Ldebug("getonSuccess onFailed" + errCode + " s " + errMsg);
                                    }

                                }
                        );
                    } else if (nanerIdListBean.getColumnName().equals("欧美榜")) {
                        // 欧美榜 is cut to 20 ids and fills rv3 in oumeilayout, and clicking it opens
                        // the album list under the title 欧美.
                        if (nanerIdListBean.getSongIds().size() > 20) {
                            for (int i = (nanerIdListBean.getSongIds().size() - 1); i >= 20; i--) {
                                nanerIdListBean.getSongIds().remove(i);
                            }
                        }
                        HttpClientManager.batchFindMusicInfoByid(nanerIdListBean.getSongIds(), "S", new ResultCallback<BatchMusicinfoResult>() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onFinish() {

                                    }

                                    @Override
                                    public void onSuccess(BatchMusicinfoResult result) {

                                        mDataBinding.oumeilayout.setVisibility(View.VISIBLE);
                                        NanerRankAdapter adapter = new NanerRankAdapter(mActivity, result.getMusicInfos());
                                        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
                                        mDataBinding.rv3.setLayoutManager(linearLayoutManager);
                                        mDataBinding.rv3.setAdapter(adapter);
                                        // A finger lift on rv3 forwards to oumeilayout's click,
                                        // and the list still receives the event.
                                        mDataBinding.rv3.setOnTouchListener(new View.OnTouchListener() {
                                            @Override
                                            public boolean onTouch(View v, MotionEvent event) {
                                                if (event.getAction() == MotionEvent.ACTION_UP)
                                                    mDataBinding.oumeilayout.performClick();
                                                return false;
                                            }
                                        });

                                        mDataBinding.oumeilayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(mActivity, NanerAlbumListActivity.class);
                                                intent.putExtra("albumList",(Serializable) result.getMusicInfos());
                                                intent.putExtra("title","欧美");
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                mActivity.startActivity(intent);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFailed(String errCode, String errMsg) {
                                        // Only logged, and oumeilayout stays as it was.
                                        LogUtil.Ldebug("getonSuccess onFailed" + errCode + " s " + errMsg);

                                    }
                                }
                        );
                    } else if (nanerIdListBean.getColumnName().equals("尖叫新歌榜")) {
                        // 尖叫新歌榜 is cut to 20 ids and fills rv5 in biaoshenglayout, and clicking it
                        // opens the album list under the title 飙升.
                        if (nanerIdListBean.getSongIds().size() > 20) {
                            for (int i = (nanerIdListBean.getSongIds().size() - 1); i >= 20; i--) {
                                nanerIdListBean.getSongIds().remove(i);
                            }
                        }
                        HttpClientManager.batchFindMusicInfoByid(nanerIdListBean.getSongIds(), "S", new ResultCallback<BatchMusicinfoResult>() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onFinish() {

                                    }

                                    @Override
                                    public void onSuccess(BatchMusicinfoResult result) {
                                        mDataBinding.biaoshenglayout.setVisibility(View.VISIBLE);
                                        NanerRankAdapter adapter = new NanerRankAdapter(mActivity, result.getMusicInfos());
                                        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
                                        mDataBinding.rv5.setLayoutManager(linearLayoutManager);
                                        mDataBinding.rv5.setAdapter(adapter);
                                        // A finger lift on rv5 forwards to biaoshenglayout's
                                        // click, and the list still receives the event.
                                        mDataBinding.rv5.setOnTouchListener(new View.OnTouchListener() {
                                            @Override
                                            public boolean onTouch(View v, MotionEvent event) {
                                                if (event.getAction() == MotionEvent.ACTION_UP)
                                                    mDataBinding.biaoshenglayout.performClick();
                                                return false;
                                            }
                                        });

                                        mDataBinding.biaoshenglayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(mActivity, NanerAlbumListActivity.class);
                                                intent.putExtra("albumList",(Serializable) result.getMusicInfos());
                                                intent.putExtra("title","飙升");
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                mActivity.startActivity(intent);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFailed(String errCode, String errMsg) {
                                        // Only logged, and biaoshenglayout stays as it was.
                                        LogUtil.Ldebug("getonSuccess onFailed" + errCode + " s " + errMsg);
                                    }
                                }
                        );
                    }

                }

            }
        });
    }

    /**
     * Only a click on search_ly does anything here. It opens the search screen with no extras, and
     * clicks from any other view routed through the binding are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_ly) {
            Intent intent = new Intent(mActivity, NanersearchActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(intent);
        }
    }
}
