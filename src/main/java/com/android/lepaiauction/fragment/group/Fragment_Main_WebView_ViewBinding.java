/*
 * Binds six views of a Fragment_Main_WebView to its fields by id and routes clicks on the close
 * view to the fragment's no-argument onClick, which finishes the host activity. Each required
 * lookup fails with the quoted field name when its view is absent or has another type. unbind
 * clears the fields and the listener and may run only once.
 */
package com.android.lepaiauction.fragment.group;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;

public class Fragment_Main_WebView_ViewBinding<T extends Fragment_Main_WebView> implements Unbinder {
  protected T target;

  /**
   * Close view, held only so unbind can remove its listener.
   */
  private View view2131689680;

  public Fragment_Main_WebView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.progressBarH = finder.findRequiredViewAsType(source, R.id.progressBar_h, "field 'progressBarH'", ProgressBar.class);
    target.webView1 = finder.findRequiredViewAsType(source, R.id.webView1, "field 'webView1'", WebView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    View view = finder.findRequiredView(source, R.id.close, "method 'onClick'");
    view2131689680 = view;
    // Debounced, so a quick second tap does not call onClick again before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBarH = null;
    target.webView1 = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;

    view2131689680.setOnClickListener(null);
    view2131689680 = null;

    this.target = null;
  }
}
