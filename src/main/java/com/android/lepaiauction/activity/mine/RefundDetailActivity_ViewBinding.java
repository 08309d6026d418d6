/*
 * Wires the refund-detail screen's views into a RefundDetailActivity. The constructor looks up
 * each required view by resource id through the ButterKnife Finder, casts it to the field's widget
 * type and stores it on the target. Clickable views also get a debouncing listener that forwards
 * the click to the target's single onClick method. Each view that gets a listener is also kept in
 * a private field of this binding, so unbind can later null the target's fields, detach those
 * listeners and drop the target. Construction comes first, and unbind can then run only once.
 */
package com.android.lepaiauction.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;
import com.android.lepaiauction.view.MyGridView;

/**
 * The type parameter lets one binding serve any subclass of RefundDetailActivity, because every
 * field it writes and the onClick it calls are reached through T.
 */
public class RefundDetailActivity_ViewBinding<T extends RefundDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value here is how unbind
   * detects that it was already called.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view; each of the other private
   * View fields below plays the same role for one clickable view.
   */
  private View view2131689914;

  private View view2131689915;

  private View view2131689925;

  private View view2131689927;

  private View view2131689928;

  private View view2131689931;

  private View view2131689655;

  private View view2131690707;

  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids makes construction
   * fail with an exception quoting the description string, rather than leaving a null field.
   * castView likewise fails, naming the field, if the view is not of the expected widget class.
   */
  public RefundDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local is reused for every lookup, so a clickable view must be copied into its private
    // field before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.main_top_title, "field 'mainTopTitle'");
    target.mainTopTitle = finder.castView(view, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_detail_stauts_img, "field 'llDetailStautsImg'");
    target.llDetailStautsImg = finder.castView(view, R.id.ll_detail_stauts_img, "field 'llDetailStautsImg'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_detail_stauts_tv, "field 'llDetailStautsTv'");
    target.llDetailStautsTv = finder.castView(view, R.id.ll_detail_stauts_tv, "field 'llDetailStautsTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_detail_stauts_reason, "field 'llDetailStautsReason'");
    target.llDetailStautsReason = finder.castView(view, R.id.ll_detail_stauts_reason, "field 'llDetailStautsReason'", TextView.class);
    // This view is both stored on the target and made clickable, which is why its description
    // names the field and the onClick method together.
    view = finder.findRequiredView(source, R.id.ll_detail_back, "field 'llDetailBack' and method 'onClick'");
    target.llDetailBack = finder.castView(view, R.id.ll_detail_back, "field 'llDetailBack'", TextView.class);
    view2131689914 = view;
    // DebouncingOnClickListener drops rapid repeat taps and then passes the view to the target's
    // shared onClick, which must tell the views apart by id; the same forwarding is repeated for
    // each clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_detail_contact, "field 'llDetailContact' and method 'onClick'");
    target.llDetailContact = finder.castView(view, R.id.ll_detail_contact, "field 'llDetailContact'", TextView.class);
    view2131689915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ll_express_store_name, "field 'llExpressStoreName'");
    target.llExpressStoreName = finder.castView(view, R.id.ll_express_store_name, "field 'llExpressStoreName'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_express_store_phone, "field 'llExpressStorePhone'");
    target.llExpressStorePhone = finder.castView(view, R.id.ll_express_store_phone, "field 'llExpressStorePhone'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_express_store_address, "field 'llExpressStoreAddress'");
    target.llExpressStoreAddress = finder.castView(view, R.id.ll_express_store_address, "field 'llExpressStoreAddress'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_express_edit_name, "field 'llExpressEditName'");
    target.llExpressEditName = finder.castView(view, R.id.ll_express_edit_name, "field 'llExpressEditName'", EditText.class);
    view = finder.findRequiredView(source, R.id.ll_express_edit_number, "field 'llExpressEditNumber'");
    target.llExpressEditNumber = finder.castView(view, R.id.ll_express_edit_number, "field 'llExpressEditNumber'", EditText.class);
    view = finder.findRequiredView(source, R.id.ll_express_edit_ll, "field 'llExpressEditLl'");
    target.llExpressEditLl = finder.castView(view, R.id.ll_express_edit_ll, "field 'llExpressEditLl'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ll_express_tv_name, "field 'llExpressTvName'");
    target.llExpressTvName = finder.castView(view, R.id.ll_express_tv_name, "field 'llExpressTvName'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_express_tv_number, "field 'llExpressTvNumber'");
    target.llExpressTvNumber = finder.castView(view, R.id.ll_express_tv_number, "field 'llExpressTvNumber'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_express_tv_ll, "field 'llExpressTvLl'");
    target.llExpressTvLl = finder.castView(view, R.id.ll_express_tv_ll, "field 'llExpressTvLl'", LinearLayout.class);
    // The post button is bound the same way as the back and contact views: stored as a Button and
    // routed to onClick.
    view = finder.findRequiredView(source, R.id.post, "field 'post' and method 'onClick'");
    target.post = finder.castView(view, R.id.post, "field 'post'", Button.class);
    view2131689925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both llExpress and llApply are cast to ScrollView, so the layout must declare those ids with
    // that widget type or construction fails.
    view = finder.findRequiredView(source, R.id.ll_express, "field 'llExpress'");
    target.llExpress = finder.castView(view, R.id.ll_express, "field 'llExpress'", ScrollView.class);
    view = finder.findRequiredView(source, R.id.service_apply, "field 'serviceApply' and method 'onClick'");
    target.serviceApply = finder.castView(view, R.id.service_apply, "field 'serviceApply'", TextView.class);
    view2131689927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.result_apply, "field 'resultApply' and method 'onClick'");
    target.resultApply = finder.castView(view, R.id.result_apply, "field 'resultApply'", TextView.class);
    view2131689928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // contentApply is an EditText and gridphoto a MyGridView; neither gets a listener, so no
    // private field keeps them.
    view = finder.findRequiredView(source, R.id.content_apply, "field 'contentApply'");
    target.contentApply = finder.castView(view, R.id.content_apply, "field 'contentApply'", EditText.class);
    view = finder.findRequiredView(source, R.id.gridphoto, "field 'gridphoto'");
    target.gridphoto = finder.castView(view, R.id.gridphoto, "field 'gridphoto'", MyGridView.class);
    view = finder.findRequiredView(source, R.id.photo, "field 'photo' and method 'onClick'");
    target.photo = finder.castView(view, R.id.photo, "field 'photo'", Button.class);
    view2131689931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_apply, "field 'llApply'");
    target.llApply = finder.castView(view, R.id.ll_apply, "field 'llApply'", ScrollView.class);
    view = finder.findRequiredView(source, R.id.click_resetnetwork, "field 'clickResetnetwork'");
    target.clickResetnetwork = finder.castView(view, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.no_data_tv, "field 'noDataTv'");
    target.noDataTv = finder.castView(view, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = finder.castView(view, R.id.no_data, "field 'noData'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.progress_loading, "field 'progressLoading'");
    target.progressLoading = finder.castView(view, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    // main_top_back and click_resetnetwork_refresh are bound for clicks only and no target field
    // receives them, so the private view fields are the only references this binding keeps for
    // detaching them later.
    view = finder.findRequiredView(source, R.id.main_top_back, "method 'onClick'");
    view2131689655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view2131690707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor in three steps: clear every field on the target, remove the listeners
   * from the saved views, then forget the target itself.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopTitle = null;
    target.llDetailStautsImg = null;
    target.llDetailStautsTv = null;
    target.llDetailStautsReason = null;
    target.llDetailBack = null;
    target.llDetailContact = null;
    target.llDetail = null;
    target.llExpressStoreName = null;
    target.llExpressStorePhone = null;
    target.llExpressStoreAddress = null;
    target.llExpressEditName = null;
    target.llExpressEditNumber = null;
    target.llExpressEditLl = null;
    target.llExpressTvName = null;
    target.llExpressTvNumber = null;
    target.llExpressTvLl = null;
    target.post = null;
    target.llExpress = null;
    target.serviceApply = null;
    target.resultApply = null;
    target.contentApply = null;
    target.gridphoto = null;
    target.photo = null;
    target.llApply = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;
    target.progressLoading = null;

    // Listeners are removed through the saved views rather than the target's fields, because those
    // fields were just nulled and two of the clickable views never had a target field.
    view2131689914.setOnClickListener(null);
    view2131689914 = null;
    view2131689915.setOnClickListener(null);
    view2131689915 = null;
    view2131689925.setOnClickListener(null);
    view2131689925 = null;
    view2131689927.setOnClickListener(null);
    view2131689927 = null;
    view2131689928.setOnClickListener(null);
    view2131689928 = null;
    view2131689931.setOnClickListener(null);
    view2131689931 = null;
    view2131689655.setOnClickListener(null);
    view2131689655 = null;
    view2131690707.setOnClickListener(null);
    view2131690707 = null;

    // Clearing the target last is what makes a repeated unbind fail at the null check above.
    this.target = null;
  }
}
