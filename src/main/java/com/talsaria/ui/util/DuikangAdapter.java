/*
 * Binds each row of a list to a group of two or three entries, shown side by side with a name, a
 * ratio text and flag images that mark the highest parsed percentage. The adapter holds a list of
 * entry lists and a stage number set in the constructor. getView picks the layout and the
 * ThanDetail getters from the stage, and picks the two-entry or three-entry section from the size
 * of the row's list. Looked-up views are cached in a ViewHolder stored as the row's tag, and each
 * bound name view is passed with its entry's org code to the registered OrgNameOnClick.
 */
package com.talsaria.ui.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsaria.ui.R;
import com.talsaria.ui.entity.ThanDetail;

import java.util.List;

/**
 * The constructor keeps the caller's list by reference, so later changes the caller makes to it
 * show up the next time rows are bound. Everything a row shows comes from that list and the stage;
 * the row views keep nothing of their own between binds.
 */
public class DuikangAdapter extends BaseAdapter {
    /**
     * Receives each bound name view together with the org code of its entry. It is invoked while
     * rows are being bound, not when a view is tapped, so any tap handling has to be attached by
     * the implementation.
     */
    public interface OrgNameOnClick {
        /**
         * Runs again for the same view whenever a recycled row is rebound, each time with the code
         * of the entry now shown in it, so one view can be handed over many times with different
         * codes.
         */
        public void click(View orgName, String orgCode);
    }

    /**
     * Reports two view types, while getItemViewType below leaves every position at the BaseAdapter
     * default of 0, so every row shares one recycle pool.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * The inherited result is 0 for each position. A view bound for a two-entry row can therefore
     * come back for a three-entry row, which is why every branch of getView sets the visibility of
     * both sections.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Selects the layout and getters in getView: 1 uses the rate fields, 2 the ydc ratio fields,
     * and 3 or 4 the ydc ratio plus the rate-compare text in the second layout. This class assigns
     * it only in the constructor, so every recycled view an adapter gets back was inflated by the
     * same stage branch.
     */
    int stage;// 第几关
    private LayoutInflater mInflater;
    /**
     * One element per row. Each inner list must hold at least two entries; three or more select
     * the three-entry section, and only the first three of those are read.
     */
    private List<List<ThanDetail>> list;
    /**
     * Public and also reachable through the getter and setter. When it is null, getView skips the
     * callback. It is read on each bind, so a listener set later reaches only rows bound after
     * that.
     */
    public OrgNameOnClick orgNameOnClick;

    /**
     * Builds the inflater once from the context so that getView can reuse it for every row it
     * inflates. A null list makes getCount throw NullPointerException.
     */
    public DuikangAdapter(Context context, List<List<ThanDetail>> list,
                          int stage) {
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.stage = stage;
    }

    /**
     * Counts rows, not entries: a list holding three inner lists gives three rows, however many
     * entries each of them has.
     */
    public int getCount() {
        return list.size();
    }

