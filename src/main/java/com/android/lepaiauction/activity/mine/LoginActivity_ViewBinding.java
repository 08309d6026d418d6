/*
 * Fills LoginActivity's two EditText fields and sends taps on its six buttons to its onClick
 * through one debounced listener. unbind undoes both and can run only once. The constructor runs
 * when ButterKnife.bind is called, so the layout must already be set.
 */
package com.android.lepaiauction.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    protected T target;

    /**
     * Clicked views are kept here so unbind can detach their listeners; the EditTexts need no copy
     * because they are held on the target.
     */
    private View viewLogin;

    private View viewLoginSign;

    private View viewLoginFindpw;

    private View viewLoginWeibo;

    private View viewLoginWechat;

    private View viewLoginQq;

    public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // changed layout fails at bind time.
        target.loginPhone = finder.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
        target.loginPd = finder.findRequiredViewAsType(source, R.id.login_pd, "field 'loginPd'", EditText.class);
        // One listener instance serves all six buttons; onClick tells them apart by view id, and
        // debouncing drops rapid repeat taps.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        };
        view = finder.findRequiredView(source, R.id.login, "method 'onClick'");
        viewLogin = view;
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.login_sign, "method 'onClick'");
        viewLoginSign = view;
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.login_findpw, "method 'onClick'");
        viewLoginFindpw = view;
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.login_weibo, "method 'onClick'");
        viewLoginWeibo = view;
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.login_wechat, "method 'onClick'");
        viewLoginWechat = view;
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.login_qq, "method 'onClick'");
        viewLoginQq = view;
        view.setOnClickListener(click);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first call sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.loginPhone = null;
        target.loginPd = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewLoginSign.setOnClickListener(null);
        viewLoginSign = null;
        viewLoginFindpw.setOnClickListener(null);
        viewLoginFindpw = null;
        viewLoginWeibo.setOnClickListener(null);
        viewLoginWeibo = null;
        viewLoginWechat.setOnClickListener(null);
        viewLoginWechat = null;
        viewLoginQq.setOnClickListener(null);
        viewLoginQq = null;

        this.target = null;
    }
}
