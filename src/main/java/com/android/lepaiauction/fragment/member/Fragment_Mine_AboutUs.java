/*
 * Shows the about screen: app logo, descriptive text, a contact phone number and the installed
 * version. initView binds the views and fills the version line at once. initData loads the rest
 * from the server through GetData, which passes a state code to ObjectUtils.GetDataNet to switch
 * the retry panel and the progress view. Clicks dial the shown number, open the update dialog or
 * rerun GetData.
 */
package com.android.lepaiauction.fragment.member;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.lepaiauction.R;
import com.android.lepaiauction.fragment.BaseLazyFragment;
import com.android.lepaiauction.model.member.AboutUs;
import com.android.lepaiauction.model.member.AboutUsCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.ObjectUtils;
import com.android.lepaiauction.utils.update.UpVersionDialog;

import okhttp3.Call;

/*关于我们*/
public class Fragment_Mine_AboutUs extends BaseLazyFragment {
    @BindView(R.id.aboutus_iv)
    ImageView aboutus_iv;
    private LayoutInflater inflater;
    private FragmentActivity mcontext;
    private View view;
    private boolean networkConnected;

    /**
     * Retry panel and loading view; every GetDataNet call receives both together with a state
     * code.
     */
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    /**
     * Made visible, with the server message in noDataTv, when the response code is not 0.
     */
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.aboutus_content)
    TextView aboutusContent;
    @BindView(R.id.aboutus_phone)
    TextView aboutusPhone;
    @BindView(R.id.aboutus_version)
    TextView aboutusVersion;

    /**
     * Attaches an empty argument Bundle, so getArguments() is non-null in onCreate.
     */
    public static Fragment_Mine_AboutUs newInstance() {
        Fragment_Mine_AboutUs fragment = new Fragment_Mine_AboutUs();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public Fragment_Mine_AboutUs() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    protected void initPrepare() {
        initUI();
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initData() {
        GetData();
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_mine_aboutus, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        // Set here, not after the request, so the version line is filled even when the network is
        // down.
        String versionName = ObjectUtils.getVersionName(getActivity());
        aboutusVersion.setText("当前版本" + versionName);

        return view;
    }
    private void initUI() {
        ObjectUtils.getVersionName(mcontext);
    }

    /**
     * Last number handed to the dialer, read from the displayed label at click time.
     */
    private String store_mobile;

    @OnClick({R.id.aboutus_phone, R.id.click_resetnetwork_refresh, R.id.aboutus_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.aboutus_phone:
                // Reads the label text, which GetData replaces with the server's number; before
                // any successful load it holds the layout's initial text.
                store_mobile = aboutusPhone.getText().toString().trim();
/**跳转到拨号页面*/
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                intent.setData(Uri.parse("tel:" + store_mobile));
                startActivity(intent);
                break;
            case R.id.aboutus_update:
                UpVersionDialog upVersionDialog = new UpVersionDialog();
                // Each tap creates and shows a new dialog instance under the tag
                // "upVersionDialog".
                upVersionDialog.show(mcontext.getFragmentManager(), "upVersionDialog");
                break;
            case R.id.click_resetnetwork_refresh:
                // Resets the two status views with state 3 before GetData runs; the request then
                // sets them again with 1, 2 or 4.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                GetData();
                break;
        }
    }

    private void GetData() {
        String address = "https://www.auction-host.example/api/login/about";
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            HttpUtils.get(address, null, new AboutUsCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(AboutUs response, int id) {
                    // State 1 is applied to every response, including one with a non-zero code,
                    // before the code is checked.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        AboutUs.DataBean data = response.getData();
                        String aboutus = data.getAboutus();
                        // Only the exact tag "<br />" is removed and nothing is put in its place,
                        // so "Hello<br />World" shows as "HelloWorld".
                        String str = aboutus.replace("<br />", "");
                        aboutusContent.setText(str);
                        aboutusPhone.setText(data.getTel());
                        // Loads the logo from the URL the server returned into aboutus_iv.
                        ObjectUtils.photo2(mcontext, data.getApp_logo(), aboutus_iv);

                    } else {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                    }
                }
            });
        } else {
            // Offline: state 4 and a toast, with no request made; the retry button is the way to
            // load again.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }
}
