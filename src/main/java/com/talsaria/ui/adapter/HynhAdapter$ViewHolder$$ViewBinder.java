/*
 * Connects the ten fields of HynhAdapter.ViewHolder to the views with matching ids and clears them
 * again on unbind. ButterKnife.bind in the ViewHolder constructor finds this class by the holder's
 * class name with the $$ViewBinder suffix.
 */
package com.talsaria.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talsaria.ui.R;

//@formatter:off
public class HynhAdapter$ViewHolder$$ViewBinder<T extends HynhAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView fails if the id is absent from source, and castView checks
   * that the view has the declared type. The string passed with each call names the field in the
   * resulting error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.orgName, "field 'orgName'");
    target.orgName = (TextView) finder.castView(view, R.id.orgName, "field 'orgName'");
    view = (View) finder.findRequiredView(source, R.id.data1, "field 'data1'");
    target.data1 = (TextView) finder.castView(view, R.id.data1, "field 'data1'");
    view = (View) finder.findRequiredView(source, R.id.data2, "field 'data2'");
    target.data2 = (TextView) finder.castView(view, R.id.data2, "field 'data2'");
    view = (View) finder.findRequiredView(source, R.id.data3, "field 'data3'");
    target.data3 = (TextView) finder.castView(view, R.id.data3, "field 'data3'");
    view = (View) finder.findRequiredView(source, R.id.data4, "field 'data4'");
    target.data4 = (TextView) finder.castView(view, R.id.data4, "field 'data4'");
    view = (View) finder.findRequiredView(source, R.id.data5, "field 'data5'");
    target.data5 = (TextView) finder.castView(view, R.id.data5, "field 'data5'");
    view = (View) finder.findRequiredView(source, R.id.head_qcnh, "field 'head_qcnh'");
    target.head_qcnh = (LinearLayout) finder.castView(view, R.id.head_qcnh, "field 'head_qcnh'");
    view = (View) finder.findRequiredView(source, R.id.item_qcnh, "field 'item_qcnh'");
    target.item_qcnh = (LinearLayout) finder.castView(view, R.id.item_qcnh, "field 'item_qcnh'");
    view = (View) finder.findRequiredView(source, R.id.showorglist, "field 'showorglist'");
    target.showorglist = (LinearLayout) finder.castView(view, R.id.showorglist, "field 'showorglist'");
    view = (View) finder.findRequiredView(source, R.id.lastRunTime, "field 'lastRunTime'");
    target.lastRunTime = (TextView) finder.castView(view, R.id.lastRunTime, "field 'lastRunTime'");
  }

  /**
   * Sets every bound field to null, so the holder no longer keeps the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.orgName = null;
    target.data1 = null;
    target.data2 = null;
    target.data3 = null;
    target.data4 = null;
    target.data5 = null;
    target.head_qcnh = null;
    target.item_qcnh = null;
    target.showorglist = null;
    target.lastRunTime = null;
  }
}
