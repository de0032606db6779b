/*
 * Checks that launching the app on a device whose registration the server has dropped finishes the
 * first screen and opens Login with auth1 shown.
 */
package com.talsaria.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talsaria.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void unregisteredDeviceStartsAtLogin() {
        AppDriver.server().reset();
        Activity start = AppDriver.launch();
        LoginActivity login = AppDriver.next(start, LoginActivity.class);
        assertTrue(start.isFinishing());
        assertTrue(login.findViewById(R.id.auth1).isShown());
    }
}
