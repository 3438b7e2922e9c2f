/*
 * Drives the profile screen: it shows the logged-in user's name, head picture, device online state
 * and battery level, and sends taps on its entries to other activities. createViewBinding builds
 * the MeLogic helper, binds this fragment as the click listener and registers with EventBus;
 * onDestroy unregisters. Whether the myfavour, playhistory and jiazhang entries are visible
 * depends on the isqiemode preference and StatusUtil.appControlEnable, and this is reapplied on
 * creation, on resume and each time the fragment is shown again. Most taps must pass checks for a
 * network, a stored mobile number and a device with a non-empty mid before the target screen
 * opens. EventBus handlers update the name, online text and battery on the main thread.
 */
package cn.briroza.robot.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.briroza.robot.PluginAPP;
import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicFragment;
import cn.briroza.robot.databinding.FragmentMeBinding;
import cn.briroza.robot.logic.MeLogic;
import cn.briroza.robot.logic.bean.UserChangeEvent;
import cn.briroza.robot.logic.bean.batteryEvent;
import cn.briroza.robot.logic.bean.onlineEvent;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.NettyManager;
import cn.briroza.robot.netty.SharedPreferencesUtils;
import cn.briroza.robot.ui.activity.AboutUsActivity;
import cn.briroza.robot.ui.activity.AdvicebackActivity;
import cn.briroza.robot.ui.activity.FavouriteListActivity;
import cn.briroza.robot.ui.activity.MyDeviceActivity;
import cn.briroza.robot.ui.activity.OperationActivity;
import cn.briroza.robot.ui.activity.ParentcontrolActivity;
import cn.briroza.robot.ui.activity.PeiwangActivity;
import cn.briroza.robot.ui.activity.PersonalActivity;
import cn.briroza.robot.ui.activity.RecentListActivity;
import cn.briroza.robot.ui.activity.ShareActivity;
import cn.briroza.robot.ui.activity.VolumeActivity;
import cn.briroza.robot.utils.DialogUtil;
import cn.briroza.robot.utils.GlideUtils;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.StatusUtil;

