/*
 * Binds the Dfhsxr adapter's row holder to the views of its row layout, and can release them
 * again. bind runs when the holder's constructor calls ButterKnife.bind. It looks up each view by
 * resource id inside the source view and casts it to the type of its field. unbind sets the same
 * seventeen fields back to null. A field added to the holder therefore needs a line in both
 * methods.
 */
package com.talsaria.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talsaria.ui.R;

public class DfhsxrAdapter$ViewHolder$$ViewBinder<T extends DfhsxrAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the layout must contain all seventeen ids. If one is missing,
   * findRequiredView fails with the quoted description, which makes it clear which field was not
   * found. The single local view is reused for each lookup. Each pair reads only source, so the
   * order of the pairs does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_dfhsxr, "field 'head_dfhsxr'");
    // castView converts the plain View to the field's declared type, here LinearLayout. If the
    // view in the layout is of a different type, the failure is reported against the same field
    // description.
    target.head_dfhsxr = finder.castView(view, R.id.head_dfhsxr, "field 'head_dfhsxr'");
    view = finder.findRequiredView(source, R.id.channel, "field 'channel'");
    target.channel = finder.castView(view, R.id.channel, "field 'channel'");
    view = finder.findRequiredView(source, R.id.lastRunTime_dfhsxr, "field 'lastRunTime_dfhsxr'");
    target.lastRunTime_dfhsxr = finder.castView(view, R.id.lastRunTime_dfhsxr, "field 'lastRunTime_dfhsxr'");
    view = finder.findRequiredView(source, R.id.preTodayTmp, "field 'preTodayTmp'");
    target.preTodayTmp = finder.castView(view, R.id.preTodayTmp, "field 'preTodayTmp'");
    view = finder.findRequiredView(source, R.id.preToday, "field 'preToday'");
    target.preToday = finder.castView(view, R.id.preToday, "field 'preToday'");
    view = finder.findRequiredView(source, R.id.ljldxb, "field 'ljldxb'");
    target.ljldxb = finder.castView(view, R.id.ljldxb, "field 'ljldxb'");
    view = finder.findRequiredView(source, R.id.ljdzxb, "field 'ljdzxb'");
    target.ljdzxb = finder.castView(view, R.id.ljdzxb, "field 'ljdzxb'");
    view = finder.findRequiredView(source, R.id.ljdzbb, "field 'ljdzbb'");
    target.ljdzbb = finder.castView(view, R.id.ljdzbb, "field 'ljdzbb'");
    view = finder.findRequiredView(source, R.id.kmhljbbdcl, "field 'kmhljbbdcl'");
    target.kmhljbbdcl = finder.castView(view, R.id.kmhljbbdcl, "field 'kmhljbbdcl'");
    view = finder.findRequiredView(source, R.id.list_title, "field 'list_title'");
    target.list_title = finder.castView(view, R.id.list_title, "field 'list_title'");
    view = finder.findRequiredView(source, R.id.orgTitle, "field 'orgTitle'");
    target.orgTitle = finder.castView(view, R.id.orgTitle, "field 'orgTitle'");
    view = finder.findRequiredView(source, R.id.showorglist, "field 'showorglist'");
    target.showorglist = finder.castView(view, R.id.showorglist, "field 'showorglist'");
    // item_dfhsxr and the four fields after it make up the per-organisation block. The fields
    // before it belong to the summary header or the column titles.
    view = finder.findRequiredView(source, R.id.item_dfhsxr, "field 'item_dfhsxr'");
    target.item_dfhsxr = finder.castView(view, R.id.item_dfhsxr, "field 'item_dfhsxr'");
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
   * Clears every field that bind set. After this the holder refers to no views until bind runs
   * again on a new source.
   */
  @Override public void unbind(T target) {
    target.head_dfhsxr = null;
    target.channel = null;
    target.lastRunTime_dfhsxr = null;
    target.preTodayTmp = null;
    target.preToday = null;
    target.ljldxb = null;
    target.ljdzxb = null;
    target.ljdzbb = null;
    target.kmhljbbdcl = null;
    target.list_title = null;
    target.orgTitle = null;
    target.showorglist = null;
    target.item_dfhsxr = null;
    target.orgName = null;
    target.data1 = null;
    target.data2 = null;
    target.data3 = null;
  }
}
