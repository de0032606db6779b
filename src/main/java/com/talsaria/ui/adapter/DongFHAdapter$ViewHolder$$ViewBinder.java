/*
 * Binds the DongFH adapter's row holder to the views of its row layout, and can release them
 * again. bind runs when the holder's constructor calls ButterKnife.bind. It looks up each of
 * twenty views by resource id inside the source view and casts it to the type of its field. unbind
 * sets the same twenty fields back to null. The two method bodies have to list the same fields, so
 * a field added to or removed from the holder needs a change in both.
 */
package com.talsaria.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talsaria.ui.R;

public class DongFHAdapter$ViewHolder$$ViewBinder<T extends DongFHAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so template_dongfh must contain all twenty ids. A missing id makes
   * findRequiredView fail with the quoted field description. The local view is reused for each
   * lookup. Each pair reads only source, so their order is free.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_dongFH, "field 'head_dongFH'");
    // castView converts the found View to the field's declared type, LinearLayout for this
    // container. A view of another type fails against the same field description.
    target.head_dongFH = finder.castView(view, R.id.head_dongFH, "field 'head_dongFH'");
    view = finder.findRequiredView(source, R.id.channel, "field 'channel'");
    target.channel = finder.castView(view, R.id.channel, "field 'channel'");
    view = finder.findRequiredView(source, R.id.lastRunTime_dongFH, "field 'lastRunTime_dongFH'");
    target.lastRunTime_dongFH = finder.castView(view, R.id.lastRunTime_dongFH, "field 'lastRunTime_dongFH'");
    view = finder.findRequiredView(source, R.id.tv_sjgx, "field 'tv_sjgx'");
    target.tv_sjgx = finder.castView(view, R.id.tv_sjgx, "field 'tv_sjgx'");
    // num_01 through num_08 are the eight summary figures that the adapter fills in only for row
    // 0.
    view = finder.findRequiredView(source, R.id.num_01, "field 'num_01'");
    target.num_01 = finder.castView(view, R.id.num_01, "field 'num_01'");
    view = finder.findRequiredView(source, R.id.num_02, "field 'num_02'");
    target.num_02 = finder.castView(view, R.id.num_02, "field 'num_02'");
    view = finder.findRequiredView(source, R.id.num_03, "field 'num_03'");
    target.num_03 = finder.castView(view, R.id.num_03, "field 'num_03'");
    view = finder.findRequiredView(source, R.id.num_04, "field 'num_04'");
    target.num_04 = finder.castView(view, R.id.num_04, "field 'num_04'");
    view = finder.findRequiredView(source, R.id.num_05, "field 'num_05'");
    target.num_05 = finder.castView(view, R.id.num_05, "field 'num_05'");
    view = finder.findRequiredView(source, R.id.num_06, "field 'num_06'");
    target.num_06 = finder.castView(view, R.id.num_06, "field 'num_06'");
    view = finder.findRequiredView(source, R.id.num_07, "field 'num_07'");
    target.num_07 = finder.castView(view, R.id.num_07, "field 'num_07'");
    view = finder.findRequiredView(source, R.id.num_08, "field 'num_08'");
    target.num_08 = finder.castView(view, R.id.num_08, "field 'num_08'");
    view = finder.findRequiredView(source, R.id.list_title, "field 'list_title'");
    target.list_title = finder.castView(view, R.id.list_title, "field 'list_title'");
    view = finder.findRequiredView(source, R.id.orgTitle, "field 'orgTitle'");
    target.orgTitle = finder.castView(view, R.id.orgTitle, "field 'orgTitle'");
    view = finder.findRequiredView(source, R.id.showorglist, "field 'showorglist'");
    target.showorglist = finder.castView(view, R.id.showorglist, "field 'showorglist'");
    // item_dongFH and the fields after it form the organisation block that the adapter shows on
    // rows after the first.
    view = finder.findRequiredView(source, R.id.item_dongFH, "field 'item_dongFH'");
    target.item_dongFH = finder.castView(view, R.id.item_dongFH, "field 'item_dongFH'");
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
   * Clears all twenty fields. After this the holder refers to no views until bind runs again.
   */
  @Override public void unbind(T target) {
    target.head_dongFH = null;
    target.channel = null;
    target.lastRunTime_dongFH = null;
    target.tv_sjgx = null;
    target.num_01 = null;
    target.num_02 = null;
    target.num_03 = null;
    target.num_04 = null;
    target.num_05 = null;
    target.num_06 = null;
    target.num_07 = null;
    target.num_08 = null;
    target.list_title = null;
    target.orgTitle = null;
    target.showorglist = null;
    target.item_dongFH = null;
    target.orgName = null;
    target.data1 = null;
    target.data2 = null;
    target.data3 = null;
  }
}
