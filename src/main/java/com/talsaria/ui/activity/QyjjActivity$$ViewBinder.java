/*
 * Wires QyjjActivity's views once its layout is set. bind looks up each required view in source by
 * id, casts it to the target field's type and stores it. It also attaches click handlers that
 * forward to GoHome and GoParent. unbind clears the same six fields.
 */
package com.talsaria.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsaria.ui.R;
import com.talsaria.ui.view.PullToRefreshView;

public class QyjjActivity$$ViewBinder<T extends QyjjActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every id listed
    // here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.homBtn, "field 'homBtn' and method 'GoHome'");
    target.homBtn = finder.castView(view, R.id.homBtn, "field 'homBtn'");
    // DebouncingOnClickListener ignores taps that come in quick succession, so a burst of taps
    // runs GoHome once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.GoHome();
      }
    });
    view = finder.findRequiredView(source, R.id.parentBtn, "field 'parentBtn' and method 'GoParent'");
    target.parentBtn = finder.castView(view, R.id.parentBtn, "field 'parentBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.GoParent();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.pullToRefreshView, "field 'pullToRefreshView'");
    target.pullToRefreshView = finder.castView(view, R.id.pullToRefreshView, "field 'pullToRefreshView'");
    view = finder.findRequiredView(source, R.id.orglist, "field 'orglist'");
    target.orglist = finder.castView(view, R.id.orglist, "field 'orglist'");
    view = finder.findRequiredView(source, R.id.jxpm, "field 'jxpm'");
    target.jxpm = finder.castView(view, R.id.jxpm, "field 'jxpm'");
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.homBtn = null;
    target.parentBtn = null;
    target.title = null;
    target.pullToRefreshView = null;
    target.orglist = null;
    target.jxpm = null;
  }
}
