package cn.briroza.robot;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import cn.briroza.robot.common.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in its host, Robolectric, against the stand-in server: starts the manifest's
 * launcher, follows the screens it opens, prints each screen's name and writes a PNG of it under
 * target/screens/. Started by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        Const.setServer(server.setting());
        File dir = new File("target/screens");
        dir.mkdirs();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0);
        Intent intent = launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        for (int screen = 0; intent != null && screen < 10; screen++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().visible().get();
            // Runs work posted during setup so that the drawn screen includes it.
            ShadowLooper.idleMainLooper();
            String name = activity.getClass().getSimpleName();
            System.out.println("screen: " + name);
            View decor = activity.getWindow().getDecorView();
            // With the w360dp-h640dp-xhdpi qualifiers the display is 720 by 1280 pixels, and the
            // decor view's size after setup gives the bitmap its size.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // Files are named by loop index and class, e.g. "0-" followed by the launcher's simple
            // name, so they sort in the order they were visited.
            try (FileOutputStream out = new FileOutputStream(new File(dir, screen + "-" + name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Allows up to 30 steps of 100 ms, three seconds of looper time, for the screen to
            // start another activity; peek leaves the intent queued for the get below.
            for (int i = 0; i < 30 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            // getNextStartedActivity consumes the intent, and a null result ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        server.stop();
    }
}
