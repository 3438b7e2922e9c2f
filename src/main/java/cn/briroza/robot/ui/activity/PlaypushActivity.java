/*
 * Remote playback screen for a connected device. It reads a song list, position, URL and album art
 * from the launching intent, pushes them through NettyManager, and then sends numeric commands for
 * play toggling, skipping, seeking, volume, play mode and a sleep timer. Device state comes back
 * as EventBus events on the main thread: PlayStatusEvent refreshes the seek bar, times, title,
 * volume and current list position, FloatPlayEvent toggles or advances, and PlayerQuietEvent
 * closes the screen. Favourites are fetched into a map keyed by program id and checked whenever
 * the current song changes. The song list, URL, art, position and play mode are static, so they
 * outlive the instance that set them.
 */
package cn.briroza.robot.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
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
import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.bean.AlbumBgEvent;
import cn.briroza.robot.logic.bean.FloatPlayEvent;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.bean.PlayStatusEvent;
import cn.briroza.robot.logic.bean.PlayerQuietEvent;
import cn.briroza.robot.logic.bean.Songlistbean;
import cn.briroza.robot.logic.bean.favouriteBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.NettyManager;
import cn.briroza.robot.netty.SharedPreferencesUtils;
import cn.briroza.robot.utils.GlideUtils;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.RequestUtil;
import cn.briroza.xframework.core.common.http.AbstractRequest;
import cn.briroza.xframework.core.common.http.DefaultResponseListener;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.http.Result;
import cn.briroza.xframework.core.common.http.StringReqeust;
import cn.briroza.xframework.core.common.utils.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yanzhenjie.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

public class PlaypushActivity extends Activity implements View.OnClickListener,SeekBar.OnSeekBarChangeListener{

    ImageView push,stop;
    RelativeLayout icback,timeclockRL,songlistRL,shufflebtRL,favouriteRl,volumeIv;
    ImageView play,next,pre,songlist,shufflebt,timeclock,circleImageView,favouriteIV;
    SeekBar seekBar;
    TextView title,durationtime,currenttime;
    /**
     * Mirrors the device's playing state; clicks flip it at once and each PlayStatusEvent corrects
     * it to what the device reports.
     */
    private boolean isPlaying = true;
    /**
     * Play modes cycled by the shuffle button in the order 1, 2, 3, 1; showPlayMode maps each
     * value to its icon.
     */
    int MODE_LOOP = 1;
    int MODE_REPEAT=2;
    int MODE_RANDOM=3;
    /**
     * Static so a later instance of this screen starts in the mode last chosen; it is also sent
     * with every push so the device starts in that mode.
     */
    private static int shuffmode=1;

    private boolean isfirst =false;
    /**
     * Favourite beans keyed by their id as a string; filled by getFavouriteSong, and an entry is
     * removed when its song is unfavourited.
     */
    HashMap<String,favouriteBean>mHashMap = new HashMap<>();

