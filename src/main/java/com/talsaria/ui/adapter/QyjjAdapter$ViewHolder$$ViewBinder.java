/*
 * Fills QyjjAdapter.ViewHolder's ten fields from an inflated row. bind finds each required id in
 * source and casts it to the field's type, and unbind sets the same fields back to null. The
 * holder constructor's ButterKnife.bind call reaches this class, so its list has to match the
 * holder's @Bind fields.
 */
package com.talsaria.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talsaria.ui.R;

public class QyjjAdapter$ViewHolder$$ViewBinder<T extends QyjjAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView throw with the quoted field name, so the row layout must
   * contain all ten ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orgTitle, "field 'orgTitle'");
    target.orgTitle = finder.castView(view, R.id.orgTitle, "field 'orgTitle'");
    view = finder.findRequiredView(source, R.id.orgName, "field 'orgName'");
    target.orgName = finder.castView(view, R.id.orgName, "field 'orgName'");
    view = finder.findRequiredView(source, R.id.data1, "field 'data1'");
    target.data1 = finder.castView(view, R.id.data1, "field 'data1'");
    view = finder.findRequiredView(source, R.id.data2, "field 'data2'");
    target.data2 = finder.castView(view, R.id.data2, "field 'data2'");
    view = finder.findRequiredView(source, R.id.data3, "field 'data3'");
    target.data3 = finder.castView(view, R.id.data3, "field 'data3'");
    view = finder.findRequiredView(source, R.id.head_qmjj, "field 'head_qmjj'");
    target.head_qmjj = finder.castView(view, R.id.head_qmjj, "field 'head_qmjj'");
    view = finder.findRequiredView(source, R.id.item_qmjj, "field 'item_qmjj'");
    target.item_qmjj = finder.castView(view, R.id.item_qmjj, "field 'item_qmjj'");
    view = finder.findRequiredView(source, R.id.showorglist, "field 'showorglist'");
    target.showorglist = finder.castView(view, R.id.showorglist, "field 'showorglist'");
    view = finder.findRequiredView(source, R.id.back_activity, "field 'back_activity'");
    target.back_activity = finder.castView(view, R.id.back_activity, "field 'back_activity'");
    view = finder.findRequiredView(source, R.id.lastRunTime, "field 'lastRunTime'");
    target.lastRunTime = finder.castView(view, R.id.lastRunTime, "field 'lastRunTime'");
  }

  /**
   * Clears each field bind set, so the holder keeps no reference to the row's views.
   */
  @Override public void unbind(T target) {
    target.orgTitle = null;
    target.orgName = null;
    target.data1 = null;
    target.data2 = null;
    target.data3 = null;
    target.head_qmjj = null;
    target.item_qmjj = null;
    target.showorglist = null;
    target.back_activity = null;
    target.lastRunTime = null;
  }
}
