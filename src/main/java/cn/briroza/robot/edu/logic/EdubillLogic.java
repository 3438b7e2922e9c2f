/*
 * Shows the user's payment orders as a paged list with pull-to-refresh and load-more. getpaylist
 * posts a page request with a page size of 5, shows a loading dialog, and on success appends the
 * returned orders to listbean and hands that list to the adapter. pagenum holds the next page to
 * ask for: the constructor and each load-more request it and then advance it, while a refresh
 * resets it to 1 and clears the list first. Both the success and failure callbacks close the
 * dialog and end the refresh and load-more animations.
 */
package cn.briroza.robot.edu.logic;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.briroza.robot.common.Const;
import cn.briroza.robot.databinding.EduBilllistActivityBinding;
import cn.briroza.robot.edu.adapter.billlistAdapter;
import cn.briroza.robot.edu.bean.PAYlistBean;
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

public class EdubillLogic extends BasicLogic<EduBilllistActivityBinding> implements View.OnClickListener, OnLoadmoreListener, OnRefreshListener {


    private List<PAYlistBean.Order> listbean = new ArrayList<>();
    private billlistAdapter rvAdapter;
    /**
     * Always the next page to request; post-increment in the callers sends the current value and
     * then advances it, so the constructor asks for page 1 and leaves 2.
     */
    int pagenum = 1;

    public EdubillLogic(Activity activity, EduBilllistActivityBinding dataBinding) {
        super(activity, dataBinding);
        mDataBinding.setClickListener(this);
        mDataBinding.swp.setOnLoadmoreListener(this);
        mDataBinding.swp.setOnRefreshListener(this);
        mDataBinding.swp.setEnableAutoLoadmore(true);
        initRv(listbean);
        getpaylist(pagenum++);
    }

    private void initRv(List<PAYlistBean.Order> userbean) {

        // The adapter is built on listbean itself, the list that later pages are appended to.
        rvAdapter = new billlistAdapter(mActivity, userbean);
        LinearLayoutManager lm = new LinearLayoutManager(mActivity);
        mDataBinding.rv.setLayoutManager(lm);
        mDataBinding.rv.setAdapter(rvAdapter);
    }


    public void getpaylist(int num) {

        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        // The loading dialog can be dismissed by tapping outside it, without cancelling the
        // request.
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.show();

        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        String timestamp = System.currentTimeMillis() + "";
        String objectid = "";

        JSONObject jsob = new JSONObject();
        try {
            jsob.put("page", num);
            // The request asks for pages of five orders under the key "pagSize".
            jsob.put("pagSize", 5);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.debug("getpaylist");

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsob.toString());

        RequestData.OKHttpPostJson(Const.EDUPAYLIST, timestamp, token, objectid, requestBody, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject response) {
                tipDialog.dismiss();
                LogUtil.debug("getpaylist onSuccess" + response.toString());

                // Only the "data" object of the response is mapped onto PAYlistBean.
                PAYlistBean payli = com.alibaba.fastjson.JSONObject.parseObject(response.optJSONObject("data").toString(), PAYlistBean.class);
                List<PAYlistBean.Order> order = payli.getOrder();
                // A count below 1 replaces the list with the empty-state view; otherwise the
                // page's orders are appended and the whole list is passed to the adapter.
                if (payli.getCount() < 1) {
                    mDataBinding.swp.setVisibility(View.GONE);
                    mDataBinding.noData.setVisibility(View.VISIBLE);
                } else {
                    listbean.addAll(order);
                    rvAdapter.updata(listbean);
                }
                // Both indicators are finished on every response, since the same request serves
                // refresh and load-more.
                mDataBinding.swp.finishLoadmore();
                mDataBinding.swp.finishRefresh();

            }


            @Override
            public void onFailure(JSONObject response) {
                tipDialog.dismiss();
                LogUtil.debug("getpaylist failed" + response.toString());
                mDataBinding.swp.finishLoadmore();
                mDataBinding.swp.finishRefresh();
            }
        });

    }


    @Override
    public void onClick(View v) {
        v.getId();
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        getpaylist(pagenum++);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 and clearing the list before the request means the reply replaces the
        // list instead of adding to it, and pagenum is 2 afterwards.
        pagenum = 1;
        listbean.clear();
        getpaylist(pagenum++);
    }
}
