/*
 * Stand-in for the Migu music SDK (com.rich.czlylibary, not served): its catalogue requests,
 * answered by the Migu part of the stand-in server at the app's server setting (Const). Answers
 * come on the main thread.
 */
package com.rich.czlylibary.sdk;

import android.os.Handler;
import android.os.Looper;

import cn.briroza.robot.common.Const;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.rich.czlylibary.bean.BatchMusicinfoResult;
import com.rich.czlylibary.bean.MusicinfoResult;
import com.rich.czlylibary.bean.SearchRangeNewReq;
import com.rich.czlylibary.bean.SearchSongsForVoiceBox;

import java.io.IOException;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClientManager {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The radio columns: [{columnId, columnName, radios:[{radioId, radioName, radioPic, songIds}]}]. */
    public static void getMiguRadioInfo(MiguResultCallback<String> callback) {
        callback.onStart();
        get("radio", callback::onSuccess, callback::onFailed, callback::onFinish);
    }

    /** The new-song columns: [{columnId, columnName, songIds}]. */
    public static void getMiguNewSongInfo(MiguResultCallback<String> callback) {
        callback.onStart();
        get("newSong", callback::onSuccess, callback::onFailed, callback::onFinish);
    }

    /** The rank lists: [{columnId, columnName, songIds}]. */
    public static void getMiguRankInfo(MiguResultCallback<String> callback) {
        callback.onStart();
        get("rank", callback::onSuccess, callback::onFailed, callback::onFinish);
    }

    public static void findMusicInfoByid(String musicId, String type, ResultCallback<MusicinfoResult> callback) {
        callback.onStart();
        get("musicInfo", data -> callback.onSuccess(JSON.parseObject(data, MusicinfoResult.class)), callback::onFailed,
                callback::onFinish, "musicId", musicId, "type", type);
    }

    public static void batchFindMusicInfoByid(List<String> musicIds, String type, ResultCallback<BatchMusicinfoResult> callback) {
        callback.onStart();
        get("musicInfos", data -> callback.onSuccess(JSON.parseObject(data, BatchMusicinfoResult.class)), callback::onFailed,
                callback::onFinish, "ids", String.join(",", musicIds), "type", type);
    }

    /** Songs whose name or singer holds text; the stand-in reads the text, page and page size. */
    public static void searchSongsForVoiceBox(String text, int pageNo, int pageSize, int searchType, int a, int b, int c,
                                              int d, String filter, int e, String f, int g, SearchRangeNewReq range,
                                              ResultCallback<SearchSongsForVoiceBox> callback) {
        callback.onStart();
        get("search", data -> callback.onSuccess(JSON.parseObject(data, SearchSongsForVoiceBox.class)), callback::onFailed,
                callback::onFinish, "text", text, "pageNo", "" + pageNo, "pageSize", "" + pageSize);
    }

    /** GETs migu/<path>?<params: name, value...> of the stand-in server; its data goes to success as JSON text. */
    private static void get(String path, Consumer<String> success, BiConsumer<String, String> failed, Runnable finish,
                            String... params) {
        HttpUrl.Builder url = HttpUrl.get(Const.BASE_URL + "migu/" + path).newBuilder();
        for (int i = 0; i < params.length; i += 2) {
            url.addQueryParameter(params[i], params[i + 1]);
        }
        CLIENT.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure gives the code "-1" and the exception's message.
                deliver(() -> failed.accept("-1", String.valueOf(e.getMessage())), finish);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONObject answer = JSON.parseObject(response.body().string());
                if (answer.getIntValue("code") == 0) {
                    String data = answer.getString("data");
                    deliver(() -> success.accept(data), finish);
                } else {
                    deliver(() -> failed.accept(answer.getString("code"), answer.getString("msg")), finish);
                }
            }
        });
    }

    private static void deliver(Runnable answer, Runnable finish) {
        MAIN.post(() -> {
            answer.run();
            finish.run();
        });
    }
}
