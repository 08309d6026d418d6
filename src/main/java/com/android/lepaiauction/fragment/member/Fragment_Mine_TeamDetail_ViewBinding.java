/*
 * Binds the views of a Fragment_Mine_TeamDetail by id from source and wires up its click handlers.
 * The constructor looks up each required view, casts it to the field's type and assigns it to
 * target. Views that also handle clicks are kept in private fields and given a debouncing listener
 * that forwards to target.onClick. unbind reverses this: it clears the target fields, detaches
 * those listeners and drops target, and it can succeed only once.
 */
package com.android.lepaiauction.fragment.member;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;
import com.android.lepaiauction.view.MyGridView;
import com.android.lepaiauction.view.group.CountDownTimerView;
import com.android.lepaiauction.view.group.ViewPagerIndicator;
import com.mcxtzhang.nestlistview.NestFullListView;

public class Fragment_Mine_TeamDetail_ViewBinding<T extends Fragment_Mine_TeamDetail> implements Unbinder {
  /**
   * The fragment whose fields are filled in; it becomes null after unbind, which is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners; the target
   * has no fields at all for main_top_back or click_resetnetwork_refresh.
   */
  private View llTuanGoodsLlView;
  private View llTuanDetailInfoIsopenLlView;
  private View llTuanBottomCommonInviteView;
  private View llTuanBottomCommonCanView;
  private View llTuanBottomFailKaiView;
  private View llTuanBottomSuccedOrderView;
  private View main_top_rightView;
  private View main_top_backView;
  private View clickResetnetworkRefreshView;

