/*
 * Binds DataEditActivity's four display views and its four tappable rows, and undoes the binding.
 * The constructor fills the view fields, then attaches one shared debouncing listener to the
 * nickname, phone, password and sex rows so taps reach target.onClick, which tells them apart by
 * view id. unbind clears the fields, detaches each row listener and drops the target.
 */
package com.android.lepaiauction.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;

public class DataEditActivity_ViewBinding<T extends DataEditActivity> implements Unbinder {
    protected T target;

    /**
     * Each row view is kept only so unbind can remove its listener.
     */
    private View viewDataNickLl;

    private View viewDataPhoneLl;

    private View viewDataPdLl;

    private View viewDataSexLl;

    public DataEditActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or of the wrong type, so the layout must provide
        // all eight ids.
        target.dataAvatar = finder.findRequiredViewAsType(source, R.id.data_avatar, "field 'dataAvatar'", ImageView.class);
        target.dataNick = finder.findRequiredViewAsType(source, R.id.data_nick, "field 'dataNick'", TextView.class);
        target.dataPhone = finder.findRequiredViewAsType(source, R.id.data_phone, "field 'dataPhone'", TextView.class);
        target.dataSex = finder.findRequiredViewAsType(source, R.id.data_sex, "field 'dataSex'", TextView.class);
        // One listener instance serves all four rows, so its debouncing applies across them.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        };
        view = finder.findRequiredView(source, R.id.data_nick_ll, "method 'onClick'");
        viewDataNickLl = view;
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.data_phone_ll, "method 'onClick'");
        viewDataPhoneLl = view;
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.data_pd_ll, "method 'onClick'");
        viewDataPdLl = view;
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.data_sex_ll, "method 'onClick'");
        viewDataSexLl = view;
        view.setOnClickListener(click);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.dataAvatar = null;
        target.dataNick = null;
        target.dataPhone = null;
        target.dataSex = null;

        viewDataNickLl.setOnClickListener(null);
        viewDataNickLl = null;
        viewDataPhoneLl.setOnClickListener(null);
        viewDataPhoneLl = null;
        viewDataPdLl.setOnClickListener(null);
        viewDataPdLl = null;
        viewDataSexLl.setOnClickListener(null);
        viewDataSexLl = null;

        this.target = null;
    }
}
