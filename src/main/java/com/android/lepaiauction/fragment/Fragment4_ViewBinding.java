/*
 * Binds Fragment4's text, image, button and state views to its fields and sends every listed click
 * to its onClick. A single debouncing listener is shared by all clickable views, and onClick tells
 * them apart by view id. Views that are both a field and clickable are handled one by one; views
 * that are only clickable are looped over from CLICK_IDS into the parallel clickViews array.
 * unbind reverses all of it and then clears the target, so a second call throws
 * IllegalStateException.
 */
package com.android.lepaiauction.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;

public class Fragment4_ViewBinding<T extends Fragment4> implements Unbinder {
  protected T target;

  // The @OnClick ids that are not also fields; user_avatar, set_setting and mine_exit are bound below.
  private static final int[] CLICK_IDS = {R.id.mine_sign_in, R.id.message, R.id.ll_coin, R.id.ll_free_coin,
      R.id.ll_free_sorce, R.id.recharge, R.id.mine_group, R.id.mine_guess_my, R.id.mine_team_my,
      R.id.mine_questions_history, R.id.mine_money, R.id.mine_money_cash, R.id.mine_auction_all, R.id.mine_all,
      R.id.mine_auctioning_now, R.id.mine_auctioning_mine, R.id.mine_waiting_aucton, R.id.mine_obligation,
      R.id.mine_share_bill, R.id.mine_shopping_address, R.id.mine_mer_voucher, R.id.mine_directbuy_order,
      R.id.mine_directbuy_team, R.id.mine_invitation, R.id.mine_team, R.id.mine_verify, R.id.mine_business,
      R.id.mine_question_my, R.id.mine_question_all, R.id.mine_question, R.id.mine_newer_guide,
      R.id.mine_service_centre, R.id.mine_collect, R.id.mine_coupon, R.id.mine_rank, R.id.mine_fans,
      R.id.mine_about, R.id.user_ll, R.id.click_resetnetwork_refresh};

  /**
   * Avatar, settings and exit are the clickable views that also have fields, so each keeps its own
   * reference for unbind.
   */
  private View userAvatarView;

  private View setSettingView;

  private View mineExitView;

  /**
   * Parallel to CLICK_IDS: slot i holds the view found for CLICK_IDS[i], so unbind can walk the
   * same indices.
   */
  private final View[] clickViews = new View[CLICK_IDS.length];

  public Fragment4_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One listener is enough for all views because it passes the clicked view on and onClick
    // switches on its id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // The four count texts and the other plain-field views are only assigned; they get no
    // listener.
    target.num_Auctioning_now = finder.findRequiredViewAsType(source, R.id.num_auctioning_now, "field 'num_Auctioning_now'", TextView.class);
    target.num_Auctioning_mine = finder.findRequiredViewAsType(source, R.id.num_auctioning_mine, "field 'num_Auctioning_mine'", TextView.class);
    target.numWaiting_aucton = finder.findRequiredViewAsType(source, R.id.num_waiting_aucton, "field 'numWaiting_aucton'", TextView.class);
    target.numMine_obligation = finder.findRequiredViewAsType(source, R.id.num_mine_obligation, "field 'numMine_obligation'", TextView.class);
    // Found once, cast for the field and given the listener, so the same view object serves both
    // uses.
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'userAvatar' and method 'onClick'");
    target.userAvatar = finder.castView(view, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    userAvatarView = view;
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.set_setting, "field 'set_setting' and method 'onClick'");
    target.set_setting = finder.castView(view, R.id.set_setting, "field 'set_setting'", ImageView.class);
    setSettingView = view;
    view.setOnClickListener(listener);
    target.userName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.money_auction = finder.findRequiredViewAsType(source, R.id.money_auction, "field 'money_auction'", TextView.class);
    target.num_msg = finder.findRequiredViewAsType(source, R.id.num_msg, "field 'num_msg'", TextView.class);
    target.money_sending = finder.findRequiredViewAsType(source, R.id.money_sending, "field 'money_sending'", TextView.class);
    target.myscore = finder.findRequiredViewAsType(source, R.id.myscore, "field 'myscore'", TextView.class);
    target.numAll = finder.findRequiredViewAsType(source, R.id.num_all, "field 'numAll'", TextView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.mine_exit, "field 'mineExit' and method 'onClick'");
    target.mineExit = finder.castView(view, R.id.mine_exit, "field 'mineExit'", Button.class);
    mineExitView = view;
    view.setOnClickListener(listener);
    // A missing id throws at its index. The views before it are already wired, while later slots
    // stay null. To add a click-only id, extend CLICK_IDS and handle it in onClick; an id that
    // also needs a field belongs with the explicit blocks above instead.
    for (int i = 0; i < CLICK_IDS.length; i++) {
      view = finder.findRequiredView(source, CLICK_IDS[i], "method 'onClick'");
      clickViews[i] = view;
      view.setOnClickListener(listener);
    }
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.num_Auctioning_now = null;
    target.num_Auctioning_mine = null;
    target.numWaiting_aucton = null;
    target.numMine_obligation = null;
    target.userAvatar = null;
    target.set_setting = null;
    target.userName = null;
    target.money_auction = null;
    target.num_msg = null;
    target.money_sending = null;
    target.myscore = null;
    target.numAll = null;
    target.progress = null;
    target.noDataTv = null;
    target.clickResetnetwork = null;
    target.noData = null;
    target.mineExit = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // listener that captured the target.
    userAvatarView.setOnClickListener(null);
    userAvatarView = null;
    setSettingView.setOnClickListener(null);
    setSettingView = null;
    mineExitView.setOnClickListener(null);
    mineExitView = null;
    // Walks the same indices the constructor filled, detaching each listener and clearing its
    // slot.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }

    this.target = null;
  }
}
