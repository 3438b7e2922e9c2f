/*
 * Stand-in for NoHttp's Response (com.yanzhenjie.nohttp.rest, not served by any registry).
 */
package com.yanzhenjie.nohttp.rest;

/**
 * Unlike NoHttp's Response, this stub carries no status code or headers, only the parsed result or
 * the exception.
 */
public class Response<T> {

    private final T mResult;

    private final Exception mException;

    Response(T result, Exception exception) {
        mResult = result;
        mException = exception;
    }

    public T get() {
        return mResult;
    }

    /** Why the request failed: an IOException when the server was not reached. */
    public Exception getException() {
        return mException;
    }
}
