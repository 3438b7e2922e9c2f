/*
 * Runs only as a started service: onCreate inflates the mini player once and adds it to the window
 * manager, and each later start only sets the album art again. Its buttons post FloatPlayEvent on
 * the EventBus, and it listens there for art, song and stop events. Stopping, on a
 * PlayerQuietEvent, unregisters it and removes the view, undoing onCreate.
 */
package cn.briroza.robot.ui.activity;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.AlbumBgEvent;
import cn.briroza.robot.logic.bean.FloatPlayEvent;
import cn.briroza.robot.logic.bean.PlayStatusEvent;
import cn.briroza.robot.logic.bean.PlayerQuietEvent;
import cn.briroza.robot.netty.SharedPreferencesUtils;
import cn.briroza.robot.utils.GlideUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The floating mini player over other apps while the robot plays a pushed list: album art (tap to
 * reopen the player), the song's name, play/pause and next. It goes when the robot's player stops.
 */
public class FloatingService extends Service {

    private WindowManager mWindowManager;
    private View mView;
    private ImageView mAlbum;
    private TextView mName;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        mView = View.inflate(this, R.layout.float_player, null);
        mAlbum = mView.findViewById(R.id.float_cover);
        mName = mView.findViewById(R.id.float_name);
        mAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FloatingService.this, PlaypushActivity.class);
                // Marks the start as coming from the floating window with "isfloat" set to true;
                // no list is sent.
                intent.putExtra("isfloat", true);
                // Needed to start an activity from a service.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        mView.findViewById(R.id.float_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play posts 1 and next posts 2; whoever handles FloatPlayEvent acts on the
                // number.
                EventBus.getDefault().post(new FloatPlayEvent(1));
            }
        });
        mView.findViewById(R.id.float_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new FloatPlayEvent(2));
            }
        });
        // Overlay windows use TYPE_APPLICATION_OVERLAY from API 26 and TYPE_PHONE before it; the
        // window is not focusable, so key input goes to the app underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, Build.VERSION.SDK_INT >= 26
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Pinned to the bottom end corner of the screen.
        params.gravity = Gravity.END | Gravity.BOTTOM;
        mWindowManager.addView(mView, params);
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing "bgvalue" falls back to the art stored under "floatalbumbg",
        // or to an empty URL.
        String bg = intent == null ? null : intent.getStringExtra("bgvalue");
        showAlbum(bg != null ? bg : (String) SharedPreferencesUtils.getParam(this, "floatalbumbg", ""));
        // The system does not restart the service after killing it.
        return START_NOT_STICKY;
    }

    private void showAlbum(String url) {
        GlideUtils.loadImageView(this, url, mAlbum);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AlbumBgEvent event) {
        showAlbum(event.getAlbumBG());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayStatusEvent event) {
        mName.setText(event.getSongname());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayerQuietEvent event) {
        // onDestroy then takes the view away.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removes the view added in onCreate; without this the window would stay on screen.
        mWindowManager.removeView(mView);
    }
}
