/*
 * Carries no data, so implementers learn only which of two ways a request ended.
 */
package cn.briroza.robot.netty;

/**
 * Told how a call, monitor or hang-up request ended.
 */
public interface CallbackListener {
    void success();

    void failed();
}
