/*
 * Adapter for the check-in child-organisation list: each CheckinOrgEntity fills seven text fields
 * of a checkin_org_item row. No item click listener is used. Instead, every getView call passes
 * the finished row view and the entity's unitCode and orgLevel to the OnClick callback, and the
 * page attaches its own handler to that row. The binding therefore repeats each time a row is
 * built or rebound.
 */
package com.talsaria.ui.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talsaria.ui.R;
import com.talsaria.ui.entity.CheckinOrgEntity;

import java.util.ArrayList;

/**
 * 签到下级机构列表适配器：每个CheckinOrgEntity一行（布局checkin_org_item）。列表控件逐行调用getView(i, null, null)，
 * 每行生成后交给OnClick，由页面给整行设置点击（进入该机构）。
 */
public class CheckinOrgAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context ctx;
	/**
	 * Held by reference, so getCount and getItem see the caller's later changes once the list view
	 * is refreshed.
	 */
	private ArrayList<CheckinOrgEntity> list;
	private OnClick onClick;

	/**
	 * 每生成一行就回调一次，传入行视图及该行机构的代码和级别。
	 */
	public interface OnClick {
		void click(View view, String orgCode, String orgLevel);
	}

	public CheckinOrgAdapter(Context context, ArrayList<CheckinOrgEntity> list) {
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
		CheckinOrgEntity entity = list.get(position);
		// A null convertView, which ListViewUtils always passes, inflates a new row and caches its
		// seven views in a ViewHolder tag; a recycled view reuses that holder without new lookups.
		if (convertView == null) {
			holder = new ViewHolder();
			// With a null parent the layout's root params are not applied, and the list gives the
			// row default ones.
			convertView = mInflater.inflate(R.layout.checkin_org_item, null);
			holder.checkin_orgName = (TextView) convertView.findViewById(R.id.checkin_orgName);
			holder.checkin_checkinToday = (TextView) convertView.findViewById(R.id.checkin_checkinToday);
			holder.checkin_checkinRateToday = (TextView) convertView.findViewById(R.id.checkin_checkinRateToday);
			holder.checkin_accuCheckinWeek = (TextView) convertView.findViewById(R.id.checkin_accuCheckinWeek);
			holder.checkin_accuCheckinRateWeek = (TextView) convertView.findViewById(R.id.checkin_accuCheckinRateWeek);
			holder.checkin_checkinYesterday = (TextView) convertView.findViewById(R.id.checkin_checkinYesterday);
			holder.checkin_checkinRateYesterday = (TextView) convertView.findViewById(R.id.checkin_checkinRateYesterday);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.checkin_orgName.setText(entity.getOrgName());
		holder.checkin_checkinToday.setText(entity.getCheckinToday());
		holder.checkin_checkinRateToday.setText(entity.getCheckinRateToday());
		holder.checkin_accuCheckinWeek.setText(entity.getAccuCheckinWeek());
		holder.checkin_accuCheckinRateWeek.setText(entity.getAccuCheckinRateWeek());
		holder.checkin_checkinYesterday.setText(entity.getCheckinYesterday());
		holder.checkin_checkinRateYesterday.setText(entity.getCheckinRateYesterday());
		// 把整行交给页面设置点击
		if (onClick != null) {
			onClick.click(convertView, entity.getUnitCode(), entity.getOrgLevel());
		}
		return convertView;
	}

	public final class ViewHolder {
		TextView checkin_orgName;
		TextView checkin_checkinToday;
		TextView checkin_checkinRateToday;
		TextView checkin_accuCheckinWeek;
		TextView checkin_accuCheckinRateWeek;
		TextView checkin_checkinYesterday;
		TextView checkin_checkinRateYesterday;
	}
}
