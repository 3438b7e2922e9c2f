/*
 * Keeps the most recently made instance in a static field for other code to reach. login
 * reconnects the TCP link only when a login is stored. initAll and unInitAll bracket a call's P2P
 * session, with App.sConnectList holding the call's robot in between, and tutk_logout disconnects
 * every robot in that list.
 */
package cn.briroza.robot.logic;

import android.app.Activity;

import cn.briroza.robot.common.App;
import cn.briroza.robot.common.tutk.ConnectInfo;
import cn.briroza.robot.databinding.FragmentMainBinding;
import cn.briroza.robot.logic.bean.DeviceBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.CallBean;
import cn.briroza.robot.netty.NettyClient;
import cn.briroza.robot.netty.NettyManager;

import com.tutk.p2p.TUTKP2P;

/**
 * What the main screen does for the whole app once logged in: it keeps the TCP link to the relay
 * logged in, and starts and stops the P2P video layer around a call.
 */
public class MainLogic extends BasicLogic<FragmentMainBinding> {

    private static MainLogic sInstance;

    public MainLogic(Activity activity, FragmentMainBinding dataBinding) {
        super(activity, dataBinding);
        // Each new main screen replaces the reference; nothing clears it.
        sInstance = this;
    }

    /** The main screen's logic; null before the main screen made it. */
    public static MainLogic getIntance() {
        return sInstance;
    }

    /** Connects the TCP link (again); NettyManager logs in as soon as it is connected. */
    public void login() {
        // With no stored login, nothing is connected and the call does nothing.
        if (APPDataPersistent.getInstance().getLoginInfoBean().hasLogin()) {
            NettyManager.getmInstance().connect();
        }
    }

    /**
     * Starts the P2P layer as this phone's uid in the call (App.sSelfUID) and opens the session to
     * the robot of the call; App.sConnectList then holds that robot.
     */
    public void initAll() {
        CallBean call = NettyClient.callBean;
        DeviceBean device = APPDataPersistent.getInstance().getLoginInfoBean().getDevice();
        // The robot's own name is used only when the call comes from the current device: call mID
        // "A1" and device mid "A1" give its midName, while any other mID is shown as it is.
        String name = device != null && call.getmID().equals(device.getMid()) ? device.getMidName() : call.getmID();
        // The layer is started before connecting to the call's device UID.
        TUTKP2P.TK_getInstance().TK_initIOTC(App.sSelfUID);
        TUTKP2P.TK_getInstance().TK_client_connect(call.getMdeviceUID());
        App.sConnectList.add(new ConnectInfo(call.getMdeviceUID(), call.getmID(), name));
    }

    public void unInitAll() {
        App.sConnectList.clear();
        TUTKP2P.TK_getInstance().TK_unInitIOTC();
    }

    /** Leaves the P2P sessions of the call. */
    public void tutk_logout() {
        // Only disconnects; the list stays until unInitAll clears it.
        for (ConnectInfo info : App.sConnectList) {
            TUTKP2P.TK_getInstance().TK_client_disConnect(info.getmDeviceUID());
        }
    }
}
