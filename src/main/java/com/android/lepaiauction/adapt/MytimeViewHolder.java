/*
 * Row holder for auction goods that finds the picture, price, title, status, countdown and bid
 * views once, in its constructor. It returns the same view objects through getters, so a timer or
 * data update can rewrite them directly without another findViewById. Each reference is final and
 * fixed for the holder's lifetime. A view whose id is missing from the row layout is stored as
 * null, and its getter returns null.
 */
package com.android.lepaiauction.adapt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lepaiauction.R;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Auction goods row holder; the countdown and bid views are kept so a timer can update them.
 */
public class MytimeViewHolder extends BaseViewHolder {

    private int time_position;
    private final ImageView item_grid_aishang_img;
    /**
     * Price, title and two status texts that the binding code writes.
     */
    private final TextView item_rightnow_price, item_grid_detail_like_title, rightnow_openteam, item_lastperiod_person;
    /**
     * Kept as plain View because callers only change their visibility or handle them as
     * containers, not their text.
     */
    private final View item_rightnow_default, item_lastperiod_failed, item_lastperiod_ll, ll_count_down1, ll_count_down2;
    /**
     * Two groups of countdown texts: one split into minute, second and millisecond, the other into
     * day, hour and minute.
     */
    private final TextView kill_minute, kill_second, kill_millsecond, cd_day, cd_hour, cd_minute;

    public MytimeViewHolder(View view) {
        // The base holder has to be built first; the lookups that follow run once per holder, not
        // once per bind.
        super(view);
        item_grid_aishang_img = view.findViewById(R.id.item_grid_aishang_img);
        item_rightnow_price = view.findViewById(R.id.item_rightnow_price);
        item_grid_detail_like_title = view.findViewById(R.id.item_grid_detail_like_title);
        rightnow_openteam = view.findViewById(R.id.rightnow_openteam);
        item_lastperiod_person = view.findViewById(R.id.item_lastperiod_person);
        item_rightnow_default = view.findViewById(R.id.item_rightnow_default);
        item_lastperiod_failed = view.findViewById(R.id.item_lastperiod_failed);
        item_lastperiod_ll = view.findViewById(R.id.item_lastperiod_ll);
        ll_count_down1 = view.findViewById(R.id.ll_count_down1);
        ll_count_down2 = view.findViewById(R.id.ll_count_down2);
        kill_minute = view.findViewById(R.id.kill_minute);
        kill_second = view.findViewById(R.id.kill_second);
        kill_millsecond = view.findViewById(R.id.kill_millsecond);
        cd_day = view.findViewById(R.id.cd_day);
        cd_hour = view.findViewById(R.id.cd_hour);
        cd_minute = view.findViewById(R.id.cd_minute);
    }

    /**
     * Stores the row position for later use; it is not used anywhere else in this class.
     */
    public void setTime_position(int time_position) {
        this.time_position = time_position;
    }

    public ImageView getItem_grid_aishang_img() {
        return item_grid_aishang_img;
    }

    public TextView getItem_rightnow_price() {
        return item_rightnow_price;
    }

    public TextView getItem_grid_detail_like_title() {
        return item_grid_detail_like_title;
    }

    public TextView getRightnow_openteam() {
        return rightnow_openteam;
    }

    public TextView getItem_lastperiod_person() {
        return item_lastperiod_person;
    }

    public View getItem_rightnow_default() {
        return item_rightnow_default;
    }

    public View getItem_lastperiod_failed() {
        return item_lastperiod_failed;
    }

    public View getItem_lastperiod_ll() {
        return item_lastperiod_ll;
    }

    public View getLl_count_down1() {
        return ll_count_down1;
    }

    public View getLl_count_down2() {
        return ll_count_down2;
    }

    public TextView getKill_minute() {
        return kill_minute;
    }

    public TextView getKill_second() {
        return kill_second;
    }

    public TextView getKill_millsecond() {
        return kill_millsecond;
    }

    public TextView getCd_day() {
        return cd_day;
    }

    public TextView getCd_hour() {
        return cd_hour;
    }

    public TextView getCd_minute() {
        return cd_minute;
    }
}
