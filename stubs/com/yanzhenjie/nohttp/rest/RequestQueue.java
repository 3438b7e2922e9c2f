/*
 * Stand-in for NoHttp's RequestQueue (com.yanzhenjie.nohttp.rest, not served by any registry):
 * sends each request with OkHttp (GET with the parameters in the query, POST as a form), parses
 * the answer off the main thread and delivers it on the main thread.
 */
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.RequestMethod;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Unlike NoHttp's RequestQueue, this stub has no start, stop or cancel: each add sends its request
 * at once, and every request ends in one onSucceed or onFailed call.
 */
public class RequestQueue {

    private final OkHttpClient mClient = new OkHttpClient();

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        if (request.getRequestMethod() == RequestMethod.GET) {
            HttpUrl.Builder url = HttpUrl.get(request.url()).newBuilder();
            for (Map.Entry<String, String> param : request.mParams.entrySet()) {
                url.addQueryParameter(param.getKey(), param.getValue());
            }
            builder.url(url.build()).get();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : request.mParams.entrySet()) {
                form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
            builder.url(request.url()).post(form.build());
        }
        for (Map.Entry<String, String> header : request.mHeaders.entrySet()) {
            if (header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        mClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(what, listener, new Response<T>(null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response answer) {
                Response<T> response;
                try {
                    if (!answer.isSuccessful()) {
                        throw new IOException("HTTP " + answer.code());
                    }
                    response = new Response<>(request.parseResponse(answer.body().string()), null);
                } catch (Exception e) {
                    response = new Response<>(null, e);
                } finally {
                    answer.close();
                }
                deliver(what, listener, response);
            }
        });
    }

    private static <T> void deliver(final int what, final OnResponseListener<T> listener, final Response<T> response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (response.getException() == null) {
                    listener.onSucceed(what, response);
                } else {
                    listener.onFailed(what, response);
                }
            }
        });
    }
}
