/*
 * Serves the share-order list inside GoodsDetailActivity3, registering the load-more handler with
 * that activity and telling it when each reply has finished.
 */
package com.android.lepaiauction.fragment.group;

import android.app.Activity;

import com.android.lepaiauction.activity.GoodsDetailActivity3;

/**
 * Page 0 of GoodsDetailActivity3: the same share-order list, hosted by GoodsDetailActivity3.
 */
public class Fragment_Orderts_History3s extends Fragment_Orderts_History {
    @Override
    void setHostHandler(Activity activity) {
        ((GoodsDetailActivity3) activity).setHandler1(mHandler);
    }

    @Override
    void notifyFinish(int size) {
        ((GoodsDetailActivity3) getActivity()).notifyFinish();
    }
}
