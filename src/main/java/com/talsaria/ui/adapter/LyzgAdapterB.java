/*
 * Adapts a list of LyzgEntity entries into one row layout, showing its header block or its item
 * block by position. Entry 0 fills the summary header, and each later entry fills an organisation
 * row. getView reuses a ButterKnife-bound ViewHolder from the row tag and sets the channel label
 * from the constructor's code. It labels the list header from the organisation level of entry 1.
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
import com.talsaria.ui.entity.LyzgEntity;
import com.talsaria.ui.util.DateUtil;

import java.util.List;

public class LyzgAdapterB extends AbstractAdapter<LyzgEntity> {

    /**
     * Code that selects the refresh label; values other than the six checked in getView leave the
     * label untouched.
     */
    private String channel;

    public LyzgAdapterB(Context context, String channel, List<LyzgEntity> datas) {
        super(context, datas);
        this.channel = channel;
    }


    /**
     * Ids are all 0, so they do not identify entries.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder viewHolder;
        // With a single view type, any recycled row already carries the holder stored in its tag
        // by the branch below.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.template_lyzg_b, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        if ("00".equals(channel)) {
            viewHolder.channel.setText(R.string.pull_all_refresh);
        } else if ("01".equals(channel)) {
            viewHolder.channel.setText(R.string.pull_ct_refresh);
        } else if ("02".equals(channel)) {
            viewHolder.channel.setText(R.string.pull_qt_refresh);
        } else if ("04".equals(channel)) {
            viewHolder.channel.setText(R.string.pull_gw_refresh);
        } else if ("031".equals(channel)) {
            viewHolder.channel.setText(R.string.pull_kj_refresh);
        } else if ("032".equals(channel)) {
            viewHolder.channel.setText(R.string.pull_fw_refresh);
        }

        // Entry 1 stands for all organisation rows: its level picks the column and list titles.
        // For example, "V502" gives zz and lyzgzzjg, and an unknown level blanks both. A
        // single-entry list hides both the update hint and the list header.
        if (datas.size() > 1) {
            String orgLevel = datas.get(1).getOrgLevel();
            viewHolder.showorglist.setVisibility(View.VISIBLE);
            if ("V501".equals(orgLevel)) {
                viewHolder.orgTitle.setText(R.string.fgs);
                viewHolder.list_title.setText(R.string.lyzgfgs);
            } else if ("V502".equals(orgLevel)) {
                viewHolder.orgTitle.setText(R.string.zz);
                viewHolder.list_title.setText(R.string.lyzgzzjg);
            } else if ("V504".equals(orgLevel)) {
                viewHolder.orgTitle.setText(R.string.sjjg);
                viewHolder.list_title.setText(R.string.lyzgsjjg);
                // Runs after the VISIBLE call above, so for "V504" the header ends up hidden while
                // its titles are still set.
                viewHolder.showorglist.setVisibility(View.GONE);
            } else {
                viewHolder.list_title.setText("");
                viewHolder.orgTitle.setText("");
            }
            viewHolder.tv_sjgx.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_sjgx.setVisibility(View.GONE);
            viewHolder.showorglist.setVisibility(View.GONE);
        }

        LyzgEntity lyzgEntity = datas.get(position);
        // Position 0 shows only the summary. Later positions hide it and show org name, count and
        // cumulative count, with only data1 and data2 used.
        if (position == 0) {
            viewHolder.head_lyzg.setVisibility(View.VISIBLE);
            viewHolder.item_lyzg_b.setVisibility(View.GONE);
            viewHolder.lastRunTime_dongFH.setText(DateUtil.format3(lyzgEntity.getCreateDate(), 10));
            viewHolder.num_01.setText(lyzgEntity.getPreRatio());
            viewHolder.num_02.setText(lyzgEntity.getPsnNum());
            viewHolder.num_03.setText(lyzgEntity.getAccuPsnNum());
        } else {
            viewHolder.head_lyzg.setVisibility(View.GONE);
            viewHolder.item_lyzg_b.setVisibility(View.VISIBLE);
            viewHolder.orgName.setText(lyzgEntity.getOrgName());
            viewHolder.data1.setText(lyzgEntity.getPsnNum());
            viewHolder.data2.setText(lyzgEntity.getAccuPsnNum());
        }
        return convertView;
    }

    /**
     * ButterKnife fills these fields in the constructor through the matching ViewBinder, so they
     * stay package-visible.
     */
    static class ViewHolder {
        @Bind(R.id.head_lyzg)
        LinearLayout head_lyzg; // 头部
        @Bind(R.id.channel)
        TextView channel; // 当前渠道
        @Bind(R.id.lastRunTime_dongFH)
            //上次运行时间
                TextView lastRunTime_dongFH;
        @Bind(R.id.tv_sjgx)
        TextView tv_sjgx; // 数据更新提示
        @Bind(R.id.num_01)
        TextView num_01; // 达标率
        @Bind(R.id.num_02)
        TextView num_02; // 新增人数
        @Bind(R.id.num_03)
        TextView num_03; // 累计人数
        @Bind(R.id.list_title)
        TextView list_title; // 列表标题
        @Bind(R.id.orgTitle)
        TextView orgTitle; // 机构名称title
        @Bind(R.id.showorglist)
        LinearLayout showorglist; // 动畅化列表title
        @Bind(R.id.item_lyzg_b)
        LinearLayout item_lyzg_b; // 动畅化列表内容
        @Bind(R.id.orgName)
        TextView orgName; // 机构名称
        @Bind(R.id.data1)
        TextView data1; // 动畅化新增
        @Bind(R.id.data2)
        TextView data2; // 动畅化累计
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
