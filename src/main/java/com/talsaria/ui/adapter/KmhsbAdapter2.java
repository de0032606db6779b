/*
 * Binds a list of KmhsbEntity rows into one reusable layout, where row 0 is a summary header and
 * every later row is a per-organisation line. getView inflates the layout only when no view is
 * recycled and caches its child views in a ViewHolder stored as the view's tag. On each call it
 * sets a refresh label from the channel code and picks the list headings from the org level of the
 * second row. It then fills either the header block or the row block, depending on the position.
 * The rows and the inflater come from AbstractAdapter, and the channel is fixed at construction.
 */
package com.talsaria.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsaria.ui.R;
import com.talsaria.ui.entity.KmhsbEntity;
import com.talsaria.ui.util.DateUtil;

import java.util.List;

/**
 * Kmhsb 列表适配器
 */

public class KmhsbAdapter2 extends AbstractAdapter<KmhsbEntity> {

    /**
     * Channel code chosen by the caller; getView maps "00", "01", "02", "04", "031" and "032" to a
     * refresh label, and any other value leaves the label text as the view last had it.
     */
    private String channel;
    private String orgLevel;

    /**
     * Passes the context and rows to AbstractAdapter, which getView later reads as datas and
     * mInflater; channel and orgLevel are only stored here.
     */
    public KmhsbAdapter2(Context context, String channel, List<KmhsbEntity> datas, String orgLevel) {
        super(context, datas);
        this.channel = channel;
        this.orgLevel = orgLevel;
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A recycled view already carries its ViewHolder as a tag, so the findViewById lookups run
        // only for a newly inflated view; the setTag call below is what makes this cast valid.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.template_kmhsb_next, parent, false);
            holder.head_kmhsb_next = (LinearLayout) convertView.findViewById(R.id.head_kmhsb_next);
            holder.channel = (TextView) convertView.findViewById(R.id.channel);
            holder.lastRunTime = (TextView) convertView.findViewById(R.id.lastRunTime);
            holder.num_01 = (TextView) convertView.findViewById(R.id.num_01);
            holder.num_02 = (TextView) convertView.findViewById(R.id.num_02);
            holder.num_03 = (TextView) convertView.findViewById(R.id.num_03);
            holder.num_04 = (TextView) convertView.findViewById(R.id.num_04);
            holder.num_06 = (TextView) convertView.findViewById(R.id.num_06);
            holder.num_07 = (TextView) convertView.findViewById(R.id.num_07);
            holder.num_09 = (TextView) convertView.findViewById(R.id.num_09);
            holder.num_10 = (TextView) convertView.findViewById(R.id.num_10);
            holder.list_title = (TextView) convertView.findViewById(R.id.list_title);
            holder.list_order = (TextView) convertView.findViewById(R.id.list_order);
            holder.orgTitle = (TextView) convertView.findViewById(R.id.orgTitle);
            holder.showorglist = (LinearLayout) convertView.findViewById(R.id.showorglist);
            holder.item_kmhsb_next = (LinearLayout) convertView.findViewById(R.id.item_kmhsb_next);
            holder.orgName = (TextView) convertView.findViewById(R.id.orgName);
            holder.data1 = (TextView) convertView.findViewById(R.id.data1);
            holder.data2 = (TextView) convertView.findViewById(R.id.data2);
            holder.data3 = (TextView) convertView.findViewById(R.id.data3);
            convertView.setTag(holder);
        }
        // 根据渠道设置不同的最后更新时间
        if ("00".equals(channel)) {
            holder.channel.setText(R.string.pull_all_refresh);
        } else if ("01".equals(channel)) {
            holder.channel.setText(R.string.pull_ct_refresh);
        } else if ("02".equals(channel)) {
            holder.channel.setText(R.string.pull_qt_refresh);
        } else if ("04".equals(channel)) {
            holder.channel.setText(R.string.pull_gw_refresh);
        } else if ("031".equals(channel)) {
            holder.channel.setText(R.string.pull_kj_refresh);
        } else if ("032".equals(channel)) {
            holder.channel.setText(R.string.pull_fw_refresh);
        }
        // Headings come from the org level of the row at index 1, not from the orgLevel field;
        // with one row or none, the org list header is hidden. Example: for rows [summary, org
        // with level "V504"], the header is made visible and the V504 titles are set, then it is
        // hidden again, so only "V502" and unknown levels leave it shown.
        if(datas.size()>1){
        	String orgLevel = datas.get(1).getOrgLevel();
            holder.showorglist.setVisibility(View.VISIBLE);
            if ("V502".equals(orgLevel)) {
                holder.list_title.setText(R.string.kmhzzjglb);
                holder.orgTitle.setText(R.string.zz);
            } else if ("V504".equals(orgLevel)) {
                holder.list_title.setText(R.string.kmhsjjglb);
                holder.orgTitle.setText(R.string.sjjg);
                holder.showorglist.setVisibility(View.GONE);
            } else {
                // An unknown level blanks the three titles but keeps the org list header visible.
                holder.list_title.setText("");
                holder.list_order.setText("");
                holder.orgTitle.setText("");
            }
        } else {
        holder.showorglist.setVisibility(View.GONE);
        }
        
