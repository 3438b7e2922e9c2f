/*
 * Profile screen for the logged-in user: it shows the avatar and the bound device's relation name,
 * lets the user replace the avatar from the camera or gallery, and opens LelingSetshenfenActivity
 * to edit the name. Login data such as the token and device comes from APPDataPersistent, and the
 * user bean with the avatar URL comes from APPInfoData. Tapping the head opens a bottom sheet,
 * which starts GalleryFinal with functionConfig. The picked photo comes back through
 * mOnHanlderResultCallback, is shown locally and then uploaded. UserGetinfo and uploadImage sign
 * their requests the same way and update APPInfoData when the server answers.
 */
package cn.briroza.robot.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.ActivityLelingshenfenBinding;
import cn.briroza.robot.edu.bean.UserInfobean;
import cn.briroza.robot.logic.bean.UserType;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.logic.persistent.APPInfoData;
import cn.briroza.robot.utils.GlideUtils;
import cn.briroza.robot.utils.ImageFactory;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.RequestData;
import cn.briroza.xframework.core.common.assist.Toastor;
import cn.briroza.xframework.core.common.utils.SignUtil;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class LelingShenfenActivity extends BasicActivity<ActivityLelingshenfenBinding> implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
    private final int REQUEST_CODE_CAMERA = 1000;
    /**
     * Besides the gallery picker, this code also serves as the result code for the name editor
     * started in showEditNameDialog, so onActivityResult's gallery branch handles that editor's
     * result.
     */
    private final int REQUEST_CODE_GALLERY = 1001;
    private FunctionConfig functionConfig;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lelingshenfen;
    }

    @Override
    protected void createViewBinding() {
        mViewDataBinding.setClickListener(this);
        mViewDataBinding.setBean(APPDataPersistent.getInstance().getLoginInfoBean());
        // The request is asynchronous, and its success handler reloads headIv after the cached
        // image set below.
        UserGetinfo();
        mViewDataBinding.toolbarLayout.titleBar.setTitle(getString(R.string.shenfen));
        mViewDataBinding.toolbarLayout.titleBar.setLeftImageResource(R.drawable.ic_back);
        mViewDataBinding.toolbarLayout.titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (null != APPDataPersistent.getInstance().getLoginInfoBean().getDevice()){
            mViewDataBinding.tvName.setText(APPDataPersistent.getInstance().getLoginInfoBean().getDevice().getRelatDefined());
        }
        // The cached avatar URL is shown at once, with touxiangx as placeholder and error image,
        // until UserGetinfo returns fresh data.
        GlideUtils.loadRoundImageView(this, APPInfoData.getInstance().getmUserInfobean().getHeadPicUrl(), mViewDataBinding.headIv, R.drawable.touxiangx, R.drawable.touxiangx);
        // functionConfig is built here and read by both GalleryFinal calls in the sheet handler,
        // so it exists before the sheet can be shown.
        functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableEdit(false)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .build();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head:
                // The sheet positions are 0 for camera, 1 for gallery and 2 for cancel, and the
                // sheet handler switches on these positions.
                QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
                builder.addItem("拍照");
                builder.addItem(getResources().getString(R.string.fromphoto));
                builder.addItem(getResources().getString(R.string.text_cancel));
                builder.setOnSheetItemClickListener(this);
                QMUIBottomSheet bottomSheet = builder.build();
                bottomSheet.show();
                break;
            case R.id.nickname:
                showEditNameDialog();
                break;
        }
    }

    private void showEditNameDialog() {
        // Without a bound device the editor is not opened, because LelingSetshenfenActivity reads
        // the device's fields without a null check.
        if (null == APPDataPersistent.getInstance().getLoginInfoBean().getDevice()){
            new Toastor(this).showSingletonToast(getString(R.string.pleasebinddevice));
            return;
        }
        Intent intent = new Intent(LelingShenfenActivity.this, LelingSetshenfenActivity.class);
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    @Override
    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
        // Position 2 (cancel) has no case, so the sheet is only dismissed.
        switch (position) {
            case 0:
                GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mOnHanlderResultCallback);
                break;
            case 1:
                GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
                break;
        }
        dialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA) {
                Bundle bundle = data.getExtras();
                UserType userType = (UserType) bundle.getSerializable("userType");
            } else if (requestCode == REQUEST_CODE_GALLERY) {
                // This branch refreshes the name from the persisted device rather than from the
                // returned intent, and does nothing if no device is bound.
                if (null == APPDataPersistent.getInstance().getLoginInfoBean().getDevice()){
                    return;
                }
                mViewDataBinding.tvName.setText(APPDataPersistent.getInstance().getLoginInfoBean().getDevice().getRelatDefined());
            }
        }
    }

    /*拍照或者选择图片返回结果后显示并上传头像*/

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            //返回的结果存放在这个集合resultList中
            if (resultList != null) {
                // Only the first photo is used. It is shown from its local path at once, then
                // uploaded, and the server's URL is stored in uploadImage's onSuccess.
                LogUtil.debug("onHanlderSuccess" + resultList.get(0).getPhotoPath());
                GlideUtils.loadRoundImageView(LelingShenfenActivity.this, resultList.get(0).getPhotoPath(), mViewDataBinding.headIv);
                uploadImage(resultList.get(0).getPhotoPath());
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };

    public void UserGetinfo() {
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        String time = System.currentTimeMillis() + "";
        StringBuilder builder = new StringBuilder();
        // The sign input is token, time and Const.FORMALKEY joined by "&". For example, token "t1"
        // and time "12345" give "t1&12345&" followed by the key. The same time and token go out as
        // headers so the server can rebuild the string.
        builder.append(token).append("&").append(time).append("&").append(Const.FORMALKEY);
        String sign = SignUtil.getSign(builder.toString());
        MediaType applotion = MediaType.parse("application/json; charset=utf-8");
        Request request = new Request.Builder()
                .url(Const.GETUSERINFO)
                .addHeader("sign", sign)
                .addHeader("timestamp", time)
                .addHeader("token", token)
                .get().build();
        RequestData.OKHttpgetjson(request, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject result) {
                LogUtil.debug("UserGetinfo onSuccess" + result.toString());
                // Only the "data" object is parsed into UserInfobean with fastjson. A missing data
                // object leaves the stored user unchanged.
                JSONObject data = result.optJSONObject("data");
                if (null != data) {
                    UserInfobean user = com.alibaba.fastjson.JSONObject.parseObject(data.toString(), UserInfobean.class);
                    if (null != user) {
                        // The parsed user replaces the shared bean, and the avatar is then
                        // reloaded from it with the same placeholders.
                        APPInfoData.getInstance().setmUserInfobean(user);
                        GlideUtils.loadRoundImageView(LelingShenfenActivity.this, APPInfoData.getInstance().getmUserInfobean().getHeadPicUrl(), mViewDataBinding.headIv, R.drawable.touxiangx, R.drawable.touxiangx);
                    }
                }
            }

            @Override
            public void onFailure(JSONObject result) {
                // A failure is only logged, so the avatar keeps its cached image.
                Log.d("UserGetinfo=", "errorResponse" + result.toString());
            }
        });
    }

    /*采用http上传图片*/
    public void uploadImage(String path) {
        LogUtil.debug("uploadImage imagePath " + path);
        String time = System.currentTimeMillis() + "";
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        StringBuilder builder = new StringBuilder();
        // The upload is signed the same way as UserGetinfo, with a fresh timestamp.
        builder.append(token).append("&").append(time).append("&").append(Const.FORMALKEY);
        String sign = SignUtil.getSign(builder.toString());
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file is sent as the "picture" part, with its full local path as the file name, in a
        // MIXED multipart body.
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.MIXED).addFormDataPart("picture", path, body).build();
        //上传图片
        RequestData.OKHttpPostJson(Const.UPDATEHEADPHOTO, time, token, sign, multipartBody, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject result) {
                LogUtil.debug("uploadImage onSuccess" + result.toString());
                JSONObject data = result.optJSONObject("data");
                if (null != data) {
                    if (null != data.optString("headPicUrl")) {
                        // Only the shared bean's URL is updated. headIv already shows the local
                        // file, so nothing is redrawn here.
                        APPInfoData.getInstance().getmUserInfobean().setHeadPicUrl(data.optString("headPicUrl"));
                        LogUtil.debug("uploadImage onSuccess" + APPInfoData.getInstance().getmUserInfobean().getHeadPicUrl());
                    }
                }
            }

            @Override
            public void onFailure(JSONObject result) {
                LogUtil.debug("uploadImage onSuccess" + result.toString());
            }
        });
    }

    /*图片压缩处理*/
    public String setcompressImage(String photoPath) {
        // The compressed copy goes into the app cache directory, which is created first if it is
        // absent.
        String folder = getCacheDir().getAbsolutePath();
        File destDir = new File(folder);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        // The output name is the cache folder, then the current time formatted as "yyyy-MM-dd
        // HH:mm:ss" (which contains spaces and colons), then "page.jpg". ImageFactory's result is
        // returned unchanged.
        String camerapar = folder + "/" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())) + "page.jpg";
        return ImageFactory.compressImage(photoPath, camerapar, 30);
    }

}
