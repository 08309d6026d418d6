/*
 * Assigns the web view, progress overlay and no-data text of a Fragment_NewerGuideWeb from their
 * ids, failing if any is missing or has another type; no click handlers are attached. unbind nulls
 * the three fields and throws if called a second time.
 */
package com.android.lepaiauction.fragment.group;

import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;

public class Fragment_NewerGuideWeb_ViewBinding<T extends Fragment_NewerGuideWeb> implements Unbinder {
  protected T target;

  public Fragment_NewerGuideWeb_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.webView1 = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView1'", WebView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.nodata = finder.findRequiredViewAsType(source, R.id.web_nodata, "field 'nodata'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView1 = null;
    target.progress = null;
    target.nodata = null;

    this.target = null;
  }
}
