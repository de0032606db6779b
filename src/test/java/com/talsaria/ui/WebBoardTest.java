/*
 * Robolectric tests of the hub's web boards: each test signs in with a user code through
 * AppDriver, calls settle before touching views, and takes the activity the previous one started
 * with AppDriver.next. The first test checks the URL each board button sends to WebViewActivity
 * and the page it loads, the second checks the dialog shown for a P13 code of "NAN", and the third
 * checks link routing inside the board and the script call back to the hub. Expected URLs are
 * built from the app's local_ip string resource and port 8080.
 */
package com.talsaria.ui;

import static com.talsaria.ui.AppDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.talsaria.ui.activity.KaiMengHongActivity;
import com.talsaria.ui.activity.WebViewActivity;
import com.talsaria.ui.util.MJSUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The hub's web boards (活动量, 客户经营看板, 客户名单): WebViewActivity and its way back to the hub. */
@RunWith(RobolectricTestRunner.class)
public class WebBoardTest {

    @Test
    public void webBoardButtonsOpenTheBoardOfTheLoginOrgsP13Account() {
        // the stand-in's board page, on the app's server address
        String board = "http://" + RuntimeEnvironment.getApplication().getString(R.string.local_ip)
                + ":8080/web/board.html?p=P13-0001&t=";
        // These arrays run in parallel: button i must open the board whose t value is boards[i],
        // so khjykb_linear expects t=2.
        int[] buttons = {R.id.webview_linear, R.id.khjykb_linear, R.id.khmd_linear};
        String[] boards = {"1", "2", "4"};
        for (int i = 0; i < buttons.length; i++) {
            // Each round logs in again, because the board button finishes the hub (checked below).
            KaiMengHongActivity hub = AppDriver.login("880000");
            settle();
            assertTrue(hub.findViewById(buttons[i]).isShown());
            hub.findViewById(buttons[i]).performClick();
            WebViewActivity web = AppDriver.next(hub, WebViewActivity.class);
            // Opening a board closes the hub, so the only way back is a new hub activity, which
            // the third test covers.
            assertTrue(hub.isFinishing());
            String url = board + boards[i] + "&o=00000000000000";
            assertEquals(url, web.getIntent().getStringExtra("webViewUrl"));
            // The URL the WebView actually loaded must equal the intent extra, so the activity
            // loads the extra unchanged.
            assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webView_1)).getLastLoadedUrl());
        }
    }

    @Test
    public void aBrokenP13AccountGetsTheDialogInsteadOfABoard() {
        // the user signed in on 历下 has the P13 code "NAN"
        KaiMengHongActivity hub = AppDriver.login("883011");
        settle();
        hub.findViewById(R.id.khjykb_linear).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("您的P13账号异常，请联系管理员", shadowOf(dialog).getMessage().toString());
        // No activity started and the hub still open: the error keeps the user on the hub.
        assertNull(shadowOf(hub).getNextStartedActivity());
        assertFalse(hub.isFinishing());
    }

    /** The board's own links open in it, another site's in the browser; the page's script goes back to the hub. */
    @Test
    public void goBackToHallFromTheBoardReopensTheHub() {
        KaiMengHongActivity hub = AppDriver.login("880003");
        settle();
        hub.findViewById(R.id.webview_linear).performClick();
        WebViewActivity web = AppDriver.next(hub, WebViewActivity.class);
        WebView view = web.findViewById(R.id.webView_1);
        // Same scheme, host and port as the board, with another path, so it counts as one of the
        // board's own links.
        String own = Uri.parse(web.getIntent().getStringExtra("webViewUrl")).buildUpon().path("/web/next.html").toString();
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, own);
        assertEquals(own, shadowOf(view).getLastLoadedUrl());
        // A link to another host leaves the last loaded URL as it was and starts an ACTION_VIEW
        // intent instead.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://example.org/page");
        assertEquals(own, shadowOf(view).getLastLoadedUrl());
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/page", browser.getDataString());

        // the page's script calls finance.goBackToHall()
        MJSUtil finance = (MJSUtil) shadowOf(view).getJavascriptInterface("finance");
        // Calls the bridge method directly, as the page's button would.
        finance.goBackToHall();
        KaiMengHongActivity hall = AppDriver.next(web, KaiMengHongActivity.class);
        assertTrue(web.isFinishing());
        // The reopened hub gets the extra swibut set to "true".
        assertEquals("true", hall.getIntent().getStringExtra("swibut"));
        settle();
        assertEquals("战报(山东)", ((TextView) hall.findViewById(R.id.title)).getText().toString());
    }
}
