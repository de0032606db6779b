/*
 * Drives the report screens reached from the hub's bar through Robolectric and compares what their
 * list rows show with the figures in stubs/report-data.json. Each test logs in with a code whose
 * org sets the screen's starting level (880000 opens at 全司, 880003 at 山东, 880301 at 济南中心支公司). It
 * waits for the list to load, then changes org or channel and waits again. Every wait hands
 * loaded() the adapter seen before the action, so it returns only after the screen has installed a
 * fresh, non-empty one. Rows are read as text joined with " | " and split into cells, and expected
 * cells are looked up by table, org code and channel.
 */
package com.talsaria.ui;

import static com.talsaria.ui.AppDriver.hub;
import static com.talsaria.ui.AppDriver.pullDown;
import static com.talsaria.ui.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talsaria.ui.activity.AxbActivity;
import com.talsaria.ui.activity.AxbyyActivity;
import com.talsaria.ui.activity.DfhsxrActivity;
import com.talsaria.ui.activity.KaiMengHongActivity;
import com.talsaria.ui.activity.SecnbActivity;
import com.talsaria.ui.activity.SxrActivity;
import com.talsaria.ui.activity.XfxbActivity;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Report screens of the "fw pop-up" kind (jobs 47, 49, 50, 54, 56, 60): started from the hub's bar,
 * header row for the org and its sub-orgs from the stand-in, and their own actions.
 */
@RunWith(RobolectricTestRunner.class)
public class FwReportScreensTest {

    /**
     * Org codes as written in the first column of the figures file's rows; data() matches them by
     * exact string.
     */
    private static final String HEAD = "00000000000000";
    private static final String SHANDONG = "00000000000003";
    private static final String JINAN = "00000000000301";

    /** Job 47: at head office the branches come in groups A/B/C, each by ratio; a branch drills down. */
    @Test
    public void sxrGroupsBranchesAtHeadOfficeAndDrillsIntoOne() {
        SxrActivity sxr = openFromHub("880000", R.id.sxr_linear, SxrActivity.class);
        // Passing null means any filled adapter counts as the first load.
        ListView list = loaded(sxr, null);
        assertEquals("开门红预收战报(全司)", title(sxr));
        Map<String, String> head = data("reportSaleKMH", HEAD, "00");
        // Row 0 is the shown org's own summary; its first cell is the channel label, 全部 for
        // channel 00.
        List<String> header = cells(row(list, 0));
        assertEquals("全部", header.get(0));
        assertTrue(header.containsAll(Arrays.asList(head.get("kmhPreSellRatio"), head.get("recordToday"),
                head.get("tallyAccuStandard"))));
        // Column 3 is kmhPreSellRatio, the fourth cell of a branch row as the 山东 check below lists
        // them.
        assertGroups(list, 3);
        Map<String, String> sd = data("reportSaleKMH", SHANDONG, "00");
        int at = find(list, "山东");
        assertEquals(Arrays.asList("山东", sd.get("recordAccu"), sd.get("tallyAccu"), sd.get("kmhPreSellRatio"),
                sd.get("kmhPreSellRatioTwo")), cells(row(list, at)));

        // Row 12 is the B group title, so tapping it must start no drill-down and the parent
        // button stays hidden.
        tap(list, 12);
        assertEquals("a group title row is no org", View.INVISIBLE, sxr.findViewById(R.id.parentBtn).getVisibility());
        // Captured before the tap so loaded() waits for the adapter of the drilled-down org, not
        // the current one.
        ListAdapter before = list.getAdapter();
        tap(list, at);
        loaded(sxr, before);
        assertEquals("开门红预收战报(山东)", title(sxr));
        assertEquals(View.VISIBLE, sxr.findViewById(R.id.parentBtn).getVisibility());
        Map<String, String> jn = data("reportSaleKMH", JINAN, "00");
        assertEquals(Arrays.asList("济南中心支公司", jn.get("recordToday"), jn.get("recordAccu"), jn.get("tallyAccu")),
                cells(row(list, find(list, "济南中心支公司"))));
    }

