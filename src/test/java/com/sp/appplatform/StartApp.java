/*
 * Launches the app as a device would and records its first screen. StubServer is started, and the
 * package's launcher intent is resolved to an activity class. That activity is built and resumed
 * at 360×640 dp xhdpi. Its visible texts are printed depth-first, and its decor view is drawn into
 * target/screenshots/launcher.png. The config names BaseApplicationInApp, so the manifest's
 * Application runs instead of the test one.
 */
package com.sp.appplatform;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The README's start command: starts the business server's stand-in, Robolectric creates the Application named in
 * the manifest, this launches the manifest's launcher activity, prints the texts on its screen and writes
 * target/screenshots/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = BaseApplicationInApp.class) // the manifest's, not TestApp
public class StartApp {
    @Test
    public void start() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The launcher activity is looked up from the manifest, not named in code, so the test
        // follows whatever the manifest declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // Closing the controller at the end of the block ends the launched activity's use after
        // the screenshot.
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, launch).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            View decor = c.get().getWindow().getDecorView();
            System.out.println("== " + app.getClass().getName() + " started " + cls.getName() + "; texts on the screen:");
            printTexts(decor);
            // The decor view has its laid-out size after setup and the idle, so the bitmap matches
            // the whole 360×640 dp screen.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File("target/screenshots/launcher.png");
            // Creates target/screenshots if it does not exist yet, so that opening the file can
            // succeed.
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality of 100 has no effect; the assertion fails the
                // test if encoding does not succeed.
                assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
            }
            System.out.println("== screenshot: " + png.getAbsolutePath());
        }
    }

    private static void printTexts(View v) {
        // Views that are not visible are skipped along with all their children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // An empty field prints its hint instead, and a view with neither text nor hint prints
            // nothing.
            CharSequence text = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (text != null && text.length() > 0) {
                System.out.println("  " + (v instanceof EditText ? "[field] " : "") + text);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                // Children are visited in index order, so texts print top-down in layout order.
                printTexts(g.getChildAt(i));
            }
        }
    }
}