        // Row 0 shows only the header block and hides the item block, and every other row does the
        // reverse, so a recycled view never shows both.
        KmhsbEntity kmhsbEntity = datas.get(position);
        if (position == 0) {
            holder.head_kmhsb_next.setVisibility(View.VISIBLE);
            holder.item_kmhsb_next.setVisibility(View.GONE);
            holder.lastRunTime.setText(DateUtil.format3(kmhsbEntity.getCreateDate(), 10));
            // Appending "" hands setText a String, so the text overload is used rather than one
            // that reads a number as a resource id; a null object value would show as the text
            // "null".
            holder.num_01.setText(kmhsbEntity.getPreRatio() + "");
            holder.num_02.setText(kmhsbEntity.getPreRatioTwo() + "");
            holder.num_03.setText(kmhsbEntity.getPreTodayTmp() + "");
            holder.num_04.setText(kmhsbEntity.getPreTodayTally() + "");
            holder.num_06.setText(kmhsbEntity.getAccuPreTodayTmp() + "");
            holder.num_07.setText(kmhsbEntity.getPreAccuTally() + "");
            holder.num_09.setText(kmhsbEntity.getAccuPreStandardTmp() + "");
            holder.num_10.setText(kmhsbEntity.getPreAccuStandardTally() + "");
        } else {
            holder.head_kmhsb_next.setVisibility(View.GONE);
            holder.item_kmhsb_next.setVisibility(View.VISIBLE);
            // Org rows reuse three of the header's values: data1 to data3 show getPreTodayTmp,
            // getPreTodayTally and getPreAccuTally.
            holder.orgName.setText(kmhsbEntity.getOrgName()+"");
            holder.data1.setText(kmhsbEntity.getPreTodayTmp()+"");
            holder.data2.setText(kmhsbEntity.getPreTodayTally()+"");
            holder.data3.setText(kmhsbEntity.getPreAccuTally()+"");
        }

        return convertView;
    }

     /**
      * Holds the child views found once per inflated view; it covers both the header and the item
      * block because the same layout serves every position.
      */
     static class ViewHolder {
    	 LinearLayout head_kmhsb_next;
    	 TextView channel;
    	 TextView lastRunTime;
    	 TextView num_01;
    	 TextView num_02;
    	 TextView num_03;
    	 TextView num_04;
    	 TextView num_06;
    	 TextView num_07;
    	 TextView num_09;
    	 TextView num_10;
    	 TextView list_title;
    	 TextView list_order;
    	 TextView orgTitle;
    	 LinearLayout showorglist;
    	 LinearLayout item_kmhsb_next;
    	 TextView orgName;
    	 TextView data1;
    	 TextView data2;
    	 TextView data3;
    }
}
