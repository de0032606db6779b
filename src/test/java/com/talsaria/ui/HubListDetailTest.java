/*
 * Drives hub page 1 (the org ranking list) and page 2 (the detail page) through the same taps a
 * user makes from page 0 (the summary). The assertions cover texts, colours and which ViewFlipper
 * child is showing. Each test opens a hub for a login code through AppDriver.hub and moves through
 * it with the local click helper, which performs a click and then calls settle. Expected rows are
 * written in the form AppDriver.texts returns, with fields separated by " | ", so assertContains
 * checks a whole row's fields in order. The last test resets the test server to reach the
 * unregistered-device path, which ends at Login.
 */
package com.talsaria.ui;

import static com.talsaria.ui.AppDriver.hub;
import static com.talsaria.ui.AppDriver.pullDown;
import static com.talsaria.ui.AppDriver.settle;
import static com.talsaria.ui.AppDriver.swipeRight;
import static com.talsaria.ui.AppDriver.tapRow;
import static com.talsaria.ui.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.talsaria.ui.activity.KaiMengHongActivity;
import com.talsaria.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Hub pages 1 (org ranking list) and 2 (detail), reached from the summary as the app reaches them. */
@RunWith(RobolectricTestRunner.class)
public class HubListDetailTest {

    // job 30
    @Test
    public void listTabsReloadTheRankingByChannel() {
        // "880003" opens on 山东, as the summary titles (战报(山东)) asserted in the later tests show.
        KaiMengHongActivity hub = hub("880003");
        click(hub, R.id.bbgm_linear);
        // page() reads the flipper's displayed child: 0 is the summary, 1 the ranking list and 2
        // the detail page.
        assertEquals(1, page(hub));
        assertEquals("支公司当日列表", text(hub, R.id.orgtitle));
        assertContains(rows(hub, R.id.orgs), "济南中心支公司 | 28.75 | 34.26 | 7.35");
        // Each entry holds a tab's layout id, the channel label it should set and one row expected
        // after the reload. The all tab comes last, so the loop ends on the same row that was
        // asserted before it.
        Object[][] tabs = {
            {R.id.org_ct_channel_relativeLayout, "超市", "济南中心支公司 | 11.03 | 13.62 | 3.10"},
            {R.id.org_gw_channel_relativeLayout, "逛网", "济南中心支公司 | 8.63 | 10.84 | 2.03"},
            {R.id.org_fw_channel_relativeLayout, "服务", "济南中心支公司 | 3.55 | 4.53 | 0.86"},
            {R.id.org_all_channel_relativeLayout, "全部", "济南中心支公司 | 28.75 | 34.26 | 7.35"}};
        for (Object[] tab : tabs) {
            click(hub, (Integer) tab[0]);
            // On the list page the selected tab's label turns font_red; the detail page's tabs use
            // font_blue instead, as detailTabsReloadItByChannel checks.
            assertEquals(hub.getColor(R.color.font_red), tabLabelColor(hub, (Integer) tab[0]));
            assertEquals(tab[1], text(hub, R.id.org_channel_tv));
            assertContains(rows(hub, R.id.orgs), (String) tab[2]);
        }
    }

    // jobs 30 and 33, the 630 list: its own endpoint, by channel too; its rows open the org by orgCode
    @Test
    public void halfYearListReloadsByChannelAndItsRowsOpenTheOrg() {
        // "880000" is a head-office login, whose bar shows the 630 button.
        KaiMengHongActivity hub = hub("880000");
        click(hub, R.id.bbdcl630_linear);
        assertEquals("以630标保达成率排名", text(hub, R.id.pmTV));
        assertContains(rows(hub, R.id.orgs), "山东 | 61.5% | 30");
        // The ct channel changes 山东's 630 figures from 61.5% | 30 to 92.2% | 13, which shows the
        // channel was sent along with the 630 request.
        click(hub, R.id.org_ct_channel_relativeLayout);
        assertEquals("以630标保达成率排名", text(hub, R.id.pmTV));
        assertContains(rows(hub, R.id.orgs), "山东 | 92.2% | 13");
        click(hub, R.id.org_fw_channel_relativeLayout);
        // Only the row's prefix up to the last separator is fixed, so the trailing field on the fw
        // channel may hold anything, even nothing.
        assertContains(rows(hub, R.id.orgs), "山东 | 106.8% | ");
        // The tap comes from the fw channel, yet the summary opens on the all channel with 山东's
        // all-channel figure, 41.84.
        tapRow(hub.findViewById(R.id.orgs), "山东");
        settle();
        assertEquals(0, page(hub));
        assertEquals("战报(山东)", text(hub, R.id.title));
        assertEquals("全部", text(hub, R.id.zb_channel_tv));
        assertEquals("41.84", text(hub, R.id.d_policyEffectAmts));
    }

