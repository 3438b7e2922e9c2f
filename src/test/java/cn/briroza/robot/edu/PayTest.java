/*
 * Opens PaywaitActivity for theme 1 and course type 2 and waits until it shows the number of the
 * order the server has just created. Paying needs the agreement box ticked first. Once it is
 * ticked, payment fails for want of WeChat, and a resume re-checks the still unpaid order. After
 * the server marks the order paid, the next resume finishes the page and opens PayoverActivity.
 * That page shows its 查看订单 button when opened from this flow, but not when given only an orderNo.
 */
package cn.briroza.robot.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.ui.PaywaitActivity;
import cn.briroza.robot.edu.ui.PayoverActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The pay page creates the order and hands it to WeChat; with no WeChat here it stays unpaid, and
 * once the payment service reports it paid the result page shows so.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends EduTestBase {

    @Test
    public void orderStaysUnpaidUntilThePaymentServicePaysIt() throws Exception {
        // These extras select the package that the page must name 外教一对一 10课时.
        Intent intent = new Intent().putExtra("themeid", 1).putExtra("courseType", 2);
        ActivityController<PaywaitActivity> controller = Robolectric.buildActivity(PaywaitActivity.class, intent).setup();
        PaywaitActivity activity = controller.get();
        TextView listnum = activity.findViewById(R.id.listnum);
        until(() -> listnum.getText().toString().startsWith("订单编号："));
        // A new student has no other order, so the first one is the one this page created.
        JSONObject order = edu.student(user.uid).orders.get(0);
        assertEquals("订单编号：" + order.getString("orderNo"), listnum.getText().toString());
        assertEquals("外教一对一 10课时", ((TextView) activity.findViewById(R.id.classname)).getText().toString());

        activity.findViewById(R.id.pay).performClick();
        // With the agreement unticked, the click only shows this toast.
        assertEquals("请确认课程协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        activity.findViewById(R.id.pay).performClick();
        until(() -> "您尚未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        // Coming back to the page re-checks the order; the test waits for that check's dialog to
        // close.
        controller.pause().resume();
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        // orderStatus 1 is what the order keeps while no payment has reached the server.
        assertEquals(1, order.getIntValue("orderStatus"));
        assertFalse(activity.isFinishing());

        // Stands in for the payment service's notice to the server.
        edu.markPaid(order.getString("orderNo"));
        controller.pause().resume();
        // This resume finds the order paid, so the page finishes itself.
        until(activity::isFinishing);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayoverActivity.class.getName(), result.getComponent().getClassName());
        PayoverActivity over = shown(result);
        assertEquals("支付成功", ((TextView) over.findViewById(R.id.paystatus)).getText().toString());
        assertEquals(View.VISIBLE, over.findViewById(R.id.order).getVisibility());
        // Payment has credited the package's 10 class hours to the student.
        assertEquals(10, edu.student(user.uid).classhours.get(0).surplusNum);

        // Opened from the bill list, the paid order's result offers no 查看订单.
        assertEquals(View.GONE, shown(new Intent().putExtra("orderNo", order.getString("orderNo"))).findViewById(R.id.order).getVisibility());
    }

    /** The payment result page once its order has arrived. */
    private PayoverActivity shown(Intent intent) throws InterruptedException {
        // setup runs create, start and resume; the order is then fetched asynchronously.
        PayoverActivity over = Robolectric.buildActivity(PayoverActivity.class, intent).setup().get();
        TextView listnum = over.findViewById(R.id.listnum);
        // A non-empty order number means the order has arrived.
        until(() -> listnum.getText().length() > 0);
        return over;
    }
}
