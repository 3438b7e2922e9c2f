/*
 * Full-screen image viewer that loads the image whose address arrives in the intent extra url into
 * a zoomable PhotoView, makes the status bar translucent, and goes back when the user taps outside
 * the photo.
 */
package cn.briroza.robot.edu.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.briroza.robot.R;
import cn.briroza.robot.utils.GlideUtils;

import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * 查看图片页面
 */
public class PicShowActivity extends AppCompatActivity {
    PhotoView iv_photo;
    RelativeLayout all;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_show);

        iv_photo = (PhotoView) findViewById(R.id.iv_photo);
        all = (RelativeLayout) findViewById(R.id.all);
        GlideUtils.loadImageViewThumbnail(this, getIntent().getStringExtra("url"), iv_photo);
        QMUIStatusBarHelper.translucent(this);
        // A tap on the area around the picture acts like the back key and closes the viewer.
        iv_photo.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView imageView) {
                onBackPressed();
            }
        });
    }
}
