package cn.briroza.robot.utils.wifiSocket.thread;

/**
 * The thread that would wait for the robot to call the phone on its own socket; WifiActivity
 * keeps a field of this type and starts none.
 */
public class ListenerThread extends Thread {
}
