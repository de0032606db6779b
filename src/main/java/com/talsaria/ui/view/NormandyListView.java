/*
 * Renders every position of a NormandyOrgAdapter as a child of a vertical LinearLayout, all at
 * once inside setAdapter. There is no recycling or scrolling, and later data changes do not appear
 * until setAdapter is called again.
 */
package com.talsaria.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.talsaria.ui.util.NormandyOrgAdapter;

public class NormandyListView extends LinearLayout {
	private NormandyOrgAdapter adapter;
	private Context ctx;

	public NormandyListView(Context context) {
		super(context);
		this.ctx = context;

	}

	public NormandyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NormandyOrgAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(NormandyOrgAdapter adapter) {
		this.adapter = adapter;
		bindLinearLayout();
	}

	/**
	 * Every row is a new view from getView with null convertView and parent. Children already
	 * added stay, so repeated calls append further rows.
	 */
	private void bindLinearLayout() {
		setOrientation(LinearLayout.VERTICAL);

		int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			View v = adapter.getView(i, null, null);
			addView(v);
		}
	}

}
