/*
 * Listens for incoming SMS broadcasts and keeps only messages whose sender equals
 * AppConstant.smsSendNumber. From each match it cuts a three-character code, passes it to the
 * listener given to setOnReceivedMessageListener, then aborts the broadcast. The listener is
 * static, so one registration serves every receiver instance and must happen before a matching SMS
 * arrives.
 */
package com.talsaria.ui.broadCastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.talsaria.ui.entity.AppConstant;

public class SmsBroadcastReceiver extends BroadcastReceiver {

	public static final String TAG = "SMSReceiver";

	public static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";
	private String verifyCode = "";

	private static MessageListener mMessageListener;

	public void setOnReceivedMessageListener(MessageListener messageListener) {
		mMessageListener = messageListener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		if (intent.getAction().equals(SMS_RECEIVED_ACTION) && bundle != null) {
			Object[] smsObj = (Object[]) bundle.get("pdus");
			for (Object object : smsObj) {
				SmsMessage message = SmsMessage.createFromPdu((byte[]) object);
				if (message.getOriginatingAddress().equals(AppConstant.smsSendNumber)) {
					// Example: for a body of 验证码：123456 the full-width colon is at index 3, so
					// substring(4, 7) yields 123; with no colon indexOf returns -1 and the first
					// three characters are taken.
					String sms_body = message.getDisplayMessageBody();
					// 取全角冒号后的三位作为验证码
					verifyCode = sms_body
							.substring(sms_body.indexOf("：") + 1, sms_body.indexOf("：") + 4);
					mMessageListener.onReceived(verifyCode);
					abortBroadcast();
				}
			}
		}
	}

	public interface MessageListener {
		public void onReceived(String message);
	}
}
