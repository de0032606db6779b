/*
 * Wires DialogActivity's three views. bind fetches each required view by id into the matching
 * target field and makes a tap on back_activity call back_activity(), debounced against repeat
 * taps. unbind clears the three fields.
 */
package com.talsaria.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsaria.ui.R;

public class DialogActivity$$ViewBinder<T extends DialogActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field and method in the error raised if the id is missing.
    view = finder.findRequiredView(source, R.id.back_activity, "field 'back_activity' and method 'back_activity'");
    target.back_activity = finder.castView(view, R.id.back_activity, "field 'back_activity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back_activity();
      }
    });
    view = finder.findRequiredView(source, R.id.orglist, "field 'orglist'");
    target.orglist = finder.castView(view, R.id.orglist, "field 'orglist'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.back_activity = null;
    target.orglist = null;
    target.title = null;
  }
}
