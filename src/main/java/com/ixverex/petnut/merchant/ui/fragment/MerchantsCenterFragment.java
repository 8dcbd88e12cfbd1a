/*
 * Merchant account hub that shows the stored avatar and turns taps on five buttons into either a
 * new screen or a version check. setContentView inflates the layout and opens the userinfo
 * preferences, and initViews injects the views. initData uses both sp and ib_avatar, so it must
 * run after those two methods.
 */
package com.ixverex.petnut.merchant.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixverex.petnut.merchant.BaseFragment;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.constant.ImageOptions;
import com.ixverex.petnut.merchant.ui.activity.AboutWeActivity;
import com.ixverex.petnut.merchant.ui.activity.AccountInformationActivity;
import com.ixverex.petnut.merchant.ui.activity.PerfectMessagShowActivity;
import com.ixverex.petnut.merchant.ui.activity.ShowerPriceActivity;
import com.ixverex.petnut.merchant.util.VersionsUtil;

public class MerchantsCenterFragment extends BaseFragment{
	@InjectView(R.id.ib_avatar) ImageView ib_avatar;
	View view;
	SharedPreferences sp;
	/**
	 * Shared field holding the screen chosen by the latest tap. Each navigation case sets it
	 * before startActivity.
	 */
	Intent intent;
	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container) {
		view = inflater.inflate(R.layout.fragment_merchants_center,null);
		sp = getActivity().getSharedPreferences("userinfo", Activity.MODE_PRIVATE);
		return view;
	}

	@Override
	public void initViews() {
		ButterKnife.inject(this,view);
	}

	@Override
	public void initListeners() {
		
	}
	@OnClick({R.id.btn_merchants_information,R.id.btn_shower_price,R.id.btn_account_information,R.id.btn_about_nuts,R.id.btn_version_information})
	public void onClick(View v){
		switch (v.getId()) {
		case R.id.btn_merchants_information:
			intent =new Intent(getActivity(),PerfectMessagShowActivity.class);
			break;
		case R.id.btn_shower_price:
			intent =new Intent(getActivity(),ShowerPriceActivity.class);
			break;
		case R.id.btn_account_information:
			intent =new Intent(getActivity(),AccountInformationActivity.class);
			break;
		case R.id.btn_about_nuts:
			intent =new Intent(getActivity(),AboutWeActivity.class);
			break;
		case R.id.btn_version_information:
			// Version information opens no screen. It passes the version string and a true flag to
			// VersionsUtil, and the return skips startActivity.
			VersionsUtil.getInstance().check(getActivity(), "2.0", true);
			return; 
		}
		// Reached from the four navigation cases, each of which has just assigned a new Intent.
		getActivity().startActivity(intent);
	}

	@Override
	public void initData() {
		System.out.println("sp里面的存的值"+sp.getString("avatar", ""));
		// The stored avatar value is appended to a fixed attachment base URL and loaded into the
		// avatar view using the avatar display options.
		ImageLoader.getInstance().displayImage("https://api.example/attachment/" + sp.getString("avatar", ""), ib_avatar, ImageOptions.avatar);
	}
}
