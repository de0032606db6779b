/*
 * Drives the manpower screen and its sub-org ranking under Robolectric, starting from the hub's
 * right button, and checks titles, figures, ranking rows and every way between the two screens and
 * back to the hub. Each test logs in through hub or manpower, then clicks, swipes or pulls down.
 * It passes the old activity and the expected class to AppDriver.next to get the screen that was
 * started, and calls settle before reading text. ranking pairs a manpower screen with the button
 * that opens a ranking. rows flattens a ranking's list so one string compares every cell in order.
 */
package com.talsaria.ui;

import static com.talsaria.ui.AppDriver.hub;
import static com.talsaria.ui.AppDriver.pullDown;
import static com.talsaria.ui.AppDriver.settle;
import static com.talsaria.ui.AppDriver.swipeRight;
import static com.talsaria.ui.AppDriver.tapRow;
import static com.talsaria.ui.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import com.talsaria.ui.activity.KaiMengHongActivity;
import com.talsaria.ui.activity.LoginActivity;
import com.talsaria.ui.activity.ManPowerActivity;
import com.talsaria.ui.activity.ManPowerOrgActivity;
import com.talsaria.ui.entity.ManPowerSubChannelEntity;
import com.talsaria.ui.util.JsonUtil;
import com.talsaria.ui.util.JsonUtil2;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** ManPowerActivity and ManPowerOrgActivity, started from the hub's right button (flagHR "true"). */
@RunWith(RobolectricTestRunner.class)
public class ManPowerTest {

    /**
     * The four indicator buttons of the manpower screen. Their order matches the four entries of
     * expected in the ranking test, so index i means the same indicator in both, and the no-data
     * test expects all four hidden.
     */
    private static final int[] BUTTONS = {R.id.sumpowerman_pm_linear, R.id.healthmanpower_pm_linear,
        R.id.jiyoumanpower_pm_linear, R.id.cxjmanpower_pm_linear};

    // job 39; at the head office there is no way up
    @Test
    public void manpowerShowsTheOrgsFiguresAndPullDownRefreshesThem() {
        // Code 880000 logs in at the head office, so the title reads 全司 and, further down, no
        // parent arrow is shown.
        KaiMengHongActivity hub = hub("880000");
        assertEquals("人力", text(hub, R.id.tv_right_button));
        // Clicking the right button replaces the hub: the hub is already finishing once manpower
        // has started, before any settle.
        hub.findViewById(R.id.kmh_rghBtn).performClick();
        ManPowerActivity mp = AppDriver.next(hub, ManPowerActivity.class);
        assertTrue(hub.isFinishing());
        settle();
        assertEquals("人力(全司)", text(mp, R.id.title));
        assertEquals("06-28 06:10", text(mp, R.id.lastRunTime));
        // texts joins every text under the figures layout with " | ". The first value is the
        // total, then each of the four indicators gives a count, a ratio and a 排名 label.
        assertEquals("233738 | 19888 | 8.5% | 排名 | 101146 | 43.3% | 排名 | 31040 | 13.3% | 排名 | 79797 | 34.1% | 排名",
                AppDriver.texts(mp.findViewById(R.id.linearLayout_zwsj)));
        for (int id : BUTTONS) {
            assertTrue(mp.findViewById(id).isShown());
        }
        // With no parent above the head office, the back arrow stays hidden and a right swipe
        // starts nothing.
        assertFalse(mp.findViewById(R.id.manpower_lftBtn).isShown());
        swipeRight(mp);
        assertNull(shadowOf(mp).peekNextStartedActivity());

        // A pull-down reloads the same org, so the title and the total 233738 must come back
        // unchanged.
        pullDown(mp, R.id.manpower_pullToRefreshView);
        assertEquals("人力(全司)", text(mp, R.id.title));
        assertEquals("233738", text(mp, R.id.summan_left));
    }

    // job 39, the "该机构无数据" answer
    @Test
    public void orgWithoutManpowerShowsTheNoDataState() {
        // 章丘支公司 is reached as a row of 济南's ranking and is the sub-org whose manpower answer is
        // the no-data message.
        ManPowerOrgActivity ranking = ranking(manpower("880301"), R.id.sumpowerman_pm_linear);
        tapRow(ranking.findViewById(R.id.manpower_org_listview), "章丘支公司");
        ManPowerActivity mp = AppDriver.next(ranking, ManPowerActivity.class);
        settle();
        // The no-data answer appears as an alert, and the screen swaps the figures layout for
        // tv_zwsj.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("该机构无数据", shadowOf(dialog).getMessage().toString());
        // The title keeps the first four characters of a longer org name and adds "...", so 章丘支公司
        // becomes 章丘支公....
        assertEquals("人力(章丘支公...)", text(mp, R.id.title));
        assertTrue(mp.findViewById(R.id.tv_zwsj).isShown());
        assertFalse(mp.findViewById(R.id.linearLayout_zwsj).isShown());
        // The back arrow is GONE here, not merely hidden, and no indicator button is shown, so no
        // ranking can be opened from an org without data.
        assertEquals(View.GONE, mp.findViewById(R.id.manpower_lftBtn).getVisibility());
        for (int id : BUTTONS) {
            assertFalse(mp.findViewById(id).isShown());
        }
    }

