/*
 * Binds MainActivity's three navigation buttons. Each button gets a debouncing click listener that
 * forwards to target.onClick. The same views are then collected into target.buttons in the order
 * reservation, member, merchant, which select addresses as indexes 0, 1 and 2.
 */
package com.ixverex.petnut.merchant;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, and the text names this binding in that failure.
    view = finder.findRequiredView(source, R.id.btn_reservation, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_member, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_merchant, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // This order must match the fragment indexes used by MainActivity.onClick and select.
    target.buttons = ButterKnife.Finder.arrayOf(
        finder.<Button>findRequiredView(source, R.id.btn_reservation, "field 'buttons'"),
        finder.<Button>findRequiredView(source, R.id.btn_member, "field 'buttons'"),
        finder.<Button>findRequiredView(source, R.id.btn_merchant, "field 'buttons'")
    );
  }

  /**
   * Only the array is cleared; the click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.buttons = null;
  }
}
