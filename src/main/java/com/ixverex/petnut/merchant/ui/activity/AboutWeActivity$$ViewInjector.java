/*
 * Binds the logout button in AboutWeActivity's layout to the activity's onClick through a listener
 * that guards against rapid repeat taps. No fields are set, so reset has nothing to clear.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixverex.petnut.merchant.R;

/**
 * 说明：关于我们
 */
public class AboutWeActivity$$ViewInjector<T extends AboutWeActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_loginout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override public void reset(T target) {
    }
}
