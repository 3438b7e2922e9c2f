/*
 * Stand-in for NoHttp's Request (com.yanzhenjie.nohttp.rest, not served by any registry): a URL,
 * a method, parameters and headers; a subclass turns the answer's text into its result.
 */
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Request<T> {

    private final String mUrl;

    private final RequestMethod mMethod;

    final Map<String, String> mParams = new LinkedHashMap<>();

    final Map<String, String> mHeaders = new LinkedHashMap<>();

    public Request(String url, RequestMethod method) {
        mUrl = url;
        mMethod = method;
    }

    public String url() {
        return mUrl;
    }

    public RequestMethod getRequestMethod() {
        return mMethod;
    }

    public void add(String key, String value) {
        mParams.put(key, value);
    }

    public void add(String key, int value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, long value) {
        add(key, String.valueOf(value));
    }

    /** Sets a header; a second call with the same name replaces the first value. */
    public void addHeader(String key, String value) {
        mHeaders.put(key, value);
    }

    /** Turns the text the server answered into the result; throws when it is not one. */
    public abstract T parseResponse(String body) throws Exception;
}
