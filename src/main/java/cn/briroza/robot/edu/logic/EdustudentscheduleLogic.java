/*
 * Drives a student's schedule screen. Construction fetches the schedule from the server, builds a
 * 14-day strip starting today with a class count per day, and lists the classes of the chosen day.
 * Tapping a day filters the subscriptions to that day's 24-hour window, and scrolling the class
 * list moves the day selection to match. Tapping a class either asks the server for a classroom
 * and opens the video class screen, or opens a cancel dialog whose confirmation cancels the
 * booking and reloads. The classlist and canceltime fields are written by getstudentSchedule and
 * read by the list builders, which is why initDayClass runs only after they are set.
 */
package cn.briroza.robot.edu.logic;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.databinding.EduStudentScheduleActivityBinding;
import cn.briroza.robot.edu.adapter.daylistAdapter;
import cn.briroza.robot.edu.adapter.studentschedulelistAdapter;
import cn.briroza.robot.edu.bean.ClassRoomBean;
import cn.briroza.robot.edu.bean.DAYBean;
import cn.briroza.robot.edu.bean.StudentSchedueBean;
import cn.briroza.robot.edu.dialog.DialogCancel;
import cn.briroza.robot.edu.event.orderedEvent;
import cn.briroza.robot.edu.ui.TeacherListActivity;
import cn.briroza.robot.edu.ui.VideoClassActivity;
import cn.briroza.robot.logic.BasicLogic;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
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

public class EdustudentscheduleLogic extends BasicLogic<EduStudentScheduleActivityBinding> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {


    /**
     * The 14 day entries behind the day strip. initDayClass clears and refills this list, and the
     * click and scroll handlers index it by adapter position.
     */
    private List<DAYBean> daylistbean = new ArrayList<DAYBean>();
    private studentschedulelistAdapter timeAdapter;
    /**
     * The schedule parsed from the last successful response. It is null before any response
     * arrives and after a response that has no data object.
     */
    private StudentSchedueBean classlist;
    private daylistAdapter rvAdapter;
    /**
     * The leastUnsub value from the last schedule, handed to each new time-list adapter through
     * setCancelTime. It stays 0 until a schedule with data arrives.
     */
    private long canceltime = 0;

    /**
     * Registers this object as the binding's click listener and starts the schedule request at
     * once. The day strip and class list are built only when that request succeeds.
     */
    public EdustudentscheduleLogic(Activity activity, EduStudentScheduleActivityBinding dataBinding) {
        super(activity, dataBinding);
        mDataBinding.setClickListener(this);


        getstudentSchedule();
    }

    @Override
    public void onRefresh() {

    }


