/*
 * Binds WithdrawDepositActivity's views and click handlers from a view source through
 * ButterKnife's finder, and clears the bindings again in reset. Each id is looked up as a required
 * view and stored, cast, on the target. Debounced listeners forward taps to onClick and yincang.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixverex.petnut.merchant.R;

public class WithdrawDepositActivity$$ViewInjector<T extends WithdrawDepositActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the listener, so the listener set just below is
    // attached to btn_confirm.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = finder.castView(view, R.id.btn_confirm, "field 'btn_confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'");
    target.tv_balance = finder.castView(view, R.id.tv_balance, "field 'tv_balance'");
    view = finder.findRequiredView(source, R.id.widthdrawid, "field 'widthdrawid' and method 'yincang'");
    target.widthdrawid = finder.castView(view, R.id.widthdrawid, "field 'widthdrawid'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.yincang();
      }
    });
    // The array order fixes the indices the activity relies on: 0 et_money, 1 et_alipay, 2
    // et_name, 3 et_phone.
    target.editTexts = ButterKnife.Finder.arrayOf(new EditText[] {
        (EditText) finder.findRequiredView(source, R.id.et_money, "field 'editTexts'"),
        (EditText) finder.findRequiredView(source, R.id.et_alipay, "field 'editTexts'"),
        (EditText) finder.findRequiredView(source, R.id.et_name, "field 'editTexts'"),
        (EditText) finder.findRequiredView(source, R.id.et_phone, "field 'editTexts'")});
  }

  @Override
  public void reset(T target) {
    // Only fields are cleared; the listeners set in inject stay on the views.
    target.btn_confirm = null;
    target.tv_balance = null;
    target.widthdrawid = null;
    target.editTexts = null;
  }
}
