/*
 * Exercises the hub's summary page (flipper page 0) after logging in with various codes: the
 * figures and their colours, which bar buttons and rows each reply's flags show, refresh, channel
 * tabs, the gw picker, back, right and home navigation, the Henan sub-regions, the contest list
 * and the bar's scroll arrows. Most tests call AppDriver.login, then settle, then tap, settle and
 * assert. Navigation either changes the flipper's page or, as AppDriver.next shows, starts another
 * activity while the hub finishes. The helpers at the end find contest names by their text, build
 * contest data for DuikangAdapter directly, and start the gw picker with the statics and request
 * code the hub uses.
 */
package com.talsaria.ui;

import static com.talsaria.ui.AppDriver.color;
import static com.talsaria.ui.AppDriver.drawFrames;
import static com.talsaria.ui.AppDriver.pullDown;
import static com.talsaria.ui.AppDriver.settle;
import static com.talsaria.ui.AppDriver.swipe;
import static com.talsaria.ui.AppDriver.swipeRight;
import static com.talsaria.ui.AppDriver.tap;
import static com.talsaria.ui.AppDriver.tapRow;
import static com.talsaria.ui.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.talsaria.ui.activity.FwOnClickActivity;
import com.talsaria.ui.activity.KaiMengHongActivity;
import com.talsaria.ui.activity.ManPowerActivity;
import com.talsaria.ui.entity.ThanDetail;
import com.talsaria.ui.util.DuikangAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The hub's summary page (战报): figures, refresh, channels, the gw picker, navigation, Henan, contest, bar. */
@RunWith(RobolectricTestRunner.class)
public class HubSummaryTest {

    @Test
    public void summaryShowsTheLoginOrgsFiguresAndTheButtonsItsFlagsAllow() {
        // "880003" lands on 山东, whose reply sets the switches checked further down.
        KaiMengHongActivity hub = AppDriver.login("880003");
        settle();
        assertEquals("战报(山东)", text(hub, R.id.title));
        assertEquals("全部", text(hub, R.id.zb_channel_tv));
        assertEquals("06-28 15:40", text(hub, R.id.lastRunTime));
        assertEquals("41.84", text(hub, R.id.d_policyEffectAmts));
        assertEquals("13.92", text(hub, R.id.d_standardEffectPre));
        assertEquals("76.6%", text(hub, R.id.new_month_dcRatio));
        assertEquals("1120.03", text(hub, R.id.m_policyEffectAmts));
        assertEquals("347.21", text(hub, R.id.m_standardEffectPre));
        // assertColoured checks a value and its text colour together; in 山东's figures the positive
        // ratios are blue and -17.1% is red.
        assertColoured(hub, R.id.m_xbRatio, "7.1%", R.color.font_blue);
        assertColoured(hub, R.id.m_standardRatio, "33.1%", R.color.font_blue);
        assertEquals("52.1%", text(hub, R.id.y_dcRatio));
        assertEquals("1928.06", text(hub, R.id.y_standardEffectPre));
        assertEquals("6136.32", text(hub, R.id.y_policyEffectAmts));
        assertColoured(hub, R.id.y_standardRatio, "-17.1%", R.color.font_red);
        assertColoured(hub, R.id.y_xbRatio, "25.2%", R.color.font_blue);
        // sgdcl "true": the Q4 row; Flag630 "true" at a V501 org: the 630 row
        assertTrue(hub.findViewById(R.id.sgdcl_zd).isShown());
        assertEquals("61.2%", text(hub, R.id.tv_sgdcl));
        assertTrue(hub.findViewById(R.id.rl_biaobaodcl630).isShown());
        assertEquals("61.5%", text(hub, R.id.biaobaodcl630));
        // flagHR "false" names the right button; the reply's switches show their buttons
        assertEquals("第二页", text(hub, R.id.tv_right_button));
        for (int id : new int[] {R.id.kmh_rghBtn, R.id.sgjd_linear, R.id.sxr_linear, R.id.xfxb_linear,
                R.id.lyb_linear, R.id.qyjj_linear, R.id.axb_linear, R.id.bbgm_linear, R.id.glkb_linear}) {
            // The id's resource entry name is the failure message, so a failure names the hidden
            // button.
            assertTrue(hub.getResources().getResourceEntryName(id), hub.findViewById(id).isShown());
        }
        // hynh is off in 山东's reply and axbyy is a constant "false" (Q3); dcl and 630 are head-office buttons
        for (int id : new int[] {R.id.hynh_linear, R.id.axbyy_linear, R.id.dcl_linear, R.id.bbdcl630_linear,
                R.id.kmh_homBtn}) {
            assertFalse(hub.getResources().getResourceEntryName(id), hub.findViewById(id).isShown());
        }
    }

