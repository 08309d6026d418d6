/*
 * Attaches one debounced listener to the three buttons in CLICK_IDS, each forwarding to
 * target.onClick, and unbind detaches them all.
 */
package com.android.lepaiauction.fragment.member;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;

public class Fragment_Mine_Customer_ViewBinding<T extends Fragment_Mine_Customer> implements Unbinder {
  protected T target;

  private static final int[] CLICK_IDS = {R.id.customer_problem, R.id.customer_service, R.id.customer_phone};

  private final View[] clickViews = new View[CLICK_IDS.length];

  public Fragment_Mine_Customer_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    for (int i = 0; i < CLICK_IDS.length; i++) {
      // If a view is missing from source, findRequiredView throws and names the method onClick in
      // its message.
      clickViews[i] = finder.findRequiredView(source, CLICK_IDS[i], "method 'onClick'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is set to null after the first.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }

    this.target = null;
  }
}
