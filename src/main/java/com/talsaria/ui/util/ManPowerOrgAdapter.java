/*
 * Binds a list of ManPowerSubChannelEntity rows to the shared manpower_listview_item layout,
 * choosing which entity values fill the organisation-name column and the three numeric columns
 * from a type code fixed at construction: "RL", "JK", "JY" or "CXJ". getView looks up the
 * TextViews once per new row and caches them in a ViewHolder tag, then on every call runs the same
 * type test again to fill the text. Before display, either of the two right-hand values that
 * starts with "-10000" is overwritten in the entity itself with "一", so showing a row also changes
 * the list data.
 */
package com.talsaria.ui.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talsaria.ui.R;
import com.talsaria.ui.entity.ManPowerSubChannelEntity;

import java.util.ArrayList;

/**
 * 人力-机构列表适配器
 */
public class ManPowerOrgAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context ctx;
	private ArrayList<ManPowerSubChannelEntity> list;
    /**
     * Type code that selects the column set; it must be non-null because getView calls equals on
     * it, and any value other than the four handled codes leaves rows unfilled.
     */
    private String type;
	public ManPowerOrgAdapter(Context context, ArrayList<ManPowerSubChannelEntity> list, String type) {
		this.ctx = context;
		this.list = list;
		this.mInflater = LayoutInflater.from(context);
        this.type = type;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so an id follows the list slot, not the entity in it.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		final ManPowerSubChannelEntity entity  = list.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
			// Passing null as the parent inflates the row without the ListView's layout params.
			convertView = mInflater.inflate(R.layout.manpower_listview_item,null);
            // Since type never changes after construction, a holder built here always matches the
            // branch used when this view is recycled later; for an unknown type an empty holder is
            // tagged.
            if(type.equals("RL"))
            {   holder.orgName = (TextView) convertView.findViewById(R.id.manpower_org_orgname);
			holder.CURR_EMP = (TextView) convertView.findViewById(R.id.manpower_org_second);
			holder.ADD_EMP_MONTH = (TextView) convertView.findViewById(R.id.manpower_org_three);
			holder.ADD_EMP_MONTH_RATIO = (TextView) convertView.findViewById(R.id.manpower_org_four);}
            else if(type.equals("JK"))
            {   holder.orgName = (TextView) convertView.findViewById(R.id.manpower_org_orgname);
			holder.GOOD_EMP_MONTH = (TextView) convertView.findViewById(R.id.manpower_org_second);
			holder.GOOD_EMP_TO_MONTH_RATIO = (TextView) convertView.findViewById(R.id.manpower_org_three);
			holder.GOOD_EMP_MONTH_RATIO = (TextView) convertView.findViewById(R.id.manpower_org_four);}
            else if(type.equals("JY"))
            {   holder.orgName = (TextView) convertView.findViewById(R.id.manpower_org_orgname);
            // In this branch the month ratio goes to the fourth column and the to-month ratio to
            // the third, the reverse of their order in the holder.
            holder.TOP_EMP_MONTH = (TextView) convertView.findViewById(R.id.manpower_org_second);
			holder.TOP_EMP_MONTH_RATIO = (TextView) convertView.findViewById(R.id.manpower_org_four);
			holder.TOP_EMP_TO_MONTH_RATIO = (TextView) convertView.findViewById(R.id.manpower_org_three);}
            else if(type.equals("CXJ"))
            {   holder.orgName = (TextView) convertView.findViewById(R.id.manpower_org_orgname);
			holder.LONG_PERFORM_EMP_MONTH = (TextView) convertView.findViewById(R.id.manpower_org_second);
			holder.LONG_PERFORM_TO_MONTH_RATIO = (TextView) convertView.findViewById(R.id.manpower_org_three);
			holder.LONG_PERFORM_MONTH_RATIO = (TextView) convertView.findViewById(R.id.manpower_org_four);}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
        // Filling repeats the type test, and each branch writes only the fields it looked up
        // above, so holder fields belonging to other types stay null and are never touched.
        if(type.equals("RL"))
        {   holder.orgName.setText(entity.getOrgName());
			holder.CURR_EMP.setText(entity.getCURR_EMP());
            // A value starting with "-10000" is stored back into the entity as "一" before display;
            // on later calls it no longer matches, so the replacement happens once per entity. A
            // null value would throw here.
            if (entity.getADD_EMP_MONTH().startsWith("-10000")) {
			    entity.setADD_EMP_MONTH("一");
		    }
            if (entity.getADD_EMP_MONTH_RATIO().startsWith("-10000")) {
			    entity.setADD_EMP_MONTH_RATIO("一");
		    }

			holder.ADD_EMP_MONTH.setText(entity.getADD_EMP_MONTH());
			holder.ADD_EMP_MONTH_RATIO.setText(entity.getADD_EMP_MONTH_RATIO());}
        else if(type.equals("JK"))
        {   holder.orgName.setText(entity.getOrgName());
			// As in every branch, the second column is shown without the -10000 check; only the
			// last two columns are screened.
			holder.GOOD_EMP_MONTH.setText(entity.getGOOD_EMP_MONTH());
            if (entity.getGOOD_EMP_TO_MONTH_RATIO().startsWith("-10000")) {
			    entity.setGOOD_EMP_TO_MONTH_RATIO("一");
		    }
            if (entity.getGOOD_EMP_MONTH_RATIO().startsWith("-10000")) {
			    entity.setGOOD_EMP_MONTH_RATIO("一");
		    }
			holder.GOOD_EMP_TO_MONTH_RATIO.setText(entity.getGOOD_EMP_TO_MONTH_RATIO());
			holder.GOOD_EMP_MONTH_RATIO.setText(entity.getGOOD_EMP_MONTH_RATIO());}
        else if(type.equals("JY"))
        {   holder.orgName.setText(entity.getOrgName());
            holder.TOP_EMP_MONTH.setText(entity.getTOP_EMP_MONTH());
            if (entity.getTOP_EMP_MONTH_RATIO().startsWith("-10000")) {
			    entity.setTOP_EMP_MONTH_RATIO("一");
		    }
            if (entity.getTOP_EMP_TO_MONTH_RATIO().startsWith("-10000")) {
			    entity.setTOP_EMP_TO_MONTH_RATIO("一");
		    }
			holder.TOP_EMP_MONTH_RATIO.setText(entity.getTOP_EMP_MONTH_RATIO());
			holder.TOP_EMP_TO_MONTH_RATIO.setText(entity.getTOP_EMP_TO_MONTH_RATIO());}
        else if(type.equals("CXJ"))
        {   holder.orgName.setText(entity.getOrgName());
            holder.LONG_PERFORM_EMP_MONTH.setText(entity.getLONG_PERFORM_EMP_MONTH());
			if (entity.getLONG_PERFORM_TO_MONTH_RATIO().startsWith("-10000")) {
			    entity.setLONG_PERFORM_TO_MONTH_RATIO("一");
		    }
            if (entity.getLONG_PERFORM_MONTH_RATIO().startsWith("-10000")) {
			    entity.setLONG_PERFORM_MONTH_RATIO("一");
		    }

			holder.LONG_PERFORM_TO_MONTH_RATIO.setText(entity.getLONG_PERFORM_TO_MONTH_RATIO());
			holder.LONG_PERFORM_MONTH_RATIO.setText(entity.getLONG_PERFORM_MONTH_RATIO());}
		return convertView;
	}

	/**
	 * Holds one row's TextViews; only orgName plus the three fields of the adapter's type are ever
	 * assigned.
	 */
	private class ViewHolder {
		TextView orgName;
		TextView CURR_EMP;
		TextView ADD_EMP_MONTH;
		TextView ADD_EMP_MONTH_RATIO;
        TextView GOOD_EMP_MONTH;
        TextView GOOD_EMP_TO_MONTH_RATIO;
        TextView GOOD_EMP_MONTH_RATIO;
        TextView TOP_EMP_MONTH;
        TextView TOP_EMP_MONTH_RATIO;
        TextView TOP_EMP_TO_MONTH_RATIO;
        TextView LONG_PERFORM_EMP_MONTH;
        TextView LONG_PERFORM_TO_MONTH_RATIO;
        TextView LONG_PERFORM_MONTH_RATIO;
	}
}
