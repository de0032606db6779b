/*
 * Binds a list of LyzgEntity entries to list rows. Position 0 is a summary header, later positions
 * are per-organisation rows, and positions 1, 12 and 32 are drawn as group title rows instead.
 * getItemViewType picks the title or data layout, and getViewTypeCount declares two kinds, so a
 * recycled view only comes back to the branch that built it. getView inflates or reuses a
 * ViewHolder and fills it, using the channel code given at construction to pick the refresh label.
 */
package com.talsaria.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsaria.ui.R;
import com.talsaria.ui.entity.LyzgEntity;
import com.talsaria.ui.util.DateUtil;

import java.util.List;

public class LyzgAdapterA extends AbstractAdapter<LyzgEntity> {

    /**
     * Channel code compared in getView with "00", "01", "02", "04", "031" and "032" to choose the
     * refresh label; any other value leaves the label as the layout or a recycled row last had it.
     */
    private String channel;
    /**
     * Must differ from the type super.getItemViewType gives other rows, because the list recycles
     * views per type and each type has its own layout and holder contents.
     */
    private static final int TYPE_TITLE = 1;

    public LyzgAdapterA(Context context, String channel, List<LyzgEntity> datas) {
        super(context, datas);
        this.channel = channel;
    }


    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * The three positions are titles whatever the list length or the entry at that index. For
     * example, with 40 entries, positions 1, 12 and 32 show the A, B and C group labels, and the
     * entries stored at those indexes are not drawn.
     */
    @Override
    public int getItemViewType(int position) {
        // Fixed rows that act as group headers
        if (position == 1 || position == 12 || position == 32) {
            return TYPE_TITLE;
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * Covers the title type plus the data rows; every value getItemViewType returns has to stay
     * below this count.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == TYPE_TITLE) {
            ViewHolder viewHolder;
            if (convertView != null) {
                // The cast holds because the list only passes back a convertView of this same
                // type, so this holder was built with title set.
                viewHolder = (ViewHolder) convertView.getTag();
            } else {
                viewHolder = new ViewHolder();
                // A null parent means the root layout params of R.layout.a are not resolved
                // against the list.
                convertView = mInflater.inflate(R.layout.a, null);
                viewHolder.title = (TextView) convertView.findViewById(R.id.title);
                convertView.setTag(viewHolder);
            }

            if (position == 1) {
                viewHolder.title.setText("A组");
            } else if (position == 12) {
                viewHolder.title.setText("B组");
            } else if (position == 32) {
                viewHolder.title.setText("C组");
            }

            return convertView;
        } else {
            ViewHolder viewHolder;
            if (convertView != null) {
                // A recycled data row keeps the visibility and texts of its last position, which
                // is why the steps below set visibility again on every call.
                viewHolder = (ViewHolder) convertView.getTag();
            } else {
                viewHolder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.template_lyzg_a, parent, false);
                viewHolder.head_lyzg = (LinearLayout) convertView.findViewById(R.id.head_lyzg);
                viewHolder.showorglist = (LinearLayout) convertView.findViewById(R.id.showorglist);
                viewHolder.item_lyzg_a = (LinearLayout) convertView.findViewById(R.id.item_lyzg_a);
                viewHolder.channel = (TextView) convertView.findViewById(R.id.channel);
                viewHolder.lastRunTime = (TextView) convertView.findViewById(R.id.lastRunTime);
                viewHolder.tv_sjgx = (TextView) convertView.findViewById(R.id.tv_sjgx);
                viewHolder.num_01 = (TextView) convertView.findViewById(R.id.num_01);
                viewHolder.num_02 = (TextView) convertView.findViewById(R.id.num_02);
                viewHolder.num_03 = (TextView) convertView.findViewById(R.id.num_03);
                viewHolder.list_title = (TextView) convertView.findViewById(R.id.list_title);
                viewHolder.orgTitle = (TextView) convertView.findViewById(R.id.orgTitle);
                viewHolder.orgName = (TextView) convertView.findViewById(R.id.orgName);
                viewHolder.data1 = (TextView) convertView.findViewById(R.id.data1);
                viewHolder.data2 = (TextView) convertView.findViewById(R.id.data2);
                viewHolder.data3 = (TextView) convertView.findViewById(R.id.data3);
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

            // More than one entry means organisation rows follow the summary, so the list header
            // is shown with fixed labels; a single entry hides it.
            if (datas.size() > 1) {
                viewHolder.orgTitle.setText(R.string.fgs);
                viewHolder.list_title.setText(R.string.lyzgfgs);
                viewHolder.showorglist.setVisibility(View.VISIBLE);
            } else {
                viewHolder.showorglist.setVisibility(View.GONE);
            }

            LyzgEntity lyzgEntity = datas.get(position);
            // Entry 0 shows the header block and its figures in num_01 to num_03 as ratio, count
            // and cumulative count. Later rows hide the header and put count, cumulative count and
            // ratio in data1 to data3, a different order.
            if (position == 0) {
                viewHolder.head_lyzg.setVisibility(View.VISIBLE);
                viewHolder.item_lyzg_a.setVisibility(View.GONE);
                viewHolder.lastRunTime.setText(DateUtil.format3(lyzgEntity.getCreateDate(), 10));
                viewHolder.num_01.setText(lyzgEntity.getPreRatio());
                viewHolder.num_02.setText(lyzgEntity.getPsnNum());
                viewHolder.num_03.setText(lyzgEntity.getAccuPsnNum());
            } else {
                viewHolder.head_lyzg.setVisibility(View.GONE);
                viewHolder.item_lyzg_a.setVisibility(View.VISIBLE);
                viewHolder.orgName.setText(lyzgEntity.getOrgName());
                viewHolder.data1.setText(lyzgEntity.getPsnNum());
                viewHolder.data2.setText(lyzgEntity.getAccuPsnNum());
                viewHolder.data3.setText(lyzgEntity.getPreRatio());


            }
            return convertView;

        }
    }

    /**
     * Shared by both branches: a title row fills only title, and a data row fills every field
     * except title.
     */
    static class ViewHolder {
        LinearLayout head_lyzg, showorglist, item_lyzg_a;
        TextView channel, lastRunTime, tv_sjgx, num_01, num_02, num_03, list_title, orgTitle, orgName, data1, data2, data3, title;
    }
}
