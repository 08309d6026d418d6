/*
 * Connects TakeOverAddressActivity's views to its fields and sends four clicks to its onClick,
 * then undoes this in unbind. The constructor finds each required id in the source and casts it
 * where the field is typed. Every clickable view is kept in a private field so unbind can remove
 * its listener later. unbind clears the five target fields, detaches the four listeners and drops
 * the target, so a second call throws IllegalStateException.
 */
package com.android.lepaiauction.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;
import com.mcxtzhang.nestlistview.NestFullListView;

public class TakeOverAddressActivity_ViewBinding<T extends TakeOverAddressActivity> implements Unbinder {
  protected T target;

  private View viewMainTopTitleEditaddress;
  private View viewAddressAdd;
  private View viewMainTopBack;
  private View viewAddressAdd1;

  public TakeOverAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source, and the quoted text names the
    // field and method in that error message.
    view = finder.findRequiredView(source, R.id.main_top_title_editaddress, "field 'maintop_title_editaddress' and method 'onClick'");
    target.maintop_title_editaddress = finder.castView(view, R.id.main_top_title_editaddress, "field 'maintop_title_editaddress'", TextView.class);
    viewMainTopTitleEditaddress = view;
    // A DebouncingOnClickListener ignores a click that arrives while a just-dispatched one is
    // still pending, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NestFullListView.class);
    view = finder.findRequiredView(source, R.id.address_add, "field 'address_add' and method 'onClick'");
    target.address_add = finder.castView(view, R.id.address_add, "field 'address_add'", TextView.class);
    viewAddressAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_top_back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.main_top_back, "field 'back'", ImageView.class);
    viewMainTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data_address, "field 'noData'", LinearLayout.class);
    // address_add1 is wired to onClick but has no field on the target. Its view is kept here only
    // so unbind can remove the listener.
    view = finder.findRequiredView(source, R.id.address_add1, "method 'onClick'");
    viewAddressAdd1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; the method throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.maintop_title_editaddress = null;
    target.listView = null;
    target.address_add = null;
    target.back = null;
    target.noData = null;

    // Removing each listener releases the anonymous class and, with it, the captured target,
    // before the view reference is dropped.
    viewMainTopTitleEditaddress.setOnClickListener(null);
    viewMainTopTitleEditaddress = null;
    viewAddressAdd.setOnClickListener(null);
    viewAddressAdd = null;
    viewMainTopBack.setOnClickListener(null);
    viewMainTopBack = null;
    viewAddressAdd1.setOnClickListener(null);
    viewAddressAdd1 = null;

    this.target = null;
  }
}
