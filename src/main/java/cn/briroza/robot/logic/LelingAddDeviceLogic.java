/*
 * Drives the add-device screen: the user names a device, picks one of three avatar slots, and on
 * confirm the code saves the device, re-reads it and uploads an avatar image. The chosen slot
 * lives in mSelectPos (0, 1 or 2); the tapped slot is shown in colour while the other two are
 * greyed. A successful save chains into equipmentGet, which stores the returned DeviceBean in the
 * persisted login info, posts a UserChangeEvent and closes the activity with RESULT_OK. Slot 2
 * uses a camera or gallery photo whose path is kept in resultpath, while slots 0 and 1 first write
 * a bundled drawable to a cache file. Separate calls check how many users are bound to a device
 * and look up the device's peer UID to send a P2P control message.
 */
package cn.briroza.robot.logic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.briroza.robot.R;
import cn.briroza.robot.common.App;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.common.tutk.CustomCommand;
import cn.briroza.robot.databinding.ActivityLelingaddDeviceBinding;
import cn.briroza.robot.logic.bean.DeviceBean;
import cn.briroza.robot.logic.bean.EquipmentGet;
import cn.briroza.robot.logic.bean.ListByUserType;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.bean.Peer;
import cn.briroza.robot.logic.bean.UserBean;
import cn.briroza.robot.logic.bean.UserChangeEvent;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.logic.persistent.APPInfoData;
import cn.briroza.robot.utils.GlideUtils;
import cn.briroza.robot.utils.ImageFactory;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.RequestData;
import cn.briroza.xframework.base.adapter.databinding.recyclerview.BaseBindingAdapter;
import cn.briroza.xframework.core.android.log.Log;
import cn.briroza.xframework.core.common.assist.Toastor;
import cn.briroza.xframework.core.common.http.EntityRequest;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.http.Result;
import cn.briroza.xframework.core.common.http.StringReqeust;
import cn.briroza.xframework.core.common.utils.SignUtil;