    @Test
    public void switchesSetFalseInTheReplyHideTheirButtonsAndRows() {
        // 烟台's reply turns secondBut, sgdcl, flagEffective, flagHappy and lyb off
        KaiMengHongActivity hub = AppDriver.login("880003");
        settle();
        tap(hub, R.id.bbgm_linear);
        settle();
        // 烟台 is reached through 山东's bbgm list, so its reply turns off buttons that 山东's reply
        // showed.
        tapRow(hub.findViewById(R.id.orgs), "烟台中心支公司");
        settle();
        assertEquals("战报(烟台中心...)", text(hub, R.id.title));
        for (int id : new int[] {R.id.kmh_rghBtn, R.id.sgdcl_zd, R.id.sgjd_linear, R.id.sxr_linear,
                R.id.xfxb_linear, R.id.lyb_linear}) {
            assertFalse(hub.getResources().getResourceEntryName(id), hub.findViewById(id).isShown());
        }
        assertTrue(hub.findViewById(R.id.qyjj_linear).isShown());
        assertTrue(hub.findViewById(R.id.axb_linear).isShown());
    }

    @Test
    public void pullingDownReloadsTheSummaryKeepingItsFigures() {
        KaiMengHongActivity hub = AppDriver.login("880000");
        settle();
        // The latest dialog before the pull is kept so assertNotSame can prove that the pull
        // opened a new ProgressDialog.
        Dialog before = ShadowDialog.getLatestDialog();
        pullDown(hub.findViewById(R.id.kmh_pullToRefreshView));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotSame(before, loading);
        assertTrue(loading instanceof ProgressDialog && loading.isShowing());
        // a refresh keeps the figures on screen while it loads
        assertEquals("2029.85", text(hub, R.id.d_policyEffectAmts));
        settle();
        assertEquals("战报(全司)", text(hub, R.id.title));
        // Both the title and the figure are unchanged after the reload, because the same org and
        // channel were requested again.
        assertEquals("2029.85", text(hub, R.id.d_policyEffectAmts));
    }

    @Test
    public void channelTabsReloadTheSummaryByChannelAndHighlightTheTab() {
        KaiMengHongActivity hub = AppDriver.login("880000");
        settle();
        // The tab, label and today arrays run in parallel. The all tab comes last, so the page
        // ends in the state it started in.
        int[] tabs = {R.id.ct_channel_relativeLayout, R.id.gw_channel_relativeLayout,
                R.id.fw_channel_relativeLayout, R.id.all_channel_relativeLayout};
        String[] labels = {"超市", "逛网", "服务", "全部"};
        String[] today = {"988.00", "598.89", "250.38", "2029.85"};
        // the underline bar, first under the all tab
        View underline = ((ViewGroup) hub.findViewById(R.id.all_channel_relativeLayout)).getChildAt(1);
        for (int i = 0; i < tabs.length; i++) {
            tap(hub, tabs[i]);
            settle();
            assertEquals(labels[i], text(hub, R.id.zb_channel_tv));
            assertEquals(today[i], text(hub, R.id.d_policyEffectAmts));
            for (int tab : tabs) {
                RelativeLayout layout = hub.findViewById(tab);
                boolean selected = tab == tabs[i];
                // the selected tab holds the underline bar and has a red label
                assertEquals(selected, underline.getParent() == layout);
                assertEquals(color(hub, selected ? R.color.font_red : android.R.color.black),
                        ((TextView) layout.getChildAt(0)).getCurrentTextColor());
            }
            // the 630 row is left out on the gk channel
            assertEquals(tabs[i] != R.id.fw_channel_relativeLayout, hub.findViewById(R.id.rl_biaobaodcl630).isShown());
        }
    }

