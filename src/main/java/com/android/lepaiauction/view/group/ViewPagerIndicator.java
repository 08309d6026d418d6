/*
 * autoScroll attaches a FragmentStatePagerAdapter over the banner list to the pager and keeps the
 * dots in step through a page-change listener. setViewPager supplies the list, and
 * setNotifyDataSetChanged rebuilds the pages and dots from it. The repeating tick posts only while
 * setVisible(true) is in effect and a pager is bound.
 */
package com.android.lepaiauction.view.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.lepaiauction.activity.BaseWeb;
import com.android.lepaiauction.model.detail.Banner;
import com.android.lepaiauction.utils.ObjectUtils;

import java.util.ArrayList;

/**
 * Banner carousel: fills the given ViewPager with one image page per banner, shows a dot per page
 * with the current one highlighted, and while visible moves on by the given step every 3 s. A tap
 * on a banner with a link opens it.
 */
public class ViewPagerIndicator extends LinearLayout {

    private static final int INTERVAL = 3000;
    private final Handler handler = new Handler();
    private ViewPager pager;
    private BannerAdapter adapter;
    /**
     * The adapter and the dot row both read this field directly, so the pages and dots are rebuilt
     * from a new list only when setNotifyDataSetChanged runs.
     */
    private ArrayList<Banner.Bannerdata> list = new ArrayList<>();
    private int step = 1;
    private boolean visible;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getCount();
            // Wraps around: with 4 banners, page 3 and step 1, the next page is 0, and with step 2
            // it is 1. With zero or one banner nothing moves, but the tick still reschedules.
            if (count > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + step) % count);
            }
            schedule();
        }
    };

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void autoScroll(FragmentManager fm, ViewPager pager, int step) {
        this.step = step;
        // The adapter and listener are set once per pager, so a repeat call with the same pager
        // only changes the step and restarts the timer.
        if (this.pager != pager) {
            this.pager = pager;
            adapter = new BannerAdapter(fm);
            pager.setAdapter(adapter);
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    select(position);
                }
            });
        }
        schedule();
    }

    public void setViewPager(ArrayList<Banner.Bannerdata> list) {
        this.list = list;
    }

    public void setNotifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        removeAllViews();
        // Each dot is 6 dp square with 3 dp of margin on each side, and there is one dot per
        // banner.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < list.size(); i++) {
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(new View(getContext()), params);
        }
        // Highlights the pager's current page, or the first dot when no pager is bound yet.
        select(pager == null ? 0 : pager.getCurrentItem());
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        schedule();
    }

    private void schedule() {
        // Removing the pending tick first keeps at most one pending however often schedule runs,
        // and setVisible(false) ends the cycle.
        handler.removeCallbacks(tick);
        if (visible && pager != null) {
            handler.postDelayed(tick, INTERVAL);
        }
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each dot gets a new oval drawable, red for the selected page and grey otherwise, and
            // its selected state is set to match.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xFFFF2741 : 0xFFCCCCCC);
            getChildAt(i).setBackground(dot);
            getChildAt(i).setSelected(i == position);
        }
    }

    private class BannerAdapter extends FragmentStatePagerAdapter {
        BannerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return BannerFragment.newInstance(list.get(position).getThumb(), list.get(position).getLink());
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged,
            // so changed thumbnails and links appear.
            return POSITION_NONE;
        }
    }

    public static class BannerFragment extends Fragment {

        /**
         * The thumb and link travel in the arguments bundle, so a fragment that the
         * FragmentManager recreates still has them.
         */
        static BannerFragment newInstance(String thumb, String link) {
            BannerFragment fragment = new BannerFragment();
            Bundle args = new Bundle();
            args.putString("thumb", thumb);
            args.putString("link", link);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView image = new ImageView(getActivity());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(0xFFF2F2F2);
            ObjectUtils.photo2(getActivity(), getArguments().getString("thumb"), image);
            final String link = getArguments().getString("link");
            // A banner with an empty link gets no click listener, so tapping it does nothing.
            if (!TextUtils.isEmpty(link)) {
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens BaseWeb with the banner's link under the "web_url" extra.
                        startActivity(new Intent(getActivity(), BaseWeb.class).putExtra("web_url", link));
                    }
                });
            }
            return image;
        }
    }
}
