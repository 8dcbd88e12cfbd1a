/*
 * Binds PerfectMessagShowActivity's views for ButterKnife. inject casts three single text views
 * into their fields and builds editTexts from four EditText inputs, and reset nulls all four
 * references. No click bindings are attached.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ixverex.petnut.merchant.R;

public class PerfectMessagShowActivity$$ViewInjector<T extends com.ixverex.petnut.merchant.ui.activity.PerfectMessagShowActivity>
    implements ButterKnife.Injector<T>
{

  @Override
  public void inject (ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.ed_zhongxian, "field 'ed_zhongxian'");
    target.ed_zhongxian = finder.castView(view, R.id.ed_zhongxian, "field 'ed_zhongxian'");
    view = finder.findRequiredView(source, R.id.tv_xizao, "field 'tv_xizao'");
    target.tv_xizao = finder.castView(view, R.id.tv_xizao, "field 'tv_xizao'");
    view = finder.findRequiredView(source, R.id.ed_tc_dianpujianjie, "field 'ed_tc_dianpujianjie'");
    target.ed_tc_dianpujianjie = finder.castView(view, R.id.ed_tc_dianpujianjie, "field 'ed_tc_dianpujianjie'");
    // The order fixes the indices the activity uses: 0 gets the business name, 1 the address and 2
    // the phone. Index 3, ed_dianpujianjie, is the one the activity hides.
    target.editTexts = ButterKnife.Finder.arrayOf(
        (EditText) finder.findRequiredView(source, R.id.ed_dianpuname, "field 'editTexts'"),
        (EditText) finder.findRequiredView(source, R.id.ed_dianpuaddress, "field 'editTexts'"),
        (EditText) finder.findRequiredView(source, R.id.ed_dianpuphone, "field 'editTexts'"),
        (EditText) finder.findRequiredView(source, R.id.ed_dianpujianjie, "field 'editTexts'")
      );
  }

  @Override public void reset(T target) {
    target.ed_zhongxian = null;
    target.tv_xizao = null;
    target.ed_tc_dianpujianjie = null;
    target.editTexts = null;
  }
}
