/*
 * Builds an expandable list from two parallel sources: a list of maps for the groups and a
 * two-dimensional String array whose row g holds the child texts of group g. Group rows read the
 * "name", "num" and "bl" entries and show a down or up icon depending on isExpanded. Each child
 * row shows one array string. Every call inflates a new view and ignores convertView.
 */
package com.talsaria.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsaria.ui.R;

import java.util.List;
import java.util.Map;

public class ExpandableListAdapter extends BaseExpandableListAdapter {
    private Context  context;
    private List<Map<String, Object>> list;
    private String[][] child_text_array;

    public ExpandableListAdapter(Context context, List<Map<String, Object>> list, String[][] ct) {
        this.context = context;
        this.list = list;
        this.child_text_array = ct;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // child_text_array needs a row for each group index, and the row's length is the child
        // count. For example, ct = {{"a","b"},{}} gives group 0 two children and group 1 none.
        return child_text_array[groupPosition].length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the "txt" entry, which the row views never display. It is null when a map has no
        // such key.
        return list.get(groupPosition).get("txt");
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return child_text_array[groupPosition][childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {

        return childPosition;
    }

    @Override
    public boolean hasStableIds() {

        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        // Inflates with a null root on every call, so convertView recycling is never used.
        LinearLayout group_layout = (LinearLayout) LinearLayout.inflate(
                context, R.layout.item_group_layout, null);
        TextView group_title = (TextView) group_layout
                .findViewById(R.id.group_title);
        TextView group_num = (TextView) group_layout
                .findViewById(R.id.group_num);
        TextView group_bl = (TextView) group_layout
                .findViewById(R.id.group_bl);
        //让图标根据分组展开的状态不同而不同
        if (isExpanded) {
            Drawable image = group_layout.getResources().getDrawable(
                    R.drawable.down);
            // setCompoundDrawables draws the drawable only within bounds set beforehand; here they
            // are a 35 by 35 pixel box.
            image.setBounds(0, 0, 35, 35);
            group_title.setCompoundDrawables(null, null, image, null);
        } else {
            Drawable image = group_layout.getResources().getDrawable(
                    R.drawable.up);
            image.setBounds(0, 0, 35, 35);
            group_title.setCompoundDrawables(null, null, image, null);
        }

        // Each map must hold non-null "name", "num" and "bl" values, or toString throws.
        group_title.setText(list.get(groupPosition).get("name").toString());
        group_num.setText(list.get(groupPosition).get("num").toString());
        group_bl.setText(list.get(groupPosition).get("bl").toString());

        return group_layout;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        RelativeLayout child_layout = (RelativeLayout) RelativeLayout
                .inflate(context, R.layout.item_child_layout, null);
        TextView child_text = (TextView) child_layout
                .findViewById(R.id.child_text);
        // Indexes the same row and column that getChildrenCount and getChild use.
        child_text.setText(child_text_array[groupPosition][childPosition]);
        return child_layout;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
