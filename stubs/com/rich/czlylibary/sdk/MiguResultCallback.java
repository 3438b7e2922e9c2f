/*
 * Stand-in for the Migu music SDK (com.rich.czlylibary, not served): the callback of a column
 * request, whose answer is the raw JSON text.
 */
package com.rich.czlylibary.sdk;

public interface MiguResultCallback<T> {

    void onStart();

    void onSuccess(T result);

    void onFailed(String errCode, String errMsg);

    void onFinish();
}
