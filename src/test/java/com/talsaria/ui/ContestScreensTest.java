/*
 * Tests SgjdActivity, QyjjActivity and HynhActivity, each opened from the hub with helpers reused
 * from FwReportScreensTest. Those helpers find rows, split them into cells, await loads and read
 * expected values with data(kind, org, channel). Expected cells are built from data(), so the
 * asserts follow the server's figures rather than fixed numbers. Before an action that reloads a
 * list, its current adapter is saved and handed to loaded; the first load passes null.
 */
package com.talsaria.ui;

import static com.talsaria.ui.AppDriver.hub;
import static com.talsaria.ui.AppDriver.pullDown;
import static com.talsaria.ui.AppDriver.settle;
import static com.talsaria.ui.AppDriver.text;
import static com.talsaria.ui.FwReportScreensTest.cells;
import static com.talsaria.ui.FwReportScreensTest.data;
import static com.talsaria.ui.FwReportScreensTest.find;
import static com.talsaria.ui.FwReportScreensTest.loaded;
import static com.talsaria.ui.FwReportScreensTest.openFromHub;
import static com.talsaria.ui.FwReportScreensTest.openPopup;
import static com.talsaria.ui.FwReportScreensTest.orgListHeadingShown;
import static com.talsaria.ui.FwReportScreensTest.pick;
import static com.talsaria.ui.FwReportScreensTest.row;
import static com.talsaria.ui.FwReportScreensTest.tap;
import static com.talsaria.ui.FwReportScreensTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talsaria.ui.activity.HynhActivity;
import com.talsaria.ui.activity.KaiMengHongActivity;
import com.talsaria.ui.activity.QyjjActivity;
import com.talsaria.ui.activity.SgjdActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Close-stage ranking, the 全员PK contest and the golden-year list (jobs 55, 57, 58). */
@RunWith(RobolectricTestRunner.class)
public class ContestScreensTest {

    /**
     * Org keys passed to data() to look up each org's expected figures.
     */
    private static final String HEAD = "00000000000000";
    private static final String SHANDONG = "00000000000003";
    private static final String JINAN = "00000000000301";

    /** Job 55: the branches ranked by Q4 achievement per channel (pop-up 渠道客经 here); a row opens the hub's summary of it. */
    @Test
    public void sgjdRanksBranchesByChannelAndOpensTheHubForARow() {
        SgjdActivity sgjd = openFromHub("880000", R.id.sgjd_linear, SgjdActivity.class);
        ListView list = loaded(sgjd, null);
        assertEquals("全部", cells(row(list, 0)).get(0));
        // Row 0 is the heading, whose first cell names the channel ("全部" here, "渠道客经" after the
        // pop-up pick), so the orgs start at row 1.
        assertRanked(list, "山东", data("closeStage", SHANDONG, "all").get("q4standardRatio"));

        ListAdapter before = list.getAdapter();
        // Pop-up item 1 is the channel that the data key "kj" holds.
        pick(openPopup(sgjd), 1);
        loaded(sgjd, before);
        assertEquals("渠道客经", cells(row(list, 0)).get(0));
        assertRanked(list, "山东", data("closeStage", SHANDONG, "kj").get("q4standardRatio"));

        // A row tap finishes the ranking and starts the hub for that org. The hub's day figure is
        // then checked against 山东's "sales" data, which shows the hub loaded that org rather than
        // the login org.
        tap(list, find(list, "山东"));
        KaiMengHongActivity hub = AppDriver.next(sgjd, KaiMengHongActivity.class);
        settle();
        assertTrue(sgjd.isFinishing());
        assertEquals("战报(山东)", text(hub, R.id.title));
        assertEquals(data("sales", SHANDONG, "all").get("day.policyEffectAmts"), text(hub, R.id.d_policyEffectAmts));
    }

    /** The parent button opens the hub's summary of the shown org's parent; its home button goes back to the login org. */
    @Test
    public void sgjdParentOpensTheHubForTheParentOrg() {
        SgjdActivity sgjd = openFromHub("880003", R.id.sgjd_linear, SgjdActivity.class);
        ListView list = loaded(sgjd, null);
        assertRanked(list, "济南中心支公司", data("closeStage", JINAN, "all").get("q4standardRatio"));
        // Logged in with "880003", the list shows 山东's sub-branches, so its parent is the whole
        // company.
        sgjd.findViewById(R.id.parentBtn).performClick();
        KaiMengHongActivity hub = AppDriver.next(sgjd, KaiMengHongActivity.class);
        settle();
        assertEquals("战报(全司)", text(hub, R.id.title));
        assertEquals(data("sales", HEAD, "all").get("day.policyEffectAmts"), text(hub, R.id.d_policyEffectAmts));
        // The home button goes back to the login org, 山东, not to the hub's current level.
        AppDriver.tap(hub, R.id.kmh_homBtn);
        KaiMengHongActivity home = AppDriver.next(hub, KaiMengHongActivity.class);
        settle();
        assertEquals("战报(山东)", text(home, R.id.title));
    }

