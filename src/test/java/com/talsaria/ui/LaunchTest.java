/*
 * Drives the app's launch activity under Robolectric and checks where it leads: to the hub, to
 * login, to error dialogs, or to the update offer and its download. AppDriver supplies the server,
 * which each test resets before setting the version code the launch will see. Tests that need a
 * request to go unanswered, or to be observed, change the JVM-wide default ProxySelector. They
 * restore the saved one in a finally block, because a selector left behind would affect every
 * later test in the same JVM. Dialogs are read with shownDialog and answered with click, and
 * idleUntil is used wherever a result arrives asynchronously.
 */
package com.talsaria.ui;

import static com.talsaria.ui.AppDriver.click;
import static com.talsaria.ui.AppDriver.shownDialog;
import static com.talsaria.ui.AppDriver.unanswered;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;

import com.sun.net.httpserver.HttpServer;
import com.talsaria.ui.activity.KaiMengHongActivity;
import com.talsaria.ui.activity.LoginActivity;
import com.talsaria.ui.util.DownloadTask;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The launcher's checks (network, version, registration), the update offer and its download. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void registeredDeviceStartsAtTheHubOfItsOrg() {
        // Registers the device first, so the launch below takes the registered path instead of
        // stopping at login.
        AppDriver.login("880003");
        // the next start of the app: the device is now registered with the stand-in, and the
        // registration check is made off the main thread
        List<Thread> askers = new CopyOnWriteArrayList<>();
        // The replacement selector records the thread of each request for the registration path
        // and returns NO_PROXY, so every connection still goes direct. The list is copy-on-write
        // because select runs on the requesting thread while the test thread reads the list
        // afterwards.
        ProxySelector direct = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Matching the path suffix records only registration checks, not the version check
                // made earlier in the launch.
                if (uri.getPath().endsWith("/device/registerDevice.act")) {
                    askers.add(Thread.currentThread());
                }
                return List.of(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
        try {
            Activity start = AppDriver.launch();
            KaiMengHongActivity hub = AppDriver.next(start, KaiMengHongActivity.class);
            // The launcher finishes itself once it hands over, so back does not return to it.
            assertTrue(start.isFinishing());
            // The hub fills its title asynchronously with the name of the org the code 880003 was
            // registered to, so the test waits for it.
            AppDriver.idleUntil(() -> AppDriver.texts(hub.findViewById(R.id.title)).equals("战报(山东)"));
        } finally {
            ProxySelector.setDefault(direct);
        }
        // A non-empty list proves the registration check reached the network; the main looper's
        // thread being absent proves none of those requests ran on the main thread.
        assertFalse(askers.isEmpty());
        assertFalse(askers.contains(Looper.getMainLooper().getThread()));
    }

    @Test
    public void serverErrorAtStartShowsItsMessage() {
        AppDriver.server().reset();
        // a client newer than the server's version is one the server does not know
        AppDriver.server().setVersionCode(0);
        Activity start = AppDriver.launch();
        // The message shown is the server's own error text, and the launcher neither finishes nor
        // starts anything after it.
        assertEquals("无法识别的客户端版本号", shadowOf(shownDialog()).getMessage().toString());
        assertFalse(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void noNetworkOffersTheWifiSettings() {
        AppDriver.server().reset();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection, so it fails before sending any
        // request.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity start = AppDriver.launch();
        AlertDialog dialog = shownDialog();
        assertEquals("网络异常，请退出检查您的网络设置", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        // The positive button opens the system Wi-Fi settings and finishes the launcher.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(start).getNextStartedActivity().getAction());
        assertTrue(start.isFinishing());
    }

    @Test
    public void noAnswerShowsCannotConnectAndATapRetries() throws IOException {
        AppDriver.server().reset();
        ProxySelector direct = ProxySelector.getDefault();
        try {
            // Only the version check goes unanswered, so the first attempt fails at its first
            // request.
            unanswered("/version/check.act");
            Activity start = AppDriver.launch();
            AlertDialog dialog = shownDialog();
            assertEquals("无法连接到服务器", shadowOf(dialog).getMessage().toString());
            click(dialog, DialogInterface.BUTTON_POSITIVE);

            // the version answers, the registration check does not
            unanswered("/device/registerDevice.act");
            // The retry comes from a touch delivered to the whole activity window, not from a
            // click on a particular view.
            tap(start);
            dialog = shownDialog();
            assertEquals("无法连接到服务器", shadowOf(dialog).getMessage().toString());
            click(dialog, DialogInterface.BUTTON_POSITIVE);
            // peek leaves the started-activity queue untouched, so AppDriver.next below still sees
            // the first real start.
            assertNull(shadowOf(start).peekNextStartedActivity());

            // Restoring the direct selector inside the try lets the third attempt reach the
            // server; the finally block restores it again in case an assertion failed earlier.
            ProxySelector.setDefault(direct);
            tap(start);
            // After the reset the device is unregistered, so a successful check leads to login
            // rather than the hub.
            AppDriver.next(start, LoginActivity.class);
            assertTrue(start.isFinishing());
        } finally {
            ProxySelector.setDefault(direct);
        }
    }

    @Test
    public void newerVersionAtStartIsOfferedAndDownloadedForTheInstaller() throws IOException {
        AppDriver.server().reset();
        // A server version code of 2 is taken by the app as newer than itself, which triggers the
        // offer.
        AppDriver.server().setVersionCode(2);
        Activity start = AppDriver.launch();
        AlertDialog offer = shownDialog();
        assertEquals("提示", shadowOf(offer).getTitle().toString());
        assertEquals("有新版本", shadowOf(offer).getMessage().toString());
        assertEquals("更新", offer.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertFalse(shadowOf(offer).isCancelableOnTouchOutside());
        // Nothing is started while the offer is unanswered, and it cannot be dismissed by touching
        // outside.
        assertNull(shadowOf(start).peekNextStartedActivity());

        click(offer, DialogInterface.BUTTON_POSITIVE);
        // The latest dialog right after the click is the progress dialog the download opens.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The installer intent appears only after the download finishes, so the test waits for it.
        AppDriver.idleUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent install = shadowOf(start).getNextStartedActivity();
        // The app saves the package in its own files directory under a fixed name, and the
        // intent's data path must point at it.
        File apk = new File(start.getFilesDir(), "app-update.apk");
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getPath(), install.getData().getPath());
        // Compares byte for byte with the stub file the server serves, so a partial or altered
        // write fails here.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/app-update.apk")), Files.readAllBytes(apk.toPath()));
        // The progress reaches 100 and the dialog is dismissed before the installer is started.
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());
    }

    @Test
    public void newerVersionIsOfferedOnReturningToTheApp() {
        AppDriver.server().reset();
        Activity start = AppDriver.launch();
        // Waits for the launch to finish its checks and start login.
        AppDriver.idleUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        // Login is built from the intent actually started, so it sees the same extras the launcher
        // passed.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(start).getNextStartedActivity()).setup();
        // Stopping and then restarting simulates leaving and returning; the version is raised
        // while stopped, so only the check made on return can see it.
        login.pause().stop();
        AppDriver.server().setVersionCode(2);
        login.restart().resume();
        AlertDialog offer = shownDialog();
        assertEquals("有新版本", shadowOf(offer).getMessage().toString());
        assertFalse(shadowOf(offer).isCancelableOnTouchOutside());

        click(offer, DialogInterface.BUTTON_POSITIVE);
        // The install intent comes from the login activity, which shows the offer on return.
        AppDriver.idleUntil(() -> shadowOf(login.get()).peekNextStartedActivity() != null);
        Intent install = shadowOf(login.get()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(new File(login.get().getFilesDir(), "app-update.apk").getPath(), install.getData().getPath());
    }

    @Test
    public void downloadCutOffMidwayIsNotHandedToTheInstaller() throws IOException {
        AppDriver.server().reset();
        AppDriver.server().setVersionCode(2);
        Activity start = AppDriver.launch();
        shownDialog(); // the update offer, whose download runs as below
        // the package's server sends 4 KB of the 100 KB it announced, then drops the connection
        HttpServer cut = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The handler announces a 100000-byte body, writes 4096 bytes and closes, so the client
        // reads a response that ends early.
        cut.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 100000);
            exchange.getResponseBody().write(new byte[4096]);
            exchange.getResponseBody().flush();
            exchange.close();
        });
        cut.start();
        try {
            // The task is pointed straight at the cutting server, on the port it picked when
            // created with port 0, instead of going through the offer's button.
            new DownloadTask(start, "http://127.0.0.1:" + cut.getAddress().getPort() + "/download/app-update.apk").execute();
            ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
            // The progress dialog closing marks the end of the task, whatever its outcome.
            AppDriver.idleUntil(() -> !progress.isShowing());
            // An incomplete file must never reach the installer.
            assertNull(shadowOf(start).getNextStartedActivity());
        } finally {
            // Stops with no grace delay, since no exchange is pending.
            cut.stop(0);
        }
    }

    /** A tap on the screen as the window delivers it to the activity. */
    private static void tap(Activity activity) {
        // Both events share one down time and coordinates, and the up follows 50 ms later, so the
        // activity sees a single short tap.
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
    }
}
