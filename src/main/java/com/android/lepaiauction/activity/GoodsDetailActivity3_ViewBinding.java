/*
 * Connects GoodsDetailActivity3 to its inflated layout. Construction runs every lookup against
 * source and assigns the found views to the activity's fields. It also gives seven views debounced
 * listeners that all call the activity's one onClick with the tapped view. The views carrying
 * listeners are held privately here so unbind can reach them. unbind undoes this in order: it
 * clears the activity's fields, removes the listeners and finally releases target, so one instance
 * supports one bind and one unbind.
 */
package com.android.lepaiauction.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;
import com.android.lepaiauction.view.CustomViewpager;
import com.android.lepaiauction.view.RY_Scrollview;
import com.android.lepaiauction.view.group.ViewPagerIndicator;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxtzhang.nestlistview.NestFullListView;

/**
 * Bounding T by GoodsDetailActivity3 rather than fixing it lets a subclass of that activity reuse
 * these bindings for its inherited fields.
 */
public class GoodsDetailActivity3_ViewBinding<T extends GoodsDetailActivity3> implements Unbinder {
  /**
   * Non-null for the whole bound lifetime. unbind reads a null here as proof the bindings were
   * already released.
   */
  protected T target;

  /**
   * There are seven holds in all, one per view that carries a listener. Four of those views never
   * reach a field on the activity, so these holds are the only way unbind can detach their
   * listeners.
   */
  private View view2131690033;

  private View view2131690050;

  private View view2131690656;

  private View view2131690645;

  private View view2131690664;

  private View view2131690655;

  private View view2131689655;

