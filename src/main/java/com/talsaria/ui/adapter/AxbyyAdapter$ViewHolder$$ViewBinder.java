/*
 * Binds every view field of an AxbyyAdapter row holder to the view with the matching id in the
 * inflated row, and clears those fields again. bind looks up each id in source through the finder,
 * then casts the result to the field's declared type. unbind sets the same eighteen fields back to
 * null. The holder's constructor starts this through ButterKnife.bind, which finds this binder by
 * its class name.
 */
package com.talsaria.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talsaria.ui.R;

/**
 * The type bound T is the holder, so target can be any AxbyyAdapter.ViewHolder; the fields it sets
 * are package-private there, which is why this class sits in the same package.
 */
public class AxbyyAdapter$ViewHolder$$ViewBinder<T extends AxbyyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds one required view, then casts it into its field; the order of the
   * pairs has no effect because each lookup is independent.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, holding only the most recent view before it is cast.
    View view;
    // findRequiredView fails when the id is absent from source; the quoted field name is what its
    // error message reports.
    view = finder.findRequiredView(source, R.id.head_axbyy, "field 'head_axbyy'");
    // castView assigns to the field's type, LinearLayout or TextView; if the view found under that
    // id has another type, the error names the field instead of failing as a bare cast.
    target.head_axbyy = finder.castView(view, R.id.head_axbyy, "field 'head_axbyy'");
    view = finder.findRequiredView(source, R.id.channel, "field 'channel'");
    target.channel = finder.castView(view, R.id.channel, "field 'channel'");
    view = finder.findRequiredView(source, R.id.lastRunTime_dongFH, "field 'lastRunTime_dongFH'");
    target.lastRunTime_dongFH = finder.castView(view, R.id.lastRunTime_dongFH, "field 'lastRunTime_dongFH'");
    view = finder.findRequiredView(source, R.id.bryykhs, "field 'bryykhs'");
    target.bryykhs = finder.castView(view, R.id.bryykhs, "field 'bryykhs'");
    view = finder.findRequiredView(source, R.id.ljyykhs, "field 'ljyykhs'");
    target.ljyykhs = finder.castView(view, R.id.ljyykhs, "field 'ljyykhs'");
    view = finder.findRequiredView(source, R.id.yxycyl, "field 'yxycyl'");
    target.yxycyl = finder.castView(view, R.id.yxycyl, "field 'yxycyl'");
    view = finder.findRequiredView(source, R.id.yxycy_01, "field 'yxycy_01'");
    target.yxycy_01 = finder.castView(view, R.id.yxycy_01, "field 'yxycy_01'");
    view = finder.findRequiredView(source, R.id.yxycy_02, "field 'yxycy_02'");
    target.yxycy_02 = finder.castView(view, R.id.yxycy_02, "field 'yxycy_02'");
    view = finder.findRequiredView(source, R.id.rjyys, "field 'rjyys'");
    target.rjyys = finder.castView(view, R.id.rjyys, "field 'rjyys'");
    view = finder.findRequiredView(source, R.id.list_title, "field 'list_title'");
    target.list_title = finder.castView(view, R.id.list_title, "field 'list_title'");
    view = finder.findRequiredView(source, R.id.pm_list, "field 'pm_list'");
    target.pm_list = finder.castView(view, R.id.pm_list, "field 'pm_list'");
    view = finder.findRequiredView(source, R.id.orgTitle, "field 'orgTitle'");
    target.orgTitle = finder.castView(view, R.id.orgTitle, "field 'orgTitle'");
    view = finder.findRequiredView(source, R.id.showorglist, "field 'showorglist'");
    target.showorglist = finder.castView(view, R.id.showorglist, "field 'showorglist'");
    view = finder.findRequiredView(source, R.id.item_axbyy, "field 'item_axbyy'");
    target.item_axbyy = finder.castView(view, R.id.item_axbyy, "field 'item_axbyy'");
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
   * Clears the same fields bind set, so the holder stops referring to the row's views.
   */
  @Override
  public void unbind(T target) {
    target.head_axbyy = null;
    target.channel = null;
    target.lastRunTime_dongFH = null;
    target.bryykhs = null;
    target.ljyykhs = null;
    target.yxycyl = null;
    target.yxycy_01 = null;
    target.yxycy_02 = null;
    target.rjyys = null;
    target.list_title = null;
    target.pm_list = null;
    target.orgTitle = null;
    target.showorglist = null;
    target.item_axbyy = null;
    target.orgName = null;
    target.data1 = null;
    target.data2 = null;
    target.data3 = null;
  }
}
