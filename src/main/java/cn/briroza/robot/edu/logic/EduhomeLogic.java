/*
 * Drives the online-class home tab. Once the login flag is set, it fires a batch of independent
 * network requests and binds each response to its own part of the data-bound layout: banners,
 * teacher and major lists, the learning plan and the free-trial and contact entries. A handler
 * polls the login flag every half second and only then calls init, which pull-to-refresh also
 * re-runs. Most list responses are compared with the last parsed bean and skipped when unchanged.
 * Click handlers, banner taps and a local broadcast receiver route the user to other screens or
 * the customer-service chat. The receiver registered in the constructor has to be released through
 * destroy.
 */
package cn.briroza.robot.edu.logic;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.databinding.EduHomeFragmentBinding;
import cn.briroza.robot.edu.adapter.LearnplanAdapter;
import cn.briroza.robot.edu.adapter.MajorClasshomeAdapter;
import cn.briroza.robot.edu.adapter.teacherhomeAdapter;
import cn.briroza.robot.edu.bean.ClassRoomBean;
import cn.briroza.robot.edu.bean.HomeBannerBean;
import cn.briroza.robot.edu.bean.HomeOtherBannerBean;
import cn.briroza.robot.edu.bean.HomeTopicBean;
import cn.briroza.robot.edu.bean.MajorClassBean;
import cn.briroza.robot.edu.bean.ReadyBean;
import cn.briroza.robot.edu.bean.StudentSchedueBean;
import cn.briroza.robot.edu.bean.TeacherBean;
import cn.briroza.robot.edu.bean.UserInfobean;
import cn.briroza.robot.edu.dialog.DialogEnterTips;
import cn.briroza.robot.edu.dialog.DialogFirst;
import cn.briroza.robot.edu.dialog.DialogStudentInfo;
import cn.briroza.robot.edu.ui.ClassHourActivity;
import cn.briroza.robot.edu.ui.EduBillListActivity;
import cn.briroza.robot.edu.ui.MoreMajorActivity;
import cn.briroza.robot.edu.ui.MoreTopicActivity;
import cn.briroza.robot.edu.ui.NewUserActivity;
import cn.briroza.robot.edu.ui.ScheduleListActivity;
import cn.briroza.robot.edu.ui.SelectorClassHourActivity;
import cn.briroza.robot.edu.ui.SinglephotoActivity;
import cn.briroza.robot.edu.ui.SingletopicActivity;
import cn.briroza.robot.edu.ui.StudentScheduleActivity;
import cn.briroza.robot.edu.ui.TeacherListActivity;
import cn.briroza.robot.edu.ui.UserinfoActivity;
import cn.briroza.robot.edu.ui.VideoClassActivity;
import cn.briroza.robot.edu.ui.personpop;
import cn.briroza.robot.edu.util.EduData;
import cn.briroza.robot.edu.util.ScreenUtil;
import cn.briroza.robot.logic.BasicLogic;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.logic.persistent.APPInfoData;
import cn.briroza.robot.netty.SharedPreferencesUtils;
import cn.briroza.robot.ui.activity.bannerUrlActivity;
import cn.briroza.robot.utils.GlideUtils;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.RequestData;
import cn.briroza.robot.utils.Toolutils;
import cn.briroza.xframework.core.common.utils.HandlerUtil;
import cn.briroza.xframework.core.common.utils.SignUtil;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.drawee.view.SimpleDraweeView;
import com.imuxuan.floatingview.FloatingMagnetView;
import com.imuxuan.floatingview.FloatingView;
import com.imuxuan.floatingview.MagnetViewListener;
import com.meiqia.core.MQManager;
import com.meiqia.core.MQMessageManager;
import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnGetMessageListCallback;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both the view click listener and the swipe-layout refresh listener, so the
 * constructor can hand this one object to the binding and to the refresh layout.
 */
public class EduhomeLogic extends BasicLogic<EduHomeFragmentBinding> implements View.OnClickListener, OnRefreshListener {

