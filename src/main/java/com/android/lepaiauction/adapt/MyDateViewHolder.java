package com.android.lepaiauction.adapt;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Row holder of the auction record lists.
 */
public class MyDateViewHolder extends BaseViewHolder {

    public MyDateViewHolder(View view) {
        super(view);
    }
}
