/*
 * Drives CheckinActivity: each test logs in to the hub with a code and opens the board through the
 * glkb button, using the checkin helper. It then checks the title, the six figures and the sub-org
 * rows after taps, pulls, swipes and drill-downs. A row is read as AppDriver.texts output with its
 * cells joined by " | ". Rows are matched either by substring or by the org name followed by that
 * separator. The last test clears the server so that the next load fails and its alert leads to
 * LoginActivity.
 */
package com.talsaria.ui;

import static com.talsaria.ui.AppDriver.hub;
import static com.talsaria.ui.AppDriver.pullDown;
import static com.talsaria.ui.AppDriver.settle;
import static com.talsaria.ui.AppDriver.swipeRight;
import static com.talsaria.ui.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.talsaria.ui.activity.CheckinActivity;
import com.talsaria.ui.activity.KaiMengHongActivity;
import com.talsaria.ui.activity.LoginActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** CheckinActivity (管理看板), started from the hub's glkb button. */
@RunWith(RobolectricTestRunner.class)
public class CheckinTest {

    // job 44
    @Test
    public void checkinShowsTheOrgsFiguresAndSubOrgsAndPullDownRefreshesThem() {
        KaiMengHongActivity hub = hub("880000");
        CheckinActivity checkin = checkin(hub);
        // Opening the board finishes the hub, so there is no hub left to return to; the left
        // button later starts a new one.
        assertTrue(hub.isFinishing());
        assertEquals("管理看板(全司)", text(checkin, R.id.checkin_title));
        assertEquals("06-28 10:10", text(checkin, R.id.checkin_lastRunTime));
        assertFigures(checkin, "151279", "73.5%", "731787", "71.1%", "156052", "75.8%");
        assertEquals("分公司签到列表", text(checkin, R.id.checkin_org_title));
        assertRow(checkin, "山东 | 2859 | 78.2% | 15414 | 84.3% | 2522 | 69.0%");
        // At the top level there is no parent to go up to, so the parent button stays hidden; the
        // no-data layout stays hidden while figures are present.
        assertFalse(checkin.findViewById(R.id.checkin_parentBtn).isShown());
        assertFalse(checkin.findViewById(R.id.checkin_nodata_layout).isShown());

        // The pull reloads the current level; the title, figures and row below must come back
        // unchanged.
        pullDown(checkin, R.id.checkin_pullToRefreshView);
        assertEquals("管理看板(全司)", text(checkin, R.id.checkin_title));
        assertFigures(checkin, "151279", "73.5%", "731787", "71.1%", "156052", "75.8%");
        assertRow(checkin, "山东 | 2859 | 78.2% | 15414 | 84.3% | 2522 | 69.0%");
    }

    // job 44, hasCheckin "false": the no-data layout, with a way up
    @Test
    public void orgWithoutCheckinsShowsTheNoDataLayout() {
        KaiMengHongActivity hub = hub("880301");
        // bbgm opens the hub's org list, and the loop clicks the row whose text starts with the
        // name and the " | " separator, so a name that merely prefixes another does not match.
        hub.findViewById(R.id.bbgm_linear).performClick();
        settle();
        ListView orgs = hub.findViewById(R.id.orgs);
        for (int i = 0; i < orgs.getChildCount(); i++) {
            if (AppDriver.texts(orgs.getChildAt(i)).startsWith("章丘支公司 | ")) {
                orgs.performItemClick(orgs.getChildAt(i), i, orgs.getItemIdAtPosition(i));
            }
        }
        settle();
        // The board keeps the hub's selected org. The hub cuts the name to four characters plus
        // "...", and the board cuts it to two (章丘支公司 becomes 章丘...).
        assertEquals("战报(章丘支公...)", text(hub, R.id.title));
        CheckinActivity checkin = checkin(hub);
        assertEquals("管理看板(章丘...)", text(checkin, R.id.checkin_title));
        // With no check-ins the refresh view is hidden and the no-data layout is shown, but the
        // parent button stays, so the user can still go up a level.
        assertTrue(checkin.findViewById(R.id.checkin_nodata_layout).isShown());
        assertFalse(checkin.findViewById(R.id.checkin_pullToRefreshView).isShown());
        assertTrue(checkin.findViewById(R.id.checkin_parentBtn).isShown());
    }

    // job 45
    @Test
    public void tabsReloadTheCheckinsByChannel() {
        CheckinActivity checkin = checkin(hub("880301"));
        // Each entry holds a tab's view id, its six figures in assertFigures order, and the
        // expected 历下支公司 row. The all-channels tab comes last, so the loop also covers switching
        // back from a narrower channel.
        Object[][] tabs = {
            {R.id.ct_channel_relativeLayout, new String[] {"1016", "79.7%", "4564", "71.6%", "1078", "84.6%"},
                "历下支公司 | 600 | 82.9% | 3002 | 82.9% | 550 | 76.0%"},
            {R.id.gw_channel_relativeLayout, new String[] {"602", "75.8%", "2491", "62.7%", "587", "73.9%"},
                "历下支公司 | 251 | 62.1% | 1215 | 60.1% | 326 | 80.7%"},
            {R.id.fw_channel_relativeLayout, new String[] {"174", "70.7%", "817", "66.4%", "208", "84.6%"},
                "历下支公司 | 77 | 60.6% | 426 | 67.1% | 109 | 85.8%"},
            {R.id.all_channel_relativeLayout, new String[] {"1861", "81.9%", "9353", "82.4%", "1608", "70.8%"},
                "历下支公司 | 1007 | 82.8% | 5710 | 93.9% | 1057 | 86.9%"}};
        for (Object[] tab : tabs) {
            checkin.findViewById((Integer) tab[0]).performClick();
            settle();
            // The selected tab is marked by its first child label turning font_red; the cast
            // expects that child to be a TextView.
            TextView label = (TextView) ((ViewGroup) checkin.findViewById((Integer) tab[0])).getChildAt(0);
            assertEquals(checkin.getColor(R.color.font_red), label.getCurrentTextColor());
            // Switching channel keeps the org, so the title stays 济南... on every tab.
            assertEquals("管理看板(济南...)", text(checkin, R.id.checkin_title));
            assertFigures(checkin, (String[]) tab[1]);
            assertRow(checkin, (String) tab[2]);
        }
    }

