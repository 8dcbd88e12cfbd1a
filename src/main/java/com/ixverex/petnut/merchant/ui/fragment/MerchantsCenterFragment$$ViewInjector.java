/*
 * ButterKnife injector for MerchantsCenterFragment. It stores the avatar ImageView on the target
 * and routes five buttons (merchant information, shower price, account information, about and
 * version information) to the single onClick(View), each through its own debouncing listener.
 * onClick tells the buttons apart by the clicked view p0 it receives. reset clears only ib_avatar,
 * and the listeners stay attached.
 */
package com.ixverex.petnut.merchant.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixverex.petnut.merchant.R;

public class MerchantsCenterFragment$$ViewInjector<T extends MerchantsCenterFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_avatar, "field 'ib_avatar'");
    target.ib_avatar = finder.castView(view, R.id.ib_avatar, "field 'ib_avatar'");
    // The same steps repeat for every button: a required lookup, then a listener that forwards the
    // clicked view so the target's switch on its id can pick the action.
    view = finder.findRequiredView(source, R.id.btn_merchants_information, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_shower_price, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_account_information, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_about_nuts, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_version_information, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.ib_avatar = null;
  }
}
