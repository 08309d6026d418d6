package com.android.lepaiauction.view.recycleview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * RecyclerView with a back-to-top button: the button shows once the first visible row is past
 * the given position, and a tap on it scrolls back to the top.
 */
public class CustomRecycleView extends RecyclerView {

    public CustomRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void GetToTop(final ImageView top, final int position) {
        top.setVisibility(View.GONE);
        top.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToPosition(0);
            }
        });
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LayoutManager manager = getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    int first = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                    top.setVisibility(first > position ? View.VISIBLE : View.GONE);
                }
            }
        });
    }
}
