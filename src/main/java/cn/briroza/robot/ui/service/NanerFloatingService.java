/*
 * Keeps a small overlay window over other apps and is started again whenever the shown song should
 * change. Each start reloads the play list saved under Nanerplaylist and shows the song at the
 * listpos extra; the first start also builds the window and registers for events. The buttons only
 * post a FloatPlayEvent. A PlayStatusEvent moves the shown song, and a NanerPlayerQuietEvent stops
 * the service, whose onDestroy removes the window and unregisters.
 */
package cn.briroza.robot.ui.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.FloatPlayEvent;
import cn.briroza.robot.logic.bean.NanerPlayerQuietEvent;
import cn.briroza.robot.logic.bean.PlayStatusEvent;
import cn.briroza.robot.netty.SharedPreferencesUtils;
import cn.briroza.robot.ui.activity.NanerPlaypushActivity;
import cn.briroza.robot.utils.GlideUtils;

import com.alibaba.fastjson.JSON;
import com.rich.czlylibary.bean.MusicInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The floating mini-player of the Migu list the robot plays, over other apps: the song's cover
 * and name, play/pause and next; a tap on the cover reopens the player. It goes when the robot's
 * Naner player stops.
 */
public class NanerFloatingService extends Service {
    WindowManager windowManager;
    View floatView;
    ImageView cover;
    TextView name;
    /**
     * Parsed afresh on every start; the listpos values from the extra and from events are indexes
     * into it.
     */
    List<MusicInfo> playlist;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        playlist = JSON.parseArray((String) SharedPreferencesUtils.getParam(this, "Nanerplaylist", "[]"), MusicInfo.class);
        // floatView shows that the window is up, so a later start neither adds the view again nor
        // repeats the EventBus registration.
        if (floatView == null) {
            showFloat();
            EventBus.getDefault().register(this);
        }
        // Without the extra, the first song, index 0, is shown.
        showSong(intent.getIntExtra("listpos", 0));
        // Not sticky: a killed service is not recreated, since the list and the position only come
        // with a start.
        return START_NOT_STICKY;
    }

    private void showFloat() {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        floatView = LayoutInflater.from(this).inflate(R.layout.float_player, null);
        cover = (ImageView) floatView.findViewById(R.id.float_cover);
        name = (TextView) floatView.findViewById(R.id.float_name);
        cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NanerFloatingService.this, NanerPlaypushActivity.class);
                // isfloat tells the player screen it was opened from here. NEW_TASK is needed
                // because a service is not an activity.
                intent.putExtra("isfloat", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        floatView.findViewById(R.id.float_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 comes from the play/pause button and 2 from next, below; the service sends no
                // command to the robot itself.
                EventBus.getDefault().post(new FloatPlayEvent(1));
            }
        });
        floatView.findViewById(R.id.float_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new FloatPlayEvent(2));
            }
        });
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.BOTTOM;
        windowManager.addView(floatView, params);
    }

    private void showSong(int listpos) {
        name.setText(playlist.get(listpos).getMusicName());
        GlideUtils.loadImageView(this, playlist.get(listpos).getPicUrl(), cover);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayStatusEvent status) {
        // Only status events with cmd 130017 move the shown song; all others are ignored.
        if (status.getCmd() == 130017) {
            showSong(status.getListpos());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NanerPlayerQuietEvent event) {
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // floatView is only set after onStartCommand has built the window and registered, so a
        // service destroyed before that neither unregisters nor removes a view.
        if (floatView != null) {
            EventBus.getDefault().unregister(this);
            windowManager.removeView(floatView);
        }
    }
}
