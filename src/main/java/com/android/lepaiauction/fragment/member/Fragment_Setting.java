/*
 * Runs the settings screen. It shows the app's total cache size, and its click handler opens the
 * about-us and feedback pages, opens the dialer with the service number, clears the cache, shows
 * the update dialog or logs the user out. initView inflates and binds the layout and stores the
 * activity in mcontext. initUI, the handler and onClick all use mcontext and the bound views, so
 * they depend on initView having run first. Clearing the cache sends message 1 to mHandler, which
 * shows a toast and resets the displayed size to 0.
 */
package com.android.lepaiauction.fragment.member;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.activity.BaseObject2;
import com.android.lepaiauction.fragment.BaseLazyFragment;
import com.android.lepaiauction.utils.ObjectUtils;
import com.android.lepaiauction.utils.update.UpVersionDialog;

public class Fragment_Setting extends BaseLazyFragment {

	private LayoutInflater inflater;
	private FragmentActivity mcontext;

	@BindView(R.id.setting_cache) TextView setting_cache;//缓存大小
	@BindView(R.id.setting_feedback) TextView setting_feedback;//意见反馈

	private boolean networkConnected;
	private View view;

	/**
	 * The argument bundle is left empty, and onCreate reads nothing from it.
	 */
	public static Fragment_Setting newInstance() {
		Fragment_Setting fragment = new Fragment_Setting();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
		}
	}

	@Override protected void initPrepare() {
		initUI();
	}

	@Override protected void onInvisible() {

	}

	@Override protected void initData() {

	}

	@Nullable @Override protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		this.inflater = inflater;
		view = inflater.inflate(R.layout.fragment_setting, container, false);
		mcontext = getActivity();
		ButterKnife.bind(this, view);
		return view;
	}

	// Message 1: cache clearing has finished
	private Handler mHandler = new Handler() {
		// Only what == 1 is handled; any other message is ignored.
		@Override public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					ObjectUtils.toast(mcontext, "清除完成");
					setting_cache.setText("0");
					break;
			}
		}
	};

	private void initUI() {
		try {
			// If computing the size throws, the error is printed and the cache text keeps whatever
			// the layout gave it.
			String cache=ObjectUtils.CacheDataManager.getTotalCacheSize(mcontext).toString();
			setting_cache.setText(cache);
		}catch (Exception e){
			e.printStackTrace();
		}
		ObjectUtils.getVersionName(mcontext);
		}

	@OnClick({ R.id.setting_clear_ll, R.id.setting_servicephone, R.id.setting_aboutus, R.id.setting_update, R.id.setting_feedback, R.id.mine_exit })
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
			case R.id.setting_aboutus:
				// About-us and feedback both open BaseObject2 and differ only in the title extra
				// they pass.
				intent = new Intent(getActivity(), BaseObject2.class);
				intent.putExtra("title", "关于我们");
				startActivity(intent);
				break;
			case R.id.setting_servicephone:
				Intent callIntent = new Intent(Intent.ACTION_DIAL);
				// ACTION_DIAL only fills in the number in the dialer and the user still places the
				// call, so no call permission is needed.
				callIntent.setData(Uri.parse("tel:" + getString(R.string.app_phone)));
				startActivity(callIntent);
				break;
			// The cache is cleared synchronously before the message is sent, so the reset to 0
			// always follows the clearing; if clearAllCache throws, no message is sent and the
			// shown size stays as it was.
			case R.id.setting_clear_ll:
				try {
					ObjectUtils.CacheDataManager.clearAllCache(mcontext);
					ObjectUtils.toast(mcontext,"清除中");
					Message msg=new Message();
					msg.what=1;
					mHandler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			    break;
			case R.id.setting_update:
				UpVersionDialog upVersionDialog=new UpVersionDialog();
				// Uses the activity's platform getFragmentManager() rather than
				// getSupportFragmentManager() to show UpVersionDialog.
				upVersionDialog.show(mcontext.getFragmentManager(),"upVersionDialog");
				break;
			case R.id.mine_exit:
				// Logging out is handed to ObjectUtils.reLogin with the current activity.
				ObjectUtils.reLogin(mcontext);
				break;
			case R.id.setting_feedback:

				intent = new Intent(getActivity(), BaseObject2.class);
				intent.putExtra("title", "意见反馈");
				startActivity(intent);
				break;
		}
	}
}
