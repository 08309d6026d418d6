/*
 * Connects AuctioningPayOrderActivity's order screen fields to the views found in a source through
 * a Finder, and releases them in unbind. The constructor resolves every required view by id and
 * casts it to its widget type. The address-add row, the address row and the bottom buy button also
 * get debounced click listeners that forward the clicked view to target.onClick(View). Those three
 * views are kept in fields of their own so unbind can detach their listeners. After unbind nulls
 * the target's fields and this binding's target, a second call throws.
 */
package com.android.lepaiauction.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;
import com.mcxtzhang.nestlistview.NestFullListView;

/**
 * T lets the same binding fill AuctioningPayOrderActivity or a subclass; target is referenced
 * until unbind.
 */
public class AuctioningPayOrderActivity_ViewBinding<T extends AuctioningPayOrderActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these three fields mirrors one clickable view, held only for unbind to clear its
     * listener.
     */
    private View addressAddLlView;

    private View addressLlView;

    private View bottomBuyView;

    public AuctioningPayOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView and castView are split for clickable views because the same View is
        // both the field value and the click target. A missing id or a wrong type fails here with
        // the quoted field name.
        view = finder.findRequiredView(source, R.id.address_add_ll, "field 'address_add_ll' and method 'onClick'");
        target.address_add_ll = finder.castView(view, R.id.address_add_ll, "field 'address_add_ll'", LinearLayout.class);
        addressAddLlView = view;
        // The listener captures target, so one onClick(View) on the activity handles all three
        // clickable views and has to tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.address_ll, "field 'address_ll' and method 'onClick'");
        target.address_ll = finder.castView(view, R.id.address_ll, "field 'address_ll'", LinearLayout.class);
        addressLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These fields carry no listener, so a single findRequiredViewAsType call both looks up
        // and casts each one.
        target.addressName = finder.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
        target.addressAddress = finder.findRequiredViewAsType(source, R.id.address_address, "field 'addressAddress'", TextView.class);
        target.orderNumber = finder.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumber'", TextView.class);
        target.goodsImg = finder.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
        target.goodsTitle = finder.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitle'", TextView.class);
        target.bargain_money = finder.findRequiredViewAsType(source, R.id.bargain_money, "field 'bargain_money'", TextView.class);
        target.goods_price = finder.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
        target.real_money = finder.findRequiredViewAsType(source, R.id.real_money, "field 'real_money'", TextView.class);
        target.pay_style = finder.findRequiredViewAsType(source, R.id.pay_style, "field 'pay_style'", TextView.class);
        target.pay_style_tv = finder.findRequiredViewAsType(source, R.id.pay_style_tv, "field 'pay_style_tv'", TextView.class);
        target.order_express_name = finder.findRequiredViewAsType(source, R.id.order_express_name, "field 'order_express_name'", TextView.class);
        target.order_express_num = finder.findRequiredViewAsType(source, R.id.order_express_num, "field 'order_express_num'", TextView.class);
        target.ll_express = finder.findRequiredViewAsType(source, R.id.ll_express, "field 'll_express'", LinearLayout.class);
        // The buy button is typed as Button while the address rows are LinearLayouts; a layout
        // that uses another widget for bottom_buy fails the cast at bind time.
        view = finder.findRequiredView(source, R.id.bottom_buy, "field 'bottom_buy' and method 'onClick'");
        target.bottom_buy = finder.castView(view, R.id.bottom_buy, "field 'bottom_buy'", Button.class);
        bottomBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The payment-style list is a NestFullListView from an outside library, so the layout must
        // declare that exact class or a subclass for this cast to succeed.
        target.pay_style_list = finder.findRequiredViewAsType(source, R.id.pay_style_list, "field 'pay_style_list'", NestFullListView.class);
        target.order_status_tv = finder.findRequiredViewAsType(source, R.id.order_status_tv, "field 'order_status_tv'", TextView.class);
        target.order_status_ll = finder.findRequiredViewAsType(source, R.id.order_status_ll, "field 'order_status_ll'", LinearLayout.class);
        target.order_status = finder.findRequiredViewAsType(source, R.id.order_status, "field 'order_status'", TextView.class);
        target.scroll = finder.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
        target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
        target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
        target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
        target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // this.target is null only after a completed unbind, so this rejects a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every bound field drops the activity's references to its views, and any use of
        // them after unbind hits a null.
        target.address_add_ll = null;
        target.address_ll = null;
        target.addressName = null;
        target.addressAddress = null;
        target.orderNumber = null;
        target.goodsImg = null;
        target.goodsTitle = null;
        target.bargain_money = null;
        target.goods_price = null;
        target.real_money = null;
        target.pay_style = null;
        target.pay_style_tv = null;
        target.order_express_name = null;
        target.order_express_num = null;
        target.ll_express = null;
        target.bottom_buy = null;
        target.pay_style_list = null;
        target.order_status_tv = null;
        target.order_status_ll = null;
        target.order_status = null;
        target.scroll = null;
        target.clickResetnetwork = null;
        target.progress = null;
        target.noData = null;
        target.noDataTv = null;

        // Removing the listeners matters because each anonymous listener holds target; otherwise
        // the views would keep the activity reachable.
        addressAddLlView.setOnClickListener(null);
        addressAddLlView = null;
        addressLlView.setOnClickListener(null);
        addressLlView = null;
        bottomBuyView.setOnClickListener(null);
        bottomBuyView = null;

        // Cleared last, after every step that reads target, so the guard above treats the binding
        // as spent.
        this.target = null;
    }
}
