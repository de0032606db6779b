/*
 * Test helpers that run the app under Robolectric. They start the activity the manifest's launcher
 * entry names and follow each intent an activity starts by building the next activity by hand.
 * They pump the main looper until answers from background threads reach the screen. One
 * ReportServer is started lazily for the whole run on the app's local_ip at port 8080. Touch, draw
 * and dialog helpers then imitate what a device and a user do. Most helpers wait through
 * idleUntil, which fails the test after 15 seconds.
 */
package com.talsaria.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talsaria.stub.ReportServer;
import com.talsaria.ui.activity.KaiMengHongActivity;
import com.talsaria.ui.activity.LoginActivity;
import com.talsaria.ui.view.PullToRefreshView;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the app as its launcher and its own intents join it, against the stand-in report server
 * (started once for the run on the app's local_ip, port 8080).
 */
public final class AppDriver {
    /**
     * Shared by every test in the JVM and created only by server().
     */
    private static ReportServer server;

    private AppDriver() {
    }

    public static synchronized ReportServer server() {
        // The lock and the null check together mean the server starts at most once per run.
        if (server == null) {
            // the address the app's DEV setting (R.string.local_ip) points at
            server = ReportServer.start(RuntimeEnvironment.getApplication().getString(R.string.local_ip),
                    8080, "stubs/report-data.json");
        }
        return server;
    }

    /** Starts the activity that the manifest's MAIN/LAUNCHER entry names. */
    public static Activity launch() {
        server();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first match is taken; with no launcher entry, found.get(0) throws. setup() takes the
        // activity through create, start and resume.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        try {
            Class<? extends Activity> cls = Class.forName(found.get(0).activityInfo.name)
                    .asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, main).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the app on a fresh stand-in and logs in with an authorisation code: the hub it opens. */
    public static KaiMengHongActivity login(String code) {
        server().reset();
        // next fails the test unless the launcher activity goes on to start LoginActivity.
        LoginActivity login = next(launch(), LoginActivity.class);
        ((EditText) login.findViewById(R.id.auth1)).setText(code);
        // The click alone does not open the hub; next waits until the login answer arrives and the
        // hub intent is started.
        login.findViewById(R.id.confirm).performClick();
        return next(login, KaiMengHongActivity.class);
    }

    /** Logs in with an authorisation code and waits for the hub's first load: the hub it shows. */
    public static KaiMengHongActivity hub(String code) {
        KaiMengHongActivity hub = login(code);
        settle();
        return hub;
    }

    /** Runs the main looper until the condition holds (answers come from background threads). */
    public static void idleUntil(BooleanSupplier condition) {
        // The deadline uses wall-clock time because the server answers on real threads that the
        // paused looper does not drive. Each pass idles the looper, checks, then sleeps 20 ms to
        // let those threads run.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the screen");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Idles until the latest load's progress dialog is gone. */
    public static void settle() {
        idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // With no dialog shown yet, or a latest dialog that is not a ProgressDialog, the
            // condition is already true, so settle returns at once.
            return !(d instanceof ProgressDialog && d.isShowing());
        });
    }

    /** Waits for the activity to start another one and starts that one as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // peek leaves the intent queued and get then consumes it, so each started intent is
        // followed only once.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The texts of the visible TextViews under a view, in order, joined by " | ". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /** The text of a TextView of the activity. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A colour resource's value. */
    public static int color(Activity a, int res) {
        return a.getResources().getColor(res, null);
    }

    /** Taps a view the user can see. */
    public static void tap(Activity a, int id) {
        // isShown is false when the view or any ancestor is not visible, so tapping a view the
        // user cannot see fails the test instead of clicking it anyway.
        assertTrue(a.getResources().getResourceEntryName(id) + " is not shown", a.findViewById(id).isShown());
        a.findViewById(id).performClick();
    }

    /** Taps the shown list row whose first text is the name, as a finger on it would. */
    public static void tapRow(ListView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // The separator after the name means "North" does not match a row starting
            // "Northeast". A row whose only text is the name does not match either. The position
            // adds the first visible index because child views cover only the rows on screen.
            if (texts(list.getChildAt(i)).startsWith(name + " | ")) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                return;
            }
        }
        throw new AssertionError("no row " + name + " in " + texts(list));
    }

    /** Pulls the activity's PullToRefreshView down as {@link #pullDown(View)} does and waits for the load it starts. */
    public static void pullDown(Activity a, int id) {
        // The latest dialog is taken before the pull, so the assertion proves a new ProgressDialog
        // appeared rather than an older one.
        Dialog before = ShadowDialog.getLatestDialog();
        PullToRefreshView view = a.findViewById(id);
        pullDown(view);
        Dialog load = ShadowDialog.getLatestDialog();
        assertTrue("the pull started a load", load != before && load instanceof ProgressDialog);
        settle();
    }

    /**
     * A second later, the screen drawn meanwhile as a device draws its frames (so a list's or
     * scroll view's scroll-to-top animation has ended), pulls the view down past its header
     * (DOWN, MOVEs well below, UP). Does not wait for what the pull starts.
     */
    public static void pullDown(View view) {
        drawFrames(view.getRootView());
        long t = SystemClock.uptimeMillis();
        // Raw y runs from 10 to 400. The first MOVE, 190 px down, passes the slop and is
        // intercepted. On release the view's margin is 390 / 2 = 195 less the header height: 145
        // for a 50 px header at density 1, past the threshold.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 100, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    /** Lets a smooth scroll run its course: time passes, then a frame is drawn (draw runs computeScroll). */
    public static void drawFrames(Activity a) {
        drawFrames(a.getWindow().getDecorView());
    }

    private static void drawFrames(View root) {
        // Advancing the looper clock by a second runs posted and delayed work first. The root must
        // already be laid out, since a zero-sized bitmap cannot be created.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /**
     * A quick horizontal fling from fromX to toX through the activity's touch dispatch, as its
     * gesture detector reads it: at y 300, above the hub's bottom button strip (its lowest 48dp,
     * where the hub ignores flings), drifting a little downward as a finger does.
     */
    public static void swipe(Activity a, float fromX, float toX) {
        // swipe(a, 20, 300) gives a travel of 280: the moves land at x 160 and 272 and the UP at
        // 300 within 50 ms, while y drifts only from 300 to 310.
        float y = 300;
        float travel = toX - fromX;
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, fromX + travel / 2, y + 5, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, toX - travel / 10, y + 10, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, y + 10, 0));
    }

    /** A quick fling to the right across the screen (280 px), through the activity's touch dispatch. */
    public static void swipeRight(Activity a) {
        swipe(a, 20, 300);
    }

    /** The showing AlertDialog that is not a progress dialog, once one is shown. */
    public static AlertDialog shownDialog() {
        idleUntil(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // ProgressDialog is itself an AlertDialog, so it is excluded to keep a load's progress
            // dialog from being taken for the message.
            return d != null && d.isShowing() && !(d instanceof ProgressDialog);
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Clicks a button of the dialog and runs what it posts. */
    public static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs what the click posted, such as the dismissal and the listener's follow-up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends the app's requests to one path through a proxy address where nothing listens, as when
     * the server does not answer; other requests go to the stand-in as before. The caller puts
     * the default ProxySelector back.
     */
    public static void unanswered(String path) throws IOException {
        int port;
        // Binding to port 0 yields a free loopback port, and closing the socket leaves nothing
        // listening there, so connections through the proxy fail.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        Proxy silent = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // A suffix match, so every path ending in the given text is caught; every other
                // URI connects directly.
                return List.of(uri.getPath().endsWith(path) ? silent : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped along with all its children, and empty TextViews
        // add nothing. Children are visited depth first in child order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
