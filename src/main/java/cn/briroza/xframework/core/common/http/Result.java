/*
 * Holds one parsed result; DefaultResponseListener makes it from the queue's response.
 */
package cn.briroza.xframework.core.common.http;

/**
 * What a request gave: the answer's data, already read.
 */
public class Result<T> {

    private final T mResult;

    public Result(T result) {
        mResult = result;
    }

    public T getResult() {
        return mResult;
    }
}
