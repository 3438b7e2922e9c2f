/*
 * Drives a teacher detail screen. The constructor reads the "teacherid" intent extra and sends two
 * POST requests: one fills the profile header, star row, tag chips and video cover, and the other
 * fills the student comment list. A single MediaPlayer, made in the constructor, is tied to the
 * SurfaceView holder callback and to the play and pause clicks; a play click resets and prepares
 * it, and onPrepared starts it. The booking button first checks the user's class hours, then opens
 * the teacher's schedule screen or shows the order dialog. teacherinfobean stays null until the
 * profile request succeeds, so handlers that need it check for null first, and destroy must be the
 * last call.
 */
package cn.briroza.robot.edu.logic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.databinding.EduTeacherinfoActivityBinding;
import cn.briroza.robot.edu.adapter.studentcommentsAdapter;
import cn.briroza.robot.edu.bean.MyClassBean;
import cn.briroza.robot.edu.bean.StudentcommentBean;
import cn.briroza.robot.edu.bean.TeacherinfoBean;
import cn.briroza.robot.edu.dialog.Dialogorder;
import cn.briroza.robot.edu.ui.TeacherScheduleActivity;
import cn.briroza.robot.edu.util.ScreenUtil;
import cn.briroza.robot.logic.BasicLogic;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.utils.GlideUtils;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.RequestData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.stx.xhb.xbanner.XBanner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for its own binding's clicks, the refresh layout, the video surface and the media
 * player, so every UI and playback event of the screen ends up in this one object.
 */
public class EduteacherinfoLogic extends BasicLogic<EduTeacherinfoActivityBinding> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, SurfaceHolder.Callback, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener{

    /**
     * Replaced by a new adapter each time initRv runs.
     */
    private studentcommentsAdapter rvAdapter;
    private List<StudentcommentBean.Comments> teacherlistbean = new ArrayList<>();
    /**
     * Null until getteacherinfo succeeds; getedumyclass and the play click return early while it
     * is null.
     */
    TeacherinfoBean teacherinfobean;
    /**
     * Comes from the "teacherid" extra and is 0 when the extra is absent; it is sent with both
     * requests and passed on to the schedule screen.
     */
    int teacherId = 0;
    public EduteacherinfoLogic(Activity activity, EduTeacherinfoActivityBinding binding) {
        super(activity, binding);
        mDataBinding.setClickListener(this);
        // Star views in display order, so index i is the (i+1)-th star when the rating is applied
        // in getteacherinfo.
        starsum.add(mDataBinding.start1);
        starsum.add(mDataBinding.start2);
        starsum.add(mDataBinding.start3);
        starsum.add(mDataBinding.start4);
        starsum.add(mDataBinding.start5);
        // Only three tag chips exist, so a fourth or later tag from the profile has no view to
        // show it.
        tagsum.add(mDataBinding.tag1);
        tagsum.add(mDataBinding.tag2);
        tagsum.add(mDataBinding.tag3);
        teacherId = mActivity.getIntent().getIntExtra("teacherid",0);
        // Both requests are asynchronous and their callbacks write into starsum and tagsum, so
        // those lists must be filled before this point; field initializers run before this body,
        // so the lists already exist.
        getteacherinfo(teacherId);
        getstudentremark(teacherId);
        // The video area is full screen width and half as tall, e.g. 1080 px wide gives 540 px
        // high; initBanner uses the same ratio.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(mActivity), ScreenUtil.getScreenWidth(mActivity) / 2);
        mDataBinding.surfaceViewlayout.setLayoutParams(layoutParams);
        // One player serves the whole screen: each play click resets it, and only destroy releases
        // it.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        // The display is attached in surfaceCreated, which can happen before or after the first
        // play click.
        mDataBinding.surfaceView.getHolder().addCallback(this);
        // Pull-to-refresh is turned off, which matches onRefresh doing nothing.
        mDataBinding.swp.setEnabled(false);
    }

    List<ImageView> starsum =new ArrayList<>();
    List<TextView> tagsum =new ArrayList<>();

