/*
 * Process-wide static state for the current call: the phone's own ids and its list of connections,
 * read and changed directly by any code.
 */
package cn.briroza.robot.common;

import cn.briroza.robot.common.tutk.ConnectInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The ids of this phone in the current call, and the video connections it holds.
 */
public class App {
    /** The P2P uid of the current call. */
    public static String sSelfUID;
    /** The account id of this phone, set at login and by a call. */
    public static String sSelfAccountID;
    /**
     * Created once when the class loads, starts empty and is not synchronized.
     */
    public static List<ConnectInfo> sConnectList = new ArrayList<>();
}
