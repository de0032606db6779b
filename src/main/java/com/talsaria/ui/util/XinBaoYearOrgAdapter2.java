/*
 * Shows a list of OrgEntity rows in a list widget, one row per organization with its name, two
 * figures and a rank. When the level string equals "V501", positions 0, 11 and 28 become header
 * rows labelled A, B and C. In that mode each data row's rank shows two entity fields, and two
 * in-group numbers per section are drawn in red bold. For any other level string, every position
 * is a plain data row whose rank shows only getNum(). getItemViewType drives both getViewTypeCount
 * and getView, so its position checks and the group ranges in getView must change together.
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

public class XinBaoYearOrgAdapter2 extends BaseAdapter {
	private Context ctx;
	private ArrayList<OrgEntity> list;
	private LayoutInflater mInflater;
	/**
	 * Level code that every view-type and binding decision compares against "V501". It must be
	 * non-null, since equals is called on it. The no-argument constructor leaves it and the other
	 * fields null.
	 */
	private String currentNextLevel;
	/**
	 * View type for header rows. Data rows use BaseAdapter's default type 0, so with a type count
	 * of 2 both types fall in the 0..1 range the list widget requires.
	 */
	private static final int TYPE_TITLE = 1;

	/**
	 * The list is stored as given, and positions index it directly. Header positions therefore
	 * also use up list entries, and those entries' data is never displayed.
	 */
	public XinBaoYearOrgAdapter2(Context context, ArrayList<OrgEntity> list,
			String _currentNextLevel) {
		this.ctx = context;
		this.mInflater = LayoutInflater.from(context);
		this.currentNextLevel = _currentNextLevel;
		this.list = list;
	}

	public XinBaoYearOrgAdapter2() {
		super();
	}

	@Override
	public int getItemViewType(int position) {
		// Header positions are fixed at 0, 11 and 28. With fewer than 29 items the later headers
		// never appear, and under any other level code all rows share one type.
		if (currentNextLevel.equals("V501")) {
			if (position == 0 || position == 11 || position == 28)
				return TYPE_TITLE;
			else
				return super.getItemViewType(position);
		} else
			return super.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
		// Two types are declared only in the "V501" layout, so header and data views are recycled
		// in separate pools. A convertView handed to getView then always has the layout its type
		// expects.
		if (currentNextLevel.equals("V501"))
			return 2;
		else
			return super.getViewTypeCount();
	}

	@Override
	public int getCount() {
		// The count includes the header positions, because they are entries of the same list.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final int type = getItemViewType(position);
		// For a header row, a non-null convertView comes from the header pool, so its tag is a
		// holder whose only set field is title.
		if (type == TYPE_TITLE) {
			ViewHolder holder = null;
			if (convertView == null) {
				// 通过LayoutInflater实例化布局
				holder = new ViewHolder();
				// Inflating with a null parent means the layout's root layout parameters are not
				// applied.
				convertView = mInflater.inflate(R.layout.a, null);
				holder.title = (TextView) convertView.findViewById(R.id.title);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The label is chosen by the same three positions that getItemViewType tests.
			if (position == 0)
				holder.title.setText("A组");
			else if (position == 11)
				holder.title.setText("B组");
			else if (position == 28)
				holder.title.setText("C组");
		} else {
			OrgEntity entity = list.get(position);
			ViewHolder holder = null;
			if (convertView == null) {
				// 通过LayoutInflater实例化布局
				holder = new ViewHolder();
				convertView = mInflater
						.inflate(R.layout.xinbao_org_year_item, null);
				holder.xinbao_year_orgName = (TextView) convertView
						.findViewById(R.id.xinbao_year_orgName);// 机构名
				holder.xinbao_year_new = (TextView) convertView
						.findViewById(R.id.xinbao_year_new);// 期缴新保
				holder.xinbao_year_tongbi = (TextView) convertView
						.findViewById(R.id.xinbao_year_tongbi);// 预计同比
				holder.xinbao_year_rank = (TextView) convertView
						.findViewById(R.id.xinbao_year_rank);// 内部排名
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// These three texts are set on every bind, because a recycled view still shows the
			// previous row's values.
			holder.xinbao_year_orgName.setText(entity.getOrgName());
			holder.xinbao_year_new.setText(entity.getPreYearNew());
			holder.xinbao_year_tongbi.setText(entity.getYxbratio());
			// Group ranges match the header positions: 1..10 is A and 12..27 is B. Anything else
			// reaching this branch is C, which means 29 onward, since 0, 11 and 28 never get here.
			if (currentNextLevel.equals("V501")) {
				// A组

				if (position > 0 && position < 11) {
					// In group A, only in-group numbers exactly equal to the strings "9" or "10"
					// get red text and fake bold on all four fields.
					if (entity.getZuneiNum().equals("9")
							|| entity.getZuneiNum().equals("10")) {
						holder.xinbao_year_orgName
								.setTextColor(ctx.getResources().getColor(
										R.color.font_red));
						holder.xinbao_year_new.setTextColor(ctx.getResources()
								.getColor(R.color.font_red));
						holder.xinbao_year_tongbi.setTextColor(ctx
								.getResources().getColor(R.color.font_red));
						holder.xinbao_year_rank.setTextColor(ctx.getResources()
								.getColor(R.color.font_red));

						holder.xinbao_year_orgName.getPaint()
								.setFakeBoldText(true);
						holder.xinbao_year_new.getPaint().setFakeBoldText(true);
						holder.xinbao_year_tongbi.getPaint().setFakeBoldText(
								true);
						holder.xinbao_year_rank.getPaint().setFakeBoldText(true);
					} else {
						// Each non-highlighted branch resets bold and colours explicitly: name in
						// black, the other three in font_blue. Without this, a recycled view could
						// keep the red bold styling of an earlier highlighted row.
						holder.xinbao_year_orgName.getPaint()
								.setFakeBoldText(false);
						holder.xinbao_year_new.getPaint().setFakeBoldText(
								false);
						holder.xinbao_year_tongbi.getPaint().setFakeBoldText(
								false);
						holder.xinbao_year_rank.getPaint().setFakeBoldText(
								false);
						holder.xinbao_year_orgName
								.setTextColor(ctx.getResources().getColor(
										android.R.color.black));
						holder.xinbao_year_new
								.setTextColor(ctx.getResources().getColor(
										R.color.font_blue));
						holder.xinbao_year_tongbi
								.setTextColor(ctx.getResources().getColor(
										R.color.font_blue));
						holder.xinbao_year_rank
								.setTextColor(ctx.getResources().getColor(
										R.color.font_blue));

					}
				}

				else if (11 < position && position < 28) {

					// B组

					if (entity.getZuneiNum().equals("18")
							|| entity.getZuneiNum().equals("19")) {
						// Group B uses the same highlighting as group A, triggered by in-group
						// numbers "18" or "19".
						holder.xinbao_year_orgName
								.setTextColor(ctx.getResources().getColor(
										R.color.font_red));
						holder.xinbao_year_new.setTextColor(ctx.getResources()
								.getColor(R.color.font_red));
						holder.xinbao_year_tongbi.setTextColor(ctx
								.getResources().getColor(R.color.font_red));
						holder.xinbao_year_rank.setTextColor(ctx.getResources()
								.getColor(R.color.font_red));
						holder.xinbao_year_orgName.getPaint()
								.setFakeBoldText(true);
						holder.xinbao_year_new.getPaint().setFakeBoldText(true);
						holder.xinbao_year_tongbi.getPaint().setFakeBoldText(
								true);
						holder.xinbao_year_rank.getPaint().setFakeBoldText(true);

					} else {
						holder.xinbao_year_orgName.getPaint()
								.setFakeBoldText(false);
						holder.xinbao_year_new.getPaint().setFakeBoldText(
								false);
						holder.xinbao_year_tongbi.getPaint().setFakeBoldText(
								false);
						holder.xinbao_year_rank.getPaint().setFakeBoldText(
								false);
						holder.xinbao_year_orgName
								.setTextColor(ctx.getResources().getColor(
										android.R.color.black));
						holder.xinbao_year_new
								.setTextColor(ctx.getResources().getColor(
										R.color.font_blue));
						holder.xinbao_year_tongbi
								.setTextColor(ctx.getResources().getColor(
										R.color.font_blue));
						holder.xinbao_year_rank
								.setTextColor(ctx.getResources().getColor(
										R.color.font_blue));

					}

				}

				else {

					// C组
					if (entity.getZuneiNum().equals("11")
							|| entity.getZuneiNum().equals("12")) {
						// Group C highlights in-group numbers "11" or "12", with the same styling
						// and reset as the other groups.
						holder.xinbao_year_orgName
								.setTextColor(ctx.getResources().getColor(
										R.color.font_red));
						holder.xinbao_year_new.setTextColor(ctx.getResources()
								.getColor(R.color.font_red));
						holder.xinbao_year_tongbi.setTextColor(ctx
								.getResources().getColor(R.color.font_red));
						holder.xinbao_year_rank.setTextColor(ctx.getResources()
								.getColor(R.color.font_red));
						holder.xinbao_year_orgName.getPaint()
								.setFakeBoldText(true);
						holder.xinbao_year_new.getPaint().setFakeBoldText(true);
						holder.xinbao_year_tongbi.getPaint().setFakeBoldText(
								true);
						holder.xinbao_year_rank.getPaint().setFakeBoldText(true);

					} else {
						holder.xinbao_year_orgName.getPaint()
								.setFakeBoldText(false);
						holder.xinbao_year_new.getPaint().setFakeBoldText(
								false);
						holder.xinbao_year_tongbi.getPaint().setFakeBoldText(
								false);
						holder.xinbao_year_rank.getPaint().setFakeBoldText(
								false);
						holder.xinbao_year_orgName
								.setTextColor(ctx.getResources().getColor(
										android.R.color.black));
						holder.xinbao_year_new
								.setTextColor(ctx.getResources().getColor(
										R.color.font_blue));
						holder.xinbao_year_tongbi
								.setTextColor(ctx.getResources().getColor(
										R.color.font_blue));
						holder.xinbao_year_rank
								.setTextColor(ctx.getResources().getColor(
										R.color.font_blue));

					}

				}

				// Rank shows the in-group number followed by getNum in parentheses. For example,
				// zuneiNum "9" and num "3" give "9 (3)".
				holder.xinbao_year_rank.setText(entity.getZuneiNum() + " ("
						+ entity.getNum() + ")");
			} else {
				// Outside "V501" only getNum is shown, and colours and bold are never set in this
				// branch.
				holder.xinbao_year_rank.setText(entity.getNum());
			}
		}
		return convertView;
	}

	/**
	 * Caches child lookups in the row view's tag. Data rows fill the four data fields and header
	 * rows fill only title, so a holder's other fields stay null.
	 */
	public final class ViewHolder {
		TextView xinbao_year_orgName;
		TextView xinbao_year_new;
		TextView xinbao_year_tongbi;
		TextView xinbao_year_rank;
		TextView title;
	}
}
