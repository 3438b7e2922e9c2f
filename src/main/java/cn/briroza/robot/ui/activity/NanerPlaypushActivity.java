/*
 * Remote player screen that steers playback on a device through NettyManager and mirrors the
 * device's state back onto its views. On a fresh launch, onCreate takes the song list, push list,
 * start position and album background from the intent, saves the song list to shared preferences
 * and sends the push list to the device. Button taps, seek bars and three popups (sleep timer,
 * playlist, volume) each send a numeric command through demandCMD. PlayStatusEvent and
 * FloatPlayEvent arrive over EventBus on the main thread; status events update the seek bar,
 * times, play icon, title, album image and volume. The song list, push list, mode and position are
 * static, so a launch flagged "isfloat" reuses what an earlier instance left behind.
 */
package cn.briroza.robot.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.AlbumBgEvent;
import cn.briroza.robot.logic.bean.FloatPlayEvent;
import cn.briroza.robot.logic.bean.NanerPlayerQuietEvent;
import cn.briroza.robot.logic.bean.NanerUrlBean;
import cn.briroza.robot.logic.bean.PlayStatusEvent;
import cn.briroza.robot.logic.bean.favouriteBean;
import cn.briroza.robot.netty.NettyManager;
import cn.briroza.robot.netty.SharedPreferencesUtils;
import cn.briroza.robot.ui.adapter.NanerPlaylistAdapter;
import cn.briroza.robot.ui.adapter.Nanervolumedapter;
import cn.briroza.robot.ui.service.NanerFloatingService;
import cn.briroza.robot.utils.GlideUtils;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.xframework.core.common.http.AbstractRequest;
import cn.briroza.xframework.core.common.http.DefaultResponseListener;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.utils.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.rich.czlylibary.bean.MusicInfo;
import com.yanzhenjie.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NanerPlaypushActivity extends Activity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {


    TextView title;
    ImageView next, pre, play, stop, push, shufflebt, timeclock, songlist;
    RelativeLayout favouriteRl, timeclockRL, shufflebtRL, songlistRL, volumeIv, icback;
    ImageView favouriteIV;
    NanerPlaylistAdapter playlistAdapter;

    String channerlId;
    SeekBar seekBar;
    TextView currenttime, durationtime;
    /**
     * Local guess of whether the device is playing. Taps flip it at once, and each PlayStatusEvent
     * overwrites it with the device's real state.
     */
    private boolean isPlaying = true;
    /**
     * These static fields outlive the activity instance, which is what lets a launch with
     * "isfloat" true run without intent extras.
     */
    private static String albumBG;
    private static List<MusicInfo> Songlistbean;//歌单
    private static List<NanerUrlBean> pushlist;//推送的数据
    /**
     * Holds one of MODE_LOOP, MODE_REPEAT or MODE_RANDOM. Being static, the chosen mode survives
     * closing and reopening the screen.
     */
    private static int shuffmode = 1;//mode_loop;
    /**
     * Index of the track the device reports as current. PlayStatusEvent updates it, and it is used
     * to index Songlistbean, so it must stay within that list.
     */
    static int listPosition;
    private static String songUrl;//推送的mp3url
    int MODE_LOOP = 1, MODE_REPEAT = 2, MODE_RANDOM = 3;
    private boolean isfirst = false;
    HashMap<String, favouriteBean> mHashMap = new HashMap<>();
    TextView migutip;

    ImageView circleImageView;

    clockTimeAdapter clockTimeAdapter;
    private List<String> sublist = new ArrayList<>();

    Nanervolumedapter volumedapter;
    /**
     * Index into sublist of the chosen sleep-timer entry, copied to NettyManager.clockpos so that
     * a reopened screen shows the same choice.
     */
    private int clockTimepos = 0;

    /**
     * Handles a pick in the sleep-timer popup and sends the row index as text with 130010. For
     * example, picking the fourth row sends "3".
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int clockpos,
                                                        long id) {
            clockTimeAdapter.dismiss();
            clockTimepos = clockpos;
            NettyManager.getmInstance().clockpos=clockpos;
            NettyManager.getmInstance().demandCMD(130010, "" + clockTimepos);
        }
    };

    /**
     * Sets the mode icon from shuffmode. A value outside the three modes leaves the icon as it is.
     */
    private void showPlayMode() {
        if (shuffmode == MODE_REPEAT) {
            shufflebt.setImageResource(R.drawable.playing_icon_singleplay);
        } else if (shuffmode == MODE_RANDOM) {
            shufflebt.setImageResource(R.drawable.playing_icon_random);
        } else if (shuffmode == MODE_LOOP) {
            shufflebt.setImageResource(R.drawable.playing_icon_order);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        LogUtil.debug("playpushactivity onCreate");
        // Must run before setContentView, otherwise the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 透明导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // Registration is paired with unregister in onDestroy, so the handlers below stop
        // receiving events once the screen is gone.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_playpush);

        // A false or missing "isfloat" means a new playlist came in the intent. A true value means
        // the screen was reopened, and the static fields from the last launch are reused.
        if (!getIntent().getBooleanExtra("isfloat", false)) {
            Songlistbean = (List<MusicInfo>) getIntent().getSerializableExtra("songlist");
            // Converts the song list to a JSON array string and stores it under "Nanerplaylist".
            SharedPreferencesUtils.setParam(this, "Nanerplaylist", JSONArray.parseArray(JSON.toJSONString(Songlistbean)).toJSONString());
            pushlist = (List<NanerUrlBean>) getIntent().getSerializableExtra("pushlist");
            songUrl = getIntent().getStringExtra("songurl");
            listPosition = getIntent().getIntExtra("position", 0);
            albumBG = getIntent().getStringExtra("albumgbg");
            JSONArray jsonArr = JSONArray.parseArray(JSON.toJSONString(pushlist));
            // Sends the whole push list and the start index, so the device begins playback at that
            // track.
            NettyManager.getmInstance().demandNanerPush(jsonArr.toJSONString(), listPosition);
        }

        // The order of these entries defines the index that the timer popup sends with 130010 and
        // stores in clockpos.
        sublist.add(getString(R.string.notopen));
        sublist.add(getString(R.string.playthenstop));
        sublist.add("10"+getString(R.string.fenzhonghoustop));
        sublist.add("20"+getString(R.string.fenzhonghoustop));
        sublist.add("30"+getString(R.string.fenzhonghoustop));
        sublist.add("40"+getString(R.string.fenzhonghoustop));

        circleImageView = (ImageView) findViewById(R.id.albumimage);
        // Needs Songlistbean to be non-null and listPosition to be within its range, or this
        // throws.
        GlideUtils.loadImageView(this, Songlistbean.get(listPosition).getPicUrl(), circleImageView);

        migutip = (TextView) findViewById(R.id.migutip);
        migutip.setVisibility(View.VISIBLE);

        play = (ImageView) findViewById(R.id.playing_icon_play);
        play.setOnClickListener(this);
        title = (TextView) findViewById(R.id.bbtv_title);

        next = (ImageView) findViewById(R.id.playing_icon_next);
        next.setOnClickListener(this);
        pre = (ImageView) findViewById(R.id.playing_icon_last);
        pre.setOnClickListener(this);

        favouriteRl = (RelativeLayout) findViewById(R.id.image_favouritelayout);
        favouriteRl.setVisibility(View.GONE);

        seekBar = (SeekBar) findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        currenttime = (TextView) findViewById(R.id.current_time);
        durationtime = (TextView) findViewById(R.id.totle_time);
        timeclockRL = (RelativeLayout) findViewById(R.id.image_timelayout);
        timeclockRL.setOnClickListener(this);
        songlistRL = (RelativeLayout) findViewById(R.id.image_listlayout);
        songlistRL.setOnClickListener(this);
        shufflebt = (ImageView) findViewById(R.id.image_shuffle);
        shufflebtRL = (RelativeLayout) findViewById(R.id.image_shufflelayout);
        shufflebtRL.setOnClickListener(this);
        volumeIv = (RelativeLayout) findViewById(R.id.bbrz_button);
        volumeIv.setOnClickListener(this);
        icback = (RelativeLayout) findViewById(R.id.iv_back);
        icback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The volume popup reports slider releases through volumeSeekbar.
        volumedapter = new Nanervolumedapter(NanerPlaypushActivity.this, volumeSeekbar);
        // Each popup dims the window to 0.5 when opened, and this listener restores full opacity
        // on dismiss.
        volumedapter.setOnDismissListener(new PopupWindow.OnDismissListener() {//PopupWindow隐藏的监听
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        startFloatingService();
        // Restores the stored timer index, which quitPlayer resets to 0.
        clockTimepos =NettyManager.getmInstance().clockpos;
        clockTimeAdapter = new clockTimeAdapter(this, sublist, itemClickListener,clockTimepos);
        clockTimeAdapter.setOnDismissListener(new PopupWindow.OnDismissListener() {//PopupWindow隐藏的监听
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        // The playlist popup shows the same static song list and reports taps to
        // listitemClickListener.
        playlistAdapter = new NanerPlaylistAdapter(NanerPlaypushActivity.this, Songlistbean, listitemClickListener, listPosition);
        playlistAdapter.setOnDismissListener(new PopupWindow.OnDismissListener() {//PopupWindow隐藏的监听
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        showPlayMode();
        // The album background is only broadcast and saved under "floatalbumbg" when the intent
        // supplied one.
        if(albumBG!=null) {
            EventBus.getDefault().post(new AlbumBgEvent(albumBG));
            SharedPreferencesUtils.setParam(this, "floatalbumbg", albumBG);
        }
        NettyManager.getmInstance().showFloat=true;

    }

    /**
     * Starts NanerFloatingService with the current list position. On Android M and later without
     * overlay permission, it opens the overlay settings screen with request code 0 instead, and
     * onActivityResult starts the service when the user returns. Any exception is printed and
     * swallowed.
     */
    public void startFloatingService() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //判断悬浮窗口权限是否打开
                if (!Settings.canDrawOverlays(NanerPlaypushActivity.this)) {
                    Toast.makeText(NanerPlaypushActivity.this, "请开启悬浮穿权限", Toast.LENGTH_SHORT).show();
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getPackageName())), 0);
                } else {
                    //启服务
                    Intent intent = new Intent(this, NanerFloatingService.class);
                    intent.putExtra("listpos", listPosition);
                    startService(intent);
                }

            } else {//直接启动
                //启服务
                Intent intent = new Intent(this, NanerFloatingService.class);
                intent.putExtra("listpos", listPosition);
                startService(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the overlay-settings request made in startFloatingService. The
        // permission is checked again because the user may have declined.
        if (requestCode == 0) {
            //6.0才用动态权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                Toast.makeText(NanerPlaypushActivity.this, getString(R.string.permissonfail), Toast.LENGTH_SHORT).show();
            } else {
            //启服务
            Intent intent = new Intent(this, NanerFloatingService.class);
            intent.putExtra("listpos", listPosition);
            startService(intent);
            }
        }
    }

    //点击事件
    private AdapterView.OnItemClickListener listitemClickListener = new AdapterView.OnItemClickListener() {

        // Re-sends the full push list with the tapped index rather than a single-track command.
        // The title and image update later, when the device's status event arrives.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            JSONArray jsonArr = JSONArray.parseArray(JSON.toJSONString(pushlist));
            NettyManager.getmInstance().demandNanerPush(jsonArr.toJSONString(), position);
            playlistAdapter.dismiss();
        }
    };

    Nanervolumedapter.volumeseekbarlistener volumeSeekbar = new Nanervolumedapter.volumeseekbarlistener() {

        // The volume is sent only when the slider is released, as the progress value in text with
        // 130011.
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            NettyManager.getmInstance().demandCMD(130011, "" + seekBar.getProgress());
        }
    };


    @Override
    public void onClick(View v) {
        WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);

        switch (v.getId()) {
            case R.id.playing_icon_play:
                // The icon shows the action the next tap will take. While playing, this sends
                // 130002 and shows the play icon; otherwise it sends 130001 and shows the pause
                // icon.
                if (isPlaying) {
                    NettyManager.getmInstance().demandCMD(130002);
                    setPlayUi();
                    isPlaying = false;
                } else {
                    NettyManager.getmInstance().demandCMD(130001);
                    isPlaying = true;
                    setPauseUi();
                }
                break;
            // Next and previous assume the device resumes playing, so the pause icon is shown
            // before any status confirms it.
            case R.id.playing_icon_next:
                NettyManager.getmInstance().demandCMD(130003);
                isPlaying = true;
                setPauseUi();
                break;
            case R.id.playing_icon_last:
                NettyManager.getmInstance().demandCMD(130004);
                isPlaying = true;
                setPauseUi();
                break;
            case R.id.bt_stop:
                NettyManager.getmInstance().demandCMD(130002);
                break;
            case R.id.image_timelayout:
                clockTimeAdapter.setpos(clockTimepos);
                backgroundAlpha(0.5f);
                // The popup is a square as wide as the display, anchored to the bottom of the
                // window.
                int width = windowManager.getDefaultDisplay().getWidth();
                clockTimeAdapter.setWidth(width);
                clockTimeAdapter.setHeight(width);
                clockTimeAdapter.showAtLocation(shufflebt, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.image_listlayout:
                backgroundAlpha(0.5f);
                int widthL = windowManager.getDefaultDisplay().getWidth();
                playlistAdapter.setWidth(widthL);
                playlistAdapter.setHeight(widthL);
                // Passes the current mode so the playlist popup can reflect it.
                playlistAdapter.setshuffle(shuffmode);
                playlistAdapter.showAtLocation(shufflebt, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.image_shufflelayout:
                // Cycles LOOP to REPEAT (130006), REPEAT to RANDOM (130007), and RANDOM to LOOP
                // (130005), updating the icon and the static mode together.
                if (shuffmode == MODE_LOOP) {
                 NettyManager.getmInstance().demandCMD(130006);
                    shufflebt.setImageResource(R.drawable.playing_icon_singleplay);
                    shuffmode = MODE_REPEAT;
                } else if (shuffmode == MODE_REPEAT) {
                    NettyManager.getmInstance().demandCMD(130007);
                    shufflebt.setImageResource(R.drawable.playing_icon_random);
                    shuffmode = MODE_RANDOM;
                } else if (shuffmode == MODE_RANDOM) {
                    NettyManager.getmInstance().demandCMD(130005);
                    shufflebt.setImageResource(R.drawable.playing_icon_order);
                    shuffmode = MODE_LOOP;
                }
                break;
            case R.id.bbrz_button:
                backgroundAlpha(0.5f);
                int widthmore = windowManager.getDefaultDisplay().getWidth();
                volumedapter.setWidth(widthmore);
                // The volume popup is a full-width strip one quarter as tall. For example, a
                // 1080-pixel display gives a height of 270.
                volumedapter.setHeight(widthmore / 4);
                volumedapter.showAtLocation(shufflebt, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    private void setPauseUi() {
        play.setImageResource(R.drawable.pausebutton);
    }

    private void setPlayUi() {
        play.setImageResource(R.drawable.playbutton);
    }

    /**
     * Progress is sent only when the user releases the bar, so live changes are ignored.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        //设置进度

        LogUtil.debug("seek progress " + seekBar.getProgress());
        int seek = seekBar.getProgress();

        // A drag to the very end is sent as 99, so the value sent never reaches 100.
        if (seek == 100) seek = 99;
        NettyManager.getmInstance().demandCMD(130009, "" + seek);

    }

    /**
     * Applies the device's reported state to the screen. The bar shows playpos/duration as a
     * percentage; for example, 45000 of 180000 ms is 0.25, which gives progress 25. The play icon
     * is redrawn only when the reported state differs from isPlaying.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final PlayStatusEvent status) {
        LogUtil.debug("seek onMessage " + status.getPlaypos() + " " + status.getDuration() + " " + status.getIsPlayingValue() + " getListpos " + status.getListpos());
        //设置进度和时时间
        float durat = ((float) status.getPlaypos() / (float) status.getDuration());
        seekBar.setProgress((int) (durat * 100));
        durationtime.setText(DateUtil.millisToMMss(status.getDuration()));
        currenttime.setText(DateUtil.millisToMMss(status.getPlaypos()));
        if (!isfirst) {
            isfirst = true;
        }
        LogUtil.debug("get status" + isPlaying);
        if (status.getIsPlayingValue() == 1) {//播放中
            if (!isPlaying) {
                setPauseUi();
                isPlaying = true;
            }

        } else {
            if (isPlaying) {
                setPlayUi();
                isPlaying = false;
            }
        }
        // The album image reloads only when the reported track index changes, and that index must
        // be within Songlistbean.
        if (listPosition != status.getListpos())
            GlideUtils.loadImageView(this, Songlistbean.get(status.getListpos()).getPicUrl(), circleImageView);

        listPosition = status.getListpos();

        title.setText(status.getSongname());
        volumedapter.setprogress(status.getVolume());
    }

    /**
     * Relays controls from the floating window. Code 1 toggles play and pause exactly like the
     * play button. Code 2 sends 130003 and leaves the icon to be corrected by the next status
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final FloatPlayEvent floatPlayEvent) {
        if (floatPlayEvent.getWhat() == 1) {
            if (isPlaying) {
                NettyManager.getmInstance().demandCMD(130002);
                setPlayUi();
                isPlaying = false;
            } else {
                NettyManager.getmInstance().demandCMD(130001);
                isPlaying = true;
                setPauseUi();
            }

        } else if (floatPlayEvent.getWhat() == 2) {
            NettyManager.getmInstance().demandCMD(130003);
            isPlaying = true;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final NanerPlayerQuietEvent NanerPlayerQuietEvent) {
        quitPlayer(NanerPlayerQuietEvent.getMsg());
    }

    /**
     * Shows a stop notice, prefixed with the given name when one is present. It also resets the
     * shared timer index to 0 so the next session starts with the first timer entry, then closes
     * the screen.
     */
    public void quitPlayer(String nicknameName) {
        if (nicknameName == null)
            Toast.makeText(this, getString(R.string.deviceplaystop), Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(this, nicknameName + getString(R.string.deviceplaystop), Toast.LENGTH_SHORT).show();
        NettyManager.getmInstance().clockpos=0;
        finish();

    }

    /**
     * Sets the whole window's alpha, where 0.5 dims the screen behind a popup and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Adds the request to NoHttp's shared queue with what-code 0, wrapping the caller's listener
     * in DefaultResponseListener.
     */
    protected <T> void execute(AbstractRequest<T> request, ResponseListener<T> responseListener) {
        NoHttp.getRequestQueueInstance().add(0, request, new DefaultResponseListener<>(request, responseListener));
    }
}
