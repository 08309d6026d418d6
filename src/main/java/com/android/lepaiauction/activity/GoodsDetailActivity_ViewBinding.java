/*
 * Connects a GoodsDetailActivity to the views of its layout. The constructor looks up each
 * required view by resource id, stores it in the matching target field, and gives seven views
 * debounced click listeners that all call the target's onClick. The binding keeps the target and
 * those seven views in its own fields so that unbind can undo the work: it nulls every view field
 * it set, detaches the listeners and drops the target. A second unbind call throws, and a missing
 * or wrongly typed view stops the constructor with an exception.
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

public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, and unbind uses a
   * null value here to detect a repeated call.
   */
  protected T target;

  /**
   * This field and the six below each hold one view that got a click listener. They are kept only
   * so that unbind can clear those listeners, since the target does not necessarily keep a field
   * for each of those views.
   */
  private View view2131493147;

  private View view2131493185;

  private View view2131493190;

  private View view2131493188;

  private View view2131493193;

  private View view2131493196;

  private View view2131493153;

  /**
   * Binds every view in one pass, so the layout must already be present in source. Each string
   * argument is only the description used in the error message when a lookup fails. A required
   * view that is absent, or a view of another type, throws at once and leaves the remaining fields
   * unbound.
   */
  public GoodsDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.bannerpager_fragment = finder.findRequiredViewAsType(source, R.id.bannerpager_fragment, "field 'bannerpager_fragment'", ViewPager.class);
    target.viewPagerIndicator1 = finder.findRequiredViewAsType(source, R.id.viewPagerIndicator1, "field 'viewPagerIndicator1'", ViewPagerIndicator.class);
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewpager.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    // The field scrollview is filled from the id scollview. The two spellings differ, so renaming
    // either side breaks this lookup.
    target.scrollview = finder.findRequiredViewAsType(source, R.id.scollview, "field 'scrollview'", RY_Scrollview.class);
    // Click-bound views take three steps: find the view as a plain View, cast it into the target
    // field, then keep it in a view2131493147-style field for unbind. The cast fails with an
    // exception if the layout declares a different widget type.
    view = finder.findRequiredView(source, R.id.bid_auction, "field 'bidauction' and method 'onClick'");
    target.bidauction = finder.castView(view, R.id.bid_auction, "field 'bidauction'", TextView.class);
    view2131493147 = view;
    // Butterknife's DebouncingOnClickListener ignores further clicks until its posted re-enable
    // step runs. The flag it uses is shared across all such listeners, so a fast second tap on
    // this or any other bound view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners forward to the same target.onClick with the clicked view. That
        // method therefore has to tell the sources apart, typically by the view's id.
        target.onClick(p0);
      }
    });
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
    // ll_cd1 and ll_cd2 are filled from the ids ll_count_down1 and ll_count_down2. The field names
    // do not match the ids.
    target.ll_cd1 = finder.findRequiredViewAsType(source, R.id.ll_count_down1, "field 'll_cd1'", LinearLayout.class);
    target.ll_cd2 = finder.findRequiredViewAsType(source, R.id.ll_count_down2, "field 'll_cd2'", LinearLayout.class);
    target.bid_range_ll = finder.findRequiredViewAsType(source, R.id.bid_range_ll, "field 'bid_range_ll'", LinearLayout.class);
    target.bid_range = finder.findRequiredViewAsType(source, R.id.bid_range, "field 'bid_range'", LinearLayout.class);
    target.no_bidhistory = finder.findRequiredViewAsType(source, R.id.no_bidhistory, "field 'no_bidhistory'", TextView.class);
    view = finder.findRequiredView(source, R.id.bid_history, "field 'bid_history' and method 'onClick'");
    target.bid_history = finder.castView(view, R.id.bid_history, "field 'bid_history'", LinearLayout.class);
    view2131493185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.no_bidrange = finder.findRequiredViewAsType(source, R.id.no_bidrange, "field 'no_bidrange'", TextView.class);
    target.detail_grid_sort_range = finder.findRequiredViewAsType(source, R.id.detail_grid_sort_range, "field 'detail_grid_sort_range'", NestFullListView.class);
    target.detail_grid_sort = finder.findRequiredViewAsType(source, R.id.detail_grid_sort, "field 'detail_grid_sort'", NestFullListView.class);
    target.have_consumered_money = finder.findRequiredViewAsType(source, R.id.have_consumered_money, "field 'have_consumered_money'", TextView.class);
    view = finder.findRequiredView(source, R.id.detail_goods_ll, "field 'detail_goods_ll' and method 'onClick'");
    target.detail_goods_ll = finder.castView(view, R.id.detail_goods_ll, "field 'detail_goods_ll'", LinearLayout.class);
    view2131493190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shareing_order_lt = finder.findRequiredViewAsType(source, R.id.shareing_order_lt, "field 'shareing_order_lt'", RelativeLayout.class);
    target.past_turnover_lt = finder.findRequiredViewAsType(source, R.id.past_turnover_lt, "field 'past_turnover_lt'", RelativeLayout.class);
    target.auction_rule_lt = finder.findRequiredViewAsType(source, R.id.auction_rule_lt, "field 'auction_rule_lt'", RelativeLayout.class);
    // These three lookups have no type argument. The target fields therefore receive the view only
    // as a View, with no cast check.
    target.shareing_order_v = finder.findRequiredView(source, R.id.shareing_order_v, "field 'shareing_order_v'");
    target.past_turnover_v = finder.findRequiredView(source, R.id.past_turnover_v, "field 'past_turnover_v'");
    target.auction_rule_v = finder.findRequiredView(source, R.id.auction_rule_v, "field 'auction_rule_v'");
    target.ll_PastedTurnover = finder.findRequiredViewAsType(source, R.id.ll_PastedTurnover, "field 'll_PastedTurnover'", LinearLayout.class);
    target.ll_contact_aishang = finder.findRequiredViewAsType(source, R.id.ll_contact_aishang, "field 'll_contact_aishang'", LinearLayout.class);
    // This view gets a click listener but no target field. view2131493188 is the only reference to
    // it, and that reference lets unbind remove the listener.
    view = finder.findRequiredView(source, R.id.contact_aishang, "method 'onClick'");
    view2131493188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.safe_price_rule, "method 'onClick'");
    view2131493193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.history_trending_ll, "method 'onClick'");
    view2131493196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_top_back, "method 'onClick'");
    view2131493153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor for views that belong to the target. Call it once, when the target's
   * views are no longer needed. After it returns, the target's bound fields are null and must not
   * be used.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Catches a second call, because the first call sets this.target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls exactly the fields the constructor assigned, in the same order. Fields with no
    // binding, such as the holder for contact_aishang's view, are not touched here.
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

    // Each listener captures the target. Clearing the listener on the view stops that view from
    // keeping the activity reachable. The binding's own reference is then dropped as well.
    view2131493147.setOnClickListener(null);
    view2131493147 = null;
    view2131493185.setOnClickListener(null);
    view2131493185 = null;
    view2131493190.setOnClickListener(null);
    view2131493190 = null;
    view2131493188.setOnClickListener(null);
    view2131493188 = null;
    view2131493193.setOnClickListener(null);
    view2131493193 = null;
    view2131493196.setOnClickListener(null);
    view2131493196 = null;
    view2131493153.setOnClickListener(null);
    view2131493153 = null;

    // This must be the last step. It makes any later unbind fail the guard above instead of
    // calling setOnClickListener on already-nulled fields, which would throw a
    // NullPointerException.
    this.target = null;
  }
}
