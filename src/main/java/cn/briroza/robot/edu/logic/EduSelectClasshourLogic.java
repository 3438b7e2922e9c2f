/*
 * Drives a course-package selection screen: on creation it loads the visible card list into a
 * two-column grid and, alongside it, a background image for the page. Tapping a card marks it as
 * the only selected one and records its id in themeid. The buy button sends that id with
 * courseType 2 to PaywaitActivity, using the extra keys EduPaywaitLogic reads to create an order.
 * Buying first requires the stored student profile to have a nickname, birthday and sex; otherwise
 * a profile dialog is shown.
 */
package cn.briroza.robot.edu.logic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.databinding.EduSelectclasshourActivityBinding;
import cn.briroza.robot.edu.adapter.ClasshourlistAdapter;
import cn.briroza.robot.edu.bean.ClassHourlistBean;
import cn.briroza.robot.edu.bean.ClasslistbgBean;
import cn.briroza.robot.edu.bean.UserInfobean;
import cn.briroza.robot.edu.dialog.DialogStudentInfo;
import cn.briroza.robot.edu.ui.PaywaitActivity;
import cn.briroza.robot.logic.BasicLogic;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.logic.persistent.APPInfoData;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.RequestData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择课时页面逻辑处理
 */
public class EduSelectClasshourLogic extends BasicLogic<EduSelectclasshourActivityBinding> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {


    private ClasshourlistAdapter rvAdapter;


    private List<ClassHourlistBean.Cards> teacherlistbean = new ArrayList<>();

    public EduSelectClasshourLogic(Activity activity, EduSelectclasshourActivityBinding binding) {
        super(activity, binding);
        mDataBinding.setClickListener(this);
        // Both requests are started together; their callbacks update separate views, so either may
        // finish first.
        getClasslist();
        getclasslistbg();
    }


    @Override
    public void onRefresh() {
    }

    /**
     * Posts display=1 without a login token and builds the grid from the returned cards; an absent
     * data object or a failure leaves the grid empty and only logs.
     */
    public void getClasslist() {
        long requestID = System.currentTimeMillis();
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.put("display", 1);//显示状态：显示
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataObject.toString());

        RequestData.OKHttpPostJson(Const.EDUGETCLASSHOURLIST, requestID + "", "", body, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject result) {
                LogUtil.debug("getClasslist onSuccess" + result.toString());
                JSONObject dataObject = result.optJSONObject("data");
                if (dataObject != null) {
                    ClassHourlistBean bean = com.alibaba.fastjson.JSONObject.parseObject(dataObject.toString(), ClassHourlistBean.class);
                    initRv(bean.getCards());
                }
            }