    /**
     * Filled by geteduready from the response's data object; its pay count is also copied into
     * EduData.payCount so other screens can read it.
     */
    ReadyBean readyBean;
    /**
     * Contact number taken from the guidance-banner response and passed as the "phone" extra to
     * topic screens; it stays null until getotherbanner has succeeded at least once.
     */
    private String telphone;
    /**
     * Set to true as soon as geteduready receives a successful response, before the counts are
     * evaluated.
     */
    boolean isready=false;
    /**
     * Last parsed copy of each home response; the success callbacks compare the new bean's JSON
     * form with it and skip rebinding the view when both match.
     */
    HomeBannerBean homeBannerBean;
    HomeOtherBannerBean homeOtherBannerBean;
    HomeTopicBean homeTopicBean;
    TeacherBean teacherBean;
    MajorClassBean majorClassBean;
    /**
     * Polls the login flag. While it is false the handler reposts itself every 500 ms; once it
     * turns true it dismisses the loading dialog and calls init, which ends the chain.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops any still-pending message first, so only one polling chain is alive even if
            // several messages were queued by the constructor and init.
            handler.removeCallbacksAndMessages(null);
            if (Toolutils.islogin){
                dialog.dismiss();
                init();
            }
            else {
                handler.sendEmptyMessageDelayed(0,500);
            }

        }
    };
    /**
     * Personal drop-down popup; it is created in init and shown by the personal icon click, so
     * that click relies on init having run.
     */
    public  personpop personp;
    /**
     * Actions of the personal popup. Each one opens its screen (profile, class hours or bill list)
     * as a new task and then closes the popup.
     */
    personpop.poplistener poplistener=new personpop.poplistener() {
        @Override
        public void userinfo() {
            Intent intent =new Intent(mActivity, UserinfoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(intent);
            personp.dismiss();

        }

        @Override
        public void classhour() {
            Intent intent =new Intent(mActivity, ClassHourActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(intent);
            personp.dismiss();

        }



        @Override
        public void listnum() {
            Intent intent =new Intent(mActivity, EduBillListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(intent);
            personp.dismiss();

        }
    };
    /**
     * Loading indicator, shown only while the login flag is still false; the polling handler
     * dismisses it.
     */
    QMUITipDialog dialog ;


    /**
     * Wires the click and refresh listeners, registers the message receiver, sizes the app bar and
     * builds the loading dialog, then starts the login poll.
     */
    public EduhomeLogic(Fragment activity, EduHomeFragmentBinding dataBinding) {
        super(activity, dataBinding);
        mDataBinding.setClickListener(this);
        // Only pull-down refresh is used; load-more is switched off.
        mDataBinding.swp.setEnableLoadmore(false);
        mDataBinding.swp.setOnRefreshListener(this);

        IntentFilter intentFilter =new IntentFilter();
        intentFilter.addAction("new_msg_received_action");
        // Listens on the local broadcast channel for new customer-service messages so the floating
        // chat icon can be swapped; destroy unregisters this receiver.
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(MessageReceiver,intentFilter);

        // The app bar is as tall as half the screen width, e.g. 540 px high on a 1080 px wide
        // screen.
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(ScreenUtil.getScreenWidth(mActivity),ScreenUtil.getScreenWidth(mActivity)/2);
        mDataBinding.appBar.setLayoutParams(layoutParams);
        dialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        // A touch outside closes the loading dialog, but the polling continues and init still runs
        // once the flag turns true.
        dialog.setCanceledOnTouchOutside(true);
        // When the flag is already set, a zero-delay message still goes through the handler, so
        // init runs on a later loop pass. Dismissing the never-shown dialog there is harmless.
        if (!Toolutils.islogin){
            dialog.show();
            handler.sendEmptyMessageDelayed(0,500);
        }
        else {
            handler.sendEmptyMessageDelayed(0,0);}



    }
    /**
     * Starts all home requests at once. Each callback binds only its own part of the view, so the
     * order in which they finish does not matter. Without login, init reschedules the polling
     * handler after one second instead.
     */
    public void init() {
        LogUtil.debug(" init+Toolutils.islogin"+Toolutils.islogin);
        if (Toolutils.islogin){
            geteduready();
            // The floating chat button is removed first and re-added in the unread-message
            // callback, so repeated calls from refresh leave a single button.
            FloatingView.get().remove();
            MQManager.getInstance(mActivity).getUnreadMessages(new OnGetMessageListCallback() {
                @Override
                public void onSuccess(List<MQMessage> list) {
                    LogUtil.debug("收到消息 list "+list.size());
                    // Any unread message selects the highlighted icon; an empty list selects the
                    // plain icon. Both paths attach the same click listener afterwards.
                    if (list.size()>0){
                        FloatingView.get().customView(R.layout.floatviewlayout).icon(R.drawable.kefu1);
                        FloatingView.get().add();
                    }
                    else {
                        FloatingView.get().customView(R.layout.floatviewlayout).icon(R.drawable.kefu);
                        FloatingView.get().add();
                    }
                    FloatingView.get().listener(magnetViewListener);
                }

                @Override
                public void onFailure(int i, String s) {

                }
            });
            LogUtil.debug("banner init");
            // The popup is rebuilt on every init, including each pull-to-refresh.
            personp = new personpop(mActivity,poplistener);
            getedubanner();
            getmajorsClass();

            getotherbanner();
            getteacher();
            getedutopic();
            getlearnplan();
            UserGetinfo();
        }
        else {
            handler.sendEmptyMessageDelayed(0,1000);
        }
    }

    /**
     * 线上课堂首页bannber(轮播条）
     */
    public void getedubanner() {
        // The current time in milliseconds is passed to RequestData as the request timestamp
        // string.
        final long time = System.currentTimeMillis();
        JSONObject dataObject = new JSONObject();
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        try {
            // The body asks only for entries marked for display; the same body is used by the
            // other banner and major requests.
            dataObject.put("display", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.debug("dataObject.toString " + dataObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataObject.toString());
        RequestData.OKHttpPostJson(Const.EDUBANNER, time + "","", body, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject response) {
                LogUtil.debug("getedubanner onSuccess" + response.toString());
                JSONObject jsondata = response.optJSONObject("data");
                // The response's data object is re-parsed with fastjson into the bean type.
                HomeBannerBean homeBannerBean1 = com.alibaba.fastjson.JSONObject.parseObject(jsondata.toString(), HomeBannerBean.class);
                //去重复
                if (homeBannerBean != null && JSON.toJSON(homeBannerBean).equals(JSON.toJSON(homeBannerBean1))) {
                    return;
                }
                homeBannerBean = homeBannerBean1;
                inithomeBanner(mDataBinding.banner, homeBannerBean1.getBanners());
            }

            @Override
            public void onFailure(JSONObject response) {
                LogUtil.debug("getedubanner failed" + response.toString());
            }
        });
    }

    /**
     * 获取课程频道列表
     */
    public void getedutopic() {
        // Plain GET request authorised only by the token header; the other GET requests in this
        // class are built the same way.
        LoginInfoBean loginInfoBean = APPDataPersistent.getInstance().getLoginInfoBean();
        Request request = new Request.Builder()
                .url(Const.EDUHOMETOPIC).addHeader("token", loginInfoBean.getToken()).
                        get().build();
        RequestData.OKHttpgetjson(request, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject response) {
                LogUtil.debug("getedutopic onSuccess" + response.toString());
                JSONObject jsondata = response.optJSONObject("data");
                HomeTopicBean homeTopicBean1 = com.alibaba.fastjson.JSONObject.parseObject(jsondata.toString(), HomeTopicBean.class);
                //去重复
                if (homeTopicBean != null && JSON.toJSON(homeTopicBean).equals(JSON.toJSON(homeTopicBean1))) {
                    return;
                }
                homeTopicBean = homeTopicBean1;
                // Only the themes list of the response feeds the topic carousel.
                inittopicBanner(mDataBinding.banner1, homeTopicBean1.getThemes());

            }

            @Override
            public void onFailure(JSONObject response) {
                LogUtil.debug("getedutopic failed" + response.toString());
            }
        });

    }
    /**
     * 获取登录用户的上课次数
     */

    public void geteduready() {
        // Fetches the user's class counts and decides which entry images and dialogs to show.
        LoginInfoBean loginInfoBean = APPDataPersistent.getInstance().getLoginInfoBean();
        LogUtil.debug("geteduready ");
        Request request = new Request.Builder()
                .url(Const.EDUREADY).addHeader("token", loginInfoBean.getToken()).
                        get().build();
        RequestData.OKHttpgetjson(request, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject response) {
                LogUtil.debug("geteduready onSuccess" + response.toString());
                JSONObject jsondata = response.optJSONObject("data");
                isready=true;
                 readyBean = com.alibaba.fastjson.JSONObject.parseObject(jsondata.toString(), ReadyBean.class);
                // An enter count below 1 means a first visit: the welcome dialog opens, the
                // free-trial image is shown and the contact image is hidden. Otherwise any paid
                // class hides the free-trial image. With no paid classes, remaining free classes
                // hide the image and zero free classes show it. For example, enter 3, pay 0 and
                // free 0 leave the free-trial image visible.
                if(readyBean.getEnterCount()<1){
                    DialogFirst dialog =new DialogFirst(mActivity);
                    dialog.show();
                    mDataBinding.freetupianzanshi.setVisibility(View.VISIBLE);
                    mDataBinding.notpresent.setVisibility(View.GONE);
                }else {
                    if (readyBean.getPayCount()>0){
                        mDataBinding.freetupianzanshi.setVisibility(View.GONE);

                    }
                    else {
                        if (readyBean.getFreeCount()>0){
                            mDataBinding.freetupianzanshi.setVisibility(View.GONE);
                            if (readyBean.getFreeCount()<2&&readyBean.getPresentCount()==0){
                                if (readyBean.getStartTime()>0){
                                    long endtime=readyBean.getStartTime()+25*60*1000;
                                   long nowtime=System.currentTimeMillis();
                                    if (endtime<nowtime){
                                        }
                                        else if (endtime==nowtime){

                                        }
                                        else {

                                    }
                                }
                            }

                        }
                        else {
                            mDataBinding.freetupianzanshi.setVisibility(View.VISIBLE);
                        }
                    }
                }


                // Copied globally after the view is updated, so other screens can read the paid
                // count without asking the server again.
                EduData.payCount=readyBean.getPayCount();

            }

            @Override
            public void onFailure(JSONObject response) {
                LogUtil.debug("geteduready failed" + response.toString());
            }
        });

    }
    /**
     * 线上课堂首页导学服务bannber
     */
    public void getotherbanner() {
        // Fetches the guidance-service buttons. Besides feeding the carousel, they supply the
        // contact number and several images used elsewhere on this page and on other screens.
        final long time = System.currentTimeMillis();
        JSONObject dataObject = new JSONObject();
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        try {
            dataObject.put("display", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.debug("dataObject.toString " + dataObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataObject.toString());
        RequestData.OKHttpPostJson(Const.EDUOTHERBANNER, time + "",token,"", body, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject response) {
                LogUtil.debug("getotherbanner onSuccess" + response.toString());
                JSONObject jsondata = response.optJSONObject("data");
                HomeOtherBannerBean homeOtherBannerBean1 = com.alibaba.fastjson.JSONObject.parseObject(jsondata.toString(), HomeOtherBannerBean.class);
                //去重复
                if (homeOtherBannerBean != null && JSON.toJSON(homeOtherBannerBean).equals(JSON.toJSON(homeOtherBannerBean1))) {
                    return;
                }
                homeOtherBannerBean = homeOtherBannerBean1;
                List<HomeOtherBannerBean.Buttons> circles = new ArrayList<>();
                telphone=homeOtherBannerBean1.getTel();
                // The contact number is kept both in this field and in EduData, so screens started
                // later can read it too.
                EduData.phone=telphone=homeOtherBannerBean1.getTel();
                // Buttons are sorted by key. Course-advantage buttons fill the carousel, the
                // experience and contact-us keys set the images of the two entry views, and the
                // course-card key stores a background image for the class list. Buttons with any
                // other key are ignored.
                for (HomeOtherBannerBean.Buttons button : homeOtherBannerBean1.getButtons())
                {
                    if (button.getKey().equals("home-course-advantage-bt")){
                        circles.add(button);
                    }
                    if (button.getKey().equals("home-experience-obtain-bt")){
                        GlideUtils.loadImageView(mActivity,button.getImage(),mDataBinding.freetupianzanshi);
                    }
                    if (button.getKey().equals("home-contact-us-bt")){
                        GlideUtils.loadImageView(mActivity,button.getImage(),mDataBinding.notpresent);
                    }
                    if (button.getKey().equals("course-coursecrad-content")){
                        EduData.classlistbg=button.getImage();

                    }
                }
                // Called even when no button matched, in which case the carousel receives an empty
                // list.
                initTutorshipBanner(mDataBinding.banner2, circles);
            }

            @Override
            public void onFailure(JSONObject response) {
                LogUtil.debug("getotherbanner failed" + response.toString());
            }
        });
    }

    /**
     * 获取慕课老师列表
     */
    public void getteacher() {
        LoginInfoBean loginInfoBean = APPDataPersistent.getInstance().getLoginInfoBean();
        Request request = new Request.Builder()
                .url(Const.EDUHOMETEACHER).addHeader("token", loginInfoBean.getToken()).
                        get().build();
        RequestData.OKHttpgetjson(request, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject response) {
                LogUtil.debug("getteacher onSuccess" + response.toString());
                JSONObject jsondata = response.optJSONObject("data");
                TeacherBean teacherBean1 = com.alibaba.fastjson.JSONObject.parseObject(jsondata.toString(), TeacherBean.class);
                //去重复
                if (teacherBean != null && JSON.toJSON(teacherBean).equals(JSON.toJSON(teacherBean1))) {
                    return;
                }
                teacherBean=teacherBean1;
                // Only the teachers list of the response is shown; each new response replaces the
                // adapter.
                initRv(teacherBean1.getTeachers());




            }

            @Override
            public void onFailure(JSONObject response) {
                LogUtil.debug("getteacher failed" + response.toString());
            }
        });

    }
    /**
     * 获取登录用户的学习计划
     */
    public void getlearnplan() {
        // Fetches the user's booked classes and may prompt the user to enter the first one when it
        // is about to start.
        LoginInfoBean loginInfoBean = APPDataPersistent.getInstance().getLoginInfoBean();
        Request request = new Request.Builder()
                .url(Const.EDUGETLEARNPLAN).addHeader("token", loginInfoBean.getToken()).
                        get().build();
        RequestData.OKHttpgetjson(request, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject response) {
                LogUtil.debug("getlearnplan onSuccess" + response.toString());
                JSONObject jsondata = response.optJSONObject("data");
                // A missing data object means there is no plan: the empty-state layout is shown
                // and the list gets an empty adapter, which clears earlier rows.
                if (jsondata!=null){
                    mDataBinding.learnlayout.setVisibility(View.VISIBLE);
                    mDataBinding.nolearnlayout.setVisibility(View.GONE);
                    StudentSchedueBean studentSchedueBean = com.alibaba.fastjson.JSONObject.parseObject(jsondata.toString(), StudentSchedueBean.class);
                    initlearnplanRv(studentSchedueBean.getSubscriptions());
                    // Only the first subscription is checked. It counts as open when its start is
                    // less than five minutes away, including starts already in the past. For
                    // example, a start 240,000 ms from now gives 240,000 < 300,000, so the prompt
                    // is considered.
                    if (!studentSchedueBean.getSubscriptions().isEmpty() && studentSchedueBean.getSubscriptions().get(0).getStartTime()-System.currentTimeMillis()<5*60*1000){
                        // The saved start time limits the prompt to once per class. After the
                        // dialog is shown this start time is stored, so later loads with the same
                        // first class skip it. The cast unboxes, so values rather than objects are
                        // compared.
                        if ((Long) SharedPreferencesUtils.getParam(mActivity,"classentertime",0L)!=studentSchedueBean.getSubscriptions().get(0).getStartTime()){
                            DialogEnterTips dialogEnterTips =new DialogEnterTips(mActivity,"你预约的课室已开放","是否进入教室");
                            dialogEnterTips.setRvItemOnclickListener(new DialogEnterTips.ItemOnclickListener() {
                                @Override
                                public void itemOnclick(int position) {
                                    // Confirming the dialog goes through the same room request as
                                    // tapping a row in the list.
                                    getclassRoom(studentSchedueBean.getSubscriptions().get(0));
                                }
                            });
                            dialogEnterTips.show();
                            SharedPreferencesUtils.setParam(mActivity,"classentertime",studentSchedueBean.getSubscriptions().get(0).getStartTime());
                        }

                    }
                }
                else {
                   mDataBinding.learnlayout.setVisibility(View.GONE);
                    mDataBinding.nolearnlayout.setVisibility(View.VISIBLE);
                    initlearnplanRv(new ArrayList<>());
                }



            }

            @Override
            public void onFailure(JSONObject response) {
                LogUtil.debug("getlearnplan failed" + response.toString());
            }
        });

    }

    /**
     * 获取专业列表
     */
    public void getmajorsClass() {
        final long time = System.currentTimeMillis();
        JSONObject dataObject = new JSONObject();
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        try {
            dataObject.put("display", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.debug("dataObject.toString " + dataObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataObject.toString());
        RequestData.OKHttpPostJson(Const.EDUGETMAJORSCLASS, time + "",token,"", body, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject response) {
                LogUtil.debug("getmajorsClass onSuccess" + response.toString());
                JSONObject jsondata = response.optJSONObject("data");
                MajorClassBean majorClassBean1 = com.alibaba.fastjson.JSONObject.parseObject(jsondata.toString(), MajorClassBean.class);
                //去重复
                if (majorClassBean != null && JSON.toJSON(majorClassBean).equals(JSON.toJSON(majorClassBean1))) {
                    return;
                }
                majorClassBean = majorClassBean1;
                initMajorRv(majorClassBean1.getMajors());

            }

            @Override
            public void onFailure(JSONObject response) {
                LogUtil.debug("getotherbanner failed" + response.toString());
            }
        });
    }


    private LearnplanAdapter learnplanAdapter;
    /**
     * Vertical list of booked classes. A new adapter is built on each call, and tapping a row
     * requests that row's classroom.
     */
    private void initlearnplanRv(List<StudentSchedueBean.Subscriptions> listbean) {
        learnplanAdapter =new LearnplanAdapter(mActivity,listbean);
        LinearLayoutManager layoutManager =new LinearLayoutManager(mActivity);
        mDataBinding.learnrv.setLayoutManager(layoutManager);
        mDataBinding.learnrv.setAdapter(learnplanAdapter);
        mDataBinding.learnrv.setHasFixedSize(true);
        // Nested scrolling is off, so the list scrolls together with the enclosing page.
        mDataBinding.learnrv.setNestedScrollingEnabled(false);
        learnplanAdapter.setRvItemOnclickListener(new LearnplanAdapter.RvItemOnclickListener() {
            @Override
            public void RvItemOnclick(int position, View view) {
                getclassRoom(listbean.get(position));

            }
        });
    }
    /**
     * Asks the server for the classroom of a booked class and opens the video class screen with
     * its address and password.
     */
    private void getclassRoom(StudentSchedueBean.Subscriptions mListBean) {
        // Without camera and microphone permission, no request is sent and only a long toast is
        // shown.
        if (!requestPermission(Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO)) {
            Toast.makeText(mActivity,"进入教室前请打开摄像头录音权限",Toast.LENGTH_LONG ).show();
            return;
        }
        final long time = System.currentTimeMillis();
        JSONObject dataObject = new JSONObject();
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        try {
            dataObject.put("scheduleId", mListBean.getScheduleId());
            dataObject.put("subscribeId", mListBean.getSubscribeId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.debug("dataObject.toString " + dataObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataObject.toString());
        RequestData.OKHttpPostJson(Const.EDUGETCLASSROOM, time + "",token,"", body, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject response) {
                LogUtil.debug("getclassRoom onSuccess" + response.toString());
                JSONObject jsondata = response.optJSONObject("data");
               ClassRoomBean classRoomBean = com.alibaba.fastjson.JSONObject.parseObject(jsondata.toString(), ClassRoomBean.class);
                // The schedule, subscription, classroom and course ids are bundled into one JSON
                // string extra for the video screen, with the classroom id taken from the server's
                // reply.
                JSONObject monitorclass =new JSONObject();
                try {
                    monitorclass.put("scheduleId", mListBean.getScheduleId());
                    monitorclass.put("subscribeId", mListBean.getSubscribeId());
                    monitorclass.put("classroomId", classRoomBean.getId());
                    monitorclass.put("courseId", mListBean.getCourseId());
                    monitorclass.put("courseType", mListBean.getCourseType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(mActivity,VideoClassActivity.class);
                intent.putExtra("address",classRoomBean.getAddress());
                intent.putExtra("pwd",classRoomBean.getPassword());
                intent.putExtra("classname",mListBean.getCourseName());
                intent.putExtra("classtime",mListBean.getStartTime());
                intent.putExtra("teachericon",mListBean.getTeacherIcon());
                intent.putExtra("monitorclass",monitorclass.toString());
                mActivity.startActivity(intent);


            }

            @Override
            public void onFailure(JSONObject response) {
                LogUtil.debug("getclassRoom failed" + response.toString());
            }
        });
    }
    /**
     * Posts behaviour code 1 for the given classroom together with the schedule and subscription
     * ids; the reply is only logged.
     */
    private void MonitorClassroom(StudentSchedueBean.Subscriptions mListBean, int classroomId) {
        final long time = System.currentTimeMillis();
        JSONObject dataObject = new JSONObject();
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        try {
            dataObject.put("scheduleId", mListBean.getScheduleId());
            dataObject.put("subscribeId", mListBean.getSubscribeId());
            dataObject.put("classroomId", classroomId);
            dataObject.put("behavior", 1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.debug("dataObject.toString " + dataObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataObject.toString());
        RequestData.OKHttpPostJson(Const.EDUMONITORCLASS, time + "",token,"", body, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject response) {
                LogUtil.debug("MonitorClassroom onSuccess" + response.toString());
                JSONObject jsondata = response.optJSONObject("data");


            }

            @Override
            public void onFailure(JSONObject response) {
                LogUtil.debug("MonitorClassroom failed" + response.toString());
            }
        });
    }

    /**
     * Loads the user profile and stores it in APPInfoData. The banner taps, the class-hour button
     * and the chat entries read nickname, birthday, sex and avatar from there.
     */
    public void UserGetinfo(){
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        String time=System.currentTimeMillis()+"";
        // The signature is computed over token, timestamp and a fixed key joined with "&", and the
        // same timestamp string is sent as its own header so both sides use identical input.
        String sign = SignUtil.getSign(""+token+"&"+time+"&"+Const.FORMALKEY);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        Request request =new Request.Builder().url(Const.GETUSERINFO).addHeader("sign",sign).
                addHeader("timestamp",time).addHeader("token",token).get().build();
        RequestData.OKHttpgetjson(request, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject successResponse) {
                LogUtil.debug("UserGetinfo onSuccess" +successResponse.toString());
                JSONObject jsondata = successResponse.optJSONObject("data");
                // With no data object or no parsed bean, the stored profile keeps its earlier
                // value.
                if (jsondata!=null){
                    UserInfobean userInfobean= com.alibaba.fastjson.JSONObject.parseObject(jsondata.toString(),UserInfobean.class);
                    if (userInfobean!=null)
                        APPInfoData.getInstance().setmUserInfobean(userInfobean);
                }
            }

            @Override
            public void onFailure(JSONObject errorResponse) {
                Log.d("UserGetinfo=","errorResponse"+errorResponse.toString());
            }
        });
    }

    private teacherhomeAdapter rvAdapter;
    private  List<TeacherBean> teacherlistbean = new ArrayList<>();
    /**
     * 展示并初始化rv
     *
     *
     */
    private void initRv(List<TeacherBean.Teachers> teachers) {

        // Horizontal teacher strip; the adapter is replaced with every fresh response.
        rvAdapter = new teacherhomeAdapter(mActivity,teachers);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataBinding.teacherlist.setLayoutManager(layoutManager);
        mDataBinding.teacherlist.setAdapter(rvAdapter);
    }
    private MajorClasshomeAdapter majorClasshomeAdapter;
    /**
     * 展示并初始化rv
     *
     *
     */
    private void initMajorRv(List<MajorClassBean.Majors> majors) {

        // Horizontal major strip, laid out the same way as the teacher list.
        majorClasshomeAdapter = new MajorClasshomeAdapter(mActivity,majors);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataBinding.majorlist.setLayoutManager(layoutManager);
        mDataBinding.majorlist.setAdapter(majorClasshomeAdapter);
    }

    /**
     * Fills a carousel with three entries whose model is the number 1, and every slide loads the
     * same fixed image. A tap only shows a toast with the one-based position, e.g. "第2" for the
     * second slide.
     */
    private void initBanner(XBanner banner) {
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                Toast.makeText(mActivity, "点击了第" + (position + 1) + "图片", Toast.LENGTH_SHORT).show();
            }
        });
        // The carousel height is half the screen width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(mActivity), ScreenUtil.getScreenWidth(mActivity)/2);
        banner.setLayoutParams(layoutParams);
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                //SimpleDraweeView
                ((SimpleDraweeView)view).setImageURI(Uri.parse("https://files.example:9443/group1/M00/00/04/rB86pl5qEEuIOI8AAAIOvlLiVUcAAAAIQE7-ZIAAg7W214.png"));
            }
        });
        List advertImageHeadLines = new ArrayList();
        advertImageHeadLines.add(new SimpleBannerInfo() {
            @Override
            public Object getXBannerUrl() {
                return 1;
            }
        });
        advertImageHeadLines.add(new SimpleBannerInfo() {
            @Override
            public Object getXBannerUrl() {
                return 1;
            }
        });
        advertImageHeadLines.add(new SimpleBannerInfo() {
            @Override
            public Object getXBannerUrl() {
                return 1;
            }
        });
        banner.setBannerData(R.layout.bannerpic, advertImageHeadLines);
    }

    /**
     * Binds the main banner. A tap is dispatched on the banner's link type: 1, 2 or 3; other types
     * do nothing.
     */
    private void inithomeBanner(XBanner banner, List<HomeBannerBean.Banners> banners) {
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                HomeBannerBean.Banners banners =(HomeBannerBean.Banners)model;
                // Type 1 opens the link in the picture screen only when the link contains "http";
                // other values are ignored.
                if (banners.getLinkType()==1){
                    if (banners.getLink().contains("http")){
                        Intent intent = new Intent(mActivity,SinglephotoActivity.class);
                        intent.putExtra("link",banners.getLink());
                        intent.putExtra("linkname",banners.getLinkName());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mActivity.startActivity(intent);
                    }

                }
                else if (banners.getLinkType()==3){
                    // Type 3 carries in-app scheme links. Any exception in this block, such as
                    // Integer.parseInt on a missing comboId, is caught and only printed, so the
                    // tap does nothing.
                    try {
                        if (((HomeBannerBean.Banners) model).getLink().contains("onlinedu://theme/more")){
                            Map urlparams = getUrlParams(((HomeBannerBean.Banners) model).getLink());
                            int themeid=Integer.parseInt((String)urlparams.get("comboId"));
                            String bannerurl=(String) urlparams.get("detailimg");
                            String bannertitle=(String) urlparams.get("courseName");
                            if (themeid==0||bannerurl==null||bannertitle==null||bannerurl.equals("")||bannertitle.equals("")){
                                Intent intent =new Intent(mActivity, MoreTopicActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mActivity.startActivity(intent);
                            }
                            else {
                                Intent intent = new Intent(mActivity,SingletopicActivity.class);
                                intent.putExtra("url",bannerurl);
                                intent.putExtra("title",bannertitle);
                                intent.putExtra("themeid",themeid);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mActivity.startActivity(intent);
                            }
                        }
                        else if (((HomeBannerBean.Banners) model).getLink().contains("onlinedu://classhour/card")){
                            UserInfobean userInfobean =APPInfoData.getInstance().getmUserInfobean();
                            // Buying class hours needs a complete profile: nickname, birthday and
                            // a nonzero sex. Otherwise the student-info dialog is shown instead of
                            // the purchase screen.
                            if (userInfobean.getNickname() == null || userInfobean.getNickname().equals("") ||
                                    userInfobean.getBirthday() == null || userInfobean.getBirthday().equals("") ||
                                    userInfobean.getSex() == 0) {
                                DialogStudentInfo dialogStudentInfo=new DialogStudentInfo(mActivity,"");
                                dialogStudentInfo.show();

                            }else {
                                Intent intent =new Intent(mActivity, SelectorClassHourActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mActivity.startActivity(intent);
                            }
                        }

                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }

                }
                else if (banners.getLinkType()==2){
                    // Type 2 opens the link in the web screen, but only when the link is not null.
                    if (banners.getLink()!=null)
                        bannerUrlActivity.startActivity(mActivity,banners.getLink());
                }
            }
        });

        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView=view.findViewById(R.id.bananeriv);
                // The image is downloaded to a file through Glide and decoded into a bitmap by
                // hand before it is set on the view.
                Glide.with(mActivity).load(((HomeBannerBean.Banners)model).getImage()).downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        Bitmap bitmap =BitmapFactory.decodeFile(resource.getAbsolutePath()); //path为本地路径
                        imageView.setImageBitmap(bitmap);

                    }
                });
            }
        });
        // The banner list is both the data and the model handed to the click and load callbacks,
        // so each model is cast back to a banner entry.
        banner.setData(R.layout.bannerpic3, banners, null);



    }
    /**
     * Topic carousel. A tap opens the theme's detail screen with its name, detail URL, combo id
     * and the contact number from the guidance banner.
     */
    private void inittopicBanner(XBanner banner, List<HomeTopicBean.Themes> circles) {
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                Intent intent = new Intent(mActivity,SingletopicActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                HomeTopicBean.Themes themesbean=(HomeTopicBean.Themes)model;
                intent.putExtra("title",themesbean.getName());
                intent.putExtra("url",themesbean.getDetail().getUrl());
                intent.putExtra("themeid",themesbean.getComboId());
                intent.putExtra("phone",telphone);
                mActivity.startActivity(intent);

            }
        });
        // The height is half the width, e.g. 1080 px wide gives 540 px high.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(mActivity),ScreenUtil.getScreenWidth(mActivity)*50/100);
        banner.setLayoutParams(layoutParams);
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView =view.findViewById(R.id.bananeriv);
                TextView tv =view.findViewById(R.id.tv);
                HomeTopicBean.Themes themesbean=(HomeTopicBean.Themes)model;
                // Each slide shows the theme icon clipped to a rounded image.
                GlideUtils.loadRoundCircleImageView(mActivity,themesbean.getIcon(),imageView);
            }
        });
        banner.setBannerData(R.layout.bannerpic4, circles);

    }
    /**
     * A null list leaves the carousel untouched. Taps open the picture screen with no extras.
     */
    private void initTutorshipBanner(XBanner banner, List<HomeOtherBannerBean.Buttons> circles) {
        if (circles==null){
            return;
        }
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                Intent intent = new Intent(mActivity,SinglephotoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(intent);

            }
        });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(mActivity),ScreenUtil.getScreenWidth(mActivity)/2);
        banner.setLayoutParams(layoutParams);
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView =view.findViewById(R.id.bananeriv);
                GlideUtils.loadImageView(mActivity,((HomeOtherBannerBean.Buttons)model).getImage(),imageView);
            }
        });
        banner.setData(R.layout.bannerpic3, circles, null);

    }
    /**
     * 提供点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Only the contact-us case fills this. It prefers the profile nickname, then the login
        // name, and otherwise stays empty.
        String nickName = "";
        switch (v.getId()) {
            case R.id.buttonyueke:
                Intent intent =new Intent(mActivity, TeacherListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(intent);
                break;
            case R.id.personelIV:
                // The popup drops from the personal icon, shifted 50 dp to the left and 15 dp up.
                personp.showAsDropDown(mDataBinding.personelIV, -ScreenUtil.dp2px(mActivity,50), -ScreenUtil.dp2px(mActivity,15));
                break;
            case R.id.notpresent:
                // Opens the customer-service chat with the user's name, avatar and phone as client
                // info, using the login uid as the customised id.
                LoginInfoBean loginInfoBean = APPDataPersistent.getInstance().getLoginInfoBean();
                if (APPInfoData.getInstance().getmUserInfobean().getNickname() != null) {
                    nickName = APPInfoData.getInstance().getmUserInfobean().getNickname();
                } else if (loginInfoBean.getName() != null) {
                    nickName = loginInfoBean.getName();
                }
                Map<String, String> clientInfo = new HashMap<>();
                clientInfo.put("name", nickName);
                clientInfo.put("avatar", APPInfoData.getInstance().getmUserInfobean().getHeadPicUrl());
                clientInfo.put("tel", loginInfoBean.getMobile());
                Intent intentnotpresent = new MQIntentBuilder(mActivity)
                        .setClientInfo(clientInfo)
                        .setCustomizedId(loginInfoBean.getUid())
                        .build();
                mActivity.startActivity(intentnotpresent);
                break;
            case R.id.freetupianzanshi:
                Intent intentnew =new Intent(mActivity, NewUserActivity.class);
                intentnew.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(intentnew);
                break;
            case R.id.moremajor:
                Intent intentmajor =new Intent(mActivity, MoreMajorActivity.class);
                intentmajor.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(intentmajor);
                break;
            case R.id.moretopic:
                Intent intentmoretopic =new Intent(mActivity, MoreTopicActivity.class);
                intentmoretopic.putExtra("phone",telphone);
                intentmoretopic.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(intentmoretopic);
                break;
            case R.id.yueketv:
                Intent  yuekeintent=new Intent(mActivity, TeacherListActivity.class);
                yuekeintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(yuekeintent);
                break;
            case R.id.keshigoumai:
                // Same profile check as the class-hour banner link: an incomplete profile opens
                // the student-info dialog.
                UserInfobean userInfobean =APPInfoData.getInstance().getmUserInfobean();
                if (userInfobean.getNickname() == null || userInfobean.getNickname().equals("") ||
                        userInfobean.getBirthday() == null || userInfobean.getBirthday().equals("") ||
                        userInfobean.getSex() == 0) {
                    DialogStudentInfo dialogStudentInfo=new DialogStudentInfo(mActivity,"");
                    dialogStudentInfo.show();

                }else {
                    Intent intent2 =new Intent(mActivity, SelectorClassHourActivity.class);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mActivity.startActivity(intent2);
                }

                break;
            // Both the plan-list header and the schedule button open the student schedule.
            case R.id.learnlist:
            case R.id.kebiao:
                Intent  intentstudentschedule =new Intent(mActivity, StudentScheduleActivity.class);
                intentstudentschedule.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(intentstudentschedule);

                break;
            case R.id.yishangkecheng:
                Intent intentschedulelist=new Intent(mActivity, ScheduleListActivity.class);
                intentschedulelist.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(intentschedulelist);
                break;


        }
    }
    /**
     * On a new-message broadcast the floating chat button is removed and then re-added with the
     * highlighted icon. The other two actions are received but do nothing.
     */
    BroadcastReceiver MessageReceiver =new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action =intent.getAction();
            if ("new_msg_received_action".equals(action)){
                FloatingView.get().remove();
                String messageId = intent.getStringExtra("msgId");
                // The message is looked up by the id carried in the broadcast's "msgId" extra.
                MQMessage message = MQMessageManager.getInstance(context).getMQMessage(messageId);
                LogUtil.debug("收到message"+ message.getContent()+" ");
                // The re-add runs on the UI thread 100 ms later, after the removal has taken
                // place.
                HandlerUtil.runOnUiThreadDelay(new Runnable() {
                    @Override
                    public void run() {
                        FloatingView.get().customView(R.layout.floatviewlayout).icon(R.drawable.kefu1);
                        FloatingView.get().add();
                        FloatingView.get().listener(magnetViewListener);
                    }
                },100);
            }
            else if ("agent_inputting_action".equals(action)){

            }else if ("agent_change_action".equals(action)){

            }

        }
    };

    /**
     * Paired with the register in the constructor, so that a gone tab no longer answers messages.
     */
    public void destroy(){
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(MessageReceiver);
    }
    MagnetViewListener magnetViewListener =new MagnetViewListener() {
        @Override
        public void onRemove(FloatingMagnetView magnetView) {

        }

        // Same chat launch as the contact-us click, with the same nickname fallback.
        @Override
        public void onClick(FloatingMagnetView magnetView) {
            String nickName = "";
            LoginInfoBean loginInfoBean = APPDataPersistent.getInstance().getLoginInfoBean();
            if (APPInfoData.getInstance().getmUserInfobean().getNickname() != null) {
                nickName = APPInfoData.getInstance().getmUserInfobean().getNickname();
            } else if (loginInfoBean.getName() != null) {
                nickName = loginInfoBean.getName();
            }
            Map<String, String> clientInfo = new HashMap<>();
            clientInfo.put("name", nickName);
            clientInfo.put("avatar", APPInfoData.getInstance().getmUserInfobean().getHeadPicUrl());
            clientInfo.put("tel", loginInfoBean.getMobile());
            Intent intent = new MQIntentBuilder(mActivity)
                    .setClientInfo(clientInfo)
                    .setCustomizedId(loginInfoBean.getUid())
                    .build();
            mActivity.startActivity(intent);
        }
    };

    /**
     * Re-runs the whole init. The refresh indicator is closed right away, before the asynchronous
     * requests have answered.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        init();
        mDataBinding.swp.finishRefresh();

    }

    public Map getUrlParams(String url) {
        Map<String,String> aParams=new HashMap<>();
        String replaced = url.replace("?",";");
        String[] params = replaced.split(";");
        if (!replaced.contains(";"))
        {
            return aParams;
        }
        // the query part follows the first separator
        if (params.length>1){
            for (String param : params[1].split("&")) {
                aParams.put(param.split("=")[0],param.split("=")[1]);
            }
        }

        return aParams;
    }
    /**
     * Returns true when every permission is already granted. Otherwise it asks the system with
     * request code 114 and returns the result of checking again. The system dialog's answer
     * arrives asynchronously through the host.
     */
    public boolean requestPermission(String... permissions) {
        if (checkPremission(permissions)) {
            return true;
        }
        ActivityCompat.requestPermissions(mActivity, permissions, 114);
        if (checkPremission(permissions)) {
            return true;
        }
        return false;

    }

    /**
     * Every permission must be granted; a single denial makes the result false, and an empty
     * argument list gives true.
     */
    public boolean checkPremission(String... permissions) {
        boolean checkok=true;
        PackageManager pm =mActivity.getPackageManager();
        for (String permission : permissions) {
            if (pm.checkPermission(permission,mActivity.getPackageName())== PackageManager.PERMISSION_DENIED){
                checkok=false;
            }
        }
        return checkok;
    }
}