    // job 40
    @Test
    public void theFourButtonsRankSubOrgsByTheirIndicator() {
        ManPowerActivity mp = manpower("880301");
        // Each entry holds the sort caption, the column headers after the fixed 三级机构 cell, and the
        // flattened ranking rows. 章丘支公司 has no data, so its cells show — or 一.
        String[][] expected = {
            {"(以本月增员率降序排名)", "总人力 | 本月增员 | 人力 | 本月增员率",
                "历下支公司 | 1157 | 38 | 3.3% | 章丘支公司 | — | — | 一"},
            {"(以健康人力占比降序排名)", "本月健康 | 人力 | 同比 | 健康人力 | 占比",
                "历下支公司 | 633 | -2.8% | 54.7% | 章丘支公司 | — | 一 | 一"},
            {"(以绩优人力占比降序排名)", "本月绩优 | 人力 | 同比 | 绩优人力 | 占比",
                "历下支公司 | 160 | 9.8% | 13.8% | 章丘支公司 | — | 一 | 一"},
            {"(以长险举绩率降序排名)", "本月长险 | 举绩人力 | 同比 | 长险举绩率",
                "历下支公司 | 441 | 9.2% | 38.1% | 章丘支公司 | — | 一 | 一"}};
        // Opening a ranking finishes mp, so each pass uses the ranking's back arrow to get a fresh
        // manpower screen for the next button.
        for (int i = 0; i < BUTTONS.length; i++) {
            ManPowerOrgActivity ranking = ranking(mp, BUTTONS[i]);
            assertTrue(mp.isFinishing());
            assertEquals("三级机构当日列表", text(ranking, R.id.org_title));
            assertEquals(expected[i][0], text(ranking, R.id.org_title_bottom));
            // The header row is read from the parent of R.id.fgs, whose first text is the 三级机构
            // label.
            assertEquals("三级机构 | " + expected[i][1],
                    AppDriver.texts(((View) ranking.findViewById(R.id.fgs).getParent())));
            assertEquals(expected[i][2], rows(ranking));
            // Only the first ranking is pulled down, and the refresh must bring back the same
            // caption and rows.
            if (i == 0) {
                pullDown(ranking, R.id.manpower_org_pullToRefreshView);
                assertEquals(expected[i][0], text(ranking, R.id.org_title_bottom));
                assertEquals(expected[i][2], rows(ranking));
            }
            ranking.findViewById(R.id.manpower_org_lftBtn).performClick();
            mp = AppDriver.next(ranking, ManPowerActivity.class);
            settle();
        }
    }

    // job 41
    @Test
    public void backArrowOrSwipeRightOpensTheParentsRanking() {
        // Below the head office the back arrow is shown. It opens the parent's ranking, sorted by
        // the first indicator, and finishes the manpower screen.
        ManPowerActivity mp = manpower("880301");
        mp.findViewById(R.id.manpower_lftBtn).performClick();
        ManPowerOrgActivity parent = AppDriver.next(mp, ManPowerOrgActivity.class);
        assertTrue(mp.isFinishing());
        settle();
        assertEquals("支公司当日列表", text(parent, R.id.org_title));
        assertEquals("(以本月增员率降序排名)", text(parent, R.id.org_title_bottom));
        assertEquals("济南中心支公司 | 2466 | 185 | 7.5% | 烟台中心支公司 | 1863 | 86 | 4.6%", rows(parent));

        // Opening a sibling and swiping right on its manpower screen must reach the same parent
        // ranking, so both ways up agree.
        tapRow(parent.findViewById(R.id.manpower_org_listview), "烟台中心支公司");
        mp = AppDriver.next(parent, ManPowerActivity.class);
        settle();
        swipeRight(mp);
        parent = AppDriver.next(mp, ManPowerOrgActivity.class);
        settle();
        assertEquals("(以本月增员率降序排名)", text(parent, R.id.org_title_bottom));
        assertEquals("济南中心支公司 | 2466 | 185 | 7.5% | 烟台中心支公司 | 1863 | 86 | 4.6%", rows(parent));
    }

    // job 42; ratios marked "-10000" show as "一"
    @Test
    public void tappingARankingRowOpensThatOrgsManpower() {
        // A ranking opened from the head office lists branch-level orgs under the title 分公司当日列表.
        ManPowerOrgActivity ranking = ranking(manpower("880000"), R.id.healthmanpower_pm_linear);
        assertEquals("分公司当日列表", text(ranking, R.id.org_title));
        tapRow(ranking.findViewById(R.id.manpower_org_listview), "海南");
        ManPowerActivity mp = AppDriver.next(ranking, ManPowerActivity.class);
        // A row tap leaves the ranking running beneath the new manpower screen, while buttons and
        // arrows finish the screen they leave.
        assertFalse(ranking.isFinishing());
        settle();
        assertEquals("人力(海南)", text(mp, R.id.title));
        // 海南's ratios arrive as -10000 and are shown as 一, while its counts stay numeric.
        assertEquals("7848 | 314 | 一 | 排名 | 3261 | 一 | 排名 | 1119 | 一 | 排名 | 2664 | 一 | 排名",
                AppDriver.texts(mp.findViewById(R.id.linearLayout_zwsj)));
        assertTrue(mp.findViewById(R.id.manpower_lftBtn).isShown());
    }

