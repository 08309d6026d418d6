/*
 * Lists the team goods of one country by reusing the parent's request and paging, with the country
 * id sent under the "nation" key. A picture header loaded from the thumb argument sits above the
 * rows. putKey reads the arguments set in newInstance on every request, and initView reads them
 * once.
 */
package com.android.lepaiauction.fragment.group;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.lepaiauction.R;
import com.android.lepaiauction.utils.ObjectUtils;

import java.util.HashMap;

/**
 * A MainTab page of 海淘团: the team goods of one country, under its picture.
 */
public class Fragment_TabNationList extends Fragment_TabSearchList {

    public static Fragment_TabNationList newInstance(String id, String thumb) {
        Fragment_TabNationList fragment = new Fragment_TabNationList();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, id);
        args.putString(ARG_PARAM2, thumb);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    void putKey(HashMap<String, String> map) {
        map.put("nation", getArguments().getString(ARG_PARAM1));
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This must run first, because adapter and mRecyclerView exist only after the parent's
        // initView.
        View view = super.initView(inflater, container, savedInstanceState);
        ImageView top = (ImageView) inflater.inflate(R.layout.header_tab_nation, mRecyclerView, false);
        // The picture is loaded into the header view before the header is added to the adapter.
        ObjectUtils.photo2(mcontext, getArguments().getString(ARG_PARAM2), top);
        adapter.addHeaderView(top);
        return view;
    }
}
