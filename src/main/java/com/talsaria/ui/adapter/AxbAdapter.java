/*
 * Renders a list of AxbEntity rows in which position 0 is a summary header and every later
 * position is one organisation line, using a single layout that holds both parts. getView inflates
 * template_axb only when no recycled view is given and keeps a ButterKnife-bound ViewHolder in the
 * view's tag. It then fills the holder in three passes: the channel label from the channel code
 * given at construction, the header and list titles from the org levels of entries 0 and 1, and
 * finally the row's own values, with head_axb or item_axb shown. TestNetwork reads the org code of
 * entry 0 and opens DialogActivity only when NetUtil reports a connection.
 */
package com.talsaria.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talsaria.ui.R;
import com.talsaria.ui.activity.DialogActivity;
import com.talsaria.ui.entity.AxbEntity;
import com.talsaria.ui.util.DateUtil;
import com.talsaria.ui.util.NetUtil;

import java.util.List;

public class AxbAdapter extends AbstractAdapter<AxbEntity> {

	/**
	 * The channel code is fixed at construction. It picks the channel label and, for "00", decides
	 * which header views and list titles appear.
	 */
	private String channel;

	public AxbAdapter(Context context, String channel, List<AxbEntity> datas) {
		super(context, datas);
		this.channel = channel;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A recycled row already carries its holder in the tag set below, so the binder's lookups
		// run only when a new row is inflated. Because holders are reused, each branch that
		// follows must set every view it shows, or the row keeps values from its previous
		// position.
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			// Passing parent with attachToRoot false lets the root's layout params resolve against
			// the list without adding the row to it; the list adds the row itself.
			convertView = mInflater.inflate(R.layout.template_axb, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);

		}
		// Any channel other than the five listed codes, null included, falls through to the last
		// label.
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

		} else {
			holder.channel.setText(R.string.pull_fw_refresh);

		}
		// Evaluated for every row, but it depends only on the data set, so all rows agree. With
		// fewer than two entries there is no second level to read, so the org list section is
		// hidden and the title branches are skipped.
		if (datas.size() > 1) {

			// the first entry's level decides the header label
			String Level = datas.get(0).getOrgLevel();
			// Levels V505 and V501 share one label and show the two channel-dependent views only
			// for channel "00". V502 and V504 share the other label and always hide those views.
			if ("V505".equals(Level)) {
				holder.dfhPerRatioTv.setText(R.string.byjjl);
				if ("00".equals(channel)) {
					holder.gone_a.setVisibility(View.VISIBLE);
					holder.a.setVisibility(View.VISIBLE);
				} else {
					holder.gone_a.setVisibility(View.GONE);
					holder.a.setVisibility(View.GONE);
				}
			}else if ("V501".equals(Level)) {
				holder.dfhPerRatioTv.setText(R.string.byjjl);
				if ("00".equals(channel)) {
					holder.gone_a.setVisibility(View.VISIBLE);
					holder.a.setVisibility(View.VISIBLE);
				} else {
					holder.gone_a.setVisibility(View.GONE);
					holder.a.setVisibility(View.GONE);
				}
			}else if ("V502".equals(Level)) {
				holder.dfhPerRatioTv.setText(R.string.byjjrl);
				holder.gone_a.setVisibility(View.GONE);
				holder.a.setVisibility(View.GONE);
			}else if ("V504".equals(Level)) {
				holder.dfhPerRatioTv.setText(R.string.byjjrl);
				holder.gone_a.setVisibility(View.GONE);
				holder.a.setVisibility(View.GONE);
			} else {
				holder.dfhPerRatioTv.setText("");
			}
			// the second entry's level decides the list titles
			String orgLevel = datas.get(1).getOrgLevel();
			// The org list section is shown by default and hidden again only for level V504 below.
			holder.showorglist.setVisibility(View.VISIBLE);
			if ("V501".equals(orgLevel)) {
				holder.orgTitle.setText(R.string.fgs);
				holder.list_title.setText(R.string.axbfgslb);
				if (channel.equals("00")) {
					holder.pm_list.setText(R.string.hejixinbaojxpl);
					holder.ljjj_02.setText(R.string.hejixinbao);
				} else {
					holder.pm_list.setText(R.string.abyxbjsmbdcljxpl);
					holder.ljjj_02.setText(R.string.byjjl);
					}
				
			} else if ("V502".equals(orgLevel)) {
				holder.orgTitle.setText(R.string.zz);
				holder.list_title.setText(R.string.axbzzjglb);
				holder.pm_list.setText(R.string.abyjjrljxpl);
				holder.ljjj_02.setText(R.string.jujirenli);
			} else if ("V504".equals(orgLevel)) {
				holder.orgTitle.setText(R.string.sjjg);
				holder.list_title.setText(R.string.axbsjjglb);
				holder.pm_list.setText(R.string.abyjjrljxpl);
				holder.ljjj_02.setText(R.string.jujirenli);
				holder.showorglist.setVisibility(View.GONE);
			} else {
				holder.ljjj_02.setText("");
				holder.list_title.setText("");
				holder.orgTitle.setText("");
				holder.pm_list.setText("");
			}
		}else{
			holder.showorglist.setVisibility(View.GONE);
		}

		// position indexes the same list whose entries 0 and 1 drove the titles, so position 0 is
		// both the header row and the source of the header level.
		AxbEntity axbEntity = datas.get(position);
		// The header row shows the head_axb block with the summary totals. Every other position
		// shows item_axb with three values for one organisation.
		if (position == 0) {
			holder.head_axb.setVisibility(View.VISIBLE);
			holder.item_axb.setVisibility(View.GONE);
			// DateUtil.format4 turns the entity's creation date into the last-run time text.
			holder.lastRunTime.setText(DateUtil.format4(axbEntity.getCreateDate()));
			holder.recordToday.setText(axbEntity.getPreTodayTmp());
			holder.tallyToday.setText(axbEntity.getPreTodayTally());
			holder.preMonthStandardTmp.setText(axbEntity.getCunTodayTmp());
			holder.preMonthStandardTally.setText(axbEntity.getCunTodayTally());
			holder.recordAccuStandard.setText(axbEntity.getPreTodayTm());
			holder.tallyAccuStandard.setText(axbEntity.getPreStandardTodayTm());
			holder.ljjs.setText(axbEntity.getCunTodayTm());
			holder.ljxb.setText(axbEntity.getAccuPreToday());
			holder.ljbb.setText(axbEntity.getAccuStandardToday());
			holder.ljxbjs.setText(axbEntity.getAccuCunToday());
			holder.byxbjsmbdclv.setText(axbEntity.getMbxbjsdcl());
			String OrgLevel = datas.get(0).getOrgLevel();
			// The header's ratio value follows entry 0's level: for V505 or V501 it shows getJjl,
			// otherwise getPerPsnTm. This matches the label picked from the same level above.
			if ("V505".equals(OrgLevel) || "V501".equals(OrgLevel)) {
				holder.dfhPerRatio.setText(axbEntity.getJjl());
			} else { 
				holder.dfhPerRatio.setText(axbEntity.getPerPsnTm());
			}
		} else {
			holder.head_axb.setVisibility(View.GONE);
			holder.item_axb.setVisibility(View.VISIBLE);
			holder.orgName.setText(axbEntity.getOrgName());
			holder.data1.setText(axbEntity.getPreTodayTm());
			holder.data2.setText(axbEntity.getCunTodayTm());
			// Each list row picks its third value from its own level, not entry 0's. Only V501
			// rows show getJjl, so a V505 row here shows getPerPsnTm.
			if("V501".equals(axbEntity.getOrgLevel())){
				holder.data3.setText(axbEntity.getJjl());
			}else{
				holder.data3.setText(axbEntity.getPerPsnTm());
			}
		}
		return convertView;
	}

	/**
	 * Sends name, subUnit and the org code of entry 0 to DialogActivity, so the list must not be
	 * empty when this is called. Without a connection it only shows a short no_internet toast.
	 */
	public void TestNetwork(String name, String subUnit) {
		if (NetUtil.isConnect(context)) {
			Intent intent = new Intent();
			intent.putExtra("name", name);
			intent.putExtra("subUnit", subUnit);
			intent.putExtra("orgCode", datas.get(0).getOrgCode());
			intent.setClass(context.getApplicationContext(), DialogActivity.class);
			context.startActivity(intent);
		} else {
			Toast.makeText(context, context.getResources().getString(R.string.no_internet),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Holds every view of one template_axb row, header and list parts together. The constructor
	 * binds all fields at once and fails if the layout lacks any of the ids.
	 */
	static class ViewHolder {

		//================头部View Begin================
		@Bind(R.id.channel)
		TextView channel;
		@Bind(R.id.lastRunTime)
		TextView lastRunTime;
		@Bind(R.id.recordToday)
		TextView recordToday;
		@Bind(R.id.tallyToday)
		TextView tallyToday;
		@Bind(R.id.preMonthStandardTmp)
		TextView preMonthStandardTmp;
		@Bind(R.id.preMonthStandardTally)
		TextView preMonthStandardTally;
		@Bind(R.id.recordAccuStandard)
		TextView recordAccuStandard;
		@Bind(R.id.tallyAccuStandard)
		TextView tallyAccuStandard;
		@Bind(R.id.ljjs)
		TextView ljjs;
		@Bind(R.id.dfhPerRatio_tv)
		TextView dfhPerRatioTv;

		@Bind(R.id.dfhPerRatio)
		TextView dfhPerRatio;
		@Bind(R.id.list_title)
		TextView list_title;
		@Bind(R.id.pm_list)
		TextView pm_list;
		@Bind(R.id.orgTitle)
		TextView orgTitle;
		@Bind(R.id.ljjj_02)
		TextView ljjj_02;
		@Bind(R.id.ljxb)
		TextView ljxb;
		@Bind(R.id.ljbb)
		TextView ljbb;
		@Bind(R.id.ljxbjs)
		TextView ljxbjs;
		@Bind(R.id.byxbjsmbdclv)
		TextView byxbjsmbdclv;
		@Bind(R.id.a)
		View a;
		@Bind(R.id.normandy_org_title)
		LinearLayout normandyOrgTitle;
		@Bind(R.id.showorglist)
		LinearLayout showorglist;
		@Bind(R.id.head_axb)
		LinearLayout head_axb;
		@Bind(R.id.item_axb)
		LinearLayout item_axb;
		@Bind(R.id.gone_a)
		RelativeLayout gone_a;

		//================头部View End================
		//================列表View Begin================
		@Bind(R.id.orgName)
		TextView orgName;
		@Bind(R.id.data1)
		TextView data1;
		@Bind(R.id.data2)
		TextView data2;
		@Bind(R.id.data3)
		TextView data3;


		/**
		 * Binding here means a holder is complete before getView stores it in the row's tag.
		 */
		public ViewHolder(View itemView) {
			ButterKnife.bind(this, itemView);
		}
	}
}
