/*
 * Starts the local server and points the app at it, grants the meeting permissions, and launches
 * the app's launcher activity as the package manager reports it, through Robolectric's full setup.
 * It prints every visible non-empty text of the window, depth first. It then draws the window into
 * a bitmap saved as a PNG; native graphics mode makes that drawing produce real pixels. tearDown
 * calls TestSupport.reset() afterwards.
 */
package com.ralnoren.khbxs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.Server;

/**
 * The start command (README; not one of the tests): the backend stand-in on this machine, then the app in Robolectric
 * from its launcher, through its own Application and manifest, with the server setting pointing at the stand-in.
 * Prints the texts on the screen and saves the screen as target/start-screen.png.
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        System.out.println("[start] backend stand-in at " + Server.url());
        TestSupport.grantConfPermissions();
        Application app = (Application) TestSupport.app();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher's class comes from the launch intent's component and is narrowed to an
        // Activity subclass before Robolectric builds it with that intent.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("[start] " + app.getClass().getName() + " started " + launcher.getName() + "; on the screen:");
        print(activity.getWindow().getDecorView());

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        // Creates the target directory if it is absent, so the file can be opened.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Quality 100 has no effect on PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screen (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ") saved as " + png.getAbsolutePath());
    }

    /**
     * A view that isn't VISIBLE is skipped along with all its children. Buttons and edit fields
     * are printed too, as TextView subclasses, and children are visited in order.
     */
    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("[start]   " + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
