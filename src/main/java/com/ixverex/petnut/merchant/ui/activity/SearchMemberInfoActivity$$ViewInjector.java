/*
 * Binds SearchMemberInfoActivity's views and buttons to it. inject looks up each required view in
 * source, casts it into the target's fields and attaches one debounced listener per button, each
 * calling target.onClick. It also collects the phone, type and residue text views into one array.
 * reset nulls the three view fields again.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.ixverex.petnut.merchant.R;

public class SearchMemberInfoActivity$$ViewInjector<T extends com.ixverex.petnut
        .merchant.ui.activity.SearchMemberInfoActivity>
        implements Injector<T> {
    @Override
    public void inject(final Finder finder, final T target, Object source) {
        View view;
        // The description string only appears in the error ButterKnife raises when this id is
        // missing from source.
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar'");
        target.iv_avatar = finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");

        view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.mListView, "field 'mListView'");

        view = finder.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
        // DebouncingOnClickListener drops repeat clicks that arrive before the first one is
        // handled, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                // All three buttons share target.onClick, which tells them apart by view id.
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.btn_recharge, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.btn_charge, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });

        // The order tv_phone, tv_type, tv_residue fixes the indexes 0, 1 and 2 that the activity
        // writes into.
        target.textViews = finder.arrayOf(
                (TextView) finder.findRequiredView(source, R.id.tv_phone, "field 'textViews'"),
                (TextView) finder.findRequiredView(source, R.id.tv_type, "field 'textViews'"),
                (TextView) finder.findRequiredView(source, R.id.tv_residue, "field 'textViews'")
        );
    }

    @Override
    public void reset(T target) {
        // Only fields are cleared; the click listeners stay attached to the views.
        target.iv_avatar = null;
        target.mListView = null;
        target.textViews = null;
    }
}
