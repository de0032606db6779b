/*
 * Lists OrgEntity rows in xinbao_org_month_item with the organisation, its new-business value, its
 * comparison ratio and a rank. When currentNextLevel is "V501", the list is split into three
 * groups: positions 0, 11 and 31 become title rows labelled A组, B组 and C组 using a separate layout.
 * Each other row shows its in-group rank with the overall number in brackets, and it turns red and
 * bold when the in-group rank is one of two values set per group. For any other level there is one
 * view type, and the rank column shows only getNum. The title positions are fixed, so the entries
 * at those indexes are never read, and the group sizes follow from these indexes.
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

/**
 * 新保月度机构列表适配器
 */
public class XinBaoMonthOrgAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context ctx;
	private ArrayList<OrgEntity> list;
	/**
	 * Compared with "V501" in every layout decision, so it must be non-null.
	 */
	private String currentNextLevel;//下一级代码
	private String subFlag;//是否有子级
	/**
	 * View type for group title rows; ordinary rows use BaseAdapter's default type 0, so both
	 * types fall in the range 0 to getViewTypeCount()-1.
	 */
	private static final int TYPE_TITLE = 1;
	public XinBaoMonthOrgAdapter(Context context, ArrayList<OrgEntity> list,String currentNextLevel,String subFlag) {
		this.ctx = context;
		this.mInflater = LayoutInflater.from(context);
		this.currentNextLevel = currentNextLevel;
		this.list = list;
		this.subFlag = subFlag;
	}

	//设置listview每项的类型
	@Override
	public int getItemViewType(int position) {
		//第0行是A组头部，第11行是B组头部，第31行是C组头部
		if(currentNextLevel.equals("V501")){
			// Example with V501: position 11 returns 1 and position 12 returns 0, so rows 1–10
			// form group A, rows 12–30 group B and rows from 32 onward group C.
			if(position==0 || position==11 || position==31){
				return TYPE_TITLE;
			}else{
				return super.getItemViewType(position);
			}
		}
		return super.getItemViewType(position);
	}

	//设置listview类型的个数
	@Override
	public int getViewTypeCount() {
		if(currentNextLevel.equals("V501")){
			// Two types let the ListView recycle title views only into title positions and item
			// views only into item positions, so the holder taken from a tag below always has the
			// matching fields filled.
			return 2;
		}
		return super.getViewTypeCount();
	}

	@Override
	public int getCount() {// 数据源的数据个数
		return list.size();
	}

	@Override
	public Object getItem(int position) {// 获取数据集中与指定索引对应的数据项
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {// 获取在列表中与指定索引对应的行id
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int viewType = getItemViewType(position);
		// Title rows never call list.get, so the entity at a title index is skipped.
		if(viewType == TYPE_TITLE){
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.a, null);
				holder.title = (TextView) convertView.findViewById(R.id.title);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if(position==0){
				holder.title.setText("A组");
			}else if(position==11){
				holder.title.setText("B组");
			}else if(position==31){
				holder.title.setText("C组");
			}
		}else {
			final OrgEntity entity = list.get(position);
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.xinbao_org_month_item, null);
				holder.xinbao_month_orgName = (TextView) convertView.findViewById(R.id.xinbao_month_orgName);
				holder.xinbao_month_new = (TextView) convertView.findViewById(R.id.xinbao_month_new);
				holder.xinbao_month_tongbi = (TextView) convertView.findViewById(R.id.xinbao_month_tongbi);
				holder.xinbao_month_rank = (TextView) convertView.findViewById(R.id.xinbao_month_rank);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			//设置数据
			holder.xinbao_month_orgName.setText(entity.getOrgName());//机构
			holder.xinbao_month_new.setText(entity.getPreMonthNew());//新单
			holder.xinbao_month_tongbi.setText(entity.getMxbratio());//新单同比
			// Colour and bold are set in both outcomes of every group test, because a recycled row
			// may still carry the red bold paint of the row it showed before.
			if(currentNextLevel.equals("V501")){
				// True only for positions above 31 (0, 11 and 31 are titles and never reach here),
				// which is group C, where in-group ranks "11" and "12" are highlighted.
				if(!((position>0 && position<11) || (11<position && position<31))){
					if(entity.getZuneiNum().equals("11") || entity.getZuneiNum().equals("12")){
						holder.xinbao_month_orgName.setTextColor(ctx.getResources().getColor(R.color.font_red));
						holder.xinbao_month_new.setTextColor(ctx.getResources().getColor(R.color.font_red));
						holder.xinbao_month_tongbi.setTextColor(ctx.getResources().getColor(R.color.font_red));
						holder.xinbao_month_rank.setTextColor(ctx.getResources().getColor(R.color.font_red));
						
						holder.xinbao_month_orgName.getPaint().setFakeBoldText(true);
						holder.xinbao_month_new.getPaint().setFakeBoldText(true);
						holder.xinbao_month_tongbi.getPaint().setFakeBoldText(true);
						holder.xinbao_month_rank.getPaint().setFakeBoldText(true);//字体加粗
					}else{
						holder.xinbao_month_orgName.getPaint().setFakeBoldText(false);
						holder.xinbao_month_new.getPaint().setFakeBoldText(false);
						holder.xinbao_month_tongbi.getPaint().setFakeBoldText(false);
						holder.xinbao_month_rank.getPaint().setFakeBoldText(false);//取消字体加粗
						holder.xinbao_month_orgName.setTextColor(ctx.getResources().getColor(android.R.color.black));
						holder.xinbao_month_new.setTextColor(ctx.getResources().getColor(R.color.font_blue));
						holder.xinbao_month_tongbi.setTextColor(ctx.getResources().getColor(R.color.font_blue));
						holder.xinbao_month_rank.setTextColor(ctx.getResources().getColor(R.color.font_blue));
					}
				}else if(11<position && position<31){
					// Group B covers positions 12 to 30 and highlights in-group ranks "18" and
					// "19"; for example, position 20 with zuneiNum "19" turns red and bold.
					if(entity.getZuneiNum().equals("18") || entity.getZuneiNum().equals("19")){
						holder.xinbao_month_orgName.setTextColor(ctx.getResources().getColor(R.color.font_red));
						holder.xinbao_month_new.setTextColor(ctx.getResources().getColor(R.color.font_red));
						holder.xinbao_month_tongbi.setTextColor(ctx.getResources().getColor(R.color.font_red));
						holder.xinbao_month_rank.setTextColor(ctx.getResources().getColor(R.color.font_red));
						
						holder.xinbao_month_orgName.getPaint().setFakeBoldText(true);
						holder.xinbao_month_new.getPaint().setFakeBoldText(true);
						holder.xinbao_month_tongbi.getPaint().setFakeBoldText(true);
						holder.xinbao_month_rank.getPaint().setFakeBoldText(true);//字体加粗
					}else{
						holder.xinbao_month_orgName.getPaint().setFakeBoldText(false);
						holder.xinbao_month_new.getPaint().setFakeBoldText(false);
						holder.xinbao_month_tongbi.getPaint().setFakeBoldText(false);
						holder.xinbao_month_rank.getPaint().setFakeBoldText(false);//取消字体加粗
						holder.xinbao_month_orgName.setTextColor(ctx.getResources().getColor(android.R.color.black));
						holder.xinbao_month_new.setTextColor(ctx.getResources().getColor(R.color.font_blue));
						holder.xinbao_month_tongbi.setTextColor(ctx.getResources().getColor(R.color.font_blue));
						holder.xinbao_month_rank.setTextColor(ctx.getResources().getColor(R.color.font_blue));
					}
				}else{
					// The remaining case is group A, positions 1 to 10, which highlights in-group
					// ranks "9" and "10".
					if(entity.getZuneiNum().equals("9") || entity.getZuneiNum().equals("10")){
						holder.xinbao_month_orgName.setTextColor(ctx.getResources().getColor(R.color.font_red));
						holder.xinbao_month_new.setTextColor(ctx.getResources().getColor(R.color.font_red));
						holder.xinbao_month_tongbi.setTextColor(ctx.getResources().getColor(R.color.font_red));
						holder.xinbao_month_rank.setTextColor(ctx.getResources().getColor(R.color.font_red));
						
						holder.xinbao_month_orgName.getPaint().setFakeBoldText(true);
						holder.xinbao_month_new.getPaint().setFakeBoldText(true);
						holder.xinbao_month_tongbi.getPaint().setFakeBoldText(true);
						holder.xinbao_month_rank.getPaint().setFakeBoldText(true);//字体加粗
					}else{
						holder.xinbao_month_orgName.getPaint().setFakeBoldText(false);
						holder.xinbao_month_new.getPaint().setFakeBoldText(false);
						holder.xinbao_month_tongbi.getPaint().setFakeBoldText(false);
						holder.xinbao_month_rank.getPaint().setFakeBoldText(false);//取消字体加粗
						holder.xinbao_month_orgName.setTextColor(ctx.getResources().getColor(android.R.color.black));
						holder.xinbao_month_new.setTextColor(ctx.getResources().getColor(R.color.font_blue));
						holder.xinbao_month_tongbi.setTextColor(ctx.getResources().getColor(R.color.font_blue));
						holder.xinbao_month_rank.setTextColor(ctx.getResources().getColor(R.color.font_blue));
					}
				}
				// Shows the in-group rank followed by getNum in brackets; for example, zuneiNum
				// "3" and num "17" give "3 (17)".
				holder.xinbao_month_rank.setText(entity.getZuneiNum()+" ("+entity.getNum()+")");//组内排名
			}else{
				// Outside V501 the text colour and bold are never set here, so rows keep the
				// layout's defaults.
				holder.xinbao_month_rank.setText(entity.getNum());//排名
			}
		}
		
		return convertView;
	}

	/**
	 * Shared by both row types: a title holder sets only title, and an item holder sets only the
	 * four item fields.
	 */
	public final class ViewHolder {
		TextView title;//组名
		TextView xinbao_month_orgName;//机构
		TextView xinbao_month_new;//新单
		TextView xinbao_month_tongbi;//同比
		TextView xinbao_month_rank;//排名
	}

	public final class ViewHolderTitle {
		TextView fz_tv;//组名
	}
}
