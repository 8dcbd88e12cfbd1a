package com.ixverex.petnut.merchant;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the main screen's tabs: the view comes from setContentView(inflater, container), then
 * initViews(), initData() and initListeners() run in that order.
 */
public abstract class BaseFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = setContentView(inflater, container);
		initViews();
		initData();
		initListeners();
		return view;
	}

	public abstract View setContentView(LayoutInflater inflater, ViewGroup container);

	public abstract void initViews();

	public abstract void initData();

	public abstract void initListeners();
}
