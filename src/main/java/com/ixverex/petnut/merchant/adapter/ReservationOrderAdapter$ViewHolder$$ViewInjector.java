/*
 * Binds the views of one reservation-order row to a ReservationOrderAdapter.ViewHolder and routes
 * five buttons to its onClick. inject looks up each id in source through the Finder, stores the
 * confirm-to-shop button, the avatar, seven text views and two layouts in the holder, and gives
 * each button a DebouncingOnClickListener that forwards to target.onClick. reset clears the stored
 * fields again. The array orders below fix the indexes the adapter relies on.
 */
package com.ixverex.petnut.merchant.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixverex.petnut.merchant.R;

public class ReservationOrderAdapter$ViewHolder$$ViewInjector<T extends ReservationOrderAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the row layout, and the description string
    // names the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.btn_confirm_to_the_shop, "field 'btn_confirm_to_the_shop' and method 'onClick'");
    target.btn_confirm_to_the_shop = finder.castView(view, R.id.btn_confirm_to_the_shop, "field 'btn_confirm_to_the_shop'");
    // The debouncing listener drops a second click posted before the first has been handled, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar'");
    target.iv_avatar = finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
    // These four buttons only get listeners and are not stored on the holder, so the adapter
    // cannot change their text or look.
    view = finder.findRequiredView(source, R.id.btn_contact_user, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_refused_order, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_ucontact_user, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_confirm_order, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Array order sets the indexes: tv_id is 0, tv_phone 1, through tv_content_status 6. getView
    // and onClick use positions 1, 5 and 6, so reordering here changes what rows show and what
    // requests send.
    target.textViews = ButterKnife.Finder.arrayOf(
        finder.<TextView>findRequiredView(source, R.id.tv_id, "field 'textViews'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_phone, "field 'textViews'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_time, "field 'textViews'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_nick, "field 'textViews'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_type, "field 'textViews'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_content_phone, "field 'textViews'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_content_status, "field 'textViews'"));
    // ll_untreated becomes layouts[0] and ll_accepted layouts[1], the two panels getView shows or
    // hides by status.
    target.layouts = ButterKnife.Finder.arrayOf(
        finder.<LinearLayout>findRequiredView(source, R.id.ll_untreated, "field 'layouts'"), 
        finder.<LinearLayout>findRequiredView(source, R.id.ll_accepted, "field 'layouts'"));
  }

  /**
   * Only the four stored fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.btn_confirm_to_the_shop = null;
    target.iv_avatar = null;
    target.textViews = null;
    target.layouts = null;
  }
}
