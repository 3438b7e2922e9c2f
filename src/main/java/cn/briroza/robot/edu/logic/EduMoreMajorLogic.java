/*
 * Shows a list of major courses. The constructor requests the first page (next 0, display 1) with
 * the stored login token. Each successful response that has a data object is parsed with fastjson
 * and shown through a new moremajorAdapter. Responses without data and failed requests leave the
 * list as it was.
 */
package cn.briroza.robot.edu.logic;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.briroza.robot.common.Const;
import cn.briroza.robot.databinding.EduMoremojorActivityBinding;
import cn.briroza.robot.edu.adapter.moremajorAdapter;
import cn.briroza.robot.edu.bean.HomeTopicBean;
import cn.briroza.robot.edu.bean.MajorClassBean;
import cn.briroza.robot.logic.BasicLogic;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.RequestData;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class EduMoreMajorLogic extends BasicLogic<EduMoremojorActivityBinding> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private moremajorAdapter rvAdapter;
    private List<HomeTopicBean.Themes> teacherlistbean = new ArrayList<>();

    public EduMoreMajorLogic(Activity context, EduMoremojorActivityBinding dataBinding) {
        super(context, dataBinding);
        mDataBinding.setClickListener(this);


        // Loads the first page as soon as the logic object is built.
        getmoreMajor(0);

    }
    /**
     * 对list数据进行填充
     *
     * @param list
     */
    private void initRv(List<MajorClassBean.Majors> list) {
        // Each call builds a new adapter and replaces the one on rv, so a later response replaces
        // the whole list rather than appending to it.
        rvAdapter = new moremajorAdapter(mActivity, list);
        LinearLayoutManager mLayoutManage = new LinearLayoutManager(mActivity);
        mDataBinding.rv.setLayoutManager(mLayoutManage);
        mDataBinding.rv.setAdapter(rvAdapter);
    }
    /**
     * 获取更多专业课程
     *
     */
    public void getmoreMajor(int next) {
        String timestamp = System.currentTimeMillis() + "";
        JSONObject t = new JSONObject();
        // The token is read from the stored login info at call time and passed with the request.
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        try {
            t.put("next", next).put("display", 1) ;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), t.toString());
        RequestData.OKHttpPostJson(Const.EDUGETMAJORSMORE, timestamp,  token,"", body, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                LogUtil.debug("getmoreTopic onSuccess" + jsonObject.toString());
                JSONObject jsonObjectdata = jsonObject.optJSONObject("data");
                // Without a data object the previous list stays on screen.
                if (jsonObjectdata!=null){
                    MajorClassBean myClassBean = com.alibaba.fastjson.JSONObject.parseObject(jsonObjectdata.toString(), MajorClassBean.class);
                    initRv(myClassBean.getMajors());
                }


            }
            @Override
            public void onFailure(JSONObject jsonObject) {
                // Failures are only logged.
                LogUtil.debug("getteacherlist failed" + jsonObject.toString());
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