            @Override
            public void onFailure(JSONObject result) {
                LogUtil.debug("getClasslist failed" + result.toString());
            }
        });
    }

    /**
     * Id of the selected card, 0 until a card is selected; it is what the buy button sends as
     * themeid.
     */
    private int themeid;
    private String phone;

    /**
     * Shows the chosen card's name in the info label and stores its id; position must be a valid
     * index into bean.
     */
    public void setSelectBean(List<ClassHourlistBean.Cards> bean, int position) {
        mDataBinding.info.setText("已选择" + bean.get(position).getName());
        themeid = bean.get(position).getId();
    }

    /**
     * Preselects the first card so themeid is set as soon as a list arrives; with an empty list
     * nothing is selected and themeid stays 0.
     */
    private void initRv(final List<ClassHourlistBean.Cards> bean) {
        // 默认选中第一项
        if (!bean.isEmpty()) {
            bean.get(0).setSelected(true);
            setSelectBean(bean, 0);
        }
        rvAdapter = new ClasshourlistAdapter(mActivity, bean);
        rvAdapter.setRvItemOnclickListener(new ClasshourlistAdapter.RvItemOnclickListener() {
            @Override
            public void RvItemOnclick(int position, View view) {
                // Clearing every flag before setting the tapped one keeps exactly one card
                // selected, and notifyDataSetChanged then redraws all cells.
                for (ClassHourlistBean.Cards cards : bean) {
                    cards.setSelected(false);
                }
                bean.get(position).setSelected(true);
                setSelectBean(bean, position);

                rvAdapter.notifyDataSetChanged();
            }
        });
        mDataBinding.grid.setNumColumns(2);
        mDataBinding.grid.setAdapter(rvAdapter);
    }

    /**
     * Fetches banners of type 6, downloads the first one's image to a file through Glide, then
     * decodes it and sizes the picture view to it; the loading dialog is dismissed on failure or
     * once the image is ready.
     */
    public void getclasslistbg() {
        final QMUITipDialog dialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        long requestID = System.currentTimeMillis();
        JSONObject dataObject = new JSONObject();
        APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        try {
            dataObject.put("display", 1); // 显示状态：显示
            dataObject.put("type", 6);  // 类型：选课页背景
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.debug("dataObject.toString " + dataObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataObject.toString());

        RequestData.OKHttpPostJson(Const.EDUGETBANNERSLIST, requestID + "", "", body, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject result) {
                LogUtil.debug("getclasslistbg onSuccess" + result.toString());
                JSONObject data = result.optJSONObject("data");
                if (data != null) {
                    ClasslistbgBean bean = com.alibaba.fastjson.JSONObject.parseObject(data.toString(), ClasslistbgBean.class);
                    if (bean.getBanners().size() > 0) {
                        Glide.with(mActivity).load(bean.getBanners().get(0).getUrl()).downloadOnly(new SimpleTarget<File>() {
                            @Override
                            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                                LogUtil.debug("getpath = " + resource.getAbsolutePath());
                                // Decoding from the downloaded file gives a full Bitmap whose
                                // dimensions drive the layout sizing.
                                Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                                dialog.dismiss();
                                setImageViewWideHigh(mDataBinding.ivPicture, bitmap);
                            }
                        });
                    }
                }

            }

            @Override
            public void onFailure(JSONObject result) {
                dialog.dismiss();
                LogUtil.debug("getclasslistbg failed" + result.toString());
            }
        });
    }

    /**
     * Sets the view's width to the screen width and its height by the bitmap's aspect ratio; for
     * example, a 750x1500 bitmap on a 1080-pixel-wide screen gives a ratio of 2.0 and a view of
     * 1080x2160.
     */
    public void setImageViewWideHigh(ImageView view, Bitmap bitmap) {
        ViewGroup.LayoutParams para = view.getLayoutParams();

        // 图片宽度缩放到设备宽度，高度随之缩放
        float wideTimes = bitmap.getWidth();
        float wideHighScale = bitmap.getHeight() / wideTimes;
        WindowManager wm = mActivity.getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        para.width = width;
        para.height = (int) (width * wideHighScale);

        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setAdjustViewBounds(true);
        view.setLayoutParams(para);

        view.setImageBitmap(bitmap);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buy:
                UserInfobean infobean = APPInfoData.getInstance().getmUserInfobean();
                // The profile counts as incomplete when nickname or birthday is null or empty, or
                // when sex is 0.
                if (infobean.getNickname() == null || infobean.getNickname().equals("") || infobean.getBirthday() == null || infobean.getBirthday().equals("") || infobean.getSex() == 0) {
                    //学生信息不完整时先补全
                    DialogStudentInfo dialogStudentInfo = new DialogStudentInfo(mActivity, "");
                    dialogStudentInfo.show();
                } else {
                    // courseType 2 makes the pay-wait logic call createpay(themeid, 2); themeid is
                    // 0 if no card was ever selected.
                    Intent intent = new Intent(mActivity, PaywaitActivity.class);
                    intent.putExtra("themeid", this.themeid);
                    intent.putExtra("courseType", 2);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mActivity.startActivity(intent);
                }
                break;
        }
    }

}
