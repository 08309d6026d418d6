// Stand-in for BRVAH's LoadMoreView (not served by any registry): the load-more footer's layout and the views
// shown while loading, after a failure (tapped to retry) and at the end.
package com.chad.library.adapter.base.loadmore;

import android.view.View;

public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();

    /** Shows, in the inflated footer, the one view that matches the status. */
    public void show(View footer, int status) {
        visible(footer, getLoadingViewId(), status == STATUS_DEFAULT || status == STATUS_LOADING);
        visible(footer, getLoadFailViewId(), status == STATUS_FAIL);
        visible(footer, getLoadEndViewId(), status == STATUS_END);
    }

    private static void visible(View footer, int id, boolean show) {
        View view = footer.findViewById(id);
        if (view != null) view.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
