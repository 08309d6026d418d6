/*
 * Loads one voucher's details by id and shows them: image, title, summary, start and end time, QR
 * code, verification code and usage notes. newInstance stores the id in the arguments and onCreate
 * reads it back. initView inflates and binds the views and sets mcontext, and initData then sends
 * a GET whose callback fills the views. The request therefore needs the id from onCreate and both
 * mcontext and the bound views from initView. Without a network connection, or when the response
 * code is nonzero, only a toast is shown.
 */
package com.android.lepaiauction.fragment.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.lepaiauction.R;
import com.android.lepaiauction.fragment.BaseLazyFragment;
import com.android.lepaiauction.model.member.MerVoucherDetailData;
import com.android.lepaiauction.model.member.MerVoucherDetailDataCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.MyLog;
import com.android.lepaiauction.utils.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;

public class Fragment_Use_MerVoucher extends BaseLazyFragment {
	private static final String ARG_PARAM1 = "param1";

	private LayoutInflater inflater;
	private FragmentActivity mcontext;

	private String id;

	private boolean networkConnected;
	private View view;

	@BindView(R.id.voucher_img) ImageView voucher_img;//活动图片
	@BindView(R.id.voucher_title) TextView voucher_title;//活动标题
	@BindView(R.id.voucher_summary) TextView voucher_summary;//活动简介
	@BindView(R.id.start_time) TextView start_time;//开始时间
	@BindView(R.id.end_time) TextView end_time;//结束时间
	@BindView(R.id.voucher_qrcode) ImageView voucher_qrcode;//二维码
	@BindView(R.id.vertify_code) TextView vertify_code;//验证码
	@BindView(R.id.user_illustrate) TextView user_illustrate;//使用说明

	/**
	 * The id travels in the argument bundle under param1, so it is still available when the system
	 * recreates the fragment.
	 */
	public static Fragment_Use_MerVoucher newInstance(String id) {
		Fragment_Use_MerVoucher fragment = new Fragment_Use_MerVoucher();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, id);
		fragment.setArguments(args);
		return fragment;
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// Without arguments, id stays null and string concatenation makes the request end in
			// id=null.
			id = getArguments().getString(ARG_PARAM1);
		}
	}

	@Override protected void initPrepare() {

	}

	@Override protected void onInvisible() {

	}

	@Override protected void initData() {
		GetDataListData();
	}

	@Override protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		this.inflater = inflater;
		view = inflater.inflate(R.layout.fragment_use_mervoucher, container, false);
		mcontext = getActivity();
		ButterKnife.bind(this, view);
		return view;
	}
	private void GetDataListData() {
		// The id is appended without URL-encoding; for id "12" the query becomes id=12.
		String address = "https://auction.example/api/member/voucher_detail?id="+id;
		MyLog.e("地址",address);
		// Connectivity is checked before each request; when it fails no request is sent and the
		// views keep their layout contents.
		networkConnected = ObjectUtils.isNetworkConnected(mcontext);
		if (networkConnected) {
			HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
			// Headers come from ObjectUtils.getHeader, and the parsed MerVoucherDetailData is
			// delivered to callback.
			HttpUtils.get(address, header, null, callback);
		} else {
			ObjectUtils.toast(mcontext, "网络连接出现异常");
		}
	}

	/**
	 * Built as a field when the fragment is constructed, so it exists before any request; both of
	 * its methods write into mcontext-based toasts or the bound views.
	 */
	MerVoucherDetailDataCallback callback = new MerVoucherDetailDataCallback() {

		@Override
		public void onError(Call call, Exception e, int id) {
			// Shows the exception's own message, which can be null for some exceptions.
			ObjectUtils.toast(mcontext, e.getMessage());
		}

		@Override
		public void onResponse(MerVoucherDetailData response, int id) {
			// Code 0 counts as success; each field of getData() is copied to its view, and both
			// images are loaded through ObjectUtils.photo2.
			if (response.getCode() == 0) {
				ObjectUtils.photo2(mcontext, response.getData().getThumb(),voucher_img);
				voucher_title.setText(response.getData().getTitle());
				voucher_summary.setText(response.getData().getSummary());
				start_time.setText(response.getData().getStart_time());
				end_time.setText(response.getData().getEnd_time());
				ObjectUtils.photo2(mcontext, response.getData().getQrcode(),voucher_qrcode);
				vertify_code.setText(response.getData().getCode());
				user_illustrate.setText(response.getData().getExplain());

			} else {
				// Any other code shows the same network-error toast used when there is no
				// connection.
				ObjectUtils.toast(mcontext, "网络连接出现异常");
			}

		}
	};
}
