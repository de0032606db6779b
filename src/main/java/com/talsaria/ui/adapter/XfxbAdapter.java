/*
 * Feeds a list of XfxbEntity records into a list view, drawing the first record as a summary block
 * and each later record as an organisation row. getView reuses or inflates a row, then fills the
 * channel label from the constructor's code and the section titles from the second record's org
 * level. Only after that does it pick the header or the item block by position. Every row holds
 * both blocks, and each call sets the visibility of both, so recycled rows show no leftovers.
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
import com.talsaria.ui.entity.XfxbEntity;
import com.talsaria.ui.util.DateUtil;

import java.util.List;

public class XfxbAdapter extends AbstractAdapter<XfxbEntity>{
	
	/**
	 * Set only in the constructor, then read on each getView call to choose the label.
	 */
	private String channel; // 渠道
	
	public XfxbAdapter(Context context, String _channel, List<XfxbEntity> datas) {
		super(context, datas);
		this.channel = _channel;
	}

	/**
	 * Every row reports id 0, so ids cannot tell rows apart.
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		// A recycled row carries its ViewHolder as its tag, so the lookups are skipped. A new row
		// is inflated without attaching to parent and is tagged for later reuse.
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = mInflater.inflate(R.layout.template_xfxb, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		
		// 渠道
		if("00".equals(channel)){
			holder.channel.setText(R.string.pull_all_refresh);
		}else if("01".equals(channel)){
			holder.channel.setText(R.string.pull_ct_refresh);
		}else if("02".equals(channel)){
			holder.channel.setText(R.string.pull_gw_refresh);
		}else if("031".equals(channel)){
			holder.channel.setText(R.string.pull_kj_refresh);
		}else if("032".equals(channel)){
			holder.channel.setText(R.string.pull_gk_refresh);
		}else{
			// Matching is exact, so any other code, including "03" or a null channel, falls
			// through to this label.
			holder.channel.setText(R.string.pull_fw_refresh);
		}
		
		// 查看下 级 是 公司 、组织机构 还是 是 事业机构
		if(datas.size()>1){
			String orgLevel = datas.get(1).getOrgLevel();
			
			// Shown first so that only the V504 branch has to hide it; an unknown level keeps it
			// visible with blank titles.
			holder.showorglist.setVisibility(View.VISIBLE);
			if("V501".equals(orgLevel)){
				holder.list_title.setText(R.string.xfxbfgslb);
				holder.orgTitle.setText(R.string.fgs);
			}else if("V502".equals(orgLevel)){
				holder.list_title.setText(R.string.xfxbzzjglb);
				holder.orgTitle.setText(R.string.zz);
			}else if("V504".equals(orgLevel)){
				holder.list_title.setText(R.string.xfxbsjjglb);
				holder.orgTitle.setText(R.string.sjjg);
				holder.showorglist.setVisibility(View.GONE);
			}else{
				holder.list_title.setText("");
				holder.orgTitle.setText("");
			}
		}else{
			holder.showorglist.setVisibility(View.GONE);
		}
		
		// Position 0 alone decides that a row is the summary, whatever the record holds.
		XfxbEntity xfxbEntity = datas.get(position);// 获取当前对象
		if (position == 0) {
			holder.head_xfxb.setVisibility(View.VISIBLE);
			holder.item_xfxb.setVisibility(View.GONE);
			
			holder.lastRunTime_xfxb.setText(DateUtil.getMMDDHHmmTime(xfxbEntity.getCreateDate()));
			holder.dfhzpreratio.setText(xfxbEntity.getDfhzpreratio());
			holder.dfhzpretodayjj.setText(xfxbEntity.getDfhzpretodayjj());
			holder.dfhzcuntoday.setText(xfxbEntity.getDfhzcuntoday());
			holder.dfhzpretoday.setText(xfxbEntity.getDfhzpretoday());
			holder.dfhzpremonth.setText(xfxbEntity.getDfhzpremonth());
			holder.dfhzpremonthzb.setText(xfxbEntity.getDfhzpremonthzb());
			holder.dfhzpreaccu.setText(xfxbEntity.getDfhzpreaccu());
			holder.dfhzpreaccustandardtmp.setText(xfxbEntity.getDfhzpreaccustandardtmp());
			holder.dfhzpreaccustandardtally.setText(xfxbEntity.getDfhzpreaccustandardtally());
			holder.dfhzpremonthjj.setText(xfxbEntity.getDfhzpremonthjj());
			holder.perRatio.setText(xfxbEntity.getPerRatio());
			
		}else{
			holder.head_xfxb.setVisibility(View.GONE);
			holder.item_xfxb.setVisibility(View.VISIBLE);
			
			// Item rows put getDfhzpremonth, getDfhzpremonthzb and getDfhzpreaccu into data1 to
			// data3, matching the header fields of the same names.
			holder.orgName.setText(xfxbEntity.getOrgName());
			holder.data1.setText(xfxbEntity.getDfhzpremonth());
			holder.data2.setText(xfxbEntity.getDfhzpremonthzb());
			holder.data3.setText(xfxbEntity.getDfhzpreaccu());
		}
		
		return convertView;
	}
	
	static class ViewHolder {
		@Bind(R.id.head_xfxb)LinearLayout head_xfxb;
		@Bind(R.id.channel)TextView channel;
		@Bind(R.id.lastRunTime_xfxb)TextView lastRunTime_xfxb;
		@Bind(R.id.dfhzpreratio)TextView dfhzpreratio;
		@Bind(R.id.dfhzpretodayjj)TextView dfhzpretodayjj;
		@Bind(R.id.dfhzcuntoday)TextView dfhzcuntoday;
		@Bind(R.id.dfhzpretoday)TextView dfhzpretoday;
		@Bind(R.id.dfhzpremonth)TextView dfhzpremonth;
		@Bind(R.id.dfhzpremonthzb)TextView dfhzpremonthzb;
		@Bind(R.id.dfhzpreaccu)TextView dfhzpreaccu;
		@Bind(R.id.dfhzpreaccustandardtmp)TextView dfhzpreaccustandardtmp;
		@Bind(R.id.dfhzpreaccustandardtally)TextView dfhzpreaccustandardtally;
		@Bind(R.id.dfhzpremonthjj)TextView dfhzpremonthjj;
		@Bind(R.id.perRatio)TextView perRatio;
		
		@Bind(R.id.list_title)TextView list_title;
		@Bind(R.id.orgTitle)TextView orgTitle;
		@Bind(R.id.showorglist)LinearLayout showorglist;
		@Bind(R.id.item_xfxb)LinearLayout item_xfxb;
		@Bind(R.id.orgName)TextView orgName;
		@Bind(R.id.data1)TextView data1;
		@Bind(R.id.data2)TextView data2;
		@Bind(R.id.data3)TextView data3;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
