/*
 * Hands the adapter library's LoadMoreView the footer layout and the ids of its loading, failed
 * and end views; the base class inflates that layout and shows one of them according to the load
 * state.
 */
package com.android.lepaiauction.view.recycleview;

import com.android.lepaiauction.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * The lists' load-more footer: loading, failed (tap to retry) and no-more states.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_end;
    }
}