    @Test
    public void gwPickerChoiceReloadsThatSubChannel() {
        KaiMengHongActivity hub = AppDriver.login("880000");
        settle();
        // openPicker returns the intent it started, so the picker's result can be delivered back
        // against that same intent.
        Intent pick = openPicker(hub);
        FwOnClickActivity picker = AppDriver.next(hub, FwOnClickActivity.class);
        tap(picker, R.id.fw_onclick_tv_gr);
        assertTrue(picker.isFinishing());
        // The picked option's text comes back in the data_return extra.
        assertEquals("区拓", shadowOf(picker).getResultIntent().getStringExtra("data_return"));
        // receiveResult matches the intent to the request code it was started with and hands the
        // picker's result code and intent to the hub.
        shadowOf(hub).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
        // the head office's 区拓 (gw) figures
        assertEquals("371.31", text(hub, R.id.d_policyEffectAmts));
        assertEquals("116.64", text(hub, R.id.d_standardEffectPre));
        assertColoured(hub, R.id.m_xbRatio, "-31.9%", R.color.font_red);
    }

    @Test
    public void gwPickerTouchOutsideItsOptionsLeavesTheSummaryAsItIs() {
        KaiMengHongActivity hub = AppDriver.login("880000");
        settle();
        Intent pick = openPicker(hub);
        FwOnClickActivity picker = AppDriver.next(hub, FwOnClickActivity.class);
        long t = SystemClock.uptimeMillis();
        // An ACTION_OUTSIDE touch at (10, 2000) lies outside the options, and it finishes the
        // picker with OutOfBounds.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_OUTSIDE, 10, 2000, 0));
        assertTrue(picker.isFinishing());
        assertEquals("OutOfBounds", shadowOf(picker).getResultIntent().getStringExtra("data_return"));
        Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(hub).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
        // The latest dialog is the same one as before, which proves no loading dialog appeared: an
        // OutOfBounds result starts no request.
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals("2029.85", text(hub, R.id.d_policyEffectAmts));
    }

    @Test
    public void backArrowListsTheParentsSubOrgsByNewBusiness() {
        // the back arrow, then (a fresh login) a swipe right on the loaded summary
        for (boolean bySwipe : new boolean[] {false, true}) {
            // 880301 is the V502 login that the contest test uses, and its summary has a back
            // arrow. Each pass logs in again, so both routes start from a freshly loaded summary.
            KaiMengHongActivity hub = AppDriver.login("880301");
            settle();
            assertTrue(hub.findViewById(R.id.kmh_lftBtn).isShown());
            if (bySwipe) {
                swipeRight(hub);
            } else {
                tap(hub, R.id.kmh_lftBtn);
            }
            settle();
            assertEquals(1, ((ViewFlipper) hub.findViewById(R.id.ViewFlipper)).getDisplayedChild());
            assertEquals("支公司当日列表", text(hub, R.id.orgtitle));
            assertEquals("以本日新保降序排名", text(hub, R.id.pmTV));
            ListView orgs = hub.findViewById(R.id.orgs);
            // The parent 山东 has two sub-orgs, listed by today's new business: 28.75 ahead of
            // 13.09.
            assertEquals(2, orgs.getAdapter().getCount());
            assertTrue(AppDriver.texts(orgs.getChildAt(0)).startsWith("济南中心支公司 | 28.75"));
            assertTrue(AppDriver.texts(orgs.getChildAt(1)).startsWith("烟台中心支公司 | 13.09"));
        }
    }

