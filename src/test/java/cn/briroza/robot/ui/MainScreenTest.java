package cn.briroza.robot.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.ui.ServieceActivity;
import cn.briroza.robot.logic.bean.UserChangeEvent;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.LinkedAppTest;
import cn.briroza.robot.ui.activity.AboutUsActivity;
import cn.briroza.robot.ui.activity.AdvicebackActivity;
import cn.briroza.robot.ui.activity.LelingShenfenActivity;
import cn.briroza.robot.ui.activity.LoginActivity;
import cn.briroza.robot.ui.activity.MyDeviceActivity;
import cn.briroza.robot.ui.activity.OperationActivity;
import cn.briroza.robot.ui.activity.ParentcontrolActivity;
import cn.briroza.robot.ui.activity.PeiwangActivity;
import cn.briroza.robot.ui.activity.PersonalActivity;
import cn.briroza.robot.ui.activity.SetNickNameActivity;
import cn.briroza.robot.ui.activity.SetShenfenActivity;
import cn.briroza.robot.ui.activity.ShareActivity;
import cn.briroza.robot.ui.activity.UnregisterActivity;
import cn.briroza.robot.ui.activity.VolumeActivity;
import cn.briroza.robot.ui.activity.WaitCallActivity;
import cn.briroza.robot.ui.fragment.Main2Fragment;
import cn.briroza.xframework.core.weiget.BottomBar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen of a logged-in app: its tabs, the home tab's call and the Me tab with its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends LinkedAppTest {

    private <T extends Fragment> T tab(Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private void select(int position) throws InterruptedException {
        BottomBar bar = main.findViewById(R.id.bottomBar);
        bar.getChildAt(position < 0 ? bar.getChildCount() + position : position).performClick();
        waitFor("tab shown", () -> true);
    }

    private static void click(Fragment tab, int id) {
        tab.getView().findViewById(id).performClick();
    }

    private static String text(Fragment tab, int id) {
        return ((TextView) tab.getView().findViewById(id)).getText().toString();
    }

    private static Class<?> opened(Activity from) {
        return classOf(shadowOf(from).getNextStartedActivity());
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void homeTabVideoCallOpensTheCall() throws Exception {
        click(tab(Main2Fragment.class), R.id.videocall);
        Intent[] video = new Intent[1];
        waitFor("call screen", () -> (video[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(WaitCallActivity.class, classOf(video[0]));
        assertEquals(robot.ptopUid, video[0].getStringExtra("call_uid"));
    }
}
