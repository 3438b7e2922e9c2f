/*
 * Lets the user pick a Wi-Fi network and password and hand them, joined with the logged-in user's
 * uid as "ssid;password;uid", to a device, either as an on-screen QR code or over a TCP socket
 * once the phone has joined the WIFI_NAME hotspot. onCreate fills the SSID field and spinner from
 * cached scan results. The guide button starts a thread that polls getWifiname until the hotspot
 * is joined, which switches the form to socket mode. ConnectSocket hands the main-thread handler
 * to a ConnectThread, whose status codes drive sending the payload and then joining the chosen
 * network. A BindCMDEvent from EventBus opens AddDeviceActivity, whose result comes back in
 * onActivityResult; LinkTask pairs an encoder's sending with a UDP listener that watches for
 * replies.
 */
package cn.briroza.robot.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.bean.BindCMDEvent;
import cn.briroza.robot.logic.bean.DeviceBean;
import cn.briroza.robot.logic.bean.EmquipmentBean;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.ui.MainActivity;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.wifiSocket.thread.ConnectThread;
import cn.briroza.robot.utils.wifiSocket.thread.ListenerThread;
import cn.briroza.xframework.core.common.http.AbstractRequest;
import cn.briroza.xframework.core.common.http.DefaultResponseListener;
import cn.briroza.xframework.core.common.http.EntityRequest;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.http.Result;

