package com.android.lepaiauction.view.recycleview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing for the 2-column goods grid: the same space at both outer edges, between the
 * columns and below each row. Full-width rows (such as the load-more footer) get no side space.
 */
public class Fragment_DirectBuy_TabListItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public Fragment_DirectBuy_TabListItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            if (params.getSpanSize() == 1) {
                outRect.left = params.getSpanIndex() == 0 ? space : space / 2;
                outRect.right = params.getSpanIndex() == 0 ? space / 2 : space;
            }
        }
    }
}
