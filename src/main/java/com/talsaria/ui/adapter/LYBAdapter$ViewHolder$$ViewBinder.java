/*
 * Binds each widget field of LYBAdapter.ViewHolder to the view with the matching id inside an
 * inflated row, and clears those fields again in unbind. bind looks up each id through the finder,
 * which requires the view to be present, and casts it to the field's declared type. unbind sets
 * each field that bind assigned back to null. The ViewHolder constructor calls ButterKnife.bind,
 * which reaches this class, so bind runs once for each newly inflated row. The holder's fields are
 * therefore ready for getView to use as soon as the constructor returns.
 */
package com.talsaria.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talsaria.ui.R;

/**
 * Generic over T so the same binder can serve the ViewHolder or any subclass of it; every field it
 * writes is declared on LYBAdapter.ViewHolder, so a field renamed there must be renamed here as
 * well.
 */
public class LYBAdapter$ViewHolder$$ViewBinder<T extends LYBAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup. Each pair of lines first finds the view by id and
        // then casts it into its field, and the string passed with each call names that field for
        // error messages.
        View view;
        // findRequiredView raises an error naming the field when template_lyb has no view with
        // this id, so a layout missing head_lyb stops binding here rather than leaving a null
        // field that getView would dereference.
        view = (View) finder.findRequiredView(source, R.id.head_lyb, "field 'head_lyb'");
        // castView checks the found view against LinearLayout, so a layout that gives this id a
        // different widget type fails here with the field's name, not later with a
        // ClassCastException in getView.
        target.head_lyb = (LinearLayout) finder.castView(view, R.id.head_lyb, "field 'head_lyb'");
        view = (View) finder.findRequiredView(source, R.id.item_lyb, "field 'item_lyb'");
        target.item_lyb = (LinearLayout) finder.castView(view, R.id.item_lyb, "field 'item_lyb'");
        view = (View) finder.findRequiredView(source, R.id.channel, "field 'channel'");
        target.channel = (TextView) finder.castView(view, R.id.channel, "field 'channel'");
        view = (View) finder.findRequiredView(source, R.id.lastRunTime, "field 'lastRunTime'");
        target.lastRunTime = (TextView) finder.castView(view, R.id.lastRunTime, "field 'lastRunTime'");
        view = (View) finder.findRequiredView(source, R.id.list_title, "field 'list_title'");
        target.list_title = (TextView) finder.castView(view, R.id.list_title, "field 'list_title'");
        view = (View) finder.findRequiredView(source, R.id.sort, "field 'sort'");
        target.sort = (TextView) finder.castView(view, R.id.sort, "field 'sort'");
        view = (View) finder.findRequiredView(source, R.id.num_01, "field 'num_01'");
        target.num_01 = (TextView) finder.castView(view, R.id.num_01, "field 'num_01'");
        view = (View) finder.findRequiredView(source, R.id.num_02, "field 'num_02'");
        target.num_02 = (TextView) finder.castView(view, R.id.num_02, "field 'num_02'");
        view = (View) finder.findRequiredView(source, R.id.num_03, "field 'num_03'");
        target.num_03 = (TextView) finder.castView(view, R.id.num_03, "field 'num_03'");
        view = (View) finder.findRequiredView(source, R.id.num_04, "field 'num_04'");
        target.num_04 = (TextView) finder.castView(view, R.id.num_04, "field 'num_04'");
        view = (View) finder.findRequiredView(source, R.id.num_05, "field 'num_05'");
        target.num_05 = (TextView) finder.castView(view, R.id.num_05, "field 'num_05'");
        view = (View) finder.findRequiredView(source, R.id.num_06, "field 'num_06'");
        target.num_06 = (TextView) finder.castView(view, R.id.num_06, "field 'num_06'");
        view = (View) finder.findRequiredView(source, R.id.orgName, "field 'orgName'");
        target.orgName = (TextView) finder.castView(view, R.id.orgName, "field 'orgName'");
        view = (View) finder.findRequiredView(source, R.id.data1, "field 'data1'");
        target.data1 = (TextView) finder.castView(view, R.id.data1, "field 'data1'");
        view = (View) finder.findRequiredView(source, R.id.data2, "field 'data2'");
        target.data2 = (TextView) finder.castView(view, R.id.data2, "field 'data2'");
        view = (View) finder.findRequiredView(source, R.id.data3, "field 'data3'");
        target.data3 = (TextView) finder.castView(view, R.id.data3, "field 'data3'");
        view = (View) finder.findRequiredView(source, R.id.other_orgName, "field 'other_orgName'");
        target.other_orgName = (TextView) finder.castView(view, R.id.other_orgName, "field 'other_orgName'");
        view = (View) finder.findRequiredView(source, R.id.other_data1, "field 'other_data1'");
        target.other_data1 = (TextView) finder.castView(view, R.id.other_data1, "field 'other_data1'");
        view = (View) finder.findRequiredView(source, R.id.other_data2, "field 'other_data2'");
        target.other_data2 = (TextView) finder.castView(view, R.id.other_data2, "field 'other_data2'");
        view = (View) finder.findRequiredView(source, R.id.title_a, "field 'title_a'");
        target.title_a = (TextView) finder.castView(view, R.id.title_a, "field 'title_a'");
        view = (View) finder.findRequiredView(source, R.id.title_b, "field 'title_b'");
        target.title_b = (TextView) finder.castView(view, R.id.title_b, "field 'title_b'");
        // org_title_a, org_title_b, showorglist, item_a and item_b are containers whose visibility
        // getView switches to pick between the two header title layouts and the two list row
        // layouts.
        view = (View) finder.findRequiredView(source, R.id.org_title_a, "field 'org_title_a'");
        target.org_title_a = (LinearLayout) finder.castView(view, R.id.org_title_a, "field 'org_title_a'");
        view = (View) finder.findRequiredView(source, R.id.org_title_b, "field 'org_title_b'");
        target.org_title_b = (LinearLayout) finder.castView(view, R.id.org_title_b, "field 'org_title_b'");
        view = (View) finder.findRequiredView(source, R.id.showorglist, "field 'showorglist'");
        target.showorglist = (LinearLayout) finder.castView(view, R.id.showorglist, "field 'showorglist'");
        view = (View) finder.findRequiredView(source, R.id.item_a, "field 'item_a'");
        target.item_a = (LinearLayout) finder.castView(view, R.id.item_a, "field 'item_a'");
        view = (View) finder.findRequiredView(source, R.id.item_b, "field 'item_b'");
        target.item_b = (LinearLayout) finder.castView(view, R.id.item_b, "field 'item_b'");
        // rl_whkeeper is the only RelativeLayout; getView shows it together with num_06 when the
        // channel is "00" and hides it otherwise.
        view = (View) finder.findRequiredView(source, R.id.rl_whkeeper, "field 'rl_whkeeper'");
        target.rl_whkeeper = (RelativeLayout) finder.castView(view, R.id.rl_whkeeper, "field 'rl_whkeeper'");
        // line_a and aa are declared as plain View, so the found view is stored without a castView
        // step.
        view = (View) finder.findRequiredView(source, R.id.line_a, "field 'line_a'");
        target.line_a = view;
        view = (View) finder.findRequiredView(source, R.id.aa, "field 'aa'");
        target.aa = view;
    }

    /**
     * Nulls all 29 fields that bind assigned, one for one and in the same order. A field added to
     * bind must also be added here, or the holder keeps referencing that view after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.head_lyb = null;
        target.item_lyb = null;
        target.channel = null;
        target.lastRunTime = null;
        target.list_title = null;
        target.sort = null;
        target.num_01 = null;
        target.num_02 = null;
        target.num_03 = null;
        target.num_04 = null;
        target.num_05 = null;
        target.num_06 = null;
        target.orgName = null;
        target.data1 = null;
        target.data2 = null;
        target.data3 = null;
        target.other_orgName = null;
        target.other_data1 = null;
        target.other_data2 = null;
        target.title_a = null;
        target.title_b = null;
        target.org_title_a = null;
        target.org_title_b = null;
        target.showorglist = null;
        target.item_a = null;
        target.item_b = null;
        target.rl_whkeeper = null;
        target.line_a = null;
        target.aa = null;
    }
}
