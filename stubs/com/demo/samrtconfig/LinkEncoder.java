/*
 * Stand-in for the smartconfig LinkEncoder (com.demo.samrtconfig, not served): a device-side
 * radio protocol that hands the Wi-Fi name and password to a robot. Plain: there is no radio
 * here, so sending only waits until it is stopped.
 */
package com.demo.samrtconfig;

public class LinkEncoder {

    private final char mRandomChar = (char) ('A' + (int) (Math.random() * 26));

    private volatile boolean mStopped;

    /** The character the robot sends back to say it has the network. */
    public char getRandomChar() {
        return mRandomChar;
    }

    /** Sends for at most a minute, or until stopPacket. */
    public void sendPacket(int port) {
        try {
            for (int i = 0; i < 600 && !mStopped; i++) {
                Thread.sleep(100);
            }
        } catch (InterruptedException e) {
            mStopped = true;
        }
    }

    public void stopPacket() {
        mStopped = true;
    }
}
