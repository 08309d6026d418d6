/*
 * Looks up each annotated view of a SignActivity and assigns it to the matching field. It gives
 * the four clickable views debounced listeners that all forward to the activity's onClick. Those
 * four views are also kept in fields so that unbind can remove their listeners before it nulls
 * every bound field.
 */
package com.android.lepaiauction.activity.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;

public class SignActivity_ViewBinding<T extends SignActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach this view's click listener. The three fields below serve
   * the same purpose.
   */
  private View viewMainTopBack;

  private View viewLlSignCodeSend;

  private View viewMainTopLogin;

  private View viewRegister;

  /**
   * findRequiredView fails when an id is missing from the inflated layout. The description string
   * names the field and method for that error.
   */
  public SignActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.main_top_back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.main_top_back, "field 'back'", ImageView.class);
    viewMainTopBack = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick, which
    // forwards the view to the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers use findRequiredViewAsType, which finds and casts the view in
    // one call.
    target.llSignPhone = finder.findRequiredViewAsType(source, R.id.ll_sign_phone, "field 'llSignPhone'", EditText.class);
    target.llSignCode = finder.findRequiredViewAsType(source, R.id.ll_sign_code, "field 'llSignCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.ll_sign_code_send, "field 'llSignCodeSend' and method 'onClick'");
    target.llSignCodeSend = finder.castView(view, R.id.ll_sign_code_send, "field 'llSignCodeSend'", TextView.class);
    viewLlSignCodeSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSignPd = finder.findRequiredViewAsType(source, R.id.ll_sign_pd, "field 'llSignPd'", EditText.class);
    target.Inviter = finder.findRequiredViewAsType(source, R.id.ll_sign_inviter, "field 'Inviter'", EditText.class);
    view = finder.findRequiredView(source, R.id.main_top_login, "field 'main_top_login' and method 'onClick'");
    target.main_top_login = finder.castView(view, R.id.main_top_login, "field 'main_top_login'", TextView.class);
    viewMainTopLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register, "field 'register' and method 'onClick'");
    target.register = finder.castView(view, R.id.register, "field 'register'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_sign_code_img = finder.findRequiredViewAsType(source, R.id.ll_sign_code_img, "field 'll_sign_code_img'", EditText.class);
    target.web_sign_code_send = finder.findRequiredViewAsType(source, R.id.web_sign_code_send, "field 'web_sign_code_send'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of this method, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.llSignPhone = null;
    target.llSignCode = null;
    target.llSignCodeSend = null;
    target.llSignPd = null;
    target.Inviter = null;
    target.main_top_login = null;
    target.register = null;
    target.ll_sign_code_img = null;
    target.web_sign_code_send = null;

    // Removing the listeners stops these views from holding a reference to the activity through
    // the forwarding lambdas.
    viewMainTopBack.setOnClickListener(null);
    viewMainTopBack = null;
    viewLlSignCodeSend.setOnClickListener(null);
    viewLlSignCodeSend = null;
    viewMainTopLogin.setOnClickListener(null);
    viewMainTopLogin = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;

    this.target = null;
  }
}
