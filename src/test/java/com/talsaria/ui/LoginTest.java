/*
 * Drives the login screen reached after a fresh launch with an unregistered device. It covers
 * confirming an authorisation code, refusing empty, unknown or unanswered ones, the lost-code
 * panel with its phone checks and countdown, and filling the code from an incoming SMS. Every test
 * starts from openLogin, which resets the server so no registration from an earlier test carries
 * over. An SMS is simulated by building a raw SMS-DELIVER PDU and sending it as an ordered
 * SMS_RECEIVED broadcast. A second receiver then shows which messages get past the app.
 */
package com.talsaria.ui;

import static com.talsaria.ui.AppDriver.click;
import static com.talsaria.ui.AppDriver.shownDialog;
import static com.talsaria.ui.AppDriver.unanswered;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talsaria.ui.activity.KaiMengHongActivity;
import com.talsaria.ui.activity.LoginActivity;
import com.talsaria.ui.entity.AppConstant;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.ProxySelector;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Login with an authorisation code, the lost-code request by phone and the SMS fill. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void codeFromTheDataOpensTheHubOfItsOrg() {
        LoginActivity login = openLogin();
        ((EditText) login.findViewById(R.id.auth1)).setText("880301");
        login.findViewById(R.id.confirm).performClick();
        KaiMengHongActivity hub = AppDriver.next(login, KaiMengHongActivity.class);
        assertTrue(login.isFinishing());
        // The title is set asynchronously from the org the code belongs to, so the test waits for
        // the text.
        AppDriver.idleUntil(() -> AppDriver.texts(hub.findViewById(R.id.title)).equals("战报(济南中心...)"));
    }

    @Test
    public void emptyOrWrongCodeIsRefusedAndNoAnswerShown() throws IOException {
        LoginActivity login = openLogin();
        // An empty field is refused locally with the resource message, before any request.
        login.findViewById(R.id.confirm).performClick();
        AlertDialog dialog = shownDialog();
        assertEquals(login.getString(R.string.auth1), shadowOf(dialog).getMessage().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);

        ((EditText) login.findViewById(R.id.auth1)).setText("123456");
        login.findViewById(R.id.confirm).performClick();
        dialog = shownDialog();
        // A well-formed but unknown code gets the server's refusal.
        assertEquals("授权码无效，请核对后重新输入", shadowOf(dialog).getMessage().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);

        ProxySelector direct = ProxySelector.getDefault();
        try {
            // The third code goes to a registration request that is never answered.
            unanswered("/device/registerDevice.act");
            ((EditText) login.findViewById(R.id.auth1)).setText("880000");
            login.findViewById(R.id.confirm).performClick();
            dialog = shownDialog();
            assertEquals("无法连接到服务器", shadowOf(dialog).getMessage().toString());
        } finally {
            ProxySelector.setDefault(direct);
        }
        // After all three failures the screen stays and nothing is started.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void knownPhoneGetsTheCodeRequestedAndTheLinkCountsDown() {
        LoginActivity login = openLogin();
        TextView find = login.findViewById(R.id.findauth);
        View panel = login.findViewById(R.id.mobileLinearLayout);
        // The link opens both the phone panel and the mask over the screen.
        find.performClick();
        assertTrue(panel.isShown());
        assertTrue(login.findViewById(R.id.view_mask).isShown());

        ((EditText) login.findViewById(R.id.mobileEditText)).setText("13800138000");
        login.findViewById(R.id.mConfirm).performClick();
        // Success is reported by a toast after the server answers, so the test waits for it.
        AppDriver.idleUntil(() -> "申请找回授权码成功，请稍等".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(panel.isShown());
        // The link is disabled for the length of the countdown.
        assertFalse(find.isClickable());
        TextView second = login.findViewById(R.id.second);
        // The number sits between two labels in the same parent, and the whole row must read as a
        // wait of some seconds.
        assertTrue(AppDriver.texts((View) second.getParent()).matches("请等待 \\| \\d+ \\| 秒"));
        int left = Integer.parseInt(second.getText().toString());
        // The range allows for time spent while waiting for the toast, e.g. 58 if two seconds have
        // passed.
        assertTrue(left > 55 && left <= 60);
        // idleFor advances the main looper clock, so the counter drops by exactly 30, e.g. from 58
        // to 28.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(left - 30, Integer.parseInt(second.getText().toString()));
        // Another 31 seconds takes the total to 61, past the 60-second start, so the countdown
        // ends, re-enables the link and hides the counter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(find.isClickable());
        assertFalse(login.findViewById(R.id.second).isShown());
        find.performClick();
        assertTrue(panel.isShown());
    }

    @Test
    public void phoneIsCheckedBeforeTheRequestAndAnUnknownOneGetsTheServersMessage() {
        LoginActivity login = openLogin();
        View panel = login.findViewById(R.id.mobileLinearLayout);
        View mask = login.findViewById(R.id.view_mask);
        EditText phone = login.findViewById(R.id.mobileEditText);
        login.findViewById(R.id.findauth).performClick();
        // An empty phone field is refused locally with its resource message.
        login.findViewById(R.id.mConfirm).performClick();
        AlertDialog dialog = shownDialog();
        assertEquals(login.getString(R.string.input_telephone), shadowOf(dialog).getMessage().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);

        // An 11-digit number that fails the app's format check is refused without a request.
        phone.setText("12345678901");
        login.findViewById(R.id.mConfirm).performClick();
        dialog = shownDialog();
        assertEquals(login.getString(R.string.is_no_mobile), shadowOf(dialog).getMessage().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);

        // A number that passes the check but is unknown to the server gets the server's message as
        // a toast. The field is cleared, and the link stays clickable because no countdown starts.
        phone.setText("13700000000");
        login.findViewById(R.id.mConfirm).performClick();
        AppDriver.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("无匹配的手机号，请确认您输入的手机号或联系项目组！", ShadowToast.getTextOfLatestToast());
        assertEquals("", phone.getText().toString());
        assertTrue(login.findViewById(R.id.findauth).isClickable());

        // Cancel closes the panel; tapping the mask closes both the panel and the mask.
        login.findViewById(R.id.mCancel).performClick();
        assertFalse(panel.isShown());
        login.findViewById(R.id.findauth).performClick();
        mask.performClick();
        assertFalse(panel.isShown());
        assertFalse(mask.isShown());
    }

    @Test
    public void smsFromTheSenderFillsTheCode() {
        LoginActivity login = openLogin();
        // The sender number is static, shared state, so it is saved here and restored in finally.
        String sender = AppConstant.smsSendNumber;
        AtomicInteger othersGot = new AtomicInteger();
        BroadcastReceiver otherSmsApp = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                othersGot.incrementAndGet();
            }
        };
        // The extra receiver stands for any other app listening to the same ordered broadcast.
        RuntimeEnvironment.getApplication().registerReceiver(otherSmsApp,
                new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
        try {
            AppConstant.smsSendNumber = "55500";
            EditText code = login.findViewById(R.id.auth1);
            // A message from another sender leaves the field empty and still reaches the other
            // receiver.
            receiveSms("10010", "您的验证码：999，请勿泄露");
            assertEquals("", code.getText().toString());
            assertEquals(1, othersGot.get());

            // From the configured sender the digits are copied into the field. The count stays at
            // 1, so this message never reaches the other receiver.
            receiveSms("55500", "您的授权码：532，请在登录页输入");
            assertEquals("532", code.getText().toString());
            assertEquals(1, othersGot.get());
        } finally {
            AppConstant.smsSendNumber = sender;
            RuntimeEnvironment.getApplication().unregisterReceiver(otherSmsApp);
        }
    }

    /**
     * Resets the server before launching, so the device is unregistered and the launch goes to
     * login.
     */
    private static LoginActivity openLogin() {
        AppDriver.server().reset();
        return AppDriver.next(AppDriver.launch(), LoginActivity.class);
    }

    /** The SMS_RECEIVED broadcast that the phone sends, ordered, for one SMS. */
    private static void receiveSms(String from, String body) {
        // Carries one PDU in the pdus extra with format 3gpp, the layout the platform's SMS parser
        // reads.
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {deliverPdu(from, body)}).putExtra("format", "3gpp");
        // Sent ordered and without a required permission, so receivers run one by one and one of
        // them can end the broadcast.
        RuntimeEnvironment.getApplication().sendOrderedBroadcast(sms, null);
        // Delivery happens on the main looper, so it is idled before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A GSM SMS-DELIVER PDU (3GPP TS 23.040) from a national number, its text in UCS2. */
    private static byte[] deliverPdu(String from, String body) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00); // no service centre address
        pdu.write(0x04); // SMS-DELIVER, no more messages
        pdu.write(from.length()); // sender: number of digits, type unknown/ISDN, swapped BCD
        pdu.write(0x81);
        // An odd digit count is padded with F to fill the last byte, e.g. 10010 becomes 10010F.
        String digits = from.length() % 2 == 0 ? from : from + "F";
        for (int i = 0; i < digits.length(); i += 2) {
            // Each byte holds the second digit of a pair in its high nibble, e.g. 10010F gives
            // 0x01, 0x10, 0xF0, while the length byte above is still 5.
            pdu.write(Character.digit(digits.charAt(i + 1), 16) << 4 | Character.digit(digits.charAt(i), 16));
        }
        pdu.write(0x00); // protocol identifier
        pdu.write(0x08); // data coding: UCS2
        // The seven-byte timestamp field must be present for the parser to find the user data
        // after it.
        byte[] time = {0x42, 0x60, (byte) 0x82, 0x51, 0x03, 0x00, 0x23};
        pdu.write(time, 0, time.length);
        // For UCS2 the user-data length counts octets, so the 17-character message from the sender
        // gives 34.
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(text.length);
        pdu.write(text, 0, text.length);
        return pdu.toByteArray();
    }
}
