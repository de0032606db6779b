/*
 * Supplies the rows of an Android list that shows organisations in three groups, each introduced
 * by a title row at positions 0, 11 and 31. getItemViewType marks those three positions as type 1
 * and every other position as type 0. getView uses that type to choose between a one-field title
 * layout and a four-field data layout, reusing recycled rows through the ViewHolder stored in each
 * row's tag. For data rows, subFlag picks which ratio pair fills the two value columns, and the
 * row's group decides which zuneiNum values are drawn red and bold. The list is read in place, so
 * the caller's entries must line up with that fixed group layout.
 */
package com.talsaria.ui.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talsaria.ui.R;
import com.talsaria.ui.entity.OrgEntity;

import java.util.ArrayList;

public class FgsOrgAdapter extends BaseAdapter {  
	  
    /**
     * Caches the views found in one inflated row so that a recycled row skips findViewById; title
     * is filled only for title rows, and the other four fields only for data rows.
     */
    public final class ViewHolder{  
    	TextView title;
    	TextView orgName;  
        TextView tbordcl;  
        TextView num;
        TextView jsymp;
    } 
    
    /**
     * Matches the view type 1 that getItemViewType returns for title rows.
     */
    private static final int TYPE_TITLE = 1;
    /**
     * Held by reference from the caller, so its order decides the rows; entries at 0, 11 and 31
     * are shown only as group titles, and their fields are never read.
     */
    private ArrayList<OrgEntity> list;
    private LayoutInflater mInflater;  
    private Context ctx;
    /**
     * "1" shows ydcratio with monthydcratiopm and "2" shows ystandardratio with monthystdradiopm;
     * it is compared with equals, so a null value throws NullPointerException as soon as a row is
     * typed.
     */
    private String subFlag;
      
    public FgsOrgAdapter(Context context, ArrayList<OrgEntity> list, String subFlag) {  
    	this.ctx = context;
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.subFlag = subFlag;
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
        // The position doubles as the id, so ids shift whenever entries are inserted or removed.
        return position;  
    } 
    
    /**
     * Type 0 is a data row and type 1 a title row; the list passes back a recycled convertView
     * only for a row of the same type, which lets getView trust the holder found in the tag.
     */
    public int getViewTypeCount(){
    	return 2;
    }

    // Positions 0, 11 and 31 are group title rows
    public int getItemViewType(int position){
    	// Starts at 1 for title rows; BaseAdapter's own getItemViewType returns 0, so every other
    	// position becomes a data row, e.g. position 11 gives 1 and position 12 gives 0. Both
    	// subFlag branches apply the same rule.
    	int type = 1;
    	if(subFlag.equals("1")){
    		if(position!=0 && position!=11 && position!=31){
    			type = super.getItemViewType(position);
    		}
    	}else{
    		if(position!=0 && position!=11 && position!=31){
    			type = super.getItemViewType(position);
    		}
    	}
    	
    	return type;
    }
    