    /** Job 49: the fw tab's pop-up offers 服务/渠道客经/公客; 渠道客经 shows channel 031. */
    @Test
    public void axbShowsHeadOfficeAndSwitchesToAChannelOfThePopup() {
        AxbActivity axb = openFromHub("880000", R.id.axb_linear, AxbActivity.class);
        ListView list = loaded(axb, null);
        assertEquals("鑫保战报(全司)", title(axb));
        Map<String, String> all = data("formalAxb", HEAD, "00");
        assertTrue(cells(row(list, 0)).containsAll(Arrays.asList(all.get("preTodayTmp"), all.get("jjl"))));
        Map<String, String> sd = data("formalAxb", SHANDONG, "00");
        assertEquals(Arrays.asList("山东", sd.get("preTodayTm"), sd.get("cunTodayTm"), sd.get("jjl")),
                cells(row(list, find(list, "山东"))));

        ListView popup = openPopup(axb);
        assertEquals("服务 | 渠道客经 | 公客", AppDriver.texts(popup));
        ListAdapter before = list.getAdapter();
        // Entry 1 of 服务 | 渠道客经 | 公客 is 渠道客经, which loads channel 031.
        pick(popup, 1);
        loaded(axb, before);
        assertEquals("渠道客经", ((TextView) axb.findViewById(R.id.fw_channel_tv)).getText().toString());
        List<String> header = cells(row(list, 0));
        assertEquals("渠道客经", header.get(0));
        assertTrue(header.contains(data("formalAxb", HEAD, "031").get("preTodayTmp")));
    }

    /** The pop-up's other entries: 服务 (03) and 公客 (032), each with its label. */
    @Test
    public void fwPopupServiceAndPublicEntriesLoadTheirChannels() {
        AxbActivity axb = openFromHub("880000", R.id.axb_linear, AxbActivity.class);
        ListView list = loaded(axb, null);
        ListAdapter before = list.getAdapter();
        // Entry 0 is 服务, loaded as channel 03; entry 2 below is 公客, loaded as 032.
        pick(openPopup(axb), 0);
        loaded(axb, before);
        assertEquals("服务", cells(row(list, 0)).get(0));
        assertTrue(cells(row(list, 0)).contains(data("formalAxb", HEAD, "03").get("preTodayTmp")));

        // Re-captured because the first pick already replaced the adapter.
        before = list.getAdapter();
        pick(openPopup(axb), 2);
        loaded(axb, before);
        assertEquals("公客", ((TextView) axb.findViewById(R.id.fw_channel_tv)).getText().toString());
        assertEquals("公客", cells(row(list, 0)).get(0));
        assertTrue(cells(row(list, 0)).contains(data("formalAxb", HEAD, "032").get("preTodayTmp")));
    }

    /** Job 50: started as its (hidden) bar button's handler starts it; the ct tab shows channel 01. */
    @Test
    public void axbyyShowsBookingsAndSwitchesToTheCtChannel() {
        KaiMengHongActivity hub = hub("880000");
        hub.toAxbyy();
        AxbyyActivity axbyy = AppDriver.next(hub, AxbyyActivity.class);
        ListView list = loaded(axbyy, null);
        assertEquals("鑫保预约战报(全司)", title(axbyy));
        assertTrue(cells(row(list, 0)).contains(data("reserveAxb", HEAD, "00").get("accuGuestToday")));

        ListAdapter before = list.getAdapter();
        // Clicking the ct tab reloads on channel 01; its first child's text turning font_red marks
        // it as chosen.
        axbyy.findViewById(R.id.ct_channel).performClick();
        loaded(axbyy, before);
        TextView ct = (TextView) ((ViewGroup) axbyy.findViewById(R.id.ct_channel)).getChildAt(0);
        assertEquals(axbyy.getResources().getColor(R.color.font_red), ct.getCurrentTextColor());
        Map<String, String> all = data("reserveAxb", HEAD, "01");
        List<String> header = cells(row(list, 0));
        // Channel 01's header label is 超市.
        assertEquals("超市", header.get(0));
        assertTrue(header.containsAll(Arrays.asList(all.get("guestToday"), all.get("accuGuestToday"))));
        Map<String, String> sd = data("reserveAxb", SHANDONG, "01");
        assertEquals(Arrays.asList("山东", sd.get("accuGuestToday"), sd.get("psnRatio"), sd.get("guestRatio")),
                cells(row(list, find(list, "山东"))));
    }

