/*
 * Stand-in for the Migu music SDK (com.rich.czlylibary, not served): the callback of a request
 * whose answer is a bean. Every request ends in onSuccess or onFailed, then onFinish.
 */
package com.rich.czlylibary.sdk;

public interface ResultCallback<T> {

    void onStart();

    void onSuccess(T result);

    void onFailed(String errCode, String errMsg);

    void onFinish();
}
