/*
 * Binds OrgEntity items to the rows of an organisation list, and subFlag chooses which entity
 * figures fill the columns. With "3" all four columns are shown, the fourth taken from
 * getTodayEffectPreQJ. With "4" the fourth column is hidden and the third shows getNum instead of
 * getTodayPre.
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

public class XinBaoOrgAdapter extends BaseAdapter {

	private Context ctx;
	private LayoutInflater mInflater;
	private ArrayList<OrgEntity> list;
	/**
	 * Compared with equals on every bind, so it must be non-null.
	 */
	private String subFlag;
	
	public XinBaoOrgAdapter(Context ctx, ArrayList<OrgEntity> list,String subFlag) {
		super();
		this.ctx = ctx;
		this.mInflater = LayoutInflater.from(ctx);
		this.list=list;
		this.subFlag=subFlag;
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
		ViewHolder holder = null;
		OrgEntity entity=list.get(position);
		// The views found here are kept in a holder set as the view's tag, so recycled rows skip
		// findViewById.
		if (convertView == null) {// 初次进来，先加载
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.xinbao_org_item,
					null);
			holder.xinbao_orgName = (TextView) convertView.findViewById(R.id.xinbao_orgName);
			holder.xinbao_todayEffectPre = (TextView)convertView.findViewById(R.id.xinbao_todayEffectPre);
			// The field names differ from the view ids they bind to: todayPre is R.id.preMonthNew
			// and todayEffectPreQJ is R.id.preYearNew.
			holder.todayPre = (TextView) convertView.findViewById(R.id.preMonthNew);
			holder.todayEffectPreQJ = (TextView) convertView.findViewById(R.id.preYearNew);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Visibility is set in every branch because a recycled view may have been hidden by the
		// "4" branch.
		if(subFlag.equals("3")){
			holder.todayEffectPreQJ.setVisibility(View.VISIBLE);
			holder.xinbao_orgName.setText(entity.getOrgName());
			holder.xinbao_todayEffectPre.setText(entity.getTodayEffectPre());
			holder.todayPre.setText(entity.getTodayPre());
			holder.todayEffectPreQJ.setText(entity.getTodayEffectPreQJ());
		}else if(subFlag.equals("4")){
			holder.todayEffectPreQJ.setVisibility(View.GONE);
			holder.xinbao_orgName.setText(entity.getOrgName());
			holder.xinbao_todayEffectPre.setText(entity.getTodayEffectPre());
			holder.todayPre.setText(entity.getNum());
		}else{
			// Any other flag blanks the first three columns and makes the fourth visible.
			holder.todayEffectPreQJ.setVisibility(View.VISIBLE);
			holder.xinbao_orgName.setText("");
			holder.xinbao_todayEffectPre.setText("");
			holder.todayPre.setText("");
		}
		return convertView;
	}

	public final class ViewHolder {

		TextView xinbao_orgName;//机构
		TextView xinbao_todayEffectPre;
		TextView todayPre;
		TextView todayEffectPreQJ;
	}
}
