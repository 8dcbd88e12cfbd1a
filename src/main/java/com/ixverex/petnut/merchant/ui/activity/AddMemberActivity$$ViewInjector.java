/*
 * Wires AddMemberActivity's views. btn_type is stored, and clicks on it and on btn_right both go
 * to onClick(View). The four text fields become editTexts in the order phone, nickname, price and
 * remarks, and the activity's indexes 0 to 3 depend on that order. Every lookup is required, so a
 * layout missing any of these ids fails at inject time. reset clears both fields.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixverex.petnut.merchant.R;

/**
 * 说明：添加会员
 */
public class AddMemberActivity$$ViewInjector<T extends AddMemberActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_type, "field 'btn_type' and method 'onClick'");
        target.btn_type = finder.castView(view, R.id.btn_type, "field 'btn_type'");
        // Both listeners pass the tapped view, so onClick can tell the two buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_right, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onClick(p0);
            }
        });
        target.editTexts = finder.arrayOf(
                finder.<EditText>findRequiredView(source, R.id.et_phone, "field 'editTexts'"),
                finder.<EditText>findRequiredView(source, R.id.et_nick, "field 'editTexts'"),
                finder.<EditText>findRequiredView(source, R.id.et_price, "field 'editTexts'"),
                finder.<EditText>findRequiredView(source, R.id.et_remarks, "field 'editTexts'"));
    }

    @Override public void reset(T target) {
        target.btn_type = null;
        target.editTexts = null;
    }
}
