/*
 * Feeds a ListView with organisation rows split into three sections, each opened by a header row
 * at a fixed position chosen by subFlag. getItemViewType marks the header positions. getView uses
 * that type to pick between the header layout and the item layout, and reuses recycled views
 * through a ViewHolder stored in the view's tag. In item rows, subFlag selects which ratio pair of
 * OrgEntity is shown. The row's position within its section and its zuneiNum decide whether the
 * whole row is drawn red and bold or in the normal black and blue.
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

public class FgsOrgAdapter2 extends BaseAdapter {
    /**
     * Created once from the constructor's context; ctx is kept as well so colour resources can be
     * resolved on every bind.
     */
    private LayoutInflater mInflater;
    private Context ctx;
    /**
     * getView handles the values "1" and "2", and the header positions depend on it. It is
     * compared with equals on every call, so it must not be null.
     */
    private String subFlag;
    /**
     * Header rows report this type, and all other rows report BaseAdapter's default of 0. These
     * are the two types announced by getViewTypeCount.
     */
    private static final int TYPE_TITLE = 1;
    /**
     * Held by reference, not copied. Its indexes must line up with the fixed header positions,
     * because headers are entries of the list too.
     */
    private ArrayList<OrgEntity> list;
    private int num_A = 0;
    private int num_B = 0;
    private int num_C = 0;

    public FgsOrgAdapter2(Context context, ArrayList<OrgEntity> list, String subFlag) {
        ctx = context;
        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.subFlag = subFlag;

    }

    /**
     * The count includes the header rows, since getView reads list.get(position) for headers as
     * well.
     */
    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * The position doubles as the id, so ids change whenever entries are inserted or removed.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * One holder class serves both layouts. Item rows fill orgName, tbordcl, num and jsymp, while
     * header rows fill only title, so the other layout's fields stay null.
     */
    public final class ViewHolder {
        TextView orgName;
        TextView title;
        TextView tbordcl;
        TextView num;
        TextView jsymp;
    }

    /**
     * Two types make the ListView keep separate recycle pools for headers and items. getView
     * relies on this when it casts convertView's tag and uses the fields of the matching layout.
     */
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * With subFlag "1" the headers sit at 0, 11 and 28, giving section A positions 1 to 10, B 12
     * to 27 and C from 29. Any other subFlag moves the third header to 31, so B is 12 to 30 and C
     * starts at 32. These ranges must match the ones in getView.
     */
    public int getItemViewType(int position) {
        if (subFlag.equals("1")) {
            return position == 0 || position == 11 || position == 28 ? TYPE_TITLE
                    : super.getItemViewType(position);
        } else {
            return position == 0 || position == 11 || position == 31 ? TYPE_TITLE
                    : super.getItemViewType(position);
        }
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Fetched before the type check, so every position, header or not, needs an element in the
        // list.
        OrgEntity entity = list.get(position);
        // Type 0 means an ordinary organisation row.
        if (getItemViewType(position) == 0) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated without a parent, so layout parameters set on the item layout's root
                // element are not applied.
                convertView = mInflater.inflate(R.layout.f_org_item, null);
                holder.orgName = (TextView) convertView
                        .findViewById(R.id.orgName);
                holder.tbordcl = (TextView) convertView
                        .findViewById(R.id.tbordcl);
                holder.num = (TextView) convertView.findViewById(R.id.num);
                holder.jsymp = (TextView) convertView.findViewById(R.id.jsymp);
                // The holder rides in the tag, so a recycled view skips the findViewById lookups
                // on later binds.
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.orgName.setText(entity.getOrgName());
            // jsymp starts blue here. For a subFlag other than "1" or "2", this and the name are
            // all that is bound in an item row.
            holder.jsymp.setTextColor(ctx.getResources().getColor(R.color.font_blue));
            // subFlag "1" shows ydcratio in tbordcl and monthydcratiopm in jsymp.
            if (subFlag.equals("1")) {
                holder.tbordcl.setText(entity.getYdcratio());
                holder.tbordcl.setTextColor(ctx.getResources().getColor(R.color.font_blue));
                holder.jsymp.setText(entity.getMonthydcratiopm());
                // Section A, positions 1 to 10: a zuneiNum of "9" or "10" turns the whole row red
                // and bold. For example, position 5 with zuneiNum "10" is highlighted, while the
                // same value at position 15 is not.
                if (position > 0 && position < 11) {
                    if (entity.getZuneiNum().equals("9")
                            || entity.getZuneiNum().equals("10")) {
                        holder.orgName.setTextColor(ctx.getResources().getColor(R.color.font_red));
                        holder.tbordcl.setTextColor(ctx.getResources().getColor(R.color.font_red));
                        holder.num.setTextColor(ctx.getResources().getColor(R.color.font_red));
                        holder.jsymp.setTextColor(ctx.getResources().getColor(R.color.font_red));
                        // Fake bold is a paint flag on each TextView, so it stays on the view
                        // until it is switched off again.
                        holder.orgName.getPaint().setFakeBoldText(true);
                        holder.tbordcl.getPaint().setFakeBoldText(true);
                        holder.num.getPaint().setFakeBoldText(true);
                        holder.jsymp.getPaint().setFakeBoldText(true);
                    } else {
                        holder.orgName.getPaint().setFakeBoldText(false);
                        holder.tbordcl.getPaint().setFakeBoldText(false);
                        holder.num.getPaint().setFakeBoldText(false);
                        holder.jsymp.getPaint().setFakeBoldText(false);
                        holder.orgName.setTextColor(ctx.getResources().getColor(android.R.color.black));
                        holder.tbordcl.setTextColor(ctx.getResources().getColor(R.color.font_blue));
                        holder.num.setTextColor(ctx.getResources().getColor(R.color.font_blue));
                        holder.jsymp.setTextColor(ctx.getResources().getColor(R.color.font_blue));
                    }

                } else if (11 < position && position < 28) {
                    if (entity.getZuneiNum().equals("15")
                            || entity.getZuneiNum().equals("16")) {
                        holder.orgName.setTextColor(ctx.getResources().getColor(R.color.font_red));
                        holder.tbordcl.setTextColor(ctx.getResources().getColor(R.color.font_red));
                        holder.num.setTextColor(ctx.getResources().getColor(R.color.font_red));
                        holder.jsymp.setTextColor(ctx.getResources().getColor(R.color.font_red));
                        holder.orgName.getPaint().setFakeBoldText(true);
                        holder.tbordcl.getPaint().setFakeBoldText(true);
                        holder.num.getPaint().setFakeBoldText(true);
                        holder.jsymp.getPaint().setFakeBoldText(true);
                    } else {
                        holder.orgName.getPaint().setFakeBoldText(false);
                        holder.tbordcl.getPaint().setFakeBoldText(false);
                        holder.num.getPaint().setFakeBoldText(false);
                        holder.jsymp.getPaint().setFakeBoldText(false);
                        holder.orgName.setTextColor(ctx.getResources().getColor(android.R.color.black));
                        holder.tbordcl.setTextColor(ctx.getResources().getColor(R.color.font_blue));
                        holder.num.setTextColor(ctx.getResources().getColor(R.color.font_blue));
                        holder.jsymp.setTextColor(ctx.getResources().getColor(R.color.font_blue));
                    }
                } else {
                    if (entity.getZuneiNum().equals("11")
                            || entity.getZuneiNum().equals("12")) {
                        holder.orgName.setTextColor(ctx.getResources().getColor(R.color.font_red));
                        holder.tbordcl.setTextColor(ctx.getResources().getColor(R.color.font_red));
                        holder.num.setTextColor(ctx.getResources().getColor(R.color.font_red));
                        holder.jsymp.setTextColor(ctx.getResources().getColor(R.color.font_red));
                        holder.orgName.getPaint().setFakeBoldText(true);
                        holder.tbordcl.getPaint().setFakeBoldText(true);
                        holder.num.getPaint().setFakeBoldText(true);
                        holder.jsymp.getPaint().setFakeBoldText(true);
                    } else {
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
                // Shows the number with the count in brackets, e.g. zuneiNum "9" and num "12" give
                // "9 (12)". The checks above use string equality, so a value like "09" does not
                // count as "9".
                holder.num.setText(entity.getZuneiNum() + " ("
                        + entity.getNum() + ")");
            } else if (subFlag.equals("2")) {
                // Colours tbordcl by the ratio's sign. The highlight branches below then set
                // tbordcl's colour again in both of their cases.
                setViewColorAndText(holder.tbordcl, entity.getYstandardratio());
                holder.tbordcl.setText(entity.getYstandardratio());
                holder.jsymp.setText(entity.getMonthystdradiopm());

                // Section A uses the same rule as under subFlag "1": "9" and "10" are highlighted.
                if (position > 0 && position < 11) {
                    if (entity.getZuneiNum().equals("9")
                            || entity.getZuneiNum().equals("10")) {
                        holder.orgName.setTextColor(ctx.getResources().getColor(R.color.font_red));
                        holder.tbordcl.setTextColor(ctx.getResources().getColor(R.color.font_red));
                        holder.num.setTextColor(ctx.getResources().getColor(R.color.font_red));
                        holder.jsymp.setTextColor(ctx.getResources().getColor(R.color.font_red));
                        holder.orgName.getPaint().setFakeBoldText(true);
                        holder.tbordcl.getPaint().setFakeBoldText(true);
                        holder.num.getPaint().setFakeBoldText(true);
                        holder.jsymp.getPaint().setFakeBoldText(true);
                    } else {
                        holder.orgName.getPaint().setFakeBoldText(false);
                        holder.tbordcl.getPaint().setFakeBoldText(false);
                        holder.num.getPaint().setFakeBoldText(false);
                        holder.jsymp.getPaint().setFakeBoldText(false);

                        holder.orgName.setTextColor(ctx.getResources().getColor(android.R.color.black));
                        holder.tbordcl.setTextColor(ctx.getResources().getColor(R.color.font_blue));
                        holder.num.setTextColor(ctx.getResources().getColor(R.color.font_blue));
                        holder.jsymp.setTextColor(ctx.getResources().getColor(R.color.font_blue));
                    }

                } else if (11 < position && position < 31) {
                    if (entity.getZuneiNum().equals("18")
                            || entity.getZuneiNum().equals("19")) {
                        holder.orgName.setTextColor(ctx.getResources().getColor(R.color.font_red));
                        holder.tbordcl.setTextColor(ctx.getResources().getColor(R.color.font_red));
                        holder.num.setTextColor(ctx.getResources().getColor(R.color.font_red));
                        holder.jsymp.setTextColor(ctx.getResources().getColor(R.color.font_red));
                        holder.orgName.getPaint().setFakeBoldText(true);
                        holder.tbordcl.getPaint().setFakeBoldText(true);
                        holder.num.getPaint().setFakeBoldText(true);
                        holder.jsymp.getPaint().setFakeBoldText(true);
                    } else {
                        holder.orgName.getPaint().setFakeBoldText(false);
                        holder.tbordcl.getPaint().setFakeBoldText(false);
                        holder.num.getPaint().setFakeBoldText(false);
                        holder.jsymp.getPaint().setFakeBoldText(false);

                        holder.orgName.setTextColor(ctx.getResources().getColor(android.R.color.black));
                        holder.tbordcl.setTextColor(ctx.getResources().getColor(R.color.font_blue));
                        holder.num.setTextColor(ctx.getResources().getColor(R.color.font_blue));
                        holder.jsymp.setTextColor(ctx.getResources().getColor(R.color.font_blue));
                    }
                } else {
                    if (entity.getZuneiNum().equals("11")
                            || entity.getZuneiNum().equals("12")) {
                        holder.orgName.setTextColor(ctx.getResources().getColor(R.color.font_red));
                        holder.tbordcl.setTextColor(ctx.getResources().getColor(R.color.font_red));
                        holder.num.setTextColor(ctx.getResources().getColor(R.color.font_red));
                        holder.jsymp.setTextColor(ctx.getResources().getColor(R.color.font_red));
                        holder.orgName.getPaint().setFakeBoldText(true);
                        holder.tbordcl.getPaint().setFakeBoldText(true);
                        holder.num.getPaint().setFakeBoldText(true);
                        holder.jsymp.getPaint().setFakeBoldText(true);
                    } else {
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
                holder.num.setText(entity.getZuneiNum() + " ("
                        + entity.getNum() + ")");

            }
        } else {
            // Header rows use their own layout, and only the title view is looked up for the
            // holder.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.a, null);
                holder.title = (TextView) convertView.findViewById(R.id.title);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The labels A, B and C sit at the same positions that getItemViewType marks. Any
            // subFlag other than "1" gets the 31 layout here, as it does there.
            if (subFlag.equals("1")) {
                if (position == 0) {
                    holder.title.setText("A组");
                } else if (position == 11) {
                    holder.title.setText("B组");
                } else if (position == 28) {
                    holder.title.setText("C组");
                }
            } else {
                if (position == 0) {
                    holder.title.setText("A组");
                } else if (position == 11) {
                    holder.title.setText("B组");
                } else if (position == 31) {
                    holder.title.setText("C组");
                }
            }

        }
        return convertView;
    }

    /**
     * Picks red when the value starts with "-" and blue otherwise, e.g. "-3.2%" is red and "4.1%"
     * is blue. Only the colour changes; the caller sets the text, and value must not be null.
     */
    public void setViewColorAndText(TextView tv, String value) {
        if (value.startsWith("-")) {
            tv.setTextColor(ctx.getResources().getColor(R.color.font_red));
        } else {
            tv.setTextColor(ctx.getResources().getColor(R.color.font_blue));
        }
    }

}
