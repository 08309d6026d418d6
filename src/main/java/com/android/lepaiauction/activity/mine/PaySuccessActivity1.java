/*
 * Shows the same payment-success screen as PaySuccessActivity, with the same layout, ids and
 * title. The differences are that initUI relabels the check_payorder button and that this button
 * opens MainTab with tabsort_type 9 and no launch flags. The main-page button behaves exactly as
 * in PaySuccessActivity.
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

public class PaySuccessActivity1 extends BaseActivity {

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
        ButterKnife.bind(this);
        initTitle(0, "支付成功");
        initUI();
    }

    private void initUI() {
        // Runs after ButterKnife.bind in onCreate; if it ran earlier, toOrder would still be null.
        toOrder.setText("查看我的商家券");
    }

    @OnClick({R.id.backto_mainpage, R.id.check_payorder})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // As in PaySuccessActivity, CLEAR_TOP plus SINGLE_TOP reuses an existing MainActivity
            // and finishes whatever lies above it, this screen included.
            case R.id.backto_mainpage:
                intent = new Intent(PaySuccessActivity1.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("TabSelect", 0);
                startActivity(intent);
                break;
            case R.id.check_payorder:
                // Unlike the other branch, this intent sets no flags, so any activities above an
                // existing MainTab are not cleared. finish() then removes this screen, so Back
                // from MainTab does not return to it.
                Intent intentOrder = new Intent(PaySuccessActivity1.this, MainTab.class);
                intentOrder.putExtra("tabsort_id", 0);
                intentOrder.putExtra("tabsort_type", 9);
                startActivity(intentOrder);
                finish();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
