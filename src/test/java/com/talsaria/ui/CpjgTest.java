/*
 * Tests CpjgActivity's ExpandableListView. Flat position 0 is a header with totals, then come the
 * class groups with any expanded product lines, and the last line is a footer holding the sub-org
 * ListView. The local helpers address lines by flat position and scroll with setSelection when a
 * line is off screen. loaded waits for a new adapter with both header and footer in place, so
 * every reloading action is bracketed by saving the old adapter. Expected figures come from
 * FwReportScreensTest.data for an org and a channel key ("00" or "01").
 */
package com.talsaria.ui;

import static com.talsaria.ui.AppDriver.pullDown;
import static com.talsaria.ui.AppDriver.text;
import static com.talsaria.ui.FwReportScreensTest.cells;
import static com.talsaria.ui.FwReportScreensTest.data;
import static com.talsaria.ui.FwReportScreensTest.openFromHub;
import static com.talsaria.ui.FwReportScreensTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.talsaria.ui.activity.CpjgActivity;
import com.talsaria.ui.activity.KaiMengHongActivity;
import com.talsaria.ui.adapter.ExpanListAdapter;
import com.talsaria.ui.entity.ChildList;
import com.talsaria.ui.entity.ProList;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Product structure (jobs 51-53): totals, the product-class tree and the sub-org list below it. */
@RunWith(RobolectricTestRunner.class)
public class CpjgTest {

    /**
     * Org keys for data(); the third argument chosen with them selects the channel.
     */
    private static final String HEAD = "00000000000000";
    private static final String SHANDONG = "00000000000003";
    private static final String JINAN = "00000000000301";

    /** Job 51: totals, classes and every sub-org row; a sub-org row drills down, the parent button goes back. */
    @Test
    public void showsTheStructureAndEverySubOrgAndDrillsDown() {
        CpjgActivity cpjg = openFromHub("880000", R.id.cpjg_linear, CpjgActivity.class);
        ExpandableListView ex = loaded(cpjg, null);
        assertEquals("产品架构(全司)", title(cpjg));
        // The month measure's period runs from the first of the month to the data date.
        assertEquals("2024.06.01-06.28", text(cpjg, R.id.Statistical_time));
        Map<String, String> head = data("proStructure", HEAD, "00");
        // Header cells: label, the month's total new premium label and value, the standard premium
        // label and value, then pjzbm.
        assertEquals(Arrays.asList("产品新保", "当月总新保", head.get("preMonth"), "当月总标保", head.get("preStandardMonth"),
                head.get("pjzbm")), cells(row(ex, 0)));
        assertEquals(4, ex.getExpandableListAdapter().getGroupCount());
        // Each class line reads name, amount and share, for example 传统险 at 15355.03 and 27.0%.
        assertEquals("传统险 | 15355.03 | 27.0%", row(ex, 1));

        ListView orgs = subOrgs(ex);
        assertEquals(39, orgs.getAdapter().getCount());
        // All 39 rows are attached children, so getChildAt and find can index straight into the
        // list. Child 0 is the heading, which leaves 38 branch rows.
        assertEquals("all 38 branches are shown", 39, orgs.getChildCount());
        int at = find(orgs, "山东");
        Map<String, String> sd = data("proStructure", SHANDONG, "00");
        assertEquals(Arrays.asList("山东", sd.get("preMonth"), sd.get("preStandardMonth"), sd.get("pjzbm")),
                cells(AppDriver.texts(orgs.getChildAt(at))));

        ExpandableListAdapter before = ex.getExpandableListAdapter();
        // The row's position doubles as its id; the click reloads the whole tree for 山东.
        orgs.performItemClick(orgs.getChildAt(at), at, at);
        loaded(cpjg, before);
        assertEquals("产品架构(山东)", title(cpjg));
        orgs = subOrgs(ex);
        Map<String, String> jn = data("proStructure", JINAN, "00");
        assertEquals(Arrays.asList("济南中心支公司", jn.get("preMonth"), jn.get("preStandardMonth"), jn.get("pjzbm")),
                cells(AppDriver.texts(orgs.getChildAt(find(orgs, "济南中心支公司")))));

        before = ex.getExpandableListAdapter();
        cpjg.findViewById(R.id.parentBtn).performClick();
        loaded(cpjg, before);
        assertEquals("产品架构(全司)", title(cpjg));
        // Back at the top, the parent button is GONE.
        assertEquals(View.GONE, cpjg.findViewById(R.id.parentBtn).getVisibility());
    }

