/*
 * Carries no data, so implementers learn only whether the connect worked.
 */
package cn.briroza.robot.netty.business;

/**
 * Told whether NettyClient.connect reached the server.
 */
public interface OnServerConnectListener {
    void onConnectSuccess();

    void onConnectFailed();
}
