/*
 * An ExpandableListView with just the two-argument constructor that layout inflation uses; it adds
 * no behaviour of its own.
 */
package com.talsaria.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 扩展listView：产品架构页的可展开列表
 */
public class MyExpandableListView extends ExpandableListView {

	public MyExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
