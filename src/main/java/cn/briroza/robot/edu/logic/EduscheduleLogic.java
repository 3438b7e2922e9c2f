/*
 * Drives a teacher's booking screen: it builds a horizontal strip of fourteen days starting today,
 * loads the student schedule for the login token and then the chosen teacher's slots for one day,
 * and lets the user book a slot. Control runs from the constructor to getstudentSchedule, then
 * getteacherSchedule, then initTimeRv. Tapping a day reruns getteacherSchedule. Tapping a slot
 * checks its spacing against classlist and subTime, then runs getedumyclass, DialogDate and
 * orderClass, and orderClass reloads both schedules. classlist, subTime and daytime are shared
 * between network callbacks and click handlers.
 */
package cn.briroza.robot.edu.logic;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import cn.briroza.robot.common.Const;
import cn.briroza.robot.databinding.EduTeacherScheduleActivityBinding;
import cn.briroza.robot.edu.adapter.TimelistAdapter;
import cn.briroza.robot.edu.adapter.daylistAdapter;
import cn.briroza.robot.edu.bean.DAYBean;
import cn.briroza.robot.edu.bean.DayScheduleBean;
import cn.briroza.robot.edu.bean.MyClassBean;
import cn.briroza.robot.edu.bean.StudentSchedueBean;
import cn.briroza.robot.edu.dialog.DialogDate;
import cn.briroza.robot.edu.dialog.DialogTips;
import cn.briroza.robot.edu.dialog.Dialogaddgzh;
import cn.briroza.robot.edu.dialog.Dialogfinishorder;
import cn.briroza.robot.edu.dialog.Dialogorder;
import cn.briroza.robot.edu.dialog.Dialogsetplan;
import cn.briroza.robot.edu.event.orderedEvent;
import cn.briroza.robot.logic.BasicLogic;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.utils.GlideUtils;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.RequestData;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class EduscheduleLogic
        extends BasicLogic<EduTeacherScheduleActivityBinding>
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private daylistAdapter rvAdapter;
    private TimelistAdapter timeAdapter;
    /**
     * Filled once in the constructor with fourteen entries, each holding day-of-month text, a
     * weekday label and that day's midnight millis; adapter positions index straight into it.
     */
    private List<DAYBean> daylistbean = new ArrayList<>();

    private List<DayScheduleBean.Schedules> schedules = new ArrayList<>();
    /**
     * Spacing window taken from the last teacher-schedule response; it stays 0 until then, and
     * with 0 the check diff > 0 && diff < 0 can never hold, so nothing is blocked.
     */
    private long subTime;
    /**
     * Midnight millis of the selected day, kept so a successful booking reloads the same day
     * rather than today.
     */
    private long daytime;
    /**
     * Null until a student-schedule response carries data; a later failure or empty response keeps
     * the previous value.
     */
    StudentSchedueBean classlist;

    public EduscheduleLogic(Activity activity, EduTeacherScheduleActivityBinding dataBinding) {
        super(activity, dataBinding);
        mDataBinding.setClickListener(this);
        // Appending "" turns a missing extra into the text "null" instead of passing null to
        // setText.
        mDataBinding.bbtvTitle.setText(mActivity.getIntent().getStringExtra("teachername") + "");
        if (mActivity.getIntent().getStringExtra("headicon") != null) {
            GlideUtils.loadRoundImageView(mActivity, mActivity.getIntent().getStringExtra("headicon"), mDataBinding.headIcon);
        }
        Calendar instance = Calendar.getInstance();

        // Sets the current time back to 00:00 local time of today in the default time zone.
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        long todaytime = instance.getTimeInMillis();
        instance.setTimeInMillis(todaytime);
        // Each pass stores the current day, then advances DAY_OF_MONTH by one; the default lenient
        // Calendar rolls over, so day 31 plus one becomes the 1st of the next month.
        for (int i = 0; i < 14; i++) {
            DAYBean bean = new DAYBean();
            bean.setDay(instance.get(Calendar.DAY_OF_MONTH) + "");
            bean.setWeek(getweek(instance.get(Calendar.DAY_OF_WEEK)));
            bean.setTime(instance.getTimeInMillis());
            daylistbean.add(bean);
            instance.set(Calendar.DAY_OF_MONTH, instance.get(Calendar.DAY_OF_MONTH) + 1);
        }
        // The day strip is built before any request, so it shows while the first load runs.
        initRv();
        daytime = todaytime;
        getstudentSchedule(todaytime);

    }

    /**
     * Shows a loading dialog, GETs the student schedule with the token header, and in both success
     * and failure chains into getteacherSchedule. The slot grid therefore always loads after the
     * student attempt and receives whatever classlist holds by then.
     */
    public void getstudentSchedule(final long time) {

        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.show();
        LoginInfoBean loginInfoBean = APPDataPersistent.getInstance().getLoginInfoBean();
        RequestData.OKHttpgetjson(new Request.Builder().url(Const.EDUGETSTUSCHEDULE).addHeader("token", loginInfoBean.getToken()).get().build(), new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject response) {
                LogUtil.debug("getstudentSchedule onSuccess" + response.toString());
                tipDialog.dismiss();

                JSONObject data = response.optJSONObject("data");
                if (data != null) {
                    classlist = com.alibaba.fastjson.JSONObject.parseObject(data.toString(), StudentSchedueBean.class);
                }
                // Chaining here instead of calling both at once guarantees classlist is set before
                // initTimeRv hands it to the adapter.
                getteacherSchedule(time);

            }

            @Override
            public void onFailure(JSONObject response) {
                tipDialog.dismiss();
                getteacherSchedule(time);
                LogUtil.debug("getstudentSchedule failed" + response.toString());
            }
        });

    }

    /**
     * Posts teacherId (0 when the extra is absent), the day's midnight millis as startTime, and
     * days 1, so one day of slots comes back. With data, the grid replaces noData and a new
     * adapter is built. Without data, noData shows. A failure only closes the dialog and leaves
     * the previous grid in place.
     */
    public void getteacherSchedule(final long time) {

        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.show();

        long timestamp = System.currentTimeMillis();
        JSONObject dataObject = new JSONObject();
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        try {
            dataObject.put("teacherId", mActivity.getIntent().getIntExtra("teacherId", 0));
            dataObject.put("startTime", time);
            dataObject.put("days", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.debug("dataObject.toString " + dataObject.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataObject.toString());

        RequestData.OKHttpPostJson(Const.EDUTEACHERSCHE, timestamp + "", token, "", body, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject response) {
                LogUtil.debug("getteacherSchedule onSuccess" + response.toString());
                tipDialog.dismiss();

                JSONObject data = response.optJSONObject("data");

                if (data != null) {
                    mDataBinding.timelist.setVisibility(View.VISIBLE);
                    mDataBinding.noData.setVisibility(View.GONE);
                    DayScheduleBean dayScheduleBean = com.alibaba.fastjson.JSONObject.parseObject(data.toString(), DayScheduleBean.class);
                    // Stored for the later spacing check in the slot click handler.
                    subTime = dayScheduleBean.getSubInterval();
                    initTimeRv(dayScheduleBean.getSchedules(), dayScheduleBean.getEarly(), classlist);
                } else {
                    mDataBinding.timelist.setVisibility(View.GONE);
                    mDataBinding.noData.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onFailure(JSONObject response) {
                tipDialog.dismiss();
                LogUtil.debug("getteacherSchedule failed" + response.toString());
            }
        });

    }

    /**
     * Tapping a day records its time in daytime first, so a later booking reloads that day. It
     * then fetches only the teacher slots; the student schedule is not refetched here.
     */
    private void initRv() {
        rvAdapter = new daylistAdapter(mActivity, daylistbean);
        rvAdapter.setOnItemClickListener(new daylistAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                daytime = daylistbean.get(position).getTime();
                getteacherSchedule(daylistbean.get(position).getTime());
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mDataBinding.daylist.setLayoutManager(linearLayoutManager);
        mDataBinding.daylist.setAdapter(rvAdapter);

    }

    /**
     * Builds a fresh adapter and five-column grid on every load. A tapped slot is refused when any
     * existing subscription starts inside the open interval (-subTime, subTime) around it.
     * Example: with subTime 60 and a subscription at 100, a slot at 130 (diff 30) is refused,
     * while a slot at 160 (diff exactly 60) passes because both bounds are strict.
     */
    private void initTimeRv(List<DayScheduleBean.Schedules> timelistbean, long early, StudentSchedueBean studentSchedule) {
        timeAdapter = new TimelistAdapter(mActivity, timelistbean, early, studentSchedule);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 5);
        mDataBinding.timelist.setLayoutManager(gridLayoutManager);
        mDataBinding.timelist.setAdapter(timeAdapter);
        timeAdapter.setRvItemOnclickListener(new TimelistAdapter.RvItemOnclickListener() {
            @Override
            public void RvItemOnclick(final DayScheduleBean.Schedules schedules, View view) {

                if (classlist != null && classlist.getSubscriptions().size() > 0) {
                    for (StudentSchedueBean.Subscriptions subscriptions : classlist.getSubscriptions()) {

                        // Comparing the difference against both bounds catches bookings just
                        // before and just after the slot.
                        if (schedules.getStartTime() - subscriptions.getStartTime() > -subTime &&
                                schedules.getStartTime() - subscriptions.getStartTime() < subTime) {
                            DialogTips dialogTips = new DialogTips(mActivity, "为了保护宝宝的眼睛和健康,不能连续约课噢！");
                            dialogTips.show();
                            // Returning stops at the first clash, so getedumyclass is not called.
                            return;
                        }

                    }
                    getedumyclass(schedules);

                } else {
                    getedumyclass(schedules);
                }

            }
        });
    }

    /**
     * Posts show 1 to fetch the user's classes. The slot passed in is carried into DialogDate so
     * the chosen class hour can be booked against it.
     */
    public void getedumyclass(final DayScheduleBean.Schedules schedules1) {
        final QMUITipDialog tipDialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.show();
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        long timestamp = System.currentTimeMillis();
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.put("show", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataObject.toString());
        RequestData.OKHttpPostJson(Const.EDUMYCLASS, timestamp + "", token, "", body, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject response) {
                LogUtil.debug("getedumyclass onSuccess" + response.toString());

                JSONObject data = response.optJSONObject("data");

                tipDialog.dismiss();
                // No data opens Dialogorder. Otherwise the class list is shown in DialogDate, and
                // confirming a class hour there books the slot with it.
                if (data == null) {
                    new Dialogorder(mActivity).show();
                } else {
                    MyClassBean dayScheduleBean = com.alibaba.fastjson.JSONObject.parseObject(data.toString(), MyClassBean.class);
                    DialogDate dialogDate = new DialogDate(mActivity, dayScheduleBean, schedules1, mActivity.getIntent().getStringExtra("teachername"));
                    dialogDate.setRvItemOnclickListener(new DialogDate.ItemOnclickListener() {
                        @Override
                        public void itemOnclick(int courseId, int scheduleid, int classhourID, int type) {
                            // courseId and type from the dialog are ignored; only the schedule and
                            // class-hour ids reach orderClass.
                            orderClass(scheduleid, classhourID);
                        }
                    });
                    dialogDate.show();
                }

            }

            @Override
            public void onFailure(JSONObject response) {
                tipDialog.dismiss();
                LogUtil.debug("getedumyclass failed" + response.toString());
            }
        });
    }

    /**
     * Posts scheduleId and classhourId with no loading dialog. On success it reloads the selected
     * day, posts orderedEvent on the default EventBus for other subscribers, and shows the finish
     * dialog. On failure it picks one of two messages.
     */
    public void orderClass(int scheduleId, int classhourId) {

        long timestamp = System.currentTimeMillis();
        JSONObject dataObject = new JSONObject();
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();

        try {
            dataObject.put("scheduleId", scheduleId);
            dataObject.put("classhourId", classhourId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.debug("dataObject.toString " + dataObject.toString());

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataObject.toString());
        RequestData.OKHttpPostJson(Const.EDUORDERCLASS, timestamp + "", token, "", body, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject response) {
                LogUtil.debug("orderClass onSuccess" + response.toString());

                JSONObject data = response.optJSONObject("data");
                // Reloads the student bookings before the slots, so the new booking counts in
                // later spacing checks.
                getstudentSchedule(daytime);
                EventBus.getDefault().post(new orderedEvent());
                new Dialogfinishorder(mActivity).show();
            }

            @Override
            public void onFailure(JSONObject response) {
                LogUtil.debug("orderClass failed" + response.toString());

                JSONObject msg = response.optJSONObject("msg");
                // The code is matched against the whole response text, so it triggers wherever
                // 52020 appears, in any field.
                if (response.toString().contains("52020")) {
                    new Dialogsetplan(mActivity, "", "请联系课程顾问领取专属学习计划").show();
                } else if (msg != null) {
                    LogUtil.debug("orderClass msg " + msg.toString());
                    Toast.makeText(mActivity, msg.toString(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * Maps Calendar.DAY_OF_WEEK values 1 (Sunday) through 7 (Saturday) to the labels shown in the
     * day strip; any other value yields an empty string.
     */
    private String getweek(int a) {
        String week = "";
        switch (a) {
            case 1:
                week = "周日";
                break;
            case 2:
                week = "周一";
                break;
            case 3:
                week = "周二";
                break;
            case 4:
                week = "周三";
                break;
            case 5:
                week = "周四";
                break;
            case 6:
                week = "周五";
                break;
            case 7:
                week = "周六";
                break;
            default:
                break;
        }
        return week;
    }
}
