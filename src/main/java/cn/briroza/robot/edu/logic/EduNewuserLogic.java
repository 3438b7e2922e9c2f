/*
 * Loads the new-user trial-class offer for this screen and lets the user claim it. The constructor
 * wires clicks and calls getnewuser, which GETs the offer with the login token. The reply fills a
 * picture, a text and the buy button's label, and the picture is sized to the screen width.
 * Tapping buy first checks the stored user profile: an incomplete profile opens the student-info
 * dialog, otherwise a dialog collects grade and English level and passes them to getexperience,
 * which posts them and opens a confirmation dialog on success.
 */
package cn.briroza.robot.edu.logic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.databinding.EduNewuserActivityBinding;
import cn.briroza.robot.edu.adapter.moretopicAdapter;
import cn.briroza.robot.edu.bean.HomeTopicBean;
import cn.briroza.robot.edu.bean.TryClassBean;
import cn.briroza.robot.edu.bean.UserInfobean;
import cn.briroza.robot.edu.dialog.DialogGetExperience;
import cn.briroza.robot.edu.dialog.DialogGetTryClass;
import cn.briroza.robot.edu.dialog.DialogStudentInfo;
import cn.briroza.robot.logic.BasicLogic;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.logic.persistent.APPInfoData;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.RequestData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class EduNewuserLogic extends BasicLogic<EduNewuserActivityBinding> implements SwipeRefreshLayout
        .OnRefreshListener, View.OnClickListener {

    private moretopicAdapter rvAdapter;
    private List<HomeTopicBean.Themes> teacherlistbean = new ArrayList<HomeTopicBean.Themes>();

    /**
     * Registers this object as the binding's click listener before the request starts, so the buy
     * button is wired even if the request fails.
     */
    public EduNewuserLogic(Activity activity,
            EduNewuserActivityBinding dataBinding) {
        super(activity, dataBinding);

        mDataBinding.setClickListener(this);

        getnewuser();
    }

    public void getnewuser() {
        LogUtil.debug("getnewuser on");
        LoginInfoBean loginInfoBean = APPDataPersistent.getInstance().getLoginInfoBean();

        // The token goes in a "token" header on a plain GET, unlike getexperience, which hands the
        // token to RequestData.OKHttpPostJson with a JSON body.
        Request request = new Request.Builder()
                .url(Const.EDUGETNEWUSER)
                .addHeader("token", loginInfoBean.getToken())
                .get()
                .build();
        RequestData.OKHttpgetjson(request, new RequestData.CallBackResult() {

            @Override
            public void onSuccess(JSONObject result) {
                LogUtil.debug("getnewuser onSuccess" + result.toString());
                JSONObject data = result.optJSONObject("data");
                // A reply without a "data" object leaves the picture, text and button label as the
                // layout set them.
                if (data != null) {
                    // The org.json object is turned back into a string so fastjson can map it onto
                    // TryClassBean.
                    TryClassBean tcb = com.alibaba.fastjson.JSONObject.parseObject(data.toString(), TryClassBean.class);
                    init(tcb);
                    // Only the first element is shown, and the check keeps get(0) from throwing on
                    // an empty list; the image is requested before this either way.
                    if (!tcb.getContent().getElements().isEmpty()) {
                        mDataBinding.info.setText(tcb.getContent().getElements().get(0).getText());
                        mDataBinding.buy.setText(tcb.getContent().getElements().get(0).getName());
                    }
                }
            }

            @Override
            public void onFailure(JSONObject result) {
                LogUtil.debug("getnewuser failed" + result.toString());
            }
        });
    }

    public void getexperience(int grade, int enbasis) {
        LoginInfoBean mLoginInfoBean = APPDataPersistent.getInstance().getLoginInfoBean();
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        // The current time in milliseconds, as a string, is passed to RequestData.OKHttpPostJson
        // with the token and the body.
        String timestamp = System.currentTimeMillis() + "";
        JSONObject paramObject = new JSONObject();
        try {
            paramObject.put("grade", grade);
            paramObject.put("enbasis", enbasis);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For grade 3 and enbasis 1 the body sent is {"grade":3,"enbasis":1}.
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramObject
                .toString());
        RequestData.OKHttpPostJson(Const.EDUGETEXPERIENCE, timestamp, token, "", requestBody, new RequestData
                .CallBackResult() {

            @Override
            public void onSuccess(JSONObject result) {
                LogUtil.debug("getexperience onSuccess" + result.toString());
                JSONObject data = result.optJSONObject("data");
                // Success needs a "data" object in the reply; without one nothing is shown, not
                // even the failure toast.
                if (data != null) {
                    new DialogGetTryClass(mActivity).show();
                }
            }

            @Override
            public void onFailure(JSONObject result) {
                LogUtil.debug("getexperience failed" + result.toString());
                // optString yields an empty string when "msg" is absent, so the toast then shows
                // blank text.
                Toast.makeText(mActivity, "" + result.optString("msg"), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void init(TryClassBean tcb) {
        // 先下载原图，再按图片比例设置 ImageView 尺寸
        Glide.with(mActivity)
                .load(tcb.getContent().getUrl())
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        LogUtil.debug("getpath = " + resource.getAbsolutePath());
                        Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                        setImageViewWideHigh(mDataBinding.ivPicture, bitmap);
                    }
                });
    }

    public void setImageViewWideHigh(ImageView imgView, Bitmap bitmap) {
        ViewGroup.LayoutParams para = imgView.getLayoutParams();
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();
        // Both sides are floats, so the ratio keeps its fraction instead of truncating to 0 or 1.
        float h_w = bitmapHeight / bitmapWidth;
        //获得屏幕宽高
        WindowManager windowManager = mActivity.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int heigth = outMetrics.heightPixels;
        int viewWidth = width;
        // The view always takes the full screen width, and the height follows the image's ratio: a
        // 750×1000 image on a 1080-pixel-wide screen gives 1000/750 ≈ 1.333 and a height of 1440.
        int viewHeight = (int) (viewWidth * h_w);
        para.width = viewWidth;
        para.height = viewHeight;
        imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imgView.setAdjustViewBounds(true);
        imgView.setLayoutParams(para);
        imgView.setImageBitmap(bitmap);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.buy:
                UserInfobean bean = APPInfoData.getInstance().getmUserInfobean();
                // Any one of a null or empty nickname, a null or empty birthday, or sex equal to 0
                // counts as an incomplete profile, so the student-info dialog opens instead of the
                // trial dialog.
                if (bean.getNickname() == null || bean.getNickname().equals("") || bean.getBirthday() == null || bean
                        .getBirthday().equals("") || bean.getSex() == 0) {
                    new DialogStudentInfo(mActivity, "").show();
                } else {
                    DialogGetExperience dialog = new DialogGetExperience(mActivity, "");
                    // The dialog reports the chosen grade and English level through this callback,
                    // and only then is the request sent.
                    dialog.setRvItemOnclickListener(new DialogGetExperience.ItemOnclickListener() {
                        @Override
                        public void itemOnclick(int grade, int enbasis) {
                            getexperience(grade, enbasis);
                        }
                    });
                    dialog.show();
                }
                break;

        }
    }
}
