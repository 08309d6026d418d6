/*
 * Generated Butter Knife binding that finds five views by id in source and stores them in the
 * target's fields, failing when any view is missing or has the wrong type. unbind sets those
 * fields to null and drops the target reference.
 */
package com.android.lepaiauction.activity;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;

// Generated code from Butter Knife. Do not modify!
public class BaseWeb2_ViewBinding<T extends BaseWeb2> implements Unbinder {
  protected T target;

  public BaseWeb2_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.nodata = finder.findRequiredViewAsType(source, R.id.web_nodata, "field 'nodata'", TextView.class);
    target.main_top_title = finder.findRequiredViewAsType(source, R.id.main_top_title, "field 'main_top_title'", TextView.class);
    target.main_top_back = finder.findRequiredViewAsType(source, R.id.main_top_back, "field 'main_top_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds the target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.progress = null;
    target.nodata = null;
    target.main_top_title = null;
    target.main_top_back = null;

    this.target = null;
  }
}
