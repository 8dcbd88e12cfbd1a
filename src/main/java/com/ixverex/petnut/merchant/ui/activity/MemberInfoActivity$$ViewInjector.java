/*
 * Binds MemberInfoActivity's views for ButterKnife. inject casts the avatar image and the pet list
 * into their fields, attaches debouncing click listeners that send delete, recharge and charge
 * clicks to the activity's one onClick, and fills textViews with the phone, type and balance
 * labels. reset clears the three field references but leaves the listeners attached.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixverex.petnut.merchant.R;

public class MemberInfoActivity$$ViewInjector<T extends com.ixverex.petnut.merchant.ui.activity.MemberInfoActivity>
    implements ButterKnife.Injector<T>
{

  @Override
  public void inject (ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar'");
    // castView converts the found view to the field's declared type, so the layout must hold an
    // ImageView under this id.
    target.iv_avatar = finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
    view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.mListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_recharge, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_charge, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The order sets the indices the activity uses: 0 is phone, 1 is the type label and 2 is the
    // balance, which onActivityResult rewrites.
    target.textViews = ButterKnife.Finder.arrayOf(
        (TextView) finder.findRequiredView(source, R.id.tv_phone, "field 'textViews'"),
        (TextView) finder.findRequiredView(source, R.id.tv_type, "field 'textViews'"),
        (TextView) finder.findRequiredView(source, R.id.tv_residue, "field 'textViews'")
      );
  }

  @Override public void reset(T target) {
    target.iv_avatar = null;
    target.mListView = null;
    target.textViews = null;
  }
}
