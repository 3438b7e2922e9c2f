/*
 * Grants ten hours of one type, then checks the class-hour screen in three states: the hours list;
 * the log list reached through listbutton; and, after another type is picked from the title popup,
 * the empty view with the list hidden.
 */
package cn.briroza.robot.edu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.ui.ClassHourActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The class-hour screen: hours of the chosen type, their log, and a type with none.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassHoursTest extends EduTestBase {

    @Test
    public void showsHoursAndLogOfTheChosenType() throws Exception {
        edu.grant(user.uid, 101, "外教一对一", 3, 10, 90);
        ClassHourActivity activity = Robolectric.buildActivity(ClassHourActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        // Remaining over total, 10 of 10, since none have been used.
        assertEquals("剩余10/10课时", ((TextView) rv.getChildAt(0).findViewById(R.id.right)).getText().toString());

        activity.findViewById(R.id.listbutton).performClick();
        // The log also has one row, so the adapter's class name is what shows that the swap has
        // happened.
        until(() -> rv.getAdapter().getItemCount() == 1 && rv.getAdapter().getClass().getSimpleName().equals("classlogAdapter"));
        // Laid out again so that the new adapter's rows exist as children.
        rv.layout(0, 0, 1000, 1000);
        assertEquals("购买课时  外教一对一", ((TextView) rv.getChildAt(0).findViewById(R.id.title)).getText().toString());

        activity.findViewById(R.id.bbtv_title).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Picks the popup entry of a type the user has no hours of.
        popup.getContentView().findViewById(R.id.userinfo).performClick();
        TextView noData = activity.findViewById(R.id.no_data_tv);
        until(() -> activity.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals("没有剩余课时啦～～～", noData.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.swp).getVisibility());
    }
}
