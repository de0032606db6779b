/*
 * Looks up each of the seventeen views of AwyAdapter.ViewHolder by resource id in the given
 * source, casts it to the type of the matching holder field and stores it there; unbind then sets
 * those same fields back to null. bind must run before the holder's fields are read, and after
 * unbind every field reads as null until the holder is bound again.
 */
package com.talsaria.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talsaria.ui.R;

/**
 * The type bound lets the same field assignments serve AwyAdapter.ViewHolder and any subclass of
 * it.
 */
public class AwyAdapter$ViewHolder$$ViewBinder<T extends AwyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One scratch variable is reused for every lookup, and each pair of calls first finds the view
    // and then casts it into its field.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source, and the
    // quoted field name goes into that message, so every id here must exist in the layout the
    // source was inflated from.
    view = finder.findRequiredView(source, R.id.head_awy, "field 'head_awy'");
    // castView takes its target type from the field, here LinearLayout. A view of another class
    // fails with the same field name in the error.
    target.head_awy = finder.castView(view, R.id.head_awy, "field 'head_awy'");
    view = finder.findRequiredView(source, R.id.channel, "field 'channel'");
    target.channel = finder.castView(view, R.id.channel, "field 'channel'");
    view = finder.findRequiredView(source, R.id.lastRunTime, "field 'lastRunTime'");
    target.lastRunTime = finder.castView(view, R.id.lastRunTime, "field 'lastRunTime'");
    view = finder.findRequiredView(source, R.id.dfhPreTodayZb, "field 'dfhPreTodayZb'");
    target.dfhPreTodayZb = finder.castView(view, R.id.dfhPreTodayZb, "field 'dfhPreTodayZb'");
    view = finder.findRequiredView(source, R.id.dfhCunMonth, "field 'dfhCunMonth'");
    target.dfhCunMonth = finder.castView(view, R.id.dfhCunMonth, "field 'dfhCunMonth'");
    view = finder.findRequiredView(source, R.id.dfhPreYear, "field 'dfhPreYear'");
    target.dfhPreYear = finder.castView(view, R.id.dfhPreYear, "field 'dfhPreYear'");
    view = finder.findRequiredView(source, R.id.preRatio, "field 'preRatio'");
    target.preRatio = finder.castView(view, R.id.preRatio, "field 'preRatio'");
    view = finder.findRequiredView(source, R.id.newCustomers, "field 'newCustomers'");
    target.newCustomers = finder.castView(view, R.id.newCustomers, "field 'newCustomers'");
    view = finder.findRequiredView(source, R.id.newCustomersRatio, "field 'newCustomersRatio'");
    target.newCustomersRatio = finder.castView(view, R.id.newCustomersRatio, "field 'newCustomersRatio'");
    // showorglist and item_awy, like head_awy, are LinearLayouts; every other field is a TextView.
    view = finder.findRequiredView(source, R.id.showorglist, "field 'showorglist'");
    target.showorglist = finder.castView(view, R.id.showorglist, "field 'showorglist'");
    view = finder.findRequiredView(source, R.id.list_title, "field 'list_title'");
    target.list_title = finder.castView(view, R.id.list_title, "field 'list_title'");
    view = finder.findRequiredView(source, R.id.orgTitle, "field 'orgTitle'");
    target.orgTitle = finder.castView(view, R.id.orgTitle, "field 'orgTitle'");
    view = finder.findRequiredView(source, R.id.item_awy, "field 'item_awy'");
    target.item_awy = finder.castView(view, R.id.item_awy, "field 'item_awy'");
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
   * Clears the fields in the same order bind filled them, so the holder no longer points at the
   * views.
   */
  @Override public void unbind(T target) {
    target.head_awy = null;
    target.channel = null;
    target.lastRunTime = null;
    target.dfhPreTodayZb = null;
    target.dfhCunMonth = null;
    target.dfhPreYear = null;
    target.preRatio = null;
    target.newCustomers = null;
    target.newCustomersRatio = null;
    target.showorglist = null;
    target.list_title = null;
    target.orgTitle = null;
    target.item_awy = null;
    target.orgName = null;
    target.data1 = null;
    target.data2 = null;
    target.data3 = null;
  }
}
