/*
 * Runs the screen where a student rates and comments on a booked lesson identified by the
 * SubscribeId extra. The constructor shows the teacher's icon and name, starts the rating at five
 * stars and asks the server for an existing comment. If one exists, the rating bar and text box
 * are locked to show it and the button text reports its review state; if not, the submit view is
 * made visible. Tapping it posts the typed text and the chosen star count, and a successful reply
 * shows the server message and closes the activity.
 */
package cn.briroza.robot.edu.logic;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.databinding.EduStudentremarkActivityBinding;
import cn.briroza.robot.edu.adapter.schedulistAdapter;
import cn.briroza.robot.edu.bean.MycommentBean;
import cn.briroza.robot.edu.bean.Teacherlistbean;
import cn.briroza.robot.logic.BasicLogic;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.utils.GlideUtils;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.RequestData;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes mActivity and mDataBinding from BasicLogic and handles its own binding's clicks.
 */
public class EduSturemarkLogic extends BasicLogic<EduStudentremarkActivityBinding>
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private schedulistAdapter rvAdapter;
    private List<Teacherlistbean> teacherlistbean = new ArrayList<>();

    @Override
    public void onRefresh() {

    }

    public EduSturemarkLogic(Activity activity, EduStudentremarkActivityBinding dataBinding) {
        super(activity, dataBinding);
        mDataBinding.setClickListener(this);
        GlideUtils.loadRoundImageView(mActivity, mActivity.getIntent().getStringExtra("teacherIcon"), mDataBinding.headIcon);
        mDataBinding.name.setText(mActivity.getIntent().getStringExtra("teacherName"));
        // Set before the listener is attached, so this call does not touch startnum; the field
        // already starts at 5 to match.
        mDataBinding.stars.setRating(5);
        mDataBinding.stars.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // The float rating is truncated, so 3.5 stars would be sent as 3. Programmatic
                // setRating calls also land here, which keeps startnum equal to a loaded comment's
                // stars.
                startnum = (int) v;
            }
        });
        // Fetching last means the view defaults above are already in place before any loaded
        // comment overwrites them.
        getstucomment();
    }


    /**
     * Builds the comment body from the SubscribeId extra, a commentId of 0, the text box content
     * and startnum, then posts it as JSON.
     */
    public void commentPublish() {
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        // The sign sent with each request is just the current time in milliseconds as a string.
        String sign = "" + System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {

            // getIntExtra returns 0 when the SubscribeId extra is missing.
            jsonObject.put("subscribeId",mActivity.getIntent().getIntExtra("SubscribeId", 0));
            jsonObject.put("commentId",0);
            jsonObject.put("content",mDataBinding.edit.getText().toString());
            jsonObject.put("stars",startnum);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.debug("commentPublish "+jsonObject.toString());

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestJsonBody = RequestBody.create(JSON, jsonObject.toString());
        RequestData.OKHttpPostJson(Const.EDUSTUPUBLISHCOMMENT, sign, token, "", requestJsonBody, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject response) {
                LogUtil.debug("commentPublish onSuccess" + response.toString());
                JSONObject data = response.optJSONObject("data");

                // Whatever msg the server sends is shown, and the activity then finishes, closing
                // the screen.
                Toast.makeText(mActivity,response.optString("msg"),Toast.LENGTH_SHORT).show();
                mActivity.finish();

            }

            @Override
            public void onFailure(JSONObject response) {
                // A failed post is only logged; the screen and the typed text stay as they are.
                LogUtil.debug("commentPublish failed" + response.toString());

            }
        });

    }

    /**
     * Asks the server for the comment already tied to this subscription; a data object in the
     * reply means one exists.
     */
    public void getstucomment() {
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        String sign = "" + System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("subscribeId",mActivity.getIntent().getIntExtra("SubscribeId", 0));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestJsonBody = RequestBody.create(JSON, jsonObject.toString());
        RequestData.OKHttpPostJson(Const.EDUGETSTUCOMMENT, sign, token, "", requestJsonBody, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject response) {
                LogUtil.debug("getstucomment onSuccess" + response.toString());
                JSONObject data = response.optJSONObject("data");

                if(data!=null)
                {
                    // fastjson maps the data object straight onto MycommentBean.
                    MycommentBean mycommentBean=com.alibaba.fastjson.JSONObject.parseObject(data.toString(),MycommentBean.class);
                    // Indicator mode makes the rating bar display-only, and the disabled text box
                    // stops editing, so an existing comment is shown read-only.
                    mDataBinding.stars.setIsIndicator(true);
                    mDataBinding.edit.setEnabled(false);
                    mDataBinding.stars.setRating(mycommentBean.getStars());
                    mDataBinding.edit.setText(mycommentBean.getContent());

                    // Status 1 shows pending review, 2 approved and 3 rejected; any other value
                    // leaves the button text as it was.
                    switch (mycommentBean.getCheckStatus())
                    {
                        case 1:
                            mDataBinding.buttonText.setText("待审核");
                            break;
                        case 2:
                            mDataBinding.buttonText.setText("审核通过");
                            break;
                        case 3:
                            mDataBinding.buttonText.setText("审核不通过");
                            break;
                    }
                }else{

                    // With no comment on record, the submit view is shown so the student can post
                    // one.
                    mDataBinding.remark.setVisibility(View.VISIBLE);
                }



            }

            @Override
            public void onFailure(JSONObject response) {
                LogUtil.debug("getstucomment failed" + response.toString());

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.remark:
                // Publishing goes ahead only when the text box holds at least one character;
                // otherwise a long toast asks for some content.
                if (mDataBinding.edit.getText().toString()!=null&& mDataBinding.edit.getText().toString().length()>0)
                {
                    commentPublish();
                }else{

                    Toast.makeText(mActivity,"请写点内容",Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Instance initializers run right after super(), so this is already 5 when the constructor
     * body runs.
     */
    int startnum = 5;
}