    // job 46
    @Test
    public void rowsDrillDownParentOrSwipeGoesUpAndLeftButtonOpensTheHub() {
        CheckinActivity checkin = checkin(hub("880301"));
        checkin.findViewById(R.id.ct_channel_relativeLayout).performClick();
        settle();
        // tapRow clicks the row view itself, because the rows sit in a plain ViewGroup rather than
        // a ListView.
        tapRow(checkin, "历下支公司");
        settle();
        assertEquals("管理看板(历下...)", text(checkin, R.id.checkin_title));
        // The drilled figures equal the all-channels 历下支公司 row (1007, 82.8%, ...), not the ct row
        // (600, 82.9%, ...), so drilling down does not keep the ct tab's channel.
        assertFigures(checkin, "1007", "82.8%", "5710", "93.9%", "1057", "86.9%");
        // This level has no sub-org list, so the list container is hidden.
        assertFalse(checkin.findViewById(R.id.checkin_org_linear).isShown());

        checkin.findViewById(R.id.checkin_parentBtn).performClick();
        settle();
        assertEquals("管理看板(济南...)", text(checkin, R.id.checkin_title));
        assertFigures(checkin, "1861", "81.9%", "9353", "82.4%", "1608", "70.8%");
        assertRow(checkin, "历下支公司 | 1007 | 82.8% | 5710 | 93.9% | 1057 | 86.9%");

        // A right swipe also goes up one level, here from 济南 to 山东, and the list heading changes
        // from the branch list to the sub-branch list.
        swipeRight(checkin);
        settle();
        assertEquals("管理看板(山东)", text(checkin, R.id.checkin_title));
        assertFigures(checkin, "2859", "78.2%", "15414", "84.3%", "2522", "69.0%");
        assertEquals("支公司签到列表", text(checkin, R.id.checkin_org_title));
        assertRow(checkin, "济南中心支公司 | 1861 | 81.9% | 9353 | 82.4% | 1608 | 70.8%");

        // The board shows 山东 at this point, yet the new hub's title below reads 济南中心..., so the
        // hub does not open at the board's current level.
        checkin.findViewById(R.id.checkin_leftBtn).performClick();
        KaiMengHongActivity hub = AppDriver.next(checkin, KaiMengHongActivity.class);
        assertTrue(checkin.isFinishing());
        settle();
        assertEquals("战报(济南中心...)", text(hub, R.id.title));
    }

    // the check-in load's error path: a device the server no longer knows is sent to Login
    @Test
    public void refreshOfAnUnregisteredDeviceLeadsToLogin() {
        CheckinActivity checkin = checkin(hub("880301"));
        // Clearing the server's state makes the next load reply as for an unregistered device.
        AppDriver.server().reset();
        pullDown(checkin, R.id.checkin_pullToRefreshView);
        // If no dialog had been shown this would be null, and isShowing would throw.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("请注册后访问!", shadowOf(dialog).getMessage().toString());
        // The positive button starts LoginActivity and finishes the board; next checks that this
        // start happened.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.next(checkin, LoginActivity.class);
        assertTrue(checkin.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    private static CheckinActivity checkin(KaiMengHongActivity hub) {
        // The tap queues a start of CheckinActivity, and next builds it. settle lets the board's
        // first load finish before the caller asserts on it.
        hub.findViewById(R.id.glkb_linear).performClick();
        CheckinActivity checkin = AppDriver.next(hub, CheckinActivity.class);
        settle();
        return checkin;
    }

    /** Today, its rate, the week, its rate, yesterday, its rate. */
    private static void assertFigures(CheckinActivity checkin, String... figures) {
        // figures[i] is checked against ids[i], so callers must pass six values in this order.
        // isShown also fails when an ancestor such as the no-data swap hides the figure.
        int[] ids = {R.id.checkinToday, R.id.checkinRateToday, R.id.accuCheckinWeek, R.id.accuCheckinRateWeek,
            R.id.checkinYesterday, R.id.checkinRateYesterday};
        for (int i = 0; i < ids.length; i++) {
            assertTrue(checkin.findViewById(ids[i]).isShown());
            assertEquals(figures[i], text(checkin, ids[i]));
        }
    }

    private static void assertRow(CheckinActivity checkin, String row) {
        // Every row's text is joined into one string, so contains finds a row at any position; on
        // failure the message lists all rows.
        String rows = AppDriver.texts(checkin.findViewById(R.id.checkin_org_linear));
        assertTrue("expected \"" + row + "\" in: " + rows, rows.contains(row));
    }

    private static void tapRow(CheckinActivity checkin, String name) {
        // The first child of checkin_orgs holds the row views. Matching on the name plus " | "
        // keeps a shorter name from hitting a longer one, and an absent name fails with every row
        // listed.
        ViewGroup rows = (ViewGroup) ((ViewGroup) checkin.findViewById(R.id.checkin_orgs)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppDriver.texts(rows.getChildAt(i)).startsWith(name + " | ")) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name + " in " + AppDriver.texts(rows));
    }
}