    @Test
    public void rightButtonOpensManpowerOrTheDetailPageAsFlagHRSays() {
        // the right button, then (fresh logins) a swipe left on the loaded summary
        for (boolean bySwipe : new boolean[] {false, true}) {
            KaiMengHongActivity head = AppDriver.login("880000");
            settle();
            // The head office's flagHR gives the right button the label 人力; both routes then leave
            // for ManPowerActivity and finish the hub.
            assertEquals("人力", text(head, R.id.tv_right_button));
            if (bySwipe) {
                swipe(head, 300, 20);
            } else {
                tap(head, R.id.kmh_rghBtn);
            }
            ManPowerActivity manpower = AppDriver.next(head, ManPowerActivity.class);
            assertTrue(head.isFinishing());
            // The manpower screen receives the head office's org code and level V505 as intent
            // extras.
            assertEquals("00000000000000", manpower.getIntent().getStringExtra("orgCode"));
            assertEquals("V505", manpower.getIntent().getStringExtra("orgLevel"));

            KaiMengHongActivity branch = AppDriver.login("880003");
            settle();
            assertEquals("第二页", text(branch, R.id.tv_right_button));
            if (bySwipe) {
                swipe(branch, 300, 20);
            } else {
                tap(branch, R.id.kmh_rghBtn);
            }
            settle();
            // The branch hub is not finishing: page 2 opens inside it rather than in another
            // activity.
            assertFalse(branch.isFinishing());
            assertEquals(2, ((ViewFlipper) branch.findViewById(R.id.ViewFlipper)).getDisplayedChild());
            assertEquals("山东", text(branch, R.id.orgName));
        }
    }

    @Test
    public void homeOnAnotherOrgOpensAFreshHubOnTheLoginOrg() {
        KaiMengHongActivity hub = AppDriver.login("880003");
        settle();
        // Home is hidden on the login org and appears only once another org's summary is shown.
        assertFalse(hub.findViewById(R.id.kmh_homBtn).isShown());
        // contestName finds the TextView whose text is that name anywhere under the contest list;
        // an 880003 login can open 浙江 this way.
        contestName(hub, "浙江").performClick();
        settle();
        assertEquals("战报(浙江)", text(hub, R.id.title));
        assertTrue(hub.findViewById(R.id.kmh_homBtn).isShown());
        tap(hub, R.id.kmh_homBtn);
        // Home finishes this hub and opens a new one on the login org, so the figures are 山东's
        // again (41.84).
        KaiMengHongActivity fresh = AppDriver.next(hub, KaiMengHongActivity.class);
        assertTrue(hub.isFinishing());
        settle();
        assertEquals("战报(山东)", text(fresh, R.id.title));
        assertEquals("41.84", text(fresh, R.id.d_policyEffectAmts));
        assertFalse(fresh.findViewById(R.id.kmh_homBtn).isShown());
    }

    @Test
    public void henanSubRegionsShowTheirSummariesAndBackReloadsHenan() {
        // Henan is reached from the head office's 630 list (Henan is listed whole there)
        KaiMengHongActivity hub = AppDriver.login("880000");
        settle();
        tap(hub, R.id.bbdcl630_linear);
        settle();
        tapRow(hub.findViewById(R.id.orgs), "河南");
        settle();
        assertEquals("战报(河南)", text(hub, R.id.title));
        assertTrue(hub.findViewById(R.id.bph_linear).isShown());
        // regions and shown run in parallel; each entry of shown is the region's title name,
        // henan_wy, hnbnbb_tv and today's amount.
        int[] regions = {R.id.yd_linear, R.id.yx_linear, R.id.yn_linear, R.id.yb_linear};
        String[][] shown = {{"豫东", "1237.44", "76.7%", "61.38"}, {"豫西", "680.75", "59.2%", "25.04"},
                {"豫南", "811.51", "76.6%", "46.96"}, {"豫北", "867.50", "83.5%", "44.01"}};
        for (int i = 0; i < regions.length; i++) {
            tap(hub, regions[i]);
            settle();
            assertEquals("战报(" + shown[i][0] + ")", text(hub, R.id.title));
            assertTrue(hub.findViewById(R.id.henanyd_relative).isShown());
            assertTrue(hub.findViewById(R.id.hnbnbb_relative).isShown());
            assertEquals(shown[i][1], text(hub, R.id.henan_wy));
            assertEquals(shown[i][2], text(hub, R.id.hnbnbb_tv));
            assertEquals(shown[i][3], text(hub, R.id.d_policyEffectAmts));
            assertFalse(hub.findViewById(R.id.bph_linear).isShown());
            // Back from a region reloads 河南 (177.39) and restores its region bar, so every pass of
            // the loop starts from Henan.
            tap(hub, R.id.kmh_lftBtn);
            settle();
            assertEquals(0, ((ViewFlipper) hub.findViewById(R.id.ViewFlipper)).getDisplayedChild());
            assertEquals("战报(河南)", text(hub, R.id.title));
            assertEquals("177.39", text(hub, R.id.d_policyEffectAmts));
            assertFalse(hub.findViewById(R.id.henanyd_relative).isShown());
            assertTrue(hub.findViewById(R.id.bph_linear).isShown());
        }
    }