import com.demo.samrtconfig.LinkEncoder;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.yanzhenjie.nohttp.NoHttp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int PORT = 6806;

    public static final String WIFI_NAME = "Robot_Hotspot";

    /**
     * Message codes read by handler's switch; DEVICE_CONNECTING is matched but does nothing, and
     * the number 5 is not used.
     */
    public static final int DEVICE_CONNECTING = 1;
    public static final int DEVICE_CONNECTED = 2;
    public static final int SEND_MSG_SUCCSEE = 3;
    public static final int SEND_MSG_ERROR = 4;
    public static final int GET_MSG = 6;
    ImageView view;
    TextView tv;
    Button sendwifi;
    RelativeLayout iback;
    ImageView iv;
    Button button;
    EditText wifiname;
    EditText wifipassword;
    Spinner spinner;
    LinearLayout guidelayout;
    LinearLayout wifilayout;
    LinearLayout erweimalayout;
    wifiguide wifiguide;
    Button funtion1;
    Button funtion2;
    wifipulladapter mPubSpinerPopWindow;
    String robotwifi;

    private ListenerThread listenerThread; // 监听下位机的线程
    private ConnectThread connectThread; // 给下位机发送信息的线程
    /**
     * Written on the main thread in onDestroy and read by the polling thread started from
     * funtion1; volatile makes that write visible, so the loop stops within about one sleep after
     * destruction.
     */
    private volatile boolean mDestroyed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The translucent status and navigation flags exist only from API 19, so older releases
        // keep the default bars.
        if (Build.VERSION.SDK_INT >= 19) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //透明导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_wifi);
        // Paired with unregister in onDestroy, so the bus keeps no reference to a destroyed
        // activity; onMessageEvent is the subscriber.
        EventBus.getDefault().register(this);

        view = (ImageView) findViewById(R.id.line);

        wifiname = (EditText) findViewById(R.id.name);//wifi名
        wifipassword = (EditText) findViewById(R.id.password);//密码
        // Focus goes to the password because the network name is usually filled in just below from
        // the current connection.
        wifipassword.requestFocus();

        button = (Button) findViewById(R.id.button);

        button.setOnClickListener(this);
        funtion2 = (Button) findViewById(R.id.funtion2);

        funtion2.setOnClickListener(this);
        funtion1 = (Button) findViewById(R.id.funtion1);

        funtion1.setOnClickListener(this);
        sendwifi = (Button) findViewById(R.id.sendwifi);

        sendwifi.setOnClickListener(this);
        tv = (TextView) findViewById(R.id.tvfun1);

        spinner = (Spinner) findViewById(R.id.simplespinner);
        erweimalayout = (LinearLayout) findViewById(R.id.erweimalayout);
        wifilayout = (LinearLayout) findViewById(R.id.wifi);
        guidelayout = (LinearLayout) findViewById(R.id.guide);
        iv = (ImageView) findViewById(R.id.erweima);

        // At this point wifiguide is still null, so the hotspot branch inside getWifiname cannot
        // fire during onCreate; only the SSID is read.
        String topWifiName = getWifiname();

        if (topWifiName != null)
            wifiname.setText(topWifiName);

        // The dismiss listener puts the window alpha back to 1, undoing the dimming that funtion1
        // applies before showing the popup.
        wifiguide = new wifiguide(this);
        //添加弹出窗口关闭事件
        wifiguide.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        iback = (RelativeLayout) findViewById(R.id.iv_back);
        iback.setOnClickListener(this);
        // Starting state: the form is shown and the guide is hidden; the spinner is filled from
        // the last scan.
        wifilayout.setVisibility(View.VISIBLE);
        guidelayout.setVisibility(View.GONE);
        testSpinner1(getwifilist());

    }


    //获取周边wifi列表
    private List<String> getwifilist() {
        // Reads the system's cached scan results only; no new scan is requested, so the list can
        // be empty or stale.
        WifiManager mWifiManager = (WifiManager) getSystemService(WIFI_SERVICE);

        int wifiState = mWifiManager.getWifiState();

        WifiInfo info = mWifiManager.getConnectionInfo();
        List<String> wifilist = new ArrayList<String>();

        List<ScanResult> scanResults = mWifiManager.getScanResults();
        for (int i = 0; i < scanResults.size(); i++) {
            ScanResult wifi = scanResults.get(i);

            LogUtil.debug(i + "wifi - " + wifi.SSID);

            // One leading and one trailing quote are removed, so "\"Home\"" becomes "Home" and
            // Home stays Home; each access point adds its own entry, so a name seen from two
            // access points appears twice.
            String regex = wifi.SSID;
            if (regex != null) {
                if (regex.startsWith("\"")) {
                    regex = regex.substring(1, regex.length());
                }
                if (regex.endsWith("\"")) {
                    regex = regex.substring(0, regex.length() - 1);
                }
                wifilist.add(regex);

            }
        }
        return wifilist;
    }

    private String getWifiname() {
        WifiManager mWifiManager = (WifiManager) getSystemService(WIFI_SERVICE);

        int wifiState = mWifiManager.getWifiState();

        WifiInfo info = mWifiManager.getConnectionInfo();

        String SSID = null;

        // This loop only logs the cached scan results; SSID is taken from the connection info
        // below.
        List<ScanResult> wifilist = mWifiManager.getScanResults();
        for (int k = 0; k < wifilist.size(); k++) {
            ScanResult wifi = wifilist.get(k);
            LogUtil.debug(k + "wifi - " + wifi.SSID);
        }
        // getSSID returns the name wrapped in quotes, so cutting the first and last characters
        // turns "\"Home\"" into Home; when not connected the framework returns "<unknown ssid>",
        // which this cut turns into "unknown ssid", hence the check that follows.
        if (info != null) {
            SSID = info.getSSID().substring(1, info.getSSID().length() - 1);
        }
        if (SSID == null || SSID.equals("unknown ssid")) {
            // Fallback: the Wi-Fi NetworkInfo extra info also carries the network name, trimmed of
            // quotes the same way.
            ConnectivityManager ctMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetworkInfo = ctMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            String extraInfo = wifiNetworkInfo.getExtraInfo();
            if (extraInfo != null) {
                String regex = extraInfo;
                if (regex.startsWith("\"")) {
                    regex = regex.substring(1, regex.length());
                }
                if (regex.endsWith("\"")) {
                    regex = regex.substring(0, regex.length() - 1);
                }
                SSID = regex;
            }
        }
        // When the phone is on the robot hotspot and the guide exists, the form switches to socket
        // mode: guide closed, sendwifi shown in place of the QR button, spinner refreshed.
        if ( SSID.equals(WIFI_NAME)&&wifiguide!=null)
        {
            // Posted through mHandler because this method also runs on the polling thread;
            // mHandler was created on the main thread, so the Runnable touches views there, once,
            // in the call that ends the polling loop.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    wifiguide.dismiss();
                    guidelayout.setVisibility(View.GONE);
                    wifilayout.setVisibility(View.VISIBLE);
                    sendwifi.setVisibility(View.VISIBLE);
                    button.setVisibility(View.GONE);
                    testSpinner1(getwifilist());
                }
            });
        }

        LogUtil.debug("wifi - " + SSID);

        return SSID;


    }

    /**
     * Shared by both startActivityForResult calls and onActivityResult, which tells
     * AddDeviceActivity's result apart by it.
     */
    public static final int ADD_DEVICE_REQUEST_CODE = 10001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK shows success and opens MainActivity; any other code, including a cancelled
        // return, asks the user to scan again.
        if (requestCode == ADD_DEVICE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                LogUtil.TEST("绑定成功");

                Toast.makeText(WifiActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();

                startActivity(new Intent(this, MainActivity.class));
            } else {
                Toast.makeText(this, "绑定失败请重新扫码", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:

                // Password rule: empty passes (treated as an open network later), 1 to 7
                // characters are rejected with a toast, 8 or more pass; e.g. length 5 shows the
                // toast, length 0 goes on.
                if (wifipassword.getText().length() < 8 && wifipassword.getText().length() != 0) {
                    Toast.makeText(this, getString(R.string.password8), Toast.LENGTH_SHORT).show();
                } else {
                    wifilayout.setVisibility(View.GONE);
                    LoginInfoBean loginInfoBean = APPDataPersistent.getInstance().getLoginInfoBean();
                    DisplayMetrics dm = new DisplayMetrics();
                    this.getWindowManager().getDefaultDisplay().getMetrics(dm);
                    int w = dm.widthPixels;

                    // The QR side is four sixths of the screen width using integer division: for
                    // width 1080, 1080/6 = 180, times 4 gives a 720 by 720 bitmap of the same
                    // "ssid;password;uid" text later sent over the socket.
                    final Bitmap bitmap = CodeUtils.createImage(wifiname.getText() + ";" + wifipassword.getText() + ";" + loginInfoBean.getUid(), w / (6) * 4, w / (6) * 4, null);
                    erweimalayout.setVisibility(View.VISIBLE);
                    iv.setImageBitmap(bitmap);
                }
                break;


            case R.id.sendwifi:
                // Same password rule as the QR path, here leading to the socket send.
                if (wifipassword.getText().length()<8&&wifipassword.getText().length()!=0)
                {
                    Toast.makeText(this, getString(R.string.password8), Toast.LENGTH_SHORT).show();
                }
                else {
                    ConnectSocket();
                }
                break;


            case R.id.funtion1:
                WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
                // The popup spans the full display width and is 1.1 times that tall, e.g. 1080
                // wide gives 1188 high after truncation to int.
                int width = windowManager.getDefaultDisplay().getWidth();
                wifiguide.setWidth(width);
                wifiguide.setHeight((int) (width * 1.1));

                backgroundAlpha(0.5f);//调节透明度
                wifiguide.showAsDropDown(tv, 0, 0);

                // 轮询直到手机连上机器人热点
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        while (!mDestroyed && (!getWifiname().equals(WIFI_NAME))) {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).start();

                break;
            case R.id.funtion2:
                // Skips the guide and goes straight to the form, refreshing the spinner from the
                // current scan results.
                guidelayout.setVisibility(View.GONE);
                wifilayout.setVisibility(View.VISIBLE);
                testSpinner1(getwifilist());
                break;

            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 连接已经联通的wifi
     */
    private void ConnectSocket() {
        // The socket is opened on its own thread, because network I/O on the main thread throws
        // NetworkOnMainThreadException.
        new Thread(new Runnable() {
            @Override
            public void run() {

                Socket socket;
                try {
                    socket = new Socket(Const.HOTSPOT_HOST, Const.HOTSPOT_PORT);

                    // ConnectThread gets the main-thread handler, so its status codes come back to
                    // handleMessage; connectThread is assigned here and read later by the threads
                    // that handleMessage starts.
                    connectThread = new ConnectThread(socket, handler);

                    connectThread.start();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed connect is only logged; the UI is not changed and the user may
                    // press sendwifi again.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.debug("通信连接失败1");
                        }
                    });
                    return;
                }
            }
        }).start();
    }


    /**
     * 连接消息处理
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case DEVICE_CONNECTING:


                    break;

                case DEVICE_CONNECTED:

                    LogUtil.debug("设备连接成功");

                    final LoginInfoBean loginInfoBean = APPDataPersistent.getInstance().getLoginInfoBean();


                    // Sending happens on a new thread after a one-second pause, with the same
                    // "ssid;password;uid" text used for the QR code; if connectThread is still
                    // null only an error is logged.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            if (connectThread != null) {
                                connectThread.sendData(wifiname.getText() + ";" + wifipassword.getText() + ";" + loginInfoBean.getUid());
                            } else
                                Log.e("AAA", "connectThread == null");
                        }
                    }).start();
                    break;
                // The data bundle carries the sent text under "MSG"; after a successful send the
                // phone joins the chosen network, open when the password is empty and WPA
                // otherwise.
                case SEND_MSG_SUCCSEE:
                    /** 发送成功，连接到选定的wifi */
                    LogUtil.debug("发送消息成功:" + msg.getData().getString("MSG"));
                    if (wifipassword.getText().length() == 0) {
                        connectWifi(wifiname.getText().toString(), "", "OPEN");
                    } else
                        connectWifi(wifiname.getText().toString(), wifipassword.getText().toString(), "WPA");
                    break;
                case SEND_MSG_ERROR:
                    /** 发送失败 */
                    LogUtil.debug("发送消息失败:" + msg.getData().getString("MSG"));
                    break;
                case GET_MSG:

                    LogUtil.debug("收到消息:" + msg.getData().getString("MSG"));

                    // Any received message is answered with a fixed reply, sent from a new thread
                    // in the same way as the payload.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (connectThread != null) {
                                connectThread.sendData("wo连接成功了");
                            } else
                                Log.e("AAA", "connectThread == null");
                        }
                    }).start();


                    break;
            }

        }
    };


    /**
     * Overrides nothing beyond the default; it exists so getWifiname can post Runnables onto the
     * main thread.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }

    };

    /**
     * Sets the whole window's alpha; 0.5 dims it behind the guide popup and 1 restores full
     * opacity.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the activity can be started
     * directly; only cmd 121000 acts, and the event's mid goes along as EXTRA_MID.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BindCMDEvent event) {
        if (event.getCmd() == 121000) {
            Intent intent = new Intent(this, AddDeviceActivity.class);
            intent.putExtra(Const.EXTRA_MID, event.getMid());

            startActivityForResult(intent, ADD_DEVICE_REQUEST_CODE);
        }

    }

    /**
     * Asks the server for the first page of equipment (start 0, size 10) with the login token; a
     * matching mid shows the already-bound toast with its name, and otherwise, including an empty
     * or null list, AddDeviceActivity opens.
     */
    public void frashList(final BindCMDEvent event) {

        final LoginInfoBean loginInfoBean = APPDataPersistent.getInstance().getLoginInfoBean();

        EntityRequest<EmquipmentBean> request = new EntityRequest<>(Const.URL_EQUIPMENT_LIST, EmquipmentBean.class);
        request.add("size", 10);
        request.add("start", 0);
        request.addHeader("token", loginInfoBean.getToken());

        execute(request, new ResponseListener<EmquipmentBean>() {

            @Override
            public void onSucceed(int what, Result<EmquipmentBean> result) {
                super.onSucceed(what, result);
                // Only the ten devices returned are compared, so a device bound at position eleven
                // or later is treated as unbound and goes on to AddDeviceActivity.
                if (result.getResult().getList() != null && result.getResult().getList().size() != 0) {
                    for (DeviceBean bean : result.getResult().getList()) {
                        if (bean.getMid().equals(event.getMid())) {
                            Toast.makeText(WifiActivity.this, getResources().getString(R.string.devicehasbind) + bean.getMidName(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    Intent intent = new Intent(WifiActivity.this, AddDeviceActivity.class);
                    intent.putExtra(Const.EXTRA_MID, event.getMid());

                    startActivityForResult(intent, ADD_DEVICE_REQUEST_CODE);

                } else {
                    Intent intent = new Intent(WifiActivity.this, AddDeviceActivity.class);
                    intent.putExtra(Const.EXTRA_MID, event.getMid());

                    startActivityForResult(intent, ADD_DEVICE_REQUEST_CODE);
                }
            }

            @Override
            public void onFailed(int what, String error) {
                super.onFailed(what, error);

                LogUtil.debug(" result.getResult().getList()  failed");

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The flag is set first, so the polling thread sees it at its next check, at most about
        // one second later.
        mDestroyed = true;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * SSID and password are wrapped in quotes as WifiConfiguration expects for plain text values,
     * e.g. Home becomes "\"Home\""; the new config is added and enabled, and then the first saved
     * config with that quoted name is reconnected with the others disabled.
     */
    public void connectWifi(String ssid, String pw, String encrpy) {
        //android 的创建连接到 wif 的步骤
        //创建一个新的wif 配置信息
        String netid = "\"" + ssid + "\"";
        //创建一个新的wif 配置配置
        WifiConfiguration wifiConfiguration = createWifiInfo(netid, "\"" + pw + "\"", encrpy);
        //获得对 wif 硬件服务的操作类对象
        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        //连接wif 连接网络
        wifiManager.enableNetwork(wifiManager.addNetwork(wifiConfiguration), true);
        //获取连接之前设置的连接
        List<WifiConfiguration> wifiConfigurations = wifiManager.getConfiguredNetworks();
        for (WifiConfiguration config : wifiConfigurations) {

            if (config.SSID == null)
                continue;
            // The first saved entry with that name may be an older config rather than the one just
            // added; whichever comes first in the list is the one reconnected.
            if (config.SSID.equals(netid)) {
                wifiManager.disconnect();
                wifiManager.enableNetwork(config.networkId, true);
                wifiManager.reconnect();
                break;
            }
        }
    }

    /**
     * Recognised types are "OPEN", "WEP" and "WPA"; any other string leaves only the SSID set, and
     * the password is read only in the WPA branch.
     */
    public WifiConfiguration createWifiInfo(String ssid, String password, String type) {

        //初始化 wif 配置信息
        WifiConfiguration wifiConfig = new WifiConfiguration();
        //设置wif ssid
        wifiConfig.SSID = ssid;
        //判断wif  加密方式
        if (type.equals("OPEN")) {  //非加密

            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (type.equals("WEP")) {  //wep 加密
            wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            wifiConfig.wepTxKeyIndex = 0;
        } else if (type.equals("WPA")) {//WAP 加密
            // Both TKIP and CCMP are allowed for group and pairwise ciphers, and both RSN and WPA
            // protocols, so one config fits WPA and WPA2 access points.
            wifiConfig.preSharedKey = password;
            wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            wifiConfig.status = WifiConfiguration.Status.ENABLED;
        }
        return wifiConfig;
    }

    //wifi名字列表spinner
    private void testSpinner1(final List<String> list) {

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list);
        //第一个参数是上下文，第二个是条目布局，第三个是要显示的数据列表
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //android.R.layout.simple_spinner_dropdown_item 是 simpleSpinner下拉菜单的样式
        spinner.setAdapter(arrayAdapter);

        // The false flag selects item 0 without animation, before the listener is attached.
        spinner.setSelection(0, false);//设置默认选择项，此处为默认选择第0个值
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {

                LogUtil.debug("wifi 选再" + list.get(position));

                // Choosing an entry overwrites the name field, even if it was filled from the
                // current connection.
                wifiname.setText(list.get(position));

                ((TextView) arg1).setTextColor(0);

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }


    /**
     * Queues the request with what = 0 on NoHttp's shared queue; DefaultResponseListener wraps the
     * given listener for this request.
     */
    protected <T> void execute(AbstractRequest<T> request, ResponseListener<T> responseListener) {
        NoHttp.getRequestQueueInstance().add(0, request, new DefaultResponseListener<T>(request, responseListener));
    }


    /**
     * doInBackground runs the encoder's sendPacket on PORT while a thread started in onPreExecute
     * listens for UDP replies on the same port; once enough reply bytes arrive, mDone is set and
     * the encoder is told to stop.
     */
    private class LinkTask extends AsyncTask<Void, Void, Void> implements DialogInterface.OnDismissListener {

        private Context mContext;
        private ProgressDialog mDialog;

        private LinkEncoder mLinkEncoder;

        /**
         * Replies must contain more than five bytes equal to mRandomChar, i.e. six or more,
         * counted across all packets received.
         */
        private static final int REPLY_BYTE_CONFIRM_TIMES = 5;
        /**
         * Hides the activity's PORT inside this class; the sender and the UDP receiver both use
         * 10000.
         */
        private static final int PORT = 10000;
        private volatile boolean mDone = false;

        private char mRandomChar;

        /**
         * A multicast lock keeps Wi-Fi from filtering multicast and broadcast packets, so the
         * receive socket can see them while it is held.
         */
        private WifiManager.MulticastLock lock;

        public LinkTask(Activity context, LinkEncoder linkEncoder) {
            mContext = context;
            mDialog = new ProgressDialog(mContext);
            mDialog.setOnDismissListener(this);
            mLinkEncoder = linkEncoder;
            // Read once, so the receiver compares against the same char the encoder holds.
            mRandomChar = mLinkEncoder.getRandomChar();
            WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            lock = wifiManager.createMulticastLock("test wifi");
        }

        @Override
        protected void onPreExecute() {
            mDialog.setMessage("Connecting ...");
            mDialog.show();
            Thread receiveThread = new Thread(new Runnable() {

                @Override
                public void run() {
                    byte[] buff = new byte[1024];
                    try {
                        lock.acquire();
                        DatagramSocket datagramSocket = new DatagramSocket(PORT);

                        DatagramPacket datagramPacket = new DatagramPacket(buff, buff.length);
                        int counter = 0;
                        // The one-second timeout makes receive return regularly, so the loop can
                        // re-check whether the task has finished even when no reply comes.
                        datagramSocket.setSoTimeout(1000);
                        while (true) {
                            if (LinkTask.this.getStatus() == AsyncTask.Status.FINISHED) {
                                // the task has finished sending
                                break;
                            }
                            try {
                                datagramSocket.receive(datagramPacket);
                                byte[] rev = datagramPacket.getData();
                                // The whole buffer is scanned, not just the received length, and
                                // every matching byte raises the counter.
                                for (byte rb : rev) {
                                    if (rb == mRandomChar) {
                                        ++counter;
                                    }
                                }
                                if (counter > REPLY_BYTE_CONFIRM_TIMES) {
                                    mDone = true;
                                    mLinkEncoder.stopPacket();
                                    break;
                                }
                            } catch (SocketTimeoutException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // Socket close and lock release happen after the loop ends, on success or
                        // once the task is finished.
                        datagramSocket.close();
                        lock.release();
                    } catch (SocketException e1) {
                        e1.printStackTrace();
                    }
                }

            });
            receiveThread.start();
        }

        @Override
        protected Void doInBackground(Void... params) {
            mLinkEncoder.sendPacket(PORT);
            return null;
        }

        @Override
        protected void onCancelled(Void result) {

            Toast.makeText(getApplicationContext(), "Wifi Smart Config Cancelled."
                    , Toast.LENGTH_LONG).show();

        }

        @Override
        protected void onPostExecute(Void result) {
            // The dialog is closed here too, and the toast reports success only if the receiver
            // set mDone before the send ended.
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            String text = mDone ? "Wifi Smart Config Successfully Done!" : "Wifi Smart Config Timeout.";
            Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {

            // A dismissal after success is ignored; otherwise closing the dialog cancels the task,
            // interrupting the send, and onCancelled shows the cancelled toast.
            if (mDone) {
                return;
            }
            this.cancel(true);

        }
    }

}
