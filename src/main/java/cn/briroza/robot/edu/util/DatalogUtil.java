/*
 * Collects one usage event into a JSON object and posts it to the collection endpoint. Login info,
 * app version, device model and brand, screen size and network type fill out each record. The
 * result is only logged, never returned.
 */
package cn.briroza.robot.edu.util;

import android.content.Context;
import android.os.Build;

import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.RequestData;
import cn.briroza.xframework.core.common.assist.Network;
import cn.briroza.xframework.core.common.update.UpdateUtil;
import cn.briroza.xframework.core.common.utils.DateUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 搜集数据，之后上传
 */

public class DatalogUtil {

    public static void updateMaidian(Context context,int action,int eid,long startTime,long endTime){
        long jsonTime = System.currentTimeMillis();

        JSONObject jsonData = new JSONObject();

        LoginInfoBean loginInfoBean =  APPDataPersistent.getInstance().getLoginInfoBean();
        // A failing put or a null login bean ends the try early, but the fields set so far are
        // still sent.
        try {
            jsonData.put("mid",loginInfoBean.getUid());
            jsonData.put("uid",loginInfoBean.getUid());

            //手机本身就有的信息
            jsonData.put("vc",UpdateUtil.getVersionCode(context));
            jsonData.put("vn",UpdateUtil.getVersionName(context));
            //客户端平台：安卓/IOS   客户端的分辨率
            jsonData.put("sr","1001-3001-3001");
            jsonData.put("os",Build.VERSION.SDK_INT);
            jsonData.put("sm","Android");
            jsonData.put("md",Build.MODEL);
            jsonData.put("ba",Build.BRAND);
            jsonData.put("hw",ScreenUtil.getScreenWidth(context)+"*"+ScreenUtil.getScreenHeight(context));


            //以下是详情参数
            jsonData.put("time", DateUtil.millisToY_M_D_H_M(startTime));
            // Only a mobile connection reports "4G"; any other type, including none, is labeled
            // "WIFI".
            jsonData.put("nw",Network.getConnectedType(context).equals(Network.NetType.Mobile)?"4G":"WIFI");
            jsonData.put("ecode", "click");
            jsonData.put("action", action);
            jsonData.put("eid", eid);
            jsonData.put("startTime",startTime);
            jsonData.put("endTime",endTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.debug("updateMaidian.toString " + jsonData.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData.toString());

        // The millis taken before the JSON was built go as a decimal string in the second
        // argument.
        RequestData.OKHttpPostJson(Const.COLLECTDATA,jsonTime+"","",requestBody, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                LogUtil.debug("updateMaidian onSuccess" + jsonObject.toString());
            }

            @Override
            public void onFailure(JSONObject jsonObject) {
                LogUtil.debug("updateMaidian failed" + jsonObject.toString());
            }
        });

    }
}