  /**
   * Each required lookup throws when its id is missing or the view has the wrong type, so an
   * incomplete layout stops construction at the first absent view. target is final because the
   * listeners capture it.
   */
  public GoodsDetailActivity3_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The quoted text is used only in that failure message; for example, a missing indicator is
    // reported for field 'viewPagerIndicator1'.
    target.bannerpager_fragment = finder.findRequiredViewAsType(source, R.id.bannerpager_fragment, "field 'bannerpager_fragment'", ViewPager.class);
    target.viewPagerIndicator1 = finder.findRequiredViewAsType(source, R.id.viewPagerIndicator1, "field 'viewPagerIndicator1'", ViewPagerIndicator.class);
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewpager.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    // Looked up by R.id.scollview; only the field is named scrollview.
    target.scrollview = finder.findRequiredViewAsType(source, R.id.scollview, "field 'scrollview'", RY_Scrollview.class);
    // For a view that is both a field and a click source, the lookup is untyped, because the plain
    // View feeds the hold and setOnClickListener. The typed cast follows as a separate step.
    view = finder.findRequiredView(source, R.id.bid_auction, "field 'bidauction' and method 'onClick'");
    // Fails with field 'bidauction' in the message if the view is not a TextView.
    target.bidauction = finder.castView(view, R.id.bid_auction, "field 'bidauction'", TextView.class);
    view2131690033 = view;
    // doClick receives the tapped view, so tapping bid_auction calls target.onClick with that same
    // view. The activity's onClick is where the seven sources get told apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookups through no_bidhistory only bind fields. Giving one of them a click handler also
    // means adding a hold here and a clearing line in unbind.
    target.rightnow_price = finder.findRequiredViewAsType(source, R.id.rightnow_price, "field 'rightnow_price'", TextView.class);
    target.market_price = finder.findRequiredViewAsType(source, R.id.market_price, "field 'market_price'", TextView.class);
    target.product_name = finder.findRequiredViewAsType(source, R.id.product_name, "field 'product_name'", TextView.class);
    target.begin_price = finder.findRequiredViewAsType(source, R.id.begin_price, "field 'begin_price'", TextView.class);
    target.addprice_range = finder.findRequiredViewAsType(source, R.id.addprice_range, "field 'addprice_range'", TextView.class);
    target.brokerage = finder.findRequiredViewAsType(source, R.id.brokerage, "field 'brokerage'", TextView.class);
    target.safe_price = finder.findRequiredViewAsType(source, R.id.safe_price, "field 'safe_price'", TextView.class);
    target.top_price = finder.findRequiredViewAsType(source, R.id.top_price, "field 'top_price'", TextView.class);
    target.ll_safe_price = finder.findRequiredViewAsType(source, R.id.ll_safe_price, "field 'll_safe_price'", LinearLayout.class);
    target.auctioning_counttime = finder.findRequiredViewAsType(source, R.id.auctioning_counttime, "field 'auctioning_counttime'", TextView.class);
    target.reutrns_rate = finder.findRequiredViewAsType(source, R.id.reutrns_rate, "field 'reutrns_rate'", TextView.class);
    target.kill_minute = finder.findRequiredViewAsType(source, R.id.kill_minute, "field 'kill_minute'", TextView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.kill_second = finder.findRequiredViewAsType(source, R.id.kill_second, "field 'kill_second'", TextView.class);
    target.kill_millsecond = finder.findRequiredViewAsType(source, R.id.kill_millsecond, "field 'kill_millsecond'", TextView.class);
    target.cd_day = finder.findRequiredViewAsType(source, R.id.cd_day, "field 'cd_day'", TextView.class);
    target.cd_hour = finder.findRequiredViewAsType(source, R.id.cd_hour, "field 'cd_hour'", TextView.class);
    target.cd_minute = finder.findRequiredViewAsType(source, R.id.cd_minute, "field 'cd_minute'", TextView.class);
    target.cd_second = finder.findRequiredViewAsType(source, R.id.cd_second, "field 'cd_second'", TextView.class);
    target.ll_cd1 = finder.findRequiredViewAsType(source, R.id.ll_count_down1, "field 'll_cd1'", LinearLayout.class);
    target.ll_cd2 = finder.findRequiredViewAsType(source, R.id.ll_count_down2, "field 'll_cd2'", LinearLayout.class);
    target.bid_range_ll = finder.findRequiredViewAsType(source, R.id.bid_range_ll, "field 'bid_range_ll'", LinearLayout.class);
    target.bid_range = finder.findRequiredViewAsType(source, R.id.bid_range, "field 'bid_range'", LinearLayout.class);
    target.no_bidhistory = finder.findRequiredViewAsType(source, R.id.no_bidhistory, "field 'no_bidhistory'", TextView.class);
    // Second view bound as both a field and a click source, cast to LinearLayout.
    view = finder.findRequiredView(source, R.id.bid_history, "field 'bid_history' and method 'onClick'");
    target.bid_history = finder.castView(view, R.id.bid_history, "field 'bid_history'", LinearLayout.class);
    view2131690050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.no_bidrange = finder.findRequiredViewAsType(source, R.id.no_bidrange, "field 'no_bidrange'", TextView.class);
    // Both lists are typed as NestFullListView, so a different list class in the layout makes this
    // lookup fail.
    target.detail_grid_sort_range = finder.findRequiredViewAsType(source, R.id.detail_grid_sort_range, "field 'detail_grid_sort_range'", NestFullListView.class);
    target.detail_grid_sort = finder.findRequiredViewAsType(source, R.id.detail_grid_sort, "field 'detail_grid_sort'", NestFullListView.class);
    target.have_consumered_money = finder.findRequiredViewAsType(source, R.id.have_consumered_money, "field 'have_consumered_money'", TextView.class);
    // Third and final view bound as both a field and a click source.
    view = finder.findRequiredView(source, R.id.detail_goods_ll, "field 'detail_goods_ll' and method 'onClick'");
    target.detail_goods_ll = finder.castView(view, R.id.detail_goods_ll, "field 'detail_goods_ll'", LinearLayout.class);
    view2131690656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shareing_order_lt = finder.findRequiredViewAsType(source, R.id.shareing_order_lt, "field 'shareing_order_lt'", RelativeLayout.class);
    target.past_turnover_lt = finder.findRequiredViewAsType(source, R.id.past_turnover_lt, "field 'past_turnover_lt'", RelativeLayout.class);
    target.auction_rule_lt = finder.findRequiredViewAsType(source, R.id.auction_rule_lt, "field 'auction_rule_lt'", RelativeLayout.class);
    // Untyped lookups: the fields only need type View, and no type check is made.
    target.shareing_order_v = finder.findRequiredView(source, R.id.shareing_order_v, "field 'shareing_order_v'");
    target.past_turnover_v = finder.findRequiredView(source, R.id.past_turnover_v, "field 'past_turnover_v'");
    target.auction_rule_v = finder.findRequiredView(source, R.id.auction_rule_v, "field 'auction_rule_v'");
    target.ll_PastedTurnover = finder.findRequiredViewAsType(source, R.id.ll_PastedTurnover, "field 'll_PastedTurnover'", LinearLayout.class);
    target.ll_contact_aishang = finder.findRequiredViewAsType(source, R.id.ll_contact_aishang, "field 'll_contact_aishang'", LinearLayout.class);
    // The four views from here to main_top_back bind a click only. Their descriptions mention no
    // field, and nothing is assigned to the activity.
    view = finder.findRequiredView(source, R.id.contact_aishang, "method 'onClick'");
    view2131690645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.safe_price_rule, "method 'onClick'");
    view2131690664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.history_trending_ll, "method 'onClick'");
    view2131690655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last click-only view; its taps reach onClick like all the others.
    view = finder.findRequiredView(source, R.id.main_top_back, "method 'onClick'");
    view2131689655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Working on a local copy keeps the guard and the clearing on one reference until this.target
    // is released at the end.
    T target = this.target;
    // The first unbind leaves target null, so a repeated call throws here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every activity field set during construction is nulled, so the activity stops referencing
    // the layout views. Click-only views had no field to clear.
    target.bannerpager_fragment = null;
    target.viewPagerIndicator1 = null;
    target.viewpager = null;
    target.refreshLayout = null;
    target.scrollview = null;
    target.bidauction = null;
    target.rightnow_price = null;
    target.market_price = null;
    target.product_name = null;
    target.begin_price = null;
    target.addprice_range = null;
    target.brokerage = null;
    target.safe_price = null;
    target.top_price = null;
    target.ll_safe_price = null;
    target.auctioning_counttime = null;
    target.reutrns_rate = null;
    target.kill_minute = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.kill_second = null;
    target.kill_millsecond = null;
    target.cd_day = null;
    target.cd_hour = null;
    target.cd_minute = null;
    target.cd_second = null;
    target.ll_cd1 = null;
    target.ll_cd2 = null;
    target.bid_range_ll = null;
    target.bid_range = null;
    target.no_bidhistory = null;
    target.bid_history = null;
    target.no_bidrange = null;
    target.detail_grid_sort_range = null;
    target.detail_grid_sort = null;
    target.have_consumered_money = null;
    target.detail_goods_ll = null;
    target.shareing_order_lt = null;
    target.past_turnover_lt = null;
    target.auction_rule_lt = null;
    target.shareing_order_v = null;
    target.past_turnover_v = null;
    target.auction_rule_v = null;
    target.ll_PastedTurnover = null;
    target.ll_contact_aishang = null;

    // Each listener captured target, so clearing it breaks the link from a surviving view back to
    // the activity. The hold is then nulled so this object lets the view go too.
    view2131690033.setOnClickListener(null);
    view2131690033 = null;
    view2131690050.setOnClickListener(null);
    view2131690050 = null;
    view2131690656.setOnClickListener(null);
    view2131690656 = null;
    view2131690645.setOnClickListener(null);
    view2131690645 = null;
    view2131690664.setOnClickListener(null);
    view2131690664 = null;
    view2131690655.setOnClickListener(null);
    view2131690655 = null;
    view2131689655.setOnClickListener(null);
    view2131689655 = null;

    // Released last, after all use of target, and this null is what the guard reports on a second
    // call.
    this.target = null;
  }
}
