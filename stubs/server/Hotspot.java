/*
 * Part of the stand-in server: the hotspot socket of a robot that is not set up yet (the phone
 * joins the robot's "Robot_Hotspot" and WifiActivity talks to it).
 */
package server;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Takes "ssid;password;uid" from the app and answers with its mid; once the app has its answer
 * (or hangs up) the robot joins that Wi-Fi, comes on the relay and announces itself to that
 * user (121000).
 */
public class Hotspot {

    public final String mid;

    /** The Wi-Fi the robot was given, and by which user; null until then. */
    public volatile String ssid;
    public volatile String password;
    public volatile String account;

    private final RelayServer mRelay;

    private final ServerSocket mSocket;

    private Hotspot(RelayServer relay, String mid, ServerSocket socket) {
        mRelay = relay;
        this.mid = mid;
        mSocket = socket;
        Thread thread = new Thread(this::serve, "hotspot " + mid);
        thread.setDaemon(true);
        thread.start();
    }

    /** The hotspot of the robot mid on host:port (port 0 takes a free one). */
    public static Hotspot open(RelayServer relay, String mid, String host, int port) throws IOException {
        ServerSocket socket = new ServerSocket();
        socket.bind(new InetSocketAddress(InetAddress.getByName(host), port));
        return new Hotspot(relay, mid, socket);
    }

    /** Where it is, in the form of Const.setHotspot. */
    public String setting() {
        return mSocket.getInetAddress().getHostAddress() + ":" + mSocket.getLocalPort();
    }

    public void close() throws IOException {
        mSocket.close();
    }

    private void serve() {
        while (!mSocket.isClosed()) {
            try (Socket app = mSocket.accept()) {
                app.setSoTimeout(10000);
                InputStream in = app.getInputStream();
                byte[] buffer = new byte[1024];
                int read = in.read(buffer);
                String[] wifi = read < 0 ? new String[0] : new String(buffer, 0, read, StandardCharsets.UTF_8).split(";", -1);
                if (wifi.length != 3 || wifi[0].isEmpty() || wifi[2].isEmpty()) {
                    continue;
                }
                app.getOutputStream().write(("ok;" + mid).getBytes(StandardCharsets.UTF_8));
                in.read(buffer);
                ssid = wifi[0];
                password = wifi[1];
                account = wifi[2];
                mRelay.addRobot(mid).announceTo(account);
            } catch (IOException e) {
                if (!mSocket.isClosed()) {
                    System.err.println("hotspot: " + e);
                }
            }
        }
    }
}
