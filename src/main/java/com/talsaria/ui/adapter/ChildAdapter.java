/*
 * Lists ChildToList items with the head_cpjg layout. Each row shows a name in the first column and
 * two figures that the mode string num selects. Rows are disabled and their image hidden, so they
 * only display values. The ViewHolder kept in each view's tag saves repeated lookups when views
 * are recycled.
 */
package com.talsaria.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talsaria.ui.R;
import com.talsaria.ui.entity.ChildToList;

import java.util.ArrayList;
import java.util.List;

public class ChildAdapter extends BaseAdapter {
    /**
     * The empty list exists only until the constructor replaces it with the caller's list, which
     * getCount and getView read directly.
     */
    List<ChildToList> childList = new ArrayList<>(0);
    /**
     * Mode "1" to "4" selects a figure pair; num must not be null because getView calls equals on
     * it.
     */
    private String num;

    protected LayoutInflater mInflater;

    public ChildAdapter(List<ChildToList> childList, Context context, String num) {
        this.childList = childList;
        this.num = num;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return childList.size();
    }

    @Override
    public Object getItem(int position) {
        return childList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it follows the list order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.head_cpjg, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Disabling the row view makes it non-interactive, and the image is hidden on every row.
        convertView.setEnabled(false);
        holder.child_img.setVisibility(View.GONE);

        // isEmpty is true for null or "", so an item without a class name shows its getClassdl
        // value instead.
        if (TextUtils.isEmpty(childList.get(position).getClassname())) {
            holder.a.setText(childList.get(position).getClassdl());
        } else {
            holder.a.setText(childList.get(position).getClassname());
        }

        // "1" shows the previous-month pair, "2" the previous-year pair, "3" the standard month
        // pair and "4" the standard year pair; any other value leaves b and c unset by this call.
        if (num.equals("1")) {
            holder.b.setText(childList.get(position).getPreMonth());
            holder.c.setText(childList.get(position).getXbmzb());
        } else if (num.equals("2")) {
            holder.b.setText(childList.get(position).getPreYear());
            holder.c.setText(childList.get(position).getXbyzb());
        } else if (num.equals("3")) {
            holder.b.setText(childList.get(position).getPreStandardMonth());
            holder.c.setText(childList.get(position).getBzmzb());
        } else if (num.equals("4")) {
            holder.b.setText(childList.get(position).getPreStandardYear());
            holder.c.setText(childList.get(position).getBzyzb());
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.a)
        TextView a;
        @Bind(R.id.b)
        TextView b;
        @Bind(R.id.c)
        TextView c;
        @Bind(R.id.child_img)
        ImageView child_img;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