    @Test
    public void contestShowsRivalsWithTheLeadersFlagAndOpensATappedOrg() {
        KaiMengHongActivity hub = AppDriver.login("880000");
        settle();
        assertTrue(hub.findViewById(R.id.showduikangsai).isShown());
        assertEquals("分公司对抗赛", text(hub, R.id.pkTitle0));
        assertEquals("第一关：年度标保达成", text(hub, R.id.pkTitle1));
        // The contest rows are the children of the duikangsai view's first child.
        ViewGroup rows = (ViewGroup) ((ViewGroup) hub.findViewById(R.id.duikangsai)).getChildAt(0);
        // a pair: 山东 52.1% leads 浙江 42.7%; a trio: 江苏 79.8% leads 广东 and 湖北
        View pair = rows.getChildAt(0);
        assertEquals("山东 | 52.1% | 浙江 | 42.7%", AppDriver.texts(pair));
        assertTrue(pair.findViewById(R.id.a_flag1).isShown());
        assertFalse(pair.findViewById(R.id.a_flag2).isShown());
        View trio = rows.getChildAt(1);
        assertEquals("广东 | 42.3% | 江苏 | 79.8% | 湖北 | 44.3%", AppDriver.texts(trio));
        assertFalse(trio.findViewById(R.id.b_flag1).isShown());
        assertTrue(trio.findViewById(R.id.b_flag2).isShown());
        assertFalse(trio.findViewById(R.id.b_flag3).isShown());
        // 湖北 is not displayed: no line under its name, a line under the others
        assertFalse(lineShown(trio, R.id.b_org3));
        assertTrue(lineShown(trio, R.id.b_org2));
        // a row of hidden entries recycled for shown ones has their lines back, at every stage
        for (int stage = 1; stage <= 4; stage++) {
            // The list holds four groups: hidden entries in sizes 2 and 3 at indices 0 and 1, and
            // shown entries in the same sizes at 2 and 3. The stage is the third constructor
            // argument and runs from 1 to 4.
            DuikangAdapter adapter = new DuikangAdapter(hub, Arrays.asList(group(2, false), group(3, false),
                    group(2, true), group(3, true)), stage);
            // Passing position 0's view as convertView makes the adapter reuse a hidden pair's row
            // for a shown pair; position 3 does the same with the trio row from position 1.
            View two = adapter.getView(2, adapter.getView(0, null, null), null);
            View three = adapter.getView(3, adapter.getView(1, null, null), null);
            for (int name : new int[] {R.id.a_org1, R.id.a_org2}) {
                assertTrue("stage " + stage, lineShown(two, name));
            }
            for (int name : new int[] {R.id.b_org1, R.id.b_org2, R.id.b_org3}) {
                assertTrue("stage " + stage, lineShown(three, name));
            }
        }
        contestName(hub, "浙江").performClick();
        settle();
        assertEquals("战报(浙江)", text(hub, R.id.title));
        assertEquals("41.25", text(hub, R.id.d_policyEffectAmts));
        assertColoured(hub, R.id.m_standardRatio, "-14.7%", R.color.font_red);
    }

