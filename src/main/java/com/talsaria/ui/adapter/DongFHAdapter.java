/*
 * Renders list rows from one template layout. Row 0 shows a summary header with eight figures and
 * every later row shows one organisation's figures. getView reuses a recycled row and its tagged
 * holder, or else inflates template_dongfh and tags a new holder. It then sets the refresh label
 * from the channel code given at construction. Next it sets the column titles and the visibility
 * of tv_sjgx and the organisation block from element 1. Finally it shows the header or the item
 * block, filled from the entity at that position.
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
import com.talsaria.ui.entity.DongFHEntity;
import com.talsaria.ui.util.DateUtil;

import java.util.List;

public class DongFHAdapter extends AbstractAdapter<DongFHEntity> {

	/**
	 * Set only by the constructor. It is read on every getView call to pick the refresh label.
	 */
	private String channel ;
	
	public DongFHAdapter( Context context,String channel , List<DongFHEntity> datas) {
		super(context, datas);
		this.channel = channel;
	}
	
	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	/**
	 * 第0行显示汇总头部，其余行显示机构数据
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;

		// 布局加载&ViewHolder
		if (convertView != null) {
			// A recycled row already holds its holder as the tag. This relies on every row being
			// inflated by the branch below.
			vh = (ViewHolder) convertView.getTag();
		} else {
			convertView = mInflater.inflate(R.layout.template_dongfh, parent, false);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		}
		
		
		
		// Only six codes set a label. For any other code, null included, the label is left as it
		// was: the layout's own text on a fresh row, or the earlier text on a recycled one. For
		// example, "04" shows pull_gw_refresh.
		if("00".equals(channel)){
			vh.channel.setText(R.string.pull_all_refresh);
		}else if("01".equals(channel)){
			vh.channel.setText(R.string.pull_ct_refresh);
		}else if("02".equals(channel)){
			vh.channel.setText(R.string.pull_qt_refresh);
			
		}else if("04".equals(channel)){
			vh.channel.setText(R.string.pull_gw_refresh);
		}else if("031".equals(channel)){
			vh.channel.setText(R.string.pull_kj_refresh);
		}else if("032".equals(channel)){
			vh.channel.setText(R.string.pull_fw_refresh);
		}
		// Element 0 is the summary, so the organisation level is read from element 1. With only
		// the header, or no elements at all, both tv_sjgx and the organisation block are hidden.
		if(datas.size()>1){
			String orglevel = datas.get(1).getOrgLevel();//第0行是汇总头部，机构级别取第1行
			// For example, "V501" sets orgTitle to fgs and list_title to dfhfglb, and the check
			// below then shows showorglist. Unknown levels blank both titles.
			if("V501".equals(orglevel)){
				vh.orgTitle.setText(R.string.fgs);
				vh.list_title.setText(R.string.dfhfglb);
				
				
			}else if("V502".equals(orglevel)){
				vh.orgTitle.setText(R.string.zz);
				vh.list_title.setText(R.string.dfhzzjglb);

				
			}else if("V504".equals(orglevel)){
				vh.orgTitle.setText(R.string.sjjg);
				vh.list_title.setText(R.string.dfhsjjglb);
				vh.showorglist.setVisibility(View.GONE);
			}else{
				vh.list_title.setText("");
				vh.orgTitle.setText("");
			}
			
			vh.tv_sjgx.setVisibility(View.VISIBLE);
			// Shows the block again for any level except V504. A recycled row may have had it
			// hidden by an earlier pass.
			if(!"V504".equals(orglevel)){
				vh.showorglist.setVisibility(View.VISIBLE);
			}
		}else{
			
			vh.tv_sjgx.setVisibility(View.GONE);
			vh.showorglist.setVisibility(View.GONE);
		}
		
		DongFHEntity dongFHEntity = datas.get(position);

		// Both blocks are toggled on every call, because a recycled row may have been used for the
		// other kind of row.
		if(position==0){
			vh.head_dongFH.setVisibility(View.VISIBLE);
			vh.item_dongFH.setVisibility(View.GONE);
			
			vh.lastRunTime_dongFH.setText(DateUtil.format3(dongFHEntity.getCreateDate(), 10));
			
			// The header maps eight entity figures to num_01 through num_08, in getter order from
			// today's figures to the accumulated ratio.
			vh.num_01.setText(dongFHEntity.getPreTodayTmp());
			vh.num_02.setText(dongFHEntity.getPreTodayTally());
			vh.num_03.setText(dongFHEntity.getPreMonthTmp());
			vh.num_04.setText(dongFHEntity.getPreMonthNew());
				
			vh.num_05.setText(dongFHEntity.getPreMonthStandard());
			vh.num_06.setText(dongFHEntity.getAccuPreNew());
			vh.num_07.setText(dongFHEntity.getAccuPreStandard());
			vh.num_08.setText(dongFHEntity.getPerRatio());
		}else{
			vh.head_dongFH.setVisibility(View.GONE);
			vh.item_dongFH.setVisibility(View.VISIBLE);
			
			// An organisation row shows three figures: preTodayTmp, preTodayTally and preMonthNew.
			vh.orgName.setText(dongFHEntity.getOrgName());
			vh.data1.setText(dongFHEntity.getPreTodayTmp());
			vh.data2.setText(dongFHEntity.getPreTodayTally());
			vh.data3.setText(dongFHEntity.getPreMonthNew());
		}
		
		
		return convertView;
	}
	
	/**
	 * Caches the template's views so that getView does not search the row each time. The
	 * constructor fills the fields through ButterKnife.bind.
	 */
	static class ViewHolder {
		
		@Bind(R.id.channel)TextView channel;//刷新标签
		
		@Bind(R.id.tv_sjgx)TextView tv_sjgx;
		@Bind(R.id.head_dongFH)LinearLayout head_dongFH;/*头部*/
		
		@Bind(R.id.lastRunTime_dongFH)TextView lastRunTime_dongFH;//头部：时间
		@Bind(R.id.num_01)TextView num_01;
		@Bind(R.id.num_02)TextView num_02;
		@Bind(R.id.num_03)TextView num_03;
		@Bind(R.id.num_04)TextView num_04;
		@Bind(R.id.num_05)TextView num_05;
		@Bind(R.id.num_06)TextView num_06;
		@Bind(R.id.num_07)TextView num_07;
		@Bind(R.id.num_08)TextView num_08;
		@Bind(R.id.list_title)TextView list_title;//列表标题
		
		@Bind(R.id.orgTitle)TextView orgTitle;//机构列标题
		
		@Bind(R.id.showorglist)LinearLayout showorglist;
		//机构数据行
		@Bind(R.id.item_dongFH)LinearLayout item_dongFH;
		
		@Bind(R.id.orgName)TextView orgName;//_机构
		@Bind(R.id.data1)TextView data1;
		@Bind(R.id.data2)TextView data2;
		@Bind(R.id.data3)TextView data3;
		
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
