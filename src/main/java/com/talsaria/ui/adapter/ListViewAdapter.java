/*
 * Shows CpjgEntity rows, each with an organisation name and three values taken from monthly or
 * yearly fields according to subUnit. getView inflates footerdataview only when no recycled view
 * is given, and caches the view lookups in a ListviewHodle kept as the tag. Each value passes
 * through getStringTextNull, so a missing value or the text "null" shows blank. clear empties the
 * list and then tells the list view to redraw.
 */
package com.talsaria.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talsaria.ui.R;
import com.talsaria.ui.entity.CpjgEntity;

import java.util.ArrayList;
import java.util.List;

public class ListViewAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater Inflater;
    private List<CpjgEntity> orgList = new ArrayList<CpjgEntity>(0);
    private String subUnit;
    private String channel;
    private String num;


    /**
     * Leaves orgList empty and Inflater null, so getCount reports 0 and the list asks for no rows.
     */
    public ListViewAdapter() {

    }

    public ListViewAdapter(Context mcontext, String subUnit, String channel, String num, ArrayList<CpjgEntity> orgList) {
        // With a null context the constructor returns before storing anything, giving the same
        // empty state as the no-arg constructor.
        if (null == mcontext) {
            return;
        }
        mContext = mcontext;
        this.subUnit = subUnit;
        this.channel = channel;
        this.num = num;
        // The caller's list is stored as is, not copied, so clear() also empties that list and
        // later changes by the caller show after a notify.
        this.orgList = orgList;
        Inflater = LayoutInflater.from(mcontext);
    }


    /**
     * 清除数据
     */
    public void clear() {
        // Skips clear() on a null or empty list, but notifyDataSetChanged runs in every case.
        if (null != orgList && !orgList.isEmpty()) {
            orgList.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return orgList.size();
    }

    @Override
    public Object getItem(int i) {
        return orgList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int postion, View Contentview, ViewGroup viewGroup) {

        ListviewHodle holder;
        if (null == Contentview) {
            holder = new ListviewHodle();
            Contentview = Inflater.inflate(R.layout.footerdataview, viewGroup, false);
            holder.org_name = (TextView) Contentview.findViewById(R.id.org_name);
            holder.data1 = (TextView) Contentview.findViewById(R.id.data1);
            holder.data2 = (TextView) Contentview.findViewById(R.id.data2);
            holder.data3 = (TextView) Contentview.findViewById(R.id.data3);
            Contentview.setTag(holder);
        } else {
            holder = (ListviewHodle) Contentview.getTag();
        }

        CpjgEntity cpjgEntity = orgList.get(postion);
        holder.org_name.setText(getStringTextNull(cpjgEntity.getOrgName()));

        // subUnit must be non-null once rows exist. Any value other than the two constants blanks
        // the three values but still shows the name.
        if (subUnit.equals("PRE_STANDARD_MONTH")) {
            holder.data1.setText(getStringTextNull(cpjgEntity.getPreMonth()));
            holder.data2.setText(getStringTextNull(cpjgEntity.getPreStandardMonth()));
            holder.data3.setText(getStringTextNull(cpjgEntity.getPjzbm()));
        } else if (subUnit.equals("PRE_STANDARD_YEAR")) {
            holder.data1.setText(getStringTextNull(cpjgEntity.getPreYear()));
            holder.data2.setText(getStringTextNull(cpjgEntity.getPreStandardYear()));
            holder.data3.setText(getStringTextNull(cpjgEntity.getPjzby()));
        } else {
            holder.data1.setText("");
            holder.data2.setText("");
            holder.data3.setText("");
        }

        return Contentview;
    }


    class ListviewHodle {
        TextView org_name;
        TextView data1;
        TextView data2;
        TextView data3;
    }


    /**
     * 判断返回数据是否为空，为空或为 "null" 时返回空串
     */
    public String getStringTextNull(String text) {
        // For example " 12 " gives "12", while null, "" and "null" all give "". TextUtils.isEmpty
        // accepts null, so trim is reached only for non-empty text.
        return !TextUtils.isEmpty(text) && !TextUtils.equals("null", text) ? text.trim() : "";
    }

}
