/*
 * Wires each view field of AxbAdapter.ViewHolder to its view inside a row layout, and clears those
 * fields again. The holder's constructor calls ButterKnife.bind, which reaches bind here. For
 * every field, bind asks the Finder for a required view by resource id in the source, then casts
 * it to the field's declared type. unbind sets the same fields back to null. Both methods follow
 * the holder's @Bind field list, so a field added to or removed from the holder must be changed in
 * both methods and in the layout, or binding fails at runtime.
 */
package com.talsaria.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talsaria.ui.R;

/**
 * Generic over T, so the same binder serves ViewHolder or any subclass of it. The target fields
 * have no access modifier, so this class must stay in the holder's package to assign them.
 */
public class AxbAdapter$ViewHolder$$ViewBinder<T extends AxbAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated row passed to ButterKnife.bind, and the Finder decides how ids are
   * looked up in it. Each step is a find followed by a cast. A view that is absent or of the wrong
   * type stops binding with an exception whose message carries the quoted field description, so a
   * layout lacking any of these ids cannot produce a holder.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup; it only carries a view from the find to
    // the cast.
    View view;
    view = finder.findRequiredView(source, R.id.channel, "field 'channel'");
    target.channel = finder.castView(view, R.id.channel, "field 'channel'");
    view = finder.findRequiredView(source, R.id.lastRunTime, "field 'lastRunTime'");
    target.lastRunTime = finder.castView(view, R.id.lastRunTime, "field 'lastRunTime'");
    view = finder.findRequiredView(source, R.id.recordToday, "field 'recordToday'");
    target.recordToday = finder.castView(view, R.id.recordToday, "field 'recordToday'");
    view = finder.findRequiredView(source, R.id.tallyToday, "field 'tallyToday'");
    target.tallyToday = finder.castView(view, R.id.tallyToday, "field 'tallyToday'");
    view = finder.findRequiredView(source, R.id.preMonthStandardTmp, "field 'preMonthStandardTmp'");
    target.preMonthStandardTmp = finder.castView(view, R.id.preMonthStandardTmp, "field 'preMonthStandardTmp'");
    view = finder.findRequiredView(source, R.id.preMonthStandardTally, "field 'preMonthStandardTally'");
    target.preMonthStandardTally = finder.castView(view, R.id.preMonthStandardTally, "field 'preMonthStandardTally'");
    view = finder.findRequiredView(source, R.id.recordAccuStandard, "field 'recordAccuStandard'");
    target.recordAccuStandard = finder.castView(view, R.id.recordAccuStandard, "field 'recordAccuStandard'");
    view = finder.findRequiredView(source, R.id.tallyAccuStandard, "field 'tallyAccuStandard'");
    target.tallyAccuStandard = finder.castView(view, R.id.tallyAccuStandard, "field 'tallyAccuStandard'");
    view = finder.findRequiredView(source, R.id.ljjs, "field 'ljjs'");
    target.ljjs = finder.castView(view, R.id.ljjs, "field 'ljjs'");
    // The layout id dfhPerRatio_tv differs from the field name dfhPerRatioTv, and the description
    // string names the field, not the id.
    view = finder.findRequiredView(source, R.id.dfhPerRatio_tv, "field 'dfhPerRatioTv'");
    target.dfhPerRatioTv = finder.castView(view, R.id.dfhPerRatio_tv, "field 'dfhPerRatioTv'");
    view = finder.findRequiredView(source, R.id.dfhPerRatio, "field 'dfhPerRatio'");
    target.dfhPerRatio = finder.castView(view, R.id.dfhPerRatio, "field 'dfhPerRatio'");
    view = finder.findRequiredView(source, R.id.list_title, "field 'list_title'");
    target.list_title = finder.castView(view, R.id.list_title, "field 'list_title'");
    view = finder.findRequiredView(source, R.id.pm_list, "field 'pm_list'");
    target.pm_list = finder.castView(view, R.id.pm_list, "field 'pm_list'");
    view = finder.findRequiredView(source, R.id.orgTitle, "field 'orgTitle'");
    target.orgTitle = finder.castView(view, R.id.orgTitle, "field 'orgTitle'");
    view = finder.findRequiredView(source, R.id.ljjj_02, "field 'ljjj_02'");
    target.ljjj_02 = finder.castView(view, R.id.ljjj_02, "field 'ljjj_02'");
    view = finder.findRequiredView(source, R.id.ljxb, "field 'ljxb'");
    target.ljxb = finder.castView(view, R.id.ljxb, "field 'ljxb'");
    view = finder.findRequiredView(source, R.id.ljbb, "field 'ljbb'");
    target.ljbb = finder.castView(view, R.id.ljbb, "field 'ljbb'");
    view = finder.findRequiredView(source, R.id.ljxbjs, "field 'ljxbjs'");
    target.ljxbjs = finder.castView(view, R.id.ljxbjs, "field 'ljxbjs'");
    view = finder.findRequiredView(source, R.id.byxbjsmbdclv, "field 'byxbjsmbdclv'");
    target.byxbjsmbdclv = finder.castView(view, R.id.byxbjsmbdclv, "field 'byxbjsmbdclv'");
    view = finder.findRequiredView(source, R.id.a, "field 'a'");
    target.a = view;
    // The id and field names differ here too: normandy_org_title binds to normandyOrgTitle.
    view = finder.findRequiredView(source, R.id.normandy_org_title, "field 'normandyOrgTitle'");
    target.normandyOrgTitle = finder.castView(view, R.id.normandy_org_title, "field 'normandyOrgTitle'");
    view = finder.findRequiredView(source, R.id.showorglist, "field 'showorglist'");
    target.showorglist = finder.castView(view, R.id.showorglist, "field 'showorglist'");
    view = finder.findRequiredView(source, R.id.head_axb, "field 'head_axb'");
    target.head_axb = finder.castView(view, R.id.head_axb, "field 'head_axb'");
    view = finder.findRequiredView(source, R.id.item_axb, "field 'item_axb'");
    target.item_axb = finder.castView(view, R.id.item_axb, "field 'item_axb'");
    view = finder.findRequiredView(source, R.id.gone_a, "field 'gone_a'");
    target.gone_a = finder.castView(view, R.id.gone_a, "field 'gone_a'");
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
   * Releases every view reference so the holder no longer keeps the row's views reachable; the
   * views themselves are not touched. After this call every field is null, and any use of them
   * throws until bind runs again.
   */
  @Override public void unbind(T target) {
    target.channel = null;
    target.lastRunTime = null;
    target.recordToday = null;
    target.tallyToday = null;
    target.preMonthStandardTmp = null;
    target.preMonthStandardTally = null;
    target.recordAccuStandard = null;
    target.tallyAccuStandard = null;
    target.ljjs = null;
    target.dfhPerRatioTv = null;
    target.dfhPerRatio = null;
    target.list_title = null;
    target.pm_list = null;
    target.orgTitle = null;
    target.ljjj_02 = null;
    target.ljxb = null;
    target.ljbb = null;
    target.ljxbjs = null;
    target.byxbjsmbdclv = null;
    target.a = null;
    target.normandyOrgTitle = null;
    target.showorglist = null;
    target.head_axb = null;
    target.item_axb = null;
    target.gone_a = null;
    target.orgName = null;
    target.data1 = null;
    target.data2 = null;
    target.data3 = null;
  }
}
