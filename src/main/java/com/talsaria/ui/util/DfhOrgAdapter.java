/*
 * Adapter for the Dongfanghong child-organisation list: each DfhOrgEntity fills four text fields
 * of a dfh_org_item row, the name and three figures. Row clicks are wired by the page, not by the
 * list. Every getView call hands the row view and the entity's unitCode and orgLevel to OnClick,
 * so the page binds its handler each time the row is built.
 */
package com.talsaria.ui.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talsaria.ui.R;
import com.talsaria.ui.entity.DfhOrgEntity;

import java.util.ArrayList;

/**
 * 东方红下级机构列表适配器：每个DfhOrgEntity一行（布局dfh_org_item）。列表控件逐行调用getView(i, null, null)，
 * 每行生成后交给OnClick，由页面给整行设置点击（进入该机构）。
 */
public class DfhOrgAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context ctx;
	/**
	 * Kept by reference; edits the caller makes show up after the list is refreshed.
	 */
	private ArrayList<DfhOrgEntity> list;
	private OnClick onClick;

	/**
	 * 每生成一行就回调一次，传入行视图及该行机构的代码和级别。
	 */
	public interface OnClick {
		void click(View view, String orgCode, String orgLevel);
	}

	public DfhOrgAdapter(Context context, ArrayList<DfhOrgEntity> list) {
		this.ctx = context;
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
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		DfhOrgEntity entity = list.get(position);
		// Only a fresh inflate does the findViewById lookups; a recycled view reads the ViewHolder
		// back from its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			// No parent is given, so the row uses the list's default layout params.
			convertView = mInflater.inflate(R.layout.dfh_org_item, null);
			holder.dfh_orgName = (TextView) convertView.findViewById(R.id.dfh_orgName);
			holder.dfh_todayPre = (TextView) convertView.findViewById(R.id.dfh_todayPre);
			holder.dfh_todayEffectPre = (TextView) convertView.findViewById(R.id.dfh_todayEffectPre);
			holder.dfh_yearEffectPre = (TextView) convertView.findViewById(R.id.dfh_yearEffectPre);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.dfh_orgName.setText(entity.getOrgName());
		holder.dfh_todayPre.setText(entity.getTodayPredfh());
		holder.dfh_todayEffectPre.setText(entity.getTodayEffectPredfh());
		holder.dfh_yearEffectPre.setText(entity.getYearEffectPredfh());
		// 把整行交给页面设置点击
		if (onClick != null) {
			onClick.click(convertView, entity.getUnitCode(), entity.getOrgLevel());
		}
		return convertView;
	}

	public final class ViewHolder {
		TextView dfh_orgName;
		TextView dfh_todayPre;
		TextView dfh_todayEffectPre;
		TextView dfh_yearEffectPre;
	}
}
