/*
 * Renders a list of AxbyyEntity items in which position 0 is a summary header and every later
 * position is one organisation row. Both parts live in the single template_axbyy layout, and each
 * call shows one part and hides the other. The channel code given at construction picks the
 * header's label. The org level of the item at index 1 picks the column titles, whether the
 * organisation list shows, and whether the second figure is a count or a ratio. Rows are recycled
 * through the ViewHolder stored as each view's tag.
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
import com.talsaria.ui.entity.AxbyyEntity;
import com.talsaria.ui.util.DateUtil;

import java.util.List;

public class AxbyyAdapter extends AbstractAdapter<AxbyyEntity> {

    /**
     * Channel code from the constructor; "00", "01", "02", "031" and "032" each select their own
     * label, and anything else, null included, selects pull_fw_refresh.
     */
    private String channel;

    public AxbyyAdapter(Context context, String channel, List<AxbyyEntity> datas) {
        super(context, datas);
        this.channel = channel;
    }

    /**
     * Every position reports id 0, so ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its holder as a tag; setTag below is what makes this
        // lookup work, and skipping it would leave getTag returning null.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.template_axbyy, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // The literal is on the left so a null channel reaches the final else instead of throwing.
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
        // Index 1 is the first organisation row, so its level stands for the whole list; with only
        // the header item, for example size 1, the organisation section is hidden.
        if(datas.size() > 1) {
            String orgLevel = datas.get(1).getOrgLevel();
            if ("V501".equals(orgLevel)) {
                holder.orgTitle.setText(R.string.fgs);
                holder.list_title.setText(R.string.axbyyfgslb);
                holder.showorglist.setVisibility(View.VISIBLE);
            } else if ("V502".equals(orgLevel)) {
                holder.showorglist.setVisibility(View.VISIBLE);
                holder.orgTitle.setText(R.string.zz);
                holder.list_title.setText(R.string.axbyyzzjglb);
                // Under V502 the column header reads as a count of marketers taking part instead
                // of a rate.
                holder.yxycy_02.setText("营销员\n参与人数");
            } else if ("V504".equals(orgLevel)) {
                holder.showorglist.setVisibility(View.GONE);
                holder.orgTitle.setText(R.string.sjjg);
                holder.list_title.setText(R.string.axbyysjjglb);
            } else {
                holder.yxycy_02.setText("");
                holder.list_title.setText("");
                holder.orgTitle.setText("");
                holder.pm_list.setText("");
            }
        }else {
            holder.showorglist.setVisibility(View.GONE);
        }

        // position must be within datas; the header and the rows both read their figures from this
        // entity.
        AxbyyEntity axbyyEntity = datas.get(position);

        if (position == 0) {
            // The header decides count or ratio from its own level, while the rows below use the
            // level of index 1.
            String Level = datas.get(0).getOrgLevel();
            holder.head_axbyy.setVisibility(View.VISIBLE);
            holder.item_axbyy.setVisibility(View.GONE);
            holder.lastRunTime_dongFH.setText(DateUtil.format4(axbyyEntity.getCreateDate()));
            holder.bryykhs.setText(axbyyEntity.getGuestToday());
            holder.ljyykhs.setText(axbyyEntity.getAccuGuestToday());
            // For V502 the header's third figure is the accumulated count with the matching label;
            // other levels show the ratio and its label.
            if ("V502".equals(Level)) {
                holder.yxycyl.setText(axbyyEntity.getAccuEmpnoToday());
                holder.yxycy_01.setText(R.string.yxycyrs);
            } else {
                holder.yxycyl.setText(axbyyEntity.getPsnRatio());
                holder.yxycy_01.setText(R.string.yxycyl);
            }
            holder.rjyys.setText(axbyyEntity.getGuestRatio());
        } else {
            holder.head_axbyy.setVisibility(View.GONE);
            // Reaching here means position is at least 1 and get(position) succeeded, so the list
            // holds at least two items and index 1 exists.
            String OrgLevel = datas.get(1).getOrgLevel();
            // At V504 the row content is hidden, matching the hidden organisation list chosen
            // above.
            if ("V504".equals(OrgLevel)) {
                holder.item_axbyy.setVisibility(View.GONE);
            } else {
                holder.item_axbyy.setVisibility(View.VISIBLE);
            }
            holder.orgName.setText(axbyyEntity.getOrgName());
            holder.data1.setText(axbyyEntity.getAccuGuestToday());
            // Same count-or-ratio switch as the header, applied to the row's second figure.
            if ("V502".equals(OrgLevel)) {
                holder.data2.setText(axbyyEntity.getAccuEmpnoToday());
            } else {
                holder.data2.setText(axbyyEntity.getPsnRatio());
            }
            holder.data3.setText(axbyyEntity.getGuestRatio());
        }
        return convertView;
    }

    /**
     * Holds the eighteen views of one row so they are looked up once per inflated view, not on
     * every getView call.
     */
    static class ViewHolder {
        @Bind(R.id.head_axbyy)
        LinearLayout head_axbyy;
        @Bind(R.id.channel)
        TextView channel;
        @Bind(R.id.lastRunTime_dongFH)
        TextView lastRunTime_dongFH;
        @Bind(R.id.bryykhs)
        TextView bryykhs;
        @Bind(R.id.ljyykhs)
        TextView ljyykhs;
        @Bind(R.id.yxycyl)
        TextView yxycyl;
        @Bind(R.id.yxycy_01)
        TextView yxycy_01;
        @Bind(R.id.yxycy_02)
        TextView yxycy_02;
        @Bind(R.id.rjyys)
        TextView rjyys;
        @Bind(R.id.list_title)
        TextView list_title;
        @Bind(R.id.pm_list)
        TextView pm_list;
        @Bind(R.id.orgTitle)
        TextView orgTitle;
        @Bind(R.id.showorglist)
        LinearLayout showorglist;
        @Bind(R.id.item_axbyy)
        LinearLayout item_axbyy;
        @Bind(R.id.orgName)
        TextView orgName;
        @Bind(R.id.data1)
        TextView data1;
        @Bind(R.id.data2)
        TextView data2;
        @Bind(R.id.data3)
        TextView data3;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