  /**
   * Every lookup is required: a missing id makes finder throw, and the quoted description with the
   * field and method names goes into that error. Lookups run in this fixed order, so the first
   * missing id stops binding and leaves the later fields unset.
   */
  public Fragment_Mine_TeamDetail_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused holder for each clickable view between findRequiredView and castView.
    View view;
    target.top = finder.findRequiredView(source, R.id.top, "field 'top'");
    // AsType lookups also check the class. A view of a type other than ImageView here raises an
    // error naming the field, instead of a ClassCastException at a later use.
    target.llTuanGoodsStuats = finder.findRequiredViewAsType(source, R.id.ll_tuan_goods_stuats, "field 'llTuanGoodsStuats'", ImageView.class);
    target.llTuanGoodsTitle = finder.findRequiredViewAsType(source, R.id.ll_tuan_goods_title, "field 'llTuanGoodsTitle'", TextView.class);
    target.llTuanGoodsPriceBefore = finder.findRequiredViewAsType(source, R.id.ll_tuan_goods_price_before, "field 'llTuanGoodsPriceBefore'", TextView.class);
    target.llTuanGoodsTip = finder.findRequiredViewAsType(source, R.id.ll_tuan_goods_tip, "field 'llTuanGoodsTip'", TextView.class);
    target.llTuanGoodsPriceAfter = finder.findRequiredViewAsType(source, R.id.ll_tuan_goods_price_after, "field 'llTuanGoodsPriceAfter'", TextView.class);
    target.llTuanGoodsImg = finder.findRequiredViewAsType(source, R.id.ll_tuan_goods_img, "field 'llTuanGoodsImg'", ImageView.class);
    // Clickable views are first found untyped, so that the same View can be cast into the field,
    // stored for unbind and given a listener.
    view = finder.findRequiredView(source, R.id.ll_tuan_goods_ll, "field 'llTuanGoodsLl' and method 'onClick'");
    target.llTuanGoodsLl = finder.castView(view, R.id.ll_tuan_goods_ll, "field 'llTuanGoodsLl'", RelativeLayout.class);
    llTuanGoodsLlView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap reaches onClick once. p0 lets onClick tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTuanDetailNum = finder.findRequiredViewAsType(source, R.id.ll_tuan_detail_num, "field 'llTuanDetailNum'", TextView.class);
    target.llTuanDetailGridAvatar = finder.findRequiredViewAsType(source, R.id.ll_tuan_detail_grid_avatar, "field 'llTuanDetailGridAvatar'", MyGridView.class);
    target.llTuanDetailMsg = finder.findRequiredViewAsType(source, R.id.ll_tuan_detail_msg, "field 'llTuanDetailMsg'", TextView.class);
    target.llTuanDetailTimeFinish = finder.findRequiredViewAsType(source, R.id.ll_tuan_detail_time_finish, "field 'llTuanDetailTimeFinish'", TextView.class);
    target.llTuanDetailTimeTime = finder.findRequiredViewAsType(source, R.id.ll_tuan_detail_time_time, "field 'llTuanDetailTimeTime'", CountDownTimerView.class);
    target.llTuanDetailTimeLl = finder.findRequiredViewAsType(source, R.id.ll_tuan_detail_time_ll, "field 'llTuanDetailTimeLl'", LinearLayout.class);
    target.llTuanDetailInfoIsopenTv = finder.findRequiredViewAsType(source, R.id.ll_tuan_detail_info_isopen_tv, "field 'llTuanDetailInfoIsopenTv'", TextView.class);
    // Each clickable view gets its own listener object, but all of them forward to the single
    // onClick(View), which has to branch on the clicked view's id.
    view = finder.findRequiredView(source, R.id.ll_tuan_detail_info_isopen_ll, "field 'llTuanDetailInfoIsopenLl' and method 'onClick'");
    target.llTuanDetailInfoIsopenLl = finder.castView(view, R.id.ll_tuan_detail_info_isopen_ll, "field 'llTuanDetailInfoIsopenLl'", LinearLayout.class);
    llTuanDetailInfoIsopenLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTuanDetailInfoIsopenListview = finder.findRequiredViewAsType(source, R.id.ll_tuan_detail_info_isopen_listview, "field 'llTuanDetailInfoIsopenListview'", NestFullListView.class);
    target.llTuanBottomCommonInviteTv = finder.findRequiredViewAsType(source, R.id.ll_tuan_bottom_common_invite_tv, "field 'llTuanBottomCommonInviteTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_tuan_bottom_common_invite, "field 'llTuanBottomCommonInvite' and method 'onClick'");
    target.llTuanBottomCommonInvite = finder.castView(view, R.id.ll_tuan_bottom_common_invite, "field 'llTuanBottomCommonInvite'", LinearLayout.class);
    llTuanBottomCommonInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tuan_bottom_common_can, "field 'llTuanBottomCommonCan' and method 'onClick'");
    target.llTuanBottomCommonCan = finder.castView(view, R.id.ll_tuan_bottom_common_can, "field 'llTuanBottomCommonCan'", LinearLayout.class);
    llTuanBottomCommonCanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tuan_bottom_fail_kai, "field 'llTuanBottomFailKai' and method 'onClick'");
    target.llTuanBottomFailKai = finder.castView(view, R.id.ll_tuan_bottom_fail_kai, "field 'llTuanBottomFailKai'", LinearLayout.class);
    llTuanBottomFailKaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tuan_bottom_succed_order, "field 'llTuanBottomSuccedOrder' and method 'onClick'");
    target.llTuanBottomSuccedOrder = finder.castView(view, R.id.ll_tuan_bottom_succed_order, "field 'llTuanBottomSuccedOrder'", LinearLayout.class);
    llTuanBottomSuccedOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pager = finder.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ViewPagerIndicator.class);
    target.scroll = finder.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.llNormal = finder.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    target.llTuanDetailJietiNum = finder.findRequiredViewAsType(source, R.id.ll_tuan_detail_jieti_num, "field 'llTuanDetailJietiNum'", TextView.class);
    target.teamMax = finder.findRequiredViewAsType(source, R.id.team_max, "field 'teamMax'", TextView.class);
    // main_top_right is both a field and a click target, so it goes through the same find, cast,
    // store and listen steps.
    view = finder.findRequiredView(source, R.id.main_top_right, "field 'main_top_right' and method 'onClick'");
    target.main_top_right = finder.castView(view, R.id.main_top_right, "field 'main_top_right'", ImageView.class);
    main_top_rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.teamSeekbar = finder.findRequiredViewAsType(source, R.id.team_seekbar, "field 'teamSeekbar'", SeekBar.class);
    target.llTuanDetailGridJieti = finder.findRequiredViewAsType(source, R.id.ll_tuan_detail_grid_jieti, "field 'llTuanDetailGridJieti'", MyGridView.class);
    target.llJieti = finder.findRequiredViewAsType(source, R.id.ll_jieti, "field 'llJieti'", LinearLayout.class);
    // The back button has no field on the target; only its listener and the stored view exist, and
    // its description names only the method.
    view = finder.findRequiredView(source, R.id.main_top_back, "method 'onClick'");
    main_top_backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    clickResetnetworkRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The retry button calls the no-argument onClick overload, unlike every other listener
        // here, each of which passes the clicked view.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here before it touches any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field lets the fragment outlive its views without holding them in memory.
    target.top = null;
    target.llTuanGoodsStuats = null;
    target.llTuanGoodsTitle = null;
    target.llTuanGoodsPriceBefore = null;
    target.llTuanGoodsTip = null;
    target.llTuanGoodsPriceAfter = null;
    target.llTuanGoodsImg = null;
    target.llTuanGoodsLl = null;
    target.llTuanDetailNum = null;
    target.llTuanDetailGridAvatar = null;
    target.llTuanDetailMsg = null;
    target.llTuanDetailTimeFinish = null;
    target.llTuanDetailTimeTime = null;
    target.llTuanDetailTimeLl = null;
    target.llTuanDetailInfoIsopenTv = null;
    target.llTuanDetailInfoIsopenLl = null;
    target.llTuanDetailInfoIsopenListview = null;
    target.llTuanBottomCommonInviteTv = null;
    target.llTuanBottomCommonInvite = null;
    target.llTuanBottomCommonCan = null;
    target.llTuanBottomFailKai = null;
    target.llTuanBottomSuccedOrder = null;
    target.pager = null;
    target.indicator = null;
    target.scroll = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;
    target.llNormal = null;
    target.llTuanDetailJietiNum = null;
    target.teamMax = null;
    target.main_top_right = null;
    target.teamSeekbar = null;
    target.llTuanDetailGridJieti = null;
    target.llJieti = null;

    // Listeners are removed before the stored views are dropped. Each listener holds target, so a
    // listener left attached would keep the fragment reachable from its view.
    llTuanGoodsLlView.setOnClickListener(null);
    llTuanGoodsLlView = null;
    llTuanDetailInfoIsopenLlView.setOnClickListener(null);
    llTuanDetailInfoIsopenLlView = null;
    llTuanBottomCommonInviteView.setOnClickListener(null);
    llTuanBottomCommonInviteView = null;
    llTuanBottomCommonCanView.setOnClickListener(null);
    llTuanBottomCommonCanView = null;
    llTuanBottomFailKaiView.setOnClickListener(null);
    llTuanBottomFailKaiView = null;
    llTuanBottomSuccedOrderView.setOnClickListener(null);
    llTuanBottomSuccedOrderView = null;
    main_top_rightView.setOnClickListener(null);
    main_top_rightView = null;
    main_top_backView.setOnClickListener(null);
    main_top_backView = null;
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;

    // Marks the binding as spent; the check at the top of unbind relies on this.
    this.target = null;
  }
}
