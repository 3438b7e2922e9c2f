package cn.briroza.robot.edu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.ui.EduBillListActivity;
import cn.briroza.robot.edu.ui.PaywaitActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The order list: an unpaid order opens the pay page with that order, which makes no new one.
 */
@RunWith(RobolectricTestRunner.class)
public class BillListTest extends EduTestBase {

    @Test
    public void unpaidOrderOpensItsPayPage() throws Exception {
        JSONObject order = edu.createOrder(user, 2, 2);
        EduBillListActivity activity = Robolectric.buildActivity(EduBillListActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        until(() -> rv.getAdapter().getItemCount() == 1);
        // The row's right label carries the unpaid status text.
        assertEquals("未支付", ((TextView) BookingTest.item(rv, 0).findViewById(R.id.right)).getText().toString());

        BookingTest.item(rv, 0).performClick();
        // The row tap starts the pay page; the intent is taken from the shadow and built by hand.
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaywaitActivity.class.getName(), pay.getComponent().getClassName());
        PaywaitActivity payActivity = Robolectric.buildActivity(PaywaitActivity.class, pay).setup().get();
        assertEquals("订单编号：" + order.getString("orderNo"), ((TextView) payActivity.findViewById(R.id.listnum)).getText().toString());
        // Still one order: opening the pay page from the list reuses the existing order.
        assertEquals(1, edu.student(user.uid).orders.size());
    }
}
