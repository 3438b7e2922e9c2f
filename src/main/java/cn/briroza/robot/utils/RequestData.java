/*
 * Sends requests on one shared OkHttpClient and turns each outcome into a JSONObject for a
 * CallBackResult. The POST helpers add only the headers that are not null and pass the built
 * request to OKHttpgetjson, which enqueues it. Both of its callbacks end in deliver, which posts
 * onSuccess or onFailure to the main looper.
 */
package cn.briroza.robot.utils;

import android.os.Handler;
import android.os.Looper;

import cn.briroza.xframework.core.common.http.AbstractRequest;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Calls of the server that answer {"code":0,"msg":...,"data":...} (see AbstractRequest). The
 * whole answer goes to onSuccess when code is 0, else to onFailure; a call that gets no answer
 * reaches onFailure with {"code":-1,"msg":reason}. Both come on the main thread.
 */
public class RequestData {

    /**
     * One client for all calls, so its connection pool and threads are shared.
     */
    private static final OkHttpClient sClient = new OkHttpClient();

    public interface CallBackResult {
        void onSuccess(JSONObject json);

        void onFailure(JSONObject json);
    }

    /** POSTs body with the headers timestamp, token and sign. */
    public static void OKHttpPostJson(String url, String timestamp, String token, String sign, RequestBody body, CallBackResult callBack) {
        Request.Builder builder = new Request.Builder().url(url).post(body);
        header(builder, "timestamp", timestamp);
        header(builder, "token", token);
        header(builder, "sign", sign);
        OKHttpgetjson(builder.build(), callBack);
    }

    /** POSTs body with the headers timestamp and sign, for calls made before a login. */
    public static void OKHttpPostJson(String url, String timestamp, String sign, RequestBody body, CallBackResult callBack) {
        // Passing null as the token makes header leave the token header out.
        OKHttpPostJson(url, timestamp, null, sign, body, callBack);
    }

    /** Sends a request the caller built, headers included. */
    public static void OKHttpgetjson(Request request, final CallBackResult callBack) {
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // e.getMessage may be null; String.valueOf turns that into the text "null" instead
                // of throwing.
                deliver(callBack, failure(String.valueOf(e.getMessage())), false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                JSONObject json;
                try {
                    // The body is parsed whatever the HTTP status, so an error status with a JSON
                    // body is still judged by its code field.
                    json = new JSONObject(response.body().string());
                } catch (IOException | JSONException e) {
                    // A body that cannot be read or is not JSON becomes a failure object carrying
                    // the status, such as "HTTP 502: ...".
                    json = failure("HTTP " + response.code() + ": " + e.getMessage());
                } finally {
                    // Closed in finally, both after a parse and after a parse error.
                    response.close();
                }
                // A body without a code field counts as -1, so only a code equal to CODE_SUCCESS
                // reaches onSuccess.
                deliver(callBack, json, json.optInt("code", -1) == AbstractRequest.CODE_SUCCESS);
            }
        });
    }

    private static void header(Request.Builder builder, String name, String value) {
        if (value != null) {
            builder.header(name, value);
        }
    }

    private static JSONObject failure(String msg) {
        JSONObject json = new JSONObject();
        try {
            // put throws JSONException only for a null name or a number that is not finite, and
            // neither occurs here.
            json.put("code", -1).put("msg", msg);
        } catch (JSONException ignored) {
        }
        return json;
    }

    private static void deliver(final CallBackResult callBack, final JSONObject json, final boolean success) {
        // OkHttp calls back on its own threads; posting to the main looper lets the callbacks
        // touch views.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callBack.onSuccess(json);
                } else {
                    callBack.onFailure(json);
                }
            }
        });
    }
}
