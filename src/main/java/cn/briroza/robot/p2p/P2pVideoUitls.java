/*
 * Sends the robot a call-end command over the P2P client and then asks the relay to call off, one
 * after the other, from a single static helper.
 */
package cn.briroza.robot.p2p;

import cn.briroza.robot.common.App;
import cn.briroza.robot.common.tutk.CustomCommand;
import cn.briroza.robot.netty.CallbackListener;
import cn.briroza.robot.netty.NettyClient;
import cn.briroza.robot.netty.NettyManager;

import com.tutk.p2p.TUTKP2P;

/**
 * Helpers of the P2P video calls.
 */
public class P2pVideoUitls {

    /**
     * Refuses the call of the robot in NettyClient.callBean: it hears the call end over the P2P
     * link when a session is open, and the relay hears the hang-up.
     */
    public static void callRefuse() {
        // Channel 0 of the session for the robot's UID carries the call-end type, with a payload
        // built from this account's ID.
        TUTKP2P.TK_getInstance().TK_client_sendIOCtrl(NettyClient.callBean.getMdeviceUID(), 0,
                CustomCommand.IOTYPE_USER_CALL_END, CustomCommand.SMsgAVIoctrlCallEnd.parseContent(App.sSelfAccountID));
        // Both callbacks are empty, so the outcome of the call-off is not acted on.
        NettyManager.getmInstance().calloff(new CallbackListener() {
            @Override
            public void success() {
            }

            @Override
            public void failed() {
            }
        });
    }
}
