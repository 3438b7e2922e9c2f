/*
 * Plays a recorded training session through the Gensee SDK and drives its playback controls. The
 * constructor reads the class name and the session address from the launching intent, then init
 * splits the address into domain and room number and asks VodSite to resolve the recording. When
 * onVodObject delivers the recording id, the VODPlayer plays it into the video and document views.
 * The player's callbacks post MSG codes to myHandler, which updates the seek bar, time labels and
 * play button on its own thread. The isTouch flag and VIEDOPAUSEPALY are state shared between that
 * handler, the click handler and the seek-bar listener, and leaveCast must run at teardown to stop
 * the player and drop pending messages.
 */
package cn.briroza.robot.edu.logic;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import cn.briroza.robot.R;
import cn.briroza.robot.databinding.EduVodplayActivityBinding;
import cn.briroza.robot.edu.bean.MonitorBean;
import cn.briroza.robot.logic.BasicLogic;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.logic.persistent.APPInfoData;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.xframework.core.common.utils.DateUtil;
import cn.briroza.xframework.core.common.utils.HandlerUtil;

import com.gensee.callback.IChatCallBack;
import com.gensee.callback.IMedalPraiseCallback;
import com.gensee.common.ServiceType;
import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.DocInfo;
import com.gensee.entity.InitParam;
import com.gensee.entity.QAMsg;
import com.gensee.entity.VodObject;
import com.gensee.media.VODPlayer;
import com.gensee.praise.PraiseInfo;
import com.gensee.praise.PraiseUserInfo;
import com.gensee.room.RtSimpleImpl;
import com.gensee.routine.UserInfo;
import com.gensee.utils.GenseeLog;
import com.gensee.view.GSVideoView;
import com.gensee.vod.VodSite;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The praise and chat callbacks have empty bodies here; only the click and seek-bar interfaces
 * change behaviour.
 */
public class EduVodPlayLogic extends BasicLogic<EduVodplayActivityBinding> implements View.OnClickListener, IMedalPraiseCallback, IChatCallBack, SeekBar.OnSeekBarChangeListener {


    RtSimpleImpl simpleImpl;
    MonitorBean monitorBean;
    ViewGroup.LayoutParams liveparams;
    long timecount = 0L;
    private Map<String, Long> roomData;
    private int teacherlevel;
    private int studentlevel;
    private UserInfo teacher;
    private UserInfo self;
    private boolean isMicOpen, isCameraOpen;
    private boolean bInitHostJoin;
    private long mdoubleTime;
    private boolean isreport;
    String TAG = "EduVideoClassLogic";
    /**
     * True while the user drags the seek bar, so position updates from the player do not move the
     * thumb under the finger; set in onStartTrackingTouch and cleared only when MSG_ON_SEEK
     * arrives.
     */
    private boolean isTouch = false;
    private ValueAnimator mValueAnimator;
    private static final String DURATION = "DURATION";

    /**
     * Playback state for the play button: 0 means playing, 1 means paused, and it changes only
     * when the player confirms a pause or resume.
     */
    private int VIEDOPAUSEPALY = 0;

