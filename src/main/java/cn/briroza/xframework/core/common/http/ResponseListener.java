/*
 * Both callbacks do nothing by default, so a caller that overrides only onSucceed lets failures
 * pass silently.
 */
package cn.briroza.xframework.core.common.http;

/**
 * What the caller does with a request's outcome, on the main thread; override what is needed.
 */
public class ResponseListener<T> {

    public void onSucceed(int what, Result<T> result) {
    }

    /** message: the server's msg when it refused, else a network failure text. */
    public void onFailed(int what, String message) {
    }
}
