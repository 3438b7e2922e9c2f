package cn.briroza.robot.edu.ui;

import android.content.Intent;
import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.ActivityUserinfoBinding;
import cn.briroza.robot.edu.dialog.DialogSetStudentInfo;
import cn.briroza.robot.edu.logic.UserinfoLogic;
import cn.briroza.robot.logic.persistent.APPInfoData;
import cn.briroza.robot.utils.GlideUtils;
import cn.briroza.robot.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The student's profile: head photo, nickname, birthday and sex. The photo is picked from the
 * gallery and uploaded; each of the other three is edited in its own DialogSetStudentInfo.
 */
public class UserinfoActivity extends BasicActivity<ActivityUserinfoBinding> implements DialogSetStudentInfo.mylistener {
    private static final int REQUEST_CODE_GALLERY = 1001;
    private UserinfoLogic mlLogic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void createViewBinding() {
        mlLogic = new UserinfoLogic(this, mViewDataBinding);
        mViewDataBinding.setClickListener(this);
        // The stored profile shows at once; UserGetinfo replaces it when the server answers.
        mViewDataBinding.setBean(APPInfoData.getInstance().getmUserInfobean());
        GlideUtils.loadRoundImageView(this, APPInfoData.getInstance().getmUserInfobean().getHeadPicUrl(), mViewDataBinding.headIv);
        mlLogic.UserGetinfo();
        mViewDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head:
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE_GALLERY);
                break;
            case R.id.nickname:
                new DialogSetStudentInfo(this, 1, this).show();
                break;
            case R.id.birthday:
                new DialogSetStudentInfo(this, 2, this).show();
                break;
            case R.id.sex:
                new DialogSetStudentInfo(this, 3, this).show();
                break;
        }
    }

    /**
     * A field was saved: the dialog has already put it into the stored bean.
     */
    @Override
    public void disstory() {
        mViewDataBinding.setBean(APPInfoData.getInstance().getmUserInfobean());
    }

    /**
     * The picked picture is copied into the cache folder, shown, and uploaded from there.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_GALLERY || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        File photo = new File(getCacheDir(), "headphoto.jpg");
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(photo)) {
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            LogUtil.debug("onActivityResult " + e);
            return;
        }
        GlideUtils.loadRoundImageView(this, photo.getPath(), mViewDataBinding.headIv);
        mlLogic.uploadImage(photo.getPath());
    }
}
