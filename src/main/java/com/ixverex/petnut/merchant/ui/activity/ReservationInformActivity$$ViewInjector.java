/*
 * Binds ReservationInformActivity's views and clicks through a ButterKnife Finder. inject casts
 * et_price into its field and routes btn_charge taps to onClick and reserv_dianji taps to dianji.
 * It collects seven views into textViews in a fixed order. reset clears the two view fields.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixverex.petnut.merchant.R;

public class ReservationInformActivity$$ViewInjector<T extends ReservationInformActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_price, "field 'et_price'");
    target.et_price = finder.castView(view, R.id.et_price, "field 'et_price'");
    // Debouncing drops quick repeat taps, so one press of the charge button starts one request
    // chain.
    view = finder.findRequiredView(source, R.id.btn_charge, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.reserv_dianji, "method 'dianji'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.dianji();
      }
    });
    // The index order is what the activity relies on: index 6, information_cioryuan, is the unit
    // label switched between 次 and 元 by card type.
    target.textViews = ButterKnife.Finder.arrayOf(
        finder.findRequiredView(source, R.id.tv_orderid, "field 'textViews'"), 
        finder.findRequiredView(source, R.id.tv_phone, "field 'textViews'"), 
        finder.findRequiredView(source, R.id.tv_nick, "field 'textViews'"), 
        finder.findRequiredView(source, R.id.tv_type, "field 'textViews'"), 
        finder.findRequiredView(source, R.id.tv_state, "field 'textViews'"), 
        finder.findRequiredView(source, R.id.tv_hint, "field 'textViews'"), 
        finder.findRequiredView(source, R.id.information_cioryuan, "field 'textViews'")
    );
  }

  /**
   * Listeners set in inject remain on the views; only the fields are nulled.
   */
  @Override public void reset(T target) {
    target.et_price = null;
    target.textViews = null;
  }
}
