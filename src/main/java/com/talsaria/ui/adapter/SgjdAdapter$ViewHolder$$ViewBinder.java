/*
 * Copies the views of an SgjdAdapter row into its ViewHolder fields by resource id, and clears
 * them again. The SgjdAdapter.ViewHolder constructor calls ButterKnife.bind, which runs bind with
 * the row view as source. Each lookup fails, naming the quoted field, when the id is missing or
 * the view has another type.
 */
package com.talsaria.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talsaria.ui.R;

public class SgjdAdapter$ViewHolder$$ViewBinder<T extends SgjdAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_sgjd, "field 'head_sgjd'");
    target.head_sgjd = finder.castView(view, R.id.head_sgjd, "field 'head_sgjd'");
    view = finder.findRequiredView(source, R.id.item_sgjd, "field 'item_sgjd'");
    target.item_sgjd = finder.castView(view, R.id.item_sgjd, "field 'item_sgjd'");
    view = finder.findRequiredView(source, R.id.channel, "field 'channel'");
    target.channel = finder.castView(view, R.id.channel, "field 'channel'");
    view = finder.findRequiredView(source, R.id.lastRunTime_sgjd, "field 'lastRunTime_sgjd'");
    target.lastRunTime_sgjd = finder.castView(view, R.id.lastRunTime_sgjd, "field 'lastRunTime_sgjd'");
    view = finder.findRequiredView(source, R.id.sgjd_orgName, "field 'sgjd_orgName'");
    target.sgjd_orgName = finder.castView(view, R.id.sgjd_orgName, "field 'sgjd_orgName'");
    view = finder.findRequiredView(source, R.id.tv_sgjd, "field 'tv_sgjd'");
    target.tv_sgjd = finder.castView(view, R.id.tv_sgjd, "field 'tv_sgjd'");
    view = finder.findRequiredView(source, R.id.tv_sgjdpm, "field 'tv_sgjdpm'");
    target.tv_sgjdpm = finder.castView(view, R.id.tv_sgjdpm, "field 'tv_sgjdpm'");
    // showorglist must exist in the row even though the adapter only changes its visibility.
    view = finder.findRequiredView(source, R.id.showorglist, "field 'showorglist'");
    target.showorglist = finder.castView(view, R.id.showorglist, "field 'showorglist'");
  }

  /**
   * Drops each of the eight field references set in bind; the views stay in the row.
   */
  @Override public void unbind(T target) {
    target.head_sgjd = null;
    target.item_sgjd = null;
    target.channel = null;
    target.lastRunTime_sgjd = null;
    target.sgjd_orgName = null;
    target.tv_sgjd = null;
    target.tv_sgjdpm = null;
    target.showorglist = null;
  }
}
