/*
 * Wires Fragment_Mine_Invitation's views. The constructor looks up the code TextView and the share
 * and list buttons in source, and routes both clicks to target.onClick. unbind undoes all of this.
 * Each lookup is a required one, so a layout without one of these ids fails at bind time.
 */
package com.android.lepaiauction.fragment.member;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;

public class Fragment_Mine_Invitation_ViewBinding<T extends Fragment_Mine_Invitation> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener from it.
   */
  private View invitationShareView;

  private View invitationListView;

  public Fragment_Mine_Invitation_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.invitationCode = finder.findRequiredViewAsType(source, R.id.invitation_code, "field 'invitationCode'", TextView.class);
    view = finder.findRequiredView(source, R.id.invitation_share, "method 'onClick'");
    invitationShareView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invitation_list, "method 'onClick'");
    invitationListView = view;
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
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.invitationCode = null;

    invitationShareView.setOnClickListener(null);
    invitationShareView = null;
    invitationListView.setOnClickListener(null);
    invitationListView = null;

    this.target = null;
  }
}
