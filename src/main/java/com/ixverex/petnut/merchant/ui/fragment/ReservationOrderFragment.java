/*
 * Lists reservation orders under one of two tabs, untreated or accepted, loaded from the server
 * page by page in a pull-to-refresh list. Choosing a tab in select recolours the buttons, sets the
 * static request type and reloads from page 1. The refresh listener calls loadData for later
 * pages. The HttpRequestUtil callbacks append each page to arrayList and report success, no data
 * or no more data to the handler. The adapter reports handled orders back through adapterhandler,
 * which takes them out of the list.
 */
package com.ixverex.petnut.merchant.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixverex.petnut.merchant.BaseFragment;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.adapter.ReservationOrderAdapter;
import com.ixverex.petnut.merchant.json.OrderDetailsJson;
import com.ixverex.petnut.merchant.json.OrderListJson;
import com.ixverex.petnut.merchant.ui.listener.PTRrefreshListener;
import com.ixverex.petnut.merchant.util.HttpGetUtil;
import com.ixverex.petnut.merchant.util.HttpRequestUtil;

import java.io.IOException;
import java.util.ArrayList;

public class ReservationOrderFragment extends BaseFragment {
	View view;
	@InjectViews({R.id.btn_untreated,R.id.btn_accepted})
	Button[] buttons;
	@InjectView(R.id.mListView)	PullToRefreshListView mListView;
	ReservationOrderAdapter adapter;
	OrderListJson json;
	// 默认处理状态为未处理,接单状态为已处理
	static int sign;
	/**
	 * page is static like sign, so every instance of this fragment shares one request type and one
	 * page counter.
	 */
	static int page=1;
	SharedPreferences sp;

	/**
	 * Forwards each refresh to loadData. The value it passes reaches loadData's parameter, which
	 * chooses between a reset and the next page; it does not set the request type.
	 */
	PTRrefreshListener PTRListener = new PTRrefreshListener(getActivity()) {
		@Override
		public void loadDatas(int sign) {
			loadData(sign);
		}
	};
	ArrayList<OrderDetailsJson> arrayList = new ArrayList<OrderDetailsJson>();
	HttpRequestUtil hru = new HttpRequestUtil() {

		@Override
		public void nomore() {
			Toast.makeText(getActivity(), "无更多加载", Toast.LENGTH_SHORT).show();
			mListView.onRefreshComplete();
		}

		@Override
		public void nodata() {
			adapter.notifyDataSetChanged();
			mListView.onRefreshComplete();
		}

		@Override
		public void loadData(Handler handler, String content) {
			try {
				json = new OrderListJson().readJson(content);
				// The page is appended before the check below, so an empty page that follows
				// earlier results gives 5 rather than 3.
				arrayList.addAll(json.getList());
			} catch (IOException e) {
				e.printStackTrace();
				Toast.makeText(getActivity(), "数据解析失败", Toast.LENGTH_SHORT).show();
				mListView.onRefreshComplete();
				return;
			}
			// 3: no data, 5: no more data, 2: success
			if (json.getList().size() == 0) {
				handler.sendEmptyMessage(arrayList.size() == 0 ? 3
						: 5);
			} else {
				handler.sendEmptyMessage(2);
			}
		}

		@Override
		public void succeed() {
			adapter.notifyDataSetChanged();
			mListView.onRefreshComplete();
		}
	};

	@SuppressLint("HandlerLeak")
	private Handler adapterhandler = new Handler() {
		public void handleMessage(Message msg) {
			// Messages that carry no order id have nothing to remove and are ignored.
			if (msg.obj != null) {
				String orderid = (String) msg.obj;
				// Drops entries whose order id matches, ignoring case, the id sent by the adapter,
				// then redraws the list and confirms to the user.
				for (int i = 0; i < arrayList.size(); i++) {
					if (arrayList.get(i).getOrderid().equalsIgnoreCase(orderid)) {
						arrayList.remove(i);
					}
				}
				adapter.notifyDataSetChanged();
				Toast.makeText(getActivity(), "操作成功", Toast.LENGTH_SHORT).show();
			}
		};
	};

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container) {
		view = inflater.inflate(R.layout.fragment_reservation_order, null);
		return view;
	}

	@Override
	public void initViews() {
		ButterKnife.inject(this, view);
		// The uid from userinfo is sent with every order request.
		sp=getActivity().getSharedPreferences("userinfo", Activity.MODE_PRIVATE);
	}

	@Override
	public void initListeners() {
	}

	@Override
	public void initData() {
		// The adapter receives the shared list and adapterhandler, so it can report handled orders
		// back to this fragment.
		adapter = new ReservationOrderAdapter(getActivity(), arrayList,
				adapterhandler);
		mListView.setAdapter(adapter);
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		mListView.setOnRefreshListener(PTRListener);
		mListView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_load));
		mListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.loading));
		mListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.release_to_load));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Returning to this fragment shows the untreated tab, reloaded from page 1.
		select(0);
		sign=3;
	}

	@OnClick({ R.id.btn_untreated, R.id.btn_accepted })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_untreated:
			select(0);
			break;
		case R.id.btn_accepted:
			select(1);
			break;
		}
	}

	private void select(int i) {
		// The selected tab's text gets the highlight colour and the other tab's text gets grey.
		// For example, i = 1 highlights buttons[1], the accepted tab.
		buttons[0].setTextColor(i == 0 ? Color.parseColor("#669BDF")
				: Color.parseColor("#666666"));
		buttons[1].setTextColor(i == 1 ? Color.parseColor("#669BDF")
				: Color.parseColor("#666666"));
		// request type 3: untreated orders, 4: accepted orders
		sign=i == 0 ? 3:4;
		loadData(0);
	}

	private void loadData(int sign) {
		// 0 clears the list and resets to page 1. Any other value advances the static page, so two
		// load-more pulls after a reset request pages 2 and then 3.
		if (sign == 0) {
			arrayList.clear();
			adapter.notifyDataSetChanged();
			page = 1;
		} else {
			page++;
		}
		// The request type is the static sign set by select, not this method's parameter that has
		// the same name.
		hru.get(HttpGetUtil.httpGet(ReservationOrderFragment.sign, sp.getString("uid", ""), page + ""), getActivity());
	}
}
