/*
 * Robolectric checks of the report screens whose tabs switch between channels 00, 01, 04 and 032,
 * using the loading, row-reading and lookup helpers of FwReportScreensTest. Each test opens a
 * screen from the hub with a login code and reads the header and branch rows against the figures
 * file. It then switches tab, drills down, goes up or refreshes, passing the prior adapter to
 * loaded() so it waits for the reload. One test calls each screen's sort directly on hand-built
 * entities to pin the grouping order without a server. assertSelected reads a tab's label colour
 * and underline to tell which tab is chosen.
 */
package com.talsaria.ui;

import static com.talsaria.ui.AppDriver.pullDown;
import static com.talsaria.ui.FwReportScreensTest.assertGroups;
import static com.talsaria.ui.FwReportScreensTest.cells;
import static com.talsaria.ui.FwReportScreensTest.data;
import static com.talsaria.ui.FwReportScreensTest.find;
import static com.talsaria.ui.FwReportScreensTest.loaded;
import static com.talsaria.ui.FwReportScreensTest.openFromHub;
import static com.talsaria.ui.FwReportScreensTest.orgListHeadingShown;
import static com.talsaria.ui.FwReportScreensTest.row;
import static com.talsaria.ui.FwReportScreensTest.tap;
import static com.talsaria.ui.FwReportScreensTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talsaria.ui.activity.DongFHActivity;
import com.talsaria.ui.activity.KaiMengHongActivity;
import com.talsaria.ui.activity.KmhsbActivity;
import com.talsaria.ui.activity.LYBActivity;
import com.talsaria.ui.activity.LyzgActivity;
import com.talsaria.ui.activity.SxrActivity;
import com.talsaria.ui.adapter.LYBAdapter;
import com.talsaria.ui.entity.BaseEntity;
import com.talsaria.ui.entity.KmhsbEntity;
import com.talsaria.ui.entity.LYBEntity;
import com.talsaria.ui.entity.LyzgEntity;
import com.talsaria.ui.entity.SxrEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Report screens whose tabs send the gw-popup channel set (jobs 48, 59, 61, 62): all 00, ct 01,
 * gw 04, fw 032 (swibut is "true", so the gw pop-up stays closed), and the branch grouping.
 */
@RunWith(RobolectricTestRunner.class)
public class GwReportScreensTest {

    /**
     * Org codes as data() finds them in the first column of the figures rows.
     */
    private static final String HEAD = "00000000000000";
    private static final String SHANDONG = "00000000000003";
    private static final String JINAN = "00000000000301";

    /** Job 48: head office groups the branches A/B/C by preRatio; the gw tab shows channel 04. */
    @Test
    public void kmhsbGroupsBranchesAndSwitchesToTheGwChannel() {
        KmhsbActivity kmhsb = openFromHub("880000", R.id.kmhsb_linear, KmhsbActivity.class);
        // null: the first filled adapter counts as loaded.
        ListView list = loaded(kmhsb, null);
        assertEquals("开门红预收战报(全司)", title(kmhsb));
        assertTrue(cells(row(list, 0)).contains(data("spfyDate", HEAD, "00").get("accuPreTodayTmp")));
        // Column 3 is preRatio, the fourth cell of the 山东 row checked below.
        assertGroups(list, 3);

        ListAdapter before = list.getAdapter();
        // The gw tab reloads on channel 04, whose header label is 逛网.
        kmhsb.findViewById(R.id.gw_channel_relativeLayout).performClick();
        loaded(kmhsb, before);
        // The gw tab, not the all tab, must now show as selected.
        assertSelected(kmhsb.findViewById(R.id.gw_channel_relativeLayout));
        Map<String, String> gw = data("spfyDate", HEAD, "04");
        List<String> header = cells(row(list, 0));
        assertEquals("逛网", header.get(0));
        assertTrue(header.containsAll(Arrays.asList(gw.get("preRatio"), gw.get("preTodayTmp"))));
        Map<String, String> sd = data("spfyDate", SHANDONG, "04");
        assertEquals(Arrays.asList("山东", sd.get("accuPreTodayTmp"), sd.get("preAccuTally"), sd.get("preRatio"),
                sd.get("preRatioTwo")), cells(row(list, find(list, "山东"))));
    }

