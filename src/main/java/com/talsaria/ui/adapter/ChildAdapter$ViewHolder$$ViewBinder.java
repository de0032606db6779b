/*
 * Binds the ChildAdapter row holder's three text fields and its image to the ids of the same
 * names, failing if any is absent or of the wrong type; unbind sets all four back to null.
 */
package com.talsaria.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talsaria.ui.R;

public class ChildAdapter$ViewHolder$$ViewBinder<T extends ChildAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The four lookups are independent, so their order does not matter.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a, "field 'a'");
    target.a = finder.castView(view, R.id.a, "field 'a'");
    view = finder.findRequiredView(source, R.id.b, "field 'b'");
    target.b = finder.castView(view, R.id.b, "field 'b'");
    view = finder.findRequiredView(source, R.id.c, "field 'c'");
    target.c = finder.castView(view, R.id.c, "field 'c'");
    view = finder.findRequiredView(source, R.id.child_img, "field 'child_img'");
    target.child_img = finder.castView(view, R.id.child_img, "field 'child_img'");
  }

  /**
   * Clears exactly the fields bind set.
   */
  @Override
  public void unbind(T target) {
    target.a = null;
    target.b = null;
    target.c = null;
    target.child_img = null;
  }
}
