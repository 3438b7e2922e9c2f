/*
 * Drives a detail screen built from the launching Intent. It reads the theme id, phone, image URL
 * and title extras, shows the title, and downloads the image with Glide while a loading tip dialog
 * is up. When the file arrives it is decoded and handed to setImageViewWideHigh, which stretches
 * the picture view to the full screen width at the image's own aspect ratio. Clicks come back
 * through onClick: the info view opens the dialer, and the buy view either asks for missing
 * student details or opens the class-hour selection screen.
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
import cn.briroza.robot.edu.ui.SelectorClassHourActivity;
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
 * BasicLogic supplies mActivity and mDataBinding, and this object also serves as the binding's
 * click listener.
 */
public class EduSinglemajorLogic extends BasicLogic<EduSingletopicActivityBinding>
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private moretopicAdapter rvAdapter;
    private List<HomeTopicBean.Themes> teacherlistbean = new ArrayList<>();

    @Override
    public void onRefresh() {

    }


    private int themeid;
    private String phone;
    private String title;

    public EduSinglemajorLogic(Activity activity, EduSingletopicActivityBinding dataBinding) {
        super(activity, dataBinding);
        // Registers this object with the binding so the info and buy views report to onClick
        // below.
        mDataBinding.setClickListener(this);

        // getIntExtra yields 0 when the launching Intent carries no themeid extra.
        themeid = mActivity.getIntent().getIntExtra("themeid", 0);
        phone = mActivity.getIntent().getStringExtra("phone");
        String imgurl = mActivity.getIntent().getStringExtra("url");
        title = mActivity.getIntent().getStringExtra("title");
        mDataBinding.bbtvTitle.setText(title);

        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        // Touching outside closes the loading dialog, so the screen stays usable while the
        // download runs; otherwise the callback below dismisses it.
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.show();
        // downloadOnly hands back the cached file instead of a decoded bitmap, so decoding and
        // sizing are done by hand in the callback.
        Glide.with(mActivity).load(imgurl).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                LogUtil.debug("getpath = " + resource.getAbsolutePath());
                Bitmap mBitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                tipDialog.dismiss();
                // decodeFile gives null for a file it cannot read as an image, and the picture
                // view is then left as laid out.
                if (mBitmap != null) {
                    setImageViewWideHigh(mDataBinding.ivPicture, mBitmap);
                }
            }
        });

    }


    /**
     * Sizes the view to screen width by width times h/w. Example: a 750x1000 bitmap gives 1.333,
     * and on a 1080-pixel-wide screen the view becomes 1080x1440.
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
        // The cast truncates, so the height may come out a pixel short of the exact product.
        params.height = (int) (bitmapWH * width);

        // Because the box already has the bitmap's proportions, CENTER_CROP fills it with little
        // or nothing cut off.
        s.setScaleType(ImageView.ScaleType.CENTER_CROP);
        s.setAdjustViewBounds(true);
        s.setLayoutParams(params);
        s.setImageBitmap(bitmap);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.info:
                // ACTION_DIAL only fills in the number in the dialer without placing a call; the
                // number comes from EduData.phone.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + EduData.phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(intent);
                break;
            case R.id.buy:
                UserInfobean infobean = APPInfoData.getInstance().getmUserInfobean();

                // A null or empty nickname or birthday, or a sex value of 0, counts as an
                // incomplete profile and shows the student info dialog instead of moving on.
                if (null == infobean.getNickname() || infobean.getNickname().equals("") || null == infobean.getBirthday() || infobean.getBirthday().equals("") || infobean.getSex() == 0) {


                    new DialogStudentInfo(mActivity, "").show();


                } else {
                    // Starts the class-hour selection screen with no extras attached.
                    intent = new Intent(mActivity, SelectorClassHourActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mActivity.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

}
