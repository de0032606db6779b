/*
 * Starts each report screen that no other screen opens by building it from an explicit intent with
 * orgCode and orgLevel extras, after Login has registered the device. It then checks the screen's
 * figures, drilling into a sub-org, going up, switching channels, refreshing and going home. Data
 * arrives after setup, so idleUntil waits on the title or list contents before anything is
 * checked. row and clickRow reach sub-org rows in the two list shapes the screens use, and details
 * opens the salesman pop-up once its three rows are shown. The last test resets the server and
 * expects every screen to send the user to Login.
 */
package com.talsaria.ui;

import static com.talsaria.ui.AppDriver.idleUntil;
import static com.talsaria.ui.AppDriver.pullDown;
import static com.talsaria.ui.AppDriver.swipeRight;
import static com.talsaria.ui.AppDriver.text;
import static com.talsaria.ui.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talsaria.ui.activity.AwyActivity;
import com.talsaria.ui.activity.DfhActivity;
import com.talsaria.ui.activity.DialogActivity;
import com.talsaria.ui.activity.EffectiveDayActivity;
import com.talsaria.ui.activity.KaiMengHongActivity;
import com.talsaria.ui.activity.KmhActivity;
import com.talsaria.ui.activity.LoginActivity;
import com.talsaria.ui.activity.NormandyActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The screens no code of the app starts (jobs 63-68), each started by an explicit intent with the
 * extras it reads, after the device has been registered through Login.
 */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest {
    /**
     * Org codes passed as orgCode: SHANDONG is opened with level V501 and JINAN with V502.
     */
    private static final String SHANDONG = "00000000000003";
    private static final String JINAN = "00000000000301";

    /** Job 63: the awy report of 山东, drill, parent, channel tabs and the fw pop-up, refresh, home. */
    @Test
    public void awyReportDrillsParentsSwitchesChannelsAndGoesHome() {
        // Login with 880000 registers the device. The org shown below comes from the intent extras
        // (山东), not from the login code.
        AppDriver.login("880000");
        AwyActivity awy = open(AwyActivity.class, SHANDONG, "V501");
        ListView list = awy.findViewById(R.id.orglist);
        // The wait needs both the title and more than one list row, because the summary row alone
        // is not enough for the checks that follow.
        idleUntil(() -> text(awy, R.id.title).equals("网点战报(山东)") && list.getChildCount() > 1);
        String shown = texts(list);
        // The first row is the channel summary: channel name, update time, then figures. The
        // assertion message prints the whole list when it fails.
        assertTrue(shown, shown.startsWith("全部 | 06-28 15:00 | 18.42 | 519.69 | 3645.08 | 46.7% | 382 | 10.1%"));
        assertTrue(shown, shown.contains("支公司列表"));
        assertTrue(shown, shown.contains("济南中心支公司 | 12.09 | 297.91 | 2219.89"));

        // Position 1 is the first sub-org after the summary row. Clicking it reloads this same
        // screen for 济南中心支公司 instead of starting another one.
        clickRow(list, 1);
        idleUntil(() -> text(awy, R.id.title).equals("网点战报(济南中心...)"));
        assertTrue(texts(list).contains("历下支公司 | 6.38 | 171.41 | 1139.04"));

        awy.findViewById(R.id.parentBtn).performClick();
        idleUntil(() -> text(awy, R.id.title).equals("网点战报(山东)"));
        // The ct tab switches the summary to 超市 while the screen stays on 山东.
        awy.findViewById(R.id.ct_channel).performClick();
        idleUntil(() -> texts(list).startsWith("超市 | 06-28 15:00 | 8.69 | 251.08"));

        // The fw tab opens a pop-up channel list. Picking item 1 closes the pop-up, sets the tab
        // label to 渠道客经 and reloads the list for that channel.
        awy.findViewById(R.id.fw_channel).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView channels = popup.getContentView().findViewById(R.id.channelListView);
        channels.performItemClick(channels.getChildAt(1), 1, 1);
        assertFalse(popup.isShowing());
        assertEquals("渠道客经", text(awy, R.id.fw_channel_tv));
        idleUntil(() -> texts(list).startsWith("渠道客经 | 06-28 15:00 | 2.29 | 63.32"));

        ((TextView) awy.findViewById(R.id.title)).setText("");
        pullDown(awy.findViewById(R.id.pullToRefreshView));
        idleUntil(() -> text(awy, R.id.title).equals("网点战报(山东)"));
        assertTrue(texts(list).startsWith("渠道客经 | 06-28 15:00 | 2.29"));

        // Going up from 山东 reaches the top, where the parent button becomes INVISIBLE and the
        // summary is back to 全部.
        awy.findViewById(R.id.parentBtn).performClick();
        idleUntil(() -> text(awy, R.id.title).equals("网点战报(全司)"));
        assertEquals(View.INVISIBLE, awy.findViewById(R.id.parentBtn).getVisibility());
        assertTrue(texts(list).startsWith("全部 | 06-28 15:00 | 942.85"));

        // The home button starts the hub and finishes the report.
        awy.findViewById(R.id.homBtn).performClick();
        AppDriver.next(awy, KaiMengHongActivity.class);
        assertTrue(awy.isFinishing());
    }

    /** Job 64: the kmh report of 山东, drill, parent, channel tabs and the fw pop-up, refresh, home. */
    @Test
    public void kmhReportDrillsParentsSwitchesChannelsAndGoesHome() {
        AppDriver.login("880000");
        KmhActivity kmh = open(KmhActivity.class, SHANDONG, "V501");
        ListView list = kmh.findViewById(R.id.orglist);
        idleUntil(() -> text(kmh, R.id.title).equals("开门红(山东)") && list.getChildCount() > 1);
        String shown = texts(list);
        assertTrue(shown, shown.startsWith("全部 | 06-28 15:40 | 48.0% | 112 | 22.53 | 4716 | 1117.82 | 1749 | 336.42"));
        assertTrue(shown, shown.contains("支公司列表"));
        assertTrue(shown, shown.contains("济南中心支公司 | 71 | 2633 | 592.59"));

        clickRow(list, 1);
        // On this screen the drilled title is cut to 济南..., two characters fewer than awy's
        // 济南中心....
        idleUntil(() -> text(kmh, R.id.title).equals("开门红(济南...)"));
        assertTrue(texts(list).contains("历下支公司 | 33 | 1241 | 297.45"));

        kmh.findViewById(R.id.parentBtn).performClick();
        idleUntil(() -> text(kmh, R.id.title).equals("开门红(山东)"));
        kmh.findViewById(R.id.ct_channel).performClick();
        idleUntil(() -> texts(list).startsWith("超市 | 06-28 15:40 | 32.8% | 51"));

        kmh.findViewById(R.id.fw_channel).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView channels = popup.getContentView().findViewById(R.id.channelListView);
        // Item 2 of the pop-up is 公客.
        channels.performItemClick(channels.getChildAt(2), 2, 2);
        assertFalse(popup.isShowing());
        assertEquals("公客", text(kmh, R.id.fw_channel_tv));
        idleUntil(() -> texts(list).startsWith("公客 | 06-28 15:40 | 81.8% | 8"));

        ((TextView) kmh.findViewById(R.id.title)).setText("");
        pullDown(kmh.findViewById(R.id.pullToRefreshView));
        idleUntil(() -> text(kmh, R.id.title).equals("开门红(山东)"));
        assertTrue(texts(list).startsWith("公客 | 06-28 15:40 | 81.8%"));

        kmh.findViewById(R.id.parentBtn).performClick();
        idleUntil(() -> text(kmh, R.id.title).equals("开门红(全司)"));
        assertEquals(View.INVISIBLE, kmh.findViewById(R.id.parentBtn).getVisibility());
        shown = texts(list);
        assertTrue(shown, shown.startsWith("全部 | 06-28 15:40 | 49.0%"));
        // At the top, the sub-org heading changes to the branch list together with its sort
        // caption.
        assertTrue(shown, shown.contains("分公司列表 | 按达成率降序排列"));
        assertTrue(shown, shown.contains("豫东 | 181 | 1758.50 | 129.7%"));

        kmh.findViewById(R.id.homBtn).performClick();
        AppDriver.next(kmh, KaiMengHongActivity.class);
        assertTrue(kmh.isFinishing());
    }

    /** Job 65: 东方红战报 of 山东, its day/month/year figures and sub-orgs; drill, parent, swipe, refresh, hub. */
    @Test
    public void dfhReportShowsFiguresDrillsGoesUpAndBackToHub() {
        AppDriver.login("880000");
        DfhActivity dfh = open(DfhActivity.class, SHANDONG, "V501");
        idleUntil(() -> text(dfh, R.id.dfh_title).equals("东方红战报(山东)"));
        assertEquals("数据更新时间:  2024-06-28 15:30", text(dfh, R.id.dfh_lastRunTime));
        // The three contains checks match the screen's three blocks of figures, read from the
        // whole pull-to-refresh view.
        String shown = texts(dfh.findViewById(R.id.dfh_pullToRefreshView));
        assertTrue(shown, shown.contains("24.63 | 14.7% | 61 | 0.19"));
        assertTrue(shown, shown.contains("516.65 | 18.5% | 1782 | 4.93"));
        assertTrue(shown, shown.contains("3072.82 | 21.0% | 10404 | 32.23"));
        assertEquals("支公司列表", text(dfh, R.id.dfh_org_title));
        // The dfh screen puts its sub-orgs inside dfh_orgs, whose first child holds the rows, so
        // rows are reached with row() rather than clickRow.
        ViewGroup orgs = dfh.findViewById(R.id.dfh_orgs);
        assertEquals("济南中心支公司 | 19.64 | 13.95 | 2007.82 | 烟台中心支公司 | 14.22 | 10.69 | 1065.01", texts(orgs));

        row(orgs, 0).performClick();
        idleUntil(() -> text(dfh, R.id.dfh_title).equals("东方红战报(济南...)"));
        // After drilling, day_policyEffectAmts shows 13.95, the second figure in 济南中心支公司's row
        // above.
        assertEquals("13.95", text(dfh, R.id.day_policyEffectAmts));
        assertTrue(texts(orgs).startsWith("历下支公司 | 9.43 | 7.39 | 1082.43"));

        dfh.findViewById(R.id.dfh_parentBtn).performClick();
        idleUntil(() -> text(dfh, R.id.dfh_title).equals("东方红战报(山东)"));
        // A right swipe goes up one level like the parent button, here from 山东 to 全司, where the
        // parent button is hidden.
        swipeRight(dfh);
        idleUntil(() -> text(dfh, R.id.dfh_title).equals("东方红战报(全司)"));
        assertEquals("1305.03", text(dfh, R.id.day_policyEffectAmts));
        assertEquals(View.INVISIBLE, dfh.findViewById(R.id.dfh_parentBtn).getVisibility());

        ((TextView) dfh.findViewById(R.id.dfh_title)).setText("");
        pullDown(dfh.findViewById(R.id.dfh_pullToRefreshView));
        idleUntil(() -> text(dfh, R.id.dfh_title).equals("东方红战报(全司)"));

        dfh.findViewById(R.id.dfh_leftBtn).performClick();
        AppDriver.next(dfh, KaiMengHongActivity.class);
        assertTrue(dfh.isFinishing());
    }

    /** Job 66: the effective-day report of 济南 and its sub-orgs; drill, swipe, parent, refresh, hub. */
    @Test
    public void effectiveDayReportShowsFiguresDrillsGoesUpAndBackToHub() {
        AppDriver.login("880000");
        // This screen starts at JINAN with level V502, so its list heading is 三级机构列表.
        EffectiveDayActivity eff = open(EffectiveDayActivity.class, JINAN, "V502");
        idleUntil(() -> text(eff, R.id.eff_title).equals("重点生效日战报(济南...)"));
        assertEquals("数据更新时间:  2024-06-28 15:30", text(eff, R.id.eff_lastRunTime));
        String shown = texts(eff.findViewById(R.id.eff_pullToRefreshView));
        assertTrue(shown, shown.contains("28.21 | 12.82 | 14.56 | 6.76 | 1049.42 | 537.40 | 719.90 | 337.34 | 419.15 | 192.75"));
        assertEquals("三级机构列表", text(eff, R.id.eff_org_title));
        ViewGroup orgs = eff.findViewById(R.id.eff_orgs);
        assertEquals("历下支公司 | 7.99 | 563.99 | 326.34 | 章丘支公司 | 6.57 | 485.43 | 393.56", texts(orgs));

        // Position 1 is 章丘支公司. Drilling into it gives preToday 13.05 and hides the sub-org section
        // eff_org_linear.
        row(orgs, 1).performClick();
        idleUntil(() -> text(eff, R.id.eff_title).equals("重点生效日战报(章丘...)"));
        assertEquals("13.05", text(eff, R.id.preToday));
        assertEquals(View.GONE, eff.findViewById(R.id.eff_org_linear).getVisibility());

        // The swipe returns to 济南, and the parent button then goes on up to 山东, whose preToday is
        // 41.83.
        swipeRight(eff);
        idleUntil(() -> text(eff, R.id.eff_title).equals("重点生效日战报(济南...)"));
        eff.findViewById(R.id.eff_parentBtn).performClick();
        idleUntil(() -> text(eff, R.id.eff_title).equals("重点生效日战报(山东)"));
        assertEquals("41.83", text(eff, R.id.preToday));

        ((TextView) eff.findViewById(R.id.eff_title)).setText("");
        pullDown(eff.findViewById(R.id.eff_pullToRefreshView));
        idleUntil(() -> text(eff, R.id.eff_title).equals("重点生效日战报(山东)"));

        eff.findViewById(R.id.eff_leftBtn).performClick();
        AppDriver.next(eff, KaiMengHongActivity.class);
        assertTrue(eff.isFinishing());
    }

    /** Job 67: the normandy report of the login org (no extras); drill, back arrow, swipe, refresh, home. */
    @Test
    public void normandyReportOfTheLoginOrgDrillsGoesUpAndHome() {
        // Login with 880003 fixes the org NormandyActivity shows, because it is started below
        // without orgCode or orgLevel.
        AppDriver.login("880003");
        NormandyActivity nmd = Robolectric.buildActivity(NormandyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NormandyActivity.class)).setup().get();
        idleUntil(() -> text(nmd, R.id.title).equals("诺曼底战报(山东)"));
        assertEquals("累计标保排序", text(nmd, R.id.pkTitle1));
        assertEquals("2024-06-28 15:30", text(nmd, R.id.lastRunTime));
        String shown = texts(nmd.findViewById(R.id.kmh_pullToRefreshView));
        assertTrue(shown, shown.contains("2627.56 | 11.37 | 32.91 | 1421.46 | 4020.01 | 815.94 | 60.2%"));
        ViewGroup orgs = nmd.findViewById(R.id.orglist);
        assertEquals("济南中心支公司 | 1610.16 | 6.83 | 19.34 | 烟台中心支公司 | 1017.41 | 4.54 | 13.56", texts(orgs));

        row(orgs, 0).performClick();
        idleUntil(() -> text(nmd, R.id.title).equals("诺曼底战报(济南中心...)"));
        // tv_targetdcRatio shows 1610.16 after the drill, the same figure as the first cell of
        // 济南中心支公司's row.
        assertEquals("1610.16", text(nmd, R.id.tv_targetdcRatio));
        assertTrue(texts(orgs).startsWith("历下支公司 | 843.56 | 3.21 | 9.76"));

        // On this screen the back arrow kmh_lftBtn goes up a level, and a swipe does the same
        // next.
        nmd.findViewById(R.id.kmh_lftBtn).performClick();
        idleUntil(() -> text(nmd, R.id.title).equals("诺曼底战报(山东)"));
        swipeRight(nmd);
        idleUntil(() -> text(nmd, R.id.title).equals("诺曼底战报(全司)"));
        // At the top, the first sort caption changes from 累计标保排序 to 目标达成排序.
        assertEquals("目标达成排序", text(nmd, R.id.pkTitle1));
        assertEquals("128336.48", text(nmd, R.id.tv_targetdcRatio));
        assertEquals(View.INVISIBLE, nmd.findViewById(R.id.kmh_lftBtn).getVisibility());

        ((TextView) nmd.findViewById(R.id.title)).setText("");
        pullDown(nmd.findViewById(R.id.kmh_pullToRefreshView));
        idleUntil(() -> text(nmd, R.id.title).equals("诺曼底战报(全司)"));

        nmd.findViewById(R.id.kmh_homBtn).performClick();
        AppDriver.next(nmd, KaiMengHongActivity.class);
        assertTrue(nmd.isFinishing());
    }

    /** Job 68: the salesman details of 济南 and the orgs under it; a row tap, the back area or an outside tap closes it. */
    @Test
    public void salesmanDetailsListCloseOnRowBackAreaOrOutsideTap() {
        // Login uses 880301, while the pop-up's org comes from its own extras.
        AppDriver.login("880301");
        DialogActivity byRow = details();
        assertEquals("济南中心支公司", text(byRow, R.id.title));
        ListView list = byRow.findViewById(R.id.orglist);
        assertEquals("王磊 | 3701000101 | 李娜 | 3701000102 | 张伟 | 3701000201", texts(list));
        // Tapping any row closes the pop-up; position 2 is 张伟.
        clickRow(list, 2);
        assertTrue(byRow.isFinishing());

        DialogActivity byBack = details();
        byBack.findViewById(R.id.back_activity).performClick();
        assertTrue(byBack.isFinishing());

        DialogActivity byOutside = details();
        // A down and an up at (-50, -50) land outside the window, and that pair must finish the
        // activity.
        long t = SystemClock.uptimeMillis();
        byOutside.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, -50, -50, 0));
        byOutside.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, -50, -50, 0));
        assertTrue(byOutside.isFinishing());
    }

    /** Each of these screens, for a device the server no longer knows: "请注册后访问!", whose 确定 opens Login. */
    @Test
    public void unregisteredDeviceIsSentToLoginFromEachScreen() {
        AppDriver.login("880000");
        AppDriver.server().reset();
        for (Class<? extends Activity> cls : List.of(AwyActivity.class, KmhActivity.class, DfhActivity.class,
                EffectiveDayActivity.class, NormandyActivity.class, DialogActivity.class)) {
            // Every screen gets the same extras. DialogActivity gets orgCode but neither name nor
            // subUnit here.
            Activity screen = open(cls, SHANDONG, "V501");
            // the loading screens show their progress dialog first
            idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // The class name is used as the assertion message, so a failure names the screen.
            assertEquals(cls.getSimpleName(), "请注册后访问!", shadowOf(dialog).getMessage().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppDriver.next(screen, LoginActivity.class);
            assertTrue(screen.isFinishing());
            // Clearing the recorded dialogs makes the next pass wait for that screen's own alert
            // instead of finding this one.
            ShadowAlertDialog.reset();
        }
    }

    // ------------------------------------------------------------------ helpers

    private static <T extends Activity> T open(Class<T> cls, String orgCode, String orgLevel) {
        // Both extras are strings, keyed orgCode and orgLevel.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls)
                .putExtra("orgCode", orgCode).putExtra("orgLevel", orgLevel);
        // setup runs the activity through create, start and resume until it is visible before it
        // is returned.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The salesman details pop-up of 济南, as AxbAdapter.TestNetwork would start it, once its list is shown. */
    private static DialogActivity details() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DialogActivity.class)
                .putExtra("name", "济南中心支公司").putExtra("subUnit", "axb").putExtra("orgCode", JINAN);
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
        ListView list = dialog.findViewById(R.id.orglist);
        // The wait is for exactly three rows, the three salesmen listed for 济南 in the test above.
        idleUntil(() -> list.getChildCount() == 3);
        return dialog;
    }

    /** A row of a screen's sub-org list (the list view the screen adds to its container). */
    private static View row(ViewGroup container, int position) {
        // The container's first child holds the rows, and position indexes its children directly,
        // so the row must already be laid out.
        return ((ViewGroup) container.getChildAt(0)).getChildAt(position);
    }

    private static void clickRow(ListView list, int position) {
        // The view is taken relative to the first visible position, while the position and id
        // passed stay absolute, as performItemClick expects.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
                list.getItemIdAtPosition(position));
    }
}