    // job 31
    @Test
    public void pullDownReloadsTheList() {
        KaiMengHongActivity hub = hub("880003");
        click(hub, R.id.bbgm_linear);
        click(hub, R.id.org_ct_channel_relativeLayout);
        // The adapter before the pull is kept; assertNotSame compares references, so it proves the
        // pull-down installed a new adapter rather than leaving the old one in place.
        Object before = ((ListView) hub.findViewById(R.id.orgs)).getAdapter();
        pullDown(hub, R.id.org_pullToRefreshView);
        assertNotSame(before, ((ListView) hub.findViewById(R.id.orgs)).getAdapter());
        // The selected channel survives the refresh: the reloaded rows are still the ct figures
        // (11.03), not the all-channel ones (28.75).
        assertEquals("超市", text(hub, R.id.org_channel_tv));
        assertContains(rows(hub, R.id.orgs), "济南中心支公司 | 11.03 | 13.62 | 3.10");
    }

    // job 32
    @Test
    public void blockHeadersExpandAndCollapseTheirBlocks() {
        KaiMengHongActivity hub = hub("880003");
        click(hub, R.id.bbgm_linear);
        View today = hub.findViewById(R.id.orgs);
        View month = hub.findViewById(R.id.month_orgs);
        View year = hub.findViewById(R.id.year_orgs);
        // isShown also requires every ancestor to be visible, so this checks that only today's
        // block is actually on screen at first.
        assertTrue(today.isShown() && !month.isShown() && !year.isShown());
        click(hub, R.id.xinbao_title);
        // A header click on an open block sets it to GONE, and a second click shows it again.
        assertEquals(View.GONE, today.getVisibility());
        click(hub, R.id.xinbao_title);
        assertEquals(View.VISIBLE, today.getVisibility());
        // The month block starts closed, so its first click opens it and its rows must already be
        // present; the second click closes it.
        click(hub, R.id.xiaobao_month_title);
        assertContains(rows(hub, R.id.month_orgs), "济南中心支公司 | 700.69 | -6.2% | 1");
        click(hub, R.id.xiaobao_month_title);
        assertEquals(View.GONE, month.getVisibility());
        click(hub, R.id.xiaobao_year_title);
        assertContains(rows(hub, R.id.year_orgs), "济南中心支公司 | 3749.15 | 35.1% | 1");
        click(hub, R.id.xiaobao_year_title);
        assertEquals(View.GONE, year.getVisibility());
    }

    // job 33
    @Test
    public void tappingARowOpensThatOrgsSummaryOnAllChannels() {
        KaiMengHongActivity hub = hub("880003");
        click(hub, R.id.bbgm_linear);
        click(hub, R.id.org_ct_channel_relativeLayout);
        // The tap is made on the ct list, but the org's summary opens on the all channel: 28.75 is
        // the all-channel row from the first test.
        tapRow(hub.findViewById(R.id.orgs), "济南中心支公司");
        settle();
        assertEquals(0, page(hub));
        // Long org names are shortened in the title to four characters plus "...": 济南中心支公司 is
        // shown as 济南中心....
        assertEquals("战报(济南中心...)", text(hub, R.id.title));
        assertEquals("全部", text(hub, R.id.zb_channel_tv));
        assertEquals("28.75", text(hub, R.id.d_policyEffectAmts));
        assertEquals("700.69", text(hub, R.id.m_policyEffectAmts));
    }

