/*
 * Serves the share-order list inside GoodsDetailActivity2, registering the load-more handler with
 * that activity and telling it when each reply has finished.
 */
package com.android.lepaiauction.fragment.group;

import android.app.Activity;

import com.android.lepaiauction.activity.GoodsDetailActivity2;

/**
 * Page 0 of GoodsDetailActivity2: the same share-order list, hosted by GoodsDetailActivity2.
 */
public class Fragment_Orderts_History2 extends Fragment_Orderts_History {
    @Override
    void setHostHandler(Activity activity) {
        ((GoodsDetailActivity2) activity).setHandler1(mHandler);
    }

    @Override
    void notifyFinish(int size) {
        ((GoodsDetailActivity2) getActivity()).notifyFinish();
    }
}
