/*
 * Connects the activity's annotated fields and click handlers to the views of its inflated layout.
 * bind finds each view by resource id through the finder, casts it to the field's type and stores
 * it on the target. For the two navigation buttons and the four channel tabs, bind also attaches a
 * listener that calls the matching activity method. unbind clears the same eleven fields so the
 * activity no longer holds the views. bind must run after the layout is set, because every lookup
 * is required.
 */
package com.talsaria.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talsaria.ui.R;
import com.talsaria.ui.view.PullToRefreshView;

public class LYBActivity$$ViewBinder<T extends LYBActivity> implements ButterKnife.ViewBinder<T> 
{
 @Override
 public void bind(final ButterKnife.Finder finder, final T target, Object source) 
  { 
   // One local is reused for every lookup: each step finds the view, assigns the cast field and,
   // where a method is bound, attaches the listener to that same view before the variable is
   // overwritten.
   View view;
   // findRequiredView fails instead of returning null when the id is absent, and the description
   // text names the field and method in that failure message.
   view = finder.findRequiredView(source, R.id.homBtn, "field 'homBtn' and method 'GoHome'"); 
   target.homBtn = finder.castView(view, R.id.homBtn, "field 'homBtn'");
   // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession, so a
   // fast double tap calls GoHome only once.
   view.setOnClickListener(new DebouncingOnClickListener() { 
   @Override 
   public void doClick(View p0) { 
   target.GoHome();
   } 
   } 
   ); 
   view = finder.findRequiredView(source, R.id.parentBtn, "field 'parentBtn' and method 'GoParent'"); 
   target.parentBtn = finder.castView(view, R.id.parentBtn, "field 'parentBtn'");
   view.setOnClickListener(new DebouncingOnClickListener() { 
   @Override 
   public void doClick(View p0) { 
   target.GoParent();
   } 
   } 
   ); 
	 // These three views get fields only; the activity attaches its own refresh and item-click
	 // listeners to them later.
	 view = finder.findRequiredView(source, R.id.title, "field 'title'"); 
	 target.title = finder.castView(view, R.id.title, "field 'title'");
	 view = finder.findRequiredView(source, R.id.pullToRefreshView, "field 'pullToRefreshView'"); 
	 target.pullToRefreshView = finder.castView(view, R.id.pullToRefreshView, "field 'pullToRefreshView'");
	 view = finder.findRequiredView(source, R.id.orglist, "field 'orglist'"); 
	 target.orglist = finder.castView(view, R.id.orglist, "field 'orglist'");
    view = finder.findRequiredView(source, R.id.all_channel_relativeLayout, "field 'all_channel_relativeLayout' and method 'clickAll'");
    target.all_channel_relativeLayout = finder.castView(view, R.id.all_channel_relativeLayout, "field 'all_channel_relativeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
         @Override
         public void doClick(View p0)
         {
             target.clickAll();
         }
     }
    );
    view = finder.findRequiredView(source, R.id.ct_channel_relativeLayout, "field 'ct_channel_relativeLayout' and method 'clickCT'");
    target.ct_channel_relativeLayout = finder.castView(view, R.id.ct_channel_relativeLayout, "field 'ct_channel_relativeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener()
            {
                @Override
                public void doClick(View p0)
                {
                    target.clickCT();
                }
            }
    );
    view = finder.findRequiredView(source, R.id.gw_channel_relativeLayout, "field 'gw_channel_relativeLayout' and method 'clickGW'");
    target.gw_channel_relativeLayout = finder.castView(view, R.id.gw_channel_relativeLayout, "field 'gw_channel_relativeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener()
            {
                @Override
                public void doClick(View p0)
                {
                    target.clickGW();
                }
            }
    );
    view = finder.findRequiredView(source, R.id.fw_channel_relativeLayout, "field 'fw_channel_relativeLayout' and method 'clickFW'");
    target.fw_channel_relativeLayout = finder.castView(view, R.id.fw_channel_relativeLayout, "field 'fw_channel_relativeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener()
            {
                @Override
                public void doClick(View p0)
                {
                    target.clickFW();
                }
            }
    );
    // The label and arrow icon inside the third tab are bound as separate fields so the activity
    // can change their text and image.
    view = finder.findRequiredView(source, R.id.gw_channel_tv_gw, "field 'gw_channel_tv_gw'");
    target.gw_channel_tv_gw = finder.castView(view, R.id.gw_channel_tv_gw, "field 'gw_channel_tv_gw'");
    view = finder.findRequiredView(source, R.id.gw_channel_zoom_image, "field 'gw_channel_zoom_image'");
    target.gw_channel_zoom_image = finder.castView(view, R.id.gw_channel_zoom_image, "field 'gw_channel_zoom_image'");
 } 

 /**
  * Nulls every field set in bind; the click listeners stay attached to the views themselves, so
  * only the activity's references are dropped.
  */
 @Override
  public void unbind(T target) 
  {
   target.homBtn = null;
   target.parentBtn = null;
	 target.title = null;
	 target.pullToRefreshView = null;
	 target.orglist = null;
   target.all_channel_relativeLayout=null;
   target.ct_channel_relativeLayout=null;
   target.gw_channel_relativeLayout=null;
   target.fw_channel_relativeLayout=null;
   target.gw_channel_tv_gw=null;
   target.gw_channel_zoom_image=null;
 }
}