    /**
     * Fills the banner with the image URLs in imglist, inflating each item from bannerpic2 and
     * loading its URL into the SimpleDraweeView found there.
     */
    private void initBanner(XBanner xBanner, List<String> imglist){
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // position is 0-based, so the first image shows 1 in the toast.
                Toast.makeText(mActivity, "点击了第" + (position+1) + "图片", Toast.LENGTH_SHORT).show();
            }
        });
        xBanner.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(mActivity), ScreenUtil.getScreenWidth(mActivity) / 2));
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                SimpleDraweeView simpleDraweeView = ((SimpleDraweeView)view.findViewById(R.id.bananeriv));
                simpleDraweeView.setImageURI(Uri.parse((String) model));
            }
        });
        xBanner.setData(R.layout.bannerpic2, imglist, null);
    }


    /**
     * Reads a frame of the remote video through MediaMetadataRetriever, which fetches over the
     * network. The view update is then posted to the main looper because views may only be changed
     * on the UI thread.
     */
    public void getNetVideoBitmap(String videoUrl) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // The header map is empty. A source that cannot be opened throws
            // IllegalArgumentException, which leaves bitmap null.
            retriever.setDataSource(videoUrl, new HashMap());
            bitmap = retriever.getFrameAtTime();
        }catch (IllegalArgumentException e) {
            e.printStackTrace();
        }finally {
            // release() declares IOException from API 29 on.
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // A final local is needed so the anonymous Runnable can capture the value.
        final Bitmap finalBitmap = bitmap;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mDataBinding.surfaceView.setBackground(new BitmapDrawable(finalBitmap));
            }
        });
    }

    /**
     * The list goes straight to the adapter, and the same RecyclerView is reused with a new
     * adapter on each call.
     */
    private void initRv(List<StudentcommentBean.Comments> list) {
        rvAdapter = new studentcommentsAdapter(mActivity, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mDataBinding.rv.setLayoutManager(linearLayoutManager);
        mDataBinding.rv.setAdapter(rvAdapter);
        mDataBinding.rv.setHasFixedSize(true);  //RV高度设置为确定值
    }

    //获取老师详细信息
    public void getteacherinfo(int teacherid){
        // The token comes from the stored login. The body is the JSON {"teacherId": id}, and the
        // timestamp and token go to RequestData along with it.
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        String timeStamp = System.currentTimeMillis() + "";
        JSONObject params = new JSONObject();
        String kbbd = "teacherId" + teacherid;
        LogUtil.debug(kbbd);

        try {
            params.put("teacherId", teacherid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());

        RequestData.OKHttpPostJson(Const.EDUTEACHERINFO, timeStamp, token, "", requestBody, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject data) {
                LogUtil.debug("getteacherinfo onSuccess" + data.toString());
                // With no data object, every profile view keeps its layout default.
                JSONObject datajson = data.optJSONObject("data");
                if (datajson == null) {
                    return;
                }

                teacherinfobean = com.alibaba.fastjson.JSONObject.parseObject(datajson.toString(), TeacherinfoBean.class);
                mDataBinding.tvzwjs.setText(" " + teacherinfobean.getIntroZh());
                // Cover URLs are only collected into videoimagelist here.
                videoimagelist.add(teacherinfobean.getVideoImage());
                // Status 2 disables the booking button and relabels it, so getedumyclass cannot be
                // reached from that button.
                if (teacherinfobean.getStatus() == 2) {
                    mDataBinding.lijiyuyue.setEnabled(false);
                    mDataBinding.lijiyuyue.setBackgroundResource(R.drawable.redpresscirclebutton);
                    mDataBinding.buttontv.setText("暂不可约");
                }

                // Glide downloads the cover to a file, which is decoded and set as the SurfaceView
                // background so a still shows before playback; onPrepared clears it.
                Glide.with(mActivity)
                        .load(teacherinfobean.getVideoImage())
                        .downloadOnly(new SimpleTarget<File>() {
                            @Override
                            public void onResourceReady(File file, GlideAnimation<? super File> glideAnimation) {
                                LogUtil.debug("getpath = " + file.getAbsolutePath());
                                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                mDataBinding.surfaceView.setBackground(new BitmapDrawable(bitmap));
                            }
                        });
                mDataBinding.tv.setText(teacherinfobean.getName());
                // Sex 1 shows 男; any other value, including 0, shows 女.
                if(teacherinfobean.getSex() ==1){
                    mDataBinding.sex.setText("男");
                }else {
                    mDataBinding.sex.setText("女");
                }
                mDataBinding.country.setText(teacherinfobean.getCountry());
                // The year count gets the 年 suffix, e.g. 5 becomes "5年".
                mDataBinding.year.setText(teacherinfobean.getTeachingYears()+"年");
                GlideUtils.loadRoundImageView(mActivity, teacherinfobean.getHeadIcon(), mDataBinding.headiv);

                // Gives the first getStars() views the star_s drawable; e.g. 3 changes start1 to
                // start3, and start4 and start5 keep the layout's drawable.
                for(int i = 0; i < teacherinfobean.getStars() ; i++){
                    starsum.get(i).setBackgroundResource(R.drawable.star_s);
                }

                // Pairs tags with chips in order and stops when either runs out: 5 tags show the
                // first 3, and 2 tags fill two chips and leave the third untouched.
                int i = 0;
                while(i< teacherinfobean.getTags().size()){
                    if(tagsum.size()>i){
                        tagsum.get(i).setVisibility(View.VISIBLE);
                        tagsum.get(i).setText((CharSequence) teacherinfobean.getTags().get(i));
                    }else {break;}
                    i++;
                }
            }
            @Override
            public void onFailure(JSONObject data) {
                // A failure is only logged, and the screen keeps its defaults.
                LogUtil.debug("getteacherlist failed" + data.toString());
            }
        });
    }

    //获取学生评价
    public void getstudentremark(int teacherid){
        // Same request shape as getteacherinfo, with next also set to 0.
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        String timeStamp = System.currentTimeMillis() + "";
        JSONObject params = new JSONObject();
        String kbbd = "teacherId" + teacherid;
        LogUtil.debug(kbbd);

        try {
            params.put("teacherId", teacherid);
            params.put("next", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());

        RequestData.OKHttpPostJson(Const.EDUSTUREMARK, timeStamp, token, "", requestBody, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject data) {
                LogUtil.debug("getstudentremark onSuccess" + data.toString());
                JSONObject datajson = data.optJSONObject("data");

                // With no data, the list container is hidden and the empty-state view is shown
                // instead.
                if (datajson == null) {
                    mDataBinding.swp.setVisibility(View.GONE);
                    mDataBinding.nodata.setVisibility(View.VISIBLE);
                    return;
                }
                StudentcommentBean studentcommentBean = com.alibaba.fastjson.JSONObject.parseObject(datajson.toString(), StudentcommentBean.class);
                initRv(studentcommentBean.getComments());
            }
            @Override
            public void onFailure(JSONObject data) {
                LogUtil.debug("getstudentremark failed" + data.toString());
            }
        });
    }

    //获取课表
    public void getedumyclass() {

        // The loading dialog can be dismissed by touching outside it, and both callbacks dismiss
        // it as well.
        final QMUITipDialog dialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        String timeStamp = System.currentTimeMillis() + "";
        JSONObject params = new JSONObject();


        try {
            params.put("show", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());

        RequestData.OKHttpPostJson(Const.EDUMYCLASS, timeStamp, token, "", requestBody, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject data) {
                LogUtil.debug("getedumyclass onSuccess" + data.toString());
                JSONObject datajson = data.optJSONObject("data");
                dialog.dismiss();
                // With no data there are no class hours to check, so the order dialog is shown
                // instead of the schedule.
                if (datajson == null) {
                    Dialogorder dialogorder = new Dialogorder(mActivity);
                    dialogorder.show();
                    return;
                }

                MyClassBean bean = com.alibaba.fastjson.JSONObject.parseObject(datajson.toString(), MyClassBean.class);
                // Booking goes ahead if any class-hour entry has SurplusNum above 0; e.g. counts
                // [0, 2] pass at the second entry, while [0, 0] or an empty list lead to the order
                // dialog.
                boolean b = false;
                for (MyClassBean.Classhours classhours:bean.getClasshours()) {
                    if(classhours.getSurplusNum()>0){
                        b = true;
                        break;
                    }
                }
                if(b){
                    // The schedule screen needs the name and head icon from the profile, so
                    // nothing opens until the profile has loaded.
                    if (teacherinfobean == null) {
                        return;
                    }
                    Intent intent = new Intent(mActivity, TeacherScheduleActivity.class);  //跳转到老师课表界面。
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("teacherId",teacherId);
                    intent.putExtra("teachername",teacherinfobean.getName());
                    intent.putExtra("headicon",teacherinfobean.getHeadIcon());
                    mActivity.startActivity(intent);
                }else {
                    Dialogorder dialogorder = new Dialogorder(mActivity);
                    dialogorder.show();
                }
            }
            @Override
            public void onFailure(JSONObject data) {
                dialog.dismiss();
                LogUtil.debug("getedumyclass failed" + data.toString());
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id; an id not listed here does nothing.
        switch (view.getId()) {
            case R.id.lijiyuyue:
                getedumyclass();
                break;
            case R.id.playbutton:
                // reset puts the player back to idle so setDataSource can be called again after an
                // earlier play, pause or completion. It runs before the null check, so a click
                // with no URL still leaves the player idle.
                mediaPlayer.reset();
                if(teacherinfobean==null || teacherinfobean.getVideoUrl()==null){
                    return;
                }
                Uri uri = Uri.parse(teacherinfobean.getVideoUrl());
                try {
                    mediaPlayer.setDataSource(mActivity, uri);
                    // prepareAsync returns at once; playback starts later in onPrepared.
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The progress view stays up until onPrepared hides it.
                mDataBinding.progesss.setVisibility(View.VISIBLE);
                mDataBinding.playbutton.setVisibility(View.GONE);
                break;
            case R.id.pausebutton:
                // Pause keeps the position, but the play handler resets and prepares again, so
                // pressing play reloads the source instead of resuming.
                mediaPlayer.pause();
                mDataBinding.playbutton.setVisibility(View.VISIBLE);
                mDataBinding.pausebutton.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Video frames go to this surface; until it has been created, the player has nowhere
            // to draw.
            mediaPlayer.setDisplay(holder);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Removes the cover still set in getteacherinfo so the video frames can be seen.
        mDataBinding.surfaceView.setBackground(null);
        mDataBinding.progesss.setVisibility(View.GONE);
        mDataBinding.pausebutton.setVisibility(View.VISIBLE);
        mp.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The play button replaces the pause button.
        mDataBinding.playbutton.setVisibility(View.VISIBLE);
        mDataBinding.pausebutton.setVisibility(View.GONE);
    }

    MediaPlayer mediaPlayer;
    List<String> videoimagelist = new ArrayList<>();
    /**
     * After release() the player cannot be used again, so no click or surface callback may reach
     * it once this has run. Only a playing video is stopped first: stop() throws on a player
     * that never played, as when the screen closes unplayed, and release() frees it in any state.
     */
    public void destroy(){
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
    }
}