    /**
     * Static list shared by every instance; onCreate, PushRecord and the favourite logic index it
     * with listPosition, so it must hold at least one song.
     */
    private static List<Songlistbean> Songlistbean;
    private static String songUrl,albumBG;
    /**
     * Index of the current song in Songlistbean; taken from the intent, then overwritten by every
     * PlayStatusEvent.
     */
    static int listPosition=0;
    /**
     * Either "percentage-002" or "1001-1001-1001", chosen in onCreate from the first song; sent
     * with the push record and used to pick its contentId.
     */
    String channerlId;
    clockTimeAdapter clockTimeAdapter;
    PlaylistAdapter playlistAdapter;
    volumedapter volumedapter;
    /**
     * Six sleep timer labels; a row's index, 0 to 5, is the value sent to the device when that row
     * is picked.
     */
    private List<String>sublist=new ArrayList<>();
    /**
     * Selected timer row, seeded from NettyManager.clockpos so the choice carries over between
     * screens.
     */
    private int clockTimepos=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.debug("playpushactivity onCreate");
        // Must be called before setContentView, otherwise the title feature can no longer be
        // changed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {  //透明模式设置
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        // Registered before any request starts so no status event is missed; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        // Asynchronous; its callback reads Songlistbean, listPosition and favouriteIV, which are
        // assigned further down in this method.
        getFavouriteSong();
        setContentView(R.layout.activity_playpush);
        // With isfloat set, the intent is not read and the static list, URL, position and art left
        // by the previous instance stay in effect.
        if(!getIntent().getBooleanExtra("isfloat",false)){

            Songlistbean=(List<Songlistbean>)getIntent().getSerializableExtra("songlist");
            songUrl=getIntent().getStringExtra("songurl");
            listPosition=getIntent().getIntExtra("position",0);
            albumBG=getIntent().getStringExtra("albumgbg");

        }
        // Order matters: the label at index i is the timer choice sent as value i.
        sublist.add(getString(R.string.notopen));
        sublist.add(getString(R.string.playthenstop));
        sublist.add("10"+getString(R.string.fenzhonghoustop));
        sublist.add("20"+getString(R.string.fenzhonghoustop));
        sublist.add("30"+getString(R.string.fenzhonghoustop));
        sublist.add("40"+getString(R.string.fenzhonghoustop));

        circleImageView = findViewById(R.id.albumimage);
        LogUtil.debug("albumBG"+albumBG);

        // Art is loaded only when a URL is known; otherwise the layout's image stays.
        if(albumBG!=null){
            GlideUtils.loadImageView(this,albumBG,circleImageView);

        }
        play = findViewById(R.id.playing_icon_play);
        play.setOnClickListener(this);

        title = findViewById(R.id.bbtv_title);
        next = findViewById(R.id.playing_icon_next);
        next.setOnClickListener(this);