    /**
     * Returns the whole inner list for the row, not a single entry.
     */
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * Ids follow positions, so a row's id changes when rows are inserted or removed before it.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each branch builds or reuses the holder, toggles the two sections, sets names and ratios,
     * and picks flags by comparing parsed percentages. It then shows the line under each entry
     * marked for display, hides the others' and hands each name view to the listener.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        // An inner list of one entry throws IndexOutOfBoundsException at the get(1) calls below,
        // and an empty one fails at get(0).
        List<ThanDetail> tdList = list.get(position);
        // Stage 1 shows getRate as the ratio text and compares the entries by getRate1.
        if (stage == 1) {
            // Sizes 0 to 2 go to section a, which reads two entries. Sizes of 3 or more go to
            // section b.
            if (tdList.size() < 3) {
                ViewHolder holder = null;
                // A new row inflates duikang_item and looks up the views of both sections,
                // including the one this row hides, so the holder serves either row size after
                // recycling. The ydc ratio views are not looked up for this layout and stay null.
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = mInflater.inflate(R.layout.duikang_item, null);
                    holder.item_a = (LinearLayout) convertView.findViewById(R.id.item_a);
                    holder.item_b = (LinearLayout) convertView.findViewById(R.id.item_b);
                    holder.a_flag1 = (ImageView) convertView.findViewById(R.id.a_flag1);
                    holder.a_flag2 = (ImageView) convertView.findViewById(R.id.a_flag2);
                    holder.b_flag1 = (ImageView) convertView.findViewById(R.id.b_flag1);
                    holder.b_flag2 = (ImageView) convertView.findViewById(R.id.b_flag2);
                    holder.b_flag3 = (ImageView) convertView.findViewById(R.id.b_flag3);
                    holder.a_org1 = (TextView) convertView.findViewById(R.id.a_org1);
                    holder.a_org2 = (TextView) convertView.findViewById(R.id.a_org2);
                    holder.b_org1 = (TextView) convertView.findViewById(R.id.b_org1);
                    holder.b_org2 = (TextView) convertView.findViewById(R.id.b_org2);
                    holder.b_org3 = (TextView) convertView.findViewById(R.id.b_org3);
                    holder.a_rate1 = (TextView) convertView.findViewById(R.id.a_rate1);
                    holder.a_rate2 = (TextView) convertView.findViewById(R.id.a_rate2);
                    holder.b_rate1 = (TextView) convertView.findViewById(R.id.b_rate1);
                    holder.b_rate2 = (TextView) convertView.findViewById(R.id.b_rate2);
                    holder.b_rate3 = (TextView) convertView.findViewById(R.id.b_rate3);
                    // The else branch reads this tag back. The cast there holds because every
                    // branch of this adapter stores a ViewHolder on each view it inflates.
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // Both visibilities are set on every bind because a recycled view may last have
                // shown the other section.
                holder.item_a.setVisibility(View.VISIBLE);
                holder.item_b.setVisibility(View.GONE);

                // Only the first two entries are read here, since this branch serves lists of at
                // most two.
                ThanDetail td1 = tdList.get(0);
                ThanDetail td2 = tdList.get(1);

                // 设置名称
                holder.a_org1
                        .setText(td1.getName().replace(
                                "分公司", ""));
                // String.replace removes every occurrence of the literal, not just a trailing one.
                // A null name throws NullPointerException.
                holder.a_org2
                        .setText(td2.getName().replace(
                                "分公司", ""));
                // Concatenating with an empty string turns whatever getRate returns into text. A
                // null result would show as the word null.
                holder.a_rate1.setText(td1.getRate() + "");
                holder.a_rate2.setText(td2.getRate() + "");
                // The displayed text and the compared value come from different getters, getRate
                // and getRate1. The flags therefore follow getRate1 even where the two disagree.
                String a = td1.getRate1();
                String b = td2.getRate1();
                // "—" 视为0.000%
                if (a.equals("—")) {
                    a = "0.000%";
                }
                if (b.equals("—")) {
                    b = "0.000%";
                }
                // Assumes a one-character suffix on every value: 12.345% becomes 12.345, and the
                // placeholder 0.000% becomes 0.000. An empty string throws
                // StringIndexOutOfBoundsException here.
                a = a.substring(0, a.length() - 1);// 去百分号
                b = b.substring(0, b.length() - 1);

                // parseDouble ignores leading and trailing whitespace. It throws
                // NumberFormatException on any other non-numeric text, and nothing here catches
                // that, so it leaves getView.
                Double Flag1 = Double.parseDouble(a);
                Double Flag2 = Double.parseDouble(b);
                // Unboxed comparison, so only the larger value gets a flag. For example, 3.2
                // against 1.5 shows a_flag1 alone. Equal values, including two dashes that both
                // read as 0.0, show neither flag.
                if (Flag1 > Flag2) {
                    holder.a_flag1.setVisibility(View.VISIBLE);
                    holder.a_flag2.setVisibility(View.GONE);
                } else if (Flag1 < Flag2) {
                    holder.a_flag1.setVisibility(View.GONE);
                    holder.a_flag2.setVisibility(View.VISIBLE);
                } else {
                    holder.a_flag1.setVisibility(View.GONE);
                    holder.a_flag2.setVisibility(View.GONE);
                }
                //横线
                {
                    // Assumes the name TextView sits directly in a LinearLayout and treats that
                    // parent's second child as the line. A different parent type throws
                    // ClassCastException. The null check covers a parent that has only one child.
                    // The line is hidden rather than removed, so a recycled row can show it again.
                    LinearLayout lin = (LinearLayout) holder.a_org1.getParent();
                    View hen = lin.getChildAt(1);
                    if (hen != null)
                        hen.setVisibility(td1.isDisPlay() ? View.VISIBLE : View.GONE);
                }
                {
                    LinearLayout lin = (LinearLayout) holder.a_org2.getParent();
                    View hen = lin.getChildAt(1);
                    if (hen != null)
                        hen.setVisibility(td2.isDisPlay() ? View.VISIBLE : View.GONE);
                }
                // Runs on every bind, not on a tap, handing the listener both name views with
                // their entries' codes. A recycled view is handed over again with the new row's
                // codes.
                if (orgNameOnClick != null) {
                    orgNameOnClick.click(holder.a_org1, td1.getOrgCode());
                    orgNameOnClick.click(holder.a_org2, td2.getOrgCode());
                }
            } else {
                // The three-entry branch builds the same holder as the two-entry branch above;
                // only the section shown and the entries read differ.
                ViewHolder holder = null;
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = mInflater.inflate(R.layout.duikang_item, null);
                    holder.item_a = (LinearLayout) convertView.findViewById(R.id.item_a);
                    holder.item_b = (LinearLayout) convertView.findViewById(R.id.item_b);
                    holder.a_flag1 = (ImageView) convertView.findViewById(R.id.a_flag1);
                    holder.a_flag2 = (ImageView) convertView.findViewById(R.id.a_flag2);
                    holder.b_flag1 = (ImageView) convertView.findViewById(R.id.b_flag1);
                    holder.b_flag2 = (ImageView) convertView.findViewById(R.id.b_flag2);
                    holder.b_flag3 = (ImageView) convertView.findViewById(R.id.b_flag3);
                    holder.a_org1 = (TextView) convertView.findViewById(R.id.a_org1);
                    holder.a_org2 = (TextView) convertView.findViewById(R.id.a_org2);
                    holder.b_org1 = (TextView) convertView.findViewById(R.id.b_org1);
                    holder.b_org2 = (TextView) convertView.findViewById(R.id.b_org2);
                    holder.b_org3 = (TextView) convertView.findViewById(R.id.b_org3);
                    holder.a_rate1 = (TextView) convertView.findViewById(R.id.a_rate1);
                    holder.a_rate2 = (TextView) convertView.findViewById(R.id.a_rate2);
                    holder.b_rate1 = (TextView) convertView.findViewById(R.id.b_rate1);
                    holder.b_rate2 = (TextView) convertView.findViewById(R.id.b_rate2);
                    holder.b_rate3 = (TextView) convertView.findViewById(R.id.b_rate3);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // The reverse of the two-entry branch: section a hidden, section b shown.
                holder.item_a.setVisibility(View.GONE);
                holder.item_b.setVisibility(View.VISIBLE);

                // Entries after the third are never read, so a list of five still shows three.
                ThanDetail td1 = tdList.get(0);
                ThanDetail td2 = tdList.get(1);
                ThanDetail td3 = tdList.get(2);

                // 设置名称
                holder.b_org1
                        .setText(td1.getName().replace(
                                "分公司", ""));
                holder.b_org2
                        .setText(td2.getName().replace(
                                "分公司", ""));
                holder.b_org3
                        .setText(td3.getName().replace(
                                "分公司", ""));
                holder.b_rate1.setText(td1.getRate() + "");
                holder.b_rate2.setText(td2.getRate() + "");
                holder.b_rate3.setText(td3.getRate() + "");

                // As in the two-entry branch, the text comes from getRate and the comparison from
                // getRate1.
                String a = td1.getRate1();
                String b = td2.getRate1();
                String c = td3.getRate1();
                // "—" 视为0.000%
                if (a.equals("—")) {
                    a = "0.000%";
                }
                if (b.equals("—")) {
                    b = "0.000%";
                }
                if (c.equals("—")) {
                    c = "0.000%";
                }
                a = a.substring(0, a.length() - 1);// 去百分号
                b = b.substring(0, b.length() - 1);
                c = c.substring(0, c.length() - 1);

                // Each value is parsed separately, so a bad string in any one of the three entries
                // stops the whole row from binding.
                Double Flag1 = Double.parseDouble(a);
                Double Flag2 = Double.parseDouble(b);
                Double Flag3 = Double.parseDouble(c);
                Double max;

                //获取最大值
                max = Flag1 > Flag2 ? Flag1 : Flag2;
                // max always ends up as one of the three Double objects. For example, 1.2, 3.4,
                // 3.4 gives Flag2 after 1.2 > 3.4 fails, then Flag3 after 3.4 > 3.4 fails; either
                // way its value is 3.4.
                max = max > Flag3 ? max : Flag3;
                // The ties are tested before the single-winner cases. With 1.2, 3.4, 3.4 the
                // all-equal test fails and the next test shows flags 2 and 3. With 3.4, 1.2, 3.4
                // the third test shows flags 1 and 3.
                if (Flag1.equals(Flag2) && Flag1.equals(Flag3)) {
                    //三个值都相同
                    holder.b_flag1.setVisibility(View.GONE);
                    holder.b_flag2.setVisibility(View.GONE);
                    holder.b_flag3.setVisibility(View.GONE);
                } else if (!max.equals(Flag1) && max.equals(Flag2) && max.equals(Flag3)) {
                    //Flag2和Flag3同为最大值
                    holder.b_flag1.setVisibility(View.GONE);
                    // Both tied entries get a flag; the lower one does not.
                    holder.b_flag2.setVisibility(View.VISIBLE);
                    holder.b_flag3.setVisibility(View.VISIBLE);
                } else if (max.equals(Flag1) && !max.equals(Flag2) && max.equals(Flag3)) {
                    //Flag1和Flag3同为最大值
                    holder.b_flag1.setVisibility(View.VISIBLE);
                    holder.b_flag2.setVisibility(View.GONE);
                    holder.b_flag3.setVisibility(View.VISIBLE);
                } else if (max.equals(Flag1) && max.equals(Flag2) && !max.equals(Flag3)) {
                    //Flag1和Flag2同为最大值
                    holder.b_flag1.setVisibility(View.VISIBLE);
                    holder.b_flag2.setVisibility(View.VISIBLE);
                    holder.b_flag3.setVisibility(View.GONE);
                } else if (max.equals(Flag1)) {
                    // Reached only when a single value is highest and every tie test has failed.
                    // For example, 5.0, 2.0, 1.0 shows b_flag1 alone. Because max is one of the
                    // three objects and Double.equals is reflexive, one of these last three tests
                    // always matches.
                    holder.b_flag1.setVisibility(View.VISIBLE);
                    holder.b_flag2.setVisibility(View.GONE);
                    holder.b_flag3.setVisibility(View.GONE);
                } else if (max.equals(Flag2)) {
                    holder.b_flag1.setVisibility(View.GONE);
                    holder.b_flag2.setVisibility(View.VISIBLE);
                    holder.b_flag3.setVisibility(View.GONE);
                } else if (max.equals(Flag3)) {
                    holder.b_flag1.setVisibility(View.GONE);
                    holder.b_flag2.setVisibility(View.GONE);
                    holder.b_flag3.setVisibility(View.VISIBLE);
                }

                //横线
                {
                    // The line under each of the three names is toggled the same way as in the
                    // two-entry branch, one block per entry shown.
                    LinearLayout lin = (LinearLayout) holder.b_org1.getParent();
                    View hen = lin.getChildAt(1);
                    if (hen != null)
                        hen.setVisibility(td1.isDisPlay() ? View.VISIBLE : View.GONE);
                }
                {
                    LinearLayout lin = (LinearLayout) holder.b_org2.getParent();
                    View hen = lin.getChildAt(1);
                    if (hen != null)
                        hen.setVisibility(td2.isDisPlay() ? View.VISIBLE : View.GONE);
                }
                {
                    LinearLayout lin = (LinearLayout) holder.b_org3.getParent();
                    View hen = lin.getChildAt(1);
                    if (hen != null)
                        hen.setVisibility(td3.isDisPlay() ? View.VISIBLE : View.GONE);
                }
                // All three name views are handed over on each bind, including rows rebound from
                // the recycler.
                if (orgNameOnClick != null) {
                    orgNameOnClick.click(holder.b_org1, td1.getOrgCode());
                    orgNameOnClick.click(holder.b_org2, td2.getOrgCode());
                    orgNameOnClick.click(holder.b_org3, td3.getOrgCode());
                }
            }
        } else if (stage == 2) {
            // Stage 2 repeats the stage 1 layout and branching but shows and compares the ydc
            // ratio fields: getYdcRatio for the text and getYdcRatio1 for the flags.
            if (tdList.size() < 3) {

                ViewHolder holder = null;
                if (convertView == null) {
                    holder = new ViewHolder();
                    // Same layout as stage 1, so the ydc ratio fields of the holder stay null in
                    // this branch too.
                    convertView = mInflater.inflate(R.layout.duikang_item, null);
                    holder.item_a = (LinearLayout) convertView.findViewById(R.id.item_a);
                    holder.item_b = (LinearLayout) convertView.findViewById(R.id.item_b);
                    holder.a_flag1 = (ImageView) convertView.findViewById(R.id.a_flag1);
                    holder.a_flag2 = (ImageView) convertView.findViewById(R.id.a_flag2);
                    holder.b_flag1 = (ImageView) convertView.findViewById(R.id.b_flag1);
                    holder.b_flag2 = (ImageView) convertView.findViewById(R.id.b_flag2);
                    holder.b_flag3 = (ImageView) convertView.findViewById(R.id.b_flag3);
                    holder.a_org1 = (TextView) convertView.findViewById(R.id.a_org1);
                    holder.a_org2 = (TextView) convertView.findViewById(R.id.a_org2);
                    holder.b_org1 = (TextView) convertView.findViewById(R.id.b_org1);
                    holder.b_org2 = (TextView) convertView.findViewById(R.id.b_org2);
                    holder.b_org3 = (TextView) convertView.findViewById(R.id.b_org3);
                    holder.a_rate1 = (TextView) convertView.findViewById(R.id.a_rate1);
                    holder.a_rate2 = (TextView) convertView.findViewById(R.id.a_rate2);
                    holder.b_rate1 = (TextView) convertView.findViewById(R.id.b_rate1);
                    holder.b_rate2 = (TextView) convertView.findViewById(R.id.b_rate2);
                    holder.b_rate3 = (TextView) convertView.findViewById(R.id.b_rate3);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // Both visibilities are reset on every bind, as in stage 1, because the recycle
                // pool is shared by both row sizes.
                holder.item_a.setVisibility(View.VISIBLE);
                holder.item_b.setVisibility(View.GONE);

                ThanDetail td1 = tdList.get(0);
                ThanDetail td2 = tdList.get(1);

                // 设置名称
                holder.a_org1
                        .setText(td1.getName().replace(
                                "分公司", ""));
                holder.a_org2
                        .setText(td2.getName().replace(
                                "分公司", ""));
                // Unlike stage 1, the displayed text here comes from the same field family as the
                // compared value below.
                holder.a_rate1.setText(td1.getYdcRatio());
                holder.a_rate2.setText(td2.getYdcRatio());
                String a = td1.getYdcRatio1();
                String b = td2.getYdcRatio1();
                // "—" 视为0.000%
                if (a.equals("—")) {
                    a = "0.000%";
                }
                if (b.equals("—")) {
                    b = "0.000%";
                }
                // The same one-character strip applies even without the inline note: -1.250%
                // becomes -1.250.
                a = a.substring(0, a.length() - 1);
                b = b.substring(0, b.length() - 1);

                Double Flag1 = Double.parseDouble(a);
                Double Flag2 = Double.parseDouble(b);
                // With two values, a tie hides both flags. For example, 2.0 against 2.0, or a dash
                // against 0.000%, shows nothing.
                if (Flag1 > Flag2) {
                    holder.a_flag1.setVisibility(View.VISIBLE);
                    holder.a_flag2.setVisibility(View.GONE);
                } else if (Flag1 < Flag2) {
                    holder.a_flag1.setVisibility(View.GONE);
                    holder.a_flag2.setVisibility(View.VISIBLE);
                } else {
                    holder.a_flag1.setVisibility(View.GONE);
                    holder.a_flag2.setVisibility(View.GONE);
                }
                //横线
                {
                    LinearLayout lin = (LinearLayout) holder.a_org1.getParent();
                    View hen = lin.getChildAt(1);
                    if (hen != null)
                        hen.setVisibility(td1.isDisPlay() ? View.VISIBLE : View.GONE);
                }
                {
                    LinearLayout lin = (LinearLayout) holder.a_org2.getParent();
                    View hen = lin.getChildAt(1);
                    if (hen != null)
                        hen.setVisibility(td2.isDisPlay() ? View.VISIBLE : View.GONE);
                }
                // Same per-bind hand-over as in stage 1, now for this stage's rows.
                if (orgNameOnClick != null) {
                    orgNameOnClick.click(holder.a_org1, td1.getOrgCode());
                    orgNameOnClick.click(holder.a_org2, td2.getOrgCode());
                }
            } else {
                // The three-entry counterpart for stage 2. It fills the holder exactly as the
                // two-entry branch does, so either can reuse a view the other built.
                ViewHolder holder = null;
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = mInflater.inflate(R.layout.duikang_item, null);
                    holder.item_a = (LinearLayout) convertView.findViewById(R.id.item_a);
                    holder.item_b = (LinearLayout) convertView.findViewById(R.id.item_b);
                    holder.a_flag1 = (ImageView) convertView.findViewById(R.id.a_flag1);
                    holder.a_flag2 = (ImageView) convertView.findViewById(R.id.a_flag2);
                    holder.b_flag1 = (ImageView) convertView.findViewById(R.id.b_flag1);
                    holder.b_flag2 = (ImageView) convertView.findViewById(R.id.b_flag2);
                    holder.b_flag3 = (ImageView) convertView.findViewById(R.id.b_flag3);
                    holder.a_org1 = (TextView) convertView.findViewById(R.id.a_org1);
                    holder.a_org2 = (TextView) convertView.findViewById(R.id.a_org2);
                    holder.b_org1 = (TextView) convertView.findViewById(R.id.b_org1);
                    holder.b_org2 = (TextView) convertView.findViewById(R.id.b_org2);
                    holder.b_org3 = (TextView) convertView.findViewById(R.id.b_org3);
                    holder.a_rate1 = (TextView) convertView.findViewById(R.id.a_rate1);
                    holder.a_rate2 = (TextView) convertView.findViewById(R.id.a_rate2);
                    holder.b_rate1 = (TextView) convertView.findViewById(R.id.b_rate1);
                    holder.b_rate2 = (TextView) convertView.findViewById(R.id.b_rate2);
                    holder.b_rate3 = (TextView) convertView.findViewById(R.id.b_rate3);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // Section b is shown for three or more entries; section a is hidden.
                holder.item_a.setVisibility(View.GONE);
                holder.item_b.setVisibility(View.VISIBLE);

                ThanDetail td1 = tdList.get(0);
                ThanDetail td2 = tdList.get(1);
                ThanDetail td3 = tdList.get(2);

                // 设置名称
                holder.b_org1
                        .setText(td1.getName().replace(
                                "分公司", ""));
                holder.b_org2
                        .setText(td2.getName().replace(
                                "分公司", ""));
                holder.b_org3
                        .setText(td3.getName().replace(
                                "分公司", ""));
                // Here the text is concatenated with an empty string, so a null getYdcRatio result
                // shows as the word null in this branch.
                holder.b_rate1.setText(td1.getYdcRatio() + "");
                holder.b_rate2.setText(td2.getYdcRatio() + "");
                holder.b_rate3.setText(td3.getYdcRatio() + "");

                // The flags in this branch follow getYdcRatio1, each dash read as 0.0 before
                // parsing.
                String a = td1.getYdcRatio1();
                String b = td2.getYdcRatio1();
                String c = td3.getYdcRatio1();
                // "—" 视为0.000%
                if (a.equals("—")) {
                    a = "0.000%";
                }
                if (b.equals("—")) {
                    b = "0.000%";
                }
                if (c.equals("—")) {
                    c = "0.000%";
                }
                a = a.substring(0, a.length() - 1);// 去百分号
                b = b.substring(0, b.length() - 1);
                c = c.substring(0, c.length() - 1);

                Double Flag1 = Double.parseDouble(a);
                Double Flag2 = Double.parseDouble(b);
                Double Flag3 = Double.parseDouble(c);
                Double max;

                //获取最大值
                max = Flag1 > Flag2 ? Flag1 : Flag2;
                // The same maximum search as in stage 1: max is one of the three parsed objects,
                // so the chain below always matches a branch.
                max = max > Flag3 ? max : Flag3;
                // For example, 0.0, 0.0, 0.0 (three dashes) hides every flag. 0.5, 0.5, 0.1 falls
                // to the Flag1-and-Flag2 tie and shows the first two.
                if (Flag1.equals(Flag2) && Flag1.equals(Flag3)) {
                    //三个值都相同
                    holder.b_flag1.setVisibility(View.GONE);
                    holder.b_flag2.setVisibility(View.GONE);
                    holder.b_flag3.setVisibility(View.GONE);
                } else if (!max.equals(Flag1) && max.equals(Flag2) && max.equals(Flag3)) {
                    //Flag2和Flag3同为最大值
                    holder.b_flag1.setVisibility(View.GONE);
                    holder.b_flag2.setVisibility(View.VISIBLE);
                    holder.b_flag3.setVisibility(View.VISIBLE);
                } else if (max.equals(Flag1) && !max.equals(Flag2) && max.equals(Flag3)) {
                    //Flag1和Flag3同为最大值
                    holder.b_flag1.setVisibility(View.VISIBLE);
                    holder.b_flag2.setVisibility(View.GONE);
                    holder.b_flag3.setVisibility(View.VISIBLE);
                } else if (max.equals(Flag1) && max.equals(Flag2) && !max.equals(Flag3)) {
                    //Flag1和Flag2同为最大值
                    holder.b_flag1.setVisibility(View.VISIBLE);
                    holder.b_flag2.setVisibility(View.VISIBLE);
                    holder.b_flag3.setVisibility(View.GONE);
                } else if (max.equals(Flag1)) {
                    // Single winner in first place, e.g. 4.0, 1.0, 1.0. The two lower values tie
                    // with each other but not with max, so every earlier test fails.
                    holder.b_flag1.setVisibility(View.VISIBLE);
                    holder.b_flag2.setVisibility(View.GONE);
                    holder.b_flag3.setVisibility(View.GONE);
                } else if (max.equals(Flag2)) {
                    holder.b_flag1.setVisibility(View.GONE);
                    holder.b_flag2.setVisibility(View.VISIBLE);
                    holder.b_flag3.setVisibility(View.GONE);
                } else if (max.equals(Flag3)) {
                    holder.b_flag1.setVisibility(View.GONE);
                    holder.b_flag2.setVisibility(View.GONE);
                    holder.b_flag3.setVisibility(View.VISIBLE);
                }

                //横线
                {
                    // One line block per entry, driven by that entry's isDisPlay, as in the other
                    // branches.
                    LinearLayout lin = (LinearLayout) holder.b_org1.getParent();
                    View hen = lin.getChildAt(1);
                    if (hen != null)
                        hen.setVisibility(td1.isDisPlay() ? View.VISIBLE : View.GONE);
                }
                {
                    LinearLayout lin = (LinearLayout) holder.b_org2.getParent();
                    View hen = lin.getChildAt(1);
                    if (hen != null)
                        hen.setVisibility(td2.isDisPlay() ? View.VISIBLE : View.GONE);
                }
                {
                    LinearLayout lin = (LinearLayout) holder.b_org3.getParent();
                    View hen = lin.getChildAt(1);
                    if (hen != null)
                        hen.setVisibility(td3.isDisPlay() ? View.VISIBLE : View.GONE);
                }
                // Codes come from the same three entries whose names were set above, so each view
                // is paired with its own entry.
                if (orgNameOnClick != null) {
                    orgNameOnClick.click(holder.b_org1, td1.getOrgCode());
                    orgNameOnClick.click(holder.b_org2, td2.getOrgCode());
                    orgNameOnClick.click(holder.b_org3, td3.getOrgCode());
                }
            }
        }
        else if (stage == 3 || stage == 4) {
            // Stages 3 and 4 bind identically. They inflate duikang_item2, which also carries the
            // views for the compare text.
            if (tdList.size() < 3) {

                ViewHolder holder = null;
                if (convertView == null) {
                    holder = new ViewHolder();
                    // This is the only layout whose holder gets the ydc ratio views. Because the
                    // stage never changes for one adapter, a holder built by stages 1 or 2, with
                    // those fields null, never reaches this branch.
                    convertView = mInflater.inflate(R.layout.duikang_item2, null);
                    holder.item_a = (LinearLayout) convertView.findViewById(R.id.item_a);
                    holder.item_b = (LinearLayout) convertView.findViewById(R.id.item_b);
                    holder.a_flag1 = (ImageView) convertView.findViewById(R.id.a_flag1);
                    holder.a_flag2 = (ImageView) convertView.findViewById(R.id.a_flag2);
                    holder.b_flag1 = (ImageView) convertView.findViewById(R.id.b_flag1);
                    holder.b_flag2 = (ImageView) convertView.findViewById(R.id.b_flag2);
                    holder.b_flag3 = (ImageView) convertView.findViewById(R.id.b_flag3);
                    holder.a_org1 = (TextView) convertView.findViewById(R.id.a_org1);
                    holder.a_org2 = (TextView) convertView.findViewById(R.id.a_org2);
                    holder.b_org1 = (TextView) convertView.findViewById(R.id.b_org1);
                    holder.b_org2 = (TextView) convertView.findViewById(R.id.b_org2);
                    holder.b_org3 = (TextView) convertView.findViewById(R.id.b_org3);
                    holder.a_rate1 = (TextView) convertView.findViewById(R.id.a_rate1);
                    holder.a_rate2 = (TextView) convertView.findViewById(R.id.a_rate2);
                    holder.b_rate1 = (TextView) convertView.findViewById(R.id.b_rate1);
                    holder.b_rate2 = (TextView) convertView.findViewById(R.id.b_rate2);
                    holder.b_rate3 = (TextView) convertView.findViewById(R.id.b_rate3);

                    // These five lookups are the only difference in holder setup from stages 1 and
                    // 2.
                    holder.a_ydcRatio1 = (TextView) convertView.findViewById(R.id.a_ydcRatio1);
                    holder.a_ydcRatio2 = (TextView) convertView.findViewById(R.id.a_ydcRatio2);
                    holder.b_ydcRatio1 = (TextView) convertView.findViewById(R.id.b_ydcRatio1);
                    holder.b_ydcRatio2 = (TextView) convertView.findViewById(R.id.b_ydcRatio2);
                    holder.b_ydcRatio3 = (TextView) convertView.findViewById(R.id.b_ydcRatio3);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // Both sections are set again here, since rows of either size share one recycle
                // pool.
                holder.item_a.setVisibility(View.VISIBLE);
                holder.item_b.setVisibility(View.GONE);

                ThanDetail td1 = tdList.get(0);
                ThanDetail td2 = tdList.get(1);

                // 设置名称
                holder.a_org1
                        .setText(td1.getName().replace(
                                "分公司", ""));
                holder.a_org2
                        .setText(td2.getName().replace(
                                "分公司", ""));
                // The main text is the ydc ratio, as in stage 2; the compare text is added below
                // it.
                holder.a_rate1.setText(td1.getYdcRatio());
                holder.a_rate2.setText(td2.getYdcRatio());
                // Wraps the compare text in parentheses: a getRateCompare result of x shows as
                // (x), and a null result as (null).
                holder.a_ydcRatio1.setText("(" + td1.getRateCompare() + ")");
                holder.a_ydcRatio2.setText("(" + td2.getRateCompare() + ")");
                // The flags still follow getYdcRatio1, not the compare text shown next to it.
                String a = td1.getYdcRatio1();
                String b = td2.getYdcRatio1();
                // "—" 视为0.000%
                if (a.equals("—")) {
                    a = "0.000%";
                }
                if (b.equals("—")) {
                    b = "0.000%";
                }
                a = a.substring(0, a.length() - 1);
                b = b.substring(0, b.length() - 1);

                // A malformed value from either entry throws here, before any flag or line is
                // updated.
                Double Flag1 = Double.parseDouble(a);
                Double Flag2 = Double.parseDouble(b);
                if (Flag1 > Flag2) {
                    holder.a_flag1.setVisibility(View.VISIBLE);
                    holder.a_flag2.setVisibility(View.GONE);
                } else if (Flag1 < Flag2) {
                    holder.a_flag1.setVisibility(View.GONE);
                    holder.a_flag2.setVisibility(View.VISIBLE);
                } else {
                    holder.a_flag1.setVisibility(View.GONE);
                    holder.a_flag2.setVisibility(View.GONE);
                }
                //横线
                {
                    LinearLayout lin = (LinearLayout) holder.a_org1.getParent();
                    View hen = lin.getChildAt(1);
                    if (hen != null)
                        hen.setVisibility(td1.isDisPlay() ? View.VISIBLE : View.GONE);
                }
                {
                    LinearLayout lin = (LinearLayout) holder.a_org2.getParent();
                    View hen = lin.getChildAt(1);
                    if (hen != null)
                        hen.setVisibility(td2.isDisPlay() ? View.VISIBLE : View.GONE);
                }
                // Same hand-over as the other stages; it is skipped while no listener is set.
                if (orgNameOnClick != null) {
                    orgNameOnClick.click(holder.a_org1, td1.getOrgCode());
                    orgNameOnClick.click(holder.a_org2, td2.getOrgCode());
                }
            } else {
                // The three-entry counterpart for stages 3 and 4. Its holder setup matches the
                // two-entry branch so that a view can move between row sizes.
                ViewHolder holder = null;
                if (convertView == null) {
                    holder = new ViewHolder();
                    // Same second layout as the two-entry branch of these stages.
                    convertView = mInflater.inflate(R.layout.duikang_item2, null);
                    holder.item_a = (LinearLayout) convertView.findViewById(R.id.item_a);
                    holder.item_b = (LinearLayout) convertView.findViewById(R.id.item_b);
                    holder.a_flag1 = (ImageView) convertView.findViewById(R.id.a_flag1);
                    holder.a_flag2 = (ImageView) convertView.findViewById(R.id.a_flag2);
                    holder.b_flag1 = (ImageView) convertView.findViewById(R.id.b_flag1);
                    holder.b_flag2 = (ImageView) convertView.findViewById(R.id.b_flag2);
                    holder.b_flag3 = (ImageView) convertView.findViewById(R.id.b_flag3);
                    holder.a_org1 = (TextView) convertView.findViewById(R.id.a_org1);
                    holder.a_org2 = (TextView) convertView.findViewById(R.id.a_org2);
                    holder.b_org1 = (TextView) convertView.findViewById(R.id.b_org1);
                    holder.b_org2 = (TextView) convertView.findViewById(R.id.b_org2);
                    holder.b_org3 = (TextView) convertView.findViewById(R.id.b_org3);
                    holder.a_rate1 = (TextView) convertView.findViewById(R.id.a_rate1);
                    holder.a_rate2 = (TextView) convertView.findViewById(R.id.a_rate2);
                    holder.b_rate1 = (TextView) convertView.findViewById(R.id.b_rate1);
                    holder.b_rate2 = (TextView) convertView.findViewById(R.id.b_rate2);
                    holder.b_rate3 = (TextView) convertView.findViewById(R.id.b_rate3);

                    // As in the two-entry branch, the compare-text views exist only in this
                    // layout.
                    holder.a_ydcRatio1 = (TextView) convertView.findViewById(R.id.a_ydcRatio1);
                    holder.a_ydcRatio2 = (TextView) convertView.findViewById(R.id.a_ydcRatio2);
                    holder.b_ydcRatio1 = (TextView) convertView.findViewById(R.id.b_ydcRatio1);
                    holder.b_ydcRatio2 = (TextView) convertView.findViewById(R.id.b_ydcRatio2);
                    holder.b_ydcRatio3 = (TextView) convertView.findViewById(R.id.b_ydcRatio3);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // Section b is shown and a hidden, mirroring the two-entry branch.
                holder.item_a.setVisibility(View.GONE);
                holder.item_b.setVisibility(View.VISIBLE);

                ThanDetail td1 = tdList.get(0);
                ThanDetail td2 = tdList.get(1);
                ThanDetail td3 = tdList.get(2);

                // 设置名称
                holder.b_org1
                        .setText(td1.getName().replace(
                                "分公司", ""));
                holder.b_org2
                        .setText(td2.getName().replace(
                                "分公司", ""));
                holder.b_org3
                        .setText(td3.getName().replace(
                                "分公司", ""));
                // Each of the three entries shows its ydc ratio, with its compare text in
                // parentheses below.
                holder.b_rate1.setText(td1.getYdcRatio());
                holder.b_rate2.setText(td2.getYdcRatio());
                holder.b_rate3.setText(td3.getYdcRatio());
                // The compare text is display only. It takes no part in choosing the flags.
                holder.b_ydcRatio1.setText("(" + td1.getRateCompare() + ")");
                holder.b_ydcRatio2.setText("(" + td2.getRateCompare() + ")");
                holder.b_ydcRatio3.setText("(" + td3.getRateCompare() + ")");
                // The three values compared for the flags. A dash becomes 0.000%, then loses its
                // last character before parsing.
                String a = td1.getYdcRatio1();
                String b = td2.getYdcRatio1();
                String c = td3.getYdcRatio1();
                // "—" 视为0.000%
                if (a.equals("—")) {
                    a = "0.000%";
                }
                if (b.equals("—")) {
                    b = "0.000%";
                }
                if (c.equals("—")) {
                    c = "0.000%";
                }
                a = a.substring(0, a.length() - 1);
                b = b.substring(0, b.length() - 1);
                c = c.substring(0, c.length() - 1);

                // Parsing happens after all the text has been set, so a failure here leaves the
                // names and ratios already updated on the view.
                Double Flag1 = Double.parseDouble(a);
                Double Flag2 = Double.parseDouble(b);
                Double Flag3 = Double.parseDouble(c);
                Double max;

                //获取最大值
                max = Flag1 > Flag2 ? Flag1 : Flag2;
                // The same maximum search as the other three-entry branches; max is always one of
                // the three parsed objects.
                max = max > Flag3 ? max : Flag3;
                // For example, 2.5, 2.5, 2.5 hides all flags, and 1.0, 2.5, 2.5 shows flags 2 and
                // 3.
                if (Flag1.equals(Flag2) && Flag1.equals(Flag3)) {
                    //三个值都相同
                    holder.b_flag1.setVisibility(View.GONE);
                    holder.b_flag2.setVisibility(View.GONE);
                    holder.b_flag3.setVisibility(View.GONE);
                } else if (!max.equals(Flag1) && max.equals(Flag2) && max.equals(Flag3)) {
                    //Flag2和Flag3同为最大值
                    holder.b_flag1.setVisibility(View.GONE);
                    holder.b_flag2.setVisibility(View.VISIBLE);
                    holder.b_flag3.setVisibility(View.VISIBLE);
                } else if (max.equals(Flag1) && !max.equals(Flag2) && max.equals(Flag3)) {
                    //Flag1和Flag3同为最大值
                    holder.b_flag1.setVisibility(View.VISIBLE);
                    holder.b_flag2.setVisibility(View.GONE);
                    holder.b_flag3.setVisibility(View.VISIBLE);
                } else if (max.equals(Flag1) && max.equals(Flag2) && !max.equals(Flag3)) {
                    //Flag1和Flag2同为最大值
                    holder.b_flag1.setVisibility(View.VISIBLE);
                    holder.b_flag2.setVisibility(View.VISIBLE);
                    holder.b_flag3.setVisibility(View.GONE);
                } else if (max.equals(Flag1)) {
                    // Single winner in first place, e.g. 9.1, 0.0, 3.3 shows b_flag1 alone.
                    holder.b_flag1.setVisibility(View.VISIBLE);
                    holder.b_flag2.setVisibility(View.GONE);
                    holder.b_flag3.setVisibility(View.GONE);
                } else if (max.equals(Flag2)) {
                    holder.b_flag1.setVisibility(View.GONE);
                    holder.b_flag2.setVisibility(View.VISIBLE);
                    holder.b_flag3.setVisibility(View.GONE);
                } else if (max.equals(Flag3)) {
                    holder.b_flag1.setVisibility(View.GONE);
                    holder.b_flag2.setVisibility(View.GONE);
                    holder.b_flag3.setVisibility(View.VISIBLE);
                }

                //横线
                {
                    // Same line toggling as in the other stages, driven by each entry's isDisPlay.
                    LinearLayout lin = (LinearLayout) holder.b_org1.getParent();
                    View hen = lin.getChildAt(1);
                    if (hen != null)
                        hen.setVisibility(td1.isDisPlay() ? View.VISIBLE : View.GONE);
                }
                {
                    LinearLayout lin = (LinearLayout) holder.b_org2.getParent();
                    View hen = lin.getChildAt(1);
                    if (hen != null)
                        hen.setVisibility(td2.isDisPlay() ? View.VISIBLE : View.GONE);
                }
                {
                    LinearLayout lin = (LinearLayout) holder.b_org3.getParent();
                    View hen = lin.getChildAt(1);
                    if (hen != null)
                        hen.setVisibility(td3.isDisPlay() ? View.VISIBLE : View.GONE);
                }
                // Three calls on every bind while a listener is set, one per name view.
                if (orgNameOnClick != null) {
                    orgNameOnClick.click(holder.b_org1, td1.getOrgCode());
                    orgNameOnClick.click(holder.b_org2, td2.getOrgCode());
                    orgNameOnClick.click(holder.b_org3, td3.getOrgCode());
                }
            }
        }
        // Returns the bound row. With a stage outside 1 to 4 no branch runs, and convertView comes
        // back exactly as it was passed in.
        return convertView;
    }

    /**
     * Returns the same listener that the public field holds, or null if none is set.
     */
    public OrgNameOnClick getOrgNameOnClick() {
        return orgNameOnClick;
    }

    /**
     * Replaces any earlier listener. Rows already bound keep whatever the old listener did to
     * their views until they are bound again.
     */
    public void setOrgNameOnClick(OrgNameOnClick orgNameOnClick) {
        this.orgNameOnClick = orgNameOnClick;
    }

    /**
     * Caches the views of both layouts so that getView looks them up only once per inflated row.
     * Fields prefixed a_ belong to the two-entry section and b_ to the three-entry section.
     */
    public final class ViewHolder {
        /**
         * The two sections; getView shows exactly one of them on each bind.
         */
        public LinearLayout item_a, item_b;
        /**
         * Name views. getView treats the second child of each one's parent LinearLayout as the
         * line that isDisPlay toggles.
         */
        public TextView a_org1, a_org2, b_org1, b_org2, b_org3;
        /**
         * Ratio text: getRate in stage 1, getYdcRatio in the other stages.
         */
        public TextView a_rate1, a_rate2, b_rate1, b_rate2, b_rate3;
        /**
         * Compare text shown in parentheses. These fields are filled only for rows inflated from
         * duikang_item2, meaning stages 3 and 4.
         */
        public TextView a_ydcRatio1, a_ydcRatio2, b_ydcRatio1, b_ydcRatio2, b_ydcRatio3;
        /**
         * Flag images. In each section, only the entries holding the highest parsed value show
         * theirs, and no flag shows when all values are equal.
         */
        public ImageView a_flag1, a_flag2, b_flag1, b_flag2, b_flag3;

    }
}
