/*
 * Binds a TransparentActivity's views and routes their clicks to the activity's single onClick.
 * The constructor looks up each view by id in source and stores it in a field of the target. For
 * each clickable view it also adds a debouncing listener and keeps the view in a private field.
 * unbind undoes all of this: it nulls the target's fields, detaches every stored listener and
 * drops the target, so it can run only once per binding. The views span several panels (address
 * entry, sharing, update notice, nickname, sign-in code, sex and password), and every id here must
 * be present in source or binding throws.
 */
package com.android.lepaiauction.activity.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;

public class TransparentActivity_ViewBinding<T extends TransparentActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a second unbind detects that and throws.
   */
  protected T target;

  /**
   * Each private view field keeps a view that was given a click listener, so unbind can remove
   * that listener later. Views bound only as target fields are not kept here.
   */
  private View view2131689684;

  private View view2131689686;

  private View view2131689687;

  private View view2131689712;

  private View view2131689690;

  private View view2131689691;

  private View view2131689692;

  private View view2131689693;

  private View view2131689695;

  private View view2131689696;

  private View view2131689697;

  private View view2131689680;

  private View view2131689703;

  private View view2131689704;

  private View view2131689721;

  private View view2131689722;

  /**
   * Every lookup searches source through the Finder. A findRequired call throws when the id is
   * missing, using the given description in its message. castView or findRequiredViewAsType throws
   * when the view is not of the stated class.
   */
  public TransparentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into a target field if it has one, stored
    // in a private field, then given a listener.
    View view;
    // Views with no click handling use findRequiredViewAsType, which finds and casts in one step.
    target.addName = finder.findRequiredViewAsType(source, R.id.add_name, "field 'addName'", EditText.class);
    target.addPhone = finder.findRequiredViewAsType(source, R.id.add_phone, "field 'addPhone'", EditText.class);
    // Found as a plain View first because it serves both a field and onClick; castView then
    // narrows it to TextView for the field.
    view = finder.findRequiredView(source, R.id.add_address, "field 'addAddress' and method 'onClick'");
    target.addAddress = finder.castView(view, R.id.add_address, "field 'addAddress'", TextView.class);
    view2131689684 = view;
    // DebouncingOnClickListener drops taps that come too soon after another debounced tap, then
    // calls doClick. doClick hands the clicked view to target.onClick, so one handler serves every
    // clickable view here and must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addDetailaddress = finder.findRequiredViewAsType(source, R.id.add_detailaddress, "field 'addDetailaddress'", EditText.class);
    view = finder.findRequiredView(source, R.id.add_save, "field 'addSave' and method 'onClick'");
    target.addSave = finder.castView(view, R.id.add_save, "field 'addSave'", TextView.class);
    view2131689686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_close, "field 'addClose' and method 'onClick'");
    target.addClose = finder.castView(view, R.id.add_close, "field 'addClose'", ImageView.class);
    view2131689687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here up to llSignCodeSend are bound as fields only and get no click handling.
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    target.llAddressAddressedit = finder.findRequiredViewAsType(source, R.id.ll_address_addressedit, "field 'llAddressAddressedit'", FrameLayout.class);
    target.llShare = finder.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llUpdateContent = finder.findRequiredViewAsType(source, R.id.ll_update_content, "field 'llUpdateContent'", EditText.class);
    target.llUpdateImg = finder.findRequiredViewAsType(source, R.id.ll_update_img, "field 'llUpdateImg'", ImageView.class);
    target.llUpdateTitle = finder.findRequiredViewAsType(source, R.id.ll_update_title, "field 'llUpdateTitle'", TextView.class);
    target.shuliang = finder.findRequiredViewAsType(source, R.id.shuliang, "field 'shuliang'", TextView.class);
    target.llUpdate = finder.findRequiredViewAsType(source, R.id.ll_update, "field 'llUpdate'", LinearLayout.class);
    target.llChangeNick = finder.findRequiredViewAsType(source, R.id.ll_change_nick, "field 'llChangeNick'", LinearLayout.class);
    target.llChangeEdit = finder.findRequiredViewAsType(source, R.id.ll_change_edit, "field 'llChangeEdit'", EditText.class);
    target.llSignPhone = finder.findRequiredViewAsType(source, R.id.ll_sign_phone, "field 'llSignPhone'", EditText.class);
    target.llSignCode = finder.findRequiredViewAsType(source, R.id.ll_sign_code, "field 'llSignCode'", EditText.class);
    // Same pattern as addAddress: one lookup serves both the llSignCodeSend field and onClick.
    view = finder.findRequiredView(source, R.id.ll_sign_code_send, "field 'llSignCodeSend' and method 'onClick'");
    target.llSignCodeSend = finder.castView(view, R.id.ll_sign_code_send, "field 'llSignCodeSend'", TextView.class);
    view2131689712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSign = finder.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    target.ll_change_sex = finder.findRequiredViewAsType(source, R.id.ll_change_sex, "field 'll_change_sex'", LinearLayout.class);
    target.radioGroup = finder.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioMale = finder.findRequiredViewAsType(source, R.id.radioMale, "field 'radioMale'", RadioButton.class);
    target.radioFemale = finder.findRequiredViewAsType(source, R.id.radioFemale, "field 'radioFemale'", RadioButton.class);
    target.llChangePdOld = finder.findRequiredViewAsType(source, R.id.ll_change_pd_old, "field 'llChangePdOld'", EditText.class);
    target.llChangePdNew = finder.findRequiredViewAsType(source, R.id.ll_change_pd_new, "field 'llChangePdNew'", EditText.class);
    target.llChangePdNewagain = finder.findRequiredViewAsType(source, R.id.ll_change_pd_newagain, "field 'llChangePdNewagain'", EditText.class);
    target.llChangePd = finder.findRequiredViewAsType(source, R.id.ll_change_pd, "field 'llChangePd'", LinearLayout.class);
    target.ll_sign_code_img = finder.findRequiredViewAsType(source, R.id.ll_sign_code_img, "field 'll_sign_code_img'", EditText.class);
    // Typed exactly as WebView, so a view of another class under this id makes binding throw.
    target.web_sign_code_send = finder.findRequiredViewAsType(source, R.id.web_sign_code_send, "field 'web_sign_code_send'", WebView.class);
    // From here on, views are bound for onClick only and have no target field. The description
    // names just the method, and only the private field keeps each view.
    view = finder.findRequiredView(source, R.id.share_wechat, "method 'onClick'");
    view2131689690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_qq, "method 'onClick'");
    view2131689691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_wechatfriends, "method 'onClick'");
    view2131689692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_sina, "method 'onClick'");
    view2131689693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_qqzone, "method 'onClick'");
    view2131689695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_copy, "method 'onClick'");
    view2131689696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_canel, "method 'onClick'");
    view2131689697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close, "method 'onClick'");
    view2131689680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131689703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yes, "method 'onClick'");
    view2131689704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_change_canel, "method 'onClick'");
    view2131689721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_change_yes, "method 'onClick'");
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws on a second call, because the first call leaves target null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbinding, the activity no longer holds these views, and any later use of these fields
    // sees null.
    target.addName = null;
    target.addPhone = null;
    target.addAddress = null;
    target.addDetailaddress = null;
    target.addSave = null;
    target.addClose = null;
    target.progressLoading = null;
    target.llAddressAddressedit = null;
    target.llShare = null;
    target.llUpdateContent = null;
    target.llUpdateImg = null;
    target.llUpdateTitle = null;
    target.shuliang = null;
    target.llUpdate = null;
    target.llChangeNick = null;
    target.llChangeEdit = null;
    target.llSignPhone = null;
    target.llSignCode = null;
    target.llSignCodeSend = null;
    target.llSign = null;
    target.ll_change_sex = null;
    target.radioGroup = null;
    target.radioMale = null;
    target.radioFemale = null;
    target.llChangePdOld = null;
    target.llChangePdNew = null;
    target.llChangePdNewagain = null;
    target.llChangePd = null;
    target.ll_sign_code_img = null;
    target.web_sign_code_send = null;

    // Each stored view loses its listener before its reference is dropped. The listener captures
    // target, so leaving it attached would keep the activity reachable through the view.
    view2131689684.setOnClickListener(null);
    view2131689684 = null;
    view2131689686.setOnClickListener(null);
    view2131689686 = null;
    view2131689687.setOnClickListener(null);
    view2131689687 = null;
    view2131689712.setOnClickListener(null);
    view2131689712 = null;
    view2131689690.setOnClickListener(null);
    view2131689690 = null;
    view2131689691.setOnClickListener(null);
    view2131689691 = null;
    view2131689692.setOnClickListener(null);
    view2131689692 = null;
    view2131689693.setOnClickListener(null);
    view2131689693 = null;
    view2131689695.setOnClickListener(null);
    view2131689695 = null;
    view2131689696.setOnClickListener(null);
    view2131689696 = null;
    view2131689697.setOnClickListener(null);
    view2131689697 = null;
    view2131689680.setOnClickListener(null);
    view2131689680 = null;
    view2131689703.setOnClickListener(null);
    view2131689703 = null;
    view2131689704.setOnClickListener(null);
    view2131689704 = null;
    view2131689721.setOnClickListener(null);
    view2131689721 = null;
    view2131689722.setOnClickListener(null);
    view2131689722 = null;

    // Cleared last; this is the value the null check at the top of unbind tests.
    this.target = null;
  }
}