import com.yanzhenjie.nohttp.tools.NetUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragmet extends BasicFragment<FragmentMeBinding> {

    /**
     * Helper built over this fragment and its binding. It is used for showBingPhone when no mobile
     * number is stored, and for userGet when a user change event arrives.
     */
    private MeLogic mLogic;

    @Override
    protected void createViewBinding() {
        mLogic = new MeLogic(this, mViewDataBinding);
        mViewDataBinding.setClickListener(this);
        // This registration pairs with the unregister in onDestroy; the three @Subscribe handlers
        // below receive events only while the fragment is registered.
        EventBus.getDefault().register(this);

        // The name comes from the login info itself, but it is set only when a device is attached;
        // otherwise nameTx keeps whatever the layout gave it.
        if (APPDataPersistent.getInstance().getLoginInfoBean().getDevice() != null) {
            mViewDataBinding.nameTx.setText(APPDataPersistent.getInstance().getLoginInfoBean().getName());
        }
        if (StatusUtil.appControlEnable) {
            mViewDataBinding.jiazhang.setVisibility(View.VISIBLE);
        } else {
            mViewDataBinding.jiazhang.setVisibility(View.GONE);
        }
        GlideUtils.loadRoundImageView(_mActivity, APPDataPersistent.getInstance().getLoginInfoBean().getHeadpic(), mViewDataBinding.usrIv, R.drawable.touxiangx, R.drawable.touxiangx);
        // isqiemode defaults to false, so when no value is stored both myfavour and playhistory
        // are shown. GONE removes them from the layout instead of leaving blank space.
        boolean isqie = (boolean) SharedPreferencesUtils.getParam(_mActivity, "isqiemode", false);
        if (isqie) {
            mViewDataBinding.myfavour.setVisibility(View.GONE);
            mViewDataBinding.playhistory.setVisibility(View.GONE);
        } else {
            mViewDataBinding.myfavour.setVisibility(View.VISIBLE);
            mViewDataBinding.playhistory.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Picks the action from the tapped view's id. Most entries check in order: network
     * availability (if none, a no-network dialog), a non-empty stored mobile number (if empty,
     * mLogic.showBingPhone), and a device with a non-empty mid (if missing, MyDeviceActivity opens
     * instead). version_layout, fenqu and chaozuoshuoming open their screens with no check, and
     * ids not listed here are ignored.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.logout_btn:
                // After the logout goes through NettyManager, the host activity is finished, which
                // also closes this fragment.
                NettyManager.getmInstance().Logout();
                _mActivity.finish();
                break;
            // Only the mobile number is checked here, with no network or device check. When a
            // mobile number is stored, MyDeviceActivity opens directly.
            case R.id.shebei:
                if (TextUtils.isEmpty(APPDataPersistent.getInstance().getLoginInfoBean().getMobile())) {
                    mLogic.showBingPhone();
                } else {
                    intent = new Intent(_mActivity, MyDeviceActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.head:
                // Tapping the header checks only the device. With no device, or with an empty mid,
                // MyDeviceActivity opens instead of PersonalActivity. getDevice() is tested for
                // null first, so getMid() is never called on null.
                if (APPDataPersistent.getInstance().getLoginInfoBean().getDevice() != null && !TextUtils.isEmpty(APPDataPersistent.getInstance().getLoginInfoBean().getDevice().getMid())) {
                    intent = new Intent(_mActivity, PersonalActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(_mActivity, MyDeviceActivity.class);
                    startActivity(intent);
                }

                break;
            // Example: the network is up and a mobile number is set, but the device's mid is
            // empty. The tap then opens MyDeviceActivity instead of AdvicebackActivity.
            case R.id.fankui_layout:
                if (!NetUtils.isNetworkAvailable()) {
                    DialogUtil.showNetNoAvailableDialog(_mActivity);
                } else {
                    if (TextUtils.isEmpty(APPDataPersistent.getInstance().getLoginInfoBean().getMobile())) {
                        mLogic.showBingPhone();
                    } else {
                        if (APPDataPersistent.getInstance().getLoginInfoBean().getDevice() != null && !TextUtils.isEmpty(APPDataPersistent.getInstance().getLoginInfoBean().getDevice().getMid())) {
                            intent = new Intent(_mActivity, AdvicebackActivity.class);
                            startActivity(intent);
                        } else {
                            intent = new Intent(_mActivity, MyDeviceActivity.class);
                            startActivity(intent);
                        }

                    }
                }

                break;
            case R.id.version_layout:
                intent = new Intent(_mActivity, AboutUsActivity.class);
                startActivity(intent);
                break;
            // peiwang needs a network and a mobile number, but unlike the other checked entries it
            // does not need a bound device.
            case R.id.peiwang:
                if (!NetUtils.isNetworkAvailable()) {
                    DialogUtil.showNetNoAvailableDialog(_mActivity);
                } else {
                    if (TextUtils.isEmpty(APPDataPersistent.getInstance().getLoginInfoBean().getMobile())) {
                        mLogic.showBingPhone();
                    } else {
                        intent = new Intent(_mActivity, PeiwangActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.fenqu:
                intent = new Intent(_mActivity, VolumeActivity.class);
                startActivity(intent);
                break;
            case R.id.yaoqing:
                if (!NetUtils.isNetworkAvailable()) {
                    DialogUtil.showNetNoAvailableDialog(_mActivity);
                } else {
                    if (TextUtils.isEmpty(APPDataPersistent.getInstance().getLoginInfoBean().getMobile())) {
                        mLogic.showBingPhone();
                    } else {
                        if (APPDataPersistent.getInstance().getLoginInfoBean().getDevice() != null && !TextUtils.isEmpty(APPDataPersistent.getInstance().getLoginInfoBean().getDevice().getMid())) {
                            intent = new Intent(_mActivity, ShareActivity.class);
                            startActivity(intent);
                        } else {
                            intent = new Intent(_mActivity, MyDeviceActivity.class);
                            startActivity(intent);
                        }

                    }
                }
                break;
            // This entry is visible only while StatusUtil.appControlEnable is true, but a tap
            // still goes through the same three checks.
            case R.id.jiazhang:
                if (!NetUtils.isNetworkAvailable()) {
                    DialogUtil.showNetNoAvailableDialog(_mActivity);
                } else {
                    if (TextUtils.isEmpty(APPDataPersistent.getInstance().getLoginInfoBean().getMobile())) {
                        mLogic.showBingPhone();
                    } else {
                        if (APPDataPersistent.getInstance().getLoginInfoBean().getDevice() != null && !TextUtils.isEmpty(APPDataPersistent.getInstance().getLoginInfoBean().getDevice().getMid())) {
                            intent = new Intent(_mActivity, ParentcontrolActivity.class);
                            startActivity(intent);
                        } else {
                            intent = new Intent(_mActivity, MyDeviceActivity.class);
                            startActivity(intent);
                        }


                    }
                }
                break;
            case R.id.chaozuoshuoming:
                intent = new Intent(_mActivity, OperationActivity.class);
                startActivity(intent);
                break;
            // myfavour and playhistory are GONE while isqiemode is set, so these two cases can be
            // tapped only when that preference is false.
            case R.id.myfavour:
                if (!NetUtils.isNetworkAvailable()) {
                    DialogUtil.showNetNoAvailableDialog(_mActivity);
                } else {
                    if (TextUtils.isEmpty(APPDataPersistent.getInstance().getLoginInfoBean().getMobile())) {
                        mLogic.showBingPhone();
                    } else {
                        if (APPDataPersistent.getInstance().getLoginInfoBean().getDevice() != null && !TextUtils.isEmpty(APPDataPersistent.getInstance().getLoginInfoBean().getDevice().getMid())) {
                            intent = new Intent(_mActivity, FavouriteListActivity.class);
                            startActivity(intent);
                        } else {
                            intent = new Intent(_mActivity, MyDeviceActivity.class);
                            startActivity(intent);
                        }

                    }
                }
                break;
            case R.id.playhistory:
                if (!NetUtils.isNetworkAvailable()) {
                    DialogUtil.showNetNoAvailableDialog(_mActivity);
                } else {
                    if (TextUtils.isEmpty(APPDataPersistent.getInstance().getLoginInfoBean().getMobile())) {
                        mLogic.showBingPhone();
                    } else {
                        if (APPDataPersistent.getInstance().getLoginInfoBean().getDevice() != null && !TextUtils.isEmpty(APPDataPersistent.getInstance().getLoginInfoBean().getDevice().getMid())) {
                            intent = new Intent(_mActivity, RecentListActivity.class);
                            startActivity(intent);
                        } else {
                            intent = new Intent(_mActivity, MyDeviceActivity.class);
                            startActivity(intent);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    /**
     * Runs on the main thread, so the views can be updated directly. A non-empty name in the event
     * takes priority. Otherwise the device's midName is shown. With no device at all, the battery
     * layout is hidden (INVISIBLE keeps its space), the online text resets to not-online and the
     * name is cleared. userGet receives the event list in every branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserChangeEvent userChangeEvent) {
        LogUtil.debug("Mefragment1 onMessageEvent");
        if (!TextUtils.isEmpty(userChangeEvent.getName())) {
            mViewDataBinding.nameTx.setText(userChangeEvent.getName());
        } else {
            if (APPDataPersistent.getInstance().getLoginInfoBean().getDevice() != null) {
                mViewDataBinding.nameTx.setText(APPDataPersistent.getInstance().getLoginInfoBean().getDevice().getMidName());
                LogUtil.debug("main2fragment createViewBinding" + getActivity().getPackageName() + APPDataPersistent.getInstance().getLoginInfoBean().getDevice().getMidName());
            } else {
                mViewDataBinding.batterylayout.setVisibility(View.INVISIBLE);
                mViewDataBinding.textOnline.setText(getString(R.string.notonline));
                mViewDataBinding.nameTx.setText("");
            }

        }
        mLogic.userGet(userChangeEvent.getEventList());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed fragment and keep calling
        // handlers that touch its binding.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs when the fragment is shown or hidden among sibling fragments, without a resume. The
     * isqiemode and appControlEnable visibility is therefore reapplied here as well, in case
     * either changed while the fragment was hidden. Nothing happens when it is hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            boolean isqie = (boolean) SharedPreferencesUtils.getParam(_mActivity, "isqiemode", false);
            if (!isqie) {
                mViewDataBinding.myfavour.setVisibility(View.VISIBLE);
                mViewDataBinding.playhistory.setVisibility(View.VISIBLE);
            } else {
                mViewDataBinding.myfavour.setVisibility(View.GONE);
                mViewDataBinding.playhistory.setVisibility(View.GONE);
            }


            if (StatusUtil.appControlEnable) {
                mViewDataBinding.jiazhang.setVisibility(View.VISIBLE);
            } else {
                mViewDataBinding.jiazhang.setVisibility(View.GONE);
            }

            // This is always true inside the outer check, so the device status request and command
            // 121001 are sent every time the fragment is shown.
            if (!hidden) {
                NettyManager.getmInstance().getDeviceStatus();
                NettyManager.getmInstance().demandCMD(121001);
            }
        }
    }

    /**
     * Repeats the visibility logic from onHiddenChanged and sends command 121001, but it does not
     * call getDeviceStatus.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean isqie = (boolean) SharedPreferencesUtils.getParam(_mActivity, "isqiemode", false);
        if (!isqie) {
            mViewDataBinding.myfavour.setVisibility(View.VISIBLE);
            mViewDataBinding.playhistory.setVisibility(View.VISIBLE);
        } else {
            mViewDataBinding.myfavour.setVisibility(View.GONE);
            mViewDataBinding.playhistory.setVisibility(View.GONE);
        }


        if (StatusUtil.appControlEnable) {
            mViewDataBinding.jiazhang.setVisibility(View.VISIBLE);
        } else {
            mViewDataBinding.jiazhang.setVisibility(View.GONE);
        }
        NettyManager.getmInstance().demandCMD(121001);
    }

    /**
     * No data is read from the online event; freshOnline reads the state again from shared
     * preferences.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(onlineEvent event) {
        freshOnline();
    }

    private void freshOnline() {
        // Reads the IsOnline preference, which defaults to OLE_OFFLINE. The test is a
        // case-sensitive substring check: any value containing uppercase "ON" counts as online.
        // The default contains no "ON", so a missing value shows not-online.
        String Status = (String) SharedPreferencesUtils.getParam(PluginAPP.getInstance(), "IsOnline", "OLE_OFFLINE");
        if (Status.contains("ON")) {
            mViewDataBinding.textOnline.setText(getString(R.string.online));
        } else {
            mViewDataBinding.textOnline.setText(getString(R.string.notonline));
        }
    }

    /**
     * Makes batterylayout visible again, undoing the INVISIBLE set when no device is present. The
     * level is shown with a percent sign, so 80 becomes "80%".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(batteryEvent event) {
        mViewDataBinding.batterylayout.setVisibility(View.VISIBLE);
        mViewDataBinding.batterytv.setText(event.getBattery() + "%");
    }
}
