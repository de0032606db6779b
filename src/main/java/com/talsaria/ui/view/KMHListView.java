/*
 * Builds a vertical LinearLayout with one child per DuikangAdapter position as soon as the adapter
 * is set. There is no view recycling, and later adapter changes are not reflected.
 */
package com.talsaria.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.talsaria.ui.util.DuikangAdapter;

public class KMHListView extends LinearLayout {
	private DuikangAdapter adapter;
	private Context ctx;
	
	public KMHListView(Context context) {
		super(context);
		this.ctx=context;
	}

	public KMHListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public DuikangAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(DuikangAdapter adapter) {
		this.adapter = adapter;
		bindLinearLayout();
	}
	
	/**
	 * Views come from getView with null convertView and parent, and are appended after any
	 * existing children, so calling setAdapter again duplicates the rows.
	 */
	private void bindLinearLayout() {
		setOrientation(LinearLayout.VERTICAL);
		
		int count = adapter.getCount();
		for(int i=0; i<count; i++) {
			View v = adapter.getView(i,null,null);
			addView(v);
		}
	}

}
