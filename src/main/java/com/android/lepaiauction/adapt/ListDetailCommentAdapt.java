package com.android.lepaiauction.adapt;

import com.android.lepaiauction.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Comment list: one comment text per row, shown in the row's content field.
 */
public class ListDetailCommentAdapt extends BaseQuickAdapter<String, BaseViewHolder> {

    public ListDetailCommentAdapt(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String content) {
        holder.setText(R.id.ll_content_edit, content);
    }
}
