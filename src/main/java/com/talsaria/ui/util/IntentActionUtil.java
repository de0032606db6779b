package com.talsaria.ui.util;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;

public class IntentActionUtil {

	/**
	 * Display the dialer
	 * 
	 * @return intent
	 */
	public static Intent getDial(String number) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_DIAL);
		// A null or empty number opens the dialer with nothing filled in.
		if (!TextUtils.isEmpty(number)) {
			intent.setData(Uri.parse("tel:" + number));
		}
		return intent;
	}

	/**
	 * Call the specified number
	 * 
	 * @return intent
	 */
	public static Intent getCall(String number) {
		Intent intent = new Intent();
		// ACTION_CALL dials straight away and needs the CALL_PHONE permission. There is no empty
		// check, so an empty number yields "tel:".
		intent.setAction(Intent.ACTION_CALL);
		intent.setData(Uri.parse("tel:" + number));
		return intent;
	}

	/**
	 * Display the recent call record
	 * 
	 * @return intent
	 */
	public static Intent getRecentCall() {
		// This string is the value of Intent.ACTION_CALL_BUTTON.
		Intent intent = new Intent("android.intent.action.CALL_BUTTON");
		return intent;
	}

	/**
	 * Insert contact
	 * 
	 * @return intent
	 */
	public static Intent getRawContactsInsert() {
		Intent intent = new Intent(Intent.ACTION_INSERT,
				ContactsContract.RawContacts.CONTENT_URI);
		return intent;
	}

	/**
	 * Edit contact detail
	 * 
	 * @param raw_contact_id
	 * @return intent
	 */
	public static Intent getRawContactsEdit(long raw_contact_id) {
		// Appends the id to the RawContacts content URI, for example id 42 becomes
		// ".../raw_contacts/42".
		Intent intent = new Intent(Intent.ACTION_EDIT, ContentUris
				.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, raw_contact_id));
		return intent;
	}

	/**
	 * Switch to the system wireless network settings interface
	 * 
	 * @return intent
	 */
	public static Intent getWifiSetting() {
		Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
		return intent;
	}

}