import com.alibaba.fastjson.JSON;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tutk.p2p.TUTKP2P;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.tools.NetUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LelingAddDeviceLogic extends BasicLogic<ActivityLelingaddDeviceBinding> implements View.OnClickListener {
    private List<ListByUserType> mUserTypes = new ArrayList<>();
    private BaseBindingAdapter mAdapter;
    /**
     * Selected avatar slot: 0 and 1 pick bundled pictures, 2 picks the user's own photo. It starts
     * at 0, which matches the constructor leaving only headIv in colour.
     */
    private int mSelectPos = 0;
    /**
     * Request codes passed to GalleryFinal with each camera or gallery request.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * Path of the photo picked for slot 2. It stays empty until the picker succeeds, and Add
     * replaces it with the compressed copy's path.
     */
    String resultpath = "";
    private EquipmentGet equipmentGet;

    /**
     * Handles the slot-2 bottom sheet: item 0 opens the camera, item 1 opens a single-pick gallery
     * and item 2 (cancel) does nothing. Every choice dismisses the sheet.
     */
    QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener clickListener = new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
        @Override
        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
            switch (position) {
                case 0:
                    GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mOnHanlderResultCallback);
                    break;

                case 1:
                    //相册
                    GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
                    break;
                case 2:
                    break;
            }
            dialog.dismiss();
        }
    };
    //GalleryFinal回调接口
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Only the first picked photo is used: it is shown in headIv3 and its path is kept for
            // the upload that happens on Add.
            if (resultList != null) {
                //....设置本地路径
                GlideUtils.loadRoundImageView(mActivity, resultList.get(0).getPhotoPath(), mDataBinding.headIv3);
                resultpath = resultList.get(0).getPhotoPath();
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };
    /**
     * Grey filter built once per instance in the initializer below. A saturation of 0 reduces each
     * pixel to its brightness, which marks the two unselected slots.
     */
    final ColorMatrixColorFilter grayColorFilter;

    {
        // 创建一个颜色矩阵对象
        ColorMatrix matrix = new ColorMatrix();
        // 设置矩阵的饱和度为0，实际上就是设置RGB值为YUV中的Y值（亮度）这样就达到了去色
        matrix.setSaturation(0);
        // 通过颜色过滤器讲颜色应用到bitmap上
        grayColorFilter = new ColorMatrixColorFilter(matrix);
    }

    /**
     * Registers this object as the binding's click handler, prepares the square-crop picker config
     * and sets the initial look, with slot 0 in colour and slots 1 and 2 greyed.
     */
    public LelingAddDeviceLogic(Activity activity, ActivityLelingaddDeviceBinding binding) {
        super(activity, binding);
        mDataBinding.setClickListener(this);
        functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setCropHeight(200)
                .setCropHeight(200)
                .build();
        GridLayoutManager mLayoutManager = new GridLayoutManager(mActivity, 3);
        mDataBinding.headIv2.setColorFilter(grayColorFilter);
        mDataBinding.headIv3.setColorFilter(grayColorFilter);
        mDataBinding.headIv.setColorFilter(null);
        // Slots 0 and 1 get an empty URL together with their bundled drawables as the extra image
        // arguments.
        GlideUtils.loadRoundImageView(mActivity, "", mDataBinding.headIv, R.drawable.baba, R.drawable.baba);
        GlideUtils.loadRoundImageView(mActivity, "", mDataBinding.headIv2, R.drawable.mama, R.drawable.mama);
    }


    /**
     * Fetches the stored device record by mid after a save. The root view is hidden first, so the
     * form is not shown while the result loads and the activity closes.
     */
    public void equipmentGet(String mid) {
        mDataBinding.getRoot().setVisibility(View.GONE);
        EntityRequest request = new EntityRequest<>(Const.URL_EQUIPMENT_GET, DeviceBean.class);
        request.add("mid", mid);
        execute(request, new ResponseListener<DeviceBean>() {
            @Override
            public void onSucceed(int what, Result<DeviceBean> response) {
                super.onSucceed(what, response);
                LogUtil.debug("new equipmentGet" + response.getResult().toString());
                new Toastor(mActivity).showSingletonToast(mActivity.getString(R.string.savedevicesuccess));

                // The fetched device replaces the one in the persisted login info and is written
                // to storage before the event is posted, so code reading APPDataPersistent on that
                // event gets the new device.
                DeviceBean deviceBean = response.getResult();
                APPDataPersistent.getInstance().getLoginInfoBean().setDevice(deviceBean);
                APPDataPersistent.getInstance().saveLoginUserBean();
                UserChangeEvent event = new UserChangeEvent();
                event.setName(deviceBean.getMidName());
                EventBus.getDefault().post(event);
                // RESULT_OK tells the calling activity that the device was added.
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }

            @Override
            public void onFailed(int what, String message) {
                super.onFailed(what, message);
                new Toastor(mActivity).showSingletonToast("获取设备信息失败," + message);
                // On failure the activity closes without RESULT_OK being set here.
                mActivity.finish();
            }
        });
    }

    /**
     * Checks the name, then sends mid, the entered name as relatDefined and a fixed alias string.
     * An empty name shows a toast and sends nothing. The loading dialog stays up until the
     * response arrives.
     */
    public void equipmentSave() {
        final String name = mDataBinding.midName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            new Toastor(mActivity).showSingletonToast(mActivity.getString(R.string.devicenameisnull));
            return;
        }
        final QMUITipDialog dialog = new QMUITipDialog.Builder(mActivity).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        dialog.show();
        StringReqeust reqeust = new StringReqeust(Const.URL_EQUIPMENT_SAVE, RequestMethod.GET);
        reqeust.add("mid", mDataBinding.mid.getText().toString());
        reqeust.add("relatDefined", name);
        reqeust.add("aliasName",mActivity.getString(R.string.lelingji));

        LogUtil.debug("mid" + mDataBinding.mid.getText().toString());
        execute(reqeust, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> response) {
                super.onSucceed(what, response);
                // Success does not close the screen itself; it hands off to equipmentGet, which
                // does.
                equipmentGet(mDataBinding.mid.getText().toString());
                dialog.dismiss();

            }

            @Override
            public void onFailed(int what, String message) {
                super.onFailed(what, message);
                dialog.dismiss();
                new Toastor(mActivity).showSingletonToast(mActivity.getString(R.string.savedevicefaile) + message);
            }
        });
    }

    /**
     * Loads user types for mid behind a loading dialog. The response body is not parsed: on
     * success, three new empty ListByUserType entries replace the contents of mUserTypes. Every
     * failure path closes the activity.
     */
    public void getUserTypes(String mid) {
        final QMUITipDialog dialog = new QMUITipDialog.Builder(mActivity).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(mActivity.getString(R.string.header_loading)).create();
        dialog.show();
        StringReqeust reqeust = new StringReqeust(Const.LIST_BY_USER_TYPE, RequestMethod.GET);
        reqeust.add("mid", mid);
        execute(reqeust, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> response) {
                super.onSucceed(what, response);
                dialog.dismiss();
                List<ListByUserType> listByUserTypes = new ArrayList<>();
                ListByUserType father = new ListByUserType();
                ListByUserType mother = new ListByUserType();
                ListByUserType smother = new ListByUserType();
                listByUserTypes.add(father);
                listByUserTypes.add(mother);
                listByUserTypes.add(smother);
                mUserTypes.clear();
                mUserTypes.addAll(listByUserTypes);
            }

            @Override
            public void onFailed(int what, String message) {
                super.onFailed(what, message);
                dialog.dismiss();
                // Without a network, an info tip is shown for 1500 ms before the activity
                // finishes; otherwise the server message is toasted and the activity finishes at
                // once.
                if (!NetUtils.isNetworkAvailable()) {
                    final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mActivity)
                            .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                            .setTipWord("当前网络不可用，无法连接，请检查您的网络设置")
                            .create();
                    tipDialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (tipDialog != null) {
                                tipDialog.dismiss();
                            }
                            mActivity.finish();
                        }
                    }, 1500);
                } else {
                    new Toastor(mActivity).showSingletonToast(message);
                    mActivity.finish();
                }

            }
        });
    }

    /**
     * Checks how many users are already bound to deviceUid by parsing the boundUsers array from
     * the JSON body. With more than 5 users (for example 6), a toast is shown and the activity
     * closes. With 5 or fewer, or on a JSON error, the screen stays open.
     */
    public void GETbound(final String deviceUid) {
        StringReqeust reqeust = new StringReqeust(Const.GETDEVICEBOUND, RequestMethod.GET);
        reqeust.add("deviceUid", deviceUid);
        execute(reqeust, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> response) {
                super.onSucceed(what, response);
                try {
                    JSONObject object = new JSONObject(response.getResult());
                    List<UserBean> users = JSON.parseArray(object.optString("boundUsers", ""), UserBean.class);
                    if (users != null && users.size() > 5) {
                        Toast.makeText(mActivity, mActivity.getString(R.string.bounddevicemax), Toast.LENGTH_SHORT).show();
                        mActivity.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, String message) {
                super.onFailed(what, message);
            }
        });
    }

    /**
     * Looks up the device's peer UID, then sends P2P control command 2308 on channel 0 with a
     * CallEnd payload built from App.sSelfAccountID. Nothing is sent when the peer or its UID is
     * empty.
     */
    private void sendIOCtrl() {
        getToPeerUid(new ResponseListener<Peer>() {
            @Override
            public void onSucceed(int what, Result<Peer> response) {
                super.onSucceed(what, response);
                if (response.getResult() != null && !TextUtils.isEmpty(response.getResult().getPeerUid())) {
                    Log.e("--", "sendIOCtrl:");
                    TUTKP2P.TK_getInstance().TK_client_sendIOCtrl(response.getResult().getPeerUid(), 0, 2308, CustomCommand.SMsgAVIoctrlCallEnd.parseContent(App.sSelfAccountID));
                }
            }
        });

    }

    /**
     * Requests the peer UID for the device saved in the login info, tagged as type app. The sign
     * header covers uid&token&timestamp&mid&app, and the timestamp header carries the same value
     * that goes into that string. A device must already be stored in the login info.
     */
    public void getToPeerUid(ResponseListener<Peer> listener) {
        LoginInfoBean loginInfoBean = APPDataPersistent.getInstance().getLoginInfoBean();
        DeviceBean deviceBean = APPDataPersistent.getInstance().getLoginInfoBean().getDevice();
        EntityRequest request = new EntityRequest<>(Const.GET_TO_PEER_UID, Peer.class);
        request.add("id", deviceBean.getMid());
        request.add("type", "app");
        String timestamp = String.valueOf(System.currentTimeMillis());
        request.addHeader("timestamp", timestamp);
        request.addHeader("sign", getSign(loginInfoBean.getUid() + "&" + loginInfoBean.getToken() + "&" + timestamp + "&" + deviceBean.getMid() + "&" + "app"));
        execute(request, listener);
    }


    /**
     * Records a tapped list item as the selection unless it is already selected. The avatar colour
     * filters are not changed here.
     */
    public void onItemClick(ListByUserType item, int position) {
        if (item.isSelect()) {
            return;
        }
        mSelectPos = position;
    }

    /**
     * Built once in the constructor and used for every camera and gallery request.
     */
    private FunctionConfig functionConfig;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_device:
                equipmentSave();
                // Slots 0 and 1 upload a bundled picture. Slot 2, once a photo is picked, compresses
                // it and stores the compressed path back into resultpath before uploading. The upload
                // starts right after the save request is sent, without waiting for its result.
                if (mSelectPos != 2) {
                    uploadImage(creatFile(mSelectPos));
                } else if (!TextUtils.isEmpty(resultpath)) {
                    resultpath = setcompressImage(resultpath);
                    uploadImage(resultpath);
                }
                break;
            // Choosing slot 2 marks it selected and shows it in colour right away, before any
            // photo is picked. The sheet then lets the user take or pick one.
            case R.id.head_iv3:
                mSelectPos = 2;
                QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(mActivity);
                builder.addItem("拍照")
                        .addItem(mActivity.getResources().getString(R.string.fromphoto))
                        .addItem(mActivity.getResources().getString(R.string.text_cancel))
                        .setOnSheetItemClickListener(clickListener).build().show();
                mDataBinding.headIv.setColorFilter(grayColorFilter);
                mDataBinding.headIv2.setColorFilter(grayColorFilter);
                mDataBinding.headIv3.setColorFilter(null);

                break;
            // Tapping slot 0 or 1 only moves the selection and the colour; the bundled image for
            // it is written out later, on Add.
            case R.id.head_iv:
                mSelectPos = 0;
                mDataBinding.headIv2.setColorFilter(grayColorFilter);
                mDataBinding.headIv3.setColorFilter(grayColorFilter);
                mDataBinding.headIv.setColorFilter(null);
                break;
            case R.id.head_iv2:
                mSelectPos = 1;
                mDataBinding.headIv.setColorFilter(grayColorFilter);
                mDataBinding.headIv3.setColorFilter(grayColorFilter);
                mDataBinding.headIv2.setColorFilter(null);
                break;
        }
    }

    /**
     * Uploads the file at the given path as the form part named picture in a multipart body. The
     * sign covers token&timestamp&Const.FORMALKEY, and the same timestamp and token are passed to
     * RequestData. On success, headPicUrl from the data object is stored on the cached user info;
     * a failure is only logged.
     */
    public void uploadImage(String resultList) {
        String filePath = resultList;
        LogUtil.debug("uploadImage imagePath " + filePath);
        long timestamp = System.currentTimeMillis();
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        String sign = SignUtil.getSign(token + "&" + timestamp + "&" + Const.FORMALKEY);
        File file = new File(filePath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.MIXED)
                .addFormDataPart("picture", filePath, fileBody)
                .build();
        RequestData.OKHttpPostJson(Const.UPDATEHEADPHOTO, String.valueOf(timestamp), token, sign,
                multipartBody,
                new RequestData.CallBackResult() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        LogUtil.debug("uploadImage onSuccess" + jsonObject.toString());
                        JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                        if (jsonObject1 != null) {
                            String headPicUrl = jsonObject1.optString("headPicUrl");
                            if (headPicUrl != null) {
                                APPInfoData.getInstance().getmUserInfobean().setHeadPicUrl(jsonObject1.optString("headPicUrl"));
                                LogUtil.debug("uploadImage onSuccess" + APPInfoData.getInstance().getmUserInfobean().getHeadPicUrl());
                            }
                        }
                    }

                    @Override
                    public void onFailure(JSONObject jsonObject) {
                        LogUtil.debug("uploadImage onSuccess" + jsonObject.toString());
                    }
                }

        );

    }

    /**
     * Compresses the image at the given path into the app cache directory and returns the path
     * that ImageFactory.compressImage gives back, with 30 passed as its last argument. The file
     * name is the current time to the second plus page.jpg, so two calls within one second use the
     * same name.
     */
    public String setcompressImage(String resultList) {
        String tempPath = mActivity.getCacheDir().getAbsolutePath();
        //验证一下文件是否存在
        File tempDir = new File(tempPath);
        // Makes sure the cache directory exists before the compressed file is written into it.
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        String fileName = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));

        return ImageFactory.compressImage(resultList, tempPath + "/" + fileName + "page.jpg", 30);
    }



    /**
     * Writes the bundled picture for a slot to userphoto/userphoto.jpg under the external cache
     * and returns that path. Slot 0 uses ll_erzi and any other value uses ll_nver. The same file
     * is overwritten on every call.
     */
    public String creatFile(int selectPos) {

        LogUtil.debug("uploadImage " + selectPos);
        InputStream inputStream;
        if (selectPos == 0) {
            inputStream = mActivity.getResources().openRawResource(R.drawable.ll_erzi);

        } else {
            inputStream = mActivity.getResources().openRawResource(R.drawable.ll_nver);

        }

        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        String tempDirPath = mActivity.getExternalCacheDir().getAbsolutePath() + "/userphoto/";
        File tempDir = new File(tempDirPath);
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        FileOutputStream outputStream = null;
        String filePath = tempDirPath + "userphoto" + ".jpg";
        File jpgFile = new File(filePath);
        try {
            jpgFile.createNewFile();
            outputStream = new FileOutputStream(jpgFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 20, outputStream);
            inputStream.close();
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jpgFile.getPath();
    }

}
