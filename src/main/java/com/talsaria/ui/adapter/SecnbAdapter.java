/*
 * Fills the rows of a list whose first entry is a summary header and whose later entries are one
 * line each, showing an org name and three values, all inflated from the template_secnb layout.
 * getView reuses rows through a ViewHolder stored as the view's tag. It sets the channel label
 * from the code given at construction and the section titles from the org level of the second
 * entry. It then fills either the header or the item fields from the entry at the row's position.
 * Because rows are recycled, each pass sets the visibility of both containers, so no row keeps the
 * state of the row it came from.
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
import com.talsaria.ui.entity.SecnbEntity;
import com.talsaria.ui.util.DateUtil;

import java.util.List;

public class SecnbAdapter extends AbstractAdapter<SecnbEntity> {
    /**
     * Channel code fixed at construction and shared by every row; it only picks the label text
     * shown in the channel view.
     */
    private String channel;
    public SecnbAdapter(Context context, String channel, List<SecnbEntity> list) {
        super(context, list);
        this.channel = channel;
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its holder as its tag, so the views are looked up only
        // once for each inflated row.
        if (convertView!=null){
            holder = (ViewHolder)convertView.getTag();
        }else{
            convertView = mInflater.inflate(R.layout.template_secnb,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Codes 00, 01, 02, 031 and 032 each pick their own label; any other code, null included,
        // falls through to the last label.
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
            holder.channel.setText(R.string.pull_fw_refresh);
        }
        // Section titles depend on datas.get(1), the first entry after the header. With only the
        // header entry there is nothing to list, so the org list is hidden. The titles are
        // rewritten in every row, header or not.
        if(datas.size()>1){
            String orgLevel = datas.get(1).getOrgLevel();
            holder.showorglist.setVisibility(View.VISIBLE);
            if("V501".equals(orgLevel)){
                holder.orgTitle.setText(R.string.fgs);
                holder.list_title.setText(R.string.secnb_fgs);
                holder.pm_list.setText(R.string.ljjjljxpl);
                holder.ljjj_01.setText(R.string.leijijujilv);
                holder.ljjj_02.setText(R.string.leijijujilv);
            }else if("V502".equals(orgLevel)){
                holder.orgTitle.setText(R.string.zz);
                holder.list_title.setText(R.string.secnb_zzjg);
                holder.pm_list.setText(R.string.ljjjrljxpl);
                holder.ljjj_01.setText(R.string.leijijujilv);
                holder.ljjj_02.setText(R.string.ljjj_rl);
            }else if("V504".equals(orgLevel)){
                holder.orgTitle.setText(R.string.sjjg);
                holder.list_title.setText(R.string.secnb_sjjg);
                holder.pm_list.setText(R.string.ljjjrljxpl);
                holder.ljjj_01.setText(R.string.ljjjrl);
                holder.ljjj_02.setText(R.string.ljjj_rl);
                // For V504 the titles are still set, but the org list is hidden again even when
                // there are several entries.
                holder.showorglist.setVisibility(View.GONE);
            }else{
                holder.ljjj_01.setText("");
                holder.ljjj_02.setText("");
                holder.list_title.setText("");
                holder.orgTitle.setText("");
                holder.pm_list.setText("");
            }
        }else{
            holder.showorglist.setVisibility(View.GONE);
        }
        SecnbEntity secnbEntity = datas.get(position);
        // Position 0 is the header: it shows the summary values of the first entry and hides the
        // item line.
        if(position==0){
            holder.head_secnb.setVisibility(View.VISIBLE);
            holder.item_secnb.setVisibility(View.GONE);
            holder.lastRunTime_dongFH.setText(DateUtil.format4(secnbEntity.getCreateDate()));
            holder.preTodayStandardTmp.setText(secnbEntity.getPreToday());
            holder.preTodayStandardTally.setText(secnbEntity.getPreStandardToday());
            holder.recordToday.setText(secnbEntity.getPreTodayTmp());
            holder.tallyToday.setText(secnbEntity.getPreTodayTally());
            holder.preMonthStandardTmp.setText(secnbEntity.getPreTodayTm());
            holder.preMonthStandardTally.setText(secnbEntity.getPreStandardTodayTm());
            holder.recordAccuStandard.setText(secnbEntity.getAccuPreToday());
            holder.tallyAccuStandard.setText(secnbEntity.getAccuStandardToday());
            holder.ljjs.setText(secnbEntity.getAccuCunToday());
            // This overrides the ljjj_01 text set above from the second entry's level, so the
            // header's label and its ratio value follow the first entry's own level. For example,
            // with the second entry at V504 the block above sets ljjjrl, but a first entry at V501
            // turns it back to leijijujilv and shows getPsnRatio.
            String OrgLevel= datas.get(0).getOrgLevel();
            if("V505".equals(OrgLevel)||"V501".equals(OrgLevel)){
                holder.ljjj_01.setText(R.string.leijijujilv);
                holder.dfhPerRatio.setText(secnbEntity.getPsnRatio());
            }else{
                holder.ljjj_01.setText(R.string.ljjjrl);
                holder.dfhPerRatio.setText(secnbEntity.getAccuPsnToday());
            }
        }else{
            holder.head_secnb.setVisibility(View.GONE);
            holder.item_secnb.setVisibility(View.VISIBLE);
            holder.orgName.setText(secnbEntity.getOrgName());
            holder.data1.setText(secnbEntity.getPreTodayTally());
            holder.data2.setText(secnbEntity.getAccuPreToday());
            // Only V501 takes the ratio and its label here, while the header also accepts V505, so
            // a V505 entry shows getPsnRatio in the header but getAccuPsnToday as an item.
            if("V501".equals(secnbEntity.getOrgLevel())){//分公司
                holder.ljjj_02.setText(R.string.leijijujilv);
                holder.data3.setText(secnbEntity.getPsnRatio());
            }else{
                holder.ljjj_02.setText(R.string.ljjj_rl);
                holder.data3.setText(secnbEntity.getAccuPsnToday());
            }
        }
        return convertView;
    }



    static class ViewHolder {
        @Bind(R.id.head_secnb)
        LinearLayout head_secnb;
        @Bind(R.id.channel)
        TextView channel;
        @Bind(R.id.lastRunTime_dongFH)
        TextView lastRunTime_dongFH;
        @Bind(R.id.preTodayStandardTmp)
        TextView preTodayStandardTmp;
        @Bind(R.id.preTodayStandardTally)
        TextView preTodayStandardTally;
        @Bind(R.id.recordToday)
        TextView recordToday;
        @Bind(R.id.tallyToday)
        TextView tallyToday;
        @Bind(R.id.recordAccuStandard)
        TextView recordAccuStandard;
        @Bind(R.id.tallyAccuStandard)
        TextView tallyAccuStandard;
        @Bind(R.id.dfhPerRatio)
        TextView dfhPerRatio;
        @Bind(R.id.ljjj_01)
        TextView ljjj_01;
        @Bind(R.id.ljjj_02)
        TextView ljjj_02;
        @Bind(R.id.preMonthStandardTmp)
        TextView preMonthStandardTmp;
        @Bind(R.id.preMonthStandardTally)
        TextView preMonthStandardTally;
        @Bind(R.id.ljjs)
        TextView ljjs;
        @Bind(R.id.list_title)
        TextView list_title;
        @Bind(R.id.pm_list)
        TextView pm_list;
        @Bind(R.id.orgTitle)
        TextView orgTitle;
        @Bind(R.id.showorglist)
        LinearLayout showorglist;
        @Bind(R.id.item_secnb)
        LinearLayout item_secnb;
        @Bind(R.id.orgName)
        TextView orgName;
        @Bind(R.id.data1)
        TextView data1;
        @Bind(R.id.data2)
        TextView data2;
        @Bind(R.id.data3)
        TextView data3;

        /**
         * Binding in the constructor means the holder is complete before getView stores it as the
         * view's tag.
         */
        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
