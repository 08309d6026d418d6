// Stand-in for NestFullListView (not served by any registry), written from its callers: a LinearLayout with one
// row per item of the adapter's list, rebuilt from that list by setAdapter and updateUI.
package com.mcxtzhang.nestlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public class NestFullListView extends LinearLayout {
    public interface OnItemClickListener {
        void onItemClick(NestFullListView parent, View view, int position);
    }

    private NestFullListViewAdapter adapter;
    private OnItemClickListener onItemClickListener;

    public NestFullListView(Context context) {
        super(context);
    }

    public NestFullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(NestFullListViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        updateUI();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Binds a row to each item of the adapter's list, reusing the rows already there. */
    @SuppressWarnings("unchecked")
    public void updateUI() {
        if (adapter == null) return;
        List datas = adapter.getDatas();
        int count = datas == null ? 0 : datas.size();
        if (getChildCount() > count) removeViews(count, getChildCount() - count);
        for (int i = 0; i < count; i++) {
            View row;
            if (i < getChildCount()) {
                row = getChildAt(i);
            } else {
                row = LayoutInflater.from(getContext()).inflate(adapter.getItemLayoutId(), this, false);
                row.setTag(new NestFullViewHolder(row));
                final int position = i;
                row.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) onItemClickListener.onItemClick(NestFullListView.this, v, position);
                    }
                });
                addView(row);
            }
            adapter.onBind(i, datas.get(i), (NestFullViewHolder) row.getTag());
        }
    }
}
