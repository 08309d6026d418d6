/*
 * ScrollView subclass for the goods-detail page that adds only the two-argument constructor used
 * when inflating from XML.
 */
package com.android.lepaiauction.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The goods-detail page's scroll view.
 */
public class RY_Scrollview extends ScrollView {

    public RY_Scrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
