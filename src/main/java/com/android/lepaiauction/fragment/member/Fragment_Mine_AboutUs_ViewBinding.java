/*
 * Connects a Fragment_Mine_AboutUs to its layout. The constructor fills eight view fields of the
 * target and routes clicks on the phone label, the update button and the retry button to
 * target.onClick. unbind clears those fields, detaches all three listeners and nulls target. A
 * second unbind call therefore throws IllegalStateException.
 */
package com.android.lepaiauction.fragment.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;

public class Fragment_Mine_AboutUs_ViewBinding<T extends Fragment_Mine_AboutUs> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners; the phone
   * label view is also stored in the target's aboutusPhone.
   */
  private View view2131690183;

  private View view2131690707;

  private View view2131690181;

  public Fragment_Mine_AboutUs_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.aboutusContent = finder.findRequiredViewAsType(source, R.id.aboutus_content, "field 'aboutusContent'", TextView.class);
    // The phone label is looked up once as a plain View to attach the listener, then cast to
    // TextView for the field; the cast throws if the layout has another view type at that id.
    View view = finder.findRequiredView(source, R.id.aboutus_phone, "field 'aboutusPhone' and method 'onClick'");
    target.aboutusPhone = finder.castView(view, R.id.aboutus_phone, "field 'aboutusPhone'", TextView.class);
    view2131690181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.aboutusVersion = finder.findRequiredViewAsType(source, R.id.aboutus_version, "field 'aboutusVersion'", TextView.class);
    target.aboutus_iv = finder.findRequiredViewAsType(source, R.id.aboutus_iv, "field 'aboutus_iv'", ImageView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    // The local view is reused for each clickable lookup, so its value is copied into a dedicated
    // field before being overwritten.
    view = finder.findRequiredView(source, R.id.aboutus_update, "method 'onClick'");
    view2131690183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view2131690707 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.aboutusContent = null;
    target.aboutusPhone = null;
    target.aboutusVersion = null;
    target.aboutus_iv = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;

    // Listeners are removed before the fields are nulled, so the views no longer keep the fragment
    // reachable through the anonymous classes.
    view2131690181.setOnClickListener(null);
    view2131690181 = null;
    view2131690183.setOnClickListener(null);
    view2131690183 = null;
    view2131690707.setOnClickListener(null);
    view2131690707 = null;

    this.target = null;
  }
}
