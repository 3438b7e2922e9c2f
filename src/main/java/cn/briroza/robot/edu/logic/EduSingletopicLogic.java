/*
 * Backs a single-topic screen: the constructor reads the theme id, phone, image URL and title from
 * the launching Intent, sets the title and fetches the image through Glide behind a loading tip
 * dialog. The downloaded file is decoded and passed to setImageViewWideHigh, which fits the
 * picture view to the screen width at the bitmap's aspect ratio. onClick handles two views: info
 * opens the dialer, and buy checks the stored user profile, then either shows the student info
 * dialog or opens the payment-wait screen carrying the theme id.
 */
package cn.briroza.robot.edu.logic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.briroza.robot.R;
import cn.briroza.robot.databinding.EduSingletopicActivityBinding;
import cn.briroza.robot.edu.adapter.moretopicAdapter;
import cn.briroza.robot.edu.bean.HomeTopicBean;
import cn.briroza.robot.edu.bean.UserInfobean;
import cn.briroza.robot.edu.dialog.DialogStudentInfo;
import cn.briroza.robot.edu.ui.PaywaitActivity;
import cn.briroza.robot.edu.util.EduData;
import cn.briroza.robot.logic.BasicLogic;
import cn.briroza.robot.logic.persistent.APPInfoData;
import cn.briroza.robot.utils.LogUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Gets mActivity and mDataBinding from BasicLogic and acts as the click listener of its own
 * binding.
 */
public class EduSingletopicLogic extends BasicLogic<EduSingletopicActivityBinding>
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private moretopicAdapter rvAdapter;
    private List<HomeTopicBean.Themes> teacherlistbean = new ArrayList<>();

    @Override
    public void onRefresh() {

    }


    /**
     * Read once in the constructor and later forwarded to the payment-wait screen; 0 when the
     * extra is absent.
     */
    private int themeid;
    private String phone;
    private String title;

    public EduSingletopicLogic(Activity activity, EduSingletopicActivityBinding dataBinding) {
        super(activity, dataBinding);
        // Must run before any clicks arrive so the info and buy views reach onClick.
        mDataBinding.setClickListener(this);

        themeid = mActivity.getIntent().getIntExtra("themeid", 0);
        phone = mActivity.getIntent().getStringExtra("phone");
        String imgurl = mActivity.getIntent().getStringExtra("url");
        title = mActivity.getIntent().getStringExtra("title");
        mDataBinding.bbtvTitle.setText(title);

        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        // The loading dialog can be closed by touching outside it; a successful download closes it
        // in the callback.
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.show();
        // The image is fetched as a file, not a bitmap, so the callback decodes it itself before
        // sizing the view.
        Glide.with(mActivity).load(imgurl).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                LogUtil.debug("getpath = " + resource.getAbsolutePath());
                Bitmap mBitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                tipDialog.dismiss();
                // A null result from decodeFile means the file is not a readable image; the view
                // is then left unchanged.
                if (mBitmap != null) {
                    setImageViewWideHigh(mDataBinding.ivPicture, mBitmap);
                }
            }
        });

    }


    /**
     * Width becomes the screen width and height becomes width times h/w. Example: a 600x400 bitmap
     * gives 0.667, so on a 720-pixel-wide screen the view is 720x480.
     */
    public void setImageViewWideHigh(ImageView s, Bitmap bitmap) {

        ViewGroup.LayoutParams params = s.getLayoutParams();
        float bitmapWH = (float) bitmap.getHeight() / (float) bitmap.getWidth();//h/w,算出图片的宽高比

        WindowManager wm = mActivity.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        params.width = width;//获取当前屏幕宽
        // The int cast drops the fraction, which can leave the height one pixel short.
        params.height = (int) (bitmapWH * width);

        // With the box matched to the bitmap's proportions, CENTER_CROP cuts off little or
        // nothing.
        s.setScaleType(ImageView.ScaleType.CENTER_CROP);
        s.setAdjustViewBounds(true);
        s.setLayoutParams(params);
        s.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.info:
                // Opens the dialer prefilled with EduData.phone; ACTION_DIAL does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + EduData.phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(intent);
                break;
            case R.id.buy:
                UserInfobean infobean = APPInfoData.getInstance().getmUserInfobean();

                // The profile counts as incomplete when the nickname or birthday is null or empty,
                // or sex is 0; the student info dialog is shown then.
                if (null == infobean.getNickname() || infobean.getNickname().equals("") || null == infobean.getBirthday() || infobean.getBirthday().equals("") || infobean.getSex() == 0) {


                    new DialogStudentInfo(mActivity, "").show();


                } else {
                    intent = new Intent(mActivity, PaywaitActivity.class);
                    // The theme id read from the launching Intent is passed on so the payment-wait
                    // screen knows which topic is being bought.
                    intent.putExtra("themeid", themeid);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mActivity.startActivity(intent);
                }
                break;
            default:
                break;
        }

    }

}
