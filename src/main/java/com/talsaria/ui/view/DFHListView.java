/*
 * Lays out every row of a DfhOrgAdapter as a child of a vertical LinearLayout, once, at the moment
 * setAdapter is called. Rows are not recycled or refreshed afterwards.
 */
package com.talsaria.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.talsaria.ui.util.DfhOrgAdapter;

public class DFHListView extends LinearLayout {
	private DfhOrgAdapter adapter;
	private Context ctx;
	
	public DFHListView(Context context) {
		super(context);
		this.ctx=context;
	}

	public DFHListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public DfhOrgAdapter getAdapter() {
		return adapter;
	}

	/**
	 * The adapter must be non-null; bindLinearLayout calls getCount on it immediately. Calling
	 * this again adds rows after the ones already present.
	 */
	public void setAdapter(DfhOrgAdapter adapter) {
		this.adapter = adapter;
		bindLinearLayout();
	}
	
	private void bindLinearLayout() {
		setOrientation(LinearLayout.VERTICAL);
		
		int count = adapter.getCount();
		for(int i=0; i<count; i++) {
			View v = adapter.getView(i,null,null);
			addView(v);
		}
	}

}
