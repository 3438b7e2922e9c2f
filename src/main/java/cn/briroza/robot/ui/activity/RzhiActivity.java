/*
 * Shows how long each app was used on the device over the last day, week or thirty days, fetched
 * over HTTP and listed by MyAdapter in a ListView. onCreate wires the three period buttons and
 * sends the first request, and onClick clears the shared msgList and timeSum before requesting the
 * chosen period. uploadDownloadinfo posts the start date, device id and token, parses the reply
 * off the main thread and posts the merge back to the main looper. There requestSeq drops replies
 * to superseded requests and destroyed drops them after onDestroy. StatusUtil.appLearnRecordEnable
 * picks the endpoint and whether the day view starts today or yesterday.
 */
package cn.briroza.robot.ui.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.MyAdapter;
import cn.briroza.robot.logic.bean.BbRZBean;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.NettyManager;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.StatusUtil;
import cn.briroza.xframework.core.weiget.TitleBar;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RzhiActivity extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    RadioButton oneday;
    RadioButton oneweek;
    RadioButton onmouth;
    ImageView dayIv;
    ImageView weekIv;
    ImageView mounthIv;
    RelativeLayout emyptlayout;
    RelativeLayout bbRZbutton;
    Activity activity;
    RelativeLayout icback;
    /**
     * Backing list shared with the adapter; it is cleared and filled only on the main thread.
     */
    private List<BbRZBean> msgList = new ArrayList<>();
    private Button send;
    private EditText inputText;
    private RecyclerView mRecyclerView;
    private RefreshLayout mRefreshLayout;
    private ListView msgRecyclerView;
    ImageView onlinestatus;

    TitleBar topbar;
    private MyAdapter adapter;
    /**
     * Total duration across msgList, passed to the adapter through settimeSum and reset by
     * cleadata.
     */
    int timeSum;
    /**
     * Incremented for each request; a reply is applied only if the number it captured still equals
     * this field.
     */
    private int requestSeq;
    /**
     * Set in onDestroy; posted callbacks check it before touching the dialog or views.
     */
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams
                    .FLAG_TRANSLUCENT_STATUS);
            //虚拟键盘也透明
            getWindow().addFlags(WindowManager.LayoutParams
                    .FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_bbrz);
        icback = (RelativeLayout) findViewById(R.id.iv_back);
        icback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        activity = this;
        oneday = (RadioButton) findViewById(R.id.oneday);
        oneweek = (RadioButton) findViewById(R.id.oneweek);
        onmouth = (RadioButton) findViewById(R.id.onmouth);
        dayIv = (ImageView) findViewById(R.id.day_iv);
        weekIv = (ImageView) findViewById(R.id.week_iv);
        mounthIv = (ImageView) findViewById(R.id.mounth_iv);
        emyptlayout = (RelativeLayout) findViewById(R.id.no_data);
        oneday.setOnClickListener(this);
        oneweek.setOnClickListener(this);
        onmouth.setOnClickListener(this);
        // The day period is preselected to match the initial request below.
        oneday.setSelected(true);
        oneday.setChecked(true);
        msgRecyclerView = (ListView) findViewById(R.id.recyclerView);
        adapter = new MyAdapter(this, msgList);
        msgRecyclerView.setAdapter(adapter);

        // Enabled flag: today's date with URL_NEWBAOBAORZ; otherwise yesterday (now minus
        // 86,400,000 ms) with URL_BAOBAORZ.
        if (StatusUtil.appLearnRecordEnable) {

            uploadDownloadinfo(System.currentTimeMillis(), Const.URL_NEWBAOBAORZ);//更新

        } else {

            uploadDownloadinfo(System.currentTimeMillis() - 24 * 60 * 60 * 1000, Const.URL_BAOBAORZ);//更新
        }

    }

    private void initMsgs() {
        NettyManager.getmInstance().pullmessage(0, 0, 8);

    }


    @Override
    protected void onDestroy() {
        // Set before clearing so runnables already queued on the main looper see it and skip.
        destroyed = true;
        msgList.clear();
        adapter.notifyDataSetChanged();
        super.onDestroy();
    }

    /**
     * Posted to the main looper because OkHttp callbacks run on background threads; skipped once
     * the activity is destroyed.
     */
    private void dismissOnMain(final QMUITipDialog tipDialog) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    tipDialog.dismiss();
                }
            }
        });
    }

    public void uploadDownloadinfo(long time, String url) {//拉取数据是的方案
        LoginInfoBean loginInfoBean = APPDataPersistent.getInstance().getLoginInfoBean();
        QMUITipDialog tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.show();
        // Tapping week then month gives sequence numbers 2 and 3; if the week reply arrives after
        // that, 2 != 3 and it is dropped.
        final int seq = ++requestSeq;
        // Only the calendar date in the device's default time zone is sent as startTime.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        LogUtil.debug("formatToStandard" + formatter.format(time) + url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();

                // The form carries the device mid, the start date and a fixed channel id; the
                // token goes in a request header.
                RequestBody body = new FormBody.Builder()
                        .add("mid", loginInfoBean.getDevice().getMid())
                        .add("startTime", "" + formatter.format(time))
                        .add("channelId", "1001-1001-1001")
                        .build();
                Request request = new Request.Builder()
                        .url(url)
                        .post(body)
                        .addHeader("token", loginInfoBean.getToken())
                        .build();
                // enqueue runs the call on OkHttp's dispatcher, so both callbacks arrive off the
                // main thread.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        dismissOnMain(tipDialog);
                        Log.d("mytimemirror", "uploadDownloadinfo请求失败");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The dialog is dismissed first on both paths so the loading indicator
                        // never stays up.
                        dismissOnMain(tipDialog);
                        try {
                            // A reply without a "data" array throws JSONException, caught below,
                            // so the list and views stay unchanged.
                            String responseText = response.body().string();
                            JSONObject jsonObject = new JSONObject(responseText);

                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            final List<BbRZBean> newList = new ArrayList<>();
                            int sum = 0;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                String appName = jsonObject1.getString("appName");
                                LogUtil.debug("appNamea " + appName);
                                int duration = jsonObject1.getInt("duration");
                                int openNum = jsonObject1.getInt("openNum");
                                // Zero-duration entries are dropped and add nothing to the total.
                                if (duration != 0) {
                                    Log.d("mytimemirror", "json " + appName + " duration " + duration + " opennume " + openNum + " icon ");
                                    sum += duration;
                                    BbRZBean bbRZBean = new BbRZBean();
                                    bbRZBean.setAppname(appName);
                                    bbRZBean.setDuration(duration);
                                    bbRZBean.setOpennum(openNum);

                                    newList.add(bbRZBean);
                                }
                            }
                            final int newSum = sum;
                            // The merge is posted to the main thread because the adapter and views
                            // must be touched there.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    if (destroyed || seq != requestSeq) {
                                        return;
                                    }
                                    // Appends rather than replaces; onClick's cleadata has already
                                    // emptied the list for a new period.
                                    msgList.addAll(newList);
                                    timeSum += newSum;
                                    sortData();
                                    adapter.settimeSum(timeSum);
                                    // If every returned entry had duration 0, newList is empty and
                                    // the empty-state layout is shown.
                                    if(msgList.size()==0){
                                        emyptlayout.setVisibility(View.VISIBLE);
                                        msgRecyclerView.setVisibility(View.GONE);
                                    }else {
                                        emyptlayout.setVisibility(View.GONE);
                                        msgRecyclerView.setVisibility(View.VISIBLE);
                                    }

                                    adapter.notifyDataSetChanged();
                                }
                            });


                            Log.d("mytimemirror", "uploadDownloadinfo请求成功" + jsonObject.toString());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }).start();
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

    @Override
    public void onPageSelected(int position) {
        // Clears all three buttons, then checks the one for position 0, 1 or 2; any other position
        // leaves all unchecked.
        oneday.setChecked(false);
        oneweek.setChecked(false);
        onmouth.setChecked(false);
        switch (position) {
            case 0:
                oneday.setChecked(true);
                break;
            case 1:
                oneweek.setChecked(true);
                weekIv.setVisibility(View.VISIBLE);
                break;
            case 2:
                onmouth.setChecked(true);
                mounthIv.setVisibility(View.VISIBLE);

                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {


    }

    /**
     * Empties the accumulated results before a new period is requested; the adapter is refreshed
     * when the reply is applied.
     */
    private void cleadata() {
        msgList.clear();
        timeSum = 0;

    }

    //  通过重写该Comparator的compare方法来自定义排序规则
    private void sortData() {
        // Sorts longest first: durations 30 and 120 give 120 - 30 > 0, so 120 comes first.
        Collections.sort(msgList, new Comparator<BbRZBean>() {

            @Override
            public int compare(BbRZBean o1, BbRZBean o2) {
                //  降序
                return o2.getDuration() - o1.getDuration();

            }

        });
    }

    @Override
    public void onClick(View v) {
        // Resets every button and indicator, then the switch marks only the tapped one.
        oneday.setChecked(false);
        oneweek.setChecked(false);
        onmouth.setChecked(false);
        dayIv.setVisibility(View.INVISIBLE);
        weekIv.setVisibility(View.INVISIBLE);
        mounthIv.setVisibility(View.INVISIBLE);
        // Same endpoint choice as in onCreate, made once for whichever period was tapped.
        String url;
        if (StatusUtil.appLearnRecordEnable) {

            url=Const.URL_NEWBAOBAORZ;
        }else {

           url= Const.URL_BAOBAORZ;
        }
        switch (v.getId()) {
            case R.id.oneday:
                dayIv.setVisibility(View.VISIBLE);
                oneday.setChecked(true);
                cleadata();
                if (StatusUtil.appLearnRecordEnable) {

                    uploadDownloadinfo(System.currentTimeMillis(), url);//更新

                } else {

                    uploadDownloadinfo(System.currentTimeMillis() - 24 * 60 * 60 * 1000, url);//更新
                }
                break;
            case R.id.oneweek:
                weekIv.setVisibility(View.VISIBLE);
                oneweek.setChecked(true);
                cleadata();
                // 7*24*60*60*1000 = 604,800,000 still fits in an int.
                uploadDownloadinfo(System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000, url);//更新
                break;
            case R.id.onmouth:
                mounthIv.setVisibility(View.VISIBLE);
                onmouth.setChecked(true);
                cleadata();

                // The 30L makes the product long: 2,592,000,000 exceeds the int maximum of
                // 2,147,483,647.
                uploadDownloadinfo(System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000, url);//更新
                break;
        }
    }
}
