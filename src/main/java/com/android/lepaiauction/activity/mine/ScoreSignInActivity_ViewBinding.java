/*
 * Binds the sign-in screen's views into a ScoreSignInActivity. Each required view is looked up by
 * id, cast and stored on the target. The back, points-detail, sign-in and rule views get
 * debouncing listeners that call the target's onClick. Views with listeners are also kept here so
 * unbind can detach them after clearing the target's fields, and unbind can run only once.
 */
package com.android.lepaiauction.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;

public class ScoreSignInActivity_ViewBinding<T extends ScoreSignInActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; each of the other private View
   * fields plays the same role for one clickable view.
   */
  private View view2131689655;

  private View view2131689935;

  private View view2131689938;

  private View view2131689944;

  public ScoreSignInActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The back view is both stored and clickable, so a missing id or a wrong widget type fails
    // construction with this description.
    view = finder.findRequiredView(source, R.id.main_top_back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.main_top_back, "field 'back'", ImageView.class);
    view2131689655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // main_top_scoredetail and sign_in_rightnow are bound the same way, so onClick receives taps
    // on them and tells them apart by id.
    view = finder.findRequiredView(source, R.id.main_top_scoredetail, "field 'main_top_scoredetail' and method 'onClick'");
    target.main_top_scoredetail = finder.castView(view, R.id.main_top_scoredetail, "field 'main_top_scoredetail'", TextView.class);
    view2131689935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sign_in_score, "field 'sign_in_score'");
    target.sign_in_score = finder.castView(view, R.id.sign_in_score, "field 'sign_in_score'", TextView.class);
    view = finder.findRequiredView(source, R.id.signin_date, "field 'signin_date'");
    target.signin_date = finder.castView(view, R.id.signin_date, "field 'signin_date'", TextView.class);
    view = finder.findRequiredView(source, R.id.sign_in_score_add, "field 'sign_in_score_add'");
    target.sign_in_score_add = finder.castView(view, R.id.sign_in_score_add, "field 'sign_in_score_add'", TextView.class);
    view = finder.findRequiredView(source, R.id.sign_in_progress, "field 'sign_in_progress'");
    target.sign_in_progress = finder.castView(view, R.id.sign_in_progress, "field 'sign_in_progress'", ImageView.class);
    view = finder.findRequiredView(source, R.id.sign_in_rightnow, "field 'sign_in_rightnow' and method 'onClick'");
    target.sign_in_rightnow = finder.castView(view, R.id.sign_in_rightnow, "field 'sign_in_rightnow'", ImageView.class);
    view2131689944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sign_in, "field 'sign_in'");
    target.sign_in = finder.castView(view, R.id.sign_in, "field 'sign_in'", ImageView.class);
    view = finder.findRequiredView(source, R.id.scorein_explain_tv, "field 'scoreExplain'");
    target.scoreExplain = finder.castView(view, R.id.scorein_explain_tv, "field 'scoreExplain'", TextView.class);
    // The rule area has no target field, so this private field is the only reference kept for
    // detaching its listener.
    view = finder.findRequiredView(source, R.id.signin_rule_ll, "method 'onClick'");
    view2131689938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws on a second call because target is nulled at the end; otherwise it clears the fields,
   * then the listeners, then the target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.main_top_scoredetail = null;
    target.sign_in_score = null;
    target.signin_date = null;
    target.sign_in_score_add = null;
    target.sign_in_progress = null;
    target.sign_in_rightnow = null;
    target.sign_in = null;
    target.scoreExplain = null;

    // Listeners come off the saved views, because the target's fields are already null and the
    // rule view never had one.
    view2131689655.setOnClickListener(null);
    view2131689655 = null;
    view2131689935.setOnClickListener(null);
    view2131689935 = null;
    view2131689944.setOnClickListener(null);
    view2131689944 = null;
    view2131689938.setOnClickListener(null);
    view2131689938 = null;

    this.target = null;
  }
}
