/*
 * Each subclass only turns a successful envelope into its result. parseResponse reads the body,
 * throws with the server's msg on a refusal, and otherwise calls parseData.
 */
package cn.briroza.xframework.core.common.http;

import cn.briroza.robot.logic.persistent.APPDataPersistent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;

/**
 * A request to the app's server. The server answers {"code":0,"msg":...,"data":...}; code 0 is
 * success and the result is made from data, any other code is a refusal whose msg becomes the
 * failure message. The stored login's token goes along as the "token" header; a request may set
 * its own.
 */
public abstract class AbstractRequest<T> extends Request<T> {

    public static final int CODE_SUCCESS = 0;

    public AbstractRequest(String url, RequestMethod method) {
        super(url, method);
        // The token is read when the request is built, so a request made before login carries no
        // token header.
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        if (token != null) {
            addHeader("token", token);
        }
    }

    @Override
    public T parseResponse(String body) throws Exception {
        JSONObject envelope = JSON.parseObject(body);
        // A body with no code reads as 0 here and goes on as a success.
        if (envelope.getIntValue("code") != CODE_SUCCESS) {
            String msg = envelope.getString("msg");
            throw new Exception(msg == null ? "请求失败" : msg);
        }
        return parseData(envelope);
    }

    /** The result made from the data of a successful answer. */
    protected abstract T parseData(JSONObject envelope);
}
