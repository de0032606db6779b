/*
 * Adapts QyjjEntity entries into one row layout. Entry 0 shows the header with a formatted refresh
 * time, and every later entry shows an organisation name and three figures. getView reuses a
 * ButterKnife-bound holder stored in the row tag. The organisation level of entry 1 decides the
 * org column title and whether the list header appears.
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
import com.talsaria.ui.entity.QyjjEntity;
import com.talsaria.ui.util.DateUtil;

import java.util.List;

public class QyjjAdapter extends AbstractAdapter<QyjjEntity> {

    public QyjjAdapter(Context context, List<QyjjEntity> datas) {
        super(context, datas);
    }

    /**
     * Every position returns id 0.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.template_qyjj, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        // Level "V505" or "V502" picks the column title and "V504" hides the header. Any other
        // level shows the header with orgTitle as the layout or a recycled row left it, and one
        // entry or fewer hides it.
        if(datas.size()>1){
            String orglevel = datas.get(1).getOrglevel();
            viewHolder.showorglist.setVisibility(View.VISIBLE);
            if ("V505".equals(orglevel)) {
                viewHolder.orgTitle.setText(R.string.nmdorg);
            } else if ("V502".equals(orglevel)) {
                viewHolder.orgTitle.setText(R.string.zz);
            } else if("V504".equals(orglevel)) {
                viewHolder.showorglist.setVisibility(View.GONE);
            }
        } else {
            viewHolder.showorglist.setVisibility(View.GONE);
        }

        QyjjEntity qyjjEntity = datas.get(position);
        // Header and item blocks share the layout, so exactly one is made visible per position.
        // Rows map getPerReach, getPerReachMust and getPerReachChallenge to data1 to data3.
        if (position==0){
            viewHolder.head_qmjj.setVisibility(View.VISIBLE);
            viewHolder.item_qmjj.setVisibility(View.GONE);
            viewHolder.lastRunTime.setText(DateUtil.format3(qyjjEntity.getReftime(), 10));
        } else {
            viewHolder.head_qmjj.setVisibility(View.GONE);
            viewHolder.item_qmjj.setVisibility(View.VISIBLE);
            viewHolder.orgName.setText(qyjjEntity.getOrgName());
            viewHolder.data1.setText(qyjjEntity.getPerReach());
            viewHolder.data2.setText(qyjjEntity.getPerReachMust());
            viewHolder.data3.setText(qyjjEntity.getPerReachChallenge());
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.back_activity) LinearLayout back_activity;
        @Bind(R.id.orgTitle) TextView orgTitle;
        @Bind(R.id.orgName) TextView orgName;
        @Bind(R.id.data1) TextView data1;
        @Bind(R.id.data2) TextView data2;
        @Bind(R.id.data3) TextView data3;
        @Bind(R.id.head_qmjj) LinearLayout head_qmjj;
        @Bind(R.id.item_qmjj) LinearLayout item_qmjj;
        @Bind(R.id.showorglist) LinearLayout showorglist;
        @Bind(R.id.lastRunTime) TextView lastRunTime;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
