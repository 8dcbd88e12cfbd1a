/*
 * Binds DealFinishActivity's views. finish_image is found and cast, and the finish button gets a
 * debouncing listener that calls click(). Five text views are gathered into tv. Every id is
 * required, so a layout missing any of them makes inject fail. reset nulls both fields so the
 * activity no longer holds the views.
 */
package com.ixverex.petnut.merchant.activity.members;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixverex.petnut.merchant.R;

public class DealFinishActivity$$ViewInjector<T extends DealFinishActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.finish_image, "field 'finish_image'");
    target.finish_image = finder.castView(view, R.id.finish_image, "field 'finish_image'");
    view = finder.findRequiredView(source, R.id.finish_button, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click();
        }
      });
    // The order is name, amount, order id, time and card unit. The activity's succeed writes tv[0]
    // through tv[4] by these positions, so reordering here changes which field shows which value.
    target.tv = ButterKnife.Finder.arrayOf(
        (TextView) finder.findRequiredView(source, R.id.finish_tv, "field 'tv'"), 
        (TextView) finder.findRequiredView(source, R.id.finish_money, "field 'tv'"), 
        (TextView) finder.findRequiredView(source, R.id.finish_order_id, "field 'tv'"), 
        (TextView) finder.findRequiredView(source, R.id.finish_time, "field 'tv'"), 
        (TextView) finder.findRequiredView(source, R.id.cika, "field 'tv'")
    );
  }

  @Override public void reset(T target) {
    target.finish_image = null;
    target.tv = null;
  }
}
