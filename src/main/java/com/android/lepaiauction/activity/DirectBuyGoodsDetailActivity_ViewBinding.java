/*
 * Connects the views of a goods-detail screen to fields of the target activity and sends clicks on
 * nine of those views to the activity's single onClick method. The constructor looks up each view
 * by resource id through the Finder, casts it to the field's type, and stores it in the target.
 * For each clickable view it also keeps a private reference so the listener can be removed later.
 * unbind reverses this by clearing the target's fields, detaching every stored listener and
 * dropping the target, so it may run only once after construction; a second call throws.
 */
package com.android.lepaiauction.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;

/**
 * T may be the activity or any subclass of it, so the target's fields can be assigned without a
 * cast.
 */
public class DirectBuyGoodsDetailActivity_ViewBinding<T extends DirectBuyGoodsDetailActivity> implements Unbinder {
  /**
   * Held from construction until unbind; null here marks the binding as cleared, which unbind
   * checks before doing anything.
   */
  protected T target;

  /**
   * Each of these private fields holds a view that received a click listener, so unbind can detach
   * that listener; for main_top_back, main_top_right and store_in this is the only reference kept.
   */
  private View detailBottomBuyView;

  private View detailBottomShouwanView;

  private View clickResetnetworkRefreshView;

  private View storeMsgView;

  private View tabDetailView;

  private View tabCommentView;

  private View mainTopBackView;

  private View mainTopRightView;

  private View storeInView;

