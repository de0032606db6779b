/*
 * Checks session-wide behaviour under Robolectric. A server that no longer knows the device sends
 * the user to Login. Back asks before exiting, and confirming an exit closes every manpower screen
 * left open. A long press on the hub title shows the device serial. loggedIn waits until the hub
 * title begins with 战报( and nothing else has been started, and back sends a Back key-down and
 * returns the dialog it raises.
 */
package com.talsaria.ui;

import static com.talsaria.ui.AppDriver.click;
import static com.talsaria.ui.AppDriver.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.ListView;

import com.talsaria.ui.activity.KaiMengHongActivity;
import com.talsaria.ui.activity.LoginActivity;
import com.talsaria.ui.activity.ManPowerActivity;
import com.talsaria.ui.activity.ManPowerOrgActivity;
import com.talsaria.ui.util.ApkUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Re-authorisation when the server asks for it, exit by Back, and the device serial. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Test
    public void unregisteredAnswerLeadsBackToLogin() {
        KaiMengHongActivity hub = loggedIn("880000");
        // the stand-in forgets the registration, then the user switches the channel
        AppDriver.server().reset();
        hub.findViewById(R.id.ct_channel_relativeLayout).performClick();
        AlertDialog dialog = shownDialog();
        assertEquals("请注册后访问!", shadowOf(dialog).getMessage().toString());
        // The positive button both starts Login and finishes the hub.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        AppDriver.next(hub, LoginActivity.class);
        assertTrue(hub.isFinishing());
    }

    @Test
    public void backAsksBeforeExitAndCancelStays() {
        KaiMengHongActivity hub = loggedIn("880000");
        AlertDialog dialog = back(hub);
        assertEquals("系统提示", shadowOf(dialog).getTitle().toString());
        assertEquals("确定要退出吗", shadowOf(dialog).getMessage().toString());
        // Cancel closes the dialog and leaves the hub running; only the positive answer, tried
        // next, finishes it.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(hub.isFinishing());

        click(back(hub), DialogInterface.BUTTON_POSITIVE);
        assertTrue(hub.isFinishing());
    }

    @Test
    public void exitClosesEveryManpowerScreenLeftOpen() {
        KaiMengHongActivity hub = loggedIn("880000");
        hub.findViewById(R.id.kmh_rghBtn).performClick();
        ManPowerActivity manPower = AppDriver.next(hub, ManPowerActivity.class);
        manPower.findViewById(R.id.sumpowerman_pm_linear).performClick();
        ManPowerOrgActivity ranking = AppDriver.next(manPower, ManPowerOrgActivity.class);
        ListView rows = ranking.findViewById(R.id.manpower_org_listview);
        // The ranking's rows are filled after it starts, so the click waits until the adapter
        // holds at least one row.
        AppDriver.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        // a row opens that org's manpower over the ranking, which stays open behind it
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        ManPowerActivity org = AppDriver.next(ranking, ManPowerActivity.class);
        assertFalse(ranking.isFinishing());

        // Confirming exit on the top manpower screen must also finish the ranking beneath it,
        // which nothing finished on the way in.
        click(back(org), DialogInterface.BUTTON_POSITIVE);
        assertTrue(org.isFinishing());
        assertTrue(ranking.isFinishing());
    }

    @Test
    public void longPressOnTheHubTitleShowsTheSerial() {
        KaiMengHongActivity hub = loggedIn("880003");
        hub.findViewById(R.id.title).performLongClick();
        AlertDialog dialog = shownDialog();
        // The message must equal ApkUtil.getSncode() exactly, and the serial must be non-empty, so
        // a blank message cannot pass.
        assertEquals(ApkUtil.getSncode(), shadowOf(dialog).getMessage().toString());
        assertFalse(ApkUtil.getSncode().isEmpty());
    }

    /** The hub after login, once its summary is shown. */
    private static KaiMengHongActivity loggedIn(String code) {
        KaiMengHongActivity hub = AppDriver.login(code);
        AppDriver.idleUntil(() -> AppDriver.texts(hub.findViewById(R.id.title)).startsWith("战报("));
        // Nothing else has been started, so the hub is the screen the test acts on.
        assertNull(shadowOf(hub).peekNextStartedActivity());
        return hub;
    }

    private static AlertDialog back(Activity activity) {
        // Only ACTION_DOWN is sent, so the exit dialog must appear on key-down alone.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        return shownDialog();
    }
}