    String monitorclass;
    VODPlayer player;
    /**
     * Field initializers, including myHandler, run before this body, so the handler already exists
     * when init starts playback.
     */
    public EduVodPlayLogic(Activity activity, EduVodplayActivityBinding dataBinding) {
        super(activity, dataBinding);
        isreport = false;
        mDataBinding.setClickListener(this);
        String classname = mActivity.getIntent().getStringExtra("classname");
        String address = mActivity.getIntent().getStringExtra("address");
        String pwd = mActivity.getIntent().getStringExtra("pwd");
        mDataBinding.classtitle.setText(classname);
        mDataBinding.studentrname.setText(APPInfoData.getInstance().getmUserInfobean().getNickname());
        mDataBinding.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });

        mDataBinding.seekbarpalyviedo.setOnSeekBarChangeListener(this);
        init(address, pwd);
    }

    private void init(String address, String pwd) {

        APPDataPersistent.getInstance().getLoginInfoBean().getMobile();

        // address has the form scheme://domain/training/.../v/number
        String domain = address.substring(address.indexOf("//") + 2, address.indexOf("/training/"));
        String number = address.substring(address.lastIndexOf("/v/") + 3);


        String nickname = APPInfoData.getInstance().getmUserInfobean().getNickname();
        String userid = APPDataPersistent.getInstance().getLoginInfoBean().getUid();

        if (!"".equals(domain) && !"".equals(number)) {


            // The int id is widened to long before the addition, so the sum cannot overflow int;
            // for user id "123" the SDK user id is 2000000123.
            long uid = Integer.parseInt(userid) + 2000000000L;

            LogUtil.debug("vod domain" + domain);
            LogUtil.debug("vod number" + number);


            mDataBinding.localVideoView.setOrientation(13);


            InitParam param = new InitParam();                       //设置用户参数
            param.setDomain(domain);                                  //设置站点号
            param.setNumber(number);                                //设置站点号对应的房间号码/webcastId/直播流名称
            param.setNickName(nickname);                          //用户昵称
            param.setServiceType(ServiceType.TRAINING);
            param.setUserId(uid);
            mDataBinding.docView.setBackgroundColor(mActivity.getResources().getColor(R.color.videozhibo));

            mDataBinding.liveVideoView.setRenderMode(GSVideoView.RenderMode.RM_FILL_XY);

            VodSite.init(mActivity, null);
            final VodSite vodSite = new VodSite(mActivity);
            player = new VODPlayer();
            // Both the video view and the document view are attached before play is called, so the
            // first frames and pages already have a target.
            player.setGSVideoView(mDataBinding.liveVideoView);
            player.setGSDocViewGx(mDataBinding.docView);
            // Resolution is asynchronous: getVodObject at the end of init triggers this listener,
            // and only onVodObject starts playback; the other listener methods ignore their
            // results.
            vodSite.setVodListener(new VodSite.OnVodListener() {
                @Override
                public void onVodObject(final String s) {
                    // Visibility is changed on the UI thread here because this callback is not
                    // assumed to run on it.
                    HandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mDataBinding.teacherrl.setVisibility(View.INVISIBLE);

                        }
                    });
                    mDataBinding.docView.showFillView();

                    // Player callbacks are forwarded to myHandler as messages rather than touching
                    // most views directly, so the UI updates happen on the handler's thread.
                    player.play(s, new VODPlayer.OnVodPlayListener() {

                        @Override
                        public void onInit(int i, boolean b, int i1, List<DocInfo> list) {
                            // The document list travels in msg.obj and the duration in
                            // milliseconds in the bundle under DURATION.
                            Message msg = new Message();
                            msg.what = EduVodPlayLogic.MSG.MSG_ON_INIT;
                            msg.obj = list;
                            Bundle bundle = new Bundle();
                            bundle.putInt(DURATION, i1);
                            msg.setData(bundle);
                            myHandler.sendMessage(msg);
                            mDataBinding.rlSeek.setVisibility(View.VISIBLE);
                            myHandler.removeMessages(MSG.MSG_INVISIABLE);
                            // Shows the seek controls for 10 seconds; removing any pending hide
                            // first restarts the countdown instead of stacking several hides.
                            myHandler.sendEmptyMessageDelayed(MSG.MSG_INVISIABLE, 10000);
                        }

                        @Override
                        public void onVideoSize(int i, int i1, int i2) {

                        }

                        @Override
                        public void onVideoStart() {

                        }

                        @Override
                        public void onPlayStop() {

                        }

                        @Override
                        public void onPlayPause() {

                            myHandler.sendMessage(myHandler.obtainMessage(EduVodPlayLogic.MSG.MSG_ON_PAUSE, 0));
                        }

                        @Override
                        public void onPlayResume() {
                            myHandler.sendMessage(myHandler.obtainMessage(EduVodPlayLogic.MSG.MSG_ON_RESUME, 0));

                        }

                        @Override
                        public void onAudioLevel(int i) {

                        }

                        @Override
                        public void onError(int i) {

                        }

                        @Override
                        public void onPosition(int i) {
                            // Position is in milliseconds, the same unit as the seek bar maximum
                            // set in MSG_ON_INIT.
                            myHandler.sendMessage(myHandler.obtainMessage(EduVodPlayLogic.MSG.MSG_ON_POSITION, i));
                        }

                        @Override
                        public void onSeek(int i) {
                            myHandler.sendMessage(myHandler.obtainMessage(EduVodPlayLogic.MSG.MSG_ON_SEEK, i));
                        }

                        @Override
                        public void onDocInfo(List<DocInfo> list) {

                        }

                        @Override
                        public void onPageSize(int i, int i1, int i2) {

                        }

                        @Override
                        public void onLayoutSet(int i, int i1) {

                        }

                        @Override
                        public void onBroadCastMsg(List<BroadCastMsg> list) {

                        }

                        @Override
                        public void onChat(List<ChatMsg> list) {

                        }

                        @Override
                        public void onChatCensor(String s, String s1) {

                        }

                        @Override
                        public void onCaching(boolean b) {

                        }

                        @Override
                        public void onRecordInfo(long l, long l1, long l2) {
                        }
                    }, "", false);
                }

                @Override
                public void onChatHistory(String s, List<ChatMsg> list, int i, boolean b) {

                }

                @Override
                public void onQaHistory(String s, List<QAMsg> list, int i, boolean b) {

                }

                @Override
                public void onVodDetail(VodObject vodObject) {

                }

                @Override
                public void onVodErr(int i) {

                }
            });
            // Starts the lookup whose result arrives in onVodObject.
            vodSite.getVodObject(param);
        } else {
            Toast.makeText(mActivity, "域名和编号都不能为空", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
     * creates this object.
     */
    protected Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG.MSG_ON_INIT:
                    // The seek bar works in milliseconds while the labels use whole seconds: a
                    // duration of 125000 gives a maximum of 125000 and getTime(125).
                    int duration = msg.getData().getInt(DURATION);
                    mDataBinding.seekbarpalyviedo.setMax(duration);
                    int allsecond = duration / 1000;
                    GenseeLog.i(TAG, "MSG_ON_INIT duration = " + allsecond);
                    mDataBinding.palyalltime.setText(getTime(allsecond));
                    mDataBinding.playbutton.setBackgroundResource(R.drawable.pausebutton);
                    break;
                case MSG.MSG_ON_SEEK:
                    // Falls through on purpose: a finished seek re-enables position updates and
                    // then applies the reported position like MSG_ON_POSITION.
                    isTouch = false;
                case MSG.MSG_ON_POSITION:
                    // Returning here also skips super.handleMessage for ignored position messages.
                    if (isTouch)
                        return;
                    int position = (Integer) msg.obj;
                    mDataBinding.seekbarpalyviedo.setProgress(position);
                    // Integer division drops the milliseconds, so 61999 shows as 61 seconds.
                    int second = position / 1000;
                    mDataBinding.palynowtime.setText(getTime(second));
                    mDataBinding.time.setText(getTime(second));
                    break;
                case MSG.MSG_ON_PAUSE:
                    VIEDOPAUSEPALY = 1;
                    mDataBinding.playbutton.setBackgroundResource(R.drawable.playbutton);
                    break;
                case MSG.MSG_ON_RESUME:
                    VIEDOPAUSEPALY = 0;
                    mDataBinding.playbutton.setBackgroundResource(R.drawable.pausebutton);
                    break;
                // The delayed hide timer and an error both hide the seek controls.
                case MSG.MSG_INVISIABLE:
                case MSG.MSG_ON_ERROR:
                    mDataBinding.rlSeek.setVisibility(View.INVISIBLE);
                    break;
                default:
                    break;
            }

            super.handleMessage(msg);
        }
    };

    interface MSG {
        int MSG_ON_INIT = 1;
        int MSG_ON_STOP = 2;
        int MSG_ON_POSITION = 3;
        int MSG_ON_VIDEOSIZE = 4;
        int MSG_ON_PAGE = 5;
        int MSG_ON_SEEK = 6;
        int MSG_ON_AUDIOLEVEL = 7;
        int MSG_ON_ERROR = 8;
        int MSG_ON_PAUSE = 9;
        int MSG_ON_RESUME = 10;
        int MSG_INVISIABLE = 11;

    }

    /**
     * Turns seconds back into milliseconds for a Date and formats it with DateUtil.M_S;
     * getTime(125) formats Date(125000).
     */
    private String getTime(int second) {
        return DateUtil.M_S.format(new Date(second * 1000));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.playbutton:
                if (player != null) {
                    // The player is only asked to pause or resume here; the icon and
                    // VIEDOPAUSEPALY change later, when onPlayPause or onPlayResume posts its
                    // message.
                    if (VIEDOPAUSEPALY == 0) {
                        player.pause();
                        mDataBinding.rlSeek.setVisibility(View.VISIBLE);
                        myHandler.removeMessages(MSG.MSG_INVISIABLE);
                        myHandler.sendEmptyMessageDelayed(MSG.MSG_INVISIABLE, 10000);
                    } else if (VIEDOPAUSEPALY == 1) {
                        player.resume();
                        mDataBinding.rlSeek.setVisibility(View.VISIBLE);
                        myHandler.removeMessages(MSG.MSG_INVISIABLE);
                        myHandler.sendEmptyMessageDelayed(MSG.MSG_INVISIABLE, 10000);

                    }
                }
                break;
            // Tapping the click area only reveals the seek controls and restarts their 10-second
            // hide timer.
            case R.id.rl_click:
                mDataBinding.rlSeek.setVisibility(View.VISIBLE);
                myHandler.removeMessages(MSG.MSG_INVISIABLE);
                myHandler.sendEmptyMessageDelayed(MSG.MSG_INVISIABLE, 10000);
                break;
        }
    }


    /**
     * The player is stopped before it is released, and the handler queue is cleared last so no
     * delayed hide or position update reaches the views afterwards.
     */
    public void leaveCast() {
        LogUtil.eduvideo("leaveCast");

        player.stop();
        player.release();
        myHandler.removeCallbacksAndMessages(null);


    }


    @Override
    public void onPraiseInfo(int i, String s, PraiseUserInfo praiseUserInfo) {

    }

    @Override
    public void onPraiseRecvList(int i, String s, PraiseInfo[] praiseInfos) {

    }

    @Override
    public void onPraiseTotal(int i, String s, int i1) {

    }

    @Override
    public void onPraiseNotify(String s, int i, PraiseUserInfo praiseUserInfo, PraiseUserInfo praiseUserInfo1, String s1) {

    }

    @Override
    public void onChatMessage(ChatMsg chatMsg) {

    }

    @Override
    public void onChatEnable(boolean b) {

    }

    @Override
    public void onChatCensor(long l, String s) {

    }

    @Override
    public void onChatJoinConfirm(boolean b) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Suppresses MSG_ON_POSITION updates until the player reports the seek result.
        isTouch = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (player != null) {
            // Progress is in milliseconds because the maximum was set from the duration in
            // milliseconds, so it goes to seekTo unchanged; isTouch stays true until MSG_ON_SEEK.
            int progress = seekBar.getProgress();
            player.seekTo(progress);
            mDataBinding.rlSeek.setVisibility(View.VISIBLE);
            myHandler.removeMessages(MSG.MSG_INVISIABLE);
            myHandler.sendEmptyMessageDelayed(MSG.MSG_INVISIABLE, 10000);
        }
    }


}
