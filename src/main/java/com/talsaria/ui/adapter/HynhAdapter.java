/*
 * Shows a list of HynhEntity rows in which position 0 is a header with a formatted last-run time
 * and every later position shows one organisation's name and five figures. Rows are recycled
 * through a ViewHolder stored in the view's tag, and ButterKnife fills the holder's fields when it
 * is created. mInflater and datas come from AbstractAdapter.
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
import com.talsaria.ui.entity.HynhEntity;
import com.talsaria.ui.util.DateUtil;

import java.util.List;

public class HynhAdapter extends AbstractAdapter<HynhEntity> {
    public HynhAdapter(Context ctx, List<HynhEntity> datas) {
        super(ctx, datas);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot distinguish rows.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its holder, so its views are not looked up again.
        if(convertView != null){
            holder = (ViewHolder) convertView.getTag();
        }else {
            convertView = mInflater.inflate(R.layout.template_hynh, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);//缓存ViewHolder，复用时直接取出
        }

        //赋值
        HynhEntity HynhEntity = datas.get(position);
        // The template contains both the header and the item layout, and each branch sets both
        // visibilities, because a recycled view may switch between the two. Only entry 0's getTime
        // is used for the header; that entry's other fields are not shown.
        if(position==0){
            holder.head_qcnh.setVisibility(View.VISIBLE);
            holder.item_qcnh.setVisibility(View.GONE);
            holder.lastRunTime.setText(DateUtil.format3(HynhEntity.getTime(),10));
        }else {
            holder.head_qcnh.setVisibility(View.GONE);
            holder.item_qcnh.setVisibility(View.VISIBLE);
            holder.orgName.setText(HynhEntity.getOrgName());
            holder.data1.setText(HynhEntity.getTotalNum());
            holder.data2.setText(HynhEntity.getPerReach());
            holder.data3.setText(HynhEntity.getPerReachRatio());
            holder.data4.setText(HynhEntity.getPerAdd());
            holder.data5.setText(HynhEntity.getPerAddRatio());
        }
        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter. Its annotated fields are assigned by
     * ButterKnife through HynhAdapter$ViewHolder$$ViewBinder.
     */
    static class ViewHolder {
        @Bind(R.id.orgName)
        TextView orgName;
        @Bind(R.id.data1)
        TextView data1;
        @Bind(R.id.data2)
        TextView data2;
        @Bind(R.id.data3)
        TextView data3;
        @Bind(R.id.data4)
        TextView data4;
        @Bind(R.id.data5)
        TextView data5;
        @Bind(R.id.head_qcnh)
        LinearLayout head_qcnh;
        @Bind(R.id.item_qcnh)
        LinearLayout item_qcnh;
        @Bind(R.id.showorglist)
        LinearLayout showorglist;
        @Bind(R.id.lastRunTime)
        TextView lastRunTime;

        /**
         * Fails right away if the template lacks any of the bound ids.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
