/*
 * Fills list rows from a List of KmhEntity using one layout, template_kmh, which holds both a
 * summary header block and an organisation row block. getView reuses the ViewHolder stored in the
 * row's tag and sets a channel label from the code given at construction. The second entry's org
 * level then decides which headings and section to show. Position 0 shows the header block and
 * every later position shows the row block. ViewHolder gets its views through ButterKnife and the
 * companion binder class.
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
import com.talsaria.ui.entity.KmhEntity;
import com.talsaria.ui.util.DateUtil;

import java.util.List;

/**
 * datas and mInflater come from AbstractAdapter, and this class only reads them.
 */
public class KmhAdapter extends AbstractAdapter<KmhEntity> {

    /**
     * A channel code fixed at construction. It only selects the label text shown in each row.
     */
    private String channel;

    public KmhAdapter(Context context, String channel, List<KmhEntity> datas) {
        super(context, datas);
        this.channel = channel;
    }

    /**
     * Returns 0 for every position, so item ids do not tell rows apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Both row shapes come from one layout, so a recycled view may have shown either shape. Every
     * path below therefore sets the visibility of both head_kmh and item_kmh for the current
     * position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A non-null convertView was created in the else branch of an earlier call, so its tag is
        // a ViewHolder.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.template_kmh, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        // equals is called on the literals, so a null channel falls through to the last branch
        // instead of throwing. For example, "031" shows pull_kj_refresh, while "03" or null shows
        // pull_fw_refresh.
        if ("00".equals(channel)) {
            viewHolder.channel.setText(R.string.pull_all_refresh);
        } else if ("01".equals(channel)) {
            viewHolder.channel.setText(R.string.pull_ct_refresh);
        } else if ("02".equals(channel)) {
            viewHolder.channel.setText(R.string.pull_gw_refresh);
        } else if ("031".equals(channel)) {
            viewHolder.channel.setText(R.string.pull_kj_refresh);
        } else if ("032".equals(channel)) {
            viewHolder.channel.setText(R.string.pull_gk_refresh);
        } else {
            viewHolder.channel.setText(R.string.pull_fw_refresh);
        }

        // The org level comes from element 1, the first entry after the summary, and is applied to
        // every row including position 0. With only the summary entry (size 1), the organisation
        // section is hidden.
        if (datas.size() > 1) {
            String orgLevel = datas.get(1).getOrglevel();
            viewHolder.showorglist.setVisibility(View.VISIBLE);
            if ("V501".equals(orgLevel)) {
                viewHolder.list_title.setText(R.string.kmhfgslb);
                viewHolder.list_order.setText(R.string.dcldxpl);
                viewHolder.orgTitle.setText(R.string.fgs);
                viewHolder.tv_ljld.setText(R.string.ljdz);
                viewHolder.lynn_tv_pm.setText(R.string.dcRatioText);
                viewHolder.tv_bfb.setText(R.string.bfb);
            } else if ("V502".equals(orgLevel)) {
                viewHolder.list_title.setText(R.string.kmhzzjglb);
                viewHolder.orgTitle.setText(R.string.zz);
            } else if ("V504".equals(orgLevel)) {
                viewHolder.list_title.setText(R.string.kmhsjjglb);
                viewHolder.orgTitle.setText(R.string.sjjg);
                viewHolder.showorglist.setVisibility(View.GONE);
            } else {
                viewHolder.list_title.setText("");
                viewHolder.orgTitle.setText("");
            }
        } else {
            viewHolder.showorglist.setVisibility(View.GONE);
        }

        // Position 0 is the summary entry, and every later position is an organisation entry.
        KmhEntity kmhEntity = datas.get(position);
        if (position == 0) {
            viewHolder.head_kmh.setVisibility(View.VISIBLE);
            viewHolder.item_kmh.setVisibility(View.GONE);
            // The run time is shown through DateUtil.format3, with 10 as its second argument.
            viewHolder.lastRunTime_kmh.setText(DateUtil.format3(kmhEntity.getKmhtime(), 10));
            viewHolder.kmhPreSellRatio.setText(kmhEntity.getKmhPreSellRatio());
            viewHolder.recordToday.setText(kmhEntity.getRecordToday());
            viewHolder.tallyToday.setText(kmhEntity.getTallyToday());
            viewHolder.recordAccu.setText(kmhEntity.getRecordAccu());
            viewHolder.tallyAccu.setText(kmhEntity.getTallyAccu());
            viewHolder.recordAccuStandard.setText(kmhEntity.getRecordAccuStandard());
            viewHolder.tallyAccuStandard.setText(kmhEntity.getTallyAccuStandard());
        } else {
            // This branch runs only when position is at least 1, so datas holds at least two
            // entries and get(1) stays in range.
            String orgLevel = datas.get(1).getOrglevel();
            viewHolder.head_kmh.setVisibility(View.GONE);
            viewHolder.item_kmh.setVisibility(View.VISIBLE);
            // A V501 row shows today's record, the accumulated tally and the pre-sell ratio. Any
            // other level shows the accumulated record in data2 and the accumulated tally in
            // data3; for example, a V502 row puts getRecordAccu in data2.
            if ("V501".equals(orgLevel)) {
                viewHolder.orgName.setText(kmhEntity.getOrgName());
                viewHolder.data1.setText(kmhEntity.getRecordToday());
                viewHolder.data2.setText(kmhEntity.getTallyAccu());
                viewHolder.data3.setText(kmhEntity.getKmhPreSellRatio());
            } else {
                viewHolder.orgName.setText(kmhEntity.getOrgName());
                viewHolder.data1.setText(kmhEntity.getRecordToday());
                viewHolder.data2.setText(kmhEntity.getRecordAccu());
                viewHolder.data3.setText(kmhEntity.getTallyAccu());
            }
        }
        return convertView;
    }

    /**
     * The fields are package-private and are filled by the binder class, whose field list must
     * match these annotations.
     */
    static class ViewHolder {
        @Bind(R.id.head_kmh)
        LinearLayout head_kmh;
        @Bind(R.id.channel)
        TextView channel;
        @Bind(R.id.lastRunTime_kmh)
        TextView lastRunTime_kmh;
        @Bind(R.id.kmhPreSellRatio)
        TextView kmhPreSellRatio;
        @Bind(R.id.recordToday)
        TextView recordToday;
        @Bind(R.id.tallyToday)
        TextView tallyToday;
        @Bind(R.id.recordAccu)
        TextView recordAccu;
        @Bind(R.id.tallyAccu)
        TextView tallyAccu;
        @Bind(R.id.recordAccuStandard)
        TextView recordAccuStandard;
        @Bind(R.id.tallyAccuStandard)
        TextView tallyAccuStandard;
        @Bind(R.id.list_title)
        TextView list_title;
        @Bind(R.id.list_order)
        TextView list_order;
        @Bind(R.id.orgTitle)
        TextView orgTitle;
        @Bind(R.id.tv_ljld)
        TextView tv_ljld;
        @Bind(R.id.lynn_tv_pm)
        TextView lynn_tv_pm;
        @Bind(R.id.tv_bfb)
        TextView tv_bfb;
        @Bind(R.id.showorglist)
        LinearLayout showorglist;
        @Bind(R.id.item_kmh)
        LinearLayout item_kmh;
        @Bind(R.id.orgName)
        TextView orgName;
        @Bind(R.id.data1)
        TextView data1;
        @Bind(R.id.data2)
        TextView data2;
        @Bind(R.id.data3)
        TextView data3;

        /**
         * Binding happens once per inflated row, and the holder is then kept in the view's tag for
         * reuse.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
