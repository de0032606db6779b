/*
 * Binds a list of Bbdcl630Entity rows to list-item views that show the org name, achieve rate and
 * num, and colors each row from the entity's flags. getView inflates bbdcl630_list_item once per
 * recycled view and caches its three TextViews in a ViewHolder, which it stores as the view's tag.
 * Every call then resets the text, the text colors and the background, because a recycled view
 * still carries the colors of the row it showed before.
 */
package com.talsaria.ui.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talsaria.ui.R;
import com.talsaria.ui.entity.Bbdcl630Entity;

import java.util.ArrayList;

public class Bbdcl630Adapter extends BaseAdapter {
	private Context ctx;
	private ArrayList<Bbdcl630Entity> list;
	private LayoutInflater mInflater;	
	private String subFlag;
	public Bbdcl630Adapter(Context context,ArrayList<Bbdcl630Entity> list,String subFlag){
		ctx=context;
		mInflater=LayoutInflater.from(context);
		this.list=list;
		this.subFlag=subFlag;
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
		// Ids are just positions, so an id follows the row's place in the list rather than the
		// entity.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;		
		Bbdcl630Entity entity = list.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.bbdcl630_list_item, null);
			holder.orgName = (TextView)convertView.findViewById(R.id.bbdcl630_orgName);
			holder.tbordcl=(TextView) convertView.findViewById(R.id.tv_bbdcl630);
			holder.num=(TextView) convertView.findViewById(R.id.tv_bbdcl630pm);
			convertView.setTag(holder);
		}
		else {
				holder = (ViewHolder) convertView.getTag();
		}
		
		holder.orgName.setText(entity.getOrgName());
		// Picks red or blue for the rate by its sign. The highlighted branch below overwrites this
		// with white.
		setViewColorAndText(holder.tbordcl,entity.getAchieveRate());
		holder.tbordcl.setText(entity.getAchieveRate());
		holder.num.setText(entity.getNum());
		
		
		// Highlighted rows get white text on a colored background. If both flags are set, the
		// yellow background wins because it is applied last.
		if(entity.isThree_end() || entity.isFour_ten()){
			
			holder.orgName.setTextColor(ctx.getResources().getColor(android.R.color.white)) ;
			holder.tbordcl.setTextColor(ctx.getResources().getColor(android.R.color.white));
			holder.num .setTextColor(ctx.getResources().getColor(android.R.color.white));
			if(entity.isThree_end()) convertView.setBackgroundColor(ctx.getResources().getColor(R.color.bg_red)) ;
			if(entity.isFour_ten())convertView.setBackgroundColor(ctx.getResources().getColor(R.color.bg_yellow));
		}else{
			// For a normal row the rate keeps the sign color set above. The name and num get fixed
			// colors, so a reused highlighted view loses its white text.
			holder.orgName.setTextColor(ctx.getResources().getColor(android.R.color.black));
			holder.num.setTextColor(ctx.getResources().getColor(R.color.font_blue));
			convertView.setBackgroundColor(ctx.getResources().getColor(android.R.color.white));
		}
		return convertView;
	}
	public final class ViewHolder {
		TextView orgName,tbordcl,num;		
	}
	/**
	 * Only the leading character is checked: "-3.5%" turns font_red, while "0" or "12%" turns
	 * font_blue. A null rate throws NullPointerException.
	 */
	public void setViewColorAndText(TextView tv,String rate){
		   if(rate.startsWith("-")){
			   tv.setTextColor(ctx.getResources().getColor(R.color.font_red));
			   
			
		   }else{
			   tv.setTextColor(ctx.getResources().getColor(R.color.font_blue));  
			  
		   }
		   
	}
}
