/*
 * Wires Fragment_Mine_Money_Cash's views. The constructor looks up the amount label, the input
 * field and the submit button, and routes the submit click to target.onClick. unbind nulls both
 * fields and detaches the listener. All three lookups are required, so a missing id fails at bind
 * time.
 */
package com.android.lepaiauction.fragment.member;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;

public class Fragment_Mine_Money_Cash_ViewBinding<T extends Fragment_Mine_Money_Cash> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener from it.
   */
  private View cashSubmitView;

  public Fragment_Mine_Money_Cash_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.cashCan = finder.findRequiredViewAsType(source, R.id.cash_can, "field 'cashCan'", TextView.class);
    target.cashAmount = finder.findRequiredViewAsType(source, R.id.cash_amount, "field 'cashAmount'", EditText.class);
    view = finder.findRequiredView(source, R.id.cash_submit, "method 'onClick'");
    cashSubmitView = view;
    // Debounced, so a quick double tap does not reach onClick twice in a row.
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
    // A second unbind throws, because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cashCan = null;
    target.cashAmount = null;

    cashSubmitView.setOnClickListener(null);
    cashSubmitView = null;

    this.target = null;
  }
}
