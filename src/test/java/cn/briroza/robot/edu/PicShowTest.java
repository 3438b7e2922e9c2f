/*
 * Opens the picture viewer with an image address on a loopback port and taps its photo view with
 * one down and up pair. It then checks that the activity is not finishing right after the touch,
 * and is finishing only once the main looper has run its tasks for a second, so the close comes
 * from a delayed task and not from the touch itself.
 */
package cn.briroza.robot.edu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.ui.PicShowActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The picture viewer closes on a tap outside the picture.
 */
@RunWith(RobolectricTestRunner.class)
public class PicShowTest {

    @Test
    public void tapOutsideThePictureCloses() {
        Intent intent = new Intent().putExtra("url", "http://127.0.0.1:1/picture/none.jpg");
        PicShowActivity activity = Robolectric.buildActivity(PicShowActivity.class, intent).setup().get();
        View photo = activity.findViewById(R.id.iv_photo);
        long now = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The up event is stamped 50 ms after the down, at the same point (10, 10), so the two
        // events form one short tap.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertFalse(activity.isFinishing());
        // Advances the paused main looper's clock by one second and runs the tasks that fall due,
        // which is where the finish has to happen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }
}
