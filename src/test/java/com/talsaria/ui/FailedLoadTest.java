/*
 * Opens each of fourteen report screens for a branch org after setting up a server that never
 * answers, and checks that the parent button then does nothing: no newer dialog than the one shown
 * for the failed load, no activity started, and the screen not finishing. The default
 * ProxySelector is saved before the loop and restored in a finally block. Whatever the setup
 * leaves in place therefore cannot reach later tests, even when an assertion fails partway.
 */
package com.talsaria.ui;

import static com.talsaria.ui.AppDriver.settle;
import static com.talsaria.ui.AppDriver.unanswered;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.talsaria.ui.activity.AwyActivity;
import com.talsaria.ui.activity.AxbActivity;
import com.talsaria.ui.activity.AxbyyActivity;
import com.talsaria.ui.activity.CpjgActivity;
import com.talsaria.ui.activity.DfhsxrActivity;
import com.talsaria.ui.activity.DongFHActivity;
import com.talsaria.ui.activity.KmhActivity;
import com.talsaria.ui.activity.KmhsbActivity;
import com.talsaria.ui.activity.LYBActivity;
import com.talsaria.ui.activity.LyzgActivity;
import com.talsaria.ui.activity.SecnbActivity;
import com.talsaria.ui.activity.SgjdActivity;
import com.talsaria.ui.activity.SxrActivity;
import com.talsaria.ui.activity.XfxbActivity;

import java.io.IOException;
import java.net.ProxySelector;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The report screens when their first load fails (the server does not answer). */
@RunWith(RobolectricTestRunner.class)
public class FailedLoadTest {

    /** With no figures loaded there is no parent org to go to: the parent button does nothing. */
    @Test
    public void parentButtonDoesNothingBeforeAnyFiguresCame() throws IOException {
        AppDriver.login("880003");
        ProxySelector direct = ProxySelector.getDefault();
        try {
            // Set up once before the loop, so every screen's first load meets the same unanswered
            // server.
            unanswered("");
            for (Class<? extends Activity> cls : List.of(AwyActivity.class, AxbActivity.class, AxbyyActivity.class,
                    CpjgActivity.class, DfhsxrActivity.class, DongFHActivity.class, KmhActivity.class,
                    KmhsbActivity.class, LYBActivity.class, LyzgActivity.class, SecnbActivity.class,
                    SgjdActivity.class, SxrActivity.class, XfxbActivity.class)) {
                // Every screen gets the same branch org (level V501) and swibut "true", so only
                // the class differs between iterations.
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls)
                        .putExtra("orgCode", "00000000000003").putExtra("orgLevel", "V501").putExtra("swibut", "true");
                Activity screen = Robolectric.buildActivity(cls, intent).setup().get();
                settle();
                // Taken after settle so it is the load's own dialog; it is the baseline the click
                // is measured against.
                Dialog load = ShadowDialog.getLatestDialog();
                screen.findViewById(R.id.parentBtn).performClick();
                // Runs whatever the click posted before checking that no newer dialog appeared.
                shadowOf(Looper.getMainLooper()).idle();
                assertSame(cls.getSimpleName() + " started a load", load, ShadowDialog.getLatestDialog());
                assertNull(shadowOf(screen).peekNextStartedActivity());
                assertFalse(screen.isFinishing());
            }
        } finally {
            ProxySelector.setDefault(direct);
        }
    }
}