    /**
     * Builds one DAYBean per day for 14 days, each keyed to that day's local midnight. A day's
     * class count is the number of subscriptions that start strictly after its midnight and less
     * than 24 hours later. For example, a class at 10:00 today starts 36,000,000 ms after
     * midnight, which is below 86,400,000, so it counts toward day 0. A class starting exactly at
     * midnight counts on no day, because both comparisons are strict.
     */
    public void initDayClass() {

        Calendar c = Calendar.getInstance();
        // Sets the calendar to local midnight of the current day, so day 0 starts at today's
        // local midnight.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        daylistbean.clear();
        for (int i = 0; i < 14; i++) {
            DAYBean bean = new DAYBean();
            int count = 0;
            if (classlist != null) {
                if (classlist.getSubscriptions() != null && classlist.getSubscriptions().size() > 0) {
                    for (StudentSchedueBean.Subscriptions subscriptions : classlist.getSubscriptions()) {
                        if (subscriptions.getStartTime() - c.getTimeInMillis() < (24 * 60 * 60 * 1000) && subscriptions.getStartTime() - c.getTimeInMillis() > 0) {
                            count++;
                        }

                    }
                }

            }


            // Stores the day of the month as text and the weekday label from getweek, for display
            // in the strip.
            bean.setDay(c.get(Calendar.DAY_OF_MONTH) + "");
            bean.setWeek(getweek(c.get(Calendar.DAY_OF_WEEK)));
            bean.setTime(c.getTimeInMillis());
            bean.setClassnum(count);
            daylistbean.add(bean);
            // Calendar is lenient by default, so adding one past the month end rolls over. For
            // example, the 31st plus one becomes the 1st of the next month.
            c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) + 1);

        }
        initRv();
    }

    /**
     * Makes a new adapter and a horizontal layout manager on every call, then fills the class list
     * for day 0 (today). This shows the first strip entry's classes before any tap.
     */
    private void initRv() {
        rvAdapter = new daylistAdapter(mActivity, daylistbean);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataBinding.daylist.setLayoutManager(layoutManager);
        mDataBinding.daylist.setAdapter(rvAdapter);

        // With no schedule the time list and empty view keep their previous visibility. With an
        // empty subscription list the empty view is shown.
        if (classlist != null) {
            if (classlist.getSubscriptions() != null && classlist.getSubscriptions().size() > 0) {
                List<StudentSchedueBean.Subscriptions> classlist1 = new ArrayList<>();

                for (int i = 0; i < classlist.getSubscriptions().size(); i++) {
                    // Uses the same strict 24-hour window as the count in initDayClass, so the
                    // list shown at first matches day 0's count.
                    if (daylistbean.get(0).getTime() < classlist.getSubscriptions().get(i).getStartTime() && classlist.getSubscriptions().get(i).getStartTime() < daylistbean.get(0).getTime() + (24 * 60 * 60 * 1000)) {
                        classlist1.add(classlist.getSubscriptions().get(i));
                    }

                }

                if (classlist1.size() > 0) {
                    mDataBinding.timelist.setVisibility(View.VISIBLE);
                    mDataBinding.noData.setVisibility(View.GONE);
                    initTimeRv(classlist1);
                } else {
                    mDataBinding.timelist.setVisibility(View.GONE);
                    mDataBinding.noData.setVisibility(View.VISIBLE);
                }

            } else {
                mDataBinding.timelist.setVisibility(View.GONE);
                mDataBinding.noData.setVisibility(View.VISIBLE);
            }
        }


        // Repeats the day-0 filtering for the midnight of the tapped day. Unlike the initial pass,
        // when the subscription list is null or empty, the visibility of the lists is left as it
        // was.
        rvAdapter.setOnItemClickListener(new daylistAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {


                long time = daylistbean.get(position).getTime();

                if (classlist != null) {
                    if (classlist.getSubscriptions() != null && classlist.getSubscriptions().size() > 0) {
                        List<StudentSchedueBean.Subscriptions> classlist1 = new ArrayList<>();

                        for (int i = 0; i < classlist.getSubscriptions().size(); i++) {
                            if (time < classlist.getSubscriptions().get(i).getStartTime() && classlist.getSubscriptions().get(i).getStartTime() < time + (24 * 60 * 60 * 1000)) {
                                classlist1.add(classlist.getSubscriptions().get(i));
                            }

                        }

                        if (classlist1.size() > 0) {
                            mDataBinding.timelist.setVisibility(View.VISIBLE);
                            mDataBinding.noData.setVisibility(View.GONE);
                            initTimeRv(classlist1);
                        } else {
                            mDataBinding.timelist.setVisibility(View.GONE);
                            mDataBinding.noData.setVisibility(View.VISIBLE);
                        }

                    }
                }

            }
        });


    }


    /**
     * Opens a classroom for one booked class. It checks permissions, posts the scheduleId and
     * subscribeId to EDUGETCLASSROOM, and on a reply that has a data object starts
     * VideoClassActivity. If the permissions are not granted when checked, it only shows a toast
     * and sends no request.
     */
    private void getclassRoom(StudentSchedueBean.Subscriptions classlist) {

        if (!requestPermission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            Toast.makeText(mActivity, "进入教室前请打开摄像头录音权限", Toast.LENGTH_LONG).show();
            return;
        }


        // The current time in milliseconds, turned into a string, serves as the request id passed
        // to RequestData. The same scheme is used in each POST here.
        long uuid = System.currentTimeMillis();
        JSONObject dataObject = new JSONObject();
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();

        try {
            dataObject.put("scheduleId", classlist.getScheduleId());
            dataObject.put("subscribeId", classlist.getSubscribeId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.debug("dataObject.toString " + dataObject.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataObject.toString());
        RequestData.OKHttpPostJson(Const.EDUGETCLASSROOM, uuid + "", token, "", requestBody, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject jsonObj) {
                LogUtil.debug("getclassRoom onSuccess" + jsonObj.toString());
                JSONObject data = jsonObj.optJSONObject("data");
                if (data != null) {
                    // Maps the reply's data object onto ClassRoomBean with fastjson, which
                    // supplies the id, address and password used below.
                    ClassRoomBean classRoomBean = com.alibaba.fastjson.JSONObject.parseObject(data.toString(), ClassRoomBean.class);


                    // Builds the descriptor passed as the "monitorclass" extra: schedule,
                    // subscription, classroom, course id and course type. A JSONException is only
                    // printed, so the extra can hold fewer keys.
                    JSONObject MonitorClass = new JSONObject();
                    try {
                        MonitorClass.put("scheduleId", classlist.getScheduleId());
                        MonitorClass.put("subscribeId",classlist.getSubscribeId());
                        MonitorClass.put("classroomId",classRoomBean.getId());
                        MonitorClass.put("courseId",classlist.getCourseId());
                        MonitorClass.put("courseType",classlist.getCourseType());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    // The video screen receives the classroom address and password along with the
                    // course name, start time and teacher icon of the chosen subscription.
                    Intent intent = new Intent(mActivity, VideoClassActivity.class);
                    intent.putExtra("address",classRoomBean.getAddress());
                    intent.putExtra("pwd",classRoomBean.getPassword());
                    intent.putExtra("classname",classlist.getCourseName());
                    intent.putExtra("classtime",classlist.getStartTime());
                    intent.putExtra("teachericon",classlist.getTeacherIcon());
                    intent.putExtra("monitorclass",MonitorClass.toString());
                    mActivity.startActivity(intent);




                }
            }

            // A failure is only logged, and nothing opens.
            @Override
            public void onFailure(JSONObject jsonObj) {
                LogUtil.debug("getclassRoom failed" + jsonObj.toString());
            }
        });

    }


    /**
     * Posts the scheduleId, subscribeId and the given classroom id with behavior 1 to
     * EDUMONITORCLASS. The response is only logged and never parsed.
     */
    private void MonitorClassroom(StudentSchedueBean.Subscriptions classlist, int classid) {

        long uuid = System.currentTimeMillis();
        JSONObject dataObject = new JSONObject();
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();

        try {
            dataObject.put("scheduleId", classlist.getScheduleId());
            dataObject.put("subscribeId", classlist.getSubscribeId());
            dataObject.put("classroomId", classid);
            dataObject.put("behavior", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.debug("dataObject.toString " + dataObject.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataObject.toString());
        RequestData.OKHttpPostJson(Const.EDUMONITORCLASS, uuid + "", token, "", requestBody, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject jsonObj) {
                LogUtil.debug("MonitorClassroom onSuccess" + jsonObj.toString());

                jsonObj.optJSONObject("data");


            }

            @Override
            public void onFailure(JSONObject jsonObj) {
                LogUtil.debug("MonitorClassroom failed" + jsonObj.toString());
            }
        });

    }


    /**
     * Cancels a booking by its subscribe id. On success it posts orderedEvent(false) on the
     * default EventBus, then reloads the schedule, which rebuilds both lists with the updated
     * data. A failure is only logged.
     */
    public void cancelClass(int classid) {
        long uuid = System.currentTimeMillis();
        JSONObject dataObject = new JSONObject();
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();

        try {
            dataObject.put("subscribeId", classid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.debug("dataObject.toString " + dataObject.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataObject.toString());
        RequestData.OKHttpPostJson(Const.EDUCANCELCLASS, uuid + "", token, "", requestBody, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject jsonObj) {
                LogUtil.debug("cancelClass onSuccess" + jsonObj.toString());

                jsonObj.optJSONObject("data");
                EventBus.getDefault().post(new orderedEvent(false));
                getstudentSchedule();

            }

            @Override
            public void onFailure(JSONObject jsonObj) {
                LogUtil.debug("cancelClass failed" + jsonObj.toString());
            }
        });

    }

    /**
     * Creates a new vertical adapter for one day's classes with the current canceltime. A tap on a
     * row calls back with isallow. When isallow is true, the class's classroom is requested. When
     * it is false, a DialogCancel is shown, and its confirmation passes the id to cancelClass.
     */
    private void initTimeRv(final List<StudentSchedueBean.Subscriptions> classlist) {
        timeAdapter = new studentschedulelistAdapter(mActivity, classlist);
        timeAdapter.setCancelTime(canceltime);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);

        mDataBinding.timelist.setLayoutManager(layoutManager);
        mDataBinding.timelist.setAdapter(timeAdapter);


        timeAdapter.setRvItemOnclickListener(new studentschedulelistAdapter.RvItemOnclickListener() {
            @Override
            public void RvItemOnclick(int position, boolean isallow) {
                if (isallow) {
                    getclassRoom(classlist.get(position));
                } else {
                    DialogCancel dialogCancel = new DialogCancel(mActivity, classlist.get(position));
                    dialogCancel.setRvItemOnclickListener(new DialogCancel.ItemOnclickListener() {
                        @Override
                        public void itemOnclick(int classid) {
                            cancelClass(classid);
                        }
                    });
                    dialogCancel.show();
                }

            }
        });

        // setOnScrollListener holds a single listener, so each rebuild replaces the previous one
        // instead of adding another. The listener captures the classlist passed to this call.
        mDataBinding.timelist.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Acts only once scrolling has stopped, so the day strip is not moved on every
                // scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    linearLayoutManager.findLastVisibleItemPosition();
                    int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                    // Takes the start time of the topmost visible class as the reference for
                    // choosing a day.
                    long timedata = classlist.get(firstItemPosition).getStartTime();

                    // Select the last day that starts at or before the first visible class
                    int select = 0;
                    // Example: with day midnights D0 to D13 and a first visible class at D2 plus 9
                    // hours, select becomes 0, 1, then 2, and the loop breaks at D3. Day 2 is
                    // selected.
                    for (int i = 0; i < daylistbean.size(); i++) {
                        if (timedata >= daylistbean.get(i).getTime()) {
                            select = i;
                        } else {
                            break;
                        }
                    }

                    // Scrolls the strip so the matching day is in view and marks it selected in
                    // the day adapter.
                    mDataBinding.daylist.scrollToPosition(select);
                    rvAdapter.setSelected(select);

                }


            }
        });


    }


    /**
     * Loads the student's schedule with a GET to EDUGETSTUSCHEDULE, sending the login token as a
     * header, behind a loading dialog that a touch outside can dismiss. Every success path ends in
     * initDayClass, so the strip is rebuilt even when the reply has no data. On failure the dialog
     * closes and only a log line is written, so the previous classlist and lists stay on screen.
     */
    public void getstudentSchedule() {
        QMUITipDialog tipDialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.show();
        LoginInfoBean loginInfoBean = APPDataPersistent.getInstance().getLoginInfoBean();
        RequestData.OKHttpgetjson(new Request.Builder().url(Const.EDUGETSTUSCHEDULE).addHeader("token", loginInfoBean.getToken()).get().build(), new RequestData.CallBackResult() {
            @Override
            public void onFailure(JSONObject jsonObj) {
                tipDialog.dismiss();
                LogUtil.debug("getstudentSchedule failed" + jsonObj.toString());
            }

            @Override
            public void onSuccess(JSONObject jsonObj) {
                LogUtil.debug("getstudentSchedule onSuccess" + jsonObj.toString());
                tipDialog.dismiss();
                JSONObject data = jsonObj.optJSONObject("data");
                if (data != null) {
                    classlist = com.alibaba.fastjson.JSONObject.parseObject(data.toString(), StudentSchedueBean.class);
                    // Stored so that initTimeRv can pass it to every class-list adapter built from
                    // this schedule.
                    canceltime = classlist.getLeastUnsub();
                } else {
                    // With no data object, the class list is hidden and the empty view shown. The
                    // null classlist then makes initDayClass give every day a count of 0.
                    mDataBinding.timelist.setVisibility(View.GONE);
                    mDataBinding.noData.setVisibility(View.VISIBLE);
                    classlist = null;
                }
                initDayClass();

            }
        });

    }

    /**
     * Handles only the buttonyueke view, which opens TeacherListActivity with
     * FLAG_ACTIVITY_NEW_TASK. Other view ids fall through with no action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.buttonyueke:
                Intent intent = new Intent(mActivity, TeacherListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(intent);
                break;

        }
    }

    /**
     * Returns true when every permission is already granted. Otherwise it asks the system with
     * request code 114 and checks again. ActivityCompat.requestPermissions returns before the user
     * answers, so the second check still sees the earlier state. On a first request the method
     * returns false, and the caller shows its toast.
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
     * Asks PackageManager about each permission for this app's own package. It returns false if
     * any permission is denied, and true for an empty argument list.
     */
    public boolean checkPremission(String... permissions) {
        boolean isallPermissions = true;
        PackageManager packageManager = mActivity.getPackageManager();
        for (String permission : permissions) {
            if (packageManager.checkPermission(permission, mActivity.getPackageName()) == PackageManager.PERMISSION_DENIED) {
                isallPermissions = false;
            }
        }
        return isallPermissions;
    }


    /**
     * Maps Calendar.DAY_OF_WEEK values 1 (Sunday) through 7 (Saturday) to Chinese weekday labels.
     * Any other value gives an empty string.
     */
    private String getweek(int week) {
        String strweek = "";
        switch (week) {
            case 1:
                strweek = "周日";
                break;
            case 2:
                strweek = "周一";
                break;
            case 3:
                strweek = "周二";
                break;
            case 4:
                strweek = "周三";
                break;
            case 5:
                strweek = "周四";
                break;
            case 6:
                strweek = "周五";
                break;
            case 7:
                strweek = "周六";
                break;

        }

        return strweek;
    }


}
