/*
 * Binds each AxbttkEntity to one template_dialog row showing its name and work number, reusing
 * recycled row views through a ViewHolder kept in the view's tag; item ids are simply the
 * positions.
 */
package com.talsaria.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsaria.ui.R;
import com.talsaria.ui.entity.AxbttkEntity;

import java.util.List;

/**
 * 营销员明细弹出框的列表：每个明细一行，显示姓名和工号（布局template_dialog）。
 */
public class DialogAdapter extends AbstractAdapter<AxbttkEntity> {
    public DialogAdapter(Context context, List<AxbttkEntity> datas) {
        super(context, datas);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view always carries the holder set when it was inflated in the branch below,
        // so the two findViewById lookups run once per view, not once per bound row.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Passing the parent with attachToRoot false applies the layout's own root params
            // while leaving the attaching to the list.
            convertView = mInflater.inflate(R.layout.template_dialog, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);//缓存ViewHolder，复用时直接取出
        }
        AxbttkEntity entity = datas.get(position);
        holder.dialog_salesman_name.setText(entity.getSalesmanName());
        holder.dialog_work_number.setText(entity.getWorkNumber());
        return convertView;
    }

    static class ViewHolder {
        TextView dialog_salesman_name;
        TextView dialog_work_number;

        public ViewHolder(View view) {
            dialog_salesman_name = (TextView) view.findViewById(R.id.dialog_salesman_name);
            dialog_work_number = (TextView) view.findViewById(R.id.dialog_work_number);
        }
    }
}
