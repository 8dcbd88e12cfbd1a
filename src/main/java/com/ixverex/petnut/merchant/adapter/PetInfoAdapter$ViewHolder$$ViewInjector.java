/*
 * Fills a PetInfoAdapter.ViewHolder from a row view. iv_avatar is found and cast, and six text
 * views are collected into textViews. Every id is required, so a row layout lacking any of them
 * makes inject fail. reset clears both fields.
 */
package com.ixverex.petnut.merchant.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixverex.petnut.merchant.R;

public class PetInfoAdapter$ViewHolder$$ViewInjector<T extends PetInfoAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar'");
    target.iv_avatar = finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
    // The order is nick, type, sterilization, birthday, deworming and immunity.
    // PetInfoAdapter.getView writes textViews[0] through textViews[5] by these positions.
    target.textViews = ButterKnife.Finder.arrayOf(
        (TextView) finder.findRequiredView(source, R.id.tv_nick, "field 'textViews'"), 
        (TextView) finder.findRequiredView(source, R.id.tv_type, "field 'textViews'"), 
        (TextView) finder.findRequiredView(source, R.id.tv_sterilization, "field 'textViews'"), 
        (TextView) finder.findRequiredView(source, R.id.tv_birthday, "field 'textViews'"), 
        (TextView) finder.findRequiredView(source, R.id.tv_desinsectization, "field 'textViews'"), 
        (TextView) finder.findRequiredView(source, R.id.tv_immune, "field 'textViews'")
    );
  }

  @Override public void reset(T target) {
    target.iv_avatar = null;
    target.textViews = null;
  }
}
