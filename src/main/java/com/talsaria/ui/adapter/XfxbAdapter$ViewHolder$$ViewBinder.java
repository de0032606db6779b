/*
 * Wires each view field of an XfxbAdapter.ViewHolder to the matching view inside a row layout, and
 * clears those fields again. bind looks up each id under the given source view through the
 * ButterKnife finder, casts it to the field's declared type and stores it on the target. unbind
 * sets the same twenty-two fields back to null. The two methods must list the same fields, so a
 * field added to ViewHolder needs a lookup in bind and a reset in unbind.
 */
package com.talsaria.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talsaria.ui.R;

/**
 * T is bounded to ViewHolder so the binder can write straight into the holder's package-private
 * fields, which it can reach because it sits in the same package.
 */
public class XfxbAdapter$ViewHolder$$ViewBinder<T extends XfxbAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids fails during bind
   * with an exception carrying the quoted field description, rather than leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch holder reused for each lookup; only the cast result is kept on the target.
    View view;
    view = finder.findRequiredView(source, R.id.head_xfxb, "field 'head_xfxb'");
    // castView checks the found view against the field's type (LinearLayout here), so an id that
    // points at another kind of widget also fails, and the error names the field.
    target.head_xfxb = finder.castView(view, R.id.head_xfxb, "field 'head_xfxb'");
    view = finder.findRequiredView(source, R.id.channel, "field 'channel'");
    target.channel = finder.castView(view, R.id.channel, "field 'channel'");
    view = finder.findRequiredView(source, R.id.lastRunTime_xfxb, "field 'lastRunTime_xfxb'");
    target.lastRunTime_xfxb = finder.castView(view, R.id.lastRunTime_xfxb, "field 'lastRunTime_xfxb'");
    view = finder.findRequiredView(source, R.id.dfhzpreratio, "field 'dfhzpreratio'");
    target.dfhzpreratio = finder.castView(view, R.id.dfhzpreratio, "field 'dfhzpreratio'");
    view = finder.findRequiredView(source, R.id.dfhzpretodayjj, "field 'dfhzpretodayjj'");
    target.dfhzpretodayjj = finder.castView(view, R.id.dfhzpretodayjj, "field 'dfhzpretodayjj'");
    view = finder.findRequiredView(source, R.id.dfhzcuntoday, "field 'dfhzcuntoday'");
    target.dfhzcuntoday = finder.castView(view, R.id.dfhzcuntoday, "field 'dfhzcuntoday'");
    view = finder.findRequiredView(source, R.id.dfhzpretoday, "field 'dfhzpretoday'");
    target.dfhzpretoday = finder.castView(view, R.id.dfhzpretoday, "field 'dfhzpretoday'");
    view = finder.findRequiredView(source, R.id.dfhzpremonth, "field 'dfhzpremonth'");
    target.dfhzpremonth = finder.castView(view, R.id.dfhzpremonth, "field 'dfhzpremonth'");
    view = finder.findRequiredView(source, R.id.dfhzpremonthzb, "field 'dfhzpremonthzb'");
    target.dfhzpremonthzb = finder.castView(view, R.id.dfhzpremonthzb, "field 'dfhzpremonthzb'");
    view = finder.findRequiredView(source, R.id.dfhzpreaccu, "field 'dfhzpreaccu'");
    target.dfhzpreaccu = finder.castView(view, R.id.dfhzpreaccu, "field 'dfhzpreaccu'");
    view = finder.findRequiredView(source, R.id.dfhzpreaccustandardtmp, "field 'dfhzpreaccustandardtmp'");
    target.dfhzpreaccustandardtmp = finder.castView(view, R.id.dfhzpreaccustandardtmp, "field 'dfhzpreaccustandardtmp'");
    view = finder.findRequiredView(source, R.id.dfhzpreaccustandardtally, "field 'dfhzpreaccustandardtally'");
    target.dfhzpreaccustandardtally = finder.castView(view, R.id.dfhzpreaccustandardtally, "field 'dfhzpreaccustandardtally'");
    view = finder.findRequiredView(source, R.id.dfhzpremonthjj, "field 'dfhzpremonthjj'");
    target.dfhzpremonthjj = finder.castView(view, R.id.dfhzpremonthjj, "field 'dfhzpremonthjj'");
    view = finder.findRequiredView(source, R.id.perRatio, "field 'perRatio'");
    target.perRatio = finder.castView(view, R.id.perRatio, "field 'perRatio'");
    view = finder.findRequiredView(source, R.id.list_title, "field 'list_title'");
    target.list_title = finder.castView(view, R.id.list_title, "field 'list_title'");
    view = finder.findRequiredView(source, R.id.orgTitle, "field 'orgTitle'");
    target.orgTitle = finder.castView(view, R.id.orgTitle, "field 'orgTitle'");
    view = finder.findRequiredView(source, R.id.showorglist, "field 'showorglist'");
    target.showorglist = finder.castView(view, R.id.showorglist, "field 'showorglist'");
    // item_xfxb and head_xfxb are the two row containers that the adapter shows one at a time, so
    // both must be bound before getView runs.
    view = finder.findRequiredView(source, R.id.item_xfxb, "field 'item_xfxb'");
    target.item_xfxb = finder.castView(view, R.id.item_xfxb, "field 'item_xfxb'");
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
   * Nulls every bound field so the holder keeps no references to the views of a layout being
   * discarded; it does no lookups and cannot fail on a missing view.
   */
  @Override public void unbind(T target) {
    target.head_xfxb = null;
    target.channel = null;
    target.lastRunTime_xfxb = null;
    target.dfhzpreratio = null;
    target.dfhzpretodayjj = null;
    target.dfhzcuntoday = null;
    target.dfhzpretoday = null;
    target.dfhzpremonth = null;
    target.dfhzpremonthzb = null;
    target.dfhzpreaccu = null;
    target.dfhzpreaccustandardtmp = null;
    target.dfhzpreaccustandardtally = null;
    target.dfhzpremonthjj = null;
    target.perRatio = null;
    target.list_title = null;
    target.orgTitle = null;
    target.showorglist = null;
    target.item_xfxb = null;
    target.orgName = null;
    target.data1 = null;
    target.data2 = null;
    target.data3 = null;
  }
}
