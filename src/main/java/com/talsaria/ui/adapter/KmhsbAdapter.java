/*
 * Fills list rows from a List of KmhsbEntity with two row kinds. Group-title rows sit at the fixed
 * positions 1, 12 and 32, and data rows come from template_kmhsb. getItemViewType and
 * getViewTypeCount tell the list which kind each position is, so a recycled view is only offered
 * back for a position of the same kind. getView then either writes a group label or fills a
 * ViewHolder looked up with findViewById. Among data rows, position 0 shows the summary header
 * block and every other position shows an organisation row.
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
 * datas and mInflater come from AbstractAdapter, and this class only reads them.
 */
public class KmhsbAdapter extends AbstractAdapter<KmhsbEntity> {
    /**
     * Must stay below getViewTypeCount, because the list requires view types from 0 to the count
     * minus one.
     */
    private static final int TYPE_TITLE = 1;
    /**
     * A channel code fixed at construction. It is used only for the label text in data rows.
     */
    private String channel;
    public KmhsbAdapter(Context context, String channel, List<KmhsbEntity> datas) {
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

    @Override
    public int getItemViewType(int position) {
        // Title positions are fixed indexes, not derived from the data, and the datas entries at
        // indexes 1, 12 and 32 are never read. Every other position takes whatever type the
        // superclass reports.
        if(position == 1 || position == 12 ||position == 32)
            return TYPE_TITLE;
        return super.getItemViewType(position);
    }

    /**
     * There are two kinds: the title type and the superclass's type for data rows. Because of
     * this, a data row's view never arrives as convertView for a title row, which keeps the tag
     * casts below matching the view they came from.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
         if(type == TYPE_TITLE){// 组标头
             ViewHolder viewHolder ;
             if (convertView != null) {
                 viewHolder = (ViewHolder) convertView.getTag() ;
             } else {
                 viewHolder = new ViewHolder();
                 // Inflated with a null parent, so the layout parameters on the root of R.layout.a
                 // are not applied against the list.
                 convertView = mInflater.inflate(R.layout.a, null);
                 viewHolder.title = (TextView) convertView.findViewById(R.id.title);
                 convertView.setTag(viewHolder);
             }
             // Only the three title positions reach this block, so one of the three labels is
             // always set.
             if(position ==1){
                 viewHolder.title.setText("A组");
             }else if(position ==12){
                 viewHolder.title.setText("B组");
             }else if(position == 32){
                 viewHolder.title.setText("C组");
             }

            return convertView;
        }else{
            // Data rows share the holder class with title rows. Only the fields looked up below
            // are filled, and title stays null.
            ViewHolder viewHolder ;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag() ;
        } else {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.template_kmhsb, parent, false);
            viewHolder.head_kmhsb = (LinearLayout) convertView.findViewById(R.id.head_kmhsb);
            viewHolder.channel =  (TextView) convertView.findViewById(R.id.channel);
            viewHolder.lastRunTime =  (TextView) convertView.findViewById(R.id.lastRunTime);
            viewHolder.num_01 = (TextView) convertView.findViewById(R.id.num_01);
            viewHolder.num_02 = (TextView) convertView.findViewById(R.id.num_02);
            viewHolder.num_03 = (TextView) convertView.findViewById(R.id.num_03);
            viewHolder.num_04 = (TextView) convertView.findViewById(R.id.num_04);
            viewHolder.num_06 = (TextView) convertView.findViewById(R.id.num_06);
            viewHolder.num_07 = (TextView) convertView.findViewById(R.id.num_07);
            viewHolder.num_09 = (TextView) convertView.findViewById(R.id.num_09);
            viewHolder.num_10 = (TextView) convertView.findViewById(R.id.num_10);
            viewHolder.list_title = (TextView) convertView.findViewById(R.id.list_title);
            viewHolder.list_order = (TextView) convertView.findViewById(R.id.list_order);
            viewHolder.orgTitle = (TextView) convertView.findViewById(R.id.orgTitle);
            viewHolder.showorglist = (LinearLayout) convertView.findViewById(R.id.showorglist);
            viewHolder.item_kmhsb =  (LinearLayout) convertView.findViewById(R.id.item_kmhsb);
            viewHolder.orgName = (TextView) convertView.findViewById(R.id.orgName);
            viewHolder.data1 = (TextView) convertView.findViewById(R.id.data1);
            viewHolder.data2 = (TextView) convertView.findViewById(R.id.data2);
            viewHolder.data3 = (TextView) convertView.findViewById(R.id.data3);
            viewHolder.data4 = (TextView) convertView.findViewById(R.id.data4);
            convertView.setTag(viewHolder);
        }
        // These channel codes differ from KmhAdapter's: "02" maps to pull_qt_refresh, "04" to
        // pull_gw_refresh and "032" to pull_fw_refresh. There is no else branch, so any other
        // code, including null, leaves the label as inflated or as an earlier row set it.
        if ("00".equals(channel)){
            viewHolder.channel.setText(R.string.pull_all_refresh);
        }else if("01".equals(channel)){
            viewHolder.channel.setText(R.string.pull_ct_refresh);
        }else if("02".equals(channel)){
            viewHolder.channel.setText(R.string.pull_qt_refresh);
        }else if("04".equals(channel)){
            viewHolder.channel.setText(R.string.pull_gw_refresh);
        }else if("031".equals(channel)){
            viewHolder.channel.setText(R.string.pull_kj_refresh);
        }else if("032".equals(channel)){
            viewHolder.channel.setText(R.string.pull_fw_refresh);
        }
        // Visibility depends only on the entry count, not on any org level. A list holding only
        // the summary entry hides the organisation section.
        if(datas.size()>1){
            viewHolder.showorglist.setVisibility(View.VISIBLE);
        }else{
            viewHolder.showorglist.setVisibility(View.GONE);
        }

        // position indexes datas directly, so get throws unless position is below datas.size().
        // Title positions still use up their index.
        KmhsbEntity kmhsbEntity = datas.get(position);
        if (position == 0) {
            viewHolder.head_kmhsb.setVisibility(View.VISIBLE);
            viewHolder.item_kmhsb.setVisibility(View.GONE);
            // The creation date is shown through DateUtil.format3, with 10 as its second argument.
            viewHolder.lastRunTime.setText(DateUtil.format3(kmhsbEntity.getCreateDate(),10));
            // Appending "" hands setText text rather than a number. A bare int would be taken as a
            // string resource id, and a null object would print as null.
            viewHolder.num_01.setText(kmhsbEntity.getPreRatio()+"");
            viewHolder.num_02.setText(kmhsbEntity.getPreRatioTwo()+"");
            viewHolder.num_03.setText(kmhsbEntity.getPreTodayTmp()+"");
            viewHolder.num_04.setText(kmhsbEntity.getPreTodayTally()+"");
            viewHolder.num_06.setText(kmhsbEntity.getAccuPreTodayTmp()+"");
            viewHolder.num_07.setText(kmhsbEntity.getPreAccuTally()+"");
            viewHolder.num_09.setText(kmhsbEntity.getAccuPreStandardTmp()+"");
            viewHolder.num_10.setText(kmhsbEntity.getPreAccuStandardTally()+"");
        } else {
            // The four organisation columns repeat header values: data1 matches num_06, data2
            // num_07, data3 num_01 and data4 num_02.
            viewHolder.head_kmhsb.setVisibility(View.GONE);
            viewHolder.item_kmhsb.setVisibility(View.VISIBLE);
                viewHolder.orgName.setText(kmhsbEntity.getOrgName()+"");
                viewHolder.data1.setText(kmhsbEntity.getAccuPreTodayTmp()+"");
                viewHolder.data2.setText(kmhsbEntity.getPreAccuTally()+"");
                viewHolder.data3.setText(kmhsbEntity.getPreRatio()+"");
                viewHolder.data4.setText(kmhsbEntity.getPreRatioTwo()+"");
        }
        }
        // Both branches reach here with convertView set, either freshly inflated or reused.
        return convertView;
    }

    /**
     * A plain holder filled by findViewById in getView and stored in the view's tag. title is used
     * only by title rows, and every other field only by data rows.
     */
    static class ViewHolder {
        TextView title;
        LinearLayout head_kmhsb;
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

        LinearLayout showorglist;
        TextView list_title;
        TextView list_order;
        TextView orgTitle;
        LinearLayout item_kmhsb;
        TextView orgName;
        TextView data1;
        TextView data2;
        TextView data3;
        TextView data4;
    }
}
