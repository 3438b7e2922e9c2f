/*
 * Lets the student edit their profile. The stored user bean is bound at once, and UserinfoLogic
 * fetches it again. The binding routes row clicks to onClick, which opens the gallery for the head
 * photo or a DialogSetStudentInfo for the other fields. The dialog reports back through disstory,
 * which rebinds the stored bean. A picked photo is shown at once and uploaded through the logic.
 */
package cn.briroza.robot.edu.ui;

import android.view.View;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.ActivityUserinfoBinding;
import cn.briroza.robot.edu.dialog.DialogSetStudentInfo;
import cn.briroza.robot.edu.logic.UserinfoLogic;
import cn.briroza.robot.logic.persistent.APPInfoData;
import cn.briroza.robot.utils.GlideUtils;
import cn.briroza.xframework.core.common.assist.Toastor;

import java.util.List;

/**
 * The student's profile: head photo, nickname, birthday and sex. The photo is picked from the
 * gallery and uploaded; each of the other three is edited in its own DialogSetStudentInfo.
 */
public class UserinfoActivity extends BasicActivity<ActivityUserinfoBinding> implements DialogSetStudentInfo.mylistener, GalleryFinal.OnHanlderResultCallback {
    /**
     * Passed to GalleryFinal and handed back to the callbacks, which do not check it.
     */
    private static final int REQUEST_CODE_GALLERY = 1001;
    private UserinfoLogic mlLogic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void createViewBinding() {
        mlLogic = new UserinfoLogic(this, mViewDataBinding);
        // The layout's rows call onClick through this listener, so their ids must match the cases
        // below.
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
                // One picture with a square crop; the result comes back to onHanlderSuccess or
                // onHanlderFailure on this object.
                GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, new FunctionConfig.Builder().setCropSquare(true).build(), this);
                break;
            case R.id.nickname:
                // The second argument picks the field: 1 for nickname, 2 for birthday, 3 for sex,
                // as the ids here pair them.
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
     * The picked picture is shown and uploaded.
     */
    @Override
    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        // A single pick, so only the first entry is read. The local path both shows the picture
        // before the upload and is what uploadImage sends.
        String path = resultList.get(0).getPhotoPath();
        GlideUtils.loadRoundImageView(this, path, mViewDataBinding.headIv);
        mlLogic.uploadImage(path);
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {
        new Toastor(this).showToast(errorMsg);
    }
}
