package com.android.lepaiauction.fragment.member;

import android.support.v4.app.Fragment;

/** A pager page: isVisible follows the user-visible hint, and setlazyLoad runs when the page shows. */
public class BaseFragment extends Fragment {
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) setlazyLoad();
    }

    protected void setlazyLoad() {
    }
}
