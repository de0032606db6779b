/*
 * Covers each ranking button of the head office's summary bar (login 880000). openList taps the
 * button and requires flipper page 1; the tests then read header texts, row texts by position and
 * row colours. Rows are reached through ListView.getChildAt, so an index works only for a row that
 * has been laid out; the month and year blocks are therefore waited on until every adapter item
 * has a child view. Colours compare AppDriver.color results for colour resources with each row's
 * name text colour or background colour.
 */
package com.talsaria.ui;

import static com.talsaria.ui.AppDriver.color;
import static com.talsaria.ui.AppDriver.settle;
import static com.talsaria.ui.AppDriver.tap;
import static com.talsaria.ui.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.talsaria.ui.activity.KaiMengHongActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hub's ranking buttons (dcl, bbtb, bbgm, bbpm, 630): each opens page 1 with its list. */
@RunWith(RobolectricTestRunner.class)
public class HubRankingButtonsTest {

    @Test
    public void dclRanksBranchesInGroupsABCWithTheirBottomTwoRed() {
        KaiMengHongActivity hub = openList("880000", R.id.dcl_linear);
        assertEquals("分公司当日列表", text(hub, R.id.orgtitle));
        assertEquals("以本年标保达成率排名", text(hub, R.id.pmTV));
        assertEquals("年达成率", text(hub, R.id.fgspmTV));
        ListView orgs = hub.findViewById(R.id.orgs);
        // 44 rows = 3 group header rows plus 41 branches. With headers at 0, 11 and 31, group A
        // holds rows 1–10, B rows 12–30 and C rows 32–43 (10 + 19 + 12 = 41).
        assertEquals(44, orgs.getAdapter().getCount());
        assertEquals("A组", row(orgs, 0));
        assertEquals("B组", row(orgs, 11));
        assertEquals("C组", row(orgs, 31));
        // org | year achievement | group rank (overall rank) | month rank
        assertEquals("山西 | 111.4% | 1 (3) | 5", row(orgs, 1));
        assertEquals("湖北 | 44.3% | 8 (39) | 9", row(orgs, 8));
        assertEquals("浙江 | 42.7% | 9 (40) | 3", row(orgs, 9));
        assertEquals("广东 | 42.3% | 10 (41) | 26", row(orgs, 10));
        // The red rows are the last two of each group (9–10, 29–30, 42–43). The plain rows are
        // each group's first row and its third from last, which sits just above the red pair.
        for (int red : new int[] {9, 10, 29, 30, 42, 43}) {
            // The row's text is the assertion message, so a failure names the org.
            assertEquals(row(orgs, red), color(hub, R.color.font_red), nameColour(orgs, red));
        }
        for (int plain : new int[] {1, 8, 12, 28, 32, 41}) {
            assertEquals(row(orgs, plain), color(hub, android.R.color.black), nameColour(orgs, plain));
        }
    }

    @Test
    public void bbtbRanksBranchesByYoYWithTheirBottomTwoRed() {
        KaiMengHongActivity hub = openList("880000", R.id.bbtb_linear);
        assertEquals("以本年标保同比排名", text(hub, R.id.pmTV));
        assertEquals("本年标保同比", text(hub, R.id.fgspmTV));
        ListView orgs = hub.findViewById(R.id.orgs);
        // Same grouped layout as dcl: 山西 at row 8 is above group A's bottom pair and stays black,
        // while 山东 at row 10 is the group's last row and is red.
        assertEquals("豫东 | 24.3% | 1 (12) | 32", row(orgs, 1));
        assertEquals("山西 | -7.4% | 8 (33) | 36", row(orgs, 8));
        assertEquals(color(hub, android.R.color.black), nameColour(orgs, 8));
        assertEquals("山东 | -17.1% | 10 (37) | 6", row(orgs, 10));
        assertEquals(color(hub, R.color.font_red), nameColour(orgs, 10));
    }

    @Test
    public void bbgmRanksNewBusinessInTodayMonthAndYearBlocks() {
        KaiMengHongActivity hub = openList("880000", R.id.bbgm_linear);
        assertEquals("以本日新保降序排名", text(hub, R.id.pmTV));
        assertEquals("本日新保", text(hub, R.id.tv_brzs));
        assertBlocks(hub);
        ListView today = hub.findViewById(R.id.orgs);
        // Today's block has no group headers: its 41 rows are the 41 branches alone, so row 0 is
        // already a branch.
        assertEquals(41, today.getAdapter().getCount());
        // org | new business today | taken today | of which 期交
        assertEquals("湖北 | 87.71 | 110.42 | 26.27", row(today, 0));
        tap(hub, R.id.xiaobao_month_title);
        ListView month = hub.findViewById(R.id.month_orgs);
        // A freshly opened block may not have a child view for every item yet; waiting until
        // childCount equals the adapter count makes every getChildAt index below usable.
        AppDriver.idleUntil(() -> month.getChildCount() == month.getAdapter().getCount());
        assertEquals("A组", row(month, 0));
        // org | month's new business | YoY | group rank (overall rank); the group's bottom two red
        assertEquals("湖北 | 2187.43 | 29.9% | 1 (1)", row(month, 1));
        assertEquals("河北 | 754.40 | -11.9% | 9 (38)", row(month, 9));
        assertEquals(color(hub, R.color.font_red), colourOf(month, 9, R.id.xinbao_month_orgName));
        assertEquals(color(hub, R.color.font_red), colourOf(month, 10, R.id.xinbao_month_orgName));
        assertEquals(color(hub, android.R.color.black), colourOf(month, 1, R.id.xinbao_month_orgName));
    }

