/*
 * Shows a pull-to-refresh list backed by a MemberCenterAdapter. initViews finds the list, and
 * initData attaches an adapter built with a null data list. No listeners are registered.
 */
package com.ixverex.petnut.merchant.activity.members;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixverex.petnut.merchant.BaseActivity;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.adapter.MemberCenterAdapter;

/**
 * 会员中心
 * 
 */
public class MemberCenterActivity extends BaseActivity {
	PullToRefreshListView mListView;
	MemberCenterAdapter adapter;

	@Override
	public void setContentView() {
		setContentView(R.layout.fragment_member_center);
	}

	@Override
	public void initViews() {
		mListView = (PullToRefreshListView) findViewById(R.id.mListView);
	}

	@Override
	public void initData() {
		adapter = new MemberCenterAdapter(this, null);
		mListView.setAdapter(adapter);
	}

	@Override
	public void initListeners() {

	}
}
