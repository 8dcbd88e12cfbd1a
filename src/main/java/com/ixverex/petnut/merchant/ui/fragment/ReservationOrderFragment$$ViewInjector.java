/*
 * ButterKnife injector for ReservationOrderFragment. It binds the order list, routes the untreated
 * and accepted tab buttons to onClick(View), and also collects those same two buttons into the
 * target's buttons array. reset nulls the list and the array but leaves the click listeners in
 * place.
 */
package com.ixverex.petnut.merchant.ui.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixverex.petnut.merchant.R;

/**
 * Binds the order list and the two tab buttons. Both buttons share the onClick handler.
 */
public class ReservationOrderFragment$$ViewInjector<T extends ReservationOrderFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.mListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.btn_untreated, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_accepted, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The array order is fixed here: index 0 is the untreated tab and index 1 the accepted tab,
    // and the fragment's select(int) depends on that order when it colours them.
    target.buttons = ButterKnife.Finder.arrayOf((Button) finder.findRequiredView(source, R.id.btn_untreated, "field 'buttons'"), (Button) finder.findRequiredView(source, R.id.btn_accepted, "field 'buttons'"));
  }

  @Override public void reset(T target) {
    target.mListView = null;
    target.buttons = null;
  }
}
