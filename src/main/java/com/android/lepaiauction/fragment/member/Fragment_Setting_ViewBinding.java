/*
 * Binds Fragment_Setting's views for ButterKnife. It assigns two fields and routes taps from six
 * views through one debouncing listener to target.onClick; unbind undoes each of these steps.
 */
package com.android.lepaiauction.fragment.member;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;

public class Fragment_Setting_ViewBinding<T extends Fragment_Setting> implements Unbinder {
  protected T target;

  /**
   * These ids get only the click listener and no field. clickViews keeps the found view at the
   * same index so that unbind can detach it.
   */
  private static final int[] CLICK_IDS = {R.id.setting_clear_ll, R.id.setting_servicephone, R.id.setting_aboutus,
      R.id.setting_update, R.id.mine_exit};

  private View settingFeedbackView;

  private final View[] clickViews = new View[CLICK_IDS.length];

  public Fragment_Setting_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    target.setting_cache = finder.findRequiredViewAsType(source, R.id.setting_cache, "field 'setting_cache'", TextView.class);
    // setting_feedback needs both a field and a click, so it is looked up once and kept apart from
    // clickViews.
    view = finder.findRequiredView(source, R.id.setting_feedback, "field 'setting_feedback' and method 'onClick'");
    target.setting_feedback = finder.castView(view, R.id.setting_feedback, "field 'setting_feedback'", TextView.class);
    settingFeedbackView = view;
    view.setOnClickListener(listener);
    for (int i = 0; i < CLICK_IDS.length; i++) {
      view = finder.findRequiredView(source, CLICK_IDS[i], "method 'onClick'");
      clickViews[i] = view;
      view.setOnClickListener(listener);
    }
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setting_cache = null;
    target.setting_feedback = null;

    settingFeedbackView.setOnClickListener(null);
    settingFeedbackView = null;
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }

    this.target = null;
  }
}
