package com.android.lepaiauction.fragment.group;

import android.os.Bundle;

import java.util.HashMap;

/**
 * A MainTab page of 秒杀团: the flash-sale goods on now ("&time=now") or coming ("&time=well"); the
 * value is the query that picks them.
 */
public class Fragment_TabKillList extends Fragment_TabSearchList {

    public static Fragment_TabKillList newInstance(String time) {
        Fragment_TabKillList fragment = new Fragment_TabKillList();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, time);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    String address() {
        return super.address() + getArguments().getString(ARG_PARAM1);
    }

    @Override
    void putKey(HashMap<String, String> map) {
    }
}
