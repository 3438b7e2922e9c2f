/*
 * Stand-in for the smartconfig LinkEncoder (com.demo.samrtconfig, not served): a device-side radio
 * protocol that sends the Wi-Fi name and password to a robot in UDP broadcasts. Plain: it sends
 * the text "ssid;password;randomChar" until stopped.
 */
package com.demo.samrtconfig;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

public class LinkEncoder {

    private final byte[] mPayload;

    private final char mRandomChar;

    private volatile boolean mStopped;

    public LinkEncoder(String ssid, String password) {
        mRandomChar = (char) ('A' + (int) (Math.random() * 26));
        mPayload = (ssid + ";" + password + ";" + mRandomChar).getBytes(StandardCharsets.UTF_8);
    }

    /** The character the robot sends back to say it has the network. */
    public char getRandomChar() {
        return mRandomChar;
    }

    /** Broadcasts to port every 100 ms for at most a minute, or until stopPacket. */
    public void sendPacket(int port) {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setBroadcast(true);
            DatagramPacket packet = new DatagramPacket(mPayload, mPayload.length, InetAddress.getByName("255.255.255.255"), port);
            for (int i = 0; i < 600 && !mStopped; i++) {
                socket.send(packet);
                Thread.sleep(100);
            }
        } catch (IOException | InterruptedException e) {
            mStopped = true;
        }
    }

    public void stopPacket() {
        mStopped = true;
    }
}
