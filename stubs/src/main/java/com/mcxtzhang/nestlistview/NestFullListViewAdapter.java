// Stand-in for NestFullListView's adapter (not served by any registry): one row layout and the caller's own list,
// which the view re-reads on every updateUI.
package com.mcxtzhang.nestlistview;

import java.util.List;

public abstract class NestFullListViewAdapter<T> {
    private final int itemLayoutId;
    private final List<T> datas;

    public NestFullListViewAdapter(int itemLayoutId, List<T> datas) {
        this.itemLayoutId = itemLayoutId;
        this.datas = datas;
    }

    public abstract void onBind(int position, T item, NestFullViewHolder holder);

    int getItemLayoutId() {
        return itemLayoutId;
    }

    List<T> getDatas() {
        return datas;
    }
}
