/*
 * Shows the user's device list and offers two ways to add a device: scanning a QR code or opening
 * a Wi-Fi setup screen. createViewBinding sets up the title bar, a ScanSort2 drop-down whose scan
 * and wifi choices call back into the listener field, and MyNewDeviceLogic, which owns the list
 * and its adapter; it then starts a refresh. onActivityResult turns a scan result into a device id
 * and passes it to AddDeviceActivity, and when that screen returns RESULT_OK the list refreshes
 * again. Camera and location actions go through requestPermission first and stop with a toast if
 * it returns false.
 */
package cn.briroza.robot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.FragmentMydeviceBinding;
import cn.briroza.robot.logic.MyNewDeviceLogic;
import cn.briroza.robot.logic.bean.DeviceBean;
import cn.briroza.robot.logic.bean.Eventdevice;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.xframework.base.adapter.databinding.BaseItemPresenter;
import cn.briroza.xframework.base.adapter.databinding.recyclerview.BaseBindingAdapter;
import cn.briroza.xframework.core.weiget.TitleBar;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyDeviceActivity extends BasicActivity<FragmentMydeviceBinding> implements BaseItemPresenter<DeviceBean> {
    /**
     * onActivityResult uses these two request codes to tell a returning scanner apart from a
     * returning add-device screen.
     */
    public static final int REQUEST_CODE = 10000;
    public static final int ADD_DEVICE_REQUEST_CODE = 10001;
    private BaseBindingAdapter adapter;
    private List<DeviceBean> mDatas;
    private MyNewDeviceLogic mLogic;
    private ScanSort2 scanSort;
    private BaseBindingAdapter mAdapter;

    @NonNull
    @Override
    protected void createViewBinding() {
        // The drop-down receives the listener field, so its scan and wifi entries run the
        // permission checks defined at the end of this class.
        scanSort = new ScanSort2(this, listener);
        // The logic object receives the binding. Its initRecyclerView returns the adapter, which
        // is then told to send item taps back to this activity.
        mLogic = new MyNewDeviceLogic(this, mViewDataBinding);
        mViewDataBinding.toolbarLayout.titleBar.setTitle(getString(R.string.my_device));
        mViewDataBinding.toolbarLayout.titleBar.addAction(new TitleBar.Action() {
            @Override
            public String getText() {
                return getString(R.string.tianjia);
            }

            @Override
            public int getDrawable() {
                return 0;
            }

            @Override
            public void performAction(View view) {
                APPDataPersistent.getInstance().getLoginInfoBean();
                ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
                // Opens the scan/Wi-Fi drop-down directly below the tapped action view, with no
                // offset.
                scanSort.showAsDropDown(view, 0, 0);
            }
        });
        mViewDataBinding.toolbarLayout.titleBar.setLeftImageResource(R.drawable.ic_back);
        mViewDataBinding.toolbarLayout.titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Clicks from bound views reach onClick, where only R.id.bind is handled.
        mViewDataBinding.setClickListener(this);
        adapter = mLogic.initRecyclerView();
        adapter.setItemPresenter(this);
        // Starts the first load of the device list as soon as the screen is built.
        mViewDataBinding.refreshLayout.autoRefresh();
        // These are static fields, so setting them changes the header text for every
        // ClassicsHeader in the process, not only on this screen.
        ClassicsHeader.REFRESH_HEADER_PULLDOWN = getString(R.string.header_pulling);//"下拉可以刷新"
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.header_refreshing);//正在刷新
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.header_loading);//正在加载
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.header_release);//释放立即刷新
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.header_finish);//刷新完成
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.header_failed);//刷新失败
        ClassicsHeader.REFRESH_HEADER_LASTTIME = getString(R.string.header_update);//'更新时间'
    }


    private void startCaptureActivity() {
        Intent intent = new Intent(MyDeviceActivity.this, CaptureActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            //处理扫描结果（在界面上显示）
            if (null != data) {
                Bundle bundle = data.getExtras();
                // If there are no extras, there is no result_type to read, so the result is
                // ignored.
                if (bundle == null) {
                    return;
                }
                // result_type 1 carries the decoded string, and 2 shows the failure toast. Any
                // other value does nothing.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    String str = "czbb:";
                    // The match uses contains, but the cut is at the fixed offset of the prefix
                    // length (5), so the id is correct only when "czbb:" starts the string. For
                    // example, "czbb:A12" gives "A12".
                    if (result.contains(str)) {
                        String mid = result.substring(str.length());
                        startAddDeviceActivity(mid);
                    } else if (result.contains("1001-1001-1001")) {
                        startAddDeviceActivity(result);
                    } else {
                        LogUtil.debug("解析二维码失败" + result);
                        Toast.makeText(this, getString(R.string.failedtoqrcode), Toast.LENGTH_LONG).show();
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(this, getString(R.string.failedtoqrcode), Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == ADD_DEVICE_REQUEST_CODE) {
            // The list is refreshed only when the add-device screen reports success; a cancel
            // leaves the list as it is.
            if (resultCode == RESULT_OK) {
                mViewDataBinding.refreshLayout.autoRefresh();
            }
        }
    }

    private void startAddDeviceActivity(String deviceId) {
        Intent intent = new Intent(MyDeviceActivity.this, AddDeviceActivity.class);
        intent.putExtra(Const.EXTRA_MID, deviceId);
        startActivityForResult(intent, ADD_DEVICE_REQUEST_CODE);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mydevice;
    }


    @Override
    public void onItemClick(DeviceBean data, int position) {
        // A tap first asks the logic to fetch the device, then asks it to make that device the
        // default.
        mLogic.equipmentGet(data);
        mLogic.equipmentSetDefault(this, data);
    }

    @Override
    public boolean onItemLongClick(DeviceBean data, int position) {
        // A long press only opens the delete dialog; any deletion is left to the logic class.
        mLogic.showDeleteDialog(data);
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Eventdevice eventdevice) {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first for every click, and the id check then handles the bind button
        // here.
        int i = v.getId();
        if (i == R.id.bind) {
            if (!requestPermission("android.permission.CAMERA")) {
                Toast.makeText(this, getString(R.string.opencameraaudiopermission), Toast.LENGTH_SHORT).show();
                return;
            }
            startCaptureActivity();
        }
    }

    /**
     * Returns true when every permission is already granted. Otherwise it asks the system, then
     * checks again straight away. Because the system prompt answers later, a first-time grant
     * usually returns false here, so the caller shows its toast and the user taps again.
     */
    public boolean requestPermission(String... permissions) {
        if (checkPremission(permissions)) {
            return true;
        }
        ActivityCompat.requestPermissions(this, permissions, 0x72);
        if (checkPremission(permissions)) {
            return true;
        }
        return false;
    }

    /**
     * Returns false if any one permission is denied. An empty argument list returns true because
     * the loop never runs.
     */
    public boolean checkPremission(String... permissions) {
        boolean f = true;
        PackageManager pm = getPackageManager();
        for (String permission : permissions) {
            if (pm.checkPermission(permission, getPackageName()) == PackageManager.PERMISSION_DENIED) {
                f = false;
            }
        }
        return f;
    }


    /**
     * Callbacks for the two entries of the ScanSort2 drop-down.
     */
    public interface listener {
        void scan();

        void wifi();
    }

    listener listener = new listener() {
        @Override
        public void scan() {
            if (!requestPermission("android.permission.CAMERA")) {
                Toast.makeText(MyDeviceActivity.this, getString(R.string.opencameraaudiopermission), Toast.LENGTH_SHORT).show();
                return;
            }
            startCaptureActivity();
            // The drop-down is closed only after the scanner starts; when permission is missing it
            // stays open behind the toast.
            scanSort.dismiss();
        }

        @Override
        public void wifi() {
            // Both location permissions must be granted before the Wi-Fi screen opens.
            if (!requestPermission("android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION")) {
                Toast.makeText(MyDeviceActivity.this, "请打开定位权限", Toast.LENGTH_SHORT).show();
                return;
            }
            startActivity(new Intent(MyDeviceActivity.this, WifiActivity.class));
            scanSort.dismiss();

        }
    };
}