    @Test
    public void bbpmRanksStandardPremiumInTodayMonthAndYearBlocks() {
        KaiMengHongActivity hub = openList("880000", R.id.bbpm_linear);
        assertEquals("以本日标保降序排名", text(hub, R.id.pmTV));
        assertEquals("本日标保", text(hub, R.id.tv_brzs));
        assertBlocks(hub);
        ListView today = hub.findViewById(R.id.orgs);
        // org | standard premium today | company rank
        assertEquals("湖北 | 30.79 | 1", row(today, 0));
        assertEquals("苏州 | 27.30 | 2", row(today, 1));
        tap(hub, R.id.xiaobao_year_title);
        ListView year = hub.findViewById(R.id.year_orgs);
        AppDriver.idleUntil(() -> year.getChildCount() == year.getAdapter().getCount());
        assertEquals("A组", row(year, 0));
        // org | year's standard premium | group rank (overall rank); the group's bottom two red
        assertEquals("湖北 | 4429.37 | 1 (2)", row(year, 1));
        // 甘肃 at row 12 leads group B and is first overall with 4432.91, so 湖北's 4429.37, although
        // first in A, is overall rank 2.
        assertEquals("甘肃 | 4432.91 | 1 (1)", row(year, 12));
        assertEquals(color(hub, android.R.color.black), colourOf(year, 1, R.id.xinbao_year_orgName));
        assertEquals(color(hub, R.color.font_red), colourOf(year, 10, R.id.xinbao_year_orgName));
    }

    @Test
    public void halfYearButtonListsAchievementWithTheLastRowsFlagged() {
        KaiMengHongActivity hub = openList("880000", R.id.bbdcl630_linear);
        assertEquals("以630标保达成率排名", text(hub, R.id.pmTV));
        assertEquals("分公司当日列表", text(hub, R.id.orgtitle));
        ListView orgs = hub.findViewById(R.id.orgs);
        // the 38 branches, Henan whole
        assertEquals(38, orgs.getAdapter().getCount());
        assertEquals("贵州 | 110.7% | 1", row(orgs, 0));
        assertEquals("河南 | 95.1% | 8", row(orgs, 7));
        assertEquals("山西 | 38.9% | 38", row(orgs, 37));
        // Row 27 keeps a white background, rows 28–34 (seven rows) are yellow, and the last three,
        // 35–37, are red with white names. The cast assumes each row's background is a plain
        // ColorDrawable.
        assertEquals(color(hub, android.R.color.white), background(orgs, 27));
        for (int i = 28; i < 35; i++) {
            assertEquals(row(orgs, i), color(hub, R.color.bg_yellow), background(orgs, i));
        }
        for (int i = 35; i < 38; i++) {
            assertEquals(row(orgs, i), color(hub, R.color.bg_red), background(orgs, i));
            assertEquals(color(hub, android.R.color.white), colourOf(orgs, i, R.id.bbdcl630_orgName));
        }
    }

    @Test
    public void aSecondRankingButtonAfterReturningToTheSummaryShowsItsList() {
        KaiMengHongActivity hub = openList("880000", R.id.dcl_linear);
        // Going back to the summary first, so the second button is tapped from page 0 rather than
        // from the list.
        tap(hub, R.id.org_lftBtn);
        settle();
        assertEquals(0, ((ViewFlipper) hub.findViewById(R.id.ViewFlipper)).getDisplayedChild());
        // another kind of list: its headers change while the old rows are cleared
        tap(hub, R.id.bbgm_linear);
        settle();
        assertEquals("以本日新保降序排名", text(hub, R.id.pmTV));
        // Row 0 must be bbgm's first branch, not dcl's "A组" header, which shows the dcl rows were
        // replaced.
        assertEquals("湖北 | 87.71 | 110.42 | 26.27", row(hub.findViewById(R.id.orgs), 0));
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in, taps a ranking button of the summary's bar and waits for page 1's list. */
    private static KaiMengHongActivity openList(String code, int button) {
        KaiMengHongActivity hub = AppDriver.login(code);
        // settle runs both after login and after the tap, so the button is tapped on the loaded
        // summary and the page check follows the list's reply.
        settle();
        tap(hub, button);
        settle();
        // If the button does not flip to page 1, the test fails here before any list assertion.
        assertEquals(1, ((ViewFlipper) hub.findViewById(R.id.ViewFlipper)).getDisplayedChild());
        return hub;
    }

    /** Today's block open; the month and year blocks there, closed. */
    private static void assertBlocks(Activity hub) {
        assertTrue(hub.findViewById(R.id.xinbao_title).isShown());
        assertTrue(hub.findViewById(R.id.orgs).isShown());
        assertTrue(hub.findViewById(R.id.xiaobao_month_title).isShown());
        assertTrue(hub.findViewById(R.id.xiaobao_year_title).isShown());
        assertFalse(hub.findViewById(R.id.month_orgs).isShown());
        assertFalse(hub.findViewById(R.id.year_orgs).isShown());
    }

    private static String row(ListView list, int i) {
        // getChildAt counts from the first visible row, so these indices equal adapter positions
        // only while the list sits at its top.
        return AppDriver.texts(list.getChildAt(i));
    }

    private static int colourOf(ListView list, int i, int id) {
        // The id is looked up inside the given row, because every row carries its own view with
        // that id.
        return ((TextView) list.getChildAt(i).findViewById(id)).getCurrentTextColor();
    }

    private static int nameColour(ListView list, int i) {
        return colourOf(list, i, R.id.orgName);
    }

    private static int background(ListView list, int i) {
        View row = list.getChildAt(i);
        return ((ColorDrawable) row.getBackground()).getColor();
    }
}
