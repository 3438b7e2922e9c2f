/*
 * Drives the teacher list screen. The constructor requests the list with next set to 0; on success
 * it builds the RecyclerView, whose item clicks pass the tapped teacher to getedumyclass. That
 * method fetches the user's class hours and, if any hour remains, opens the teacher schedule
 * screen with the teacher's id, name and head icon; otherwise it shows the order dialog. Each
 * request shows a loading dialog that both of its callbacks dismiss.
 */
package cn.briroza.robot.edu.logic;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.briroza.robot.common.Const;
import cn.briroza.robot.databinding.EduTeacherActivityBinding;
import cn.briroza.robot.edu.adapter.teacherlistAdapter;
import cn.briroza.robot.edu.bean.MyClassBean;
import cn.briroza.robot.edu.bean.Teacherlistbean;
import cn.briroza.robot.edu.dialog.Dialogorder;
import cn.briroza.robot.edu.ui.TeacherScheduleActivity;
import cn.briroza.robot.logic.BasicLogic;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.RequestData;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class EduteacherlistLogic extends BasicLogic<EduTeacherActivityBinding> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private teacherlistAdapter rvAdapter;
    private List<Teacherlistbean.Teachers> teacherlistbean = new ArrayList<>();
    public EduteacherlistLogic(Activity activity, EduTeacherActivityBinding binding) {
        super(activity, binding);
        mDataBinding.setClickListener(this);
        getteacherlist(0);
    }

    /**
     * list is final so the click listener can capture it; pos indexes this same list, which is the
     * one handed to the adapter.
     */
    private void initRv(final List<Teacherlistbean.Teachers> list){
        rvAdapter = new teacherlistAdapter(mActivity, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mDataBinding.rv.setLayoutManager(linearLayoutManager);
        mDataBinding.rv.setAdapter(rvAdapter);
        rvAdapter.setRvItemOnclickListener(new teacherlistAdapter.RvItemOnclickListener() {
            @Override
            public void RvItemOnclick(int pos, View view) {
                getedumyclass(list.get(pos));
            }
        });
    }

    //获取老师
    public void getteacherlist(int next) {

        // The dialog can be dismissed by touching outside it, and both callbacks dismiss it too.
        final QMUITipDialog dialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        String timeStamp = System.currentTimeMillis() + "";
        JSONObject params = new JSONObject();

        try {
            params.put("next", next);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());

        // Sent with no login token, through the RequestData overload that has no token argument,
        // unlike the class-hours request below.
        RequestData.OKHttpPostJson(Const.EDUTEACHERLIST, timeStamp, "", requestBody, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject data) {
                dialog.dismiss();
                LogUtil.debug("getteacherlist onSuccess" + data.toString());
                JSONObject datajson = data.optJSONObject("data");

                // With no data object the list is never built, so the RecyclerView stays empty.
                if (datajson == null) {
                    return;
                }
                Teacherlistbean teacherlistbean = com.alibaba.fastjson.JSONObject.parseObject(datajson.toString(), Teacherlistbean.class);
                initRv(teacherlistbean.getTeachers());
            }
            @Override
            public void onFailure(JSONObject data) {
                dialog.dismiss();
                LogUtil.debug("getteacherlist failed" + data.toString());
            }
        });
    }

    //获取课表
    public void getedumyclass(final Teacherlistbean.Teachers teachersbean) {
        final QMUITipDialog dialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // Same class-hours request as on the detail screen, but the teacher comes from the tapped
        // list item, so there is no profile that could still be null.
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        String timeStamp = System.currentTimeMillis() + "";
        JSONObject params = new JSONObject();


        try {
            params.put("show", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());

        RequestData.OKHttpPostJson(Const.EDUMYCLASS, timeStamp, token, "", requestBody, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject data) {
                LogUtil.debug("getedumyclass onSuccess" + data.toString());
                JSONObject datajson = data.optJSONObject("data");
                dialog.dismiss();
                if (datajson == null) {
                    Dialogorder dialogorder = new Dialogorder(mActivity);
                    dialogorder.show();
                    return;
                }

                MyClassBean bean = com.alibaba.fastjson.JSONObject.parseObject(datajson.toString(), MyClassBean.class);
                boolean b = false;
                // Any entry with SurplusNum above 0 allows booking; an empty class-hours list
                // leaves b false and leads to the order dialog.
                for (MyClassBean.Classhours classhours:bean.getClasshours()) {
                    if(classhours.getSurplusNum()>0){
                        b = true;
                        break;
                    }
                }
                if(b){
                    Intent intent = new Intent(mActivity, TeacherScheduleActivity.class);  //跳转到老师课表界面。
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The extras use the same keys as the detail screen, so the schedule screen
                    // gets the same fields from either screen.
                    intent.putExtra("teacherId",teachersbean.getId());
                    intent.putExtra("teachername",teachersbean.getName());
                    intent.putExtra("headicon",teachersbean.getHeadIcon());
                    mActivity.startActivity(intent);
                }else {
                    Dialogorder dialogorder = new Dialogorder(mActivity);
                    dialogorder.show();
                }
            }
            @Override
            public void onFailure(JSONObject data) {
                dialog.dismiss();
                LogUtil.debug("getedumyclass failed" + data.toString());
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClick(View view) {
        // No view id is matched here, so clicks routed through the binding do nothing.
        switch (view.getId()) {

            default:
                break;
        }
    }
}
