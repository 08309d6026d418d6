/*
 * Shows a checkout form whose only live behaviour is local. onCreate inflates the layout, binds
 * every annotated view with ButterKnife and sets the title, and onClick handles the quantity
 * stepper and the address rows. The stepper reads the quantity from editNum, changes it by one and
 * writes it back, keeping it at 1 or more. The address rows start TakeOverAddressActivity for a
 * result with request code 0. No field is filled from the network in this class.
 */
package com.android.lepaiauction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.mine.TakeOverAddressActivity;
import com.android.lepaiauction.app.BaseActivity;
import com.android.lepaiauction.utils.ObjectUtils;
import com.mcxtzhang.nestlistview.NestFullListView;

/**
 * Group-buy checkout screen (quantity, coupons, delivery, address, payment). Nothing in the app
 * opens it; it keeps its views, the quantity stepper and the address picker.
 */
public class PayActivity extends BaseActivity {
    @BindView(R.id.pay_goods_store_name)
    TextView payGoodsStoreName;
    @BindView(R.id.pay_goods_thumb)
    ImageView payGoodsThumb;
    @BindView(R.id.pay_goods_title)
    TextView payGoodsTitle;
    @BindView(R.id.pay_goods_price_team)
    TextView payGoodsPriceTeam;
    @BindView(R.id.pay_goods_price)
    TextView payGoodsPrice;
    @BindView(R.id.pay_goods_price_spec)
    TextView payGoodsPriceSpec;
    /**
     * Quantity stepper: btnMinus and btnPlus change the integer held as text in editNum through
     * onClick.
     */
    @BindView(R.id.btn_minus)
    Button btnMinus;
    @BindView(R.id.edit_num)
    EditText editNum;
    @BindView(R.id.btn_plus)
    Button btnPlus;
    @BindView(R.id.pay_coupon_store_tv)
    TextView payCouponStoreTv;
    @BindView(R.id.pay_coupon_store_ll)
    LinearLayout payCouponStoreLl;
    @BindView(R.id.pay_msg_edit)
    EditText payMsgEdit;
    @BindView(R.id.pay_price_total)
    TextView payPriceTotal;
    @BindView(R.id.pay_price_deposit)
    TextView payPriceDeposit;
    @BindView(R.id.pay_price_deposit_ll)
    LinearLayout payPriceDepositLl;
    @BindView(R.id.pay_radio_express)
    RadioButton payRadioExpress;
    @BindView(R.id.pay_radio_self)
    RadioButton payRadioSelf;
    @BindView(R.id.pay_address_add_ll)
    LinearLayout payAddressAddLl;
    @BindView(R.id.pay_address_nameaphone)
    TextView payAddressNameaphone;
    @BindView(R.id.pay_address_address)
    TextView payAddressAddress;
    @BindView(R.id.pay_address_ll)
    LinearLayout payAddressLl;
    @BindView(R.id.pay_address_self_ll)
    NestFullListView payAddressSelfLl;
    @BindView(R.id.pay_coupon_general_tv)
    TextView payCouponGeneralTv;
    @BindView(R.id.pay_coupon_general_ll)
    LinearLayout payCouponGeneralLl;
    @BindView(R.id.pay_coupon_teamer_tv)
    TextView payCouponTeamerTv;
    @BindView(R.id.pay_coupon_teamer_ll)
    LinearLayout payCouponTeamerLl;
    @BindView(R.id.pay_style_list)
    NestFullListView payStyleList;
    @BindView(R.id.pay_tip)
    TextView payTip;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.pay_balance_use)
    CheckBox payBalanceUse;
    @BindView(R.id.pay_price_pay)
    TextView payPricePay;
    @BindView(R.id.pay_post)
    TextView payPost;
    @BindView(R.id.pay_address_self_empty_tv)
    TextView pay_address_self_empty_tv;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.pay_radio_ll)
    RadioGroup payRadioLl;
    @BindView(R.id.pay_address)
    FrameLayout payAddress;
    @BindView(R.id.pay_address_take_ll)
    FrameLayout pay_address_take_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come after setContentView because it finds each @BindView id in
        // the inflated layout; a missing id makes it throw.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        initTitle(0, "确认订单");
        // Passes 1 to ObjectUtils.GetDataNet with the retry and progress views, the same value
        // BuyTicketActivity passes after a successful response; no request follows it here.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
    }

    @OnClick({R.id.btn_minus, R.id.btn_plus, R.id.pay_coupon_store_ll, R.id.pay_address_add_ll, R.id.pay_address_ll,
            R.id.pay_coupon_general_ll, R.id.pay_post, R.id.click_resetnetwork_refresh})
    public void onClick(View view) {
        int num;
        switch (view.getId()) {
            case R.id.btn_minus:
            case R.id.btn_plus:
                try {
                    // An empty or non-numeric quantity throws NumberFormatException and is treated
                    // as 1, so an empty field then plus gives 2, and "abc" then minus gives 1.
                    num = Integer.parseInt(editNum.getText().toString());
                } catch (NumberFormatException e) {
                    num = 1;
                }
                // Clamped at 1 after the step: "1" minus gives max(1, 0) = 1, "5" plus gives 6,
                // and a typed "-3" minus gives max(1, -4) = 1.
                num = Math.max(1, view.getId() == R.id.btn_plus ? num + 1 : num - 1);
                // Writing the number back also normalises what was typed, e.g. "007" plus becomes
                // "8".
                editNum.setText("" + num);
                break;
            case R.id.pay_address_add_ll:
            case R.id.pay_address_ll:
                // Both the add row and the existing-address row open the address list for a result
                // with request code 0.
                startActivityForResult(new Intent(this, TakeOverAddressActivity.class), 0);
                break;
        }
    }
}
