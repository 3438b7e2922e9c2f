/*
 * Runs the phone side of a binary socket protocol to a server and a paired device. It opens the
 * connection, logs in, starts and ends video and monitor calls, syncs and pages messages, and
 * sends pipeline commands such as song pushes, head and feet moves and parent-control switches.
 * Most outgoing packets are built the same way: a protobuf message is serialized and wrapped in a
 * MineMessage whose MineFixHeader carries a truncated clock value, a command number and the
 * payload length, then handed to NettyClient.send. Replies come back through the
 * nettyRecevieListener callbacks, which turn them into EventBus events, toasts, activity launches,
 * HTTP records and follow-up requests. One Handler holds the timers: the login retry, the
 * call-extend loop, call-error cleanup and the player-quiet timeouts. Shared state is the
 * singleton, isInCall, the single pending CallbackListener, NettyClient.callBean for the active
 * call, and the persisted login info and preferences.
 */
package cn.briroza.robot.netty;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

import cn.briroza.robot.PluginAPP;
import cn.briroza.robot.R;
import cn.briroza.robot.common.App;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.MainLogic;
import cn.briroza.robot.logic.bean.BindCMDEvent;
import cn.briroza.robot.logic.bean.CallErrorEvent;
import cn.briroza.robot.logic.bean.DeviceBean;
import cn.briroza.robot.logic.bean.EmquipmentBean;
import cn.briroza.robot.logic.bean.Eventdevice;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.bean.MessageEvent;
import cn.briroza.robot.logic.bean.NanerPlayerQuietEvent;
import cn.briroza.robot.logic.bean.NanerVolumeEvent;
import cn.briroza.robot.logic.bean.ParentControlEvent;
import cn.briroza.robot.logic.bean.PlayStatusEvent;
import cn.briroza.robot.logic.bean.PlayerQuietEvent;
import cn.briroza.robot.logic.bean.UserChangeEvent;
import cn.briroza.robot.logic.bean.VideoCMDEvent;
import cn.briroza.robot.logic.bean.VideoCallEvent;
import cn.briroza.robot.logic.bean.babymindEvent;
import cn.briroza.robot.logic.bean.batteryEvent;
import cn.briroza.robot.logic.bean.chatmsg;
import cn.briroza.robot.logic.bean.onlineEvent;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.business.OnServerConnectListener;
import cn.briroza.robot.playActivity.DeviceWaitActivity;
import cn.briroza.robot.ui.activity.LoginActivity;
import cn.briroza.robot.ui.activity.SmallParentTipActivity;
import cn.briroza.robot.ui.activity.WaitCallActivity;
import cn.briroza.robot.utils.Base64;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.StatusUtil;
import cn.briroza.robot.utils.Toolutils;
import cn.briroza.xframework.core.common.http.AbstractRequest;
import cn.briroza.xframework.core.common.http.DefaultResponseListener;
import cn.briroza.xframework.core.common.http.EntityRequest;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.http.Result;
import cn.briroza.xframework.core.common.http.StringReqeust;
import cn.briroza.xframework.core.common.utils.HandlerUtil;

import com.alibaba.fastjson.JSONObject;
import com.google.protobuf.ByteString;
import com.yanzhenjie.nohttp.NoHttp;

import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import sample.demo.ProtoDemo;
import sample.demo.ProtoDemoheader;

/**
 * Process-wide singleton. The static mInstance is created lazily and never replaced, so the
 * Context captured when it is first created serves every later call.
 */
public class NettyManager {
    /**
     * Handler message codes. ERRORCALL is also removed by its literal value 5 inside the
     * CallErrorEvent callback, so the two must stay equal.
     */
    private final int RELONGIN =1;
    private final int EXTENDCALL=4;
    private final int ERRORCALL=5;
    private final int QUITEPLAYER=6;
    private final int NanerQUITEPLAYER=7;
    /**
     * Gap between call-extend packets: 1000*120 = 120000 ms, or two minutes.
     */
    private final int EXTENDCALL_TIME=1000*120;
    private static NettyManager mInstance;
    public boolean showFloat = false;
    /**
     * Single slot for the pending call listener. It is overwritten by call and monitor, and
     * cleared right after ClientPhonecallback or nettydisconnected notifies it, so the field
     * reports to a stored listener at most once.
     */
    CallbackListener mylistener;
    /**
     * Set true by call and monitor. Cleared by calloff, a dropped connection, and the 120007,
     * 120005 and 120008 video commands.
     */
    public boolean isInCall;
    private Context mContext;
    /**
     * Counter passed to Toolutils.applyRemind in pullmessage. It starts at 1 and is incremented
     * after each use.
     */
    public int mcount=1;
    public int clockpos=0;
    public HashMap<String,Integer> callnameHaspMap= new HashMap<>();

