/*
 * Always a POST. parseData reads the envelope's data field into the given class with fastjson, so
 * the class needs fields matching that JSON.
 */
package cn.briroza.xframework.core.common.http;

import com.alibaba.fastjson.JSONObject;
import com.yanzhenjie.nohttp.RequestMethod;

/**
 * A request whose result is the answer's data read into a class.
 */
public class EntityRequest<T> extends AbstractRequest<T> {

    private final Class<T> mClazz;

    public EntityRequest(String url, Class<T> clazz) {
        super(url, RequestMethod.POST);
        mClazz = clazz;
    }

    @Override
    protected T parseData(JSONObject envelope) {
        return envelope.getObject("data", mClazz);
    }
}