    @Override  
    public View getView(int position, View convertView, ViewGroup parent) { 
    	
    	OrgEntity orgEntity=list.get(position);
        if(getItemViewType(position) == 0){
        	ViewHolder holder = null; 
            if (convertView == null) {  
                  
                holder=new ViewHolder();   
                  
                // Inflated with no parent, so the row's root layout parameters from the XML are
                // not resolved against the list.
                convertView = mInflater.inflate(R.layout.f_org_item, null);   
                holder.orgName = (TextView)convertView.findViewById(R.id.orgName);
                holder.tbordcl = (TextView)convertView.findViewById(R.id.tbordcl);
                holder.num = (TextView)convertView.findViewById(R.id.num);
                holder.jsymp = (TextView)convertView.findViewById(R.id.jsymp);
                convertView.setTag(holder);  
                  
            }else {  
                  
                holder = (ViewHolder)convertView.getTag();  
            }   
            // Each colour and bold flag set in the branches below is set on both the highlight
            // path and the normal path, because a recycled row may still carry red bold styling
            // from another position.
            holder.orgName.setText(orgEntity.getOrgName());  
            holder.jsymp.setTextColor(ctx.getResources().getColor(R.color.font_blue));
            
            // Only "1" and "2" fill tbordcl, num and the highlight styling; any other value sets
            // just the name and the jsymp colour.
            if(subFlag.equals("1")){
            	holder.tbordcl.setText(orgEntity.getYdcratio());
            	holder.tbordcl.setTextColor(ctx.getResources().getColor(R.color.font_blue));
            	holder.jsymp.setText(orgEntity.getMonthydcratiopm());
            	// Positions 1 to 10 follow the first title; in this group a zuneiNum of "9" or
            	// "10" turns the whole row red and bold, anything else gives a black name and blue
            	// values.
            	if(position>0 && position<11){
            		if(orgEntity.getZuneiNum().equals("9") || orgEntity.getZuneiNum().equals("10")){
                		holder.orgName.setTextColor(ctx.getResources().getColor(R.color.font_red));
                		holder.tbordcl.setTextColor(ctx.getResources().getColor(R.color.font_red));
                		holder.num.setTextColor(ctx.getResources().getColor(R.color.font_red));
                		holder.jsymp.setTextColor(ctx.getResources().getColor(R.color.font_red));
                		holder.orgName.getPaint().setFakeBoldText(true);
                		holder.tbordcl.getPaint().setFakeBoldText(true);
                		holder.num.getPaint().setFakeBoldText(true);
                		holder.jsymp.getPaint().setFakeBoldText(true);
                	}else{
                		holder.orgName.getPaint().setFakeBoldText(false);
                		holder.tbordcl.getPaint().setFakeBoldText(false);
                		holder.num.getPaint().setFakeBoldText(false);
                		holder.jsymp.getPaint().setFakeBoldText(false);
                		holder.orgName.setTextColor(ctx.getResources().getColor(android.R.color.black));
                		holder.tbordcl.setTextColor(ctx.getResources().getColor(R.color.font_blue));
                		holder.num.setTextColor(ctx.getResources().getColor(R.color.font_blue));
                		holder.jsymp.setTextColor(ctx.getResources().getColor(R.color.font_blue));
                	}
            	}else if(11<position && position<31){
            		if(orgEntity.getZuneiNum().equals("18") || orgEntity.getZuneiNum().equals("19")){
                		holder.orgName.setTextColor(ctx.getResources().getColor(R.color.font_red));
                		holder.tbordcl.setTextColor(ctx.getResources().getColor(R.color.font_red));
                		holder.num.setTextColor(ctx.getResources().getColor(R.color.font_red));
                		holder.jsymp.setTextColor(ctx.getResources().getColor(R.color.font_red));
                		holder.orgName.getPaint().setFakeBoldText(true);
                		holder.tbordcl.getPaint().setFakeBoldText(true);
                		holder.num.getPaint().setFakeBoldText(true);
                		holder.jsymp.getPaint().setFakeBoldText(true);
                	}else{
                		holder.orgName.getPaint().setFakeBoldText(false);
                		holder.tbordcl.getPaint().setFakeBoldText(false);
                		holder.num.getPaint().setFakeBoldText(false);
                		holder.jsymp.getPaint().setFakeBoldText(false);
                		holder.orgName.setTextColor(ctx.getResources().getColor(android.R.color.black));
                		holder.tbordcl.setTextColor(ctx.getResources().getColor(R.color.font_blue));
                		holder.num.setTextColor(ctx.getResources().getColor(R.color.font_blue));
                		holder.jsymp.setTextColor(ctx.getResources().getColor(R.color.font_blue));
                	}
            	}else{
            		if(orgEntity.getZuneiNum().equals("11") || orgEntity.getZuneiNum().equals("12")){
                		holder.orgName.setTextColor(ctx.getResources().getColor(R.color.font_red));
                		holder.tbordcl.setTextColor(ctx.getResources().getColor(R.color.font_red));
                		holder.num.setTextColor(ctx.getResources().getColor(R.color.font_red));
                		holder.jsymp.setTextColor(ctx.getResources().getColor(R.color.font_red));
                		holder.orgName.getPaint().setFakeBoldText(true);
                		holder.tbordcl.getPaint().setFakeBoldText(true);
                		holder.num.getPaint().setFakeBoldText(true);
                		holder.jsymp.getPaint().setFakeBoldText(true);
                	}else{
                		holder.orgName.getPaint().setFakeBoldText(false);
                		holder.tbordcl.getPaint().setFakeBoldText(false);
                		holder.num.getPaint().setFakeBoldText(false);
                		holder.jsymp.getPaint().setFakeBoldText(false);
                		holder.orgName.setTextColor(ctx.getResources().getColor(android.R.color.black));
                		holder.tbordcl.setTextColor(ctx.getResources().getColor(R.color.font_blue));
                		holder.num.setTextColor(ctx.getResources().getColor(R.color.font_blue));
                		holder.jsymp.setTextColor(ctx.getResources().getColor(R.color.font_blue));
                	}
            	}
            	// Shows the zuneiNum with num in brackets, e.g. a zuneiNum of "9" and a num of
            	// "20" give "9 (20)".
            	holder.num.setText(orgEntity.getZuneiNum()+" ("+orgEntity.getNum()+")");
            }else if(subFlag.equals("2")){
            	// Colours tbordcl by the sign of the standard ratio before its text is set; the
            	// group branch below then sets that view's colour again.
            	this.setViewColorAndText(holder.tbordcl,orgEntity.getYstandardratio());
            	holder.tbordcl.setText(orgEntity.getYstandardratio());
            	holder.jsymp.setText(orgEntity.getMonthystdradiopm());
            	if(position>0 && position<11){
            		if(orgEntity.getZuneiNum().equals("9") || orgEntity.getZuneiNum().equals("10")){
                		holder.orgName.setTextColor(ctx.getResources().getColor(R.color.font_red));
                		holder.tbordcl.setTextColor(ctx.getResources().getColor(R.color.font_red));
                		holder.num.setTextColor(ctx.getResources().getColor(R.color.font_red));
                		holder.jsymp.setTextColor(ctx.getResources().getColor(R.color.font_red));
                		holder.orgName.getPaint().setFakeBoldText(true);
                		holder.tbordcl.getPaint().setFakeBoldText(true);
                		holder.num.getPaint().setFakeBoldText(true);
                		holder.jsymp.getPaint().setFakeBoldText(true);
                	}else{
                		holder.orgName.getPaint().setFakeBoldText(false);
                		holder.tbordcl.getPaint().setFakeBoldText(false);
                		holder.num.getPaint().setFakeBoldText(false);
                		holder.jsymp.getPaint().setFakeBoldText(false);
                		holder.orgName.setTextColor(ctx.getResources().getColor(android.R.color.black));
                		holder.tbordcl.setTextColor(ctx.getResources().getColor(R.color.font_blue));
                		holder.num.setTextColor(ctx.getResources().getColor(R.color.font_blue));
                		holder.jsymp.setTextColor(ctx.getResources().getColor(R.color.font_blue));
                	}
            	}else if(11<position && position<31){
            		if(orgEntity.getZuneiNum().equals("18") || orgEntity.getZuneiNum().equals("19")){
                		holder.orgName.setTextColor(ctx.getResources().getColor(R.color.font_red));
                		holder.tbordcl.setTextColor(ctx.getResources().getColor(R.color.font_red));
                		holder.num.setTextColor(ctx.getResources().getColor(R.color.font_red));
                		holder.jsymp.setTextColor(ctx.getResources().getColor(R.color.font_red));
                		holder.orgName.getPaint().setFakeBoldText(true);
                		holder.tbordcl.getPaint().setFakeBoldText(true);
                		holder.num.getPaint().setFakeBoldText(true);
                		holder.jsymp.getPaint().setFakeBoldText(true);
                	}else{
                		holder.orgName.getPaint().setFakeBoldText(false);
                		holder.tbordcl.getPaint().setFakeBoldText(false);
                		holder.num.getPaint().setFakeBoldText(false);
                		holder.jsymp.getPaint().setFakeBoldText(false);
                		holder.orgName.setTextColor(ctx.getResources().getColor(android.R.color.black));
                		holder.tbordcl.setTextColor(ctx.getResources().getColor(R.color.font_blue));
                		holder.num.setTextColor(ctx.getResources().getColor(R.color.font_blue));
                		holder.jsymp.setTextColor(ctx.getResources().getColor(R.color.font_blue));
                	}
            	}else{
            		if(orgEntity.getZuneiNum().equals("11") || orgEntity.getZuneiNum().equals("12")){
                		holder.orgName.setTextColor(ctx.getResources().getColor(R.color.font_red));
                		holder.tbordcl.setTextColor(ctx.getResources().getColor(R.color.font_red));
                		holder.num.setTextColor(ctx.getResources().getColor(R.color.font_red));
                		holder.jsymp.setTextColor(ctx.getResources().getColor(R.color.font_red));
                		holder.orgName.getPaint().setFakeBoldText(true);
                		holder.tbordcl.getPaint().setFakeBoldText(true);
                		holder.num.getPaint().setFakeBoldText(true);
                		holder.jsymp.getPaint().setFakeBoldText(true);
                	}else{
                		holder.orgName.getPaint().setFakeBoldText(false);
                		holder.tbordcl.getPaint().setFakeBoldText(false);
                		holder.num.getPaint().setFakeBoldText(false);
                		holder.jsymp.getPaint().setFakeBoldText(false);
                		holder.orgName.setTextColor(ctx.getResources().getColor(android.R.color.black));
                		holder.tbordcl.setTextColor(ctx.getResources().getColor(R.color.font_blue));
                		holder.num.setTextColor(ctx.getResources().getColor(R.color.font_blue));
                		holder.jsymp.setTextColor(ctx.getResources().getColor(R.color.font_blue));
                	}
            	}
            	holder.num.setText(orgEntity.getZuneiNum()+" ("+orgEntity.getNum()+")");
            }
            
        }else{
        	ViewHolder holder = null;
        	 // A title convertView was recycled from another title row, so its tag holds a holder
        	 // whose title field is set.
        	 if (convertView == null) {  
                 
                 holder = new ViewHolder();   
                 convertView = mInflater.inflate(R.layout.a, null);   
                   
                 holder.title = (TextView) convertView.findViewById(R.id.title);    
                 convertView.setTag(holder);
           }else{
               holder = (ViewHolder) convertView.getTag(); 
           }
           // Labels the group by position; both subFlag values use the same three labels, and 0,
           // 11 and 31 are the only positions that reach this branch.
           if(subFlag.equals("1")){
        	   if(position == 0){  
                   holder.title.setText("A组");  
               }else if(position == 11){  
                     holder.title.setText("B组");  
               }else if(position == 31){  
                   holder.title.setText("C组");  
               }
           }else{
        	   if(position == 0){  
                   holder.title.setText("A组");  
               }else if(position == 11){  
                     holder.title.setText("B组");  
               }else if(position == 31){  
                   holder.title.setText("C组");  
               }
           }
           
        }
        return convertView;  
    } 
    
	/**
	 * Sets only the colour of tv, chosen by the first character of value, e.g. "-2.5" turns red
	 * while "2.5" and "0" turn blue; the caller sets the text separately. A null value throws
	 * NullPointerException from startsWith.
	 */
	public void setViewColorAndText(TextView tv,String value){
		// Negative values are shown in red
		if(value.startsWith("-")){
			tv.setTextColor(ctx.getResources().getColor(R.color.font_red));
		}else{
			tv.setTextColor(ctx.getResources().getColor(R.color.font_blue));
		}
	}
}
