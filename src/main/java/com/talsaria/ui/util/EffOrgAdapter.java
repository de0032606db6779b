/*
 * Adapter for the effective-day child-organisation list: each EffOrgEntity fills four text fields
 * of an effective_day_org_item row, the name and three figure strings shown as received. Each
 * getView call passes the bound row and the entity's unitCode and orgLevel to OnClick. The page
 * sets the row's click there, so the binding repeats whenever the row is rebuilt.
 */
package com.talsaria.ui.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talsaria.ui.R;
import com.talsaria.ui.entity.EffOrgEntity;

import java.util.ArrayList;

/**
 * 生效日下级机构列表适配器：每个EffOrgEntity一行（布局effective_day_org_item）。列表控件逐行调用getView(i, null, null)，
 * 每行生成后交给OnClick，由页面给整行设置点击（进入该机构）。
 */
public class EffOrgAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context ctx;
	/**
	 * Stored by reference, so getCount follows the caller's list as it changes.
	 */
	private ArrayList<EffOrgEntity> list;
	private OnClick onClick;

	/**
	 * 每生成一行就回调一次，传入行视图及该行机构的代码和级别。
	 */
	public interface OnClick {
		void click(View view, String orgCode, String orgLevel);
	}

	public EffOrgAdapter(Context context, ArrayList<EffOrgEntity> list) {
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
		EffOrgEntity entity = list.get(position);
		// New rows are inflated and their four views cached in a ViewHolder tag; a recycled row
		// skips the lookups.
		if (convertView == null) {
			holder = new ViewHolder();
			// A null parent means the XML root's layout params are dropped in favour of the list's
			// defaults.
			convertView = mInflater.inflate(R.layout.effective_day_org_item, null);
			holder.eff_orgName = (TextView) convertView.findViewById(R.id.eff_orgName);
			holder.eff_preTodayTmp = (TextView) convertView.findViewById(R.id.eff_preTodayTmp);
			holder.eff_accuPreToday = (TextView) convertView.findViewById(R.id.eff_accuPreToday);
			holder.eff_accuPreTodayTmp = (TextView) convertView.findViewById(R.id.eff_accuPreTodayTmp);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.eff_orgName.setText(entity.getOrgName());
		holder.eff_preTodayTmp.setText(entity.getPreTodayTmp());
		holder.eff_accuPreToday.setText(entity.getAccuPreToday());
		holder.eff_accuPreTodayTmp.setText(entity.getAccuPreTodayTmp());
		// 把整行交给页面设置点击
		if (onClick != null) {
			onClick.click(convertView, entity.getUnitCode(), entity.getOrgLevel());
		}
		return convertView;
	}

	public final class ViewHolder {
		TextView eff_orgName;
		TextView eff_preTodayTmp;
		TextView eff_accuPreToday;
		TextView eff_accuPreTodayTmp;
	}
}
