/*
 * Butter Knife binding for BaseObject3. The constructor looks up the main_top_bg Toolbar and the
 * baseobj_title LinearLayout in source and stores them in the target's fields; unbind clears both
 * fields and drops the target.
 */
package com.android.lepaiauction.activity;

import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;

public class BaseObject3_ViewBinding<T extends BaseObject3> implements Unbinder {
  protected T target;

  public BaseObject3_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view is not of the
    // given class; the "field 'mainTopBg'" text names the field in that error.
    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
    target.baseobj_title = finder.findRequiredViewAsType(source, R.id.baseobj_title, "field 'baseobj_title'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopBg = null;
    target.baseobj_title = null;

    // Clearing the target is what makes a repeated unbind detectable by the check above.
    this.target = null;
  }
}
