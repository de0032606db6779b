/*
 * Base for list adapters that keep a context, an inflater made from it and the caller's list by
 * reference. getCount and getItem read that list live, and subclasses supply getItemId and
 * getView.
 */
package com.talsaria.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类：保存上下文、布局加载器和数据列表（按引用保存）
 */
public abstract class AbstractAdapter<T> extends BaseAdapter {
	protected Context context;
	protected LayoutInflater mInflater;
	protected List<T> datas;

	public AbstractAdapter(Context context, List<T> datas) {
		this.context = context;
		this.mInflater = LayoutInflater.from(context);
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public T getItem(int position) {
		return datas.get(position);
	}
}
