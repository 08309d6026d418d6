/*
 * Shows an order's thumbnail, title and price and collects share text and a star rating from the
 * user. newInstance packs the order id and the three display strings into arguments, onCreate
 * unpacks them, and initView binds the views and fills them through init. Pressing release checks
 * the input: empty text produces a prompt toast, and otherwise a rating under one full star
 * produces another.
 */
package com.android.lepaiauction.fragment.group;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.adapt.ListDetailCommentAdapt;
import com.android.lepaiauction.fragment.BaseLazyFragment;
import com.android.lepaiauction.utils.ObjectUtils;
import com.mcxtzhang.nestlistview.NestFullListView;

public class Fragment_OrderToShare extends BaseLazyFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    @BindView(R.id.ll_orderdetail_goods_img)
    ImageView ll_orderdetail_goods_img;
    @BindView(R.id.ll_orderdetail_goods_title)
    TextView ll_orderdetail_goods_title;
    @BindView(R.id.ll_orderdetail_goods_price)
    TextView ll_orderdetail_goods_price;
    @BindView(R.id.ll_content_edit)
    EditText ll_content_edit;
    @BindView(R.id.item_item_detail_comment_star)
    RatingBar item_item_detail_comment_star;
    @BindView(R.id.order_grid_sort)
    NestFullListView order_grid_sort;
    private View view;

    private FragmentActivity mcontext;
    private String need_id;
    private boolean networkConnected;
    String order_title, order_thumbs, order_price;
    private int page = 1;
    private ListDetailCommentAdapt adapter;

    public Fragment_OrderToShare() {
    }

    /**
     * Arguments are stored under param1 to param4 in this order: id, thumbnail, title, price;
     * onCreate reads them back with the same keys.
     */
    public static Fragment_OrderToShare newInstance(String need_id, String order_thumbs, String order_title, String order_price) {
        Fragment_OrderToShare fragment = new Fragment_OrderToShare();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, need_id);
        args.putString(ARG_PARAM2, order_thumbs);
        args.putString(ARG_PARAM3, order_title);
        args.putString(ARG_PARAM4, order_price);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            need_id = getArguments().getString(ARG_PARAM1);
            order_thumbs = getArguments().getString(ARG_PARAM2);
            order_title = getArguments().getString(ARG_PARAM3);
            order_price = getArguments().getString(ARG_PARAM4);
        }
    }

    @Override
    protected void initPrepare() {

    }

    /**
     * Must run after ButterKnife.bind, since it writes into the bound views; the thumbnail string
     * and the image view are passed to ObjectUtils.photo2.
     */
    private void init() {
        ObjectUtils.photo2(mcontext, order_thumbs, ll_orderdetail_goods_img);
        ll_orderdetail_goods_title.setText(order_title);
        ll_orderdetail_goods_price.setText(order_price);
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ordertoshare, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        // init runs here, right after binding, so the order data shows as soon as the view is
        // created.
        init();
        return view;
    }

    @OnClick({R.id.release})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.release:
                // Trimming means input made only of spaces counts as empty and gets the prompt.
                String content = ll_content_edit.getText().toString().trim();
                int rate=0;
                if (content == null || content.equals("")) {
                    ObjectUtils.toast(mcontext, "请输入分享内容");
                    break;
                }else {
                   // The cast truncates the rating: 2.5 stars becomes 2 and 0.5 becomes 0, so
                   // anything under one full star triggers the prompt below.
                   rate= (int) item_item_detail_comment_star.getRating();
                   
                    if(rate==0){
                        ObjectUtils.toast(mcontext, "请输入评分");
                    }
                }

                break;
            default:
                break;
        }
    }

}