    // job 43
    @Test
    public void rankingBackOrSwipeReturnsToManpowerAndHomeOpensTheHub() {
        // The ranking's back arrow returns to the login org's manpower (济南中心...), not to the top,
        // and its total is again 2466.
        ManPowerOrgActivity ranking = ranking(manpower("880301"), R.id.jiyoumanpower_pm_linear);
        ranking.findViewById(R.id.manpower_org_lftBtn).performClick();
        ManPowerActivity mp = AppDriver.next(ranking, ManPowerActivity.class);
        assertTrue(ranking.isFinishing());
        settle();
        assertEquals("人力(济南中心...)", text(mp, R.id.title));
        assertEquals("2466", text(mp, R.id.summan_left));

        // A right swipe on a ranking must behave exactly like its back arrow.
        ranking = ranking(mp, R.id.cxjmanpower_pm_linear);
        swipeRight(ranking);
        mp = AppDriver.next(ranking, ManPowerActivity.class);
        settle();
        assertEquals("人力(济南中心...)", text(mp, R.id.title));
        assertEquals("2466", text(mp, R.id.summan_left));

        ranking = ranking(mp, R.id.sumpowerman_pm_linear);
        // The home button of a ranking goes straight to the hub, whose title names the same org.
        ranking.findViewById(R.id.manpower_org_homBtn_linear).performClick();
        KaiMengHongActivity hub = AppDriver.next(ranking, KaiMengHongActivity.class);
        assertTrue(ranking.isFinishing());
        settle();
        assertEquals("战报(济南中心...)", text(hub, R.id.title));
    }

    // the manpower load's error path: a device the server no longer knows is sent to Login
    @Test
    public void refreshOfAnUnregisteredDeviceLeadsToLogin() {
        ManPowerActivity mp = manpower("880301");
        // Resetting the server drops this device's registration, so the pull-down's request gets
        // the unregistered answer.
        AppDriver.server().reset();
        pullDown(mp, R.id.manpower_pullToRefreshView);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("请注册后访问!", shadowOf(dialog).getMessage().toString());
        // The alert's positive button starts Login and finishes the manpower screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.next(mp, LoginActivity.class);
        assertTrue(mp.isFinishing());
    }

    // the sub-channel rows' parsers: ADD_EMP_MONTH holds the month's count, apart from its ratio
    @Test
    public void subChannelRowParsersReadTheMonthlyCountBesideItsRatio() throws JSONException {
        // One row carries both the month's count (ADD_EMP_MONTH 38) and its ratio (3.3%), so a
        // parser that mixed up the two fields would fail.
        JSONArray rows = new JSONArray("[{\"orgLevel\":\"V502\",\"ORG_CODE\":\"00000000000301\","
                + "\"orgName\":\"历下支公司\",\"CURR_EMP\":\"1157\",\"ADD_EMP_MONTH\":\"38\",\"ADD_EMP_MONTH_RATIO\":\"3.3%\"}]");
        // JsonUtil and JsonUtil2 parse the same array, and both must give the same two values.
        for (ManPowerSubChannelEntity row : List.of(JsonUtil.getManPowerOrgList(rows).get(0), JsonUtil2.getManPowerOrgList(rows).get(0))) {
            assertEquals("38", row.getADD_EMP_MONTH());
            assertEquals("3.3%", row.getADD_EMP_MONTH_RATIO());
        }
    }

    // ---------------------------------------------------------------- helpers

    /** The login org's manpower, through the hub's right button. */
    private static ManPowerActivity manpower(String code) {
        // Same path as the opening of the first test, with settle so the figures are in place
        // before the screen is returned.
        KaiMengHongActivity hub = hub(code);
        hub.findViewById(R.id.kmh_rghBtn).performClick();
        ManPowerActivity mp = AppDriver.next(hub, ManPowerActivity.class);
        settle();
        return mp;
    }

    /**
     * Clicks one of BUTTONS on mp and returns the ranking it starts, already settled. The click
     * finishes mp, so callers continue with a manpower screen taken from next.
     */
    private static ManPowerOrgActivity ranking(ManPowerActivity mp, int button) {
        mp.findViewById(button).performClick();
        ManPowerOrgActivity ranking = AppDriver.next(mp, ManPowerOrgActivity.class);
        settle();
        return ranking;
    }

    /**
     * Flattens every row of the ranking list into one string, so a single assertEquals checks
     * names, figures and order at once.
     */
    private static String rows(ManPowerOrgActivity ranking) {
        return AppDriver.texts(ranking.findViewById(R.id.manpower_org_listview));
    }
}
