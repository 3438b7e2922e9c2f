/*
 * Shows the user's finished online classes as a paged list with pull-to-refresh and load-more. The
 * constructor wires the refresh layout to this class, binds the adapter to the shared classbean
 * list and fetches the first page with a cursor of 0. Refresh empties the list and fetches from 0
 * again, while load-more sends the startTime of the last loaded item as the cursor. Each response
 * appends its items to classbean and pushes the list to the adapter.
 */
package cn.briroza.robot.edu.logic;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.briroza.robot.common.Const;
import cn.briroza.robot.databinding.EduScheduleActivityBinding;
import cn.briroza.robot.edu.adapter.schedulistAdapter;
import cn.briroza.robot.edu.bean.ClassFinishBean;
import cn.briroza.robot.logic.BasicLogic;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.RequestData;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SchedulelistLogic extends BasicLogic<EduScheduleActivityBinding> implements View.OnClickListener, OnRefreshListener, OnLoadmoreListener {
    private schedulistAdapter rvAdapter;
    /**
     * Single list shared by refresh, load-more and the adapter, which is built on this same
     * instance; items are only appended by responses or removed by onRefresh.
     */
    private List<ClassFinishBean.Subscriptions> classbean = new ArrayList<>();

    public SchedulelistLogic(final Activity activity, EduScheduleActivityBinding dataBind) {
        super(activity, dataBind);
        mDataBinding.setClickListener(this);
        mDataBinding.swp.setOnRefreshListener(this);//刷新

        mDataBinding.swp.setOnLoadmoreListener(this);//加载
        initRv(classbean);
        getfinishclass(0);
    }

    //网课已完成 获取信息
    public void getfinishclass(long minDate) {
        // Requests up to 10 items starting at cursor minDate, where 0 or less means the first
        // page; this loading dialog stays up until either callback dismisses it.
        final QMUITipDialog dialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        String timestamp = System.currentTimeMillis() + "";
        JSONObject json = new JSONObject();
        try {
            json.put("next", minDate);//时间戳
            json.put("maxSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create
                (MediaType.parse("application/json; charset=utf-8"), json.toString());
        RequestData.OKHttpPostJson(Const.EDUCLASSFINISH, timestamp, token, "", body,
                new RequestData.CallBackResult() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // Both indicators are finished on every reply because this method serves
                        // refresh and load-more alike, so whichever one started the request stops
                        // spinning.
                        dialog.dismiss();
                        mDataBinding.swp.finishRefresh();
                        mDataBinding.swp.finishLoadmore();
                        LogUtil.debug("getfinishclass onSuccess" + jsonObject.toString());
                        JSONObject json = jsonObject.optJSONObject("data");
                        if (json != null) {
                            ClassFinishBean mClassFinishBean = com.alibaba.fastjson.JSONObject.parseObject(json.toString(), ClassFinishBean.class);
                            classbean.addAll(mClassFinishBean.getSubscriptions());
                            rvAdapter.updata(classbean);

                        }else {
                            // Only an empty first page swaps the list for the no-data view; an
                            // empty load-more page leaves the loaded items as they were.
                            if (minDate<=0){
                                mDataBinding.swp.setVisibility(View.GONE);
                                mDataBinding.noData.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(JSONObject jsonObject) {
                        dialog.dismiss();
                        mDataBinding.swp.finishRefresh();
                        mDataBinding.swp.finishLoadmore();
                        // Pushing the list even on failure makes the adapter reflect a clear done
                        // by onRefresh, so a failed refresh shows no rows rather than stale ones.
                        rvAdapter.updata(classbean);

                        LogUtil.debug("getfinishclass failed" + jsonObject.toString());
                    }
                });
    }

    private void initRv(List<ClassFinishBean.Subscriptions> ls) {
        rvAdapter = new schedulistAdapter(mActivity, ls);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        //设置布局管理器
        mDataBinding.rv.setLayoutManager(layoutManager);
        mDataBinding.rv.setAdapter(rvAdapter);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    //刷新
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clearing before the request keeps the new first page from being appended after the old
        // pages.
        classbean.clear();
        getfinishclass(0);
    }

    //加载更多
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (classbean != null && !classbean.isEmpty()) {
            LogUtil.debug("getfinishclass " + classbean.get(classbean.size() - 1).getStartTime());
            // For example, if the last loaded item has startTime T, the next request sends next =
            // T and its items are appended after that item.
            getfinishclass(classbean.get(classbean.size() - 1).getStartTime());//从最后一条数据的startTime开始
        } else {
            // With nothing loaded there is no cursor, so only the spinner is stopped and no
            // request is sent.
            mDataBinding.swp.finishLoadmore();
        }
    }
}
