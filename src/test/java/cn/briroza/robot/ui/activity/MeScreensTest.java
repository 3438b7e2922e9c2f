/*
 * Exercises the screens reached from the Me tab and checks both the server state and the app's
 * kept copies. Each test builds its screen with setup(), fills views directly with type and
 * clicks. It then waits with waitFor on the screen finishing or on a condition over server.state,
 * because replies arrive asynchronously. Several checks compare the server record with
 * APPDataPersistent or APPInfoData, so a change that saves to only one side fails. Dialog choices
 * go through choose, which searches the latest dialog's view tree by its text.
 */
package cn.briroza.robot.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.logic.persistent.APPInfoData;
import cn.briroza.robot.netty.LinkedAppTest;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.State;

/**
 * The screens the Me tab leads to that talk to the server: feedback, unregistering, the device's
 * name, the user's relation name and picture, and the user's identity.
 */
@RunWith(RobolectricTestRunner.class)
public class MeScreensTest extends LinkedAppTest {

    @Before
    public void bindRobot() {
        // Every test below relies on this binding for device m1 and the bound user.
        bindAtServer();
    }

    /**
     * Sets the text straight on the view without key events; text watchers on the view still fire.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks the view of the latest dialog that shows text. */
    private static void choose(String text) {
        ArrayList<View> found = new ArrayList<>();
        // Searches the whole decor view, so the match can be any view in the dialog. found.get(0)
        // throws if no view shows the text, which fails the test at that point.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        AdvicebackActivity activity = Robolectric.buildActivity(AdvicebackActivity.class).setup().get();
        type(activity, R.id.edit, "声音再大一点");
        activity.findViewById(R.id.apply).performClick();
        // Finishing is the screen's sign that the server accepted the feedback. The stored entry
        // must carry both the typed text and the bound user's uid.
        waitFor("feedback sent", activity::isFinishing);
        assertEquals("声音再大一点", server.state.feedback.get(0).getString("opinion"));
        assertEquals(user.uid, server.state.feedback.get(0).getString("uid"));
    }