    /** Job 54: a branch login sees its org and sub-branches; the parent button goes up to head office. */
    @Test
    public void secnbShowsTheBranchAndGoesUpToHeadOffice() {
        SecnbActivity secnb = openFromHub("880003", R.id.secnb_linear, SecnbActivity.class);
        ListView list = loaded(secnb, null);
        assertEquals("二级内部战报(山东)", title(secnb));
        Map<String, String> sd = data("childBaby", SHANDONG, "00");
        assertTrue(cells(row(list, 0)).containsAll(Arrays.asList(sd.get("preToday"), sd.get("psnRatio"))));
        Map<String, String> jn = data("childBaby", JINAN, "00");
        assertEquals(Arrays.asList("济南中心支公司", jn.get("preTodayTally"), jn.get("accuPreToday"), jn.get("accuPsnToday")),
                cells(row(list, find(list, "济南中心支公司"))));

        ListAdapter before = list.getAdapter();
        // From 山东 the parent is head office, where the parent button is hidden again.
        secnb.findViewById(R.id.parentBtn).performClick();
        loaded(secnb, before);
        assertEquals("二级内部战报(全司)", title(secnb));
        assertEquals(View.INVISIBLE, secnb.findViewById(R.id.parentBtn).getVisibility());
        // Cell 3 of a branch row here is psnRatio, the same figure the Shandong-login header
        // showed.
        assertEquals(data("childBaby", SHANDONG, "00").get("psnRatio"), cells(row(list, find(list, "山东"))).get(3));
    }

    /** Job 56: pull-down reloads the org the screen shows (here a branch reached by a row tap). */
    @Test
    public void xfxbRefreshesTheOrgItShows() {
        XfxbActivity xfxb = openFromHub("880000", R.id.xfxb_linear, XfxbActivity.class);
        ListView list = loaded(xfxb, null);
        assertEquals("幸福相伴(全司)", title(xfxb));
        assertTrue(cells(row(list, 0)).contains(data("happyCompanions", HEAD, "00").get("dfhzpremonth")));
        ListAdapter before = list.getAdapter();
        // Drilling into 山东 first makes the refresh prove it reloads the shown org rather than the
        // login's head office.
        tap(list, find(list, "山东"));
        loaded(xfxb, before);

        before = list.getAdapter();
        // A new adapter must arrive after the pull, and the title must still say 山东.
        pullDown(xfxb.findViewById(R.id.pullToRefreshView));
        loaded(xfxb, before);
        assertEquals("幸福相伴(山东)", title(xfxb));
        Map<String, String> sd = data("happyCompanions", SHANDONG, "00");
        assertTrue(cells(row(list, 0)).containsAll(Arrays.asList(sd.get("dfhzpreratio"), sd.get("dfhzpreaccu"))));
        Map<String, String> jn = data("happyCompanions", JINAN, "00");
        assertEquals(Arrays.asList("济南中心支公司", jn.get("dfhzpremonth"), jn.get("dfhzpremonthzb"), jn.get("dfhzpreaccu")),
                cells(row(list, find(list, "济南中心支公司"))));
    }

    /** Job 60: rows carry orgcode/orglevel; a tap drills down, home returns to the hub. */
    @Test
    public void dfhsxrDrillsIntoABranchAndGoesHome() {
        DfhsxrActivity dfhsxr = openFromHub("880000", R.id.dfhsxr_linear, DfhsxrActivity.class);
        ListView list = loaded(dfhsxr, null);
        assertEquals("东方红生效日(全司)", title(dfhsxr));
        assertTrue(cells(row(list, 0)).contains(data("eastEffective", HEAD, "00").get("dfhPerRatio")));
        ListAdapter before = list.getAdapter();
        tap(list, find(list, "山东"));
        loaded(dfhsxr, before);
        assertEquals("东方红生效日(山东)", title(dfhsxr));
        assertTrue(cells(row(list, 0)).contains(data("eastEffective", SHANDONG, "00").get("dfhPerRatio")));
        Map<String, String> jn = data("eastEffective", JINAN, "00");
        assertEquals(Arrays.asList("济南中心支公司", jn.get("recordToday"), jn.get("tallyToday"), jn.get("tallyAccu")),
                cells(row(list, find(list, "济南中心支公司"))));

        // Home starts the hub and finishes this screen.
        dfhsxr.findViewById(R.id.homBtn).performClick();
        AppDriver.next(dfhsxr, KaiMengHongActivity.class);
        assertTrue(dfhsxr.isFinishing());
    }

