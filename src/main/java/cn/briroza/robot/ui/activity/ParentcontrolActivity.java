/*
 * Shows a list of per-app entries (app name, package name, status) loaded from the server for the
 * logged-in device. onCreate sets up the window, wires the back and log buttons, registers with
 * EventBus and binds a RecyclerView adapter to msgList, then calls parentControl. parentControl
 * shows a loading dialog and posts the device mid with a token header through OkHttp from a
 * background thread. The reply is parsed off the main thread into a local list. It is then handed
 * to the main looper, which extends msgList, switches between the empty view and the list, and
 * refreshes the adapter.
 */
package cn.briroza.robot.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.IdRes;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.ParentAdapter;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.bean.ParentBean;
import cn.briroza.robot.logic.bean.ParentControlEvent;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.NettyManager;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.xframework.core.weiget.TitleBar;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParentcontrolActivity extends AppCompatActivity implements View.OnClickListener ,RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {


    private List<ParentBean> msgList = new ArrayList<>();//msg bean

    private EditText inputText;//input

    private Button send;
    private ParentAdapter adapter;


    RelativeLayout icback;
    RelativeLayout emyptlayout;

    TitleBar topbar;
    private RecyclerView mRecyclerView;

    ImageView onlinestatus;
    RelativeLayout bbRZbutton;
    private RefreshLayout mRefreshLayout;

    Activity activity;
    private RecyclerView msgRecyclerView;//msgRecyclerview






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView below; Android throws if a window
        // feature is requested after the content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        // The translucent status and navigation flags exist from API 19, so older devices keep the
        // default opaque bars.
        if (Build.VERSION.SDK_INT >= 19) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //透明导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_parent);
        icback = (RelativeLayout) findViewById(R.id.iv_back);

        icback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Paired with unregister in onDestroy; without it the bus would keep a reference to the
        // finished activity and keep delivering events to it.
        EventBus.getDefault().register(this);
        activity = this;
        emyptlayout= (RelativeLayout) findViewById(R.id.no_data);
        bbRZbutton = (RelativeLayout) findViewById(R.id.bbrz);
        bbRZbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ParentcontrolActivity.this, RzhiActivity.class));
            }
        });
        msgRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        msgRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // msgList is passed to the adapter, and the list on screen is redrawn by
        // notifyDataSetChanged after msgList changes in parentControl.
        adapter = new ParentAdapter(this, msgList);
        msgRecyclerView.setAdapter(adapter);

        // Returning false leaves the touch unconsumed, so the RecyclerView still scrolls as usual.
        msgRecyclerView.setOnTouchListener(new View.OnTouchListener() {//设置触摸监听
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;

            }
        });
        // The load starts on every creation, so a recreated activity, for example after rotation,
        // fetches the list again.
        parentControl();

    }

    private void initMsgs() {
        //拉取历史记录
        NettyManager.getmInstance().pullmessage(0, 0, 8);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread whatever thread posted it, so the
     * handler may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ParentControlEvent event) {
        LogUtil.debug("ParentControlEvent" + event.getWhat());
        switch (event.getWhat()) {

        }
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        msgList.clear();
        // Unregistering before super.onDestroy stops further events from reaching this activity
        // while it is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

    }

    /**
     * Builds and sends the request, then fills msgList from the "data" array of the reply; network
     * and parse errors leave msgList and the views as they were.
     */
    public void parentControl() {
        // Read once on the calling thread; the worker thread later reads the device mid and the
        // token from this same object.
        final LoginInfoBean loginInfoBean = APPDataPersistent.getInstance().getLoginInfoBean();
        final QMUITipDialog dialog = new QMUITipDialog.Builder(ParentcontrolActivity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.header_loading))
                .create();
        // A tap outside closes the dialog but does not cancel the request; the callbacks still
        // call dismiss, which has no effect on a dialog already dismissed.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // This thread only builds the call and enqueues it; enqueue runs the call on OkHttp's
        // dispatcher thread, and both callbacks run there, not on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();
                // The body is form-encoded with a single field, mid, taken from the logged-in
                // device.
                RequestBody jsonBody = new FormBody.Builder()
                        .add("mid", loginInfoBean.getDevice().getMid())
                        .build();
                Request request = new Request.Builder()
                        .url(Const.GET_PARENT_CONTROL)
                        .post(jsonBody)
                        .addHeader("token", loginInfoBean.getToken())
                        .build();
                client.newCall(request).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // On failure only the dialog closes; msgList, the empty view and the list
                        // keep their current state.
                        dialog.dismiss();
                        Log.d("mytimemirror", "uploadDownloadinfo" + "请求失败");

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        // Dismissed before parsing so the dialog closes even when the body is not
                        // valid JSON. Dialog.dismiss posts itself to the dialog's own thread when
                        // called from another thread.
                        dialog.dismiss();
                        try {
                            // body().string() reads the whole body and closes it, so it can be
                            // read only once.
                            String responseText = response.body().string();

                            JSONObject jsonObject = new JSONObject(responseText);
                            // getJSONArray throws JSONException when "data" is missing or not an
                            // array; the catch below then leaves msgList unchanged.
                            JSONArray jsonArray = jsonObject.getJSONArray("data");

                            LogUtil.debug("mytimemirror" + responseText);

                            // Each entry needs appName, packageName and an int status. A missing
                            // key throws partway through, and no entries are added to msgList.
                            final List<ParentBean> items = new ArrayList<>();
                            // Entries are collected in a local list on this background thread so
                            // the shared msgList and the adapter are changed only on the main
                            // thread.
                            for (int i = 0; i <jsonArray.length(); i++) {
                                JSONObject data = jsonArray.getJSONObject(i);
                                String appNamea = data.getString("appName");
                                String packageName = data.getString("packageName");
                                int status = data.getInt("status");
                                LogUtil.debug("appNamea " + appNamea);
                                ParentBean parentBean = new ParentBean();
                                parentBean.setAppname(appNamea);
                                parentBean.setStatus(status);
                                parentBean.setPackageName(packageName);
                                items.add(parentBean);
                            }
                            // Views and the adapter may only be touched on the main thread, so the
                            // update is posted to the main looper.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {

                                    // addAll appends to any entries already there; for example, 3
                                    // earlier entries plus 3 new ones give 6 rows.
                                    msgList.addAll(items);
                                    // With 0 entries the empty layout replaces the list; otherwise
                                    // the list is shown and the empty layout hidden.
                                    if (msgList.size() == 0) {
                                        emyptlayout.setVisibility(View.VISIBLE);
                                        msgRecyclerView.setVisibility(View.GONE);
                                    }else {
                                        emyptlayout.setVisibility(View.GONE);
                                        msgRecyclerView.setVisibility(View.VISIBLE);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            });
                            // This runs right after the post, so it can be logged before the main
                            // thread has updated the list.
                            Log.d("mytimemirror", "uploadDownloadinfo" + "请求成功" + jsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        }).start();
    }


    private  void cleadata() {
        msgList.clear();
        timeSum = 0;


    }
    int timeSum;
}