    @Test
    public void unregisterRemovesTheAccountAndLogsOut() throws Exception {
        UnregisterActivity activity = Robolectric.buildActivity(UnregisterActivity.class).setup().get();
        activity.findViewById(R.id.unregister).performClick();
        // The unregister button only opens a confirmation; the request goes out when its yes
        // button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        waitFor("unregistered", activity::isFinishing);
        assertFalse(server.state.users.containsKey(user.uid));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(APPDataPersistent.getInstance().getLoginInfoBean().hasLogin());
        // The login screen is started from the application, not from this activity, so the started
        // intent is read from the application's shadow. The main screen must be closing as well.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void deviceNameIsSavedAtTheServer() throws Exception {
        SetNickNameActivity activity = Robolectric.buildActivity(SetNickNameActivity.class).setup().get();
        // The name field starts with the device's current name from the binding.
        assertEquals("小乐", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        type(activity, R.id.name, "小乐乐");
        activity.findViewById(R.id.ok).performClick();
        waitFor("name saved", activity::isFinishing);
        // The new name must land both in the server's record for m1 and in the locally kept
        // device.
        assertEquals("小乐乐", server.state.devices.get("m1").bean.getString("midName"));
        assertEquals("小乐乐", APPDataPersistent.getInstance().getLoginInfoBean().getDevice().getMidName());
    }

    @Test
    public void relationNameAndPictureReachTheServer() throws Exception {
        // Set at the server before the screen opens, so the profile load has a known nickname to
        // wait for.
        user.nickname = "乐乐";
        LelingShenfenActivity activity = Robolectric.buildActivity(LelingShenfenActivity.class).setup().get();
        waitFor("profile", () -> "乐乐".equals(APPInfoData.getInstance().getmUserInfobean().getNickname()));
        activity.findViewById(R.id.nickname).performClick();
        // The nickname row starts the editor. The same intent is used below both to build the
        // editor and to hand its result back.
        Intent edit = shadowOf(activity).getNextStartedActivity();
        LelingSetshenfenActivity editor = Robolectric.buildActivity(LelingSetshenfenActivity.class, edit).setup().get();
        type(editor, R.id.name, "外婆");
        editor.findViewById(R.id.ok).performClick();
        waitFor("relation name saved", editor::isFinishing);
        assertEquals("外婆", user.relatDefined);
        // Robolectric does not pass results between screens by itself, so the editor's result code
        // is fed back to the profile by hand, with no data intent. The profile must then show the
        // new relation name.
        shadowOf(activity).receiveResult(edit, shadowOf(editor).getResultCode(), null);
        assertEquals("外婆", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        // Reopening the editor with the same intent must show the saved name.
        LelingSetshenfenActivity again = Robolectric.buildActivity(LelingSetshenfenActivity.class, edit).setup().get();
        assertEquals("外婆", ((TextView) again.findViewById(R.id.name)).getText().toString());

        // The head opens a chooser dialog. Picking the photo option must upload a picture whose
        // URL ends up the same at the server and in the local profile.
        activity.findViewById(R.id.head).performClick();
        choose(activity.getString(R.string.fromphoto));
        waitFor("picture uploaded", () -> user.headPicUrl != null
                && user.headPicUrl.equals(APPInfoData.getInstance().getmUserInfobean().getHeadPicUrl()));
    }

    @Test
    public void renamingTheDeviceLeavesTheUsersRelationName() throws Exception {
        // The user's relation name is preset so the test can check that renaming the device leaves
        // it as it was.
        user.relatDefined = "外婆";
        SetNickNameActivity rename = Robolectric.buildActivity(SetNickNameActivity.class).setup().get();
        type(rename, R.id.name, "团团");
        rename.findViewById(R.id.ok).performClick();
        waitFor("device renamed", rename::isFinishing);
        MyDeviceActivity devices = Robolectric.buildActivity(MyDeviceActivity.class).setup().get();
        RecyclerView list = devices.findViewById(R.id.recyclerView);
        // The list fills asynchronously; a single row means only the bound device is listed.
        waitFor("device list", () -> list.getChildCount() == 1);
        // Tapping the row fetches the device. relatDefined becoming non-null marks the fetched
        // device as kept locally.
        list.getChildAt(0).performClick();
        waitFor("device fetched", () -> APPDataPersistent.getInstance().getLoginInfoBean().getDevice().getRelatDefined() != null);
        LelingShenfenActivity shenfen = Robolectric.buildActivity(LelingShenfenActivity.class).setup().get();
        // The profile must show the user's relation name, not the new device name.
        assertEquals("外婆", ((TextView) shenfen.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void inviteListsTheDevicesPeopleAndTellsOfAFailedShare() throws Exception {
        // A second user with a mother identity is attached to device m1, so the list has two
        // people.
        State.User mother = server.state.newUser("13900000001");
        mother.userType = JSONObject.parseObject("{\"key\":\"mother\",\"name\":\"妈妈\"}");
        server.state.devices.get("m1").users.add(mother.uid);
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
        RecyclerView people = activity.findViewById(R.id.recyclerView);
        waitFor("bound people", () -> people.getChildCount() == 2);
        // Rows follow the device's user list: the bound user first, shown by phone number, then
        // the added user, shown by the identity's name field.
        assertEquals("13800000000", ((TextView) people.getChildAt(0).findViewById(R.id.mobile)).getText().toString());
        assertEquals("妈妈", ((TextView) people.getChildAt(1).findViewById(R.id.type_name)).getText().toString());
        // Clicking invite must end in the sharefailed toast.
        activity.findViewById(R.id.invite).performClick();
        waitFor("share failure told", () -> activity.getString(R.string.sharefailed).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void identityIsSavedAtTheServer() throws Exception {
        SetShenfenActivity activity = Robolectric.buildActivity(SetShenfenActivity.class).setup().get();
        RadioGroup types = activity.findViewById(R.id.types);
        // The radio buttons only appear after the identity list arrives from the server.
        waitFor("identities", () -> types.getChildCount() > 0);
        RadioButton mother = null;
        // Picks the button by its shown text, and the last match wins if several match. If none
        // shows 妈妈, mother stays null and setChecked throws.
        for (int i = 0; i < types.getChildCount(); i++) {
            RadioButton type = (RadioButton) types.getChildAt(i);
            if ("妈妈".equals(type.getText().toString())) {
                mother = type;
            }
        }
        mother.setChecked(true);
        activity.findViewById(R.id.add_device).performClick();
        waitFor("identity saved", activity::isFinishing);
        // The saved identity is checked by its key, both at the server and in the kept login.
        assertEquals("mother", user.userType.getString("key"));
        assertEquals("mother", APPDataPersistent.getInstance().getLoginInfoBean().getUserType().getKey());
    }
}
