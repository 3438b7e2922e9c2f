/*
 * Fetches the logged-in user's profile and uploads a new head picture. UserGetinfo sends a GET
 * with sign, timestamp and token headers, parses the data block into a UserInfobean, stores it in
 * the APPInfoData singleton and binds it to the layout. uploadImage first compresses the picked
 * image into the cache directory, posts it as multipart, and writes the returned headPicUrl into
 * the bean that UserGetinfo stored, without rebinding the layout.
 */
package cn.briroza.robot.edu.logic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import cn.briroza.robot.common.Const;
import cn.briroza.robot.databinding.ActivityUserinfoBinding;
import cn.briroza.robot.edu.bean.UserInfobean;
import cn.briroza.robot.logic.BasicLogic;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.logic.persistent.APPInfoData;
import cn.briroza.robot.utils.ImageFactory;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.RequestData;
import cn.briroza.xframework.core.common.utils.SignUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class UserinfoLogic extends BasicLogic<ActivityUserinfoBinding> {


    public UserinfoLogic(final Activity activity, ActivityUserinfoBinding dataBind) {
        super(activity, dataBind);
    }

    public void UserGetinfo() {
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        String timestamp = System.currentTimeMillis() + "";
        // The signature covers token, timestamp and Const.FORMALKEY joined by '&', e.g. token abc
        // and timestamp 1000 give getSign("abc&1000&" + key); the same timestamp string is also
        // sent as a header.
        String sign = SignUtil.getSign(token + "&" + timestamp + "&" + Const.FORMALKEY);
        MediaType.parse("application/json; charset=utf-8");
        if (token == null) token = "11";

        Request request = new Request.Builder()
                .url(Const.GETUSERINFO)
                .addHeader("sign", sign)
                .addHeader("timestamp", timestamp)
                .addHeader("token", token)
                .get()
                .build();
        RequestData.OKHttpgetjson(request, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                LogUtil.debug("UserGetinfo onSuccess" + jsonObject.toString());
                JSONObject json = jsonObject.optJSONObject("data");
                // Without a data object, or when parsing yields null, nothing is stored and the
                // layout keeps its previous bean.
                if (json != null) {
                    UserInfobean mbean = com.alibaba.fastjson.JSONObject.parseObject(json.toString(), UserInfobean.class);
                    if (mbean != null) {
                        APPInfoData.getInstance().setmUserInfobean(mbean);
                        mDataBinding.setBean(mbean);
                        //更新界面数据
                    }
                }
            }

            @Override
            public void onFailure(JSONObject jsonObject) {
                Log.d("UserGetinfo=", "errorResponse" + jsonObject.toString());

            }
        });
    }

    public void uploadImage(String path) {
        // From here on path names the compressed copy, so the uploaded bytes and the picture
        // part's filename, which is the full cache path, both come from the cache file rather than
        // the original.
        path = setcompressImage(path);
        String timestamp = System.currentTimeMillis() + "";
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        String sign = SignUtil.getSign(token + "&" + timestamp + "&" + Const.FORMALKEY);
        File file = new File(path);
        RequestBody formBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.MIXED)
                .addFormDataPart("picture", path, formBody)
                .build();
        RequestData.OKHttpPostJson(Const.UPDATEHEADPHOTO, timestamp, token, sign, body, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                LogUtil.debug("uploadImage onSuccess" + jsonObject.toString());

                JSONObject json = jsonObject.optJSONObject("data");
                if (json != null) {
                    if (json.optString("headPicUrl") != null) {
                        APPInfoData.getInstance().getmUserInfobean().setHeadPicUrl(json.optString("headPicUrl"));
                        LogUtil.debug("uploadImage onSuccess" + APPInfoData.getInstance().getmUserInfobean().getHeadPicUrl());
                    }
                }
            }

            @Override
            public void onFailure(JSONObject error) {
                LogUtil.debug("uploadImage onSuccess" + error.toString());
            }
        });
    }

    /**
     * Compresses the image at path into a new file in the app cache directory and returns whatever
     * path ImageFactory.compressImage reports; uploadImage sends that returned path.
     */
    public String setcompressImage(String path) {
        //拿到cache文件夹
        String targetPath = mActivity.getCacheDir().getAbsolutePath();
        //如果没有，新建改文件夹
        File file = new File(targetPath);
        // mkdirs creates the cache directory and any missing parents before compressImage writes
        // into it.
        if (!file.exists()) {
            file.mkdirs();
        }
        //根据时间，定义文件名
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The name is the current time to the second plus page.jpg, so two compressions within the
        // same second target the same file name.
        String fileName = sdf.format(new Date(System.currentTimeMillis())) + "page.jpg";
        //将文件夹目录、文件名、目标大小传入压缩方法
        String destPath = ImageFactory.compressImage(path, targetPath + "/" + fileName, 30);
        return destPath;
    }


}
