/*
 * Renders LYBEntity rows in a list, with position 0 drawn as a summary header and later positions
 * drawn as per-organisation entries. getView reuses a row through the ViewHolder stored in the
 * view's tag, and inflates and binds a new one only when no recycled view is passed. It first sets
 * the channel label. It then picks visibilities and texts from the list size, the org level of
 * datas.get(0), the org level of datas.get(1), the channel code and whether the position is 0. The
 * channel is set only in the constructor, so showing another channel takes a new adapter;
 * mInflater and datas come from AbstractAdapter.
 */
package com.talsaria.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talsaria.ui.R;
import com.talsaria.ui.entity.LYBEntity;
import com.talsaria.ui.util.DateUtil;

import java.util.List;

public class LYBAdapter extends AbstractAdapter<LYBEntity> {

    /**
     * Channel code compared against "00", "01", "02", "04", "031" and "032" to choose the label;
     * "00" also turns on the whkeeper column. It must be non-null whenever the list has two or
     * more entries, because the later checks call channel.equals directly.
     */
    private String channel;

    public LYBAdapter(Context context, String channel, List<LYBEntity> datas) {
        super(context, datas);
        this.channel = channel;
    }


    /**
     * Every position reports id 0, so any caller that reads item ids, such as an item click
     * callback, receives 0 for every row.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its holder in the tag set below, so the view lookups are
        // skipped. It also keeps the visibilities and texts left by the row it last showed, which
        // is why each branch below sets visibility explicitly.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Passing parent with attachToRoot false lets the template's layout params apply while
            // leaving it to the list to add the row.
            convertView = mInflater.inflate(R.layout.template_lyb, parent,
                    false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Label for the channel. A code outside the six listed, for example "03", matches no
        // branch and leaves whatever text the layout or a recycled row already holds.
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
        // Entity for this row; at position 0 it supplies the header summary values.
        LYBEntity entity = datas.get(position);
        // With two or more entries, the org level of entry 0 (the summary) and of entry 1 (taken
        // for all list rows) decide the layout. With a single entry only the header is filled, in
        // the final else branch.
        if (datas.size() > 1) {
            String orgLevel = datas.get(0).getOrgLevel();
            String showorgLevel = datas.get(1).getOrgLevel();

            holder.showorglist.setVisibility(View.VISIBLE);
            holder.item_lyb.setVisibility(View.VISIBLE);
            holder.aa.setVisibility(View.VISIBLE);

            // Title texts chosen by the level of entry 1: V501 writes title_a, while V502 and V504
            // write title_b. Any other level blanks list_title and title_b but leaves title_a
            // unchanged. Some branches below overwrite these texts for row 0.
            if ("V501".equals(showorgLevel)) {
                holder.title_a.setText(R.string.fgs);
                holder.list_title.setText(R.string.lyb_fgs);
            } else if ("V502".equals(showorgLevel)) {
                holder.title_b.setText(R.string.zz);
                holder.list_title.setText(R.string.lyb_zz);
            } else if ("V504".equals(showorgLevel)) {
                holder.title_b.setText(R.string.sjjg);
                holder.list_title.setText(R.string.lyb_sj);
            } else {
                holder.list_title.setText("");
                holder.title_b.setText("");
            }
            // This test comes before the plain V501 branch, so a V501 summary with V504 rows lands
            // here. Its body sets the same views and values as that later branch.
            if ("V501".equals(orgLevel) && "V504".equals(showorgLevel)) {
                // Channel "00" adds the whkeeper column: num_06 and rl_whkeeper are shown and
                // num_06 gets getWhkeeper. The non-"00" branch hides both.
                if (channel.equals("00")) { // 全员
                    // Row 0 shows the header block with org_title_b. Each later row hides the
                    // header and shows item_b, filled with the organisation name, today's tally
                    // and the accumulated value.
                    if (position == 0) {
                        holder.head_lyb.setVisibility(View.VISIBLE);
                        holder.item_lyb.setVisibility(View.GONE);
                        holder.num_06.setVisibility(View.VISIBLE);
                        holder.org_title_a.setVisibility(View.GONE);
                        holder.org_title_b.setVisibility(View.VISIBLE);
                        holder.rl_whkeeper.setVisibility(View.VISIBLE);
                        // Concatenating with "" turns each value into text; a getter that returns
                        // a null object would display the literal text null.
                        holder.lastRunTime.setText(DateUtil.format6(entity.getCreateDate()));
                        holder.num_01.setText(entity.getPreToday() + "");
                        holder.num_02.setText(entity.getPreTodayTmp() + "");
                        holder.num_03.setText(entity.getPreTodayTally() + "");
                        holder.num_04.setText(entity.getAccuPreToday() + "");
                        holder.num_05.setText(entity.getPerpsnTm() + "");
                        holder.num_06.setText(entity.getWhkeeper() + "");
                    } else {
                        holder.head_lyb.setVisibility(View.GONE);
                        holder.item_lyb.setVisibility(View.VISIBLE);
                        holder.item_a.setVisibility(View.GONE);
                        holder.item_b.setVisibility(View.VISIBLE);
                        holder.other_orgName.setText(entity.getOrgName() + "");
                        holder.other_data1.setText(entity.getPreTodayTally() + "");
                        holder.other_data2.setText(entity.getAccuPreToday() + "");
                    }
                } else {
                    if (position == 0) {
                        holder.head_lyb.setVisibility(View.VISIBLE);
                        holder.item_lyb.setVisibility(View.GONE);
                        holder.num_06.setVisibility(View.GONE);
                        holder.org_title_a.setVisibility(View.GONE);
                        holder.org_title_b.setVisibility(View.VISIBLE);
                        holder.rl_whkeeper.setVisibility(View.GONE);
                        holder.lastRunTime.setText(DateUtil.format6(entity.getCreateDate()));
                        holder.num_01.setText(entity.getPreToday() + "");
                        holder.num_02.setText(entity.getPreTodayTmp() + "");
                        holder.num_03.setText(entity.getPreTodayTally() + "");
                        holder.num_04.setText(entity.getAccuPreToday() + "");
                        holder.num_05.setText(entity.getPerpsnTm() + "");
                    } else {
                        holder.head_lyb.setVisibility(View.GONE);
                        holder.item_lyb.setVisibility(View.VISIBLE);
                        holder.item_a.setVisibility(View.GONE);
                        holder.item_b.setVisibility(View.VISIBLE);
                        holder.other_orgName.setText(entity.getOrgName() + "");
                        holder.other_data1.setText(entity.getPreTodayTally() + "");
                        holder.other_data2.setText(entity.getAccuPreToday() + "");
                    }
                }
            } else if ("V505".equals(orgLevel)) {
                if (channel.equals("00")) {
                    if (position == 0) {
                        holder.head_lyb.setVisibility(View.VISIBLE);
                        holder.item_lyb.setVisibility(View.GONE);
                        holder.num_06.setVisibility(View.VISIBLE);
                        holder.org_title_a.setVisibility(View.VISIBLE);
                        holder.org_title_b.setVisibility(View.GONE);
                        holder.rl_whkeeper.setVisibility(View.VISIBLE);
                        holder.lastRunTime.setText(DateUtil.format6(entity.getCreateDate()));
                        holder.num_01.setText(entity.getPreToday() + "");
                        holder.num_02.setText(entity.getPreTodayTmp() + "");
                        holder.num_03.setText(entity.getPreTodayTally() + "");
                        holder.num_04.setText(entity.getAccuPreToday() + "");
                        holder.num_05.setText(entity.getPerpsnTm() + "");
                        holder.num_06.setText(entity.getWhkeeper() + "");
                        holder.title_a.setText(R.string.fgs);
                        holder.list_title.setText(R.string.lyb_fgs);
                    } else {
                        holder.head_lyb.setVisibility(View.GONE);
                        holder.item_lyb.setVisibility(View.VISIBLE);
                        holder.item_a.setVisibility(View.VISIBLE);
                        holder.item_b.setVisibility(View.GONE);
                        holder.orgName.setText(entity.getOrgName() + "");
                        holder.data1.setText(entity.getPreTodayTally() + "");
                        holder.data2.setText(entity.getAccuPreToday() + "");
                        holder.data3.setText(entity.getWhkeeper() + "");
                    }
                } else {
                    // For channels other than "00", V505 uses the same layout as the other levels,
                    // org_title_b and item_b, and row 0 writes the title into title_b instead.
                    if (position == 0) {
                        holder.head_lyb.setVisibility(View.VISIBLE);
                        holder.item_lyb.setVisibility(View.GONE);
                        holder.num_06.setVisibility(View.GONE);
                        holder.org_title_a.setVisibility(View.GONE);
                        holder.org_title_b.setVisibility(View.VISIBLE);
                        holder.rl_whkeeper.setVisibility(View.GONE);
                        holder.lastRunTime.setText(DateUtil.format6(entity.getCreateDate()));
                        holder.num_01.setText(entity.getPreToday() + "");
                        holder.num_02.setText(entity.getPreTodayTmp() + "");
                        holder.num_03.setText(entity.getPreTodayTally() + "");
                        holder.num_04.setText(entity.getAccuPreToday() + "");
                        holder.num_05.setText(entity.getPerpsnTm() + "");
                        holder.title_b.setText(R.string.fgs);
                        holder.list_title.setText(R.string.lyb_fgs);
                    } else {
                        holder.head_lyb.setVisibility(View.GONE);
                        holder.item_lyb.setVisibility(View.VISIBLE);
                        holder.item_a.setVisibility(View.GONE);
                        holder.item_b.setVisibility(View.VISIBLE);
                        holder.other_orgName.setText(entity.getOrgName() + "");
                        holder.other_data1.setText(entity.getPreTodayTally() + "");
                        holder.other_data2.setText(entity.getAccuPreToday() + "");
                    }
                }

            } else if ("V501".equals(orgLevel)) {
                if (channel.equals("00")) {
                    if (position == 0) {
                        holder.head_lyb.setVisibility(View.VISIBLE);
                        holder.item_lyb.setVisibility(View.GONE);
                        holder.num_06.setVisibility(View.VISIBLE);
                        holder.org_title_a.setVisibility(View.GONE);
                        holder.org_title_b.setVisibility(View.VISIBLE);
                        holder.rl_whkeeper.setVisibility(View.VISIBLE);
                        holder.lastRunTime.setText(DateUtil.format6(entity.getCreateDate()));
                        holder.num_01.setText(entity.getPreToday() + "");
                        holder.num_02.setText(entity.getPreTodayTmp() + "");
                        holder.num_03.setText(entity.getPreTodayTally() + "");
                        holder.num_04.setText(entity.getAccuPreToday() + "");
                        holder.num_05.setText(entity.getPerpsnTm() + "");
                        holder.num_06.setText(entity.getWhkeeper() + "");
                    } else {
                        holder.head_lyb.setVisibility(View.GONE);
                        holder.item_lyb.setVisibility(View.VISIBLE);
                        holder.item_a.setVisibility(View.GONE);
                        holder.item_b.setVisibility(View.VISIBLE);
                        holder.other_orgName.setText(entity.getOrgName() + "");
                        holder.other_data1.setText(entity.getPreTodayTally() + "");
                        holder.other_data2.setText(entity.getAccuPreToday() + "");
                    }
                } else {
                    if (position == 0) {
                        holder.head_lyb.setVisibility(View.VISIBLE);
                        holder.item_lyb.setVisibility(View.GONE);
                        holder.num_06.setVisibility(View.GONE);
                        holder.org_title_a.setVisibility(View.GONE);
                        holder.org_title_b.setVisibility(View.VISIBLE);
                        holder.rl_whkeeper.setVisibility(View.GONE);
                        holder.lastRunTime.setText(DateUtil.format6(entity.getCreateDate()));
                        holder.num_01.setText(entity.getPreToday() + "");
                        holder.num_02.setText(entity.getPreTodayTmp() + "");
                        holder.num_03.setText(entity.getPreTodayTally() + "");
                        holder.num_04.setText(entity.getAccuPreToday() + "");
                        holder.num_05.setText(entity.getPerpsnTm() + "");
                    } else {
                        holder.head_lyb.setVisibility(View.GONE);
                        holder.item_lyb.setVisibility(View.VISIBLE);
                        holder.item_a.setVisibility(View.GONE);
                        holder.item_b.setVisibility(View.VISIBLE);
                        holder.other_orgName.setText(entity.getOrgName() + "");
                        holder.other_data1.setText(entity.getPreTodayTally() + "");
                        holder.other_data2.setText(entity.getAccuPreToday() + "");
                    }
                }
            } else {
                // Any other summary level ignores the channel: row 0 hides the whkeeper column,
                // and later rows use item_b.
                if (position == 0) {
                    holder.head_lyb.setVisibility(View.VISIBLE);
                    holder.item_lyb.setVisibility(View.GONE);
                    holder.num_06.setVisibility(View.GONE);
                    holder.org_title_a.setVisibility(View.GONE);
                    holder.org_title_b.setVisibility(View.VISIBLE);
                    holder.rl_whkeeper.setVisibility(View.GONE);
                    holder.lastRunTime.setText(DateUtil.format6(entity.getCreateDate()));
                    holder.num_01.setText(entity.getPreToday() + "");
                    holder.num_02.setText(entity.getPreTodayTmp() + "");
                    holder.num_03.setText(entity.getPreTodayTally() + "");
                    holder.num_04.setText(entity.getAccuPreToday() + "");
                    holder.num_05.setText(entity.getPerpsnTm() + "");
                } else {
                    holder.head_lyb.setVisibility(View.GONE);
                    holder.item_lyb.setVisibility(View.VISIBLE);
                    holder.item_a.setVisibility(View.GONE);
                    holder.item_b.setVisibility(View.VISIBLE);
                    holder.other_orgName.setText(entity.getOrgName() + "");
                    holder.other_data1.setText(entity.getPreTodayTally() + "");
                    holder.other_data2.setText(entity.getAccuPreToday() + "");
                }
            }
        } else {
            // head_lyb is shown, as a recycled list row may have hidden it; the list parts and
            // whkeeper are hidden.
            holder.head_lyb.setVisibility(View.VISIBLE);
            holder.showorglist.setVisibility(View.GONE);
            holder.item_lyb.setVisibility(View.GONE);
            holder.rl_whkeeper.setVisibility(View.GONE);
            holder.aa.setVisibility(View.GONE);
            // A lone entry fills only the five header values; num_06 and the title texts are not
            // set on this path.
            holder.lastRunTime.setText(DateUtil.format6(entity.getCreateDate()));
            holder.num_01.setText(entity.getPreToday() + "");
            holder.num_02.setText(entity.getPreTodayTmp() + "");
            holder.num_03.setText(entity.getPreTodayTally() + "");
            holder.num_04.setText(entity.getAccuPreToday() + "");
            holder.num_05.setText(entity.getPerpsnTm() + "");
        }

        // Returns the inflated or recycled view after it has been filled.
        return convertView;
    }

    /**
     * Holds the views of both the header block and the list row layouts in one row, so getView can
     * switch between them per position. The fields are filled through ButterKnife.bind in the
     * constructor.
     */
    static class ViewHolder {
        @Bind(R.id.head_lyb)
        LinearLayout head_lyb;
        @Bind(R.id.item_lyb)
        LinearLayout item_lyb;
        @Bind(R.id.channel)
        TextView channel;
        @Bind(R.id.lastRunTime)
        TextView lastRunTime;
        @Bind(R.id.list_title)
        TextView list_title;
        @Bind(R.id.sort)
        TextView sort;
        @Bind(R.id.num_01)
        TextView num_01;
        @Bind(R.id.num_02)
        TextView num_02;
        @Bind(R.id.num_03)
        TextView num_03;
        @Bind(R.id.num_04)
        TextView num_04;
        @Bind(R.id.num_05)
        TextView num_05;
        @Bind(R.id.num_06)
        TextView num_06;
        @Bind(R.id.orgName)
        TextView orgName;
        @Bind(R.id.data1)
        TextView data1;
        @Bind(R.id.data2)
        TextView data2;
        @Bind(R.id.data3)
        TextView data3;
        @Bind(R.id.other_orgName)
        TextView other_orgName;
        @Bind(R.id.other_data1)
        TextView other_data1;
        @Bind(R.id.other_data2)
        TextView other_data2;
        @Bind(R.id.title_a)
        TextView title_a;
        @Bind(R.id.title_b)
        TextView title_b;
        @Bind(R.id.org_title_a)
        LinearLayout org_title_a;
        @Bind(R.id.org_title_b)
        LinearLayout org_title_b;
        @Bind(R.id.showorglist)
        LinearLayout showorglist;
        @Bind(R.id.item_a)
        LinearLayout item_a;
        @Bind(R.id.item_b)
        LinearLayout item_b;
        @Bind(R.id.rl_whkeeper)
        RelativeLayout rl_whkeeper;
        @Bind(R.id.line_a)
        View line_a;
        /**
         * aa is shown when the list has two or more entries and hidden for a single entry.
         */
        @Bind(R.id.aa)
        View aa;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
