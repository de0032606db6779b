/*
 * Launches the app through AppDriver, then follows at most ten screen changes. Each time it waits
 * up to three seconds for the current activity to start another one, and builds the next activity
 * from the captured intent. When no further start appears, the last screen's decor view is
 * measured and laid out at 480 by 800 pixels and drawn into a bitmap. The bitmap is saved as a
 * PNG, and the screen's class name and visible text are printed.
 */
package com.talsaria.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README): starts the stand-in report server, launches the app from the
 * manifest's MAIN/LAUNCHER entry, follows the screens the app itself starts, then prints what the
 * screen shows and writes a screenshot to target/screen.png.
 * Run: mvn -B -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Activity screen = AppDriver.launch();
        // The cap of ten hops stops the loop if screens keep starting one another.
        for (int i = 0; i < 10; i++) {
            // The lambda below cannot capture screen, because the loop reassigns it, so it gets
            // this effectively final copy.
            Activity shown = screen;
            long end = System.currentTimeMillis() + 3000;
            // Idles until a start is queued or the 3000 ms deadline passes; peek leaves the intent
            // queued, so getNextStartedActivity below can still take it.
            AppDriver.idleUntil(() -> shadowOf(shown).peekNextStartedActivity() != null
                    || System.currentTimeMillis() > end);
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                break;
            }
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(cls, next).setup().get();
        }
        View root = screen.getWindow().getDecorView();
        // With exact specs and a layout of the same size, every view gets bounds before draw, and
        // the whole 480 by 800 bitmap is covered.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; try-with-resources closes the stream even
        // if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Shows: " + AppDriver.texts(root));
        System.out.println("Screenshot: target/screen.png");
    }
}
