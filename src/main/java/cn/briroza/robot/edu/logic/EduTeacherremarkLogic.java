/*
 * Fills in the screen showing a teacher's comment on one booked lesson. The constructor first puts
 * the class name, teacher name and icon, start time and booking time from the launching Intent on
 * screen, and requests the comment for the SubscribeId extra. A successful reply is parsed into a
 * TeachercommentBean, which replaces the times with server values and, when screenshots are
 * present, sets up a two-column grid whose first item spans the full width. The bean is kept in a
 * field for the click handler.
 */
package cn.briroza.robot.edu.logic;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import cn.briroza.robot.PluginAPP;
import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.databinding.EduTeacherremarkActivityBinding;
import cn.briroza.robot.edu.adapter.remarkpicAdapter;
import cn.briroza.robot.edu.bean.TeachercommentBean;
import cn.briroza.robot.edu.bean.Teacherlistbean;
import cn.briroza.robot.logic.BasicLogic;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.ui.Pushview.SimpleDividerDecoration;
import cn.briroza.robot.utils.GlideUtils;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.RequestData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on BasicLogic for mActivity and mDataBinding and listens for clicks on its own binding.
 */
public class EduTeacherremarkLogic extends BasicLogic<EduTeacherremarkActivityBinding>
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private remarkpicAdapter rvAdapter;
    private List<Teacherlistbean> teacherlistbean = new ArrayList<>();

    @Override
    public void onRefresh() {

    }

    public EduTeacherremarkLogic(Activity activity, EduTeacherremarkActivityBinding dataBinding) {
        super(activity, dataBinding);
        mDataBinding.setClickListener(this);
        // The subscription id defaults to 0 when the extra is absent.
        getteachercomment(mActivity.getIntent().getIntExtra("SubscribeId", 0));
        mDataBinding.classtitle.setText(mActivity.getIntent().getStringExtra("classname"));
        mDataBinding.teachername.setText(mActivity.getIntent().getStringExtra("teacherName"));
        // SimpleDateFormat.format accepts a Long as milliseconds; a missing extra gives 0, which
        // formats as the epoch in the device time zone.
        mDataBinding.classtime.setText("" + M_D_H_M.format(mActivity.getIntent().getLongExtra("startTime", 0)));
        mDataBinding.booktime.setText(M_D_H_M.format(mActivity.getIntent().getLongExtra("subTime", 0)));
        GlideUtils.loadRoundImageView(mActivity, mActivity.getIntent().getStringExtra("teacherIcon"), mDataBinding.headIcon);
    }


    /**
     * Posts the subscription id as JSON and, on a reply carrying data, swaps the header times for
     * the server's values and builds the screenshot grid.
     */
    public void getteachercomment(int SubscribeId) {
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        // The sign is the current time in milliseconds as a string.
        String sign = "" + System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("subscribeId", SubscribeId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestJsonBody = RequestBody.create(JSON, jsonObject.toString());
        RequestData.OKHttpPostJson(Const.EDUGETTEACHERCOMMENT, sign, token, "", requestJsonBody, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject response) {
                LogUtil.debug("getteachercomment onSuccess" + response.toString());
                JSONObject data = response.optJSONObject("data");
                if (data != null) {
                    bean = com.alibaba.fastjson.JSONObject.parseObject(data.toString(), TeachercommentBean.class);
                    // The class time becomes a range whose end shows only the time, for example a
                    // start and end on the same day appear as MM.dd weekday HH:mm - HH:mm.
                    mDataBinding.classtime.setText("" + M_D_H_M.format(bean.getStartTime()) + " - " + H_M.format(bean.getEndTime()));
                    mDataBinding.booktime.setText(M_D_H_M.format(bean.getSubTime()));

                    // The grid is built only for a non-empty screenshot list, so an empty or
                    // missing list leaves the RecyclerView without an adapter.
                    if (bean.getScreenshots() != null && bean.getScreenshots().size() > 0)
                        initRv(bean.getScreenshots(), bean.getContentEn());
                }


            }

            @Override
            public void onFailure(JSONObject response) {
                LogUtil.debug("getteachercomment failed" + response.toString());

            }
        });

    }


    /**
     * E prints the weekday name, and with no locale given the default locale decides its language.
     */
    public SimpleDateFormat M_D_H_M = new SimpleDateFormat("MM.dd E HH:mm");

    public SimpleDateFormat H_M = new SimpleDateFormat("HH:mm");
    boolean chinese = true;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change:
                if (bean != null) {

                }
                break;
            default:
                break;
        }

    }


    /**
     * Null until getteachercomment gets a reply with a data object; the click handler checks it
     * before use.
     */
    TeachercommentBean bean;

    private void initRv(List<TeachercommentBean.Screenshots> data, final String contentEn) {

        // The English content text is passed to the adapter alongside the screenshots.
        rvAdapter = new remarkpicAdapter(mActivity, data, contentEn);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);

        // Position 0 takes both spans and each later item takes one, so with five items the rows
        // are 0, then 1 and 2, then 3 and 4.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {


                if (position == 0) {
                    return 2;
                }
                return 1;
            }
        });
        mDataBinding.rv.setLayoutManager(gridLayoutManager);
        mDataBinding.rv.setAdapter(rvAdapter);
        mDataBinding.rv.addItemDecoration(
                new SimpleDividerDecoration(PluginAPP.getInstance()));
    }

    private Dialog dialog;
    private ImageView image, imageView;

}
