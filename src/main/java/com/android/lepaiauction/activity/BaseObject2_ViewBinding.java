package com.android.lepaiauction.activity;

import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;

/**
 * The constructor looks up both required views in the source through the Finder and stores them in
 * the activity's fields; unbind clears them and the target, and a second unbind throws
 * IllegalStateException.
 */
public class BaseObject2_ViewBinding<T extends BaseObject2> implements Unbinder {
  protected T target;

  public BaseObject2_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
    target.baseobj_title = finder.findRequiredViewAsType(source, R.id.baseobj_title, "field 'baseobj_title'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopBg = null;
    target.baseobj_title = null;

    this.target = null;
  }
}
