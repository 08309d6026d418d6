/*
 * Connects Fragment_FeedBack to its layout. The constructor looks up the add_detailaddress text
 * view and the cancel and confirm buttons, and it routes taps on both buttons to the one
 * target.onClick. unbind undoes all of it. The button views are kept in fields only so that unbind
 * can detach their listeners.
 */
package com.android.lepaiauction.fragment.member;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;

public class Fragment_FeedBack_ViewBinding<T extends Fragment_FeedBack> implements Unbinder {
  protected T target;

  private View feedbackCancelView;

  private View feedbackConfirmView;

  public Fragment_FeedBack_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.add_detailaddress = finder.findRequiredViewAsType(source, R.id.add_detailaddress, "field 'add_detailaddress'", TextView.class);
    view = finder.findRequiredView(source, R.id.feedback_cancel, "method 'onClick'");
    feedbackCancelView = view;
    // DebouncingOnClickListener drops a second tap that follows another at once, so a quick double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.feedback_confirm, "method 'onClick'");
    feedbackConfirmView = view;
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
    // A second unbind fails here, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.add_detailaddress = null;

    feedbackCancelView.setOnClickListener(null);
    feedbackCancelView = null;
    feedbackConfirmView.setOnClickListener(null);
    feedbackConfirmView = null;

    this.target = null;
  }
}
