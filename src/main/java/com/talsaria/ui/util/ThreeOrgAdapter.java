/*
 * Shows a list of OrgEntity rows in three_org_item, filling five TextViews per row through a
 * cached ViewHolder and colouring the ystandardratio value by its sign through
 * setViewColorAndText.
 */
package com.talsaria.ui.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talsaria.ui.R;
import com.talsaria.ui.entity.OrgEntity;

import java.util.ArrayList;

/**
 * 三级机构列表适配器
 */
public class ThreeOrgAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context ctx;
	private ArrayList<OrgEntity> list;

	public ThreeOrgAdapter(Context context, ArrayList<OrgEntity> list) {
		this.ctx = context;
		this.mInflater = LayoutInflater.from(context);
		this.list = list;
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
		OrgEntity entity = list.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.three_org_item, null);
			holder.orgName = (TextView) convertView.findViewById(R.id.orgName);
			holder.ystandardeffectpre = (TextView) convertView.findViewById(R.id.ystandardeffectpre);
			holder.ystandardratio = (TextView) convertView.findViewById(R.id.ystandardratio);
			holder.num = (TextView) convertView.findViewById(R.id.num);
			holder.jsymp = (TextView) convertView.findViewById(R.id.jsymp);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.orgName.setText(entity.getOrgName());
		holder.ystandardeffectpre.setText(entity.getYstandardeffectpre());

		holder.ystandardratio.setText(entity.getYstandardratio());
		// Colour is set again on every call, so a recycled row never keeps the colour of the
		// entity it showed before.
		setViewColorAndText(holder.ystandardratio, entity.getYstandardratio());
		holder.num.setText(entity.getNum());
		// The jsymp view shows the entity's monthystdradiopm value; the view id and getter names
		// differ.
		holder.jsymp.setText(entity.getMonthystdradiopm());
		return convertView;
	}

	public final class ViewHolder {
		TextView orgName;
		TextView ystandardeffectpre;
		TextView ystandardratio;
		TextView num;
		TextView jsymp;
	}

	/**
	 * Picks a colour from the text alone: exactly "—" gives black, other text starting with "-"
	 * (e.g. "-3.2%") gives red, and all other text (e.g. "5.1%") gives blue. The text must be
	 * non-null.
	 */
	public void setViewColorAndText(TextView tv, String text) {
		if (!text.equals("—"))// 文本不等于“—”
		{
			if (text.startsWith("-"))// 如果负数显示红色
			{
				tv.setTextColor(ctx.getResources().getColor(R.color.font_red));// 文本颜色为红色
			} else {
				tv.setTextColor(ctx.getResources().getColor(R.color.font_blue));// 文本颜色为蓝色
			}
		} else {
			tv.setTextColor(ctx.getResources().getColor(android.R.color.black));// 文本颜色为黑色
		}
	}
}
