/*
 * Hosts a Fragment_NewerGuideWeb in the activity_object layout. The fragment is built from the
 * web_url extra, and the title extra is shown as the screen title.
 */
package com.android.lepaiauction.activity.mine;

import android.os.Bundle;

import com.android.lepaiauction.R;
import com.android.lepaiauction.app.BaseActivity;
import com.android.lepaiauction.fragment.group.Fragment_NewerGuideWeb;

/**
 * Shows the page web_url under the title extra "title" (the guide, the auction trend chart).
 */
public class NewGuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_object);
        initTitle(0, getIntent().getStringExtra("title"));
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frament, Fragment_NewerGuideWeb.newInstance(getIntent().getStringExtra("web_url"), "")).commit();
        }
    }
}