    /** Job 57: head office lists the branches; a branch drills down to its sub-branches (济南 to its V504 orgs), the parent button goes back. */
    @Test
    public void qyjjListsBranchesAndDrillsIntoOne() {
        QyjjActivity qyjj = openFromHub("880000", R.id.qyjj_linear, QyjjActivity.class);
        ListView list = loaded(qyjj, null);
        assertEquals("分公司当日列表", title(qyjj));
        assertEquals("以本年标保达成率降序排名", ((TextView) qyjj.findViewById(R.id.jxpm)).getText().toString());
        // At the top level there is no parent, so the button is GONE rather than merely invisible.
        assertEquals(View.GONE, qyjj.findViewById(R.id.parentBtn).getVisibility());
        // contest() builds the expected cells: the name, then fullContest's perReach, perReachMust
        // and perReachChallenge for the "all" channel.
        assertEquals(contest("山东", SHANDONG), cells(row(list, find(list, "山东"))));

        ListAdapter before = list.getAdapter();
        tap(list, find(list, "山东"));
        loaded(qyjj, before);
        assertEquals("支公司当日列表", title(qyjj));
        assertEquals(View.VISIBLE, qyjj.findViewById(R.id.parentBtn).getVisibility());
        assertEquals(contest("济南中心支公司", JINAN), cells(row(list, find(list, "济南中心支公司"))));

        before = list.getAdapter();
        tap(list, find(list, "济南中心支公司"));
        loaded(qyjj, before);
        assertFalse("济南's sub-orgs are V504: no org-list heading", orgListHeadingShown(list));

        before = list.getAdapter();
        // One parent tap from the 济南 level brings back the branch list's title and 山东's row.
        qyjj.findViewById(R.id.parentBtn).performClick();
        loaded(qyjj, before);
        assertEquals("分公司当日列表", title(qyjj));
        assertEquals(contest("山东", SHANDONG), cells(row(list, find(list, "山东"))));
    }

    /** With no parcode a city branch (here 北京) does not drill. */
    @Test
    public void qyjjCityBranchDoesNotDrill() {
        QyjjActivity qyjj = openFromHub("880000", R.id.qyjj_linear, QyjjActivity.class);
        ListView list = loaded(qyjj, null);
        // No reload is awaited here, because nothing is expected to change: the title and the
        // hidden parent button are checked straight after the tap.
        tap(list, find(list, "北京"));
        assertEquals("分公司当日列表", title(qyjj));
        assertEquals(View.GONE, qyjj.findViewById(R.id.parentBtn).getVisibility());
    }

    /** With a parcode (a 济南 login) only the row on the way to the login org drills. */
    @Test
    public void qyjjParcodeLetsOnlyTheWayToTheLoginOrgDrill() {
        QyjjActivity qyjj = openFromHub("880301", R.id.qyjj_linear, QyjjActivity.class);
        ListView list = loaded(qyjj, null);
        // With a 济南 login only 山东 lies on the way to the login org, so tapping 河北 leaves the top
        // list in place.
        tap(list, find(list, "河北"));
        assertEquals("分公司当日列表", title(qyjj));
        assertEquals(View.GONE, qyjj.findViewById(R.id.parentBtn).getVisibility());

        ListAdapter before = list.getAdapter();
        tap(list, find(list, "山东"));
        loaded(qyjj, before);
        assertEquals("支公司当日列表", title(qyjj));
        assertEquals(contest("济南中心支公司", JINAN), cells(row(list, find(list, "济南中心支公司"))));
    }

    /** Job 58: the bar button the head office's reply shows opens the whole company's list, refreshed by a pull. */
    @Test
    public void hynhListsTheWholeCompanyAndRefreshes() {
        KaiMengHongActivity hub = hub("880000");
        AppDriver.tap(hub, R.id.hynh_linear);
        HynhActivity hynh = AppDriver.next(hub, HynhActivity.class);
        ListView list = loaded(hynh, null);
        ListAdapter before = list.getAdapter();
        pullDown(hynh.findViewById(R.id.pullToRefreshView));
        loaded(hynh, before);
        assertEquals("行业战报(全司)", title(hynh));
        // 39 entries, the same count CpjgTest expects for its branch list.
        assertEquals(39, list.getAdapter().getCount());
        Map<String, String> sd = data("goldenYear", SHANDONG, "all");
        // The cells are the name, then goldenYear's totalNum, perReach, perReachRatio, perAdd and
        // perAddRatio.
        assertEquals(Arrays.asList("山东", sd.get("totalNum"), sd.get("perReach"), sd.get("perReachRatio"),
                sd.get("perAdd"), sd.get("perAddRatio")), cells(row(list, find(list, "山东"))));
    }

    /** The org's row shows its ratio and, as rank, its place in the list. */
    private static void assertRanked(ListView list, String name, String ratio) {
        // The rank must equal the row index. Row 0 is the heading, so an org found at index 3 must
        // show "3" in its last cell.
        int at = find(list, name);
        assertEquals(Arrays.asList(name, ratio, String.valueOf(at)), cells(row(list, at)));
    }

    private static List<String> contest(String name, String org) {
        Map<String, String> f = data("fullContest", org, "all");
        return Arrays.asList(name, f.get("perReach"), f.get("perReachMust"), f.get("perReachChallenge"));
    }
}
