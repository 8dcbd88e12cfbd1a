/*
 * Wires ChargeActivity's views. jifeika, btn_affirm and et_price are stored in fields, clicks on
 * btn_affirm call onClick, and taps on recharge_dianji call dianji. The seven text views become
 * textViews in the id order tv_type_title, tv_price, tv_type, tv_nick, tv_number, et_type,
 * recharge_shoufei, and initData reads them by index 0 to 6. Every lookup is required, so a layout
 * missing any of these ids fails at inject time.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixverex.petnut.merchant.R;

/**
 * 说明：    会员消费界面
 */

public class ChargeActivity$$ViewInjector<T extends ChargeActivity> implements ButterKnife.Injector<T>  {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.jifeika, "field 'jifeika'");
        target.jifeika = finder.castView(view, R.id.jifeika, "field 'jifeika'");
        view = finder.findRequiredView(source, R.id.btn_affirm, "field 'btn_affirm' and method 'onClick'");
        target.btn_affirm = finder.castView(view, R.id.btn_affirm, "field 'btn_affirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.et_price, "field 'et_price'");
        target.et_price = finder.castView(view, R.id.et_price, "field 'et_price'");
        // recharge_dianji is only given a listener; it is not stored in a field.
        view = finder.findRequiredView(source, R.id.recharge_dianji, "method 'dianji'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.dianji();
            }
        });
        // et_type is bound as a TextView, matching the array's type, and sits at index 5.
        target.textViews = finder.arrayOf(
                finder.<TextView>findRequiredView(source, R.id.tv_type_title, "field 'textViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_price, "field 'textViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_type, "field 'textViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_nick, "field 'textViews'"),
                finder.<TextView>findRequiredView(source, R.id.tv_number, "field 'textViews'"),
                finder.<TextView>findRequiredView(source, R.id.et_type, "field 'textViews'"),
                finder.<TextView>findRequiredView(source, R.id.recharge_shoufei, "field 'textViews'"));
    }

    @Override
    public void reset(T target) {
        // Only the stored fields are cleared; the listeners stay on the views.
        target.jifeika = null;
        target.btn_affirm = null;
        target.et_price = null;
        target.textViews = null;
    }
}
