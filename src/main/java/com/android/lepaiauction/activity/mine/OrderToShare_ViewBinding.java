/*
 * Fills an OrderToShare screen's view fields and sends taps on two of its views to its onClick,
 * then undoes both. The constructor looks up six views by id in the given source through the
 * Finder, stores them on the target, and attaches debounced listeners to the release and
 * main_top_back views. It keeps those two views so unbind can detach them. unbind clears the
 * fields, removes the listeners and drops the target, so it works only once per binding.
 */
package com.android.lepaiauction.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;
import com.mcxtzhang.nestlistview.NestFullListView;

public class OrderToShare_ViewBinding<T extends OrderToShare> implements Unbinder {
    /**
     * Used by the listeners and by unbind to reach the screen; null after unbind, which is how a
     * repeated unbind is detected.
     */
    protected T target;

    /**
     * The release view, kept only so unbind can remove its listener.
     */
    private View view2131690299;

    /**
     * The main_top_back view, kept for the same reason.
     */
    private View view2131689655;

    public OrderToShare_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Every lookup is required: the Finder raises an error naming the quoted field when the id
        // is missing from source or the view is not of the given class, so the layout must hold
        // all six ids.
        target.ll_orderdetail_goods_img = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_img, "field 'll_orderdetail_goods_img'", ImageView.class);
        target.ll_orderdetail_goods_title = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_title, "field 'll_orderdetail_goods_title'", TextView.class);
        target.ll_orderdetail_goods_price = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_price, "field 'll_orderdetail_goods_price'", TextView.class);
        target.ll_content_edit = finder.findRequiredViewAsType(source, R.id.ll_content_edit, "field 'll_content_edit'", EditText.class);
        target.item_item_detail_comment_star = finder.findRequiredViewAsType(source, R.id.item_item_detail_comment_star, "field 'item_item_detail_comment_star'", RatingBar.class);
        target.order_grid_sort = finder.findRequiredViewAsType(source, R.id.order_grid_sort, "field 'order_grid_sort'", NestFullListView.class);
        // release and main_top_back get no field on the target, only a listener, and both taps
        // call the same onClick with the tapped view as its argument.
        view = finder.findRequiredView(source, R.id.release, "method 'onClick'");
        view2131690299 = view;
        // The debouncing listener suppresses rapid repeated clicks, so a quick double tap on
        // release does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        T target = this.target;
        // A null target means unbind already ran, so a second call throws IllegalStateException
        // instead of failing on the views nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll_orderdetail_goods_img = null;
        target.ll_orderdetail_goods_title = null;
        target.ll_orderdetail_goods_price = null;
        target.ll_content_edit = null;
        target.item_item_detail_comment_star = null;
        target.order_grid_sort = null;

        // Each listener is removed before its view reference is dropped, so the anonymous listener
        // that captures target is no longer held by the view.
        view2131690299.setOnClickListener(null);
        view2131690299 = null;
        view2131689655.setOnClickListener(null);
        view2131689655 = null;

        this.target = null;
    }
}