    /** Job 59: the fw tab shows channel 032; a pull-down reloads it on that channel. */
    @Test
    public void dongFHSwitchesToTheFwChannelAndRefreshesIt() {
        DongFHActivity dongFH = openFromHub("880003", R.id.dongFH_linear, DongFHActivity.class);
        ListView list = loaded(dongFH, null);
        // Login 880003 opens at 山东, so the title names it.
        assertEquals("疯狂东方红(山东)", title(dongFH));
        assertTrue(cells(row(list, 0)).contains(data("eastHot", SHANDONG, "00").get("accuPreStandard")));

        ListAdapter before = list.getAdapter();
        // The fw tab reloads on channel 032, labelled 服务 in the header.
        dongFH.findViewById(R.id.fw_channel_relativeLayout).performClick();
        loaded(dongFH, before);
        // The refresh must keep channel 032: the figures checked afterwards are that channel's,
        // and the fw tab is still the selected one.
        before = list.getAdapter();
        pullDown(dongFH.findViewById(R.id.pullToRefreshView));
        loaded(dongFH, before);
        assertSelected(dongFH.findViewById(R.id.fw_channel_relativeLayout));
        Map<String, String> fw = data("eastHot", SHANDONG, "032");
        List<String> header = cells(row(list, 0));
        assertEquals("服务", header.get(0));
        assertTrue(header.containsAll(Arrays.asList(fw.get("preMonthTmp"), fw.get("perRatio"))));
        Map<String, String> jn = data("eastHot", JINAN, "032");
        assertEquals(Arrays.asList("济南中心支公司", jn.get("preTodayTmp"), jn.get("preTodayTally"), jn.get("preMonthNew")),
                cells(row(list, find(list, "济南中心支公司"))));
    }

    /** Job 61: head office groups the branches A/B/C by preRatio; a group title does nothing, a branch drills down. */
    @Test
    public void lyzgGroupsBranchesAndDrillsIntoOne() {
        LyzgActivity lyzg = openFromHub("880000", R.id.lyzg_linear, LyzgActivity.class);
        ListView list = loaded(lyzg, null);
        assertEquals("动畅化战报(全司)", title(lyzg));
        Map<String, String> head = data("longHdman", HEAD, "00");
        assertTrue(cells(row(list, 0)).containsAll(Arrays.asList(head.get("preRatio"), head.get("accuPsnNum"))));
        assertGroups(list, 3);

        // Row 1 is the A group title; tapping it must not drill down.
        tap(list, 1);
        assertEquals("a group title row is no org", View.INVISIBLE, lyzg.findViewById(R.id.parentBtn).getVisibility());
        // Captured before the tap so loaded() waits for 山东's adapter.
        ListAdapter before = list.getAdapter();
        tap(list, find(list, "山东"));
        loaded(lyzg, before);
        assertEquals("动畅化战报(山东)", title(lyzg));
        assertEquals(View.VISIBLE, lyzg.findViewById(R.id.parentBtn).getVisibility());
        Map<String, String> jn = data("longHdman", JINAN, "00");
        assertEquals(Arrays.asList("济南中心支公司", jn.get("psnNum"), jn.get("accuPsnNum")),
                cells(row(list, find(list, "济南中心支公司"))));
    }

    /** Job 62: a branch login goes up to head office (whkeeper shown there on channel 00), then home. */
    @Test
    public void lybGoesUpToHeadOfficeAndHome() {
        // Login 880003 starts the screen at 山东, so the parent button is live.
        LYBActivity lyb = openFromHub("880003", R.id.lyb_linear, LYBActivity.class);
        ListView list = loaded(lyb, null);
        assertEquals("利赢B战报(山东)", title(lyb));
        Map<String, String> sd = data("lyb", SHANDONG, "00");
        assertTrue(cells(row(list, 0)).containsAll(Arrays.asList(sd.get("preToday"), sd.get("perpsnTm"))));
        Map<String, String> jn = data("lyb", JINAN, "00");
        assertEquals(Arrays.asList("济南中心支公司", jn.get("preTodayTally"), jn.get("accuPreToday")),
                cells(row(list, find(list, "济南中心支公司"))));

        ListAdapter before = list.getAdapter();
        // From 山东 the parent is head office.
        lyb.findViewById(R.id.parentBtn).performClick();
        loaded(lyb, before);
        assertEquals("利赢B战报(全司)", title(lyb));
        assertEquals(View.INVISIBLE, lyb.findViewById(R.id.parentBtn).getVisibility());
        // whkeeper appears both in the head office header and as the last cell of each branch row.
        assertTrue(cells(row(list, 0)).contains(data("lyb", HEAD, "00").get("whkeeper")));
        assertEquals(Arrays.asList("山东", sd.get("preTodayTally"), sd.get("accuPreToday"), sd.get("whkeeper")),
                cells(row(list, find(list, "山东"))));
        // a list row recycled for a one-entry list (an org without sub-orgs) shows that summary
        View reused = list.getChildAt(find(list, "山东") - list.getFirstVisiblePosition());
        // Item 0 is the head office summary, since the screen now shows head office; the adapter
        // gets it as its only entry and the 山东 row as the view to reuse.
        LYBAdapter single = new LYBAdapter(lyb, "00", Arrays.asList((LYBEntity) list.getAdapter().getItem(0)));
        String shown = AppDriver.texts(single.getView(0, reused, list));
        // The shown text must carry head office preToday, not the 山东 figures the reused view held.
        assertTrue(shown, shown.contains(data("lyb", HEAD, "00").get("preToday")));

        // Home starts the hub and finishes this screen.
        lyb.findViewById(R.id.homBtn).performClick();
        AppDriver.next(lyb, KaiMengHongActivity.class);
        assertTrue(lyb.isFinishing());
    }

