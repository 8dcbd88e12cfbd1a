/*
 * Binds ChangePasswordActivity's views. The confirm button gets a debouncing click listener that
 * forwards the view to onClick, and the two password fields are gathered into editTexts in a fixed
 * order. Both ids are required, so inject fails if the layout lacks either one. reset clears the
 * array.
 */
package com.ixverex.petnut.merchant.activity.login;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixverex.petnut.merchant.R;

public class ChangePasswordActivity$$ViewInjector<T extends ChangePasswordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Index 0 is the first password and index 1 is the repeat, and onClick reads them by those
    // positions.
    target.editTexts = ButterKnife.Finder.arrayOf(
        (EditText) finder.findRequiredView(source, R.id.et_password, "field 'editTexts'"), 
        (EditText) finder.findRequiredView(source, R.id.et_password_again, "field 'editTexts'")
    );
  }

  @Override public void reset(T target) {
    target.editTexts = null;
  }
}
