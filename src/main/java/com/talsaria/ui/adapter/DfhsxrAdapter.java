/*
 * Renders list rows from one template layout. Row 0 shows a summary header and every later row
 * shows one organisation's figures. getView reuses a recycled row together with its tagged holder,
 * or else inflates a new row and tags it. It then sets the refresh label from the channel code
 * given at construction. Next it sets the column titles from the organisation level of element 1,
 * and finally shows either the header block or the item block, filled from the entity at that
 * position. The inherited datas and mInflater are read on every call.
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
import com.talsaria.ui.entity.DfhsxrEntity;
import com.talsaria.ui.util.DateUtil;

import java.util.List;

public class DfhsxrAdapter extends AbstractAdapter<DfhsxrEntity> {

	/**
	 * Set only by the constructor. It is read on every getView call to choose the refresh label.
	 */
	private String channel ;
	
	public DfhsxrAdapter( Context context,String channel , List<DfhsxrEntity> datas) {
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
			// A recycled row already carries its holder in the tag, so no view lookups are
			// repeated. This relies on every row being created by the branch below.
			vh = (ViewHolder) convertView.getTag();
		} else {
			// Passing parent with attachToRoot false gives the row the parent's layout params
			// without adding it to the parent; the list adds it itself.
			convertView = mInflater.inflate(R.layout.template_dfhsxr, parent, false);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		}
		
		// Calling equals on the literal means a null channel does not throw. Any code not listed
		// here, null included, falls to the last branch and shows pull_fw_refresh. For example,
		// "031" shows pull_kj_refresh.
		if("00".equals(channel)){
			vh.channel.setText(R.string.pull_all_refresh);
		}else if("01".equals(channel)){
			vh.channel.setText(R.string.pull_ct_refresh);
		}else if("02".equals(channel)){
			vh.channel.setText(R.string.pull_gw_refresh);
		}else if("031".equals(channel)){
			vh.channel.setText(R.string.pull_kj_refresh);
		}else if("032".equals(channel)){
			vh.channel.setText(R.string.pull_gk_refresh);
		}else{
			vh.channel.setText(R.string.pull_fw_refresh);
		}
		
		// The titles come from element 1 because element 0 is the summary. With only the header,
		// or no elements at all, the organisation block is hidden. These steps depend on the list,
		// not on position, so every row sets them the same way.
		if(datas.size()>1){
			String orglevel = datas.get(1).getOrglevel();//第0行是汇总头部，机构级别取第1行
			// For example, "V502" sets list_title to dfhsxrzzjg and orgTitle to zz, and then the
			// check below shows showorglist. "V504" hides the block instead.
			if("V501".equals(orglevel)){
				vh.orgTitle.setText(R.string.fgs);
				
			}else if("V502".equals(orglevel)){
				vh.list_title.setText(R.string.dfhsxrzzjg);
				vh.orgTitle.setText(R.string.zz);
				
			}else if("V504".equals(orglevel)){
				vh.list_title.setText(R.string.dfhsxrsjjg);
				vh.orgTitle.setText(R.string.sjjg);
				vh.showorglist.setVisibility(View.GONE);
			}else{
				vh.list_title.setText("");
				vh.orgTitle.setText("");
			}
			
			// Shows the block again for every level except V504. A recycled row may still have it
			// hidden from an earlier pass.
			if(!"V504".equals(orglevel)){
				vh.showorglist.setVisibility(View.VISIBLE);
			}
		}else{
			vh.showorglist.setVisibility(View.GONE);
		}
		
		DfhsxrEntity eastEffective = datas.get(position);

		// Both blocks are toggled on every call, because a recycled row may last have served the
		// other kind of row.
		if(position==0){
			vh.head_dfhsxr.setVisibility(View.VISIBLE);
			vh.item_dfhsxr.setVisibility(View.GONE);
			
			vh.lastRunTime_dfhsxr.setText(DateUtil.format3(eastEffective.getDfhtime(), 10));
			vh.preTodayTmp.setText(eastEffective.getRecordToday());
			vh.preToday.setText(eastEffective.getTallyToday());
			vh.ljldxb.setText(eastEffective.getRecordAccu());
			vh.ljdzxb.setText(eastEffective.getTallyAccu());
			vh.ljdzbb.setText(eastEffective.getTallyAccuStandard());
			vh.kmhljbbdcl.setText(eastEffective.getDfhPerRatio());
			
			
		}else{
			vh.head_dfhsxr.setVisibility(View.GONE);
			vh.item_dfhsxr.setVisibility(View.VISIBLE);
			
			// An organisation row shows three of the header's figures: recordToday, tallyToday and
			// tallyAccu.
			vh.orgName.setText(eastEffective.getOrgName());
			vh.data1.setText(eastEffective.getRecordToday());
			vh.data2.setText(eastEffective.getTallyToday());
			vh.data3.setText(eastEffective.getTallyAccu());
		}
		
		
		return convertView;
	}
	
	/**
	 * Caches the template's views so that getView does not search the row each time. The
	 * constructor fills the fields through ButterKnife.bind.
	 */
	static class ViewHolder {
		
		@Bind(R.id.head_dfhsxr)LinearLayout head_dfhsxr;//头部
		
		@Bind(R.id.channel)TextView channel;//刷新标签
		@Bind(R.id.lastRunTime_dfhsxr)TextView lastRunTime_dfhsxr;//头部：时间
		
		@Bind(R.id.preTodayTmp)TextView preTodayTmp;
		@Bind(R.id.preToday)TextView preToday;
		
		@Bind(R.id.ljldxb)TextView ljldxb;
		@Bind(R.id.ljdzxb)TextView ljdzxb;
		@Bind(R.id.ljdzbb)TextView ljdzbb;
		@Bind(R.id.kmhljbbdcl)TextView kmhljbbdcl;
		@Bind(R.id.list_title)TextView list_title;//列表标题
		@Bind(R.id.orgTitle)TextView orgTitle;//机构列标题
		
		@Bind(R.id.showorglist)LinearLayout showorglist;
		//机构数据行
		@Bind(R.id.item_dfhsxr)LinearLayout item_dfhsxr;
		
		@Bind(R.id.orgName)TextView orgName;//_机构
		@Bind(R.id.data1)TextView data1;
		@Bind(R.id.data2)TextView data2;
		@Bind(R.id.data3)TextView data3;
		
		
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