    /** Job 52: the year/new and month/standard buttons recompute header, tree, period and list. */
    @Test
    public void measureButtonsSwitchBetweenMonthYearAndNewStandardPremium() {
        CpjgActivity cpjg = openFromHub("880000", R.id.cpjg_linear, CpjgActivity.class);
        ExpandableListView ex = loaded(cpjg, null);
        Map<String, String> head = data("proStructure", HEAD, "00");

        ExpandableListAdapter before = ex.getExpandableListAdapter();
        // btn_02 switches to the year measure, so the period starts on the first of January and
        // the header uses preYear, preStandardYear and pjzby.
        cpjg.findViewById(R.id.btn_02).performClick();
        loaded(cpjg, before);
        assertEquals("2024.01.01-06.28", text(cpjg, R.id.Statistical_time));
        assertEquals(Arrays.asList("产品新保", "当年总新保", head.get("preYear"), "当年总标保", head.get("preStandardYear"),
                head.get("pjzby")), cells(row(ex, 0)));
        // The amount grows from 15355.03 to 96470.96, while 传统险's share stays at 27.0%.
        assertEquals("传统险 | 96470.96 | 27.0%", row(ex, 1));
        ListView orgs = subOrgs(ex);
        Map<String, String> sd = data("proStructure", SHANDONG, "00");
        assertEquals(Arrays.asList("山东", sd.get("preYear"), sd.get("preStandardYear"), sd.get("pjzby")),
                cells(AppDriver.texts(orgs.getChildAt(find(orgs, "山东")))));

        before = ex.getExpandableListAdapter();
        // btn_03 returns to the month period but counts standard premium: the header label becomes
        // 产品标保, and 传统险 reads 5389.67 at 32.0%.
        cpjg.findViewById(R.id.btn_03).performClick();
        loaded(cpjg, before);
        assertEquals("2024.06.01-06.28", text(cpjg, R.id.Statistical_time));
        assertEquals("产品标保", cells(row(ex, 0)).get(0));
        assertEquals("传统险 | 5389.67 | 32.0%", row(ex, 1));
    }

