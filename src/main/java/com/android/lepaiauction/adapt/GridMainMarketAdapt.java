/*
 * Feeds a grid from a list of direct-buy goods. Each getView call reuses the offered row when
 * there is one and rebinds the picture, name and price for that position.
 */
package com.android.lepaiauction.adapt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.lepaiauction.R;
import com.android.lepaiauction.model.group.DirectBuyGoodsList;
import com.android.lepaiauction.utils.ObjectUtils;

import java.util.List;

/**
 * Home page grid of the big market's goods: picture, name and price.
 */
public class GridMainMarketAdapt extends BaseAdapter {

    private Context context;
    private List<DirectBuyGoodsList.ListBean> listdata;

    public GridMainMarketAdapt(Context context, List<DirectBuyGoodsList.ListBean> listdata) {
        this.context = context;
        this.listdata = listdata;
    }

    @Override
    public int getCount() {
        // A null list counts as zero items, so the grid shows nothing and never asks getItem or
        // getView for a position.
        return listdata == null ? 0 : listdata.size();
    }

    @Override
    public Object getItem(int position) {
        return listdata.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is. Its child views are found again on every call, because
        // no holder is kept.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_main_market, parent, false);
        }
        DirectBuyGoodsList.ListBean item = listdata.get(position);
        // ObjectUtils.photo2 receives the context, the thumbnail address and the image view. The
        // price on the next lines is appended to the yuan sign unchanged, so a price of 99 shows
        // as ￥99.
        ObjectUtils.photo2(context, item.getThumb(), convertView.findViewById(R.id.item_market_img));
        ((TextView) convertView.findViewById(R.id.item_market_title)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.item_market_price)).setText("￥" + item.getPrice());
        return convertView;
    }
}
