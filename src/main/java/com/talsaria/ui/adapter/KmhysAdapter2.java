/*
 * Binds SxrEntity rows into one reusable layout whose first row is a summary header and whose
 * later rows are per-organisation lines. getView caches the child views in a ViewHolder kept in
 * the view tag and sets a refresh label from the channel. It then picks the list titles, the
 * column headings and the visibility of the extra column aa from the org level of the row at index
 * 1. Finally it fills the header block or the row block, depending on the position. The rows and
 * the inflater come from AbstractAdapter, and the channel is fixed at construction.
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
 * Kmhys 列表适配器
 */

public class KmhysAdapter2 extends AbstractAdapter<SxrEntity> {

    private static final int TYPE_TITLE = 1;
    /**
     * Channel code mapped to a refresh label; codes other than "00", "01", "02", "031" and "032",
     * including null, use pull_fw_refresh.
     */
    private String channel;
    private String orgLevel;

    /**
     * Stores the channel and the org level, although getView picks its headings from the second
     * row's own level rather than from this field.
     */
    public KmhysAdapter2(Context context, String channel, List<SxrEntity> datas, String orgLevel) {
        super(context, datas);
        this.channel = channel;
        this.orgLevel = orgLevel;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A recycled view already carries its ViewHolder as a tag, so the lookups below run only
        // when a new view is inflated.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.template_sxr, parent, false);
            holder.head_sxr = (LinearLayout) convertView.findViewById(R.id.head_sxr);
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
            holder.tv_num1 = (TextView) convertView.findViewById(R.id.tv_num1);
            holder.tv_num2 = (TextView) convertView.findViewById(R.id.tv_num2);
            holder.tv_num3 = (TextView) convertView.findViewById(R.id.tv_num3);
            holder.aa = (TextView) convertView.findViewById(R.id.aa);
            holder.list_title = (TextView) convertView.findViewById(R.id.list_title);
            holder.list_order = (TextView) convertView.findViewById(R.id.list_order);
            holder.orgTitle = (TextView) convertView.findViewById(R.id.orgTitle);
            holder.showorglist = (LinearLayout) convertView.findViewById(R.id.showorglist);
            holder.item_sxr = (LinearLayout) convertView.findViewById(R.id.item_sxr);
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
            holder.channel.setText(R.string.pull_gw_refresh);
        } else if ("031".equals(channel)) {
            holder.channel.setText(R.string.pull_kj_refresh);
        } else if ("032".equals(channel)) {
            holder.channel.setText(R.string.pull_gk_refresh);
        } else {
            holder.channel.setText(R.string.pull_fw_refresh);
        }
        // The level is read on each call from datas.get(1), which needs at least two rows, and the
        // same headings are applied to every row view, including the header at position 0.
        // Example: "V501" sets the column headings ljld, ljdz and dcl and hides aa, while "V502"
        // and "V504" set brld, ljld and ljdz and show aa.
        if(datas.size()>1){
        	String orglevel = datas.get(1).getOrglevel();
            holder.showorglist.setVisibility(View.VISIBLE);
            if ("V501".equals(orglevel)) {
                holder.list_title.setText(R.string.kmhfgslb);
                holder.list_order.setText(R.string.dcldxpl);
                holder.orgTitle.setText(R.string.fgs);
                holder.tv_num1.setText(R.string.ljld);
                holder.tv_num2.setText(R.string.ljdz);
                holder.tv_num3.setText(R.string.dcl);
                holder.aa.setVisibility(View.GONE);
            } else if ("V502".equals(orglevel)) {
                holder.list_title.setText(R.string.kmhzzjglb);
                holder.list_order.setText(R.string.ljdzjxpl);
                holder.orgTitle.setText(R.string.zz);
                holder.tv_num1.setText(R.string.brld);
                holder.tv_num2.setText(R.string.ljld);
                holder.tv_num3.setText(R.string.ljdz);
                holder.aa.setVisibility(View.VISIBLE);
            } else if ("V504".equals(orglevel)) {
                holder.list_title.setText(R.string.kmhsjjglb);
                holder.list_order.setText(R.string.ljdzjxpl);
                holder.orgTitle.setText(R.string.sjjg);
                holder.tv_num1.setText(R.string.brld);
                holder.tv_num2.setText(R.string.ljld);
                holder.tv_num3.setText(R.string.ljdz);
                holder.aa.setVisibility(View.VISIBLE);
                // V504 turns the org list header off right after it was made visible, so it stays
                // shown only for V501, V502 and unknown levels.
                holder.showorglist.setVisibility(View.GONE);
            } else {
                // An unknown level clears every heading but does not touch aa, which keeps
                // whatever visibility a recycled view last had.
                holder.list_title.setText("");
                holder.list_order.setText("");
                holder.orgTitle.setText("");
                holder.tv_num1.setText("");
                holder.tv_num2.setText("");
                holder.tv_num3.setText("");
            }
        } else {
        // With zero or one row there is no level to read, so the org list header is hidden.
        holder.showorglist.setVisibility(View.GONE);
        }
        // Row 0 shows the summary header and hides the item block; every other row does the
        // reverse, so a recycled view never shows both.
        SxrEntity sxrEntity = datas.get(position);
        if (position == 0) {
            holder.head_sxr.setVisibility(View.VISIBLE);
            holder.item_sxr.setVisibility(View.GONE);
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
            holder.head_sxr.setVisibility(View.GONE);
            holder.item_sxr.setVisibility(View.VISIBLE);
            // Org rows fill data1 to data3 from getRecordToday, getRecordAccu and getTallyAccu,
            // whatever headings the level picked above.
            holder.orgName.setText(sxrEntity.getOrgName());
            holder.data1.setText(sxrEntity.getRecordToday());
            holder.data2.setText(sxrEntity.getRecordAccu());
            holder.data3.setText(sxrEntity.getTallyAccu());
        }

        return convertView;
    }

    /**
     * Caches every child of the template_sxr layout, covering both the header and the item block,
     * so one holder serves all positions.
     */
    static class ViewHolder {
        LinearLayout head_sxr;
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
        TextView tv_num1;
        TextView tv_num2;
        TextView tv_num3;
        TextView list_title;
        TextView list_order;
        TextView orgTitle;
        LinearLayout showorglist;
        LinearLayout item_sxr;
        TextView orgName;
        TextView data1;
        TextView data2;
        TextView data3;
        TextView aa;
    }
}
