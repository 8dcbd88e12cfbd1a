/*
 * Binds PetTypeDialog's two wheels as one required-view array, index 0 wv_type and index 1
 * wv_species, and nulls the array in reset.
 */
package com.ixverex.petnut.merchant.ui.dialog;

import butterknife.ButterKnife;

import com.ixverex.petnut.merchant.R;

import kankan.wheel.widget.WheelView;

public class PetTypeDialog$$ViewInjector<T extends PetTypeDialog> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.wheelViews = ButterKnife.Finder.arrayOf(new WheelView[] {
        (WheelView) finder.findRequiredView(source, R.id.wv_type, "field 'wheelViews'"),
        (WheelView) finder.findRequiredView(source, R.id.wv_species, "field 'wheelViews'")});
  }

  @Override
  public void reset(T target) {
    target.wheelViews = null;
  }
}
