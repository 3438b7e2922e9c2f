/*
 * Owns one connected socket. run gets both streams, reports the link to the handler, then forwards
 * each chunk it reads as UTF-8 text until the robot closes the stream or a read fails, and finally
 * closes the socket. sendData writes on the caller's thread through the stream that run stored,
 * and reports the outcome through the same handler.
 */
package cn.briroza.robot.utils.wifiSocket.thread;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.briroza.robot.ui.activity.WifiActivity;
import cn.briroza.robot.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Talks to the robot over its hotspot socket: tells the handler when the link is up
 * (DEVICE_CONNECTED), hands on what the robot sends (GET_MSG) and sends text (SEND_MSG_SUCCSEE or
 * SEND_MSG_ERROR), each text in the Bundle key "MSG".
 */
public class ConnectThread extends Thread {

    private final Socket mSocket;

    private final Handler mHandler;

    /**
     * Set by run before DEVICE_CONNECTED is sent; sendData needs it, so it should only be called
     * after that message.
     */
    private volatile OutputStream mOut;

    public ConnectThread(Socket socket, Handler handler) {
        mSocket = socket;
        mHandler = handler;
    }

    @Override
    public void run() {
        try {
            mOut = mSocket.getOutputStream();
            InputStream in = mSocket.getInputStream();
            mHandler.sendEmptyMessage(WifiActivity.DEVICE_CONNECTED);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Each read becomes one GET_MSG, so one text from the robot may arrive split over
                // several messages, or several texts in one.
                post(WifiActivity.GET_MSG, new String(buffer, 0, read, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            LogUtil.debug("ConnectThread " + e);
        } finally {
            try {
                mSocket.close();
            } catch (IOException e) {
                LogUtil.debug("ConnectThread " + e);
            }
        }
    }

    public void sendData(String msg) {
        try {
            mOut.write(msg.getBytes(StandardCharsets.UTF_8));
            mOut.flush();
            post(WifiActivity.SEND_MSG_SUCCSEE, msg);
        } catch (IOException e) {
            post(WifiActivity.SEND_MSG_ERROR, e.toString());
        }
    }

    private void post(int what, String text) {
        Message message = mHandler.obtainMessage(what);
        Bundle bundle = new Bundle();
        bundle.putString("MSG", text);
        message.setData(bundle);
        mHandler.sendMessage(message);
    }
}
