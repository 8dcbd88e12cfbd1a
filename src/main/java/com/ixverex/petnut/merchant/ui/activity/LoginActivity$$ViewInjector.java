/*
 * Binds LoginActivity's views for ButterKnife. inject finds the forgot-password and login buttons
 * and sends each click, through a DebouncingOnClickListener, to the activity's single onClick. It
 * then fills editTexts from the username and password fields, and reset drops that array
 * reference.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixverex.petnut.merchant.R;

public class LoginActivity$$ViewInjector<T extends com.ixverex.petnut.merchant.ui.activity.LoginActivity>
    implements ButterKnife.Injector<T>
{

  @Override
  public void inject (ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.btn_forget_password, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The order here fixes the indices LoginActivity reads: 0 is the username field and 1 is the
    // password field.
    target.editTexts = ButterKnife.Finder.arrayOf(
        (EditText) finder.findRequiredView(source, R.id.et_username, "field 'editTexts'"),
        (EditText) finder.findRequiredView(source, R.id.et_password, "field 'editTexts'")
      );
  }

  @Override public void reset(T target) {
    target.editTexts = null;
  }
}