  /**
   * source is whatever the Finder searches for views; each required lookup throws if the id is
   * missing and uses the quoted description to name the field or method in the error.
   */
  public DirectBuyGoodsDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A view used both as a field and as a click source is looked up once, then cast separately,
    // so the same instance is stored and gets the listener.
    view = finder.findRequiredView(source, R.id.detail_bottom_buy, "field 'detailBottomBuy' and method 'onClick'");
    target.detailBottomBuy = finder.castView(view, R.id.detail_bottom_buy, "field 'detailBottomBuy'", LinearLayout.class);
    detailBottomBuyView = view;
    // The debouncing listener filters out rapid repeated clicks before doClick runs, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick with the clicked view, so the activity has
        // to tell the source apart by the view it receives.
        target.onClick(p0);
      }
    });
    // For views bound only as fields, lookup and cast happen in one call and no listener or
    // private reference is kept.
    target.detailBottomShouwanTv = finder.findRequiredViewAsType(source, R.id.detail_bottom_shouwan_tv, "field 'detailBottomShouwanTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.detail_bottom_shouwan, "field 'detailBottomShouwan' and method 'onClick'");
    target.detailBottomShouwan = finder.castView(view, R.id.detail_bottom_shouwan, "field 'detailBottomShouwan'", LinearLayout.class);
    detailBottomShouwanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clickResetnetworkMsg = finder.findRequiredViewAsType(source, R.id.click_resetnetwork_msg, "field 'clickResetnetworkMsg'", TextView.class);
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh' and method 'onClick'");
    target.clickResetnetworkRefresh = finder.castView(view, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh'", TextView.class);
    clickResetnetworkRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noDataImg = finder.findRequiredViewAsType(source, R.id.no_data_img, "field 'noDataImg'", ImageView.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.pager = finder.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.detailTitle = finder.findRequiredViewAsType(source, R.id.detail_title, "field 'detailTitle'", TextView.class);
    target.titleType = finder.findRequiredViewAsType(source, R.id.title_type, "field 'titleType'", TextView.class);
    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RelativeLayout.class);
    target.storeLogo = finder.findRequiredViewAsType(source, R.id.store_logo, "field 'storeLogo'", ImageView.class);
    target.storeName = finder.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    view = finder.findRequiredView(source, R.id.store_msg, "field 'storeMsg' and method 'onClick'");
    target.storeMsg = finder.castView(view, R.id.store_msg, "field 'storeMsg'", LinearLayout.class);
    storeMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.singleMoney = finder.findRequiredViewAsType(source, R.id.direct_goods_detail_money, "field 'singleMoney'", TextView.class);
    target.goods_list_item_add = finder.findRequiredViewAsType(source, R.id.goods_list_item_add, "field 'goods_list_item_add'", TextView.class);
    target.singleScore = finder.findRequiredViewAsType(source, R.id.direct_goods_detail_score, "field 'singleScore'", TextView.class);
    target.totalScore = finder.findRequiredViewAsType(source, R.id.direct_goods_detail_bottom_score, "field 'totalScore'", TextView.class);
    target.totalMoney = finder.findRequiredViewAsType(source, R.id.direct_goods_detail_bottom_money, "field 'totalMoney'", TextView.class);
    target.tvTabDetail = finder.findRequiredViewAsType(source, R.id.tv_tab_goods_detail, "field 'tvTabDetail'", TextView.class);
    target.tvTabComment = finder.findRequiredViewAsType(source, R.id.tv_tab_comment, "field 'tvTabComment'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_tab_goods_detail, "field 'tabDetail' and method 'onClick'");
    target.tabDetail = finder.castView(view, R.id.rl_tab_goods_detail, "field 'tabDetail'", RelativeLayout.class);
    tabDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tab_comment, "field 'tabComment' and method 'onClick'");
    target.tabComment = finder.castView(view, R.id.rl_tab_comment, "field 'tabComment'", RelativeLayout.class);
    tabCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No class argument is given, so these two divider views are stored as plain View.
    target.lineTabDetail = finder.findRequiredView(source, R.id.line_tab_goods_detail, "field 'lineTabDetail'");
    target.lineTabComment = finder.findRequiredView(source, R.id.line_tab_comment, "field 'lineTabComment'");
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // The description names only the method, so this view is not assigned to any target field and
    // is reachable only through the private reference used for unbinding.
    view = finder.findRequiredView(source, R.id.main_top_back, "method 'onClick'");
    mainTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_top_right, "method 'onClick'");
    mainTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_in, "method 'onClick'");
    storeInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the null check and all the field clearing work on one value while
    // this.target is reset at the end.
    T target = this.target;
    // Guards against a second unbind, since the listener fields below would already be null and
    // calling setOnClickListener on them would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the views be collected even if the activity instance outlives its
    // layout; any activity code that reads these fields after unbind will see null.
    target.detailBottomBuy = null;
    target.detailBottomShouwanTv = null;
    target.detailBottomShouwan = null;
    target.clickResetnetworkMsg = null;
    target.clickResetnetworkRefresh = null;
    target.noDataImg = null;
    target.noDataTv = null;
    target.noData = null;
    target.pager = null;
    target.detailTitle = null;
    target.titleType = null;
    target.indicator = null;
    target.banner = null;
    target.storeLogo = null;
    target.storeName = null;
    target.storeMsg = null;
    target.singleMoney = null;
    target.goods_list_item_add = null;
    target.singleScore = null;
    target.totalScore = null;
    target.totalMoney = null;
    target.tvTabDetail = null;
    target.tvTabComment = null;
    target.tabDetail = null;
    target.tabComment = null;
    target.lineTabDetail = null;
    target.lineTabComment = null;
    target.mViewPager = null;

    // Each anonymous listener captures the target, so removing it breaks the link from the view
    // back to the activity before the reference is dropped.
    detailBottomBuyView.setOnClickListener(null);
    detailBottomBuyView = null;
    detailBottomShouwanView.setOnClickListener(null);
    detailBottomShouwanView = null;
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;
    storeMsgView.setOnClickListener(null);
    storeMsgView = null;
    tabDetailView.setOnClickListener(null);
    tabDetailView = null;
    tabCommentView.setOnClickListener(null);
    tabCommentView = null;
    mainTopBackView.setOnClickListener(null);
    mainTopBackView = null;
    mainTopRightView.setOnClickListener(null);
    mainTopRightView = null;
    storeInView.setOnClickListener(null);
    storeInView = null;

    // Set last, after all clearing has finished, so a repeated call hits the guard above.
    this.target = null;
  }
}