    // job 34
    @Test
    public void listBackOrSwipeReloadsTheSummaryAndHomeOpensAFreshHub() {
        KaiMengHongActivity hub = hub("880003");
        // Selecting ct first means the 41.84 asserted after going back proves the summary was
        // reloaded on the all channel (the ct figure is 17.84).
        click(hub, R.id.ct_channel_relativeLayout);
        assertEquals("17.84", text(hub, R.id.d_policyEffectAmts));
        click(hub, R.id.bbgm_linear);
        // org_lftBtn returns to page 0 and reloads the summary of the org the list was opened
        // from.
        click(hub, R.id.org_lftBtn);
        assertEquals(0, page(hub));
        assertEquals("战报(山东)", text(hub, R.id.title));
        assertEquals("41.84", text(hub, R.id.d_policyEffectAmts));

        click(hub, R.id.bbgm_linear);
        tapRow(hub.findViewById(R.id.orgs), "济南中心支公司");
        settle();
        // The list opened from 济南中心's summary is one level down, so its title changes from 支公司当日列表
        // to 三级机构当日列表.
        click(hub, R.id.bbgm_linear);
        assertEquals("三级机构当日列表", text(hub, R.id.orgtitle));
        // Swiping right on the list also goes back, and it goes to the org whose list this is, not
        // to the login org.
        swipeRight(hub);
        settle();
        assertEquals(0, page(hub));
        assertEquals("战报(济南中心...)", text(hub, R.id.title));
        assertEquals("28.75", text(hub, R.id.d_policyEffectAmts));

        click(hub, R.id.bbgm_linear);
        // org_left_back, unlike org_lftBtn, finishes this hub and starts a new one on the login
        // org.
        click(hub, R.id.org_left_back);
        // The old hub is finishing, so every assertion from here on reads fresh.
        KaiMengHongActivity fresh = AppDriver.next(hub, KaiMengHongActivity.class);
        assertTrue(hub.isFinishing());
        settle();
        assertEquals(0, page(fresh));
        assertEquals("战报(山东)", text(fresh, R.id.title));
        assertEquals("41.84", text(fresh, R.id.d_policyEffectAmts));
    }

    // job 35
    @Test
    public void detailPageShowsTheOrgsFiguresAndPullDownRefreshesThem() {
        KaiMengHongActivity hub = hub("880003");
        // For 880003 the right button reads 第二页 and opens page 2 in place; the head office gets 人力
        // and leaves for another activity, as HubSummaryTest shows.
        assertEquals("第二页", text(hub, R.id.tv_right_button));
        click(hub, R.id.kmh_rghBtn);
        assertEquals(2, page(hub));
        assertEquals("山东", text(hub, R.id.orgName));
        assertEquals("06-28 15:40", text(hub, R.id.detail_lastRunTime));
        // Each section is compared as one string of its texts in layout order, so a reordered or
        // missing field fails the whole line.
        assertEquals("39.75 | 12.58 | 7.09", AppDriver.texts(hub.findViewById(R.id.yes_linearLayout)));
        assertEquals("当日数据截至:15:30 | 13.92 | 41.84 | 148 | 49.78 | 201 | 10.06",
                AppDriver.texts(hub.findViewById(R.id.today_linearLayout)));
        assertEquals("当月数据截至:15:30 | 347.21 | 76.6% | 33.1% | 1120.03 | 7.1% | 3906 | 246.04 | -17.8%",
                AppDriver.texts(hub.findViewById(R.id.month_linearLayout)));
        assertEquals("当年数据截至:15:30 | 1928.06 | 52.1% | -17.1% | 6136.32 | 25.2% | 20982 | 1346.04 | 2.7%",
                AppDriver.texts(hub.findViewById(R.id.year_linearLayout)));
        assertEquals("609.71", text(hub, R.id.uneffective_policyWithholdAmts));
        int red = hub.getColor(R.color.font_red);
        int blue = hub.getColor(R.color.font_blue);
        // Each ratio colour is checked separately; the year ratios match the summary's colouring,
        // where -17.1% is red and 25.2% is blue.
        assertEquals(blue, color(hub, R.id.months_standardRatio));
        assertEquals(red, color(hub, R.id.months_qibfRatio));
        assertEquals(red, color(hub, R.id.years_standardRatio));
        assertEquals(blue, color(hub, R.id.years_xbRatio));

        // The refresh stays on page 2 and shows the same 山东 figures; it does not fall back to the
        // summary.
        pullDown(hub, R.id.detail_pullToRefreshView);
        assertEquals(2, page(hub));
        assertEquals("山东", text(hub, R.id.orgName));
        assertEquals("347.21", text(hub, R.id.months_standardEffectPre));
    }

    // job 36
    @Test
    public void detailTabsReloadItByChannel() {
        KaiMengHongActivity hub = hub("880003");
        click(hub, R.id.kmh_rghBtn);
        // Each entry holds the tab id, its label, yesterday's amount, the month's standard premium
        // and the month's xb ratio. The all tab comes last, which restores the figures the page
        // first loaded with.
        Object[][] tabs = {
            {R.id.detail_ct_channel_relativeLayout, "超市", "16.63", "161.55", "-14.2%"},
            {R.id.detail_gw_channel_relativeLayout, "逛网", "13.87", "114.46", "33.6%"},
            {R.id.detail_fw_channel_relativeLayout, "服务", "5.51", "44.08", "11.9%"},
            {R.id.detail_all_channel_relativeLayout, "全部", "39.75", "347.21", "7.1%"}};
        for (Object[] tab : tabs) {
            click(hub, (Integer) tab[0]);
            assertEquals(hub.getColor(R.color.font_blue), tabLabelColor(hub, (Integer) tab[0]));
            assertEquals(tab[1], text(hub, R.id.detail_channel_tv));
            assertEquals(tab[2], text(hub, R.id.yesday_policyEffectAmts));
            assertEquals(tab[3], text(hub, R.id.months_standardEffectPre));
            assertEquals(tab[4], text(hub, R.id.months_xbRatio));
        }
        // After the loop the all tab is selected again, and months_qibfRatio is red once more, as
        // it was on first load.
        assertEquals(hub.getColor(R.color.font_red), color(hub, R.id.months_qibfRatio));
    }

