/*
 * Copies views out of an inflated SecnbAdapter row into the fields of its ViewHolder, and clears
 * those fields again. The SecnbAdapter.ViewHolder constructor calls ButterKnife.bind, which finds
 * this binder for the holder's class and runs bind with the row as source. Each field is filled in
 * one pass: a view is looked up by resource id and cast to the field's declared type. The holder's
 * fields must therefore match the ids and view types in the row layout. unbind undoes bind field
 * by field.
 */
package com.talsaria.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talsaria.ui.R;

public class SecnbAdapter$ViewHolder$$ViewBinder<T extends SecnbAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Finder hides whether source is a View, Activity or Dialog, so the same binding code works for
   * any of them; here the source is the row view passed in by the ViewHolder constructor. The
   * order of the lookups does not change the result, since each field is set on its own.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and holds the found view only until castView stores it
    // in its field.
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from the
    // row. A layout missing any of these ids stops binding at that point rather than leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.head_secnb, "field 'head_secnb'");
    // castView casts to the field's type, LinearLayout here and TextView for most of the others; a
    // view of any other type makes binding fail with the same field description.
    target.head_secnb = finder.castView(view, R.id.head_secnb, "field 'head_secnb'");
    view = finder.findRequiredView(source, R.id.channel, "field 'channel'");
    target.channel = finder.castView(view, R.id.channel, "field 'channel'");
    view = finder.findRequiredView(source, R.id.lastRunTime_dongFH, "field 'lastRunTime_dongFH'");
    target.lastRunTime_dongFH = finder.castView(view, R.id.lastRunTime_dongFH, "field 'lastRunTime_dongFH'");
    view = finder.findRequiredView(source, R.id.preTodayStandardTmp, "field 'preTodayStandardTmp'");
    target.preTodayStandardTmp = finder.castView(view, R.id.preTodayStandardTmp, "field 'preTodayStandardTmp'");
    view = finder.findRequiredView(source, R.id.preTodayStandardTally, "field 'preTodayStandardTally'");
    target.preTodayStandardTally = finder.castView(view, R.id.preTodayStandardTally, "field 'preTodayStandardTally'");
    view = finder.findRequiredView(source, R.id.recordToday, "field 'recordToday'");
    target.recordToday = finder.castView(view, R.id.recordToday, "field 'recordToday'");
    view = finder.findRequiredView(source, R.id.tallyToday, "field 'tallyToday'");
    target.tallyToday = finder.castView(view, R.id.tallyToday, "field 'tallyToday'");
    view = finder.findRequiredView(source, R.id.recordAccuStandard, "field 'recordAccuStandard'");
    target.recordAccuStandard = finder.castView(view, R.id.recordAccuStandard, "field 'recordAccuStandard'");
    view = finder.findRequiredView(source, R.id.tallyAccuStandard, "field 'tallyAccuStandard'");
    target.tallyAccuStandard = finder.castView(view, R.id.tallyAccuStandard, "field 'tallyAccuStandard'");
    view = finder.findRequiredView(source, R.id.dfhPerRatio, "field 'dfhPerRatio'");
    target.dfhPerRatio = finder.castView(view, R.id.dfhPerRatio, "field 'dfhPerRatio'");
    view = finder.findRequiredView(source, R.id.ljjj_01, "field 'ljjj_01'");
    target.ljjj_01 = finder.castView(view, R.id.ljjj_01, "field 'ljjj_01'");
    view = finder.findRequiredView(source, R.id.ljjj_02, "field 'ljjj_02'");
    target.ljjj_02 = finder.castView(view, R.id.ljjj_02, "field 'ljjj_02'");
    view = finder.findRequiredView(source, R.id.preMonthStandardTmp, "field 'preMonthStandardTmp'");
    target.preMonthStandardTmp = finder.castView(view, R.id.preMonthStandardTmp, "field 'preMonthStandardTmp'");
    view = finder.findRequiredView(source, R.id.preMonthStandardTally, "field 'preMonthStandardTally'");
    target.preMonthStandardTally = finder.castView(view, R.id.preMonthStandardTally, "field 'preMonthStandardTally'");
    view = finder.findRequiredView(source, R.id.ljjs, "field 'ljjs'");
    target.ljjs = finder.castView(view, R.id.ljjs, "field 'ljjs'");
    view = finder.findRequiredView(source, R.id.list_title, "field 'list_title'");
    target.list_title = finder.castView(view, R.id.list_title, "field 'list_title'");
    view = finder.findRequiredView(source, R.id.pm_list, "field 'pm_list'");
    target.pm_list = finder.castView(view, R.id.pm_list, "field 'pm_list'");
    view = finder.findRequiredView(source, R.id.orgTitle, "field 'orgTitle'");
    target.orgTitle = finder.castView(view, R.id.orgTitle, "field 'orgTitle'");
    view = finder.findRequiredView(source, R.id.showorglist, "field 'showorglist'");
    target.showorglist = finder.castView(view, R.id.showorglist, "field 'showorglist'");
    // Both the header container head_secnb and the item container item_secnb are required, because
    // the adapter shows one and hides the other in every row, so the layout must hold both.
    view = finder.findRequiredView(source, R.id.item_secnb, "field 'item_secnb'");
    target.item_secnb = finder.castView(view, R.id.item_secnb, "field 'item_secnb'");
    view = finder.findRequiredView(source, R.id.orgName, "field 'orgName'");
    target.orgName = finder.castView(view, R.id.orgName, "field 'orgName'");
    view = finder.findRequiredView(source, R.id.data1, "field 'data1'");
    target.data1 = finder.castView(view, R.id.data1, "field 'data1'");
    view = finder.findRequiredView(source, R.id.data2, "field 'data2'");
    target.data2 = finder.castView(view, R.id.data2, "field 'data2'");
    view = finder.findRequiredView(source, R.id.data3, "field 'data3'");
    target.data3 = finder.castView(view, R.id.data3, "field 'data3'");
  }

  /**
   * Sets each of the 24 fields bound above back to null so the holder no longer refers to the
   * row's views; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.head_secnb = null;
    target.channel = null;
    target.lastRunTime_dongFH = null;
    target.preTodayStandardTmp = null;
    target.preTodayStandardTally = null;
    target.recordToday = null;
    target.tallyToday = null;
    target.recordAccuStandard = null;
    target.tallyAccuStandard = null;
    target.dfhPerRatio = null;
    target.ljjj_01 = null;
    target.ljjj_02 = null;
    target.preMonthStandardTmp = null;
    target.preMonthStandardTally = null;
    target.ljjs = null;
    target.list_title = null;
    target.pm_list = null;
    target.orgTitle = null;
    target.showorglist = null;
    target.item_secnb = null;
    target.orgName = null;
    target.data1 = null;
    target.data2 = null;
    target.data3 = null;
  }
}