    /** Job 53: a class arrow opens its product lines, a line's arrow its products; tapping again closes them (also in a recycled row). */
    @Test
    public void classesAndProductLinesExpandAndCollapse() {
        CpjgActivity cpjg = openFromHub("880000", R.id.cpjg_linear, CpjgActivity.class);
        ExpandableListView ex = loaded(cpjg, null);
        line(ex, 1).findViewById(R.id.Group_img_linear).performClick();
        // Idling runs the posted expand and relayout before the children are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ex.isGroupExpanded(0));
        // These cells carry padding spaces, so they are compared trimmed.
        assertEquals(Arrays.asList("终身寿险", "12511.51", "22.0%"), trimmed(row(ex, 2)));
        assertEquals(Arrays.asList("定期寿险", "2843.52", "5.0%"), trimmed(row(ex, 3)));

        line(ex, 2).findViewById(R.id.child_img_linear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView products = line(ex, 2).findViewById(R.id.child_listview);
        assertEquals(View.VISIBLE, products.getVisibility());
        assertEquals("both products are shown", 2, products.getChildCount());
        assertEquals("鑫福年年 | 7961.87 | 14.0%", AppDriver.texts(products.getChildAt(0)));
        assertEquals("鑫享一生 | 4549.64 | 8.0%", AppDriver.texts(products.getChildAt(1)));
        // The second tap hides the products within the click itself, since no idle comes before
        // the check.
        line(ex, 2).findViewById(R.id.child_img_linear).performClick();
        assertEquals(View.GONE, products.getVisibility());
        // the row, opened again and then recycled for a product line without products, shows no products
        line(ex, 2).findViewById(R.id.child_img_linear).performClick();
        ProList cls = new ProList();
        cls.getChildList().add(new ChildList());
        ExpanListAdapter bare = new ExpanListAdapter(cpjg, cpjg, "PRE_STANDARD_MONTH", "00", "1");
        bare.setData(Arrays.asList(cls));
        bare.getChildView(0, 0, true, line(ex, 2), ex);
        assertEquals(View.GONE, products.getVisibility());

        line(ex, 1).findViewById(R.id.Group_img_linear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ex.isGroupExpanded(0));
        assertEquals("分红险", cells(row(ex, 2)).get(0));

        // homBtn starts the hub and finishes this screen.
        cpjg.findViewById(R.id.homBtn).performClick();
        AppDriver.next(cpjg, KaiMengHongActivity.class);
        assertTrue(cpjg.isFinishing());
    }

    /** A channel tab goes back to month/new premium; a pull-down reloads that channel with one header and list. */
    @Test
    public void channelTabResetsTheMeasureAndRefreshKeepsIt() {
        CpjgActivity cpjg = openFromHub("880000", R.id.cpjg_linear, CpjgActivity.class);
        ExpandableListView ex = loaded(cpjg, null);
        ExpandableListAdapter before = ex.getExpandableListAdapter();
        // btn_04 picks another measure first, so the channel tab below has a non-default measure
        // to reset.
        cpjg.findViewById(R.id.btn_04).performClick();
        loaded(cpjg, before);
        before = ex.getExpandableListAdapter();
        cpjg.findViewById(R.id.ct_channel).performClick();
        loaded(cpjg, before);
        before = ex.getExpandableListAdapter();
        pullDown(cpjg.findViewById(R.id.pullToRefreshView));
        loaded(cpjg, before);

        // After three reloads there is still exactly one header and one footer, so each reload
        // replaces them rather than adding more.
        assertEquals(1, ex.getHeaderViewsCount());
        assertEquals(1, ex.getFooterViewsCount());
        // Channel key "01" is the ct channel the tab picked; the header must show month and new
        // premium again.
        Map<String, String> ct = data("proStructure", HEAD, "01");
        assertEquals(Arrays.asList("产品新保", "当月总新保", ct.get("preMonth"), "当月总标保", ct.get("preStandardMonth"),
                ct.get("pjzbm")), cells(row(ex, 0)));
        ListView orgs = subOrgs(ex);
        Map<String, String> sd = data("proStructure", SHANDONG, "01");
        assertEquals(Arrays.asList("山东", sd.get("preMonth"), sd.get("preStandardMonth"), sd.get("pjzbm")),
                cells(AppDriver.texts(orgs.getChildAt(find(orgs, "山东")))));
    }

    // ------------------------------------------------------------------ helpers

    /** Waits until the tree is set anew and its header and sub-org list are in place. */
    private static ExpandableListView loaded(CpjgActivity cpjg, ExpandableListAdapter before) {
        ExpandableListView ex = cpjg.findViewById(R.id.Ex_Listview);
        // The adapter is compared by reference, and the header and footer counts are awaited too:
        // a check on the adapter alone could return before they are added.
        AppDriver.idleUntil(() -> ex.getExpandableListAdapter() != null && ex.getExpandableListAdapter() != before
                && ex.getHeaderViewsCount() > 0 && ex.getFooterViewsCount() > 0);
        return ex;
    }

    /**
     * A line of the tree (0 = header, then classes and open lines, last the sub-org list), scrolled into
     * view when it is not (the header, not selectable, is shown while the tree is at its top).
     */
    private static View line(ExpandableListView ex, int flatPosition) {
        shadowOf(Looper.getMainLooper()).idle();
        // A line's child index is its flat position minus the first visible position; the lookup
        // gives null when the line is off screen. setSelection scrolls it to the top, and the idle
        // lays it out.
        if (ex.getChildAt(flatPosition - ex.getFirstVisiblePosition()) == null) {
            ex.setSelection(flatPosition);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ex.getChildAt(flatPosition - ex.getFirstVisiblePosition());
    }

    private static String row(ExpandableListView ex, int flatPosition) {
        return AppDriver.texts(line(ex, flatPosition));
    }

    private static List<String> trimmed(String row) {
        // Each " | " cell is trimmed of its padding.
        return cells(row).stream().map(String::trim).toList();
    }

    /** The sub-org list under the tree, scrolled into view. */
    private static ListView subOrgs(ExpandableListView ex) {
        // ex.getAdapter() counts the header and footer too, so count minus one is the footer line
        // that holds the sub-org list.
        return line(ex, ex.getAdapter().getCount() - 1).findViewById(R.id.Listview);
    }

    private static int find(ListView list, String name) {
        // The search starts at 1 to skip the heading row. It compares the whole first cell, so a
        // name never matches by prefix, and it only sees attached rows, which here are all of
        // them.
        for (int i = 1; i < list.getChildCount(); i++) {
            if (cells(AppDriver.texts(list.getChildAt(i))).get(0).equals(name)) {
                return i;
            }
        }
        throw new AssertionError("no row " + name);
    }
}
