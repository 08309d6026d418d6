/*
 * Binds Fragment11's view fields and click handlers for Butter Knife, and clears them again. The
 * constructor resolves each id in source through the Finder, checks it against the field's type
 * and assigns it on target. Five views get a DebouncingOnClickListener that forwards to
 * target.onClick, and references to those views are kept so unbind can detach the listeners later.
 * unbind is meant to run once after construction: it nulls the target's fields, removes the
 * listeners and throws on a second call.
 */
package com.android.lepaiauction.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;
import com.android.lepaiauction.view.AutoVerticalScrollTextView;
import com.android.lepaiauction.view.MyGridView;
import com.android.lepaiauction.view.group.VRefreshLayout;
import com.android.lepaiauction.view.group.ViewPagerIndicator;
import com.android.lepaiauction.view.recycleview.CustomRecycleView;
import com.mcxtzhang.nestlistview.NestFullListView;

/**
 * The type parameter lets the same binding serve Fragment11 or any subclass of it.
 */
public class Fragment11_ViewBinding<T extends Fragment11> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and the guard at its top uses
   * that to detect a second call.
   */
  protected T target;

  /**
   * Views that got click listeners, kept here because unbind clears the target fields before it
   * removes listeners, and big_market has no target field at all.
   */
  private View viewClickResetnetworkRefresh;

  private View viewMineSignIn;

  private View viewLuckTeam;

  private View viewToplineLl;

  private View viewBigMarket;

  /**
   * Every lookup is a required one, so a missing id or a view of the wrong type throws at bind
   * time, with the quoted field and method names in the message, instead of leaving a null field.
   */
  public Fragment11_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", VRefreshLayout.class);
    View view;
    // Fetched as a plain View first, so the same object can be cast into the field, saved for
    // unbind and given the listener.
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh' and method 'onClick'");
    target.clickResetnetworkRefresh = finder.castView(view, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh'", TextView.class);
    viewClickResetnetworkRefresh = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-loop pass, and passes the clicked view on so onClick can tell the five views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here, views without a listener are only looked up, cast and stored.
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.mainTopTitle = finder.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
    target.scroll = finder.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.type_ll = finder.findRequiredViewAsType(source, R.id.type_ll, "field 'type_ll'", LinearLayout.class);
    // The field name differs from the id: bannerpager is bound to bannerpager_fragment, and
    // bannerpager2 below to bannerpager_fragment2.
    target.bannerpager = finder.findRequiredViewAsType(source, R.id.bannerpager_fragment, "field 'bannerpager'", ViewPager.class);
    target.viewPagerIndicator1 = finder.findRequiredViewAsType(source, R.id.viewPagerIndicator1, "field 'viewPagerIndicator1'", ViewPagerIndicator.class);
    target.bannerpager2 = finder.findRequiredViewAsType(source, R.id.bannerpager_fragment2, "field 'bannerpager2'", ViewPager.class);
    target.FrameLayout2 = finder.findRequiredViewAsType(source, R.id.FrameLayout2, "field 'FrameLayout2'", FrameLayout.class);
    target.viewPagerIndicator2 = finder.findRequiredViewAsType(source, R.id.viewPagerIndicator2, "field 'viewPagerIndicator2'", ViewPagerIndicator.class);
    view = finder.findRequiredView(source, R.id.mine_sign_in, "field 'mine_sign_in' and method 'onClick'");
    target.mine_sign_in = finder.castView(view, R.id.mine_sign_in, "field 'mine_sign_in'", TextView.class);
    viewMineSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.main_fragment_grid_sort1 = finder.findRequiredViewAsType(source, R.id.main_fragment_grid_sort1, "field 'main_fragment_grid_sort1'", NestFullListView.class);
    target.main_fragment_grid_sort2 = finder.findRequiredViewAsType(source, R.id.main_fragment_grid_sort2, "field 'main_fragment_grid_sort2'", NestFullListView.class);
    target.main_voucher_grid = finder.findRequiredViewAsType(source, R.id.main_voucher_grid, "field 'main_voucher_grid'", NestFullListView.class);
    target.ll_voucher_list = finder.findRequiredViewAsType(source, R.id.ll_voucher_list, "field 'll_voucher_list'", LinearLayout.class);
    // Bound without a type, so the field accepts any View; auctioning_v, newerprefecture_v and
    // mine_auction_v below work the same way.
    target.view_voucher_grid = finder.findRequiredView(source, R.id.view_voucher_grid, "field 'view_voucher_grid'");
    target.ll_main_voucher_grid = finder.findRequiredViewAsType(source, R.id.ll_main_voucher_grid, "field 'll_main_voucher_grid'", LinearLayout.class);
    target.auction_topline_tv = finder.findRequiredViewAsType(source, R.id.auction_topline_tv, "field 'auction_topline_tv'", AutoVerticalScrollTextView.class);
    target.auctioning_v = finder.findRequiredView(source, R.id.auctioning_v, "field 'auctioning_v'");
    target.newerprefecture_v = finder.findRequiredView(source, R.id.newerprefecture_v, "field 'newerprefecture_v'");
    target.mine_auction_v = finder.findRequiredView(source, R.id.mine_auction_v, "field 'mine_auction_v'");
    target.auctioning_lt = finder.findRequiredViewAsType(source, R.id.auctioning_lt, "field 'auctioning_lt'", RelativeLayout.class);
    target.newerprefecture_lt = finder.findRequiredViewAsType(source, R.id.newerprefecture_lt, "field 'newerprefecture_lt'", RelativeLayout.class);
    target.mine_auction_lt = finder.findRequiredViewAsType(source, R.id.mine_auction_lt, "field 'mine_auction_lt'", RelativeLayout.class);
    target.detail_like_grid = finder.findRequiredViewAsType(source, R.id.detail_like_grid, "field 'detail_like_grid'", MyGridView.class);
    // Another renamed binding: the gridview field takes the view with id detail_like_grid1.
    target.gridview = finder.findRequiredViewAsType(source, R.id.detail_like_grid1, "field 'gridview'", MyGridView.class);
    // mRecyclerView is bound to the id listView, which must be a CustomRecycleView or the cast
    // throws.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    view = finder.findRequiredView(source, R.id.luck_team, "field 'luck_team' and method 'onClick'");
    target.luck_team = finder.castView(view, R.id.luck_team, "field 'luck_team'", TextView.class);
    viewLuckTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topline_ll, "field 'topline_ll' and method 'onClick'");
    target.topline_ll = finder.castView(view, R.id.topline_ll, "field 'topline_ll'", LinearLayout.class);
    viewToplineLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // big_market has only a click binding and no field, so viewBigMarket is the sole reference
    // this class keeps to it.
    view = finder.findRequiredView(source, R.id.big_market, "method 'onClick'");
    viewBigMarket = view;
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
    // target is nulled at the end of a successful unbind, so a second call throws here instead of
    // acting on a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field drops the fragment's references to these views; any later use of
    // one fails with NullPointerException.
    target.mRefreshLayout = null;
    target.clickResetnetworkRefresh = null;
    target.clickResetnetwork = null;
    target.noDataTv = null;
    target.progress = null;
    target.mainTopTitle = null;
    target.mainTopBg = null;
    target.scroll = null;
    target.type_ll = null;
    target.bannerpager = null;
    target.viewPagerIndicator1 = null;
    target.bannerpager2 = null;
    target.FrameLayout2 = null;
    target.viewPagerIndicator2 = null;
    target.mine_sign_in = null;
    target.main_fragment_grid_sort1 = null;
    target.main_fragment_grid_sort2 = null;
    target.main_voucher_grid = null;
    target.ll_voucher_list = null;
    target.view_voucher_grid = null;
    target.ll_main_voucher_grid = null;
    target.auction_topline_tv = null;
    target.auctioning_v = null;
    target.newerprefecture_v = null;
    target.mine_auction_v = null;
    target.auctioning_lt = null;
    target.newerprefecture_lt = null;
    target.mine_auction_lt = null;
    target.detail_like_grid = null;
    target.gridview = null;
    target.mRecyclerView = null;
    target.luck_team = null;
    target.topline_ll = null;

    // Listeners are removed through the saved copies because the target fields were cleared above;
    // removing them also drops the listeners' hold on target, which each one captured.
    viewClickResetnetworkRefresh.setOnClickListener(null);
    viewClickResetnetworkRefresh = null;
    viewMineSignIn.setOnClickListener(null);
    viewMineSignIn = null;
    viewLuckTeam.setOnClickListener(null);
    viewLuckTeam = null;
    viewToplineLl.setOnClickListener(null);
    viewToplineLl = null;
    viewBigMarket.setOnClickListener(null);
    viewBigMarket = null;

    // Cleared last, so if anything above throws, target stays set and unbind can be called again.
    this.target = null;
  }
}
