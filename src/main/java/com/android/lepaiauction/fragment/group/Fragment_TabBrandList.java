/*
 * Lists the team goods of one brand session by reusing the parent list's request and paging, but
 * sends the brand id under the "brand" key instead of "id". When an end time was given, it also
 * puts a header line showing that time above the rows. newInstance stores the id and the end time
 * in the arguments, and putKey and initView read them back.
 */
package com.android.lepaiauction.fragment.group;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.lepaiauction.R;
import com.android.lepaiauction.utils.ObjectUtils;

import java.util.HashMap;

/**
 * A MainTab page of 品牌团: the team goods of one brand session, with the time the session ends.
 */
public class Fragment_TabBrandList extends Fragment_TabSearchList {

    public static Fragment_TabBrandList newInstance(String id, String end_time) {
        Fragment_TabBrandList fragment = new Fragment_TabBrandList();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, id);
        args.putString(ARG_PARAM2, end_time);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    void putKey(HashMap<String, String> map) {
        map.put("brand", getArguments().getString(ARG_PARAM1));
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent inflates and binds the list and creates adapter and mRecyclerView, so the
        // header can only be added after this call.
        View view = super.initView(inflater, container, savedInstanceState);
        String end_time = getArguments().getString(ARG_PARAM2);
        // An empty or null end_time adds no header row.
        if (!TextUtils.isEmpty(end_time)) {
            TextView end = (TextView) inflater.inflate(R.layout.header_list_text, mRecyclerView, false);
            // The end time is formatted as "MM-dd HH:mm" after the fixed label.
            end.setText("本场结束：" + ObjectUtils.getStrTime(end_time, "MM-dd HH:mm"));
            adapter.addHeaderView(end);
        }
        return view;
    }
}
