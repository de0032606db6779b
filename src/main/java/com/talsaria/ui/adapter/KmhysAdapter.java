/*
 * Shows a list of SxrEntity rows where positions 1, 12 and 32 are group title rows labelled A, B
 * and C, and every other position is a data row. getItemViewType marks the title positions as
 * TYPE_TITLE, and getView branches on that type. Data rows inflate the template layout, set a
 * refresh label from the channel, and fill either the summary header at row 0 or a per-org line.
 * Title rows inflate a separate layout holding one text view. Both kinds cache their views in the
 * same ViewHolder class through the view tag.
 */
package com.talsaria.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsaria.ui.R;
import com.talsaria.ui.entity.SxrEntity;
import com.talsaria.ui.util.DateUtil;

import java.util.List;

/**
 * Kmhys 列表适配器（显示A/B/C组）
 */

public class KmhysAdapter extends AbstractAdapter<SxrEntity>{

	/**
	 * View type returned for the three group title positions; it has to stay below the count from
	 * getViewTypeCount.
	 */
	private static final int TYPE_TITLE = 1;
	private   String channel;
    public KmhysAdapter(Context context, String channel, List<SxrEntity> datas) {
        super(context, datas);
        this.channel=channel;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
	public int getViewTypeCount() {
		// Two types let the list recycle title views and data views separately, so a convertView
		// handed to getView has the layout of its own type; the count must exceed the largest type
		// value, which is 1.
		return 2;
	}
    @Override
	public int getItemViewType(int position) {
		// Title positions are fixed indexes, not derived from the data, and the title branch never
		// reads datas, so the entities stored at indexes 1, 12 and 32 are never displayed.
		if(position==1||position==12 ||position==32){
			return TYPE_TITLE;
		}
		return super.getItemViewType(position);
	}
    
    @Override
	public View getView(final int position, View convertView, ViewGroup parent) {
    	int type = getItemViewType(position);
		// Type 0 is treated as a data row; any other type goes to the title branch.
		if(type==0){
			final ViewHolder holder;
			if (convertView != null) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.template_sxr_next, parent, false);
				holder.head_sxr_next = (LinearLayout) convertView.findViewById(R.id.head_sxr_next);
				holder.channel = (TextView) convertView.findViewById(R.id.channel);
				holder.lastRunTime_sxr = (TextView) convertView.findViewById(R.id.lastRunTime_sxr);
				holder.num_01 = (TextView) convertView.findViewById(R.id.num_01);
				holder.num_02 = (TextView) convertView.findViewById(R.id.num_02);
				holder.num_03 = (TextView) convertView.findViewById(R.id.num_03);
				holder.num_04 = (TextView) convertView.findViewById(R.id.num_04);
				holder.num_05 = (TextView) convertView.findViewById(R.id.num_05);
				holder.num_06 = (TextView) convertView.findViewById(R.id.num_06);
				holder.num_07 = (TextView) convertView.findViewById(R.id.num_07);
				holder.num_next = (TextView) convertView.findViewById(R.id.num_next);
				holder.list_title = (TextView) convertView.findViewById(R.id.list_title);
				holder.list_order = (TextView) convertView.findViewById(R.id.list_order);
				holder.orgTitle = (TextView) convertView.findViewById(R.id.orgTitle);
				holder.showorglist = (LinearLayout) convertView.findViewById(R.id.showorglist);
				holder.item_sxr_next = (LinearLayout) convertView.findViewById(R.id.item_sxr_next);
				holder.orgName = (TextView) convertView.findViewById(R.id.orgName);
				holder.data1 = (TextView) convertView.findViewById(R.id.data1);
				holder.data2 = (TextView) convertView.findViewById(R.id.data2);
				holder.data3 = (TextView) convertView.findViewById(R.id.data3);
				holder.data4 = (TextView) convertView.findViewById(R.id.data4);
				convertView.setTag(holder);
			}
			// 根据渠道设置不同的最后更新时间
			if ("00".equals(channel)) {
				holder.channel.setText(R.string.pull_all_refresh);
			} else if ("01".equals(channel)) {
				holder.channel.setText(R.string.pull_ct_refresh);
			} else if ("02".equals(channel)) {
				holder.channel.setText(R.string.pull_gw_refresh);
			} else if ("031".equals(channel)) {
				holder.channel.setText(R.string.pull_kj_refresh);
			} else if ("032".equals(channel)) {
				holder.channel.setText(R.string.pull_gk_refresh);
			} else  {
				holder.channel.setText(R.string.pull_fw_refresh);
			}
			// With more than one row, the org list headings are always the same fixed labels; with
			// one row or none, the org list header is hidden.
			if(datas.size()>1){
				holder.list_title.setText(R.string.kmhfgslb);
				holder.list_order.setText(R.string.dcldxpl);
				holder.orgTitle.setText(R.string.fgs);
				holder.showorglist.setVisibility(View.VISIBLE);
			} else {
					holder.showorglist.setVisibility(View.GONE);
			}
			// Row 0 shows only the header block, and every other data row shows only the item
			// block, listing the org name, the accumulated record and tally, and both sell ratios.
			SxrEntity sxrEntity = datas.get(position);
			if (position == 0) {
				holder.head_sxr_next.setVisibility(View.VISIBLE);
				holder.item_sxr_next.setVisibility(View.GONE);
				holder.lastRunTime_sxr.setText(DateUtil.format3(sxrEntity.getCreateDate(), 10));
				holder.num_01.setText(sxrEntity.getKmhPreSellRatio());
				holder.num_next.setText(sxrEntity.getKmhPreSellRatioTwo());
				holder.num_02.setText(sxrEntity.getRecordToday());
				holder.num_03.setText(sxrEntity.getTallyToday());
				holder.num_04.setText(sxrEntity.getRecordAccu());
				holder.num_05.setText(sxrEntity.getTallyAccu());
				holder.num_06.setText(sxrEntity.getRecordAccuStandard());
				holder.num_07.setText(sxrEntity.getTallyAccuStandard());
			} else {
				holder.head_sxr_next.setVisibility(View.GONE);
				holder.item_sxr_next.setVisibility(View.VISIBLE);
				holder.orgName.setText(sxrEntity.getOrgName());
				holder.data1.setText(sxrEntity.getRecordAccu());
				holder.data2.setText(sxrEntity.getTallyAccu());
				holder.data3.setText(sxrEntity.getKmhPreSellRatio());
				holder.data4.setText(sxrEntity.getKmhPreSellRatioTwo());
			}
		}else{
			final ViewHolder holder;
			if (convertView != null) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				holder = new ViewHolder();
				// Title rows inflate without a parent view, so the root layout parameters of that
				// layout are not applied.
				convertView = mInflater.inflate(R.layout.a,null);
				holder.title = (TextView) convertView.findViewById(R.id.title);
				convertView.setTag(holder);
			}
			// Only the three title positions reach this branch, so exactly one of these texts is
			// set.
			if (position == 1) {
				holder.title.setText("A组");
			} else if(position == 12){
				holder.title.setText("B组");
			}else if(position == 32){
				holder.title.setText("C组");
			}
		}
		return convertView;
	}

    /**
     * One holder class serves both view types: data rows fill every field except title, and title
     * rows fill only title.
     */
    static class ViewHolder {
    	 LinearLayout head_sxr_next;
    	 TextView channel;
    	 TextView lastRunTime_sxr;
    	 TextView num_01;
    	 TextView num_02;
    	 TextView num_03;
    	 TextView num_04;
    	TextView num_05;
    	 TextView num_06;
    	 TextView num_07;
        TextView num_next;
    	 TextView list_title;
    	 TextView list_order;
    	 TextView orgTitle;
    	 LinearLayout showorglist;
    	 LinearLayout item_sxr_next;
    	 TextView orgName;
    	 TextView data1;
    	 TextView data2;
    	 TextView data3;
        TextView data4;
        TextView title;
    }
}
