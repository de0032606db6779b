/*
 * Connects CpjgActivity's fields and click handlers to the views of its layout. bind looks up each
 * view by id in source, casts it to the field's type and stores it on target, and for clickable
 * views it installs a listener that calls the matching target method. unbind reverses this for the
 * fields only, clearing every reference that bind set. bind must run after the layout exists,
 * because every lookup is required.
 */
package com.talsaria.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsaria.ui.R;

/**
 * T is bounded by CpjgActivity so bind and unbind can write its package-visible fields and call
 * its handler methods directly.
 */
public class CpjgActivity$$ViewBinder<T extends CpjgActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One view variable is reused for every lookup, and each listener is attached right after its
   * field is set. The quoted description strings only feed the error text that findRequiredView
   * and castView report when an id is absent or a view has the wrong type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.homBtn, "field 'homBtn' and method 'GoHome'");
    target.homBtn = finder.castView(view, R.id.homBtn, "field 'homBtn'");
    // DebouncingOnClickListener filters out rapid repeat clicks, so one tap reaches GoHome once;
    // target is final so the anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.GoHome();
      }
    });
    view = finder.findRequiredView(source, R.id.parentBtn, "field 'parentBtn' and method 'GoParent'");
    target.parentBtn = finder.castView(view, R.id.parentBtn, "field 'parentBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.GoParent();
      }
    });
    // title and pullToRefreshView carry no handler, so only the field is set for them.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.pullToRefreshView, "field 'pullToRefreshView'");
    target.pullToRefreshView = finder.castView(view, R.id.pullToRefreshView, "field 'pullToRefreshView'");
    view = finder.findRequiredView(source, R.id.all_channel, "field 'allChannel' and method 'clickAll'");
    target.allChannel = finder.castView(view, R.id.all_channel, "field 'allChannel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickAll();
      }
    });
    view = finder.findRequiredView(source, R.id.ct_channel, "field 'ctChannel' and method 'clickCT'");
    target.ctChannel = finder.castView(view, R.id.ct_channel, "field 'ctChannel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickCT();
      }
    });
    view = finder.findRequiredView(source, R.id.gw_channel, "field 'gwChannel' and method 'clickGW'");
    target.gwChannel = finder.castView(view, R.id.gw_channel, "field 'gwChannel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickGW();
      }
    });
    view = finder.findRequiredView(source, R.id.fw_channel, "field 'fwChannel' and method 'clickFW'");
    target.fwChannel = finder.castView(view, R.id.fw_channel, "field 'fwChannel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickFW();
      }
    });
    // fw_channel_tv and fw_channel_zoom_image are only stored here; the activity changes their
    // text and visibility itself.
    view = finder.findRequiredView(source, R.id.fw_channel_tv, "field 'fw_channel_tv'");
    target.fw_channel_tv = finder.castView(view, R.id.fw_channel_tv, "field 'fw_channel_tv'");
    view = finder.findRequiredView(source, R.id.fw_channel_zoom_image, "field 'fw_channel_zoom_image'");
    target.fw_channel_zoom_image = finder.castView(view, R.id.fw_channel_zoom_image, "field 'fw_channel_zoom_image'");
    // Each of the four buttons is bound to a field and a handler method that share its own name.
    view = finder.findRequiredView(source, R.id.btn_01, "field 'btn_01' and method 'btn_01'");
    target.btn_01 = finder.castView(view, R.id.btn_01, "field 'btn_01'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btn_01();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_02, "field 'btn_02' and method 'btn_02'");
    target.btn_02 = finder.castView(view, R.id.btn_02, "field 'btn_02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btn_02();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_03, "field 'btn_03' and method 'btn_03'");
    target.btn_03 = finder.castView(view, R.id.btn_03, "field 'btn_03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btn_03();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_04, "field 'btn_04' and method 'btn_04'");
    target.btn_04 = finder.castView(view, R.id.btn_04, "field 'btn_04'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btn_04();
      }
    });
    // The last three views are display-only targets that the activity fills from response data.
    view = finder.findRequiredView(source, R.id.Ex_Listview, "field 'ExListview'");
    target.ExListview = finder.castView(view, R.id.Ex_Listview, "field 'ExListview'");
    view = finder.findRequiredView(source, R.id.Statistical_time, "field 'Statistical_time'");
    target.Statistical_time = finder.castView(view, R.id.Statistical_time, "field 'Statistical_time'");
    view = finder.findRequiredView(source, R.id.update_time, "field 'updateTime'");
    target.updateTime = finder.castView(view, R.id.update_time, "field 'updateTime'");
  }

  /**
   * Nulls exactly the seventeen fields that bind set. The click listeners stay attached to the
   * views, so a handler that runs afterwards and touches these fields would find null.
   */
  @Override public void unbind(T target) {
    target.homBtn = null;
    target.parentBtn = null;
    target.title = null;
    target.pullToRefreshView = null;
    target.allChannel = null;
    target.ctChannel = null;
    target.gwChannel = null;
    target.fwChannel = null;
    target.fw_channel_tv = null;
    target.fw_channel_zoom_image = null;
    target.btn_01 = null;
    target.btn_02 = null;
    target.btn_03 = null;
    target.btn_04 = null;
    target.ExListview = null;
    target.Statistical_time = null;
    target.updateTime = null;
  }
}
