/*
 * Shows a list of AwyEntity items: the item at position 0 draws as a summary header, and each
 * later item draws as an organization row with three figures. getView takes the ViewHolder from a
 * recycled view's tag, or inflates template_awy and tags a new holder. It then sets a channel
 * label chosen from the subChannel code given at construction. The organization list header and
 * its titles depend on the whole list, not on the row being drawn: they come from the org level of
 * the second entry and are applied to every row.
 */
package com.talsaria.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talsaria.ui.R;
import com.talsaria.ui.entity.AwyEntity;
import com.talsaria.ui.util.DateUtil;

import java.util.List;

public class AwyAdapter extends AbstractAdapter<AwyEntity> {
	/**
	 * This is fixed for the adapter's life and compared against literal codes in getView; null or
	 * any unmatched code falls to the last label.
	 */
	private String subChannel ;
	
	static class ViewHolder {
		@Bind(R.id.head_awy)		LinearLayout	head_awy;
		@Bind(R.id.channel)			TextView		channel;
		@Bind(R.id.lastRunTime)		TextView		lastRunTime;
		@Bind(R.id.dfhPreTodayZb)	TextView		dfhPreTodayZb;
		@Bind(R.id.dfhCunMonth)		TextView		dfhCunMonth;
		@Bind(R.id.dfhPreYear)		TextView		dfhPreYear;
		@Bind(R.id.preRatio)		TextView		preRatio;
		@Bind(R.id.newCustomers)	TextView		newCustomers;
		@Bind(R.id.newCustomersRatio)TextView		newCustomersRatio;
		@Bind(R.id.showorglist)		LinearLayout	showorglist;
		@Bind(R.id.list_title)		TextView		list_title;
		@Bind(R.id.orgTitle)		TextView		orgTitle;
		@Bind(R.id.item_awy)		LinearLayout	item_awy;
		@Bind(R.id.orgName)			TextView		orgName;
		@Bind(R.id.data1)			TextView		data1;
		@Bind(R.id.data2)			TextView		data2;
		@Bind(R.id.data3)			TextView		data3;
		/**
		 * Binding fills all seventeen fields at once, so a holder can only be built from a view
		 * inflated from template_awy.
		 */
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	public AwyAdapter(Context context, String subChannel, List<AwyEntity> datas) {
		// datas and mInflater, used in getView, are inherited and not declared here.
		super(context, datas);
		this.subChannel = subChannel;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView != null) {
			// The tag was set when the view was inflated, so the lookups are skipped. This cast
			// holds only because every inflation below sets the tag.
			holder = (ViewHolder) convertView.getTag(); 
		} else {
			convertView = mInflater.inflate(R.layout.template_awy, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);  
		}
		
		/** 支渠 */
		if("all".equals(subChannel)) {
			// The literal is the receiver of equals, so a null subChannel matches no branch and
			// gets the final label instead of throwing.
			holder.channel.setText(R.string.pull_all_refresh);
		} else if("ct".equals(subChannel)) {
			holder.channel.setText(R.string.pull_ct_refresh);
		} else if("gw".equals(subChannel)) {
			holder.channel.setText(R.string.pull_gw_refresh);
		} else if("gk".equals(subChannel)) {
			holder.channel.setText(R.string.pull_gk_refresh);
		} else if("kj".equals(subChannel)) {
			holder.channel.setText(R.string.pull_kj_refresh);
		} else {
			holder.channel.setText(R.string.pull_fw_refresh);
		}
		
		/** 按分公司，支公司，省集机构分类 */
		if(datas.size() > 1) {
			String 	orgLevel = datas.get(1).getOrgLevel();
			if("V501".equals(orgLevel)) {
				holder.list_title.setText(R.string.awyfgslb);
				holder.orgTitle.setText(R.string.fgs);
			} else if("V502".equals(orgLevel)) {
				holder.list_title.setText(R.string.awyzzjglb);
				holder.orgTitle.setText(R.string.zz);
			} else if("V504".equals(orgLevel)) {
				holder.list_title.setText(R.string.awysjjglb);
				holder.orgTitle.setText(R.string.sjjg);
			}else {
				// Unknown levels clear both titles, because a recycled view may still hold text
				// from an earlier row.
				holder.list_title.setText("");
				holder.orgTitle.setText("");
			}
			holder.showorglist.setVisibility(View.VISIBLE);
		} else {
			holder.showorglist.setVisibility(View.GONE);
		}
		
		AwyEntity	awyEntity = datas.get(position);
		// Both branches set both visibilities, because a recycled view may last have been drawn as
		// either kind of row.
		if(position == 0) {
			holder.head_awy.setVisibility(View.VISIBLE);
			holder.item_awy.setVisibility(View.GONE);
			/** 头信息 */
			holder.lastRunTime.setText(DateUtil.getMMDDHHmmTime(awyEntity.getDfhPreTmp()));
			holder.dfhPreTodayZb.setText(awyEntity.getDfhPreTodayZb());
			holder.dfhCunMonth.setText(awyEntity.getDfhCunMonth());
			holder.dfhPreYear.setText(awyEntity.getDfhPreYear());
			holder.preRatio.setText(awyEntity.getPreRatio());
			holder.newCustomers.setText(awyEntity.getNewCustomers());
			holder.newCustomersRatio.setText(awyEntity.getNewCustomersRatio());
		} else {
			holder.head_awy.setVisibility(View.GONE);
			holder.item_awy.setVisibility(View.VISIBLE);
			/** 主信息 */
			holder.orgName.setText(awyEntity.getOrgName());
			// data1 to data3 take the same three values the header shows in dfhPreTodayZb,
			// dfhCunMonth and dfhPreYear.
			holder.data1.setText(awyEntity.getDfhPreTodayZb());
			holder.data2.setText(awyEntity.getDfhCunMonth());
			holder.data3.setText(awyEntity.getDfhPreYear());
		}

		return convertView;
	}

}
