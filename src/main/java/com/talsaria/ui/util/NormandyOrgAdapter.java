/*
 * Turns each org entity in the list into one row showing its name and three figures. When getView
 * is given no view to reuse, it inflates the row layout, keeps the row's four text views in a
 * ViewHolder stored as the view's tag, and fills them from the entity at that position. It then
 * passes the row, with that entity's org code and level, to the registered callback. The adapter
 * keeps the list it was given and reads it on every call, so count and rows follow whatever that
 * list holds at the time.
 */
package com.talsaria.ui.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talsaria.ui.R;
import com.talsaria.ui.entity.NormandyOrgEntity;

import java.util.ArrayList;

/**
 * 诺曼底下级机构列表适配器：每个NormandyOrgEntity一行（布局f_nmd_org_item）。列表控件逐行调用getView(i, null, null)，
 * 每行生成后交给OnClick，由页面给整行设置点击（进入该机构）。
 */
public class NormandyOrgAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context ctx;
	private ArrayList<NormandyOrgEntity> list;
	private OnClick onClick;

	/**
	 * 每生成一行就回调一次，传入行视图及该行机构的代码和级别。
	 */
	public interface OnClick {
		void click(View view, String orgCode, String orgLevel);
	}

	public NormandyOrgAdapter(Context context, ArrayList<NormandyOrgEntity> list) {
		this.ctx = context;
		// One inflater is made from the context here and reused for every row that has to be
		// inflated.
		this.mInflater = LayoutInflater.from(context);
		this.list = list;
	}

	/**
	 * 须在把适配器交给列表控件之前设置，因为行视图在setAdapter时生成。
	 */
	public void setOnClick(OnClick onClick) {
		this.onClick = onClick;
	}

	@Override
	public int getCount() {
		// The list must not be null: a null list makes this call throw a NullPointerException.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so a row's id changes whenever the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		NormandyOrgEntity entity = list.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
			// With a null parent, the layout_* attributes on the row layout's root element are not
			// applied.
			convertView = mInflater.inflate(R.layout.f_nmd_org_item, null);
			holder.normandy_org_name = (TextView) convertView.findViewById(R.id.normandy_org_name);
			holder.pre_standard_target = (TextView) convertView.findViewById(R.id.pre_standard_target);
			holder.standard_today = (TextView) convertView.findViewById(R.id.standard_today);
			holder.pre_today = (TextView) convertView.findViewById(R.id.pre_today);
			convertView.setTag(holder);
		} else {
			// A reused view must have come from this method, because only those views carry a
			// ViewHolder tag; any other view fails the cast or gives a null holder.
			holder = (ViewHolder) convertView.getTag();
		}
		holder.normandy_org_name.setText(entity.getOrgName());
		holder.pre_standard_target.setText(entity.getStandardTarget());
		holder.standard_today.setText(entity.getStandardToday());
		holder.pre_today.setText(entity.getPreToday());
		// 把整行交给页面设置点击
		if (onClick != null) {
			// This runs on every getView call, including redraws of a row that is already shown.
			// Anything the callback attaches to the row is therefore set again each time. With no
			// callback set, rows get no click handling at all.
			onClick.click(convertView, entity.getOrgCode(), entity.getOrgLevel());
		}
		return convertView;
	}

	public final class ViewHolder {
		TextView normandy_org_name;
		TextView pre_standard_target;
		TextView standard_today;
		TextView pre_today;
	}
}
