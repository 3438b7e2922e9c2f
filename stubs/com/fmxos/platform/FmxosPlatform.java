/*
 * Stand-in for the Ximalaya SDK (com.fmxos.platform, not served): its mode and the play addresses
 * of tracks, answered by the stand-in server's Ximalaya catalogue (fmxos/*, the "ximalaya" part of
 * the content seed) at the app's server setting (Const). Answers come on the main thread.
 */
package com.fmxos.platform;

import android.os.Handler;
import android.os.Looper;

import cn.briroza.robot.common.Const;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fmxos.platform.sdk.XmlyAudioUrl;
import com.fmxos.platform.sdk.burl.GetBurl;

import java.io.IOException;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FmxosPlatform {

    /** Push: a track's "play" goes to the app's push listeners; Normal: the phone plays it. */
    public enum SDKMode { Push, Normal }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static SDKMode sMode = SDKMode.Normal;

    public static void setSDKMode(SDKMode mode) {
        sMode = mode;
    }

    public static SDKMode getSDKMode() {
        return sMode;
    }

    /** Drops what the SDK holds: back to Normal mode. */
    public static void release() {
        sMode = SDKMode.Normal;
    }

    /** The play addresses of trackIds, in their order; a paid track's only once bought. */
    public static void getBatchAudioUrl(String[] trackIds, boolean shouldPaid, GetBurl.PlayDeviceType type, Object extra,
                                        String appKey, final GetBurl.BatchAudioUrlCallback callback) {
        get("audioUrls", String.join(",", trackIds), data -> callback.onBatchAudioUrlSuccess(JSON.parseArray(data, XmlyAudioUrl.class)),
                callback::onBatchAudioUrlFailure);
    }

    /** GETs fmxos/path of the server (with ids when given) and hands its data on, or the failure. */
    public static void get(String path, String ids, final Consumer<String> done, final Consumer<Exception> failed) {
        HttpUrl.Builder url = HttpUrl.get(Const.BASE_URL + "fmxos/" + path).newBuilder();
        if (ids != null) {
            url.addQueryParameter("ids", ids);
        }
        CLIENT.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> failed.accept(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONObject answer = JSON.parseObject(response.body().string());
                MAIN.post(() -> {
                    if (answer.getIntValue("code") == 0) {
                        done.accept(answer.getString("data"));
                    } else {
                        failed.accept(new IOException(answer.getString("msg")));
                    }
                });
            }
        });
    }
}
