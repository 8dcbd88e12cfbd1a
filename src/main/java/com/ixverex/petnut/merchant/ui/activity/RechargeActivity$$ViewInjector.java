/*
 * Binds RechargeActivity's views and click handlers from a source through a ButterKnife Finder.
 * inject looks up each required view by id and casts it into the target's fields. It routes taps
 * on the confirm button to onClick and taps on the recharge_dianji area to dianji. It then gathers
 * six views into the textViews array in a fixed order, and reset clears the view fields again.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixverex.petnut.merchant.R;

public class RechargeActivity$$ViewInjector<T extends RechargeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this id, so the layout and these ids
    // must stay in step.
    view = finder.findRequiredView(source, R.id.jifeika, "field 'jifeika'");
    target.jifeika = finder.castView(view, R.id.jifeika, "field 'jifeika'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'et_price'");
    target.et_price = finder.castView(view, R.id.et_price, "field 'et_price'");
    view = finder.findRequiredView(source, R.id.btn_affirm, "method 'onClick'");
    // The debouncing listener ignores repeat clicks in quick succession, which keeps a double tap
    // from posting the recharge twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.recharge_dianji, "method 'dianji'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.dianji();
      }
    });
    // The order here is the index order RechargeActivity.initData writes to: index 0 is
    // tv_type_title and index 5 is et_type. Reordering this list or the @InjectViews ids puts text
    // on the wrong label.
    target.textViews = ButterKnife.Finder.arrayOf(
        finder.findRequiredView(source, R.id.tv_type_title, "field 'textViews'"), 
        finder.findRequiredView(source, R.id.tv_price, "field 'textViews'"), 
        finder.findRequiredView(source, R.id.tv_type, "field 'textViews'"), 
        finder.findRequiredView(source, R.id.tv_nick, "field 'textViews'"), 
        finder.findRequiredView(source, R.id.tv_number, "field 'textViews'"), 
        finder.findRequiredView(source, R.id.et_type, "field 'textViews'")
    );
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.jifeika = null;
    target.et_price = null;
    target.textViews = null;
  }
}
