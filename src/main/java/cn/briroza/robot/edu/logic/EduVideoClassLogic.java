/*
 * Runs a student's live classroom screen on top of the Gensee room SDK. The constructor reads the
 * class details from the launching Intent, reports entry to a monitoring endpoint and calls init,
 * which builds the join parameters and an RtSimpleImpl whose overridden callbacks drive the UI.
 * RtComp initialisation then calls back into onInited, which attaches the document view and joins
 * the room. Room-data callbacks keep roomData, a map from rostrum and asker slots to user ids, and
 * dispatchRoomData opens or closes the local mic and camera as self gains or loses a slot.
 * Questions fill the chat list and barrage, medal notices play a trophy animation, and a handler
 * ticks the class clock until leaveCast reports the exit and leaves.
 */
package cn.briroza.robot.edu.logic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.databinding.EduVideoclassActivityBinding;
import cn.briroza.robot.edu.adapter.VideoMsgAdapter;
import cn.briroza.robot.edu.bean.MonitorBean;
import cn.briroza.robot.edu.bean.videochatmsg;
import cn.briroza.robot.edu.util.ScreenUtil;
import cn.briroza.robot.logic.BasicLogic;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.logic.persistent.APPInfoData;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.RequestData;
import cn.briroza.robot.utils.easybarrage.Barrage;
import cn.briroza.xframework.core.common.utils.DateUtil;
import cn.briroza.xframework.core.common.utils.HandlerUtil;

import com.alibaba.fastjson.JSONObject;
import com.gensee.callback.IChatCallBack;
import com.gensee.callback.IMedalPraiseCallback;
import com.gensee.callback.IQACallback;
import com.gensee.common.ServiceType;
import com.gensee.doc.AnnoInputMode;
import com.gensee.doc.CtrlMode;
import com.gensee.doc.DrawMode;
import com.gensee.doc.LINE_SIZE;
import com.gensee.doc.OnAnnoDataListener;
import com.gensee.doc.OnAnnoDataStatus;
import com.gensee.doc.OnAnnoEraseUserIdListener;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.net.RtComp;
import com.gensee.pdu.AbsAnno;
import com.gensee.pdu.DocViewImpl;
import com.gensee.praise.PraiseInfo;
import com.gensee.praise.PraiseUserInfo;
import com.gensee.qa.QaQuestion;
import com.gensee.room.RtSimpleImpl;
import com.gensee.routine.UserInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Acts as the click listener for every bound view, as the RtComp init callback, and as the chat
 * and QA callback for the room SDK; its own praise callback methods stay empty because medal
 * events go to a separate callback object registered in onRoomJoin.
 */
public class EduVideoClassLogic extends BasicLogic<EduVideoclassActivityBinding> implements View.OnClickListener, RtComp.Callback, IMedalPraiseCallback, IChatCallBack, IQACallback {
    /**
     * Built in init and used for every SDK call through getRtSdk(); it stays null if init returns
     * early on an empty domain or number.
     */
    RtSimpleImpl simpleImpl;
    /**
     * Maps the room keys user.rostrum, user.asker, user.asker.1, user.asker.2 and user.asker.3 to
     * the id of the user holding each slot. initRoomData seeds -1 for "no holder known", and the
     * room writes 0 when a slot is cleared. All five keys are seeded before any callback can run,
     * so the Long-to-long comparisons below never meet a missing key.
     */
    private Map<String, Long> roomData;
    /**
     * True when this client joined as host; onRoomData then skips dispatchRoomData, so a host's
     * mic and camera are never switched by slot changes.
     */
    private boolean bInitHostJoin;
    /**
     * Set from onRoomJoin when the join result is 0; while null, isSelfOnAsker and isSelfOnRostrum
     * report that self holds no slot.
     */
    private UserInfo self;
    /**
     * Host user last seen in onRoomUserJoin, cleared in onRoomUserLeave; onRoomData compares
     * incoming values against its id.
     */
    private UserInfo teacher;
    private boolean isMicOpen;
    private boolean isCameraOpen;
    /**
     * Last audio levels drawn on the two meters, so onAudioLevel posts a redraw only when a level
     * actually changes.
     */
    private int teacherlevel;
    private int studentlevel;
    /**
     * Layout params of the live video container saved before it is stretched to full screen, and
     * put back when full screen is left.
     */
    ViewGroup.LayoutParams liveparams;
    /**
     * Time of the last tap on the live video that did not toggle full screen; a second tap within
     * 500 ms of it counts as a double tap.
     */
    private long mdoubleTime;
    /**
     * Publish time from roomPublishTime, converted from seconds to milliseconds, for example 125
     * becomes 125000.
     */
    long timecount = 0;
    /**
     * Unread question count shown on the chat badge; reset to 0 each time the chat panel opens.
     */
    int chatnum = 0;
    String TAG = "EduVideoClassLogic";
    private boolean isreport = false;
    long classtime = 0;
    /**
     * Backing list of the chat RecyclerView adapter; onQaQuestion appends to it on the UI thread
     * and notifies the adapter of each insert.
     */
    private List<videochatmsg> msgList = new ArrayList<>();
    /**
     * Trophy image views added to the decor view by showgif; the end of each trophy animation
     * removes every view in this list.
     */
    List<ImageView> ivlist = new ArrayList<>();
    private VideoMsgAdapter adapter;
    private String teachericon;
    /**
     * Questions stamped at or before this millisecond time do not raise the unread badge or the
     * barrage. It starts 5 seconds after construction and moves to the current time whenever the
     * chat panel is opened.
     */
    private long enterTime;
    String mobile;
    /**
     * Data object from the last successful monitor post; the exit report sends its curTime as
     * enterTime.
     */
    MonitorBean monitorBean;
    /**
     * Raw JSON string from the Intent, parsed once for the entry report in the constructor and
     * again for the exit report in leaveCast.
     */
    String monitorclass;

