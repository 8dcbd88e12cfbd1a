/*
 * Binds ShowerPriceDialog's breed label and its min and max fields, and routes both buttons to one
 * onClick(View). Each lookup is required; reset clears the fields but leaves the button listeners
 * in place.
 */
package com.ixverex.petnut.merchant.ui.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixverex.petnut.merchant.R;

public class ShowerPriceDialog$$ViewInjector<T extends ShowerPriceDialog> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_breed, "field 'tv_breed'");
    target.tv_breed = finder.castView(view, R.id.tv_breed, "field 'tv_breed'");
    // No field is kept for the buttons; onClick tells them apart by the id of the clicked view.
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Index 0 is the minimum and index 1 the maximum, the order onClick checks them in.
    target.editTexts = ButterKnife.Finder.arrayOf(new EditText[] {
        (EditText) finder.findRequiredView(source, R.id.et_min, "field 'editTexts'"),
        (EditText) finder.findRequiredView(source, R.id.et_max, "field 'editTexts'")});
  }

  @Override
  public void reset(T target) {
    target.tv_breed = null;
    target.editTexts = null;
  }
}
