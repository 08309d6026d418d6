/*
 * Shows the payment-success screen with two ways on: back to MainActivity or on to MainTab.
 * onCreate inflates activity_paysuccess, binds the annotated views, sets the title and runs
 * initUI, which is empty here. Both branches of onClick set CLEAR_TOP with SINGLE_TOP on their
 * intents.
 */
package com.android.lepaiauction.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.MainActivity;
import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.MainTab;
import com.android.lepaiauction.app.BaseActivity;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    @BindView(R.id.backto_mainpage)
    TextView toMain;
    @BindView(R.id.check_payorder)
    TextView toOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paysuccess);
        // Binding must come after setContentView, since the bound ids are looked up in the layout
        // just inflated.
        ButterKnife.bind(this);
        initTitle(0, "支付成功");
        initUI();
    }

    private void initUI() {

    }

    @OnClick({R.id.backto_mainpage, R.id.check_payorder})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.backto_mainpage:
                intent = new Intent(PaySuccessActivity.this, MainActivity.class);
                // setFlags replaces any earlier flags and addFlags then adds SINGLE_TOP; if
                // MainActivity is already in the task, the activities above it are finished and
                // the existing instance receives the intent instead of being recreated.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("TabSelect", 0);
                startActivity(intent);
                break;
            case R.id.check_payorder:

                Intent intentOrder = new Intent(PaySuccessActivity.this, MainTab.class);
                // MainTab receives tabsort_id 0 and tabsort_type 8; PaySuccessActivity1 sends type
                // 9 under the same keys.
                intentOrder.putExtra("tabsort_id", 0);
                intentOrder.putExtra("tabsort_type", 8);
                intentOrder.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentOrder.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intentOrder);
                // Only this branch calls finish; the main-page branch leaves this screen to be
                // removed by CLEAR_TOP when MainActivity lies below it.
                finish();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
