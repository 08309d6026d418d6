/*
 * Fills VerifyIdCardActivity's two input fields and sends the submit button's clicks to onClick;
 * unbind reverses both steps. The submit view is kept privately so its listener can be removed.
 */
package com.android.lepaiauction.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.lepaiauction.R;

public class VerifyIdCardActivity_ViewBinding<T extends VerifyIdCardActivity> implements Unbinder {
    protected T target;

    private View viewIdcardSubmit;

    public VerifyIdCardActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.idcardName = finder.findRequiredViewAsType(source, R.id.idcard_name, "field 'idcardName'", EditText.class);
        target.idcardNum = finder.findRequiredViewAsType(source, R.id.idcard_num, "field 'idcardNum'", EditText.class);
        // The submit button has no field on the target; only the listener is attached.
        view = finder.findRequiredView(source, R.id.idcard_submit, "method 'onClick'");
        viewIdcardSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.idcardName = null;
        target.idcardNum = null;

        viewIdcardSubmit.setOnClickListener(null);
        viewIdcardSubmit = null;

        this.target = null;
    }
}