    /**
     * Reads the class name, address, password, class time and teacher icon from the Intent, sends
     * the entry report, fills the title and student name, then calls init to start joining. It
     * starts the clock loop and sets up the chat list only after init. A missing or malformed
     * monitorclass extra is caught and ignored, so the class still opens without an entry report.
     */
    public EduVideoClassLogic(Activity mActivity, EduVideoclassActivityBinding dataBinding) {
        super(mActivity, dataBinding);
        mDataBinding.setClickListener(this);
        String simpletopu = mActivity.getIntent().getStringExtra("classname");
        String address = mActivity.getIntent().getStringExtra("address");
        String pwd = mActivity.getIntent().getStringExtra("pwd");
        classtime = mActivity.getIntent().getLongExtra("classtime", 0);
        teachericon = mActivity.getIntent().getStringExtra("teachericon");
        // The 5 second offset keeps early questions off the badge: with construction at time t, a
        // question stamped t+3000 ms is only listed, while one stamped t+6000 ms also raises the
        // badge.
        enterTime = System.currentTimeMillis() + 5000;
        try {
            monitorclass = mActivity.getIntent().getStringExtra("monitorclass");
            JSONObject jsonObject = JSONObject.parseObject(monitorclass);
            if (jsonObject != null && !jsonObject.toString().equals("")) {
                // Passing true marks the report as an entry (behavior 1).
                MonitorClassroom(jsonObject, true);
            }
        } catch (Exception e) {
        }

        mDataBinding.classtitle.setText(simpletopu);
        mDataBinding.studentrname.setText(APPInfoData.getInstance().getmUserInfobean().getNickname());
        mDataBinding.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.onBackPressed();
            }
        });
        init(address, pwd);
        // Message 0 starts the once-per-second clock loop in mhandler, which keeps re-posting
        // itself until leaveCast clears it.
        mhandler.sendEmptyMessage(0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mDataBinding.msgRecycleView.setLayoutManager(layoutManager);
        adapter = new VideoMsgAdapter(mActivity, msgList, teachericon);
        mDataBinding.msgRecycleView.setAdapter(adapter);
    }


    /**
     * Turns the class address into a room domain and number, builds the InitParam, creates
     * simpleImpl with all room callbacks, binds the live video view and starts RtComp, whose
     * onInited callback carries on with the join. The domain is the text between the first "//"
     * and "/training/", and the number is the text after the last "/s/". If "/training/" is
     * absent, substring gets an end index of -1 and throws.
     */
    private void init(String doman, String jonpwd) {
        mobile = APPDataPersistent.getInstance().getLoginInfoBean().getMobile();
        String domain = doman.substring(doman.indexOf("//")+2, doman.indexOf("/training/"));
        String number = doman.substring(doman.lastIndexOf("/s/") + 3);
        // Nickname is the user's nickname, a dash and the mobile number from index 5 on, so an
        // 11-digit number contributes its last 6 digits. onQaQuestion rebuilds the same string to
        // spot this user's own questions, so both places must change together.
        String nickName = APPInfoData.getInstance().getmUserInfobean().getNickname() + "-" + mobile.substring(5);
        String appid = APPDataPersistent.getInstance().getLoginInfoBean().getUid();
        String joinPwd = jonpwd;

        // An empty domain or number stops here with a toast, before any SDK object or callback
        // exists.
        if ("".equals(domain) || "".equals(number)) {
            Toast.makeText(mActivity, "域名和编号都不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        // The uid string is parsed as an int and a fixed offset is added, for example "123" gives
        // 2000000123. A non-numeric uid, or one beyond int range, makes parseInt throw.
        long userid = Integer.parseInt(appid) + 2000000000L;
        mDataBinding.localVideoView.setOrientation(13);
        final InitParam param = new InitParam();
        param.setDomain(domain);
        param.setNumber(number);
        param.setNickName(nickName);
        param.setJoinPwd(joinPwd);
        param.setServiceType(ServiceType.TRAINING);
        param.setUserId(userid);
        mDataBinding.docView.setBackgroundColor(mActivity.getResources().getColor(R.color.videozhibo));
        // The map is created and seeded before simpleImpl exists, so the first room-data callback
        // already finds all five keys.
        roomData = new HashMap<>();
        initRoomData();
        simpleImpl = new RtSimpleImpl() {

            // Receives every room key/value change. A non-host hands it to dispatchRoomData first,
            // while roomData still holds the previous value, and the unconditional put at the end
            // records the new value for every role.
            @Override
            public void onRoomData(String key, long value) {
                LogUtil.eduvideo("onRoomData key =" + key + "value = " + value);
                if (!bInitHostJoin) {
                    dispatchRoomData(key, value);
                } else {
                    if ("user.rostrum".equals(key) && self != null && roomData.get("user.rostrum") == self.getId() && self.getId() != value) {
                        roomData.put(key, value);
                    }
                }
                // A value equal to the current teacher's id triggers a publish-time query whose
                // result, in seconds, is stored in timecount as milliseconds.
                if (null != teacher && value == teacher.getId()) {
                    simpleImpl.getRtSdk().roomPublishTime(new OnTaskRet() {
                        @Override
                        public void onTaskRet(boolean b, int i, String s) {
                            LogUtil.eduvideo("onTaskRet " + i);
                            timecount = i * 1000;
                        }
                    });
                }
                roomData.put(key, value);
            }

            @Override
            public void onJoin(boolean b) {
                LogUtil.eduvideo("onJoin=" + b);
            }

            @Override
            public void onRoomUserJoin(final UserInfo userInfo) {
                LogUtil.eduvideo("onRoomUserJoin " + userInfo.toString());

                if (userInfo.isHost()) {
                    teacher = userInfo;
                    HandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mDataBinding.teachername.setText(userInfo.getName());
                        }
                    });
                    simpleImpl.getRtSdk().roomPublishTime(new OnTaskRet() {
                        @Override
                        public void onTaskRet(boolean b, int i, String s) {
                            LogUtil.eduvideo("onTaskRet " + i);
                        }
                    });
                    HandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mDataBinding.classstatus.setText("上课中");
                            mDataBinding.classstatus.setTextColor(mActivity.getResources().getColor(R.color.redfont));
                        }
                    });
                }
                super.onRoomUserJoin(userInfo);
            }

            @Override
            public void onRoomUserLeave(UserInfo userInfo) {
                LogUtil.eduvideo("onRoomUserLeave= " + userInfo);
                if (userInfo.equals(teacher)) {
                    teacher = null;
                }
                super.onRoomUserLeave(userInfo);
            }


            @Override
            public Context onGetContext() {
                return mActivity;
            }

            @Override
            public void onVideoJoin(final UserInfo userInfo) {
                LogUtil.eduvideo("onVideoJoin " + userInfo.toString());
                super.onVideoJoin(userInfo);
                userInfo.isHost();
                if (userInfo.isHost()) {
                    HandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mDataBinding.teacherrl.setVisibility(View.INVISIBLE);
                        }
                    });
                } else {
                    HandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mDataBinding.studentrl.setVisibility(View.INVISIBLE);
                        }
                    });
                }
            }

            @Override
            protected void onVideoEnd() {

            }

            @Override
            protected void onVideoStart() {

            }

            @Override
            public void onAudioMicClosed() {
            }

            @Override
            public void onAudioMicOpened() {
            }

            @Override
            public void onVideoActived(UserInfo user, boolean bActived) {
                LogUtil.eduvideo("onVideoActived() called with: user = [" + user + "], bActived = [" + bActived + "]");
                super.onVideoActived(user, bActived);
                if (self != null) {
                    if (!bInitHostJoin && self.getId() != user.getId()) {
                        int ret = self.getId() < user.getId() ? -1
                                : self.getId() == user.getId() ? 0 : 1;
                    }
                }
            }

            @Override
            public void onVideoCameraOpened() {
            }

            @Override
            public void onVideoCameraClosed() {
            }

            @Override
            public void onAudioLevel(final int level, long l) {
                super.onAudioLevel(level, l);
                LogUtil.debug(TAG + "onAudioLevel " + level + " userId " + l);
                if (l == self.getId()) {
                    if (studentlevel != level) {
                        HandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setstudentaudio(level);
                            }
                        });
                        studentlevel = level;
                    }
                } else {
                    if (teacherlevel != level) {
                        HandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setTeacheraudio(level);
                            }
                        });
                        teacherlevel = level;
                    }
                }
            }

            @Override
            public void onRoomJoin(final int result, UserInfo info, boolean bReconnect) {
                super.onRoomJoin(result, info, bReconnect);
                if (result == 0) {
                    simpleImpl.getRtSdk().setLocalVideoView(mDataBinding.localVideoView);
                    self = info;
                    // Computed from info before the isHost call on the next line; that call
                    // dereferences info directly.
                    bInitHostJoin = null != info && info.IsHost();
                    if (info.isHost()) {
                        getRtSdk().roomSetData("user.rostrum", info.getId(), null);
                    } else {
                        final long eraseid = info.getId();
                        // Handing the doc view this user's id keeps the eraser limited to strokes
                        // tagged with that id.
                        mDataBinding.docView.setOnAnnoEraseUserIdListener(new OnAnnoEraseUserIdListener() {
                            @Override
                            public long getAnnoEraseUserId() {
                                // 适配用户擦自己画的功能
                                return eraseid;
                            }
                        });
                        // Any incoming annotation data or a single click on a doc label hides the
                        // pen colour panel.
                        mDataBinding.docView.setOnAnnoDataListener(new OnAnnoDataListener() {
                            @Override
                            public void onAnnoData(AbsAnno absAnno, OnAnnoDataStatus onAnnoDataStatus) {
                                LogUtil.eduvideo("docView onAnnoData");
                                mDataBinding.pentoolrl.setVisibility(View.GONE);
                            }
                        });
                        mDataBinding.docView.setOnDocLabelListener(new DocViewImpl.OnDocLabelListener() {
                            @Override
                            public void onDocLabelSingleClick() {
                                LogUtil.eduvideo("docView onDocLabelSingleClick");
                                mDataBinding.pentoolrl.setVisibility(View.GONE);

                            }

                            @Override
                            public void onDocLabelStart() {

                            }

                            @Override
                            public void onDocLabelStop() {

                            }
                        });
                        // A separate callback object, not this class's empty praise methods,
                        // receives medal events. onPraiseInfo shows the received medal count when
                        // it is nonzero. onPraiseNotify of type "medal" shows the medal area and
                        // plays showgif with the recipient's new total.
                        simpleImpl.getRtSdk().initMedalPraise(new IMedalPraiseCallback() {


                            @Override
                            public void onPraiseInfo(int code, String extra, final PraiseUserInfo praiseUserInfo) {
                                if (praiseUserInfo.getRecv() != 0) {
                                    HandlerUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mDataBinding.medelrl.getVisibility() == View.GONE) {
                                                mDataBinding.medelrl.setVisibility(View.VISIBLE);
                                            }
                                            mDataBinding.getmedel.setText(praiseUserInfo.getRecv() + "");
                                        }
                                    });

                                }
                            }

                            @Override
                            public void onPraiseTotal(int code, String extra, int total) {
                                LogUtil.eduvideo("onPraiseTotal");
                            }

                            @Override
                            public void onPraiseRecvList(int code, String extra, PraiseInfo[] praiseInfoes) {
                                LogUtil.eduvideo("onPraiseRecvList");
                            }

                            @Override
                            public void onPraiseNotify(String type, int delta, PraiseUserInfo from, final PraiseUserInfo to, String extra) {
                                LogUtil.eduvideo("onPraiseNotify" + to);
                                if (type.equals("medal")) {
                                    LogUtil.eduvideo("onPraiseNotify " + to.getRecv());
                                    HandlerUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mDataBinding.medelrl.getVisibility() == View.GONE) {
                                                mDataBinding.medelrl.setVisibility(View.VISIBLE);
                                            }
                                            showgif(to.getRecv());
                                        }
                                    });
                                }
                            }
                        }, -1, 1);
                    }
                    // Runs for hosts and non-hosts alike after a successful join, so the publish
                    // time is known even before any teacher-id value arrives.
                    simpleImpl.getRtSdk().roomPublishTime(new OnTaskRet() {
                        @Override
                        public void onTaskRet(boolean b, int i, String s) {
                            LogUtil.eduvideo("onTaskRet " + i);
                            timecount = i * 1000;
                        }
                    });
                }

                // Codes 0 to 6 mean joined, join failed, room locked, teacher already present,
                // room full, code mismatch and past the end time; anything else is reported with
                // its raw code. The text is written to the log only.
                final String text;
                switch (result) {
                    case 0:
                        text = "加入成功";
                        break;
                    case 1:
                        text = "加入失败，重试或联系管理员";
                        break;
                    case 2:
                        text = "直播间已被锁定";
                        break;
                    case 3:
                        text = "老师已经加入，请以其他身份加入";
                        break;
                    case 4:
                        text = "人数已满，联系管理员";
                        break;
                    case 5:
                        text = "编码不匹配";
                        break;
                    case 6:
                        text = "已经超过直播结束时间";
                        break;
                    default:
                        text = "其他结果码：" + result + "联系管理员";
                        break;
                }

                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (text != null) {
                            LogUtil.eduvideo("join result " + text);
                        }
                    }
                });
            }

            @Override
            protected void onRelease(final int reason) {
                if (self != null) {
                    if (isSelfOnAsker()) {
                        String askerKeyInData = getAskerIdByUserId(self.getId());
                        if (!"".equals(askerKeyInData)) {
                            getRtSdk().roomSetData(askerKeyInData, 0, null);
                        }
                    }
                    if (roomData.get("user.rostrum") == self.getId()) {
                        getRtSdk().roomSetData("user.rostrum", 0, null);
                    }
                }
                initRoomData();
                HandlerUtil.runOnUiThread(new Runnable() {
                    @SuppressLint("NewApi")
                    @Override
                    public void run() {
                        String text = "已退出";
                        switch (reason) {
                            case 0:
                                text = "您已经成功退出";
                                break;
                            case 1:
                                text = "您已被踢出";
                                break;
                            case 2:
                                text = "时间已过";
                                break;
                            case 3:
                                text = "直播间已经被关闭";
                                break;
                            default:
                                break;
                        }
                        if (mActivity.isDestroyed()) {
                            return;
                        }

                        LogUtil.eduvideo("onRelease " + text);

                        ToastOnUiThread(text);
                        // 延时退出
                        HandlerUtil.runOnUiThreadDelay(new Runnable() {
                            @Override
                            public void run() {
                                mActivity.finish();
                            }
                        }, 1500);

                    }
                });
            }

            @Override
            public void onSettingSet(final String key, final int value) {
            }
        };
        // The live video is rendered to fill the view on both axes before the view is handed to
        // simpleImpl.
        mDataBinding.liveVideoView.setRenderMode(GSVideoView.RenderMode.RM_FILL_XY);
        simpleImpl.setVideoView(mDataBinding.liveVideoView);

        // Starts SDK initialisation with the join parameters; this class receives onInited, and
        // only that callback calls joinWithParam, so the room join waits for initialisation to
        // finish.
        RtComp rtcomp = new RtComp(mActivity, this);
        rtcomp.initWithGensee(param);
    }

    /**
     * Plays the medal frame animation on the showgif view. After 2 seconds it hides that view,
     * adds a trophy image the size of mediaLog to the decor view, and moves the image along a
     * straight path for 800 ms with acceleration. When the path animation ends, the trophies are
     * removed and the medal count text is set to num, the total passed in by onPraiseNotify.
     */
    private void showgif(int num) {
        final int[] location = new int[2];
        mDataBinding.mediaLog.getLocationOnScreen(location);
        mDataBinding.showgif.setVisibility(View.VISIBLE);
        mDataBinding.showgif.setBackgroundResource(R.drawable.gifanim);
        final AnimationDrawable background = (AnimationDrawable) mDataBinding.showgif.getBackground();
        background.start();
        Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.trophy);
        final ImageView animImage = new ImageView(mActivity);
        animImage.setImageBitmap(bitmap);
        ivlist.add(animImage);
        // 奖杯图片的宽高与mediaLog一致
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mDataBinding.mediaLog.getWidth(), mDataBinding.mediaLog.getHeight());

        /*
         * 动画绘图界面一般用 frameLayout，为了确保作用范围，选用
         * decorView，并单独为其添加图片。
         */
        final ViewGroup mViewGroup = (ViewGroup) mActivity.getWindow().getDecorView();
        // The frame count is read only for logging; the 2 second delay below does not depend on
        // it.
        int numbers = background.getNumberOfFrames();
        LogUtil.eduvideo("getNumberOfFrames " + numbers);

        // The runnable reads mValueAnimator when it runs, 2 seconds later, so it starts the
        // animator that is built further down in this method.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mViewGroup.addView(animImage, params);
                mDataBinding.showgif.setVisibility(View.INVISIBLE);
                mValueAnimator.setDuration(800);
                mValueAnimator.setInterpolator(new AccelerateInterpolator());
                mValueAnimator.start();
            }
        }, 2000);
        // 移动路径：从屏幕中心直线移到奖杯图标左侧
        Path path = new Path();
        // Start point is the screen centre, for example (540, 960) on a 1080 by 1920 screen.
        path.moveTo(ScreenUtil.getScreenWidth(mActivity) / 2, ScreenUtil.getScreenHeight(mActivity) / 2);

        // End point is one mediaLog width left of mediaLog's left edge, level with its top; with
        // mediaLog at (1000, 40) and 60 px wide, the path ends at (940, 40).
        path.lineTo(location[0] - mDataBinding.mediaLog.getWidth(), location[1]);
        final float[] animPositions = new float[2];
        final PathMeasure mPathMeasure = new PathMeasure(
                path, false);
        // The animated value is a distance along the path, from 0 to its full length; getPosTan
        // turns each distance into an x,y point that is applied as the trophy's translation.
        mValueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float len = (float) animation.getAnimatedValue();
                mPathMeasure.getPosTan(len, animPositions, null);
                animImage.setTranslationX(animPositions[0]);
                animImage.setTranslationY(animPositions[1]);
            }
        });
        mValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Every image in ivlist is removed, including trophies added by earlier calls.
                for (ImageView imageView : ivlist) {
                    mViewGroup.removeView(imageView);
                }
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDataBinding.getmedel.setText(num + "");
                    }
                });
            }
        });
    }


    /**
     * Shared between showgif's delayed runnable and the code that builds the path animator; each
     * showgif call assigns a new animator.
     */
    private ValueAnimator mValueAnimator;

    /**
     * Lights the five student bars by level, with each bound exclusive: above 70 all five are red,
     * above 60 four, above 40 three, above 30 two, above 0 one, and 0 or below none. For example,
     * 45 lights three bars and exactly 70 lights four. Called on the UI thread from onAudioLevel.
     */
    private void setstudentaudio(int level) {
        if (level > 70) {
            mDataBinding.bar1.setBackgroundResource(R.drawable.redbar);
            mDataBinding.bar2.setBackgroundResource(R.drawable.redbar);
            mDataBinding.bar3.setBackgroundResource(R.drawable.redbar);
            mDataBinding.bar4.setBackgroundResource(R.drawable.redbar);
            mDataBinding.bar5.setBackgroundResource(R.drawable.redbar);
        } else if (level > 60) {
            mDataBinding.bar1.setBackgroundResource(R.drawable.redbar);
            mDataBinding.bar2.setBackgroundResource(R.drawable.redbar);
            mDataBinding.bar3.setBackgroundResource(R.drawable.redbar);
            mDataBinding.bar4.setBackgroundResource(R.drawable.redbar);
            mDataBinding.bar5.setBackgroundResource(R.drawable.whitebar);
        } else if (level > 40) {
            mDataBinding.bar1.setBackgroundResource(R.drawable.redbar);
            mDataBinding.bar2.setBackgroundResource(R.drawable.redbar);
            mDataBinding.bar3.setBackgroundResource(R.drawable.redbar);
            mDataBinding.bar4.setBackgroundResource(R.drawable.whitebar);
            mDataBinding.bar5.setBackgroundResource(R.drawable.whitebar);
        } else if (level > 30) {
            mDataBinding.bar1.setBackgroundResource(R.drawable.redbar);
            mDataBinding.bar2.setBackgroundResource(R.drawable.redbar);
            mDataBinding.bar3.setBackgroundResource(R.drawable.whitebar);
            mDataBinding.bar4.setBackgroundResource(R.drawable.whitebar);
            mDataBinding.bar5.setBackgroundResource(R.drawable.whitebar);
        } else if (level > 0) {
            mDataBinding.bar1.setBackgroundResource(R.drawable.redbar);
            mDataBinding.bar2.setBackgroundResource(R.drawable.whitebar);
            mDataBinding.bar3.setBackgroundResource(R.drawable.whitebar);
            mDataBinding.bar4.setBackgroundResource(R.drawable.whitebar);
            mDataBinding.bar5.setBackgroundResource(R.drawable.whitebar);
        } else {
            mDataBinding.bar1.setBackgroundResource(R.drawable.whitebar);
            mDataBinding.bar2.setBackgroundResource(R.drawable.whitebar);
            mDataBinding.bar3.setBackgroundResource(R.drawable.whitebar);
            mDataBinding.bar4.setBackgroundResource(R.drawable.whitebar);
            mDataBinding.bar5.setBackgroundResource(R.drawable.whitebar);
        }
    }

    /**
     * Uses the same thresholds as setstudentaudio but draws on the teacher bars tbar1 to tbar5,
     * for example level 65 lights four of them.
     */
    private void setTeacheraudio(int level) {
        if (level > 70) {
            mDataBinding.tbar1.setBackgroundResource(R.drawable.redbar);
            mDataBinding.tbar2.setBackgroundResource(R.drawable.redbar);
            mDataBinding.tbar3.setBackgroundResource(R.drawable.redbar);
            mDataBinding.tbar4.setBackgroundResource(R.drawable.redbar);
            mDataBinding.tbar5.setBackgroundResource(R.drawable.redbar);
        } else if (level > 60) {
            mDataBinding.tbar1.setBackgroundResource(R.drawable.redbar);
            mDataBinding.tbar2.setBackgroundResource(R.drawable.redbar);
            mDataBinding.tbar3.setBackgroundResource(R.drawable.redbar);
            mDataBinding.tbar4.setBackgroundResource(R.drawable.redbar);
            mDataBinding.tbar5.setBackgroundResource(R.drawable.whitebar);
        } else if (level > 40) {
            mDataBinding.tbar1.setBackgroundResource(R.drawable.redbar);
            mDataBinding.tbar2.setBackgroundResource(R.drawable.redbar);
            mDataBinding.tbar3.setBackgroundResource(R.drawable.redbar);
            mDataBinding.tbar4.setBackgroundResource(R.drawable.whitebar);
            mDataBinding.tbar5.setBackgroundResource(R.drawable.whitebar);
        } else if (level > 30) {
            mDataBinding.tbar1.setBackgroundResource(R.drawable.redbar);
            mDataBinding.tbar2.setBackgroundResource(R.drawable.redbar);
            mDataBinding.tbar3.setBackgroundResource(R.drawable.whitebar);
            mDataBinding.tbar4.setBackgroundResource(R.drawable.whitebar);
            mDataBinding.tbar5.setBackgroundResource(R.drawable.whitebar);
        } else if (level > 0) {
            mDataBinding.tbar1.setBackgroundResource(R.drawable.redbar);
            mDataBinding.tbar2.setBackgroundResource(R.drawable.whitebar);
            mDataBinding.tbar3.setBackgroundResource(R.drawable.whitebar);
            mDataBinding.tbar4.setBackgroundResource(R.drawable.whitebar);
            mDataBinding.tbar5.setBackgroundResource(R.drawable.whitebar);
        } else {
            mDataBinding.tbar1.setBackgroundResource(R.drawable.whitebar);
            mDataBinding.tbar2.setBackgroundResource(R.drawable.whitebar);
            mDataBinding.tbar3.setBackgroundResource(R.drawable.whitebar);
            mDataBinding.tbar4.setBackgroundResource(R.drawable.whitebar);
            mDataBinding.tbar5.setBackgroundResource(R.drawable.whitebar);
        }
    }

    /**
     * Reacts to changes of the rostrum and asker slots for a non-host. roomData still holds the
     * old value here, so "roomData.get(key) == self id" means self held the slot before this
     * change. Taking a slot opens the mic and camera and lowers the raised hand. Losing the slot
     * to someone else closes them.
     */
    private void dispatchRoomData(String key, long value) {
        if ("user.rostrum".equals(key)) {
            // When the rostrum is cleared, devices close only if self held it and holds no asker
            // slot, because an asker still needs the mic.
            if (value == 0) {
                // 下讲台
                if (isSelfOnRostrum() && !isSelfOnAsker()) {
                    audioCloseMic();
                    videoCloseCamera();
                }
            } else if (self != null && value == self.getId()) {
                // 上讲台
                ToastOnUiThread("上讲台");
                // 如果在上讲台的同时也占用了提问麦，需要下提问麦
                if (roomData.get("user.asker") == value || roomData.get("user.asker.1") == value
                        || roomData.get("user.asker.2") == value
                        || roomData.get("user.asker.3") == value) {
                    // A user keeps one seat at a time: the asker slot found for this id is
                    // released by writing 0 before the rostrum is used.
                    String askerKeyInData = getAskerIdByUserId(value);
                    if (!"".equals(askerKeyInData)) {
                        simpleImpl.getRtSdk().roomSetData(askerKeyInData, 0, null);
                    }
                }
                // The raised hand is lowered, then the mic and camera are opened. With the camera
                // already open, videoActive is sent directly instead.
                simpleImpl.getRtSdk().roomHanddown(false, null);
                if (!isMicOpen) {
                    audioOpenMic();
                }
                if (!isCameraOpen) {
                    videoOpenCamera();
                } else {
                    // 如果已经打开了摄像头，仍应该发送videoActive，占用主视角
                    LogUtil.eduvideo("KEY_USER_ROSTRUM self videoActive true");
                    simpleImpl.getRtSdk().videoActive(self.getId(), true, null);
                }
            } else if ((self != null) && (roomData.get("user.rostrum") == self.getId())
                    && (self.getId() != value)) {
                // 让我下讲台
                simpleImpl.getRtSdk().audioCloseMic(null);
                // Another user replaced self on the rostrum; the mic and camera both close.
                videoCloseCamera();
            }
        } else if ("user.asker".equals(key) || "user.asker.1".equals(key)
                || "user.asker.2".equals(key) || "user.asker.3".equals(key)) {
            // When an asker slot is cleared, only the mic closes, and only if self held that slot
            // and is not on the rostrum; the camera is left as it is.
            if (value == 0) {
                // 下提问麦克风
                if (roomData.get(key) == self.getId() && roomData.get("user.rostrum") != self.getId()) {
                    simpleImpl.getRtSdk().audioCloseMic(null);
                    ToastOnUiThread("下提问席");
                }
            } else if (value == self.getId()) {
                // 上提问麦
                ToastOnUiThread("上提问席");
                // Shows the student voice meter once self takes an asker slot.
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDataBinding.studentvoicerl.setVisibility(View.VISIBLE);
                    }
                });
                // Taking an asker seat gives up the rostrum if self holds it, by clearing the
                // rostrum slot in the room.
                if (roomData.get("user.rostrum") == value) {
                    simpleImpl.getRtSdk().roomSetData("user.rostrum", 0, null);
                }
                if (!isMicOpen) {
                    audioOpenMic();
                }
                if (!isCameraOpen) {
                    videoOpenCamera();
                } else if (self != null && self.getId() == simpleImpl.getVideoActiveId()) {
                    // 如果已占主视角，应该下掉主视角
                    simpleImpl.getRtSdk().videoActive(self.getId(), false, null);
                }
                simpleImpl.getRtSdk().roomHanddown( false, null);
            } else if (value != self.getId() && roomData.get(key) == self.getId()) {
                // 有人上了提问麦，自己的下掉
                simpleImpl.getRtSdk().audioCloseMic(null);
                // Another user took the asker slot self held, so the mic and camera close.
                videoCloseCamera();
            }
        }
    }

    /**
     * Posts a short toast to the UI thread, so it can be called from SDK callback threads.
     */
    private void ToastOnUiThread(final String str) {
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mActivity, str, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Closes the mic without checking isMicOpen, while audioOpenMic skips the SDK call when that
     * flag is already true.
     */
    public void audioCloseMic() {
        LogUtil.eduvideo("audioCloseMic() called");
        simpleImpl.getRtSdk().audioCloseMic(null);
    }

    public void audioOpenMic() {
        LogUtil.eduvideo("audioOpenMic() called");
        if (!isMicOpen) {
            simpleImpl.getRtSdk().audioOpenMic(null);
        }
    }

    /**
     * Closes the camera without checking isCameraOpen; videoOpenCamera skips the SDK call when
     * that flag is true.
     */
    private void videoCloseCamera() {
        LogUtil.eduvideo("videoCloseCamera() called");
        simpleImpl.getRtSdk().videoCloseCamera(null);
    }

    private void videoOpenCamera() {
        LogUtil.eduvideo("videoOpenCamera() called");
        if (!isCameraOpen) {
            simpleImpl.getRtSdk().videoOpenCamera(null);
        }
    }


    /**
     * True when self's id is held by any of the four asker slots; with self null it returns false
     * before touching roomData.
     */
    private boolean isSelfOnAsker() {
        boolean ret = false;
        if (self == null) {
            return ret;
        }
        if ((roomData.get("user.asker") == self.getId())
                || (roomData.get("user.asker.1") == self.getId())
                || (roomData.get("user.asker.2") == self.getId())
                || (roomData.get("user.asker.3") == self.getId())) {
            ret = true;
        }
        return ret;
    }

    /**
     * True only when the rostrum slot holds self's id; -1 (unset) and 0 (cleared) never match a
     * joined user.
     */
    public boolean isSelfOnRostrum() {
        boolean ret = false;
        if (self == null) {
            return ret;
        }
        if (roomData.get("user.rostrum") == self.getId()) {
            ret = true;
        }
        return ret;
    }

    /**
     * Returns the first asker key holding userId, checked in the order user.asker, .1, .2, .3, or
     * an empty string when none does. For example, with user.asker.2 mapped to 77 and the others
     * to -1, the call with 77 returns "user.asker.2". Callers test for the empty string before
     * writing 0 to the room.
     */
    private String getAskerIdByUserId(long userId) {
        String askerKeyInData = "";

        if (roomData.get("user.asker") == userId) {
            askerKeyInData = "user.asker";
        }
        if ("".equals(askerKeyInData)) {
            if (roomData.get("user.asker.1") == userId) {
                askerKeyInData = "user.asker.1";
            }
        }
        if ("".equals(askerKeyInData)) {
            if (roomData.get("user.asker.2") == userId) {
                askerKeyInData = "user.asker.2";
            }
        }
        if ("".equals(askerKeyInData)) {
            if (roomData.get("user.asker.3") == userId) {
                askerKeyInData = "user.asker.3";
            }
        }

        return askerKeyInData;
    }

    /**
     * Seeds all five slot keys with -1, meaning "no holder known". Called when init starts and
     * again in onRelease, so stale holders do not survive a release.
     */
    private void initRoomData() {
        roomData.put("user.rostrum", -1L);
        roomData.put("user.asker", -1L);
        roomData.put("user.asker.1", -1L);
        roomData.put("user.asker.2", -1L);
        roomData.put("user.asker.3", -1L);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The pencil toggles. Selecting it switches the doc view to EDIT with a medium pen and
            // shows the colour panel. Tapping it again returns to SIGHT mode, clears all tool
            // selection and hides the panel.
            case R.id.pencilrl:
                if (mDataBinding.pencil.isSelected()) {
                    tabSelected(null);
                    mDataBinding.docView.setCtrlMode(CtrlMode.SIGHT);
                    mDataBinding.pentoolrl.setVisibility(View.GONE);
                } else {
                    mDataBinding.docView.setCtrlMode(CtrlMode.EDIT);
                    mDataBinding.docView.setStrokeWidth(LINE_SIZE.M);
                    mDataBinding.docView.setAnnoMakeType(DrawMode.PEN);
                    tabSelected(mDataBinding.pencil);
                    mDataBinding.pentoolrl.setVisibility(View.VISIBLE);
                }
                break;
            // The eraser toggle works like the pencil but never shows the colour panel; the panel
            // is hidden in both branches.
            case R.id.eraserrl:
                if (mDataBinding.eraser.isSelected()) {
                    tabSelected(null);
                    mDataBinding.docView.setCtrlMode(CtrlMode.SIGHT);
                } else {
                    mDataBinding.docView.setCtrlMode(CtrlMode.EDIT);
                    mDataBinding.docView.setAnnoMakeType(DrawMode.ERASE);
                    tabSelected(mDataBinding.eraser);
                }
                mDataBinding.pentoolrl.setVisibility(View.GONE);
                break;
            case R.id.deleterl:
                // Removes all annotations and clears the tool selection; the doc view's control
                // mode is left unchanged.
                mDataBinding.docView.eraseAll();
                tabSelected(null);
                break;
            // The pen button selects the highlighter draw mode with the H line size and otherwise
            // toggles like the pencil.
            case R.id.penrl:
                if (mDataBinding.pen.isSelected()) {
                    tabSelected(null);
                    mDataBinding.docView.setCtrlMode(CtrlMode.SIGHT);
                    mDataBinding.pentoolrl.setVisibility(View.GONE);
                } else {
                    mDataBinding.docView.setCtrlMode(CtrlMode.EDIT);
                    mDataBinding.docView.setStrokeWidth(LINE_SIZE.H);
                    mDataBinding.docView.setAnnoMakeType(DrawMode.HLIGHT);
                    tabSelected(mDataBinding.pen);
                    mDataBinding.pentoolrl.setVisibility(View.VISIBLE);
                }
                break;
            // Closing the chat panel shows the back button and the open icon, then collapses the
            // panel. Opening it resets the badge count and moves enterTime to now, so only later
            // questions count as unread. It also hides the back button, expands the panel and
            // scrolls to the last message after 100 ms.
            case R.id.chatopen_layout:
                if (mDataBinding.chatRl.getVisibility() == View.VISIBLE) {
                    mDataBinding.backIv.setVisibility(View.VISIBLE);
                    mDataBinding.reportBug.setBackgroundResource(R.drawable.chatopen);
                    animClose(mDataBinding.chatRl);
                } else {
                    enterTime = System.currentTimeMillis();
                    chatnum = 0;
                    mDataBinding.chatnum.setVisibility(View.GONE);
                    mDataBinding.backIv.setVisibility(View.INVISIBLE);
                    mDataBinding.reportBug.setBackgroundResource(R.drawable.chatclose);
                    animOpen(mDataBinding.chatRl);
                    HandlerUtil.runOnUiThreadDelay(new Runnable() {
                        @Override
                        public void run() {
                            mDataBinding.msgRecycleView.scrollToPosition(msgList.size() - 1);
                        }
                    },100);

                }
                break;
            // When selected, the doc area takes the full width and the title bar is hidden.
            // Deselecting restores the width to screenWidth / 3.5 * 2.5, for example 1000 px on a
            // 1400 px wide screen, and shows the title bar again.
            case R.id.zoomuprl:
                if (mDataBinding.zoomuprl.isSelected()) {
                    mDataBinding.titlerl.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (((double) ScreenUtil.getScreenWidth(mActivity) / 3.5f) * 2.5), LinearLayout.LayoutParams.MATCH_PARENT);
                    mDataBinding.docRl.setLayoutParams(layoutParams);
                    mDataBinding.zoomuprl.setSelected(false);
                    mDataBinding.zoomup.setBackgroundResource(R.drawable.zoomup);
                } else {
                    mDataBinding.titlerl.setVisibility(View.GONE);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    mDataBinding.docRl.setLayoutParams(layoutParams);
                    mDataBinding.zoomuprl.setSelected(true);
                    mDataBinding.zoomup.setBackgroundResource(R.drawable.zoomdown);
                }
                break;
            // A tap more than 500 ms after the recorded time only records its own time and
            // returns. A tap within 500 ms toggles full screen. For example, taps at 0 and 300 ms
            // toggle at 300, while taps at 0 and 700 ms only record 700.
            case R.id.liveVideoViewRl:
                // 双击切换直播画面全屏
                if (System.currentTimeMillis() - mdoubleTime > 500) {
                    mdoubleTime = System.currentTimeMillis();
                    return;
                }
                if (!mDataBinding.liveVideoViewRl.isSelected()) {
                    mDataBinding.docView.setVisibility(View.GONE);
                    mDataBinding.docRl.setVisibility(View.GONE);
                    mDataBinding.titlerl.setVisibility(View.GONE);
                    mDataBinding.localVideoViewRl.setVisibility(View.GONE);
                    // The current params are saved before they are replaced, because leaving full
                    // screen restores exactly this object.
                    liveparams = mDataBinding.liveVideoViewRl.getLayoutParams();
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    mDataBinding.liveVideoViewRl.setLayoutParams(layoutParams);
                    mDataBinding.liveVideoViewRl.setSelected(true);
                } else {
                    mDataBinding.docView.setVisibility(View.VISIBLE);
                    mDataBinding.docRl.setVisibility(View.VISIBLE);
                    mDataBinding.titlerl.setVisibility(View.VISIBLE);
                    mDataBinding.localVideoViewRl.setVisibility(View.VISIBLE);
                    mDataBinding.liveVideoViewRl.setLayoutParams(liveparams);
                    mDataBinding.liveVideoViewRl.setSelected(false);
                }
                break;
            // Sends the input text as a QA question, even when empty, and clears the field;
            // questions reach the list only through onQaQuestion.
            case R.id.send:
                simpleImpl.getRtSdk().qaAddQuestion(mDataBinding.inputText.getText().toString(), null);
                mDataBinding.inputText.setText("");
                break;
            // Each colour button shows its enlarged marker through tabcolorSelected and sets the
            // matching paint colour on the doc view.
            case R.id.penred:
                LogUtil.eduvideo("penred");
                tabcolorSelected(mDataBinding.penredbig);
                mDataBinding.docView.setPaintColor(mActivity.getResources().getColor(R.color.pen_red));
                break;
            case R.id.pengreen:
                LogUtil.eduvideo("pengreen");
                tabcolorSelected(mDataBinding.pengreenbig);
                mDataBinding.docView.setPaintColor(mActivity.getResources().getColor(R.color.pen_green));
                break;
            case R.id.penyellow:
                LogUtil.eduvideo("penyellow");
                mDataBinding.docView.setPaintColor(mActivity.getResources().getColor(R.color.pen_yellow));
                tabcolorSelected(mDataBinding.penyellowbig);
                break;
            case R.id.penblue:
                LogUtil.eduvideo("penblue");
                tabcolorSelected(mDataBinding.penbluebig);
                mDataBinding.docView.setPaintColor(mActivity.getResources().getColor(R.color.pen_blue));
                break;
            case R.id.penblack:
                LogUtil.eduvideo("penblack");
                mDataBinding.docView.setPaintColor(mActivity.getResources().getColor(R.color.pen_black));
                tabcolorSelected(mDataBinding.penblackbig);
                break;
        }

    }


    /**
     * Makes the view visible, then grows its height from 0 to the screen height minus the title
     * bar height, for example 1920 - 120 = 1800 px.
     */
    private void animOpen(View v) {
        v.setVisibility(View.VISIBLE);
        int target = ScreenUtil.getScreenHeight(mActivity) - mDataBinding.titlerl.getHeight();
        ValueAnimator va = createDropAnim(v, 0, target);
        va.start();
    }

    /**
     * Shrinks the view from its current height to 0 and sets it GONE when the animation ends,
     * which is the state the chat click handler tests to decide whether to open it next time.
     */
    private void animClose(final View v) {
        int origHeight = v.getHeight();
        LogUtil.debug("origHeight" + origHeight);
        ValueAnimator va = createDropAnim(v, origHeight, 0);
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                v.setVisibility(View.GONE);
            }
        });
        va.start();
    }

    /**
     * Returns an unstarted int animator that writes each animated value into the view's layout
     * height and re-applies the params. Duration and interpolator are left at the animator
     * defaults.
     */
    private ValueAnimator createDropAnim(final View v, int start, int end) {
        ValueAnimator va = ValueAnimator.ofInt(start, end);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();

                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = value;
                v.setLayoutParams(layoutParams);
            }
        });
        return va;
    }

    /**
     * Deselects the pen, pencil and eraser, then selects the given one; passing null leaves none
     * of them selected.
     */
    private void tabSelected(ImageView imgsel) {
        mDataBinding.pen.setSelected(false);
        mDataBinding.pencil.setSelected(false);
        mDataBinding.eraser.setSelected(false);
        if (imgsel != null) {
            imgsel.setSelected(true);
        }
    }

    /**
     * Hides all five enlarged colour markers, then shows the given one; passing null hides them
     * all.
     */
    private void tabcolorSelected(ImageView imgsel) {
        mDataBinding.penblackbig.setVisibility(View.GONE);
        mDataBinding.pengreenbig.setVisibility(View.GONE);
        mDataBinding.penbluebig.setVisibility(View.GONE);
        mDataBinding.penredbig.setVisibility(View.GONE);
        mDataBinding.penyellowbig.setVisibility(View.GONE);
        if (imgsel != null) {
            imgsel.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onInited(String s) {
        mDataBinding.docView.setAnnoInputMode(AnnoInputMode.SCREEN);
        mDataBinding.docView.showFillView();
        simpleImpl.setGSDocViewGx(mDataBinding.docView);
        simpleImpl.joinWithParam("", s);
        simpleImpl.getRtSdk().setChatCallback(this);
        simpleImpl.getRtSdk().setQACallback(this);
        videoOpenCamera();
    }

    /**
     * Sends the exit report (behavior 2) with the monitor data saved at entry, then leaves the
     * room and clears all pending clock messages, so the once-per-second loop stops.
     */
    public void leaveCast() {
        JSONObject jsonObject = JSONObject.parseObject(monitorclass);
        if (jsonObject != null && !jsonObject.toString().equals("")) {
            MonitorClassroom(jsonObject, false);
        }
        simpleImpl.leave(false);
        mhandler.removeCallbacksAndMessages(null);
    }

    /**
     * Adds the behavior field to the given JSON object (1 on entry, 2 on exit) and changes that
     * object in place. On exit it also adds enterTime from the saved monitorBean, if one exists.
     * The request is posted as JSON with the current time and the login token. A successful
     * reply's "data" object becomes monitorBean, and a failure is only logged.
     */
    private void MonitorClassroom(JSONObject dataObject, final boolean isenter) {
        long sysTime = System.currentTimeMillis();
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        if (isenter) {
            dataObject.put("behavior", 1);
        } else {
            dataObject.put("behavior", 2);
            if (monitorBean != null) {
                dataObject.put("enterTime", monitorBean.getCurTime());
            }
        }
        LogUtil.debug("dataObject.toString " + dataObject.toString());
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        RequestBody body = RequestBody.create(JSON, dataObject.toString());

        RequestData.OKHttpPostJson(Const.EDUMONITORCLASS, sysTime + "", token, "", body, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(org.json.JSONObject jsonObject) {
                LogUtil.debug("MonitorClassroom onSuccess" + jsonObject.toString());
                org.json.JSONObject dataObject = jsonObject.optJSONObject("data");
                if (dataObject != null)
                    monitorBean = JSONObject.parseObject(dataObject.toString(), MonitorBean.class);
            }

            @Override
            public void onFailure(org.json.JSONObject jsonObject) {
                LogUtil.debug("MonitorClassroom failed" + jsonObject.toString());

            }
        });

    }

    /**
     * Clock loop. Each tick removes any pending messages, so duplicate sends collapse into one
     * loop, then re-posts itself after 1000 ms. Before classtime the label shows the time left,
     * and afterwards the time elapsed. For example, 90000 ms before classtime it formats 90000,
     * and 30000 ms after it formats 30000.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mhandler.removeCallbacksAndMessages(null);
                    if (classtime - System.currentTimeMillis() >= 0) {
                        mDataBinding.time.setText(DateUtil.millisToMMss((int) (classtime - System.currentTimeMillis())));
                    } else {
                        mDataBinding.time.setText(DateUtil.millisToMMss((int) (System.currentTimeMillis() - classtime)));
                    }
                    mhandler.sendEmptyMessageDelayed(0, 1000);
                    break;
            }
        }
    };

    @Override
    public void onChatMessage(final ChatMsg chatMsg) {
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.debug("onChatMessage" + chatMsg.getContent());

            }
        });
    }

    @Override
    public void onChatCensor(long l, String s) {

    }

    @Override
    public void onChatEnable(boolean b) {

    }

    @Override
    public void onChatJoinConfirm(boolean b) {

    }

    @Override
    public void onQaJoinConfirm(int i) {

    }

    @Override
    public void onErr(int i) {

    }

    @Override
    public void onQaSettingUpdate(boolean b, boolean b1, boolean b2) {

    }

    @Override
    public void onQaQuestion(final QaQuestion qaQuestion, int i) {
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.debug("问答 " + qaQuestion.toString());
                videochatmsg qaquestion;
                if (qaQuestion.getStrQuestionOwnerName().equals(APPInfoData.getInstance().getmUserInfobean().getNickname() + "-" + mobile.substring(5))) {
                    qaquestion = new videochatmsg(qaQuestion.getStrQuestionId(), "mobile", qaQuestion.getStrQuestionContent(), 1, qaQuestion.getDwQuestionTime() * 1000L, false);
                } else if (!qaQuestion.getStrQuestionOwnerName().equals("PA-Dont click it")) {
                    qaquestion = new videochatmsg(qaQuestion.getStrQuestionId(), qaQuestion.getStrQuestionOwnerName(), qaQuestion.getStrQuestionContent(), 0, qaQuestion.getDwQuestionTime() * 1000L, true);
                } else {
                    qaquestion = new videochatmsg(qaQuestion.getStrQuestionId(), "助教", qaQuestion.getStrQuestionContent(), 0, qaQuestion.getDwQuestionTime() * 1000L, true);
                }
                if (msgList.contains(qaquestion)) {
                    LogUtil.debug("问答 包含" + qaquestion.getId());
                    return;
                }
                LogUtil.debug("获得 " + qaquestion.getIden() + ((System.currentTimeMillis() - qaQuestion.getDwQuestionTime() * 1000L)));
                // Only questions from other users stamped after enterTime raise the badge and fly
                // across the barrage; own and older questions are just listed.
                if (!qaquestion.getIden().equals("mobile") && qaQuestion.getDwQuestionTime() * 1000L - enterTime > 0) {
                    chatnum++;
                    mDataBinding.chatnum.setText(chatnum + "");
                    mDataBinding.chatnum.setVisibility(View.VISIBLE);
                    mDataBinding.barrageView.addBarrage(new Barrage(qaQuestion.getStrQuestionContent()));
                }
                // The insert is appended and notified on its own, then the list scrolls so the
                // newest question is visible.
                msgList.add(qaquestion);
                adapter.notifyItemInserted(msgList.size() - 1);
                mDataBinding.msgRecycleView.scrollToPosition(msgList.size() - 1);
            }
        });
    }

    @Override
    public void onPraiseInfo(int i, String s, PraiseUserInfo praiseUserInfo) {

    }

    @Override
    public void onPraiseTotal(int i, String s, int i1) {

    }

    @Override
    public void onPraiseRecvList(int i, String s, PraiseInfo[] praiseInfos) {

    }

    @Override
    public void onPraiseNotify(String s, int i, PraiseUserInfo praiseUserInfo, PraiseUserInfo praiseUserInfo1,
                               String s1) {
    }


}