        pre = findViewById(R.id.playing_icon_last);
        pre.setOnClickListener(this);

        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);

        currenttime=findViewById(R.id.current_time);
        durationtime=findViewById(R.id.totle_time);

        timeclockRL = findViewById(R.id.image_timelayout);
        timeclockRL.setOnClickListener(this);

        songlistRL = findViewById(R.id.image_listlayout);
        songlistRL.setOnClickListener(this);

        shufflebt=findViewById(R.id.image_shuffle);
        shufflebtRL=findViewById(R.id.image_shufflelayout);
        shufflebtRL.setOnClickListener(this);

        volumeIv=findViewById(R.id.bbrz_button);
        volumeIv.setOnClickListener(this);

        icback=findViewById(R.id.iv_back);
        icback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each of the three popups dims the window to 0.5 when opened in onClick, and its dismiss
        // listener restores full opacity.
        volumedapter = new volumedapter(this, volumeSeekbar);
        volumedapter.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        // Restores the timer row chosen earlier so the popup shows it as selected.
        clockTimepos=NettyManager.getmInstance().clockpos;
        clockTimeAdapter = new clockTimeAdapter (this,sublist,itemClickListener,clockTimepos);
        clockTimeAdapter.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        playlistAdapter=new PlaylistAdapter(this,Songlistbean,listitemClickListener,listPosition);
        playlistAdapter.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        favouriteRl=findViewById(R.id.image_favouritelayout);
        favouriteRl.setOnClickListener(this);

        favouriteIV=findViewById(R.id.image_favourite);

        // A first song whose channel id is "percentage-002" keeps that id and hides the favourite
        // button; any other value, including null, maps to "1001-1001-1001".
        if(Songlistbean.get(0).getChannelId()!=null&&!Songlistbean.get(0).getChannelId().equals("1001-1001-1001")) {

            if(Songlistbean.get(0).getChannelId().equals("percentage-002")){

                channerlId="percentage-002";
                favouriteRl.setVisibility(View.GONE);
            }else{
                channerlId="1001-1001-1001";
            }
        }else {

            channerlId="1001-1001-1001";
        }

        LogUtil.debug("url" + getIntent().getStringExtra("songurl"));

        // Only an intent that carries songurl records the push, starts the floating window and
        // pushes to the device.
        if(getIntent().getStringExtra("songurl")!=null){

            PushRecord();

            startFloatingService();

            LoginInfoBean loginInfoBean= APPDataPersistent.getInstance().getLoginInfoBean();
            // "RTOS-Android" is tested first because it also contains "RTOS"; plain RTOS devices
            // with more than one song get an album push by album id and count, and everything else
            // gets the URL push.
            if(loginInfoBean.getDevice().getModeName().contains("RTOS-Android")){
                NettyManager.getmInstance().demandPush(songUrl,listPosition,albumBG,shuffmode);
            }else if(loginInfoBean.getDevice().getModeName().contains("RTOS")&& Songlistbean.size()>1){
                NettyManager.getmInstance().demandRTOSPush(listPosition,Songlistbean.get(0).getAlbumId(),Songlistbean.size(),shuffmode);
            }else{
                NettyManager.getmInstance().demandPush(songUrl,listPosition,albumBG,shuffmode);
            }
        }

        // The icon reflects the static shuffmode, which may come from an earlier instance.
        showPlayMode();

        // Publishes the art to other subscribers and saves it under "floatalbumbg" for later
        // readers.
        if(albumBG!=null){
            EventBus.getDefault().post(new AlbumBgEvent(albumBG));
            SharedPreferencesUtils.setParam(this,"floatalbumbg",albumBG);
        }
        NettyManager.getmInstance().showFloat=true;
    }

    private void showPlayMode(){
        if(shuffmode==MODE_REPEAT){
            shufflebt.setImageResource(R.drawable.playing_icon_singleplay);
        }else if(shuffmode==MODE_RANDOM){
            shufflebt.setImageResource(R.drawable.playing_icon_random);
        }else if( shuffmode==MODE_LOOP){
            shufflebt.setImageResource(R.drawable.playing_icon_order);
        }
    }

    /**
     * On API 23 and above without overlay permission, it shows a toast and opens the overlay
     * settings with request code 0, which onActivityResult handles; otherwise it starts
     * FloatingService with the art as "bgvalue". Any exception is printed and swallowed.
     */
    public void startFloatingService() {

        try{

            if (Build.VERSION.SDK_INT >= 23) {  //6.0

                if (!Settings.canDrawOverlays(this)) {
                    Toast.makeText(this, "请开启悬浮穿权限", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 0);
                } else {
                    Intent intent = new Intent(this, FloatingService.class);
                    intent.putExtra("bgvalue", albumBG);
                    startService(intent);
                }
            } else {
                //小于6.0
                Intent intent = new Intent(this, FloatingService.class);
                intent.putExtra("bgvalue", albumBG);
                startService(intent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 0 is the return from the overlay settings screen.
        if (requestCode == 0) {
            // Permission is checked again because the user may have left settings without granting
            // it; below M the service is always started.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                Toast.makeText(this, getString(R.string.permissonfail), Toast.LENGTH_SHORT).show();

            } else {

            startService(new Intent(this, FloatingService.class).putExtra("bgvalue", albumBG));
            }
        }
    }

    /**
     * Shows the pause button, the icon used while the device is playing.
     */
    private void setPauseUi(){
        play.setImageResource(R.drawable.pausebutton);
    }

    /**
     * Shows the play button and clears the album image's animation while playback is stopped.
     */
    private void setPlayUi(){
        play.setImageResource(R.drawable.playbutton);
        circleImageView.setAnimation(null);
        circleImageView.clearAnimation();
    };

    @Override
    public void onClick(View view) {

        // Used by the popup cases to size each popup from the display width.
        WindowManager windowManager = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);

        switch (view.getId()) {

            case R.id.bt_push:

                String ulr[]={"http://media-host.example/mp3/c2715343-ebe5-4b56-a9c9-99678083ecdb.mp3",
                        "http://media-host.example/mp3/b5e6736d-1646-4a52-a425-959dcea4d21b.mp3"};

                break;

            case R.id.bt_stop:
                NettyManager.getmInstance().demandCMD(130002);

                break;

            case R.id.bbrz_button:
                backgroundAlpha(0.5f);
                // Full width, quarter height: on a 1080 pixel display the volume popup is 1080 by
                // 270, anchored at the bottom.
                int width=windowManager.getDefaultDisplay().getWidth();
                volumedapter.setWidth(width);
                volumedapter.setHeight(width/4);
                volumedapter.showAtLocation(shufflebt, Gravity.BOTTOM, 0, 0);
                break;

            case R.id.playing_icon_play:
                // The UI changes optimistically before the device answers; a later PlayStatusEvent
                // brings it back in line if the command had no effect.
                if(isPlaying){
                    NettyManager.getmInstance().demandCMD(130002);
                    setPlayUi();
                    isPlaying=false;

                }else{
                    NettyManager.getmInstance().demandCMD(130001);
                    isPlaying=true;
                    setPauseUi();
                }

                break;

            case R.id.playing_icon_last:

                // Skipping in either direction assumes playback continues, so the state is forced
                // to playing.
                NettyManager.getmInstance().demandCMD(130004);
                isPlaying=true;
                setPauseUi();
                break;

            case R.id.playing_icon_next:
                NettyManager.getmInstance().demandCMD(130003);
                isPlaying=true;
                setPauseUi();
                break;

            case R.id.image_timelayout:

                // Reselects the stored row before showing a square popup of display width by
                // display width.
                clockTimeAdapter.setpos(clockTimepos);
                backgroundAlpha(0.5f);
                int width1=windowManager.getDefaultDisplay().getWidth();
                clockTimeAdapter.setWidth(width1);
                clockTimeAdapter.setHeight(width1);
                clockTimeAdapter.showAtLocation(shufflebt, Gravity.BOTTOM, 0, 0);
                break;

            case R.id.image_shufflelayout:

                // Each press sends the device the command for the next mode, then updates the icon
                // and shuffmode.
                if(shuffmode==MODE_LOOP){  //顺序 变 单曲

                    NettyManager.getmInstance().demandCMD(130006);

                    shufflebt.setImageResource(R.drawable.playing_icon_singleplay);
                    shuffmode=MODE_REPEAT;
                }else if(shuffmode==MODE_REPEAT){  //单曲变随机

                    NettyManager.getmInstance().demandCMD(130007);

                    shufflebt.setImageResource(R.drawable.playing_icon_random);
                    shuffmode=MODE_RANDOM;

                }else if(shuffmode==MODE_RANDOM){   //随机变顺序

                    NettyManager.getmInstance().demandCMD(130005);
                    shufflebt.setImageResource(R.drawable.playing_icon_order);
                    shuffmode=MODE_LOOP;
                }

                break;

            case R.id.image_listlayout:

                backgroundAlpha(0.5f);
                int width2=windowManager.getDefaultDisplay().getWidth();
                playlistAdapter.setWidth(width2);
                playlistAdapter.setHeight(width2);
                // Passes the current mode to the playlist popup before it is shown.
                playlistAdapter.setshuffle(shuffmode);
                playlistAdapter.showAtLocation(shufflebt, Gravity.BOTTOM, 0, 0);
                break;

            case R.id.image_favouritelayout:

                // If the current song is a favourite, it is deleted by the map entry's
                // collectionId and removed from the map at once. Otherwise it is added, and the
                // map is refreshed only after the server succeeds; both paths change the icon
                // immediately.
                if(mHashMap.containsKey(Songlistbean.get(listPosition).getId())){
                    LogUtil.debug("del id"+mHashMap.get(Songlistbean.get(listPosition).getId()).getId());
                    delFavourite(mHashMap.get(Songlistbean.get(listPosition).getId()).getCollectionId());
                    mHashMap.remove(Songlistbean.get(listPosition).getId());
                    favouriteIV.setImageResource(R.drawable.playing_icon_like01);
                }else {
                    setFavouriteSong();
                    favouriteIV.setImageResource(R.drawable.playing_icon_like02);
                }

                break;
        }

    }


    /**
     * Stores the picked row both here and in NettyManager so reopening keeps it, then sends it as
     * text: row 3 becomes "3".
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int clockpos, long id) {
            clockTimeAdapter.dismiss();
            clockTimepos=clockpos;
            NettyManager.getmInstance().clockpos=clockpos;
            NettyManager.getmInstance().demandCMD(130010,clockTimepos+"");

        }
    };


    /**
     * listPosition is not changed here. The next PlayStatusEvent sets it from the device. As in
     * onCreate, "RTOS-Android" takes the URL push, plain RTOS the album push for more than one song.
     */
    private AdapterView.OnItemClickListener listitemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            LoginInfoBean loginInfoBean= APPDataPersistent.getInstance().getLoginInfoBean();
            if(!loginInfoBean.getDevice().getModeName().contains("RTOS-Android")&&loginInfoBean.getDevice().getModeName().contains("RTOS")&& Songlistbean.size()>1){
                NettyManager.getmInstance().demandRTOSPush(position,Songlistbean.get(0).getAlbumId(),Songlistbean.size(),shuffmode);
            }else{
                NettyManager.getmInstance().demandPush(songUrl,position,albumBG,shuffmode);

            }
            playlistAdapter.dismiss();

        }
    };

    /**
     * Handed to the volume popup; when the slider is released, its progress is sent as command
     * 130011's value.
     */
    volumeseekbarlistener volumeSeekbar=new volumeseekbarlistener() {
        @Override
        public void onStopTrackingTouch(SeekBar voulmeseekbar) {

            NettyManager.getmInstance().demandCMD(130011,voulmeseekbar.getProgress()+"");
        }
    };

    /**
     * Callback through which the volume popup reports a released slider.
     */
    interface volumeseekbarlistener{
        void onStopTrackingTouch(SeekBar voulmeseekbar);
    }

    /**
     * Asks the server to delete one favourite by collectionId, with type 2 and the login token;
     * the result is only logged.
     */
    private void delFavourite(String collectionId){

        String token=APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        StringReqeust stringReqeust=new StringReqeust(Const.DEL_FAVOURITE_SONG);
        stringReqeust.add("collectionId",collectionId);
        stringReqeust.add("type",2);
        stringReqeust.addHeader("token",token);
        RequestUtil.execute(stringReqeust, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> result) {
                super.onSucceed(what, result);

                LogUtil.debug("推送验证 del收藏 onsucceed" + result.getResult().toString());
            }

            @Override
            public void onFailed(int what, String message) {
                super.onFailed(what, message);
                LogUtil.debug("推送验证 del收藏 onFailed" + what + message);
            }
        });
    }


    /**
     * Reports the push to the server: album fields come from the first song and content fields
     * from the current one. contentId is the song id, unless that id is null or the channel is
     * "percentage-002", in which case thridProgramId is used.
     */
    private void PushRecord(){

        LoginInfoBean loginInfoBean=APPDataPersistent.getInstance().getLoginInfoBean();
        String token=loginInfoBean.getToken();

        String thridProgramId;

        if(Songlistbean.get(listPosition).getId()!=null&&!channerlId.equals("percentage-002")){

            thridProgramId=Songlistbean.get(listPosition).getId();

        }else{
            thridProgramId=Songlistbean.get(listPosition).getThridProgramId();
        }

        // Milliseconds since the epoch, sent as text in recordTime.
        long timestrap= System.currentTimeMillis();
        LogUtil.debug("推送 mid "+loginInfoBean.getDevice().getMid()+" albumId "+Songlistbean.get(0).getAlbumId()+" albumName "+Songlistbean.get(0).getAlbumName()
                +" contentName "+Songlistbean.get(listPosition).getProgramName()+" contentId "+thridProgramId+" contentTime "+Songlistbean.get(listPosition).getDuration()
                +" contentType 1"+" contentPrice 0"+" channelId "+channerlId+" recordTime "+timestrap);

        StringReqeust stringReqeust=new StringReqeust(Const.USER_PUSH_RECORD);
        stringReqeust.add("mid",loginInfoBean.getDevice().getMid());
        stringReqeust.add("albumId",Songlistbean.get(0).getAlbumId());
        stringReqeust.add("albumName",Songlistbean.get(0).getAlbumName());
        stringReqeust.add("contentName",Songlistbean.get(listPosition).getProgramName());
        stringReqeust.add("contentId",thridProgramId);
        stringReqeust.add("contentTime",Songlistbean.get(listPosition).getDuration());
        stringReqeust.add("contentType",1);
        stringReqeust.add("contentPrice",0);
        stringReqeust.add("channelId",channerlId);
        stringReqeust.add("recordTime",timestrap+"");
        stringReqeust.addHeader("token",token);
        // Goes through this class's own execute rather than RequestUtil.
        execute(stringReqeust, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> result) {
                super.onSucceed(what, result);
                LogUtil.debug("推送验证 推送 onsucceed" + result.getResult().toString());

            }

            @Override
            public void onFailed(int what, String message) {
                super.onFailed(what, message);
                LogUtil.debug("推送验证 推送 onFailed" + what + message);

            }
        });

    }


    /**
     * Fetches the user's favourites, parses the body as a favouriteBean array and adds each bean
     * to mHashMap under its id as a string, matching how song ids are looked up. It then sets the
     * favourite icon for the current song. Entries are only added here, so a repeated fetch merges
     * into the map.
     */
    private void getFavouriteSong(){

        String token=APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        StringReqeust stringReqeust=new StringReqeust(Const.GET_FAVOURITE_SONG);
        stringReqeust.addHeader("token",token);
        RequestUtil.execute(stringReqeust, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> result) {
                super.onSucceed(what, result);

                LogUtil.debug("推送验证 收藏 onsucceed" + result.getResult().toString());
                List<favouriteBean>favouriteBeans=JSON.parseArray(result.getResult().toString(),favouriteBean.class);
                for (favouriteBean bean:favouriteBeans){
                    mHashMap.put(bean.getId()+"",bean);
                }

                if(Songlistbean.size()>0){
                    if(mHashMap.containsKey(Songlistbean.get(listPosition).getId())){
                        favouriteIV.setImageResource(R.drawable.playing_icon_like02);
                    }else{
                        favouriteIV.setImageResource(R.drawable.playing_icon_like01);
                    }
                }


            }

            @Override
            public void onFailed(int what, String message) {
                super.onFailed(what, message);
                LogUtil.debug("推送验证 收藏 onFailed" + what + message);
            }
        });


    }

    /**
     * Adds the current song as a favourite by userId and programId. On success it fetches the list
     * again, because deleting later needs the collectionId that only the fetched beans carry.
     */
    private void setFavouriteSong(){

        LoginInfoBean loginInfoBean=APPDataPersistent.getInstance().getLoginInfoBean();
        String token=loginInfoBean.getToken();
        StringReqeust stringReqeust=new StringReqeust(Const.PUSH_FAVOURITE_SONG);
        LogUtil.debug("收藏 "+loginInfoBean.getUid()+" "+Songlistbean.get(listPosition).getId());
        stringReqeust.add("userId",""+loginInfoBean.getUid());
        stringReqeust.add("programId",""+Songlistbean.get(listPosition).getId());
        stringReqeust.addHeader("token",token);
        RequestUtil.execute(stringReqeust, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> result) {
                super.onSucceed(what, result);
                LogUtil.debug("推送验证 收藏 onsucceed" + result.getResult().toString());

                getFavouriteSong();

            }

            @Override
            public void onFailed(int what, String message) {
                super.onFailed(what, message);
                LogUtil.debug("推送验证 收藏 onFailed" + what + message);
            }
        });
    }


    /**
     * Builds an array holding one object with picData and index fields at position 0. A fastjson
     * exception returns null; an org.json exception from put is printed and the array is still
     * returned.
     */
    private static JSONArray createJSONObject() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("picData","kefkbvbsrkbuenakcsk");
            jsonObject.put("index","0");

            JSONArray jsonArray = new JSONArray();
            try {
                jsonArray.put(0,jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.i("jsonArray",jsonArray.toString());
            return jsonArray;
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Nothing is sent while dragging; only the release in onStopTrackingTouch seeks.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Sends the released position as a percentage; 100 is lowered to 99, so dragging to the very
     * end sends "99".
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {


        LogUtil.debug("seek progress "+seekBar.getProgress());

        int progress=seekBar.getProgress();
        if(progress==100){
            progress=99;
        }
        NettyManager.getmInstance().demandCMD(130009,progress+"");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayStatusEvent event) {

        LogUtil.debug("seek onMessage "+event.getPlaypos()+" "+event.getDuration()+" "+event.getIsPlayingValue()+" getListpos "+event.getListpos());
        // Percentage of the song played: 45000 of 180000 gives 0.25, then 25. With a zero
        // duration, float division gives NaN, which casts to 0, or infinity, which casts to the
        // int maximum and is clamped by the seek bar.
        float progress=((float)event.getPlaypos()/(float)event.getDuration());
        int intprogress=(int)(progress*100);
        seekBar.setProgress(intprogress);

        durationtime.setText(DateUtil.millisToMMss(event.getDuration()));

        currenttime.setText(DateUtil.millisToMMss(event.getPlaypos()));
        if(!isfirst){
            isfirst=true;
        }
        LogUtil.debug("get status"+isPlaying);
        // A value of 1 means playing; the icons are touched only when the reported state differs
        // from isPlaying.
        if(event.getIsPlayingValue()==1){

            if(!isPlaying){
                setPauseUi();
                isPlaying=true;
            }

        }else {

            if(isPlaying){
                setPlayUi();
                isPlaying=false;

            }

        }

        // The favourite icon is refreshed only when the device reports a different song; the
        // reported index must fall within Songlistbean.
        if(listPosition!=event.getListpos()){

            if(mHashMap.containsKey(Songlistbean.get(event.getListpos()).getId())){
                favouriteIV.setImageResource(R.drawable.playing_icon_like02);
            }else{
                favouriteIV.setImageResource(R.drawable.playing_icon_like01);
            }
        }
        // Adopts the device's position so later favourite clicks act on the song actually playing.
        listPosition=event.getListpos();
        title.setText(event.getSongname());

        // Keeps the volume popup's slider in step with the device.
        volumedapter.setprogress(event.getVolume());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FloatPlayEvent event) {

        // A value of 1 toggles exactly as the play button does, 2 advances like the next button,
        // and any other value is ignored.
        if(event.getWhat()==1){
            if(isPlaying){
                NettyManager.getmInstance().demandCMD(130002);
                setPlayUi();
                isPlaying=false;
            }else {

                NettyManager.getmInstance().demandCMD(130001);
                isPlaying=true;
                setPauseUi();
            }
        }else if(event.getWhat()==2){

            NettyManager.getmInstance().demandCMD(130003);
            isPlaying=true;
            setPauseUi();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayerQuietEvent event) {
        quitPlayer(event.getMsg());
    }

    /**
     * Shows the stop toast, prefixed with msg when one is given, then resets the shared timer row
     * to 0 so the next screen starts without a timer selection, and closes the screen.
     */
    public void quitPlayer(String msg){
        if(msg==null){
            Toast.makeText(this,getString(R.string.deviceplaystop),Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(this,msg+getString(R.string.deviceplaystop),Toast.LENGTH_SHORT).show();
        }
        NettyManager.getmInstance().clockpos=0;
        finish();


    }


    /**
     * Sets the opacity of the whole window, from 0.0 to 1.0; the popups use 0.5 while open and 1
     * on dismiss.
     */
    public void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.debug("playpushactivity onDestroy");
        // Stops event delivery to the finished activity; this pairs with the register call in
        // onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Queues the request on NoHttp's shared queue with what 0, wrapping the listener in
     * DefaultResponseListener.
     */
    protected <T> void execute(AbstractRequest<T> request, ResponseListener<T> listener) {
        NoHttp.getRequestQueueInstance().add(0, request, new DefaultResponseListener<T>(request, listener));
    }
}
