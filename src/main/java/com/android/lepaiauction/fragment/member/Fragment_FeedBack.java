/*
 * Shows a feedback form and posts its text to the server. initView inflates the layout, stores the
 * host activity in mcontext and lets ButterKnife bind the text field and the two buttons. Cancel
 * closes the activity; confirm trims the text and hands it to Publish when it is not empty.
 * Publish checks connectivity, posts the text with the shared request headers and toasts the
 * outcome.
 */
package com.android.lepaiauction.fragment.member;

import android.os.Bundle;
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
import com.android.lepaiauction.fragment.BaseLazyFragment;
import com.android.lepaiauction.model.data;
import com.android.lepaiauction.model.dataCallback;
import com.android.lepaiauction.utils.HttpUtils;
import com.android.lepaiauction.utils.MyLog;
import com.android.lepaiauction.utils.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;

/*意见反馈*/
public class Fragment_FeedBack extends BaseLazyFragment {
    private LayoutInflater inflater;
    private FragmentActivity mcontext;
    private View view;
    /**
     * Refreshed on each Publish call, so a connection lost after the screen opened is still caught
     * before sending.
     */
    private boolean networkConnected;

    /**
     * Text field whose trimmed content the confirm handler submits.
     */
    @BindView(R.id.add_detailaddress)
    TextView add_detailaddress;
    /**
     * Attaches an empty argument Bundle, so getArguments() is non-null in onCreate.
     */
    public static Fragment_FeedBack newInstance() {
        Fragment_FeedBack fragment = new Fragment_FeedBack();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public Fragment_FeedBack() {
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

    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_feedback, container, false);
        mcontext = getActivity();
        // Must follow inflate: it fills add_detailaddress and hooks the cancel and confirm buttons
        // of this view to onClick.
        ButterKnife.bind(this, view);

        return view;
    }
    /**
     * Relies on mcontext, which initView sets.
     */
    private void initUI() {
        ObjectUtils.getVersionName(mcontext);
    }

    @OnClick({R.id.feedback_cancel, R.id.feedback_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feedback_cancel:
                getActivity().finish();
                break;
            case R.id.feedback_confirm:
                // Trimming first means input of only spaces, e.g. "   ", becomes "" and is
                // rejected with a toast instead of being sent.
                String content = add_detailaddress.getText().toString().trim();
                if ("".equals(content)) {
                    ObjectUtils.toast(getActivity(), "内容不能为空");
                } else {
                    Publish(content);
                }
                break;
        }
    }

    private void Publish(String content) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.auction-host.example/api/content/index/gbook";
        MyLog.e("地址", address);
        if(networkConnected) {
            // The body carries a single field, content; anything else the server needs comes from
            // the headers built by ObjectUtils.getHeader.
            final HashMap<String, String> map = new HashMap<>();
            final HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            map.put("content", content);
            HttpUtils.post(address, header, map, new dataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On a transport failure only the exception message is shown; the activity
                    // stays open and the typed text remains, so confirm can be pressed again.
                    ObjectUtils.toast(mcontext, e.getMessage());
                }

                @Override
                public void onResponse(data response, int id) {
                    // Both branches show the server message and close the activity, so the screen
                    // closes whatever code comes back. mcontext stays set once the fragment has
                    // left its activity.
                    if (response.getCode() == 100002) {
                        ObjectUtils.toast(mcontext, response.getMsg());
                        mcontext.finish();
                    } else {
                        ObjectUtils.toast(mcontext, response.getMsg());
                        mcontext.finish();
                    }

                }
            });

        }
       else {
            // Offline: nothing is sent and the typed text stays in the field.
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

    }
}
