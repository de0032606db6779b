/*
 * Stacks one child view per position of a CheckinOrgAdapter vertically, building every row at once
 * when the adapter is set, with no scrolling or recycling. Later changes to the adapter's data are
 * not shown unless setAdapter runs again.
 */
package com.talsaria.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.talsaria.ui.util.CheckinOrgAdapter;

public class CheckinListView extends LinearLayout {
	private CheckinOrgAdapter adapter;
	private Context ctx;
	
	public CheckinListView(Context context) {
		super(context);
		this.ctx=context;
		
	}

	public CheckinListView (Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public CheckinOrgAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(CheckinOrgAdapter adapter) {
		this.adapter = adapter;
		bindLinearLayout();
	}
	
	/**
	 * Each row is requested with no convertView and no parent, so each position gets a new view.
	 * Existing children are not removed, so a second call appends rows below the earlier ones.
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
