/*
 * Defaults to POST. parseData reads data with fastjson's getString, so a scalar comes back as its
 * text and a missing data field as null.
 */
package cn.briroza.xframework.core.common.http;

import com.alibaba.fastjson.JSONObject;
import com.yanzhenjie.nohttp.RequestMethod;

/**
 * A request whose result is the answer's data as text: a JSON object or array as its JSON text.
 */
public class StringReqeust extends AbstractRequest<String> {

    public StringReqeust(String url) {
        this(url, RequestMethod.POST);
    }

    public StringReqeust(String url, RequestMethod method) {
        super(url, method);
    }

    @Override
    protected String parseData(JSONObject envelope) {
        return envelope.getString("data");
    }
}
