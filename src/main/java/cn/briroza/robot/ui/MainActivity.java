/*
 * Builds the main screen once: it records the login state, starts the relay login and registers
 * for events. It then adds six tab fragments, all hidden, in one transaction and wires the bottom
 * bar to show them. addTab fills mTabs and the bar's items together, so a bar position is also an
 * index into mTabs. mShown tracks the visible tab, so each switch hides exactly one fragment and
 * shows another. Any MessageEvent closes the screen, and the event registration ends in onDestroy.
 */
package cn.briroza.robot.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.FragmentMainBinding;
import cn.briroza.robot.edu.ui.EduhomeFragment;
import cn.briroza.robot.logic.MainLogic;
import cn.briroza.robot.logic.bean.MessageEvent;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.ui.activity.HuibenFragment;
import cn.briroza.robot.ui.fragment.Main2Fragment;
import cn.briroza.robot.ui.fragment.MeFragmet;
import cn.briroza.robot.ui.fragment.MusicPushFragment;
import cn.briroza.robot.ui.fragment.NanerPushFragment;
import cn.briroza.robot.utils.Toolutils;
import cn.briroza.xframework.core.weiget.BottomBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: the tabs of the app above a bottom bar that switches between them. The tabs'
 * fragments are all added when the screen starts, so each hears the link's events from then on; a
 * tap shows its tab and hides the one shown before.
 */
public class MainActivity extends BasicActivity<FragmentMainBinding> {

    /**
     * Same order as the bar's items; never changed after createViewBinding.
     */
    private final List<Fragment> mTabs = new ArrayList<>();

    /**
     * -1 until the first tab is shown, meaning there is nothing to hide.
     */
    private int mShown = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void createViewBinding() {
        // The shared login flag is refreshed from the stored login info each time the screen is
        // built.
        Toolutils.islogin = APPDataPersistent.getInstance().getLoginInfoBean().hasLogin();
        // Logged in: the TCP link to the robots' relay connects and logs in.
        new MainLogic(this, mViewDataBinding).login();
        EventBus.getDefault().register(this);
        addTab(new Main2Fragment(), R.string.tab_home, R.drawable.tab_home);
        addTab(new NanerPushFragment(), R.string.tab_music, R.drawable.tab_music);
        addTab(new EduhomeFragment(), R.string.edu_tab, R.drawable.tab_edu);
        addTab(new MusicPushFragment(), R.string.tab_audio, R.drawable.tab_audio);
        addTab(new HuibenFragment(), R.string.tab_huiben, R.drawable.tab_huiben);
        addTab(new MeFragmet(), R.string.tab_me, R.drawable.tab_me);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment tab : mTabs) {
            // Every tab is added hidden, so none shows until a selection reaches showTab.
            transaction.add(R.id.fl_tab_container, tab).hide(tab);
        }
        transaction.commit();
        mViewDataBinding.bottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                showTab(position);
            }
        });
        // Asks the bar for the first tab; showTab(0) runs when the bar reports that selection
        // through the listener set above.
        mViewDataBinding.bottomBar.setCurrentItem(0);
    }

    /** Logged out (the Me tab, an unregistered account, or a login elsewhere): the login screen is open. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The event's content is not read: every MessageEvent ends this screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void addTab(Fragment fragment, int titleRes, int iconRes) {
        mTabs.add(fragment);
        mViewDataBinding.bottomBar.addItem(getString(titleRes), iconRes);
    }

    private void showTab(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Skipped on the first switch, when mShown is still -1.
        if (mShown >= 0) {
            transaction.hide(mTabs.get(mShown));
        }
        transaction.show(mTabs.get(position));
        transaction.commit();
        // Recorded after the commit is queued, so the next switch hides this tab.
        mShown = position;
    }
}