    /** Below 济南 (V502) the sub-orgs are V504: Sxr, Xfxb and Secnb hide the org-list heading of the header row. */
    @Test
    public void v504SubOrgsHideTheOrgListHeading() {
        // Login 880301 opens each screen at 济南中心支公司, whose sub-orgs are V504.
        SxrActivity sxr = openFromHub("880301", R.id.sxr_linear, SxrActivity.class);
        assertFalse(orgListHeadingShown(loaded(sxr, null)));
        XfxbActivity xfxb = openFromHub("880301", R.id.xfxb_linear, XfxbActivity.class);
        assertFalse(orgListHeadingShown(loaded(xfxb, null)));
        SecnbActivity secnb = openFromHub("880301", R.id.secnb_linear, SecnbActivity.class);
        ListView list = loaded(secnb, null);
        // The title shows the long org name cut after four characters and followed by "...".
        assertEquals("二级内部战报(济南中心...)", title(secnb));
        assertFalse(orgListHeadingShown(list));
        assertEquals("历下支公司", cells(row(list, 1)).get(0));
    }

    // ------------------------------------------------------------------ helpers

    /** Rows 1, 12 and 32 are the A/B/C titles; each group lists its branches by the ratio column, descending. */
    static void assertGroups(ListView list, int ratioColumn) {
        // 45 rows: header 0, A title 1, ten A branches 2–11, B title 12, nineteen B branches
        // 13–31, C title 32, twelve C branches 33–44.
        assertEquals(45, list.getAdapter().getCount());
        assertEquals("A组", row(list, 1));
        assertEquals("B组", row(list, 12));
        assertEquals("C组", row(list, 32));
        HashSet<String> groupA = new HashSet<>();
        // Each pair is a half-open range [start, end) of one group's branch rows, starting just
        // past its title.
        int[][] groups = {{2, 12}, {13, 32}, {33, 45}};
        for (int[] g : groups) {
            // Starts at MAX_VALUE so the group's first row always passes; ties are allowed by the
            // <= below.
            double last = Double.MAX_VALUE;
            for (int i = g[0]; i < g[1]; i++) {
                List<String> c = cells(row(list, i));
                // The % is stripped before parsing, so "12.5%" compares as 12.5; a cell that still
                // is not a number throws NumberFormatException and fails the test.
                double ratio = Double.parseDouble(c.get(ratioColumn).replace("%", ""));
                assertTrue("row " + i + " out of order", ratio <= last);
                last = ratio;
                // Only group A's names are collected, since only its membership is checked
                // exactly.
                if (g[0] == 2) {
                    groupA.add(c.get(0));
                }
            }
        }
        assertEquals(new HashSet<>(Arrays.asList("豫东", "豫南", "山东", "河北", "山西", "浙江", "广东", "湖北", "江苏",
                "黑龙江")), groupA);
        // 豫西 must sit in group A or B, and 北京 in group C.
        assertTrue(find(list, "豫西") < 32 && find(list, "北京") > 32);
    }

    static <T extends Activity> T openFromHub(String code, int button, Class<T> screen) {
        // The hub is reached with the given login code; clicking its bar button starts the screen,
        // which AppDriver.next returns as type T.
        KaiMengHongActivity hub = hub(code);
        hub.findViewById(button).performClick();
        return AppDriver.next(hub, screen);
    }

