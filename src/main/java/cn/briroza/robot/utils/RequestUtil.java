/*
 * Queues a request on NoHttp's shared queue with what set to 0. The listener is wrapped in
 * DefaultResponseListener, which wraps a success in a Result and turns a failure into text.
 */
package cn.briroza.robot.utils;

import cn.briroza.xframework.core.common.http.AbstractRequest;
import cn.briroza.xframework.core.common.http.DefaultResponseListener;
import cn.briroza.xframework.core.common.http.ResponseListener;

import com.yanzhenjie.nohttp.NoHttp;

/**
 * Runs a request for screens that have no execute of their own.
 */
public class RequestUtil {

    public static <T> void execute(AbstractRequest<T> request, ResponseListener<T> listener) {
        NoHttp.getRequestQueueInstance().add(0, request, new DefaultResponseListener<>(request, listener));
    }
}
