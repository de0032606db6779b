/*
 * Connects a KaiMengHongActivity instance to the views in its layout by looking up each view by
 * resource id, storing it in a field of the activity and, for fourteen of them, attaching a click
 * listener that calls a no-argument method on the activity. bind must run after the layout is in
 * place, because every lookup is required and fails when the id is absent. unbind reverses only
 * the field assignments by setting all thirty-one fields back to null, so fields read after unbind
 * are null.
 */
package com.talsaria.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsaria.ui.R;

/**
 * The type parameter lets the same binder serve KaiMengHongActivity or any subclass, since every
 * field and handler is reached through target.
 */
public class KaiMengHongActivity$$ViewBinder<T extends KaiMengHongActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener is attached to whatever view it holds at
    // that moment, so a listener call must stay directly after its own lookup and cast.
    View view;
    // findRequiredView throws instead of returning null when source has no view with this id, and
    // the description string names both the field and the handler so the error message identifies
    // what was expected.
    view = finder.findRequiredView(source, R.id.dfhsxr_linear, "field 'dfhsxr_linear' and method 'toDfhsxr'");
    // castView converts the found view to the field's declared type; if the layout's view is of
    // another class it fails with the field named in the message rather than a bare class cast
    // error.
    target.dfhsxr_linear = finder.castView(view, R.id.dfhsxr_linear, "field 'dfhsxr_linear'");
    // DebouncingOnClickListener drops a second click that arrives before its re-enable step runs
    // on the main thread, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it; the handler runs on the
        // activity instance that was passed to bind, whenever the click happens.
        target.toDfhsxr();
      }
    });
    view = finder.findRequiredView(source, R.id.sxr_linear, "field 'sxr_linear' and method 'toSxr'");
    target.sxr_linear = finder.castView(view, R.id.sxr_linear, "field 'sxr_linear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSxr();
      }
    });
    view = finder.findRequiredView(source, R.id.xfxb_linear, "field 'xfxb_linear' and method 'toxfxb'");
    target.xfxb_linear = finder.castView(view, R.id.xfxb_linear, "field 'xfxb_linear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toxfxb();
      }
    });
    view = finder.findRequiredView(source, R.id.sgjd_linear, "field 'sgjd_linear' and method 'tosgjd'");
    target.sgjd_linear = finder.castView(view, R.id.sgjd_linear, "field 'sgjd_linear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tosgjd();
      }
    });
    view = finder.findRequiredView(source, R.id.qyjj_linear, "field 'qyjj_linear' and method 'toQyjj'");
    target.qyjj_linear = finder.castView(view, R.id.qyjj_linear, "field 'qyjj_linear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toQyjj();
      }
    });
    // sgdcl_zd gets a field but no listener, so its description names only the field, and clicks
    // on it are not routed to the activity here.
    view = finder.findRequiredView(source, R.id.sgdcl_zd, "field 'sgdcl_zd'");
    target.sgdcl_zd = finder.castView(view, R.id.sgdcl_zd, "field 'sgdcl_zd'");
    // The id and the field differ in capitalisation from the handler (dongFH_linear calls todfh);
    // the link between them is only this listener, not the names.
    view = finder.findRequiredView(source, R.id.dongFH_linear, "field 'dongFH_linear' and method 'todfh'");
    target.dongFH_linear = finder.castView(view, R.id.dongFH_linear, "field 'dongFH_linear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.todfh();
      }
    });
    view = finder.findRequiredView(source, R.id.hynh_linear, "field 'hynh_linear' and method 'toHynh'");
    target.hynh_linear = finder.castView(view, R.id.hynh_linear, "field 'hynh_linear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHynh();
      }
    });
    view = finder.findRequiredView(source, R.id.secnb_linear, "field 'secnb_linear' and method 'toSecnb'");
    target.secnb_linear = finder.castView(view, R.id.secnb_linear, "field 'secnb_linear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSecnb();
      }
    });
    view = finder.findRequiredView(source, R.id.axbyy_linear, "field 'axbyy_linear' and method 'toAxbyy'");
    target.axbyy_linear = finder.castView(view, R.id.axbyy_linear, "field 'axbyy_linear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAxbyy();
      }
    });
    view = finder.findRequiredView(source, R.id.axb_linear, "field 'axb_linear' and method 'toAxb'");
    target.axb_linear = finder.castView(view, R.id.axb_linear, "field 'axb_linear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAxb();
      }
    });
    view = finder.findRequiredView(source, R.id.cpjg_linear, "field 'cpjg_linear' and method 'toCpjg'");
    target.cpjg_linear = finder.castView(view, R.id.cpjg_linear, "field 'cpjg_linear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCpjg();
      }
    });
    view = finder.findRequiredView(source, R.id.lyb_linear, "field 'lyb_linear' and method 'tolyb'");
    target.lyb_linear = finder.castView(view, R.id.lyb_linear, "field 'lyb_linear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tolyb();
      }
    });
    view = finder.findRequiredView(source, R.id.lyzg_linear, "field 'lyzg_linear' and method 'toLyzg'");
    target.lyzg_linear = finder.castView(view, R.id.lyzg_linear, "field 'lyzg_linear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLyzg();
      }
    });
    view = finder.findRequiredView(source, R.id.kmhsb_linear, "field 'kmhsb_linear' and method 'toKmhsb'");
    target.kmhsb_linear = finder.castView(view, R.id.kmhsb_linear, "field 'kmhsb_linear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toKmhsb();
      }
    });
    // From here on, every view is bound as a field only, with no listeners, and these fields are
    // left for the activity to fill or show and hide itself.
    view = finder.findRequiredView(source, R.id.henanyd_relative, "field 'henanyd_relative'");
    target.henanyd_relative = finder.castView(view, R.id.henanyd_relative, "field 'henanyd_relative'");
    view = finder.findRequiredView(source, R.id.hnbnbb_relative, "field 'hnbnbb_relative'");
    target.hnbnbb_relative = finder.castView(view, R.id.hnbnbb_relative, "field 'hnbnbb_relative'");
    view = finder.findRequiredView(source, R.id.henan_wy, "field 'henan_wy'");
    target.henan_wy = finder.castView(view, R.id.henan_wy, "field 'henan_wy'");
    view = finder.findRequiredView(source, R.id.hnbnbb_tv, "field 'hnbnbb_tv'");
    target.hnbnbb_tv = finder.castView(view, R.id.hnbnbb_tv, "field 'hnbnbb_tv'");
    view = finder.findRequiredView(source, R.id.bph_linear, "field 'bph_linear'");
    target.bph_linear = finder.castView(view, R.id.bph_linear, "field 'bph_linear'");
    // hn_line is stored without castView, which compiles only because the field's type accepts a
    // plain View; changing that field to a narrower type would need a cast step like the others.
    view = finder.findRequiredView(source, R.id.hn_line, "field 'hn_line'");
    target.hn_line = view;
    // Same as hn_line: stored directly from the lookup with no cast.
    view = finder.findRequiredView(source, R.id.hnbb_line, "field 'hnbb_line'");
    target.hnbb_line = view;
    view = finder.findRequiredView(source, R.id.yd_linear, "field 'yd_linear'");
    target.yd_linear = finder.castView(view, R.id.yd_linear, "field 'yd_linear'");
    view = finder.findRequiredView(source, R.id.yx_linear, "field 'yx_linear'");
    target.yx_linear = finder.castView(view, R.id.yx_linear, "field 'yx_linear'");
    view = finder.findRequiredView(source, R.id.yn_linear, "field 'yn_linear'");
    target.yn_linear = finder.castView(view, R.id.yn_linear, "field 'yn_linear'");
    view = finder.findRequiredView(source, R.id.yb_linear, "field 'yb_linear'");
    target.yb_linear = finder.castView(view, R.id.yb_linear, "field 'yb_linear'");
    view = finder.findRequiredView(source, R.id.LinearLayout_04, "field 'LinearLayout_04'");
    target.LinearLayout_04 = finder.castView(view, R.id.LinearLayout_04, "field 'LinearLayout_04'");
    view = finder.findRequiredView(source, R.id.yuan_02, "field 'yuan_02'");
    target.yuan_02 = finder.castView(view, R.id.yuan_02, "field 'yuan_02'");
    view = finder.findRequiredView(source, R.id.tv_bnxb, "field 'tv_bnxb'");
    target.tv_bnxb = finder.castView(view, R.id.tv_bnxb, "field 'tv_bnxb'");
    // tongbi_month and tongbi_year are looked up last, so a missing id earlier in the list leaves
    // them unset as well.
    view = finder.findRequiredView(source, R.id.tongbi_month, "field 'tongbi_month'");
    target.tongbi_month = finder.castView(view, R.id.tongbi_month, "field 'tongbi_month'");
    view = finder.findRequiredView(source, R.id.tongbi_year, "field 'tongbi_year'");
    target.tongbi_year = finder.castView(view, R.id.tongbi_year, "field 'tongbi_year'");
  }

  /**
   * Clears the same thirty-one fields that bind sets, in the same order; listeners already
   * attached to the views are not removed here.
   */
  @Override
  public void unbind(T target) {
    // Setting a field to null drops the activity's reference to that view; any code that reads
    // these fields after unbind must be ready for null.
    target.dfhsxr_linear = null;
    target.sxr_linear = null;
    target.xfxb_linear = null;
    target.sgjd_linear = null;
    target.qyjj_linear = null;
    target.sgdcl_zd = null;
    target.dongFH_linear = null;
    target.hynh_linear = null;
    target.secnb_linear = null;
    target.axbyy_linear = null;
    target.axb_linear = null;
    target.cpjg_linear = null;
    target.lyb_linear = null;
    target.lyzg_linear = null;
    target.kmhsb_linear = null;
    target.henanyd_relative = null;
    target.hnbnbb_relative = null;
    target.henan_wy = null;
    target.hnbnbb_tv = null;
    target.bph_linear = null;
    target.hn_line = null;
    target.hnbb_line = null;
    target.yd_linear = null;
    target.yx_linear = null;
    target.yn_linear = null;
    target.yb_linear = null;
    target.LinearLayout_04 = null;
    target.yuan_02 = null;
    target.tv_bnxb = null;
    target.tongbi_month = null;
    // Last field cleared; a field added to bind needs a matching line here, or it keeps its view
    // reference after unbind.
    target.tongbi_year = null;
  }
}
