/*
 * Creates the binding for a Fragment_Main_WebView; all view lookups happen in its constructor, and
 * the returned Unbinder releases them later.
 */
package com.android.lepaiauction.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Main_WebView_ViewBinder implements ViewBinder<Fragment_Main_WebView> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Main_WebView target, Object source) {
    return new Fragment_Main_WebView_ViewBinding<>(target, finder, source);
  }
}
