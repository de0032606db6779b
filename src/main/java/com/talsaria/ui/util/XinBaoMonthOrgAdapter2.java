/*
 * Fills a list view with organisation rows built from OrgEntity items, showing the name, the
 * monthly new figure, a ratio and a rank. When currentNextLevel equals "V501", the list is split
 * into three groups. Positions 0, 11 and 28 become header rows labelled A组, B组 and C组, and each
 * data row is coloured by its in-group number. getItemViewType drives both the type count reported
 * to the list and the branch getView takes, so the two must agree on where the headers are. For
 * any other level, every row is a plain data row whose rank shows only getNum.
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

public class XinBaoMonthOrgAdapter2 extends BaseAdapter {

	/**
	 * Used only to look up colour resources when styling data rows under "V501".
	 */
	private Context ctx;
	private LayoutInflater mInflater;
	/**
	 * Backs getCount and getItem. The header positions also take up an entry here, so the list
	 * size counts the header rows.
	 */
	private ArrayList<OrgEntity> list;
	//当前父级职级
	private String currentNextLevel;
	//分组
	private static final int TYPE_TITLE = 1;

	/**
	 * The inflater is built once from ctx and reused by every getView call. currentNextLevel must
	 * be non-null, because every type and style check calls equals on it.
	 */
	public XinBaoMonthOrgAdapter2(Context ctx, ArrayList<OrgEntity> list,
			String currentNextLevel) {
		super();
		this.ctx = ctx;
		this.mInflater = LayoutInflater.from(ctx);
		this.currentNextLevel = currentNextLevel;
		this.list = list;
	}

	@Override
	public int getItemViewType(int position) {
		// Headers exist only for "V501". For any other level, the BaseAdapter default type 0 is
		// returned for every position.
		if (currentNextLevel.equals("V501")) {
			// With a list of 35 entries this gives a header at 0, group A in 1–10, a header at 11,
			// group B in 12–27, a header at 28 and group C in 29–34.
			if (position == 0 || position == 11 || position == 28) {
				return TYPE_TITLE;
			} else {
				return super.getItemViewType(position);
			}
		} else {
			return super.getItemViewType(position);
		}
	}

	@Override
	public int getViewTypeCount() {
		// There are two types: 0 for data rows and 1 for TYPE_TITLE. The list view needs each
		// returned type to be below this count, so TYPE_TITLE has to stay at 1.
		if (currentNextLevel.equals("V501")) {
			return 2;
		} else {
			return super.getViewTypeCount();
		}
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
		// The position doubles as the id, so ids follow the row order rather than the entity.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Data and header rows report different types, so the list view only hands back a
		// convertView inflated for the same type, and the holder read from its tag matches the
		// layout.
		int type = getItemViewType(position);
		if (type == TYPE_TITLE) {
			ViewHolder holder = null;
			if (convertView == null) {// 初次进来，先加载
				holder = new ViewHolder();
				// Header rows use their own layout and fill only holder.title. The data-row fields
				// of that holder stay null.
				convertView = mInflater.inflate(
						R.layout.a, null);
				holder.title = (TextView) convertView.findViewById(R.id.title);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The label is chosen from the same three positions that getItemViewType checks.
			if (position == 0) {
				holder.title.setText("A组");
			} else if (position == 11) {
				holder.title.setText("B组");
			} else if (position == 28) {
				holder.title.setText("C组");
			}
		} else {
			ViewHolder holder = null;
			// The entity is read only for data rows, so the list's entries at the header positions
			// are never displayed.
			OrgEntity entity = list.get(position);
			if (convertView == null) {// 初次进来，先加载
				holder = new ViewHolder();
				convertView = mInflater.inflate(
						R.layout.xinbao_org_month_item, null);
				holder.xinbao_month_orgName = (TextView) convertView
						.findViewById(R.id.xinbao_month_orgName);
				holder.xinbao_month_new = (TextView) convertView
						.findViewById(R.id.xinbao_month_new);
				holder.xinbao_month_tongbi = (TextView) convertView
						.findViewById(R.id.xinbao_month_tongbi);
				holder.xinbao_month_rank = (TextView) convertView
						.findViewById(R.id.xinbao_month_rank);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Name, monthly new figure and ratio are set on every bind, so a recycled row never
			// shows the previous entity's values.
			holder.xinbao_month_orgName.setText(entity.getOrgName());
			holder.xinbao_month_new.setText(entity.getPreMonthNew());
			holder.xinbao_month_tongbi.setText(entity.getMxbratio());
			if (currentNextLevel.equals("V501")) {
				// Group A spans positions 1 to 10. Here the rows whose in-group number is "9" or
				// "10" are drawn in red and bold.
				if (position > 0 && position < 11) {
					// Each sub-branch sets both the colour and the bold state, because a recycled
					// view keeps the styling of the row it last showed.
					if (entity.getZuneiNum().equals("9") || entity.getZuneiNum().equals("10")) {
						holder.xinbao_month_orgName.setTextColor(ctx
								.getResources().getColor(R.color.font_red));
						holder.xinbao_month_new.setTextColor(ctx.getResources()
								.getColor(R.color.font_red));
						holder.xinbao_month_tongbi.setTextColor(ctx
								.getResources().getColor(R.color.font_red));
						holder.xinbao_month_rank.setTextColor(ctx.getResources()
								.getColor(R.color.font_red));
						holder.xinbao_month_orgName.getPaint().setFakeBoldText(
								true);
						holder.xinbao_month_new.getPaint().setFakeBoldText(true);
						holder.xinbao_month_tongbi.getPaint().setFakeBoldText(
								true);
						holder.xinbao_month_rank.getPaint()
								.setFakeBoldText(true);
					} else {
						// The other group A rows go back to plain text, with a black name and blue
						// figures.
						holder.xinbao_month_orgName.getPaint().setFakeBoldText(
								false);
						holder.xinbao_month_new.getPaint()
								.setFakeBoldText(false);
						holder.xinbao_month_tongbi.getPaint().setFakeBoldText(
								false);
						holder.xinbao_month_rank.getPaint().setFakeBoldText(
								false);
						holder.xinbao_month_orgName.setTextColor(ctx
								.getResources().getColor(android.R.color.black));
						holder.xinbao_month_new.setTextColor(ctx.getResources()
								.getColor(R.color.font_blue));
						holder.xinbao_month_tongbi.setTextColor(ctx
								.getResources().getColor(R.color.font_blue));
						holder.xinbao_month_rank.setTextColor(ctx.getResources()
								.getColor(R.color.font_blue));
					}
				} else if (11 < position && position < 28) {
					// Group B spans positions 12 to 27, and here the numbers "1" and "2" are
					// highlighted instead of "9" and "10".
					if (entity.getZuneiNum().equals("1") || entity.getZuneiNum().equals("2")) {
						holder.xinbao_month_orgName.setTextColor(ctx
								.getResources().getColor(R.color.font_red));
						holder.xinbao_month_new.setTextColor(ctx.getResources()
								.getColor(R.color.font_red));
						holder.xinbao_month_tongbi.setTextColor(ctx
								.getResources().getColor(R.color.font_red));
						holder.xinbao_month_rank.setTextColor(ctx.getResources()
								.getColor(R.color.font_red));
						holder.xinbao_month_orgName.getPaint().setFakeBoldText(
								true);
						holder.xinbao_month_new.getPaint().setFakeBoldText(true);
						holder.xinbao_month_tongbi.getPaint().setFakeBoldText(
								true);
						holder.xinbao_month_rank.getPaint()
								.setFakeBoldText(true);
					} else {
						holder.xinbao_month_orgName.getPaint().setFakeBoldText(
								false);
						holder.xinbao_month_new.getPaint()
								.setFakeBoldText(false);
						holder.xinbao_month_tongbi.getPaint().setFakeBoldText(
								false);
						holder.xinbao_month_rank.getPaint().setFakeBoldText(
								false);
						holder.xinbao_month_orgName.setTextColor(ctx
								.getResources().getColor(android.R.color.black));
						holder.xinbao_month_new.setTextColor(ctx.getResources()
								.getColor(R.color.font_blue));
						holder.xinbao_month_tongbi.setTextColor(ctx
								.getResources().getColor(R.color.font_blue));
						holder.xinbao_month_rank.setTextColor(ctx.getResources()
								.getColor(R.color.font_blue));
					}
				} else {
					// Positions 29 and above fall into group C, which uses the same "1" or "2"
					// rule as group B.
					if (entity.getZuneiNum().equals("1") || entity.getZuneiNum().equals("2")) {
						holder.xinbao_month_orgName.setTextColor(ctx
								.getResources().getColor(R.color.font_red));
						holder.xinbao_month_new.setTextColor(ctx.getResources()
								.getColor(R.color.font_red));
						holder.xinbao_month_tongbi.setTextColor(ctx
								.getResources().getColor(R.color.font_red));
						holder.xinbao_month_rank.setTextColor(ctx.getResources()
								.getColor(R.color.font_red));
						holder.xinbao_month_orgName.getPaint().setFakeBoldText(
								true);
						holder.xinbao_month_new.getPaint().setFakeBoldText(true);
						holder.xinbao_month_tongbi.getPaint().setFakeBoldText(
								true);
						holder.xinbao_month_rank.getPaint()
								.setFakeBoldText(true);
					} else {
						holder.xinbao_month_orgName.getPaint().setFakeBoldText(
								false);
						holder.xinbao_month_new.getPaint()
								.setFakeBoldText(false);
						holder.xinbao_month_tongbi.getPaint().setFakeBoldText(
								false);
						holder.xinbao_month_rank.getPaint().setFakeBoldText(
								false);
						holder.xinbao_month_orgName.setTextColor(ctx
								.getResources().getColor(android.R.color.black));
						holder.xinbao_month_new.setTextColor(ctx.getResources()
								.getColor(R.color.font_blue));
						holder.xinbao_month_tongbi.setTextColor(ctx
								.getResources().getColor(R.color.font_blue));
						holder.xinbao_month_rank.setTextColor(ctx.getResources()
								.getColor(R.color.font_blue));
					}
				}
				// Under "V501" the rank shows the in-group number followed by getNum in brackets,
				// for example "2 (14)".
				holder.xinbao_month_rank.setText(entity.getZuneiNum()+" ("+entity.getNum()+")");
			}else{
				// For any other level, the rank shows only getNum and no group styling is applied.
				holder.xinbao_month_rank.setText(entity.getNum());
			}
		}
		return convertView;
	}

	public final class ViewHolderTitle {
		TextView fz_tv;
	}

	/**
	 * One holder type serves both layouts: title is filled for header rows and the other four
	 * fields for data rows. It is stored as the view's tag, so findViewById runs only when a view
	 * is first inflated.
	 */
	public final class ViewHolder {

		TextView title;
		TextView xinbao_month_orgName;
		TextView xinbao_month_new;
		TextView xinbao_month_tongbi;
		TextView xinbao_month_rank;
	}
	

}