    // job 37
    @Test
    public void detailSectionHeadersExpandAndCollapseTheirSections() {
        KaiMengHongActivity hub = hub("880003");
        click(hub, R.id.kmh_rghBtn);
        // Each pair is a header id and the section it toggles; all five sections start shown.
        int[][] sections = {
            {R.id.yes_indicate_layout, R.id.yes_linearLayout},
            {R.id.today_indicate_layout, R.id.today_linearLayout},
            {R.id.month_indicate_layout, R.id.month_linearLayout},
            {R.id.year_indicate_layout, R.id.year_linearLayout},
            {R.id.uneffective_indicate_layout, R.id.uneffective_linearLayout}};
        for (int[] s : sections) {
            View section = hub.findViewById(s[1]);
            assertTrue(section.isShown());
            // performClick is called here without settle, and the visibility is asserted at once,
            // so the toggle happens synchronously with no request involved.
            hub.findViewById(s[0]).performClick();
            assertEquals(View.GONE, section.getVisibility());
            hub.findViewById(s[0]).performClick();
            assertTrue(section.isShown());
        }
    }

    // job 38
    @Test
    public void detailBackReturnsToTheSummary() {
        KaiMengHongActivity hub = hub("880003");
        // the back arrow, then a swipe right on the detail page
        for (boolean bySwipe : new boolean[] {false, true}) {
            click(hub, R.id.kmh_rghBtn);
            // Switching to ct before leaving lets the summary checks below prove that going back
            // shows the all channel again.
            click(hub, R.id.detail_ct_channel_relativeLayout);
            assertEquals(2, page(hub));
            if (bySwipe) {
                swipeRight(hub);
                settle();
            } else {
                click(hub, R.id.detail_lftBtn);
            }
            assertEquals(0, page(hub));
            assertEquals("战报(山东)", text(hub, R.id.title));
            assertEquals("全部", text(hub, R.id.zb_channel_tv));
            assertEquals("41.84", text(hub, R.id.d_policyEffectAmts));
        }
    }

    // the list's error path: a device the server no longer knows is sent to Login
    @Test
    public void listReloadOfAnUnregisteredDeviceLeadsToLogin() {
        KaiMengHongActivity hub = hub("880003");
        click(hub, R.id.bbgm_linear);
        // The reset comes after the list has loaded, so only the pull-down's request reaches a
        // server that no longer knows the device.
        AppDriver.server().reset();
        pullDown(hub, R.id.org_pullToRefreshView);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("请注册后访问!", shadowOf(dialog).getMessage().toString());
        // Pressing the dialog's positive button is what starts LoginActivity and finishes the hub.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.next(hub, LoginActivity.class);
        assertTrue(hub.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    private static void click(Activity a, int id) {
        // click always pairs performClick with settle; the section toggles in
        // detailSectionHeadersExpandAndCollapseTheirSections call performClick alone.
        a.findViewById(id).performClick();
        settle();
    }

    private static int page(KaiMengHongActivity hub) {
        return ((ViewFlipper) hub.findViewById(R.id.ViewFlipper)).getDisplayedChild();
    }

    private static int color(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getCurrentTextColor();
    }

    private static int tabLabelColor(Activity a, int tabId) {
        // A tab is a layout whose first child is the label TextView; the cast throws if that child
        // order changes.
        return ((TextView) ((ViewGroup) a.findViewById(tabId)).getChildAt(0)).getCurrentTextColor();
    }

    private static String rows(Activity a, int listId) {
        ListView list = a.findViewById(listId);
        // Checking isShown first means a collapsed block fails here instead of being matched on
        // rows it still holds.
        assertTrue(list.isShown());
        return AppDriver.texts(list);
    }

    private static void assertContains(String shown, String expected) {
        // The failure message includes the whole list text, so a mismatch shows what was actually
        // displayed.
        assertTrue("expected \"" + expected + "\" in: " + shown, shown.contains(expected));
    }
}
