/*
 * Fills the web view, no-data label and progress overlay fields of a
 * Fragment_DirectBuy_GoodsDetail_DetailWeb from source, throwing if any id is missing or has the
 * wrong type. unbind nulls these fields again and attaches no listeners.
 */
package com.android.lepaiauction.fragment.detail;

import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;

public class Fragment_DirectBuy_GoodsDetail_DetailWeb_ViewBinding<T extends Fragment_DirectBuy_GoodsDetail_DetailWeb> implements Unbinder {
  protected T target;

  public Fragment_DirectBuy_GoodsDetail_DetailWeb_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.nodata = finder.findRequiredViewAsType(source, R.id.web_nodata, "field 'nodata'", TextView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.nodata = null;
    target.progress = null;

    this.target = null;
  }
}
