/*
 * Wires MemberCentreFragment to its layout. It looks up the search field and the pull-to-refresh
 * list inside source and stores them on the target. It then hooks the search button to search()
 * and the add button to onClick(), each through a debouncing listener that drops rapid repeat
 * taps. reset clears only the two fields, so the click listeners stay on their views.
 */
package com.ixverex.petnut.merchant.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixverex.petnut.merchant.R;

public class MemberCentreFragment$$ViewInjector<T extends MemberCentreFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in source, so a layout
    // without this view stops injection at this point.
    view = finder.findRequiredView(source, R.id.member_center_search_edit, "field 'member_center_search_edit'");
    target.member_center_search_edit = finder.castView(view, R.id.member_center_search_edit, "field 'member_center_search_edit'");
    view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.mListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.search_sousuo, "method 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.search();
      }
    });
    view = finder.findRequiredView(source, R.id.ib_add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override public void reset(T target) {
    target.member_center_search_edit = null;
    target.mListView = null;
  }
}
