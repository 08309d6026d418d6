/*
 * Connects LuckTeamGoodsDetailActivity's annotated fields and its onClick handler to the views of
 * its layout. The constructor looks up each view by id in source through the Finder and casts it
 * to the field's type, throwing if a required view is missing. Six clickable views get a
 * debouncing listener that forwards the tapped view to target.onClick, and each of them is also
 * kept in a private field. unbind reverses this: it nulls the activity's fields, detaches those
 * six listeners and drops the target, after which a second call throws.
 */
package com.android.lepaiauction.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;
import com.android.lepaiauction.view.group.ViewPagerIndicator;

public class LuckTeamGoodsDetailActivity_ViewBinding<T extends LuckTeamGoodsDetailActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * These views carry a click listener and are kept only so that unbind can detach it;
   * detail_liucheng_detail_ll, bottom_mainpage__ll and bottom_share have no field in the activity.
   */
  private View viewTabDetail;

  private View viewTabComment;

  private View viewDetailKaituanPintuan;

  private View viewDetailLiucheng;

  private View viewBottomMainpage;

  private View viewBottomShare;

  public LuckTeamGoodsDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts; a missing id or a wrong type raises an
    // exception that names the field given in the description string.
    target.bannerpager_fragment = finder.findRequiredViewAsType(source, R.id.bannerpager_fragment, "field 'bannerpager_fragment'", ViewPager.class);
    target.viewPagerIndicator1 = finder.findRequiredViewAsType(source, R.id.viewPagerIndicator1, "field 'viewPagerIndicator1'", ViewPagerIndicator.class);
    target.web_rule_luckteam = finder.findRequiredViewAsType(source, R.id.web_rule_luckteam, "field 'web_rule_luckteam'", WebView.class);
    target.tvTabDetail = finder.findRequiredViewAsType(source, R.id.tv_tab_goods_detail, "field 'tvTabDetail'", TextView.class);
    target.tvTabComment = finder.findRequiredViewAsType(source, R.id.tv_tab_comment, "field 'tvTabComment'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View, cast for the
    // field, and then given a listener.
    view = finder.findRequiredView(source, R.id.rl_tab_goods_detail, "field 'tabDetail' and method 'onClick'");
    target.tabDetail = finder.castView(view, R.id.rl_tab_goods_detail, "field 'tabDetail'", RelativeLayout.class);
    viewTabDetail = view;
    // DebouncingOnClickListener drops further clicks until the main thread has reset it, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tab_comment, "field 'tabComment' and method 'onClick'");
    target.tabComment = finder.castView(view, R.id.rl_tab_comment, "field 'tabComment'", RelativeLayout.class);
    viewTabComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailTitle = finder.findRequiredViewAsType(source, R.id.detail_title, "field 'detailTitle'", TextView.class);
    target.detail_title_after = finder.findRequiredViewAsType(source, R.id.detail_title_after, "field 'detail_title_after'", TextView.class);
    target.detail_title_before = finder.findRequiredViewAsType(source, R.id.detail_title_before, "field 'detail_title_before'", TextView.class);
    target.detail_tuan = finder.findRequiredViewAsType(source, R.id.detail_tuan, "field 'detail_tuan'", TextView.class);
    target.detail_kaituan_pintuan_num = finder.findRequiredViewAsType(source, R.id.detail_kaituan_pintuan_num, "field 'detail_kaituan_pintuan_num'", TextView.class);
    // The tab underlines are plain View fields, so no cast is needed.
    target.lineTabDetail = finder.findRequiredView(source, R.id.line_tab_goods_detail, "field 'lineTabDetail'");
    target.lineTabComment = finder.findRequiredView(source, R.id.line_tab_comment, "field 'lineTabComment'");
    target.tv_luckteam_day = finder.findRequiredViewAsType(source, R.id.tv_luckteam_day, "field 'tv_luckteam_day'", TextView.class);
    target.tv_luckteam_hour = finder.findRequiredViewAsType(source, R.id.tv_luckteam_hour, "field 'tv_luckteam_hour'", TextView.class);
    target.tv_luckteam_munite = finder.findRequiredViewAsType(source, R.id.tv_luckteam_munite, "field 'tv_luckteam_munite'", TextView.class);
    target.tv_luckteam_second = finder.findRequiredViewAsType(source, R.id.tv_luckteam_second, "field 'tv_luckteam_second'", TextView.class);
    target.detail_kaituan_pintuan_prcie = finder.findRequiredViewAsType(source, R.id.detail_kaituan_pintuan_prcie, "field 'detail_kaituan_pintuan_prcie'", TextView.class);
    view = finder.findRequiredView(source, R.id.detail_kaituan_pintuan_ll, "field 'detailKaituanPintuanLl' and method 'onClick'");
    target.detailKaituanPintuanLl = finder.castView(view, R.id.detail_kaituan_pintuan_ll, "field 'detailKaituanPintuanLl'", LinearLayout.class);
    viewDetailKaituanPintuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three ids only route to onClick; no activity field receives them.
    view = finder.findRequiredView(source, R.id.detail_liucheng_detail_ll, "method 'onClick'");
    viewDetailLiucheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_mainpage__ll, "method 'onClick'");
    viewBottomMainpage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_share, "method 'onClick'");
    viewBottomShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or one made after the target was cleared, fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the activity's references to the views after unbind.
    target.bannerpager_fragment = null;
    target.viewPagerIndicator1 = null;
    target.web_rule_luckteam = null;
    target.tvTabDetail = null;
    target.tvTabComment = null;
    target.tabDetail = null;
    target.tabComment = null;
    target.detailTitle = null;
    target.detail_title_after = null;
    target.detail_title_before = null;
    target.detail_tuan = null;
    target.detail_kaituan_pintuan_num = null;
    target.lineTabDetail = null;
    target.lineTabComment = null;
    target.tv_luckteam_day = null;
    target.tv_luckteam_hour = null;
    target.tv_luckteam_munite = null;
    target.tv_luckteam_second = null;
    target.detail_kaituan_pintuan_prcie = null;
    target.detailKaituanPintuanLl = null;

    // Each listener holds the target, so detaching it drops that view's reference to the activity.
    viewTabDetail.setOnClickListener(null);
    viewTabDetail = null;
    viewTabComment.setOnClickListener(null);
    viewTabComment = null;
    viewDetailKaituanPintuan.setOnClickListener(null);
    viewDetailKaituanPintuan = null;
    viewDetailLiucheng.setOnClickListener(null);
    viewDetailLiucheng = null;
    viewBottomMainpage.setOnClickListener(null);
    viewBottomMainpage = null;
    viewBottomShare.setOnClickListener(null);
    viewBottomShare = null;

    // Clearing target last makes the check at the top of unbind fail on any later call.
    this.target = null;
  }
}
