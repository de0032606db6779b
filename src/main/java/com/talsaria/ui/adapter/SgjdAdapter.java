/*
 * Fills a list whose first row is a header showing a last run time, and whose later rows each show
 * an org name, a ratio and a number from their own entry. Rows are reused through a ViewHolder
 * kept as the view's tag. The channel label and the org list visibility are set in every row.
 * After that, the entry at the row's position fills either the header or the item line.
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
import com.talsaria.ui.entity.SgjdEntity;
import com.talsaria.ui.util.DateUtil;

import java.util.List;

public class SgjdAdapter extends AbstractAdapter<SgjdEntity> {
    private String channel;
    public SgjdAdapter(Context context, String channel, List<SgjdEntity> list) {
        super(context, list);
        this.channel = channel;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView!=null){
            holder = (ViewHolder)convertView.getTag();
        }else{
            convertView = mInflater.inflate(R.layout.template_sgjd,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Channel codes here are letter codes, mapped onto the same labels that SecnbAdapter
        // reaches through numeric codes; any other code, null included, gets the last label.
        if("all".equals(channel)){
            holder.channel.setText(R.string.pull_all_refresh);
        }else if("ct".equals(channel)){
            holder.channel.setText(R.string.pull_ct_refresh);
        }else if("gw".equals(channel)){
            holder.channel.setText(R.string.pull_gw_refresh);
        }else if("kj".equals(channel)){
            holder.channel.setText(R.string.pull_kj_refresh);
        }else if("gk".equals(channel)){
            holder.channel.setText(R.string.pull_gk_refresh);
        }else{
            holder.channel.setText(R.string.pull_fw_refresh);
        }
        // With only the header entry there are no org lines to show, so the org list is hidden.
        if(datas.size()>1){
            holder.showorglist.setVisibility(View.VISIBLE);
        }else{
            holder.showorglist.setVisibility(View.GONE);
        }
        SgjdEntity sgjdEntity = datas.get(position);
        // Both the header and the item containers are set on each pass, so a recycled row does not
        // keep the other kind's visibility.
        if(position==0){
            holder.head_sgjd.setVisibility(View.VISIBLE);
            holder.item_sgjd.setVisibility(View.GONE);
            // The header row shows only the formatted run time from its entry; none of the item
            // values are shown for position 0.
            holder.lastRunTime_sgjd.setText(DateUtil.format3(sgjdEntity.getLastRunTime(),10));
        }else{
            holder.head_sgjd.setVisibility(View.GONE);
            holder.item_sgjd.setVisibility(View.VISIBLE);
            holder.sgjd_orgName.setText(sgjdEntity.getOrgName());
            holder.tv_sgjd.setText(sgjdEntity.getQ4standardRatio());
            holder.tv_sgjdpm.setText(sgjdEntity.getNum());
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.head_sgjd)
        LinearLayout head_sgjd;
        @Bind(R.id.item_sgjd)
        LinearLayout item_sgjd;
        @Bind(R.id.channel)
        TextView channel;
        @Bind(R.id.lastRunTime_sgjd)
        TextView lastRunTime_sgjd;
        @Bind(R.id.sgjd_orgName)
        TextView sgjd_orgName;
        @Bind(R.id.tv_sgjd)
        TextView tv_sgjd;
        @Bind(R.id.tv_sgjdpm)
        TextView tv_sgjdpm;
        @Bind(R.id.showorglist)
        LinearLayout showorglist;

        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
