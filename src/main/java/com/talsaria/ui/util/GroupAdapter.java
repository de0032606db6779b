/*
 * Binds a list of GroupEntity to rows of group_item, one row per entity. getView inflates the
 * layout only when no recycled view is passed in and caches its ten TextViews in a ViewHolder kept
 * in the view's tag. It then copies the entity's group name, two first organisation names and
 * ratios, and two last ones into those views. The list is kept by reference, so the caller owns
 * it, and its contents are read anew on each getView call.
 */
package com.talsaria.ui.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talsaria.ui.R;
import com.talsaria.ui.entity.GroupEntity;

import java.util.ArrayList;

public class GroupAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private ArrayList<GroupEntity> list;
	private Context ctx;

	public GroupAdapter(Context context, ArrayList<GroupEntity> list) {
		ctx = context;
		mInflater = LayoutInflater.from(context);
		this.list = list;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	/**
	 * Uses the position as the id, so ids shift when entries are inserted or removed.
	 */
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Each field matches one view id looked up in getView. A recycled row's tag must hold this
	 * holder.
	 */
	public final class ViewHolder {
		TextView firstGroup;
		TextView first_orgName0;
		TextView first_orgName1;
		TextView first_ratio0;
		TextView first_ratio1;
		TextView lastGroup;
		TextView last_orgName0;
		TextView last_orgName1;
		TextView last_ratio0;
		TextView last_ratio1;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		GroupEntity entity = list.get(position);
		ViewHolder holder = null;
		// Inflates and looks up views only for a fresh row; a recycled row reuses the holder from
		// its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflated without a parent, so layout parameters on the root of group_item are not
			// applied.
			convertView = mInflater.inflate(R.layout.group_item, null);
			holder.firstGroup = (TextView) convertView
					.findViewById(R.id.firstGroup);
			holder.lastGroup = (TextView) convertView
					.findViewById(R.id.lastGroup);
			holder.first_orgName0 = (TextView) convertView
					.findViewById(R.id.first_orgName0);
			holder.first_orgName1 = (TextView) convertView
					.findViewById(R.id.first_orgName1);
			holder.first_ratio0 = (TextView) convertView
					.findViewById(R.id.first_ratio0);
			holder.first_ratio1 = (TextView) convertView
					.findViewById(R.id.first_ratio1);
			holder.last_orgName0 = (TextView) convertView
					.findViewById(R.id.last_orgName0);
			holder.last_orgName1 = (TextView) convertView
					.findViewById(R.id.last_orgName1);
			holder.last_ratio0 = (TextView) convertView
					.findViewById(R.id.last_ratio0);
			holder.last_ratio1 = (TextView) convertView
					.findViewById(R.id.last_ratio1);
			// Storing the holder in the tag is what lets the else branch skip all ten findViewById
			// lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Both the first and the last group label get the same group name.
		holder.firstGroup.setText(entity.getGroup_name());
		holder.lastGroup.setText(entity.getGroup_name());
		holder.first_orgName0.setText(entity.getFirst_orgName0());
		holder.first_orgName1.setText(entity.getFirst_orgName1());
		holder.first_ratio0.setText(entity.getFirst_ratio0());
		holder.first_ratio1.setText(entity.getFirst_ratio1());
		holder.last_orgName0.setText(entity.getLast_orgName0());
		holder.last_orgName1.setText(entity.getLast_orgName1());
		holder.last_ratio0.setText(entity.getLast_ratio0());
		holder.last_ratio1.setText(entity.getLast_ratio1());

		return convertView;
	}

}
