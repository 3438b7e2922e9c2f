/*
 * Wraps a successful result in a Result and turns a failure into text, after logging the request's
 * url and exception. A network IOException becomes a fixed connection-failure message; any other
 * exception, such as a refusal thrown by parseResponse, gives its own message.
 */
package cn.briroza.xframework.core.common.http;

import android.util.Log;

import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.IOException;

/**
 * Hands the queue's outcome of a request to the caller's ResponseListener.
 */
public class DefaultResponseListener<T> implements OnResponseListener<T> {

    private final AbstractRequest<T> mRequest;

    private final ResponseListener<T> mListener;

    public DefaultResponseListener(AbstractRequest<T> request, ResponseListener<T> listener) {
        mRequest = request;
        mListener = listener;
    }

    @Override
    public void onSucceed(int what, Response<T> response) {
        mListener.onSucceed(what, new Result<>(response.get()));
    }

    @Override
    public void onFailed(int what, Response<T> response) {
        Exception e = response.getException();
        Log.w("http", mRequest.url() + " failed", e);
        mListener.onFailed(what, e instanceof IOException ? "网络连接失败，请检查网络" : e.getMessage());
    }
}
