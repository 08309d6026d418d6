/*
 * Finds the fragment's webView, progress and nodata views by id in source and assigns them to its
 * fields; findRequiredViewAsType fails when an id is missing or has another type. unbind sets
 * those fields to null and drops the target.
 */
package com.android.lepaiauction.fragment.detail;

import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;

public class Fragment_AuctioningRule1_ViewBinding<T extends Fragment_AuctioningRule1> implements Unbinder {
  protected T target;

  public Fragment_AuctioningRule1_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.nodata = finder.findRequiredViewAsType(source, R.id.web_nodata, "field 'nodata'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.progress = null;
    target.nodata = null;

    this.target = null;
  }
}
