/*
 * Connects LyzgAdapterB.ViewHolder fields to views in an inflated row. bind looks up each id in
 * source and casts it to the field's type, and unbind clears the same fields. ButterKnife.bind in
 * the holder's constructor reaches this class, so its field list must match the holder's @Bind
 * annotations, and those fields cannot be private.
 */
package com.talsaria.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talsaria.ui.R;

public class LyzgAdapterB$ViewHolder$$ViewBinder<T extends LyzgAdapterB.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from the row, naming the field given in the
   * quoted text, so the row layout must contain all fourteen ids. Lookups run in the same order
   * the holder declares its fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; only the cast result is kept in the target.
    View view;
    view = finder.findRequiredView(source, R.id.head_lyzg, "field 'head_lyzg'");
    target.head_lyzg = finder.castView(view, R.id.head_lyzg, "field 'head_lyzg'");
    view = finder.findRequiredView(source, R.id.channel, "field 'channel'");
    target.channel = finder.castView(view, R.id.channel, "field 'channel'");
    view = finder.findRequiredView(source, R.id.lastRunTime_dongFH, "field 'lastRunTime_dongFH'");
    target.lastRunTime_dongFH = finder.castView(view, R.id.lastRunTime_dongFH, "field 'lastRunTime_dongFH'");
    view = finder.findRequiredView(source, R.id.tv_sjgx, "field 'tv_sjgx'");
    target.tv_sjgx = finder.castView(view, R.id.tv_sjgx, "field 'tv_sjgx'");
    view = finder.findRequiredView(source, R.id.num_01, "field 'num_01'");
    target.num_01 = finder.castView(view, R.id.num_01, "field 'num_01'");
    view = finder.findRequiredView(source, R.id.num_02, "field 'num_02'");
    target.num_02 = finder.castView(view, R.id.num_02, "field 'num_02'");
    view = finder.findRequiredView(source, R.id.num_03, "field 'num_03'");
    target.num_03 = finder.castView(view, R.id.num_03, "field 'num_03'");
    view = finder.findRequiredView(source, R.id.list_title, "field 'list_title'");
    target.list_title = finder.castView(view, R.id.list_title, "field 'list_title'");
    view = finder.findRequiredView(source, R.id.orgTitle, "field 'orgTitle'");
    target.orgTitle = finder.castView(view, R.id.orgTitle, "field 'orgTitle'");
    view = finder.findRequiredView(source, R.id.showorglist, "field 'showorglist'");
    target.showorglist = finder.castView(view, R.id.showorglist, "field 'showorglist'");
    view = finder.findRequiredView(source, R.id.item_lyzg_b, "field 'item_lyzg_b'");
    target.item_lyzg_b = finder.castView(view, R.id.item_lyzg_b, "field 'item_lyzg_b'");
    view = finder.findRequiredView(source, R.id.orgName, "field 'orgName'");
    target.orgName = finder.castView(view, R.id.orgName, "field 'orgName'");
    view = finder.findRequiredView(source, R.id.data1, "field 'data1'");
    target.data1 = finder.castView(view, R.id.data1, "field 'data1'");
    view = finder.findRequiredView(source, R.id.data2, "field 'data2'");
    target.data2 = finder.castView(view, R.id.data2, "field 'data2'");
  }

  /**
   * Nulls the same fourteen fields bind set, so the holder drops its references to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.head_lyzg = null;
    target.channel = null;
    target.lastRunTime_dongFH = null;
    target.tv_sjgx = null;
    target.num_01 = null;
    target.num_02 = null;
    target.num_03 = null;
    target.list_title = null;
    target.orgTitle = null;
    target.showorglist = null;
    target.item_lyzg_b = null;
    target.orgName = null;
    target.data1 = null;
    target.data2 = null;
  }
}
