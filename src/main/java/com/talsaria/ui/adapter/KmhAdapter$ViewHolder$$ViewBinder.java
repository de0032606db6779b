/*
 * Binds the KmhAdapter row holder's view fields to views in a row layout, and clears them again.
 * bind looks up twenty-two ids under the source through the Finder, casts each view to its field's
 * declared type and stores it on the target, and unbind sets the same fields back to null.
 * KmhAdapter.ViewHolder reaches bind through ButterKnife.bind(this, view) in its constructor, so
 * the fields and ids here must stay in step with its @Bind annotations.
 */
package com.talsaria.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talsaria.ui.R;

/**
 * T is bounded by KmhAdapter.ViewHolder so that the assignments below can reach that holder's
 * package-private fields.
 */
public class KmhAdapter$ViewHolder$$ViewBinder<T extends KmhAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds one view by id and then assigns it. The quoted text names the field
   * in the Finder's exception when an id is missing or the view has the wrong type, so binding
   * stops at the first such id.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView makes every id mandatory, so the row layout must contain all twenty-two ids
    // or bind throws.
    view = finder.findRequiredView(source, R.id.head_kmh, "field 'head_kmh'");
    // castView casts to the field's type: LinearLayout here and for showorglist and item_kmh,
    // TextView for the rest. Changing a field type in the holder changes what the layout view must
    // be.
    target.head_kmh = finder.castView(view, R.id.head_kmh, "field 'head_kmh'");
    view = finder.findRequiredView(source, R.id.channel, "field 'channel'");
    target.channel = finder.castView(view, R.id.channel, "field 'channel'");
    view = finder.findRequiredView(source, R.id.lastRunTime_kmh, "field 'lastRunTime_kmh'");
    target.lastRunTime_kmh = finder.castView(view, R.id.lastRunTime_kmh, "field 'lastRunTime_kmh'");
    view = finder.findRequiredView(source, R.id.kmhPreSellRatio, "field 'kmhPreSellRatio'");
    target.kmhPreSellRatio = finder.castView(view, R.id.kmhPreSellRatio, "field 'kmhPreSellRatio'");
    view = finder.findRequiredView(source, R.id.recordToday, "field 'recordToday'");
    target.recordToday = finder.castView(view, R.id.recordToday, "field 'recordToday'");
    view = finder.findRequiredView(source, R.id.tallyToday, "field 'tallyToday'");
    target.tallyToday = finder.castView(view, R.id.tallyToday, "field 'tallyToday'");
    view = finder.findRequiredView(source, R.id.recordAccu, "field 'recordAccu'");
    target.recordAccu = finder.castView(view, R.id.recordAccu, "field 'recordAccu'");
    view = finder.findRequiredView(source, R.id.tallyAccu, "field 'tallyAccu'");
    target.tallyAccu = finder.castView(view, R.id.tallyAccu, "field 'tallyAccu'");
    view = finder.findRequiredView(source, R.id.recordAccuStandard, "field 'recordAccuStandard'");
    target.recordAccuStandard = finder.castView(view, R.id.recordAccuStandard, "field 'recordAccuStandard'");
    view = finder.findRequiredView(source, R.id.tallyAccuStandard, "field 'tallyAccuStandard'");
    target.tallyAccuStandard = finder.castView(view, R.id.tallyAccuStandard, "field 'tallyAccuStandard'");
    view = finder.findRequiredView(source, R.id.list_title, "field 'list_title'");
    target.list_title = finder.castView(view, R.id.list_title, "field 'list_title'");
    view = finder.findRequiredView(source, R.id.list_order, "field 'list_order'");
    target.list_order = finder.castView(view, R.id.list_order, "field 'list_order'");
    view = finder.findRequiredView(source, R.id.orgTitle, "field 'orgTitle'");
    target.orgTitle = finder.castView(view, R.id.orgTitle, "field 'orgTitle'");
    view = finder.findRequiredView(source, R.id.tv_ljld, "field 'tv_ljld'");
    target.tv_ljld = finder.castView(view, R.id.tv_ljld, "field 'tv_ljld'");
    view = finder.findRequiredView(source, R.id.lynn_tv_pm, "field 'lynn_tv_pm'");
    target.lynn_tv_pm = finder.castView(view, R.id.lynn_tv_pm, "field 'lynn_tv_pm'");
    view = finder.findRequiredView(source, R.id.tv_bfb, "field 'tv_bfb'");
    target.tv_bfb = finder.castView(view, R.id.tv_bfb, "field 'tv_bfb'");
    view = finder.findRequiredView(source, R.id.showorglist, "field 'showorglist'");
    target.showorglist = finder.castView(view, R.id.showorglist, "field 'showorglist'");
    // item_kmh and head_kmh are the two blocks that KmhAdapter.getView switches between, so both
    // are bound for every row.
    view = finder.findRequiredView(source, R.id.item_kmh, "field 'item_kmh'");
    target.item_kmh = finder.castView(view, R.id.item_kmh, "field 'item_kmh'");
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
   * Clears exactly the fields that bind set, so a holder kept after unbinding no longer refers to
   * the row's views.
   */
  @Override public void unbind(T target) {
    target.head_kmh = null;
    target.channel = null;
    target.lastRunTime_kmh = null;
    target.kmhPreSellRatio = null;
    target.recordToday = null;
    target.tallyToday = null;
    target.recordAccu = null;
    target.tallyAccu = null;
    target.recordAccuStandard = null;
    target.tallyAccuStandard = null;
    target.list_title = null;
    target.list_order = null;
    target.orgTitle = null;
    target.tv_ljld = null;
    target.lynn_tv_pm = null;
    target.tv_bfb = null;
    target.showorglist = null;
    target.item_kmh = null;
    target.orgName = null;
    target.data1 = null;
    target.data2 = null;
    target.data3 = null;
  }
}
