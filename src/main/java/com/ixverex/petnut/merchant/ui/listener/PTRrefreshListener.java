package com.ixverex.petnut.merchant.ui.listener;

import android.content.Context;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Turns a list's pulls into loadDatas calls: a pull from the top passes 0 (refresh), a pull from
 * the bottom passes 1 (next page).
 */
public abstract class PTRrefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	/**
	 * context may be null: a fragment builds this listener before its activity is attached, so it
	 * is not kept or read.
	 */
	public PTRrefreshListener(Context context) {
	}

	public abstract void loadDatas(int sign);

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadDatas(0);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadDatas(1);
	}
}