    /**
     * Package-private, so code outside the package reaches the object through getmInstance.
     */
    NettyManager(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Lazy singleton with no locking. The Context argument matters only on the call that creates
     * the instance and is ignored afterwards.
     */
    public static NettyManager getmInstance(Context mContext) {
        if (mInstance == null) {
            mInstance = new NettyManager(mContext);
        }

        return mInstance;
    }
    /**
     * This field is initialized during construction with the no-argument Handler constructor. It
     * therefore binds to the Looper of the thread that first builds the NettyManager. That thread
     * must own a Looper, such as the main thread, or construction throws.
     */
    private Handler mhandler=new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case RELONGIN :
                    // The retry goes through MainLogic.login rather than connect, and nothing
                    // happens if MainLogic has not been created yet.
                    if(MainLogic.getIntance()!=null){
                        Log.e("--","dev login5");
                        MainLogic.getIntance().login();
                    }
                    break;
                case  EXTENDCALL:
                    // Sends one extend packet and schedules the next. Once started, the loop
                    // repeats every 120 s until a pending EXTENDCALL is removed, as calloff's send
                    // success and both phone callbacks do.
                    NettyManager.getmInstance().extendcall();
                    mhandler.sendEmptyMessageDelayed(EXTENDCALL,EXTENDCALL_TIME);
                    break;
                case ERRORCALL:
                   // Cleanup after a failed ring. The session is ended on the server with no-op
                   // callbacks, then subscribers are told through CallErrorEvent.
                   NettyManager.getmInstance().calloff(new CallbackListener() {
                       @Override
                       public void success() {

                       }

                       @Override
                       public void failed() {

                       }
                   });
                    EventBus.getDefault().post(new CallErrorEvent(0){
                        @Override
                        public void success() {
                            // Drops any ERRORCALL still queued once a subscriber reports success.
                            mhandler.removeMessages(5);
                        }

                        @Override
                        public void error() {

                        }
                    });
                    break;
                case QUITEPLAYER:

                    // Posted when no play-status update arrived for 10 s; FreshPlaystatus rearms
                    // this timer.
                    EventBus.getDefault().post(new PlayerQuietEvent());

                    break;
                case NanerQUITEPLAYER:

                    EventBus.getDefault().post(new NanerPlayerQuietEvent());

                    break;
            }
        }
    };

    /**
     * Same lazy singleton as the Context overload, using the application instance as the Context.
     */
    public static NettyManager getmInstance() {


        if (mInstance == null) {
            mInstance = new NettyManager(PluginAPP.getInstance());
        }

        return mInstance;
    }

    /**
     * The connect runs on a new thread, and both outcomes are posted back to the main Looper
     * before anything else happens. On success the login packet goes out at once; on failure a
     * retry is scheduled. nettyRecevieListener is passed here, so replies on this connection reach
     * the callbacks below.
     */
    public void connect() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                NettyClient.getInstance().connect(new InetSocketAddress(Const.NETTYHOST, Const.NETTYPORT), new OnServerConnectListener() {
                    @Override
                    public void onConnectSuccess() {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                LogUtil.debug(" netty connect success");
                                nettylogin();

                            }
                        });


                    }

                    @Override
                    public void onConnectFailed() {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                //重连

                                LogUtil.debug(" netty connect failed");
                                // retryLogin collapses repeated failures into one pending retry.
                                retryLogin();
                            }
                        });

                    }
                }, nettyRecevieListener);
            }
        });
        thread.start();



    }



    /**
     * 呼叫
     */
    public void call(DeviceBean bean, final CallbackListener listener) {
        // The call is marked active before sending. The listener is not told about the send result
        // here. It hears later from ClientPhonecallback when the server replies, or from
        // nettydisconnected when the link drops.
        isInCall = true;
        addlistener(listener);
        LoginInfoBean userInfo = APPDataPersistent.getInstance().getLoginInfoBean();
        // Caller record: this Android phone, identified by the logged-in user's uid and display
        // name.
        ProtoDemo.EduPtopClient.Builder builder = ProtoDemo.EduPtopClient.newBuilder();
        builder.setClient(ProtoDemoheader.eClient.CLIENT_MOBILE_ANDROID);
        builder.setId(userInfo.getUid());
        builder.setNickname(userInfo.getName());
        ProtoDemo.EduPtopClient eduPtopClient = builder.build();


        // Callee record: the device addressed by the mid of the passed bean.
        ProtoDemo.EduPtopClient.Builder builder2 = ProtoDemo.EduPtopClient.newBuilder();
        builder2.setClient(ProtoDemoheader.eClient.CLIENT_DEVICE);
        builder2.setId(bean.getMid());
        ProtoDemo.EduPtopClient eduPtopClient2 = builder2.build();

        // TEL_VIDEO is what separates this ring-up from the one built by monitor.
        ProtoDemo.EduRingUp.Builder builder3 = ProtoDemo.EduRingUp.newBuilder();

        builder3.setTelephone(ProtoDemoheader.eTelephone.TEL_VIDEO);
        builder3.setFromClient(eduPtopClient);
        builder3.setToClient(eduPtopClient2);
        // The cast keeps the low 32 bits of the millisecond clock. The same value goes into both
        // the ring-up message and the header, so the two carry one stamp.
        int timestamp = (int) System.currentTimeMillis();
        builder3.setTimestamp(timestamp);
        ProtoDemo.EduRingUp eduRingUp = builder3.build();

        // The header carries the stamp, command 110010 and the serialized ring-up's byte length.
        // That length matches the payload because both come from the same built message.
        MineFixHeader header = new MineFixHeader(timestamp, 110010, eduRingUp.toByteArray().length);
        MineMessage loginMessage = new MineMessage(header, eduRingUp.toByteArray());
        NettyClient.getInstance().send(loginMessage, new FutureListener() {
            @Override
            public void success() {
                LogUtil.debug("netty call success");
            }

            @Override
            public void error() {

                LogUtil.debug("netty call failed");

            }
        });

    }

    /**
     * Replaces any earlier listener without notifying it.
     */
    private void addlistener(CallbackListener listener) {
        mylistener = listener;
    }

    /**
     * Sends the same ring-up as call, under command 110010, but with TEL_MONITOR as the telephone
     * type. Unlike call, a failed send also notifies the listener directly, while the same
     * listener stays stored in mylistener for the reply callbacks.
     */
    public void monitor(DeviceBean bean, final CallbackListener listener) {
        isInCall = true;
        addlistener(listener);
        LoginInfoBean userInfo = APPDataPersistent.getInstance().getLoginInfoBean();
        ProtoDemo.EduPtopClient.Builder builder = ProtoDemo.EduPtopClient.newBuilder();
        builder.setClient(ProtoDemoheader.eClient.CLIENT_MOBILE_ANDROID);
        builder.setId(userInfo.getUid());
        builder.setNickname(userInfo.getName());
        ProtoDemo.EduPtopClient eduPtopClient = builder.build();


        ProtoDemo.EduPtopClient.Builder builder2 = ProtoDemo.EduPtopClient.newBuilder();
        builder2.setClient(ProtoDemoheader.eClient.CLIENT_DEVICE);
        builder2.setId(bean.getMid());
        ProtoDemo.EduPtopClient eduPtopClient2 = builder2.build();

        ProtoDemo.EduRingUp.Builder builder3 = ProtoDemo.EduRingUp.newBuilder();

        builder3.setTelephone(ProtoDemoheader.eTelephone.TEL_MONITOR);
        builder3.setFromClient(eduPtopClient);
        builder3.setToClient(eduPtopClient2);
        int timestamp = (int) System.currentTimeMillis();
        builder3.setTimestamp(timestamp);
        ProtoDemo.EduRingUp eduRingUp = builder3.build();

        MineFixHeader header = new MineFixHeader(timestamp, 110010, eduRingUp.toByteArray().length);
        MineMessage loginMessage = new MineMessage(header, eduRingUp.toByteArray());
        NettyClient.getInstance().send(loginMessage, new FutureListener() {
            @Override
            public void success() {
                LogUtil.debug("netty monitor call success");

            }

            @Override
            public void error() {
                LogUtil.debug("netty monitor call failed");
                // This listener is the one stored in mylistener, so a later disconnect can notify
                // it again through that field.
                listener.failed();
            }
        });

    }

    /**
     * Ends the session named by NettyClient.callBean's call uid and session, using command 110013.
     * isInCall drops at once, before the send completes. callBean must be set, because both values
     * are read from it.
     */
    public void calloff(final CallbackListener listener) {
        isInCall = false;
        ProtoDemo.EduPtopUid.Builder builder = ProtoDemo.EduPtopUid.newBuilder();
        builder.setPtopUid(NettyClient.callBean.getMcallUID());
        builder.setPtopSession(NettyClient.callBean.getPtopSession());
        ProtoDemo.EduPtopUid eduPtopUid =builder.build();
        int timestamp = (int) System.currentTimeMillis();

        MineFixHeader header = new MineFixHeader(timestamp, 110013, eduPtopUid.toByteArray().length);
        MineMessage loginMessage = new MineMessage(header, eduPtopUid.toByteArray());
        NettyClient.getInstance().send(loginMessage, new FutureListener() {
            @Override
            public void success() {

                // Only a successful send stops the 120 s extend loop. After a failed send, pending
                // EXTENDCALL messages stay queued.
                listener.success();
                mhandler.removeMessages(EXTENDCALL);
            }

            @Override
            public void error() {

                listener.failed();
            }
        });


        // Runs right after the packet is queued, without waiting for its result, whenever
        // MainLogic exists.
        if (MainLogic.getIntance() != null) {
            MainLogic.getIntance().tutk_logout();
        }

    }

    /**
     * Keeps the session alive by sending App.sSelfUID with the current session under command
     * 110012. sSelfUID is set by ClientPhonecallback to the call uid or by DevicePhonecallback to
     * the device uid, so one of them must have run before the loop starts. The send result is
     * ignored.
     */
    public void extendcall() {

        ProtoDemo.EduPtopUid.Builder builder = ProtoDemo.EduPtopUid.newBuilder();
        builder.setPtopUid(App.sSelfUID);
        builder.setPtopSession(NettyClient.callBean.getPtopSession());

        ProtoDemo.EduPtopUid eduPtopUid =builder.build();
        int timestamp = (int) System.currentTimeMillis();

        MineFixHeader header = new MineFixHeader(timestamp, 110012, eduPtopUid.toByteArray().length);
        MineMessage loginMessage = new MineMessage(header, eduPtopUid.toByteArray());
        // No-op callbacks: a lost extend packet is not retried until the next 120 s tick.
        NettyClient.getInstance().send(loginMessage, new FutureListener() {
            @Override
            public void success() {

            }

            @Override
            public void error() {

            }
        });


    }

    /**
     * Sends a chat text to the group keyed by the bound device's mid. The text is wrapped in an
     * EduMessage of type MSG_BABY_MOOD, with a fresh UUID as id and cmd 110017, which matches the
     * header command.
     */
    public void pushchat(String select,String text) {
        long timestamp = System.currentTimeMillis();
        LoginInfoBean userInfo = APPDataPersistent.getInstance().getLoginInfoBean();
        String fromid= userInfo.getUid();
        String  role=userInfo.getUserType().getKey();
        LogUtil.debug("dev"+userInfo.getUserType().getKey());
        ProtoDemo.EduMessage.Builder builder =ProtoDemo.EduMessage.newBuilder();
        ProtoDemo.EduBriefClient.Builder builder1=ProtoDemo.EduBriefClient.newBuilder();
        builder1.setClient(ProtoDemoheader.eClient.CLIENT_MOBILE_ANDROID);
        // Maps the stored role key to a protocol identity; isiDenself holds the reverse mapping by
        // number. A key outside these six leaves the identity unset, so the field keeps its
        // protobuf default.
        if(role.equals("dad")){
            builder1.setIdentity(ProtoDemoheader.eIdentity.IDEN_DAD);
        }else if(role.equals("mother")){
            builder1.setIdentity(ProtoDemoheader.eIdentity.IDEN_MOM);
        }
        else if(role.equals("grandpa")){
            builder1.setIdentity(ProtoDemoheader.eIdentity.IDEN_DAD_GRANDPA);
        }
        else if(role.equals("grandma")){
            builder1.setIdentity(ProtoDemoheader.eIdentity.IDEN_DAD_GRANDMA);
        }
        else if(role.equals("grandfather")){
            builder1.setIdentity(ProtoDemoheader.eIdentity.IDEN_MOM_GRANDPA);
        }
        else if(role.equals("grandmother")){
            builder1.setIdentity(ProtoDemoheader.eIdentity.IDEN_MOM_GRANDMA);
        }

        builder1.setId(fromid);
        ProtoDemo.EduBriefClient briefClient = builder1.build();
        LogUtil.debug("dev  briefClient"+briefClient.getIdentity());

        // The group id is the bound device's mid, so a device must be bound or the getMid call
        // throws.
        ProtoDemo.EduGroupChat.Builder builder2=ProtoDemo.EduGroupChat.newBuilder();
        builder2.setGroupId(userInfo.getDevice().getMid());
        builder2.setListeningType("chat");
        builder2.setFromClient(briefClient);
        builder2.setContent(text);
        ProtoDemo.EduGroupChat groupChat = builder2.build();

        builder.setType(ProtoDemoheader.eMessage.MSG_BABY_MOOD);
        // Stripping the hyphens from the UUID and lowercasing gives a 32-character hex id.
        builder.setId(UUID.randomUUID().toString().replace("-","").toLowerCase());
        builder.setCmd(110017);
        builder.setMsg(groupChat.toByteString());
        ProtoDemo.EduMessage eduMessage =builder.build();
        LogUtil.debug(briefClient.toString());


        // timestamp is a long here and is truncated to int only for the header.
        MineFixHeader header = new MineFixHeader((int) timestamp, 110017, eduMessage.toByteArray().length);
        MineMessage loginMessage = new MineMessage(header, eduMessage.toByteArray());
        NettyClient.getInstance().send(loginMessage, new FutureListener() {
            @Override
            public void success() {

            }

            @Override
            public void error() {

            }
        });

    }

    /**
     * Asks, under command 110014, for at most one message of the bound device, up to the stored
     * lastestVersion. The type follows the syncType preference: 1, 2 and 3 choose event, baby-mood
     * and command-stream. Any other value, including the default 0 for an absent key, chooses
     * MSG_NONE.
     */
    public void pullmessage(){
        LoginInfoBean userInfo = APPDataPersistent.getInstance().getLoginInfoBean();

        ProtoDemo.EduPullMessage.Builder builder= ProtoDemo.EduPullMessage.newBuilder();
        // The (int) cast unboxes the value read for the key, so it must be stored as an Integer.
        // The (long) reads below likewise need a Long.
        if((int)SharedPreferencesUtils.getParam(PluginAPP.getInstance(),"syncType",0)==1){
            builder.setType(ProtoDemoheader.eMessage.MSG_EVENT);

        }else if((int)SharedPreferencesUtils.getParam(PluginAPP.getInstance(),"syncType",0)==2){
            LogUtil.debug("dev setMSG_BABY_MOOD");
            builder.setType(ProtoDemoheader.eMessage.MSG_BABY_MOOD);
            // A reminder fires only when a newer version has arrived since the last reminder and a
            // baseline already exists. Example: with notifylast 5 and lastestVersion 7,
            // applyRemind runs and then 7 is stored; a second call with lastestVersion still 7
            // does nothing. On the first pass notifylast is 0, so 7 is only stored, with no
            // reminder.
            if((long)SharedPreferencesUtils.getParam(PluginAPP.getInstance(),"lastestVersion",0L)
                    >(long)SharedPreferencesUtils.getParam(PluginAPP.getInstance(),"notifylast",0l)){

                if((long)SharedPreferencesUtils.getParam(PluginAPP.getInstance(),"notifylast",0l)>0){
                    Toolutils.applyRemind(mContext,mcount++);
                }
                SharedPreferencesUtils.setParam(PluginAPP.getInstance(),"notifylast",
                        SharedPreferencesUtils.getParam(PluginAPP.getInstance(),"lastestVersion",0l));
            }
        }else if((int)SharedPreferencesUtils.getParam(PluginAPP.getInstance(),"syncType",0)==3){
            builder.setType(ProtoDemoheader.eMessage.MSG_COMMAND_STREAM);
        }else {
            builder.setType(ProtoDemoheader.eMessage.MSG_NONE);
        }

        // The bound device's mid is read without a null check, so a device must be bound here.
        builder.setId(userInfo.getDevice().getMid());
        LogUtil.debug("dev syncVersion "+SharedPreferencesUtils.getParam(PluginAPP.getInstance(),"syncVersion",0L));
        LogUtil.debug("dev lastestVersion "+SharedPreferencesUtils.getParam(PluginAPP.getInstance(),"lastestVersion",0L));
        // The requested range is 0 up to lastestVersion; when nothing is stored, both ends are 0.
        builder.setMinVersion(0);
        builder.setMaxVersion((long)SharedPreferencesUtils.getParam(PluginAPP.getInstance(),"lastestVersion",0L));
        builder.setMaxCount(1);

        ProtoDemo.EduPullMessage eduPullMessage=builder.build();
        int timestamp = (int) System.currentTimeMillis();
        MineFixHeader header = new MineFixHeader(timestamp, 110014, eduPullMessage.toByteArray().length);
        MineMessage loginMessage = new MineMessage(header, eduPullMessage.toByteArray());
LogUtil.debug("dev pull message "+eduPullMessage.toString());
        NettyClient.getInstance().send(loginMessage, new FutureListener() {
            @Override
            public void success() {

                LogUtil.debug("netty pullmessage success");
            }

            @Override
            public void error() {
                LogUtil.debug("netty pullmessage failed");

            }
        });
    }

    //宝宝翻页的数据传 page  0是新数据  1是旧数据
    public void pullmessage(int page,int flag,int maxCount){
        // Paged variant of the pull, under the same command 110014 and with the type chosen from
        // syncType as above. It caps the result at the caller's maxCount and never touches the
        // reminder preferences.
        LoginInfoBean userInfo = APPDataPersistent.getInstance().getLoginInfoBean();

        ProtoDemo.EduPullMessage.Builder builder= ProtoDemo.EduPullMessage.newBuilder();
        if((int)SharedPreferencesUtils.getParam(PluginAPP.getInstance(),"syncType",0)==1){
            builder.setType(ProtoDemoheader.eMessage.MSG_EVENT);

        }else if((int)SharedPreferencesUtils.getParam(PluginAPP.getInstance(),"syncType",0)==2){
            LogUtil.debug("dev setMSG_BABY_MOOD");
            builder.setType(ProtoDemoheader.eMessage.MSG_BABY_MOOD);
        }else if((int)SharedPreferencesUtils.getParam(PluginAPP.getInstance(),"syncType",0)==3){
            builder.setType(ProtoDemoheader.eMessage.MSG_COMMAND_STREAM);
        }else {
            builder.setType(ProtoDemoheader.eMessage.MSG_NONE);
        }

        builder.setId(userInfo.getDevice().getMid());
        LogUtil.debug("dev syncVersion "+SharedPreferencesUtils.getParam(PluginAPP.getInstance(),"syncVersion",0L));
        LogUtil.debug("dev lastestVersion "+SharedPreferencesUtils.getParam(PluginAPP.getInstance(),"lastestVersion",0L));
        builder.setMinVersion(0);
        // A non-zero page asks up to one below the stored lastpage, so an older page ends just
        // before the oldest version already held. Example: lastpage 40 gives maxVersion 39. Page 0
        // sends maxVersion 0.
        if(page!=0){
            builder.setMaxVersion((long)SharedPreferencesUtils.getParam(PluginAPP.getInstance(),"lastpage",(long)0) -1);
        }else {
            builder.setMaxVersion((long)0);
        }
        builder.setMaxCount(maxCount);
        ProtoDemo.EduPullMessage eduPullMessage=builder.build();
        int timestamp = (int) System.currentTimeMillis();
        MineFixHeader header = new MineFixHeader(timestamp, 110014, eduPullMessage.toByteArray().length);
        MineMessage loginMessage = new MineMessage(header, eduPullMessage.toByteArray());
        LogUtil.debug("dev pull message "+eduPullMessage.toString());
        LogUtil.debug("biubiubiu pullmessage"+eduPullMessage.toString());
        NettyClient.getInstance().send(loginMessage, new FutureListener() {
            @Override
            public void success() {

                LogUtil.debug("netty pullmessage success");
            }

            @Override
            public void error() {
                LogUtil.debug("netty pullmessage failed");

            }
        });
    }

    /**
     * Reports the baby-mood sync point for the bound device under command 110015. It returns
     * without sending when no device is bound. It is called from serverLoginsuccess.
     */
    public void sycLocalMsg(){
        LoginInfoBean userInfo = APPDataPersistent.getInstance().getLoginInfoBean();

        ProtoDemo.EduMessageVersion.Builder builder= ProtoDemo.EduMessageVersion.newBuilder();
        if(userInfo.getDevice()==null){
            return;
        }
        builder.setType(ProtoDemoheader.eMessage.MSG_BABY_MOOD);
        builder.setId(userInfo.getDevice().getMid());
        ProtoDemo.EduMessageVersion eduMessage=builder.build();
        int timestamp = (int) System.currentTimeMillis();
        MineFixHeader header = new MineFixHeader(timestamp, 110015, eduMessage.toByteArray().length);
        MineMessage loginMessage = new MineMessage(header, eduMessage.toByteArray());
        NettyClient.getInstance().send(loginMessage, new FutureListener() {
            @Override
            public void success() {

                LogUtil.debug("sycLocalMsg");
                // After a successful send, it also asks for the device's status and sends command
                // 121001, which CMDCtrl's comment marks as the battery request.
                getDeviceStatus();
                demandCMD(121001);
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Sends the newest known message id and version under command 110016, with the type chosen
     * from syncType as in pullmessage.
     */
    public void sycServiceMsg(){
        LoginInfoBean userInfo = APPDataPersistent.getInstance().getLoginInfoBean();

        ProtoDemo.EduMessageVersion.Builder builder= ProtoDemo.EduMessageVersion.newBuilder();
        if((int)SharedPreferencesUtils.getParam(PluginAPP.getInstance(),"syncType",0)==1){
            builder.setType(ProtoDemoheader.eMessage.MSG_EVENT);

        }else if((int)SharedPreferencesUtils.getParam(PluginAPP.getInstance(),"syncType",0)==2){
            builder.setType(ProtoDemoheader.eMessage.MSG_BABY_MOOD);
        }else if((int)SharedPreferencesUtils.getParam(PluginAPP.getInstance(),"syncType",0)==3){
            builder.setType(ProtoDemoheader.eMessage.MSG_COMMAND_STREAM);
        }else {
            builder.setType(ProtoDemoheader.eMessage.MSG_NONE);
        }
        builder.setId(userInfo.getDevice().getMid());

        builder.setSyncMessageId((String)SharedPreferencesUtils.getParam(PluginAPP.getInstance(),"lastestMessageId",""));
        builder.setSyncVersion((long)SharedPreferencesUtils.getParam(PluginAPP.getInstance(),"lastestVersion",0L));
        // syncVersion is set to lastestVersion before the send, whatever its outcome. In this
        // class the value is only read back for logging.
        SharedPreferencesUtils.setParam(PluginAPP.getInstance(),"syncVersion",SharedPreferencesUtils.getParam(PluginAPP.getInstance(),"lastestVersion",0L));
        ProtoDemo.EduMessageVersion eduMessage=builder.build();
        int timestamp = (int) System.currentTimeMillis();
        MineFixHeader header = new MineFixHeader(timestamp, 110016, eduMessage.toByteArray().length);
        LogUtil.debug("biubiubiu sysserviceMsg"+eduMessage.toString());
        MineMessage loginMessage = new MineMessage(header, eduMessage.toByteArray());
        NettyClient.getInstance().send(loginMessage, new FutureListener() {
            @Override
            public void success() {



            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * Sends a payload-free pipeline command under header 110019 to the peer of the active call,
     * taken from NettyClient.callBean. The other pipeline senders address the bound device
     * instead.
     */
    public void sendVideoCMD(int cmd) {

        LogUtil.debug("sendVideoCMD");
        APPDataPersistent.getInstance().getLoginInfoBean();

        String deviceid = NettyClient.callBean.getmID();

        ProtoDemoheader.IotContext.Builder builder = ProtoDemoheader.IotContext.newBuilder();
        builder.setClient(ProtoDemoheader.eClient.CLIENT_DEVICE);
        builder.setId(deviceid);
        ProtoDemoheader.IotContext iotContext = builder.build();


        // The pipeline message only names the target and the command; the server routes it by the
        // IotContext.
        ProtoDemo.EduPipelineMessage.Builder builder2 = ProtoDemo.EduPipelineMessage.newBuilder();
        builder2.setToContext(iotContext);
        builder2.setCmd(cmd);
        ProtoDemo.EduPipelineMessage pipelineMessage = builder2.build();

        int timestamp = (int) System.currentTimeMillis();

        // Header 110019 is shared by every pipeline command in this class; the real command
        // travels inside the protobuf.
        MineFixHeader header = new MineFixHeader(timestamp, 110019, pipelineMessage.toByteArray().length);
        MineMessage loginMessage = new MineMessage(header, pipelineMessage.toByteArray());
        NettyClient.getInstance().send(loginMessage, new FutureListener() {
            @Override
            public void success() {

                LogUtil.debug("netty  success");
            }

            @Override
            public void error() {
                LogUtil.debug("netty  failed");

            }
        });




    }


    /**
     * 获取指定设备的状态
     */
    public void getDeviceStatus() {



        // Builds a status list holding one entry, the bound device as CLIENT_DEVICE, and sends it
        // under command 110022. It returns with only a log line when no device is bound.
        LoginInfoBean userinfo = APPDataPersistent.getInstance().getLoginInfoBean();
        if(userinfo.getDevice()==null||userinfo.getDevice()==null) {
            LogUtil.debug("eduClientStatusList == null");
            return;
        }
        ProtoDemo.EduClientStatus.Builder builder = ProtoDemo.EduClientStatus.newBuilder();
        builder.setClient(ProtoDemoheader.eClient.CLIENT_DEVICE);
        builder.setId(userinfo.getDevice().getMid());
        ProtoDemo.EduClientStatus eduClientStatus = builder.build();

        ProtoDemo.EduClientStatusList.Builder builder1 = ProtoDemo.EduClientStatusList.newBuilder();

            builder1.addClients(eduClientStatus);


        ProtoDemo.EduClientStatusList eduClientStatusList = builder1.build();
        int timestamp = (int) System.currentTimeMillis();
        MineFixHeader header = new MineFixHeader(timestamp, 110022, eduClientStatusList.toByteArray().length);
        MineMessage loginMessage = new MineMessage(header, eduClientStatusList.toByteArray());
        LogUtil.debug("eduClientStatusList"+eduClientStatusList.toString());
        NettyClient.getInstance().send(loginMessage, new FutureListener() {
            @Override
            public void success() {


            }

            @Override
            public void error() {
            }
        });



    }


    /**
     * 消息回调
     */
    public NettyRecevieListener nettyRecevieListener = new NettyRecevieListener() {



        // Reply to a ring started from the phone. Code 1 is treated as accepted; any other code is
        // an error and is routed by its value below.
        @Override
        public void ClientPhonecallback(int errorcode) {
            LogUtil.debug("wait ClientPhonecallback error"+errorcode);
            // On the error path, UI work is posted to the main Looper, while the ERRORCALL cleanup
            // is queued on mhandler straight away.
            if (errorcode != 1) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Codes 129 and 14 show the not-online string. telType 3 writes a monitor
                        // record with status 2; any other type writes a call record with status 4.
                        if(errorcode==129||errorcode==14){
                            Toast.makeText(mContext.getApplicationContext(),mContext.getString(R.string.user_notonline)
                                    ,Toast.LENGTH_SHORT).show();

                            if(NettyClient.callBean.getTelType()==3){
                                saveMonitorRecord(2,0);
                            }else {
                                saveCallRecord(4);
                            }
                        }else if(errorcode==131){
                            // Code 131 writes monitor status 3 whatever telType is.
                            Toast.makeText(mContext.getApplicationContext(),mContext.getString(R.string.user_cameraerror)
                                    ,Toast.LENGTH_SHORT).show();
                            saveMonitorRecord(3,0);
                        }
                        //136==已经占线
                        else if(errorcode==136){
                            // For a busy callee, telType 3 gives monitor status 3 and other types
                            // give call status 5.
                            if(NettyClient.callBean.getTelType()==3){
                                saveMonitorRecord(3,0);
                            }else {
                                saveCallRecord(5);
                            }
                            Toast.makeText(mContext.getApplicationContext(),mContext.getString(R.string.incalling)
                                    ,Toast.LENGTH_SHORT).show();
                        }else {
                            // Unlisted codes show the raw number and write monitor status 3.
                            Toast.makeText(mContext.getApplicationContext(), "" + errorcode, Toast.LENGTH_SHORT).show();
                            saveMonitorRecord(3,0);
                        }



                    }
                });
                // Queues the ERRORCALL cleanup, which ends the session through calloff and posts
                // CallErrorEvent.
                mhandler.sendEmptyMessage(ERRORCALL);
            }else {
                Bundle extras = new Bundle();

                // On acceptance, the call uid becomes App.sSelfUID, which extendcall sends later.
                App.sSelfUID =   NettyClient.callBean.getMcallUID();
                App.sSelfAccountID = NettyClient.callBean.getmAccountID();

                if (MainLogic.getIntance() != null) {
                    // MainLogic is torn down and set up again before the call screen opens. The
                    // extend timer is reset, so the first extend goes out 120 s after acceptance
                    // and then every 120 s.
                    MainLogic.getIntance().unInitAll();
                    mhandler.removeMessages(EXTENDCALL);
                    MainLogic.getIntance().initAll();
                    mhandler.sendEmptyMessageDelayed(EXTENDCALL,EXTENDCALL_TIME);

                }
                LogUtil.debug("netty call "+NettyClient.callBean.getMcallUID() +" device "+NettyClient.callBean.getMdeviceUID());
                // WaitCallActivity receives the device uid, the peer id and is_call_to true;
                // is_double_call is false only for telType 3. FLAG_ACTIVITY_NEW_TASK is needed
                // because the start comes from the application context, not an Activity.
                Intent intent = new Intent(mContext
                        .getApplicationContext(), WaitCallActivity.class);
                extras.putString("call_uid", NettyClient.callBean.getMdeviceUID());
                extras.putString("account_id", NettyClient.callBean.getmID());
                extras.putBoolean("is_call_to", true);
                if(NettyClient.callBean.getTelType()==3){
                    extras.putBoolean("is_double_call", false);
                }else {
                    extras.putBoolean("is_double_call", true);
                }

                intent.putExtras(extras);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.getApplicationContext().startActivity(intent);

            }
            // This runs for every code, error or not. Any stored listener gets success() and is
            // then cleared. The outcome itself shows only through the toasts, records and activity
            // above.
            if(mylistener!=null){
                mylistener.success();
                mylistener=null;
            }

        }

        @Override
        public void toLogout() {
            //重复登陆
            LogUtil.debug("收到重复登录消息 退出登录");
// Runs the full Logout sequence, which ends on LoginActivity.
Logout();
        }

        @Override
        public void nettydisconnected() {
            // A dropped link ends the call state and fails any pending call listener once.
            isInCall = false;
            if (mylistener != null) {
                mylistener.failed();
                mylistener = null;
            }
        }

        @Override
        public void serverLoginsuccess() {
//登陆成功
            sycLocalMsg();
        }

        @Override
        public void serverLogin() {
            // Starts over from connect, which opens a fresh connection on a new thread and sends
            // the login packet when it succeeds.
            connect();
        }

        @Override
        public void DevicePhonecallback(int errorcode) {
            //呼叫反馈
            LogUtil.debug("netty DevicePhonecallback");
            // Reply to a ring started from the device. A code other than 1 shows the raw number
            // and ends the session. This callback never touches mylistener.
            if(errorcode!=1){
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext.getApplicationContext(),""+errorcode,Toast.LENGTH_SHORT).show();
                    }
                });
                calloff(new CallbackListener() {
                    @Override
                    public void success() {

                    }

                    @Override
                    public void failed() {

                    }
                });
            }
           else {

                    // Here sSelfUID becomes the device uid, so extend packets carry the device
                    // side. Unlike the phone path, MainLogic is not re-initialised; only the
                    // extend timer restarts.
                    App.sSelfUID =   NettyClient.callBean.getMdeviceUID();


                if (MainLogic.getIntance() != null) {
                    mhandler.removeMessages(EXTENDCALL);
                    mhandler.sendEmptyMessageDelayed(EXTENDCALL,EXTENDCALL_TIME);

                }
                EventBus.getDefault().post(new VideoCallEvent(true));
                // The Intent is built from mContext but started from the application context with
                // NEW_TASK.
                Intent intent = new Intent(mContext
                        ,DeviceWaitActivity.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.getApplicationContext().startActivity(intent);

            }
        }

        @Override
        public void SycLocalMsgcallback(int errorcode) {
            // The one-message pull runs whatever errorcode is. With syncType 1, the device list is
            // also refreshed over HTTP.
            pullmessage();
            if((int)SharedPreferencesUtils.getParam(PluginAPP.getInstance(),"syncType",0)==1){
                LogUtil.debug("netty 设备刷新");
                frashList();

            }
        }

        @Override
        public void PullMsgcallback(List<chatmsg> list, int type,long version) {

                // Only type 1 is forwarded, as a babymindEvent carrying the list and the version.
                // Other types are dropped.
                if(type == 1) {
                    babymindEvent babymindEvent = new babymindEvent(list,version);
                    EventBus.getDefault().post(babymindEvent);
                    int syncType=(int) SharedPreferencesUtils.getParam(PluginAPP.getInstance(), "syncType", 0);

                }

        }

        @Override
        public void CMDCtrl(int cmd, String paramobject, int errorcode) {
            // Each command is tested by its own if, so one cmd can match only its own branch, and
            // unknown commands fall through with no effect.
            LogUtil.debug("收到消息了"+ cmd + " 参数"+paramobject + " error "+errorcode);
            // Command 150003 runs the same Logout as toLogout.
            if(cmd == 150003) {
                LogUtil.debug("收到重复登录消息 退出登录");
                Logout();
            }
            if(cmd== 150005){
                //家长控制
                EventBus.getDefault().post(new ParentControlEvent(1));
            }
            // This branch needs the app-control switch to be on. paramobject must be JSON with
            // package, time and mid keys, and the tip opens only when mid equals the bound
            // device's mid.
            if(cmd== 150006&& StatusUtil.appControlEnable){
                //家长控制 通知
                LoginInfoBean userInfo = APPDataPersistent.getInstance().getLoginInfoBean();

                Intent intent = new Intent(mContext, SmallParentTipActivity.class);
                JSONObject jsonObject = JSONObject.parseObject(paramobject);
                String packagestr= jsonObject.getString("package");
                String time = jsonObject.getString("time");
                String localMid=userInfo.getDevice().getMid();
                String tagmid=jsonObject.getString("mid");
                if(localMid.equals(tagmid)){
                    LogUtil.debug("收到消息了"+ packagestr + time);
                    intent.putExtra("appname",packagestr);
                    intent.putExtra("time",time);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }

            }
            if(cmd == 121001){//电量获取

                LoginInfoBean userInfo = APPDataPersistent.getInstance().getLoginInfoBean();

                // Battery is forwarded only for the bound device, matched by the JSON mid.
                JSONObject jsonObject = JSONObject.parseObject(paramobject);
                String batterystr= jsonObject.getString("battery");
                String mid= jsonObject.getString("mid");
                String localMid=userInfo.getDevice().getMid();
                if(localMid.equals(mid)){
                    EventBus.getDefault().post(new batteryEvent(batterystr));
                    LogUtil.debug("收到消息了"+ mid + " "+batterystr);
                }

            }
            if(cmd == 130021){
                // The raw parameter string is handed to NanerVolumeEvent unparsed.
                EventBus.getDefault().post(new NanerVolumeEvent(paramobject));

            }
        }

        @Override
        public void IsdeviceOnline() {

            EventBus.getDefault().post(new onlineEvent());
        }

        @Override
        public void VideoCMD(int cmd, String data,int errorcode) {
            // 120006, 120007, 120005 and 120008 each post a VideoCMDEvent; of these, only 120006
            // leaves isInCall set. The toasts go through HandlerUtil.runOnUiThread.
            if(cmd==120006){
                EventBus.getDefault().post(new VideoCMDEvent(120006));
            }else if(cmd==120007){//拒绝
                EventBus.getDefault().post(new VideoCMDEvent(120007));
                isInCall=false;
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Toast.makeText(mContext.getApplicationContext(),mContext.getString(R.string.user_reject),Toast.LENGTH_SHORT).show();
                    }
                });
            }else if(cmd==120005){//退出
                EventBus.getDefault().post(new VideoCMDEvent(120005));
                isInCall=false;
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Toast.makeText(mContext.getApplicationContext(),mContext.getString(R.string.user_exit),Toast.LENGTH_SHORT).show();
                    }
                });

            }else if(cmd==120008){
                isInCall=false;
                EventBus.getDefault().post(new VideoCMDEvent(120008));

            }else if(cmd==130013){
                // The raw data string travels with the event for subscribers to read.
                PlayerQuietEvent playerQuietEvent = new PlayerQuietEvent();
                playerQuietEvent.setMsg(data);
                EventBus.getDefault().post(playerQuietEvent);

            }
            else if(cmd==130018){
                NanerPlayerQuietEvent playerQuietEvent = new NanerPlayerQuietEvent();
                playerQuietEvent.setMsg(data);
                EventBus.getDefault().post(playerQuietEvent);

            }
            else if(cmd == 121001){
                // Unlike the battery branch in CMDCtrl, this one posts without comparing the mid
                // to the bound device.
                JSONObject jsonObject = JSONObject.parseObject(data);
                String batterystr= jsonObject.getString("battery");
                String mid= jsonObject.getString("mid");
                EventBus.getDefault().post(new batteryEvent(batterystr));
            }
        }

        @Override
        public void FreshPlaystatus(int cmd,int playState, int playMode, int volume, int listSize, String albumId, int listPosition) {
            // Every status update restarts a 10 s watchdog; cmd 130017 uses the Naner timer and
            // all others use the regular one. Example: updates at 0 s and 4 s post the quiet event
            // at 14 s, and a further update at 12 s would push it to 22 s.
            if(cmd==130017){
                mhandler.removeMessages(NanerQUITEPLAYER);
                mhandler.sendEmptyMessageDelayed(NanerQUITEPLAYER,10000);
            }else {
                mhandler.removeMessages(QUITEPLAYER);
                mhandler.sendEmptyMessageDelayed(QUITEPLAYER,10000);
            }

            PlayStatusEvent playStatusEvent = new PlayStatusEvent(playState, playMode, volume, listSize, albumId, listPosition);
            // The cmd rides along so subscribers can tell which command produced the status.
            playStatusEvent.setCmd(cmd);
            EventBus.getDefault().post(playStatusEvent);

        }

        @Override
        public void BINDCMD(int cmd, String data,int errorcode) {
            // Only 121000 is forwarded, together with its data string.
            if(cmd==121000){
                EventBus.getDefault().post(new BindCMDEvent(121000,data));
            }
        }


    };

    /**
     * Sends a header-only packet, command 102 with length 0, and ignores the result.
     */
    public void nettylogout() {
        int timestamp = (int) System.currentTimeMillis();

        MineFixHeader header = new MineFixHeader(timestamp, 102, 0);
        MineMessage loginMessage = new MineMessage(header, 0);
        NettyClient.getInstance().send(loginMessage, new FutureListener() {
            @Override
            public void success() {


            }

            @Override
            public void error() {

            }
        });

    }

    //重试登陆
    private  void retryLogin(){
// Dropping any queued RELONGIN first leaves one retry, due 3000 ms after the latest failure.
mhandler.removeMessages(RELONGIN);
        mhandler.sendEmptyMessageDelayed(RELONGIN,3000);


    }


    /**
     * Login packet under command 110009. It carries the stored token plus a sign built from uid,
     * mobile, token and a trailing 1, joined by '&'. Example: uid u1, mobile m and token t give
     * the string u1&m&t&1, which encryptToString hashes.
     */
    private void nettylogin() {
        LoginInfoBean userInfo = APPDataPersistent.getInstance().getLoginInfoBean();
        ProtoDemo.EduConnect.Builder builder = ProtoDemo.EduConnect.newBuilder();
        builder.setClient(ProtoDemoheader.eClient.CLIENT_MOBILE_ANDROID);
        String token=userInfo.getToken();
        builder.setToken(token);
        String signstring= userInfo.getUid()+"&"+userInfo.getMobile()+"&"+token+"&"+"1";
        // If hashing throws, the packet still goes out, without a sign.
        try {
            String sign=encryptToString(signstring);
            builder.setSign(sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ProtoDemo.EduConnect connectmessage=builder.build();
        int timestamp = (int) System.currentTimeMillis();
        MineFixHeader header = new MineFixHeader(timestamp, 110009, connectmessage.toByteArray().length);
        MineMessage loginMessage = new MineMessage(header, connectmessage.toByteArray());
        NettyClient.getInstance().send(loginMessage, new FutureListener() {
            @Override
            public void success() {
                LogUtil.debug("netty login success");


            }

            @Override
            public void error() {
LogUtil.debug("netty login failed");

            }
        });


    }
    /**
     * Sends cmd as a payload-free pipeline message (header 110019) to the bound device. Its mid is
     * read without a null check, so a device must be bound.
     */
    public void sendHeadCtrl(int cmd) {



        LoginInfoBean userInfo = APPDataPersistent.getInstance().getLoginInfoBean();

        String deviceid = userInfo.getDevice().getMid();

        ProtoDemoheader.IotContext.Builder builder = ProtoDemoheader.IotContext.newBuilder();
        builder.setClient(ProtoDemoheader.eClient.CLIENT_DEVICE);
        builder.setId(deviceid);
        ProtoDemoheader.IotContext iotContext = builder.build();


        ProtoDemo.EduPipelineMessage.Builder builder2 = ProtoDemo.EduPipelineMessage.newBuilder();
        builder2.setToContext(iotContext);
        builder2.setCmd(cmd);
        ProtoDemo.EduPipelineMessage pipelineMessage = builder2.build();

        int timestamp = (int) System.currentTimeMillis();

        MineFixHeader header = new MineFixHeader(timestamp, 110019, pipelineMessage.toByteArray().length);
        MineMessage loginMessage = new MineMessage(header, pipelineMessage.toByteArray());
        NettyClient.getInstance().send(loginMessage, new FutureListener() {
            @Override
            public void success() {

                LogUtil.debug("netty sendHeadCtrl success");
            }

            @Override
            public void error() {
                LogUtil.debug("netty sendHeadCtrl failed");

            }
        });




    }
    /**
     * Same packet as sendHeadCtrl, differing only in the log text.
     */
    public void sendFeetCtrl(int cmd) {



        LoginInfoBean userInfo = APPDataPersistent.getInstance().getLoginInfoBean();

        String deviceid = userInfo.getDevice().getMid();

        ProtoDemoheader.IotContext.Builder builder = ProtoDemoheader.IotContext.newBuilder();
        builder.setClient(ProtoDemoheader.eClient.CLIENT_DEVICE);
        builder.setId(deviceid);
        ProtoDemoheader.IotContext iotContext = builder.build();


        ProtoDemo.EduPipelineMessage.Builder builder2 = ProtoDemo.EduPipelineMessage.newBuilder();
        builder2.setToContext(iotContext);
        builder2.setCmd(cmd);
        ProtoDemo.EduPipelineMessage pipelineMessage = builder2.build();

        int timestamp = (int) System.currentTimeMillis();

        MineFixHeader header = new MineFixHeader(timestamp, 110019, pipelineMessage.toByteArray().length);
        MineMessage loginMessage = new MineMessage(header, pipelineMessage.toByteArray());
        NettyClient.getInstance().send(loginMessage, new FutureListener() {
            @Override
            public void success() {

                LogUtil.debug("netty sendfeetCtrl success");
            }

            @Override
            public void error() {
                LogUtil.debug("netty sendfeetCtrl failed");

            }
        });



    }

    /**
     * Hashes the string's bytes, in the platform default charset, with SHA-1 and returns the
     * 20-byte digest as Base64 text from the project's encoder.
     */
    public static String encryptToString(String plainText) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        byte[] bt = md.digest(plainText.getBytes());
        Base64.Encoder encoder = Base64.getEncoder();
        return encoder.encodeToString(bt);
    }
//小奈儿推送音乐播放
    public void demandNanerPush(String songList,int listPosition) {

        // Pipeline command 130016, carrying the song list and start position in an
        // EduPushNanerSonglist, to the bound device.
        LoginInfoBean userInfo = APPDataPersistent.getInstance().getLoginInfoBean();

        String deviceid = userInfo.getDevice().getMid();

        ProtoDemoheader.IotContext.Builder builder = ProtoDemoheader.IotContext.newBuilder();
        builder.setClient(ProtoDemoheader.eClient.CLIENT_DEVICE);
        builder.setId(deviceid);
        ProtoDemoheader.IotContext iotContext = builder.build();


        ProtoDemo.EduPipelineMessage.Builder builder2 = ProtoDemo.EduPipelineMessage.newBuilder();
        builder2.setToContext(iotContext);
        builder2.setCmd(130016);
        ProtoDemo.EduPushNanerSonglist.Builder builder3=ProtoDemo.EduPushNanerSonglist.newBuilder();
        builder3.setListposition(listPosition);
        builder3.setSonglist(songList);
        ProtoDemo.EduPushNanerSonglist eduPushNanerSonglist = builder3.build();
        builder2.setMsg(eduPushNanerSonglist.toByteString());

        ProtoDemo.EduPipelineMessage pipelineMessage = builder2.build();

        int timestamp = (int) System.currentTimeMillis();

        MineFixHeader header = new MineFixHeader(timestamp, 110019, pipelineMessage.toByteArray().length);
        MineMessage loginMessage = new MineMessage(header, pipelineMessage.toByteArray());
        NettyClient.getInstance().send(loginMessage, new FutureListener() {
            @Override
            public void success() {

                LogUtil.debug("netty demandNanerPush success");
            }

            @Override
            public void error() {
                LogUtil.debug("netty demandNanerPush failed");

            }
        });



    }
//推送音乐播放
    public void demandPush(String songList,int listPosition,String albumBG,int playMode) {
        // Pipeline command 130000, carrying an EduPushSonglist with list, position, optional album
        // background and play mode.
        LogUtil.debug("demandRTOSPush:"+songList+" position:"+listPosition+" albumbg:"+albumBG+" playmode:"+playMode);
        LoginInfoBean userInfo = APPDataPersistent.getInstance().getLoginInfoBean();

        String deviceid = userInfo.getDevice().getMid();

        ProtoDemoheader.IotContext.Builder builder = ProtoDemoheader.IotContext.newBuilder();
        builder.setClient(ProtoDemoheader.eClient.CLIENT_DEVICE);
        builder.setId(deviceid);
        ProtoDemoheader.IotContext iotContext = builder.build();


        ProtoDemo.EduPipelineMessage.Builder builder2 = ProtoDemo.EduPipelineMessage.newBuilder();
        builder2.setToContext(iotContext);
        builder2.setCmd(130000);
        ProtoDemo.EduPushSonglist.Builder builder3=ProtoDemo.EduPushSonglist.newBuilder();
        builder3.setListposition(listPosition);
        builder3.setSonglist(songList);
        // Generated protobuf setters reject null, so the album background is set only when one is
        // given.
        if(albumBG!=null){
            builder3.setAlbumBG(albumBG);
        }
        builder3.setPlayMode(playMode);
        ProtoDemo.EduPushSonglist eduPushSonglist = builder3.build();
        builder2.setMsg(eduPushSonglist.toByteString());

        ProtoDemo.EduPipelineMessage pipelineMessage = builder2.build();

        int timestamp = (int) System.currentTimeMillis();

        MineFixHeader header = new MineFixHeader(timestamp, 110019, pipelineMessage.toByteArray().length);
        MineMessage loginMessage = new MineMessage(header, pipelineMessage.toByteArray());
        NettyClient.getInstance().send(loginMessage, new FutureListener() {
            @Override
            public void success() {

                LogUtil.debug("netty demandPush success");
            }

            @Override
            public void error() {
                LogUtil.debug("netty demandPush failed");

            }
        });



    }
//rtos推送数据
    public void demandRTOSPush(int index,String albumId,int listsize,int mPlayMode) {

        // Pipeline command 130014, carrying album id, position, list size and play mode. albumId
        // must not be null, because the protobuf setter rejects null.
        LoginInfoBean userInfo = APPDataPersistent.getInstance().getLoginInfoBean();

        String deviceid = userInfo.getDevice().getMid();

        ProtoDemoheader.IotContext.Builder builder = ProtoDemoheader.IotContext.newBuilder();
        builder.setClient(ProtoDemoheader.eClient.CLIENT_DEVICE);
        builder.setId(deviceid);
        ProtoDemoheader.IotContext iotContext = builder.build();


        ProtoDemo.EduPipelineMessage.Builder builder2 = ProtoDemo.EduPipelineMessage.newBuilder();
        builder2.setToContext(iotContext);
        builder2.setCmd(130014);
        ProtoDemo.EduPushRTOSSonglist.Builder builder3=ProtoDemo.EduPushRTOSSonglist.newBuilder();
        builder3.setAlbumId(albumId);
        builder3.setListposition(index);
        builder3.setListsize(listsize);
        builder3.setPlayMode(mPlayMode);
        ProtoDemo.EduPushRTOSSonglist pushSonglist=builder3.build();
        builder2.setMsg(pushSonglist.toByteString());


        ProtoDemo.EduPipelineMessage pipelineMessage = builder2.build();

        int timestamp = (int) System.currentTimeMillis();

        MineFixHeader header = new MineFixHeader(timestamp, 110019, pipelineMessage.toByteArray().length);
        MineMessage loginMessage = new MineMessage(header, pipelineMessage.toByteArray());
        NettyClient.getInstance().send(loginMessage, new FutureListener() {
            @Override
            public void success() {

                LogUtil.debug("netty demandRTOSPush success");
            }

            @Override
            public void error() {
                LogUtil.debug("netty demandRTOSPush failed");

            }
        });




    }

    /**
     * Pipeline command with the string's UTF-8 bytes as payload. Unlike the single-argument
     * overload, it has no guard for a missing device.
     */
    public void demandCMD(int cmd,String cmdstr) {


        LoginInfoBean userInfo = APPDataPersistent.getInstance().getLoginInfoBean();

        String deviceid = userInfo.getDevice().getMid();

        ProtoDemoheader.IotContext.Builder builder = ProtoDemoheader.IotContext.newBuilder();
        builder.setClient(ProtoDemoheader.eClient.CLIENT_DEVICE);
        builder.setId(deviceid);
        ProtoDemoheader.IotContext iotContext = builder.build();


        ProtoDemo.EduPipelineMessage.Builder builder2 = ProtoDemo.EduPipelineMessage.newBuilder();
        builder2.setToContext(iotContext);
        builder2.setCmd(cmd);
        builder2.setMsg(ByteString.copyFromUtf8(cmdstr));
        ProtoDemo.EduPipelineMessage pipelineMessage = builder2.build();

        int timestamp = (int) System.currentTimeMillis();

        MineFixHeader header = new MineFixHeader(timestamp, 110019, pipelineMessage.toByteArray().length);
        MineMessage loginMessage = new MineMessage(header, pipelineMessage.toByteArray());
        NettyClient.getInstance().send(loginMessage, new FutureListener() {
            @Override
            public void success() {

            }

            @Override
            public void error() {

            }
        });


    }

    /**
     * Payload-free pipeline command. It returns silently when there is no user, no device or no
     * mid.
     */
    public void demandCMD(int cmd) {



        LoginInfoBean userInfo = APPDataPersistent.getInstance().getLoginInfoBean();
        if(userInfo==null||userInfo.getDevice()==null||userInfo.getDevice().getMid()==null){
            return;
        }
        String deviceid = userInfo.getDevice().getMid();

        ProtoDemoheader.IotContext.Builder builder = ProtoDemoheader.IotContext.newBuilder();
        builder.setClient(ProtoDemoheader.eClient.CLIENT_DEVICE);
        builder.setId(deviceid);
        ProtoDemoheader.IotContext iotContext = builder.build();


        ProtoDemo.EduPipelineMessage.Builder builder2 = ProtoDemo.EduPipelineMessage.newBuilder();
        builder2.setToContext(iotContext);
        builder2.setCmd(cmd);
        ProtoDemo.EduPipelineMessage pipelineMessage = builder2.build();

        int timestamp = (int) System.currentTimeMillis();

        MineFixHeader header = new MineFixHeader(timestamp, 110019, pipelineMessage.toByteArray().length);
        MineMessage loginMessage = new MineMessage(header, pipelineMessage.toByteArray());
        NettyClient.getInstance().send(loginMessage, new FutureListener() {
            @Override
            public void success() {

            }

            @Override
            public void error() {

            }
        });


    }
        /**
         * Pipeline command 140000, carrying the app package name and an on or off switch taken
         * from isCheck.
         */
        public void sendParentControl(String name,boolean isCheck) {


            LoginInfoBean userInfo = APPDataPersistent.getInstance().getLoginInfoBean();
            String deviceid = userInfo.getDevice().getMid();

            ProtoDemoheader.IotContext.Builder builder = ProtoDemoheader.IotContext.newBuilder();
            builder.setClient(ProtoDemoheader.eClient.CLIENT_DEVICE);
            builder.setId(deviceid);
            ProtoDemoheader.IotContext iotContext = builder.build();


            ProtoDemo.EduPipelineMessage.Builder builder2 = ProtoDemo.EduPipelineMessage.newBuilder();
            builder2.setToContext(iotContext);
            builder2.setCmd(140000);

            ProtoDemo.EdupParentControl.Builder builder3=ProtoDemo.EdupParentControl.newBuilder();
            builder3.setPackageName(name);
            if(isCheck){
                builder3.setSwitchStatus(ProtoDemoheader.eParentSwitch.SWITCH_ON);
            }else {
                builder3.setSwitchStatus(ProtoDemoheader.eParentSwitch.SWITCH_OFF);
            }

            ProtoDemo.EdupParentControl eduMsg =builder3.build();
            builder2.setMsg(eduMsg.toByteString());

            ProtoDemo.EduPipelineMessage pipelineMessage = builder2.build();

            int timestamp = (int) System.currentTimeMillis();

            MineFixHeader header = new MineFixHeader(timestamp, 110019, pipelineMessage.toByteArray().length);
            MineMessage loginMessage = new MineMessage(header, pipelineMessage.toByteArray());
            NettyClient.getInstance().send(loginMessage, new FutureListener() {
                @Override
                public void success() {

                }

                @Override
                public void error() {

                }
            });


    }

    /**
     * nohttp的执行队列
     */

    protected <T> void execute(AbstractRequest<T> request, final ResponseListener<T> listener) {
        // Adds the request to NoHttp's shared queue with what 0; DefaultResponseListener wraps the
        // caller's listener.
        NoHttp.getRequestQueueInstance().add(0, request, new DefaultResponseListener<T>(request, listener));
    }

    /**
     * Local login data is cleared and MessageEvent(0) posted first. Then the HTTP logout is
     * queued, the logout packet sent and NettyClient's own logout run, and finally LoginActivity
     * opens in a new task.
     */
    public void Logout() {

        APPDataPersistent.getInstance().logout();
        EventBus.getDefault().post(new MessageEvent(0));
        StringReqeust mRequest = new StringReqeust(Const.URL_LOGOUT);

        // The listener adds nothing to the default handling; the HTTP result does not affect the
        // steps after it.
        execute(mRequest, new ResponseListener<String>() {

            @Override
            public void onSucceed(int what, Result<String> result) {
                super.onSucceed(what, result);
            }
        });

        nettylogout();
        NettyClient.getInstance().logoutenetty();
        Intent intent = new Intent(mContext.getApplicationContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.getApplicationContext().startActivity(intent);

    }
    /**
     * Reloads the first ten devices (start 0, size 10) with the stored token and rebinds the
     * device from the result.
     */
    public void frashList(){
        LoginInfoBean userInfo = APPDataPersistent.getInstance().getLoginInfoBean();
        EntityRequest<EmquipmentBean> reqeust = new EntityRequest(Const.URL_EQUIPMENT_LIST,EmquipmentBean.class);
        reqeust.add("size",10);
        reqeust.add("start",0);
        reqeust.addHeader("token",userInfo.getToken());

        execute(reqeust, new ResponseListener<EmquipmentBean>() {
            @Override
            public void onSucceed(int what, Result<EmquipmentBean> result) {
                super.onSucceed(what, result);
                // An empty or absent list unbinds the device and persists that. Otherwise the
                // first entry becomes the bound device, and its status and battery are requested.
                // UserChangeEvent is posted either way; only the empty case also posts
                // Eventdevice(0).
                if(result.getResult().getList()==null||result.getResult().getList().size()==0){

                    APPDataPersistent.getInstance().getLoginInfoBean().setDevice(null);
                    APPDataPersistent.getInstance().saveLoginUserBean();

                    EventBus.getDefault().post(new Eventdevice(0));


                    EventBus.getDefault().post(new UserChangeEvent());
                }else {
                    APPDataPersistent.getInstance().getLoginInfoBean().setDevice((DeviceBean) result.getResult().getList().get(0));
                    APPDataPersistent.getInstance().saveLoginUserBean();
                    NettyManager.getmInstance().getDeviceStatus();
                    NettyManager.getmInstance().demandCMD(121001);
                    EventBus.getDefault().post(new UserChangeEvent());
                }


                LogUtil.debug(" result.getResult().getList()"+result.getResult().getList());

            }
            @Override
            public void onFailed(int what, String data) {
                // On failure only a log line is written, and the bound device is left unchanged.
                super.onFailed(what, data);
                LogUtil.debug(" result.getResult().getList()"+"  failed");
            }
        });
    }
    /**
     * Posts a call record: from the user (type 1) to the active call's peer (type 2), with zero
     * talk time, the given status and callBean's timestamp as the start. This class passes
     * statuses 4 and 5.
     */
    public void saveCallRecord(int status){
        LoginInfoBean userInfo = APPDataPersistent.getInstance().getLoginInfoBean();
        String token=userInfo.getToken();
        StringReqeust reqeust = new StringReqeust(Const.USER_SAVE_CALL_RECORD);
        reqeust.add("fromId",userInfo.getUid());
        reqeust.add("toId",NettyClient.callBean.getmID());
        reqeust.add("talkTime",0);
        reqeust.add("fromType",1);
        reqeust.add("toType",2);
        reqeust.add("status",status);
        reqeust.add("startTime",NettyClient.callBean.getTimestamp());
        reqeust.addHeader("token",token);
        execute(reqeust, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> result) {
                super.onSucceed(what, result);
                LogUtil.debug("通话"+" success" + result.getResult().toString());



            }
            @Override
            public void onFailed(int what, String data) {
                super.onFailed(what, data);
                LogUtil.debug("通话"+" onFailed" + what+data);
            }
        });
    }
    /**
     * Monitor record. time is taken in milliseconds and sent as whole seconds, so 65999 becomes
     * 65. This class always passes 0, with status 2 or 3.
     */
    public void saveMonitorRecord(int status, long time){
        LoginInfoBean userInfo = APPDataPersistent.getInstance().getLoginInfoBean();
        String token=userInfo.getToken();
        StringReqeust reqeust = new StringReqeust(Const.USER_SAVE_MONITOR_RECORD);
        reqeust.add("fromId",userInfo.getUid());
        reqeust.add("toId",NettyClient.callBean.getmID());
        reqeust.add("talkTime",time/1000);
        reqeust.add("status",status);
        reqeust.add("startTime",NettyClient.callBean.getTimestamp());
        reqeust.addHeader("token",token);
        execute(reqeust, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> result) {
                super.onSucceed(what, result);
                LogUtil.debug("通话"+" success" + result.getResult().toString());



            }
            @Override
            public void onFailed(int what, String data) {
                super.onFailed(what, data);
                LogUtil.debug("通话"+" onFailed" + what+data);
            }
        });
    }
    /**
     * Turns the screen on if it is off, then dismisses the keyguard. This needs the WAKE_LOCK and
     * DISABLE_KEYGUARD permissions.
     */
    public static void wakeUpAndUnlock(){
        //获取电源管理器对象
        PowerManager pm=(PowerManager) PluginAPP.getInstance().getApplicationContext().getSystemService(Context.POWER_SERVICE);
        if(!pm.isScreenOn()){
            // ACQUIRE_CAUSES_WAKEUP lights the screen when the lock is acquired; releasing it
            // straight away leaves the normal screen timeout in charge.
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP |
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright");
            wl.acquire(10000); //点亮屏幕
            wl.release();   //释放
        }
//屏锁管理器
        KeyguardManager.KeyguardLock kl1;
        KeyguardManager km1= (KeyguardManager) PluginAPP.getInstance()
                .getSystemService(Context.KEYGUARD_SERVICE);
        kl1 = km1.newKeyguardLock("unLock");
//解锁
        kl1.reenableKeyguard();
        kl1.disableKeyguard();
    }
    /**
     * Reverse of the role mapping in pushchat. Ids 1 to 6 give the role keys; any other id leaves
     * localIden null, so the comparison is false. Example: id 2 with the stored role mother
     * returns true.
     */
    public boolean isiDenself(int idenid){
        LoginInfoBean userInfo = APPDataPersistent.getInstance().getLoginInfoBean();
        LogUtil.debug("我的身份"+userInfo.getUserType().getKey()+" "+idenid);
        String localIden=null;
        switch (idenid){
            case 1 : localIden= "dad";
            break;
            case 2 : localIden= "mother";
                break;
            case 3 : localIden= "grandpa";
                break;
            case 4 : localIden= "grandma";
                break;
            case 5 : localIden= "grandfather";
                break;
            case 6 : localIden= "grandmother";
                break;
        }
        if(userInfo.getUserType().getKey().equals(localIden)){
            return true;
        }
        return false;
    }



}