    /**
     * The head office's branch grouping of Sxr, Kmhsb and Lyzg: each group by its ratio, highest
     * first, a "/" ratio last; five branches fill group A alone, with no B or C title.
     */
    @Test
    public void branchGroupingSortsByRatioWithSlashLastAndTakesAFewBranches() {
        // Worked example: ratios 10%, /, 30%, 5%, 20% sort to 山东 30, 山西 20, 豫东 10, 河北 5, then 豫南
        // with "/" last.
        String[] names = {"豫东", "豫南", "山东", "河北", "山西"};
        String[] ratios = {"10%", "/", "30%", "5%", "20%"};
        ArrayList<SxrEntity> sxr = new ArrayList<>();
        ArrayList<KmhsbEntity> kmhsb = new ArrayList<>();
        ArrayList<LyzgEntity> lyzg = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            sxr.add(new SxrEntity());
            sxr.get(i).setKmhPreSellRatio(ratios[i]);
            kmhsb.add(new KmhsbEntity());
            kmhsb.get(i).setPreRatio(ratios[i]);
            lyzg.add(new LyzgEntity());
            lyzg.get(i).setPreRatio(ratios[i]);
            // The org name is set through BaseEntity so one loop serves all three entity types.
            for (BaseEntity e : Arrays.asList(sxr.get(i), kmhsb.get(i), lyzg.get(i))) {
                e.setOrgName(names[i]);
            }
        }
        // The leading null is the A group's title entry, which carries no org name; five branches
        // stay in group A, so no further titles appear.
        List<String> expected = Arrays.asList(null, "山东", "山西", "豫东", "河北", "豫南");
        // The screens are constructed with new, not through Robolectric's lifecycle; only their
        // sort method is used.
        assertEquals(expected, names(new SxrActivity().sort(sxr)));
        // Kmhsb and Lyzg sort by preRatio, Sxr by kmhPreSellRatio; all must give the same order.
        assertEquals(expected, names(new KmhsbActivity().sort(kmhsb)));
        assertEquals(expected, names(new LyzgActivity().sort(lyzg)));
    }

    private static List<String> names(List<? extends BaseEntity> rows) {
        // Maps each entry to its org name; Collectors.toList keeps the null of a title entry.
        return rows.stream().map(BaseEntity::getOrgName).collect(Collectors.toList());
    }

    /** Below 济南 (V502) the sub-orgs are V504: Kmhsb and Lyzg hide the org-list heading of the header row. */
    @Test
    public void v504SubOrgsHideTheOrgListHeading() {
        // Login 880301 opens at 济南中心支公司, whose sub-orgs are V504.
        KmhsbActivity kmhsb = openFromHub("880301", R.id.kmhsb_linear, KmhsbActivity.class);
        assertFalse(orgListHeadingShown(loaded(kmhsb, null)));
        LyzgActivity lyzg = openFromHub("880301", R.id.lyzg_linear, LyzgActivity.class);
        assertFalse(orgListHeadingShown(loaded(lyzg, null)));
    }

    /** A selected tab: red label and its underline shown. */
    private static void assertSelected(View tab) {
        // Child 0 of a tab is its label, child 1 its underline.
        TextView label = (TextView) ((ViewGroup) tab).getChildAt(0);
        // Compares against the resource colour rather than a fixed value.
        assertEquals(tab.getResources().getColor(R.color.font_red), label.getCurrentTextColor());
        // The underline must be VISIBLE, not merely present.
        assertEquals(View.VISIBLE, ((ViewGroup) tab).getChildAt(1).getVisibility());
    }
}