    /** Waits for the screen's list to be filled anew, the old adapter replaced. */
    static ListView loaded(Activity screen, ListAdapter before) {
        ListView list = screen.findViewById(R.id.orglist);
        // All three parts matter: the adapter may still be null or the old one, and an adapter
        // with no rows does not count as loaded.
        AppDriver.idleUntil(() -> list.getAdapter() != null && list.getAdapter() != before
                && list.getAdapter().getCount() > 0);
        // Makes the replacement an explicit assertion after the wait.
        assertNotSame(before, list.getAdapter());
        return list;
    }

    static String title(Activity screen) {
        return text(screen, R.id.title);
    }

    /** Scrolls the row into view and returns what it shows. */
    static String row(ListView list, int position) {
        // ListView holds children only for visible rows, so the row is scrolled into view and the
        // main looper idled to lay it out; its child index is then position minus the first
        // visible position.
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        // The row's texts come back joined by " | ", the form cells() splits.
        return AppDriver.texts(list.getChildAt(position - list.getFirstVisiblePosition()));
    }

    /** Whether the header row shows its org-list heading (showorglist). */
    static boolean orgListHeadingShown(ListView list) {
        // Called for its scrolling, so child 0 is the header row.
        row(list, 0);
        // isShown is false if the heading or any ancestor is not visible.
        return list.getChildAt(0).findViewById(R.id.showorglist).isShown();
    }

    static List<String> cells(String row) {
        // The pipe is escaped because split takes a regex; "a | b" gives [a, b].
        return Arrays.asList(row.split(" \\| "));
    }

    /** The position of the row whose first text is the org's name. */
    static int find(ListView list, String name) {
        // Starts at 1 to skip the header, whose first cell is a channel label rather than an org.
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            if (cells(row(list, i)).get(0).equals(name)) {
                return i;
            }
        }
        // Thrown as AssertionError so a missing org reads as a test failure.
        throw new AssertionError("no row " + name);
    }

    static void tap(ListView list, int position) {
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        // Passing the row view, position and the adapter's id gives the click listener what a real
        // tap would.
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
    }

    static ListView openPopup(Activity screen) {
        screen.findViewById(R.id.fw_channel).performClick();
        // The popup is taken as the latest one the application shadow saw.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Idled so the popup's list has laid out its entry views before pick() reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return popup.getContentView().findViewById(R.id.channelListView);
    }

    static void pick(ListView popupList, int position) {
        // The position is passed as the id as well.
        popupList.performItemClick(popupList.getChildAt(position), position, position);
        // A pick must also close the popup.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /**
     * Parsed once and kept for every later call in this JVM; GwReportScreensTest reads it through
     * data() as well.
     */
    private static JsonObject figures;

    /** The stand-in's data row of a figure table for an org and channel, by field name. */
    static Map<String, String> data(String table, String org, String channel) {
        if (figures == null) {
            try {
                // The path is relative to the working directory the tests run in; only the figures
                // object is kept.
                figures = JsonParser.parseString(Files.readString(Paths.get("stubs/report-data.json"),
                        StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("figures");
            } catch (IOException e) {
                // Wrapped unchecked so callers need no throws clause; a missing file fails the
                // first data() call.
                throw new IllegalStateException(e);
            }
        }
        JsonObject t = figures.getAsJsonObject(table);
        JsonArray fields = t.getAsJsonArray("fields");
        // Each row is [org code, channel, values...] parallel to fields, so fields 0 and 1 are
        // skipped. For example, data("formalAxb", HEAD, "031") returns the values of the row
        // starting with HEAD and "031", keyed by field name.
        for (JsonElement r : t.getAsJsonArray("rows")) {
            JsonArray row = r.getAsJsonArray();
            // The first matching row wins if two share org and channel.
            if (row.get(0).getAsString().equals(org) && row.get(1).getAsString().equals(channel)) {
                Map<String, String> m = new HashMap<>();
                for (int i = 2; i < fields.size(); i++) {
                    m.put(fields.get(i).getAsString(), row.get(i).getAsString());
                }
                return m;
            }
        }
        throw new AssertionError("no data row " + table + " " + org + " " + channel);
    }
}
