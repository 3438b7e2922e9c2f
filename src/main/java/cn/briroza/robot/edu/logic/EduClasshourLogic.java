/*
 * Drives a screen with two tabs that share one RecyclerView: a list of remaining class hours and a
 * paged log of class-hour records. Both lists are fetched by JSON POST requests that carry the
 * stored login token and the shared type field. The title popup changes that type before reloading
 * the class tab. Switching tabs swaps the RecyclerView adapter and turns load-more on only for the
 * log tab. Each load-more sends the id of the last log received as the next cursor, and returned
 * pages are appended to loglist.
 */
package cn.briroza.robot.edu.logic;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.databinding.EduClasshourActivityBinding;
import cn.briroza.robot.edu.adapter.classhourAdapter;
import cn.briroza.robot.edu.adapter.classlogAdapter;
import cn.briroza.robot.edu.bean.MyClassBean;
import cn.briroza.robot.edu.bean.MyClasshourlogBean;
import cn.briroza.robot.edu.ui.ClassTypepop;
import cn.briroza.robot.logic.BasicLogic;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.RequestData;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class EduClasshourLogic extends BasicLogic<EduClasshourActivityBinding> implements View.OnClickListener, OnLoadmoreListener {

    private classhourAdapter rvAdapter;
    private classlogAdapter classlogAdapter;
    /**
     * Cleared by clickclass; the class list on screen comes from each parsed response, not from
     * this list.
     */
    private List<MyClassBean.Classhours> teacherlistbean = new ArrayList<>();

    public EduClasshourLogic(Activity context, EduClasshourActivityBinding dataBinding) {
        // Field initializers, including type = 3 and the empty loglist, run right after super, so
        // the first getedumyclass call below already sends the default type.
        super(context, dataBinding);
        mDataBinding.setClickListener(this);
        // Pull-to-refresh and load-more start disabled; only the log tab turns load-more on.
        mDataBinding.swp.setEnableRefresh(false);
        mDataBinding.swp.setEnableLoadmore(false);
        mDataBinding.swp.setOnLoadmoreListener(this);
        getedumyclass();
        // The popup is built after the first request is sent. Each choice sets type (3, 1 or 2),
        // updates the title and reloads through clickclass, which also switches back to the class
        // tab, then closes the popup.
        classTypepop = new ClassTypepop(context, new ClassTypepop.poplistener() {
            @Override
            public void major() {
                type = 3;
                mDataBinding.bbtvTitle.setText(mActivity.getString(R.string.classtypemajor));
                clickclass();
                classTypepop.dismiss();
            }

            @Override
            public void topic() {
                type = 1;
                mDataBinding.bbtvTitle.setText(mActivity.getString(R.string.classtypetopic));
                clickclass();
                classTypepop.dismiss();
            }

            @Override
            public void other() {
                type = 2;
                clickclass();
                mDataBinding.bbtvTitle.setText(mActivity.getString(R.string.classtypeother));
                classTypepop.dismiss();
            }
        });
    }

    /**
     * 对list数据进行填充
     *
     * @param list
     */
    private void initRv(List<MyClassBean.Classhours> list) {
        // A new adapter is built for each response and set on the same rv the log tab uses, so
        // this replaces whatever list was shown.
        rvAdapter = new classhourAdapter(mActivity, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mDataBinding.rv.setLayoutManager(linearLayoutManager);
        mDataBinding.rv.setAdapter(rvAdapter);
    }

    private void initclasslogRv(List<MyClasshourlogBean.Logs> list) {
        // This adapter must exist before getclasshourlog's success callback runs, because that
        // callback calls updata on it; it is given the same loglist instance that later pages are
        // appended to.
        classlogAdapter = new classlogAdapter(mActivity, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mDataBinding.rv.setLayoutManager(linearLayoutManager);
        mDataBinding.rv.setAdapter(classlogAdapter);
    }

    /**
     * 获取我的课程
     */
    public void getedumyclass() {
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        // Touching outside only closes the dialog; nothing ties it to the request, which goes on.
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.show();
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        String timestamp = System.currentTimeMillis() + "";
        JSONObject t = new JSONObject();
        try {
            // With the default type the body is {"show":2,"type":3}; a JSONException is only
            // printed, and the body is sent with whatever was put.
            t.put("show", 2);
            t.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), t.toString());
        RequestData.OKHttpPostJson(Const.EDUMYCLASS, timestamp, token, "", body, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                LogUtil.debug("getedumyclass onSuccess" + jsonObject.toString());
                JSONObject jsonObjectdata = jsonObject.optJSONObject("data");
                tipDialog.dismiss();
                // A missing data object is treated as no remaining hours: the list area is hidden
                // and the empty view shows its message.
                if (jsonObjectdata == null) {
                    mDataBinding.swp.setVisibility(View.GONE);
                    mDataBinding.noData.setVisibility(View.VISIBLE);
                    mDataBinding.noDataTv.setText("没有剩余课时啦～～～");
                    return;
                }

                mDataBinding.swp.setVisibility(View.VISIBLE);
                mDataBinding.noData.setVisibility(View.GONE);

                // The data object is re-serialized and parsed with fastjson into MyClassBean, and
                // its class hours become the new adapter's list.
                MyClassBean myClassBean = com.alibaba.fastjson.JSONObject.parseObject(jsonObjectdata.toString(), MyClassBean.class);

                initRv(myClassBean.getClasshours());
            }

            @Override
            public void onFailure(JSONObject jsonObject) {
                // On failure only the dialog is closed; the list and empty view keep their
                // previous state.
                tipDialog.dismiss();
                LogUtil.debug("getedumyclass failed" + jsonObject.toString());
            }
        });
    }

    /**
     * 获取课时日志
     */
    public void getclasshourlog(final int next) {
        // next is 0 for the first page; otherwise it is the id of the last log already received,
        // as passed by onLoadmore.
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.show();
        String timestamp = System.currentTimeMillis() + "";
        JSONObject t = new JSONObject();
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        try {
            t.put("next", next);
            t.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), t.toString());
        RequestData.OKHttpPostJson(Const.EDUGETCLASSLOG, timestamp, token, "", body, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                tipDialog.dismiss();
                // The load-more footer is stopped whether or not data came back.
                mDataBinding.swp.finishLoadmore();
                LogUtil.debug("getclasshourlog onSuccess" + jsonObject.toString());
                JSONObject jsonObjectdata = jsonObject.optJSONObject("data");
                if (jsonObjectdata != null) {
                    mDataBinding.swp.setVisibility(View.VISIBLE);
                    mDataBinding.noData.setVisibility(View.GONE);
                    // The parsed page is kept in classhourlogBean so onLoadmore can read its last
                    // log id.
                    classhourlogBean = com.alibaba.fastjson.JSONObject.parseObject(jsonObjectdata.toString(), MyClasshourlogBean.class);

                    // Pages are appended, so loglist grows with each load-more; it is cleared only
                    // when the log tab is opened again.
                    loglist.addAll(classhourlogBean.getLogs());
                    classlogAdapter.updata(loglist);
                } else {
                    // Only an empty first page switches to the empty view. Example: opening the
                    // tab with no logs sends next 0 and shows the message, while an empty later
                    // page leaves the logs already shown.
                    if (next <= 0) {
                        mDataBinding.swp.setVisibility(View.GONE);
                        mDataBinding.noData.setVisibility(View.VISIBLE);
                        mDataBinding.noDataTv.setText("暂时没有课时明细呢～～～");
                    }
                }
            }

            @Override
            public void onFailure(JSONObject jsonObject) {
                tipDialog.dismiss();
                mDataBinding.swp.finishLoadmore();
                LogUtil.debug("getclasshourlog failed" + jsonObject.toString());
            }
        });
    }


    /**
     * Latest page returned by getclasshourlog; null until the first page with data arrives.
     */
    MyClasshourlogBean classhourlogBean;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bbtv_title:
                // The type popup drops down under the title view.
                classTypepop.showAsDropDown(mDataBinding.bbtvTitle);

                break;
            case R.id.classbutton:
                clickclass();
                break;

            case R.id.listbutton:

                // Log tab: load-more is turned on, and the class button is enabled while the log
                // button is disabled so the active tab can't be tapped again.
                mDataBinding.swp.setEnableRefresh(false);
                mDataBinding.swp.setEnableLoadmore(true);
                mDataBinding.classbutton.setEnabled(true);
                mDataBinding.listbutton.setEnabled(false);
                mDataBinding.classline.setVisibility(View.GONE);
                mDataBinding.listline.setVisibility(View.VISIBLE);
                // loglist is emptied before the adapter is built on it and the first page (next 0)
                // is requested, so reopening the tab starts from an empty list.
                loglist.clear();
                mDataBinding.listbuttontext.setTextColor(mActivity.getResources().getColor(R.color.redfont));
                mDataBinding.classbuttontext.setTextColor(mActivity.getResources().getColor(R.color.black));
                initclasslogRv(loglist);
                getclasshourlog(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Until a page with logs has arrived there is no id to continue from, so the footer is just
        // stopped.
        if (classhourlogBean != null && !classhourlogBean.getLogs().isEmpty()) {
            // Example: if the latest page's logs end with id 57, this calls getclasshourlog(57).
            getclasshourlog(classhourlogBean.getLogs().get(classhourlogBean.getLogs().size() - 1).getId());
        } else {
            mDataBinding.swp.finishLoadmore();
        }
    }

    /**
     * Holds every log page appended since the log tab was last opened; the same instance is given
     * to classlogAdapter.
     */
    List<MyClasshourlogBean.Logs> loglist = new ArrayList<>();

    /**
     * 点击课时
     */
    void clickclass() {
        // Class tab: the class list is not paged, so load-more is turned off, and the buttons,
        // underline and text colours mirror the log tab.
        mDataBinding.swp.setEnableRefresh(false);
        mDataBinding.swp.setEnableLoadmore(false);
        mDataBinding.classbutton.setEnabled(false);
        mDataBinding.listbutton.setEnabled(true);
        mDataBinding.listline.setVisibility(View.GONE);
        mDataBinding.classline.setVisibility(View.VISIBLE);
        teacherlistbean.clear();
        mDataBinding.classbuttontext.setTextColor(mActivity.getResources().getColor(R.color.redfont));
        mDataBinding.listbuttontext.setTextColor(mActivity.getResources().getColor(R.color.black));
        // Reloads with the current type, so this serves both the tab button and every popup
        // choice.
        getedumyclass();
    }

    /**
     * 1专题课时，2其他课时，3专业课时
     * 默认为专业课时
     */
    int type = 3;
    /**
     * Created in the constructor; its callbacks dismiss it after reloading.
     */
    ClassTypepop classTypepop;
}