    @Test
    public void contestNamesOpenOnlyWhatTheLoginLevelAllows() {
        // a V502 login may open only its own parent (山东)
        KaiMengHongActivity sub = AppDriver.login("880301");
        settle();
        // performClick returns false when the view has no click listener, so a 浙江 name that cannot
        // be clicked shows the V502 login may not open it.
        assertFalse(contestName(sub, "浙江").performClick());
        contestName(sub, "山东").performClick();
        settle();
        assertEquals("战报(山东)", text(sub, R.id.title));
        // a V504 login may open none
        KaiMengHongActivity city = AppDriver.login("883011");
        settle();
        assertFalse(contestName(city, "山东").performClick());
        // The title still names the login org, so the refused click changed nothing.
        assertEquals("战报(历下支公...)", text(city, R.id.title));
    }

    @Test
    public void barArrowsScrollTheBarByThreeButtons() {
        KaiMengHongActivity hub = AppDriver.login("880000");
        settle();
        assertTrue(hub.findViewById(R.id.right_nav).isShown());
        assertTrue(hub.findViewById(R.id.left_nav).isShown());
        HorizontalScrollView bar = hub.findViewById(R.id.navi_scrollView);
        // The step is three times the width of one bar button, which assumes all the bar's buttons
        // are equally wide.
        int three = 3 * hub.findViewById(R.id.glkb_linear).getWidth();
        tap(hub, R.id.right_nav);
        drawFrames(hub);
        // The scroll offset is read only after drawFrames; two right taps reach 2 × three, and one
        // left tap comes back to three.
        assertEquals(three, bar.getScrollX());
        tap(hub, R.id.right_nav);
        drawFrames(hub);
        assertEquals(2 * three, bar.getScrollX());
        tap(hub, R.id.left_nav);
        drawFrames(hub);
        assertEquals(three, bar.getScrollX());
    }

    // ------------------------------------------------------------------ helpers

    private static void assertColoured(Activity a, int id, String value, int colour) {
        assertEquals(value, text(a, id));
        assertEquals(color(a, colour), ((TextView) a.findViewById(id)).getCurrentTextColor());
    }

    /** A contest group of the given size whose entries are displayed or not. */
    private static List<ThanDetail> group(int size, boolean shown) {
        List<ThanDetail> group = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ThanDetail d = new ThanDetail();
            d.setName("第" + i + "分公司");
            d.setRate1(i + ".0%");
            d.setYdcRatio1(i + ".0%");
            // Every entry in a group gets the same display flag, so a group is either all hidden
            // or all shown.
            d.setDisPlay(shown);
            group.add(d);
        }
        return group;
    }

    /** Whether the line under a contest name (its parent's second child) is there and shown. */
    private static boolean lineShown(View row, int name) {
        // The line is the second child of the name's parent; getChildAt returns null when the
        // parent has only one child.
        View line = ((ViewGroup) row.findViewById(name).getParent()).getChildAt(1);
        return line != null && line.getVisibility() == View.VISIBLE;
    }

    private static TextView contestName(Activity a, String name) {
        TextView found = find(a.findViewById(R.id.duikangsai), name);
        if (found == null) {
            // A missing name fails with its own message instead of a NullPointerException when the
            // caller clicks it.
            throw new AssertionError(name + " is not in the contest");
        }
        return found;
    }

    private static TextView find(View v, String text) {
        // contentEquals compares against any CharSequence, so a getText that is not a String still
        // matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // The search is depth-first and the first match wins, so a name listed twice
                // resolves to its first occurrence in layout order.
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Starts the gw picker as the hub's openFwLayout does: its statics, its intent, request code 1. */
    private static Intent openPicker(KaiMengHongActivity hub) {
        int[] at = new int[2];
        // Only at[1], the y coordinate on screen, is used below.
        hub.findViewById(R.id.kmh1_AllLiearLayout).getLocationOnScreen(at);
        Rect frame = new Rect();
        hub.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // Both statics are assigned before startActivityForResult, in the same order that
        // openFwLayout is said to use.
        FwOnClickActivity.dialog_y = at[1];
        FwOnClickActivity.decorViewHeight = frame.top;
        Intent intent = new Intent(hub, FwOnClickActivity.class);
        // The returned intent is what receiveResult uses later to route the result back under
        // request code 1.
        hub.startActivityForResult(intent, 1);
        return intent;
    }
}
