/*
 * Shows the merchant's member list in a pull-to-refresh list that is loaded from the server page
 * by page, together with a search box and an add button. initData builds the adapter over the
 * shared arrayList. onResume and the refresh listener both go through loadData, which either
 * resets to page 1 or advances the page. The HttpRequestUtil callbacks append each parsed page to
 * arrayList and send the outcome code to the handler. The adapter must exist before loadData runs,
 * because a reset notifies it.
 */
package com.ixverex.petnut.merchant.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixverex.petnut.merchant.BaseActivity;
import com.ixverex.petnut.merchant.BaseFragment;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.adapter.MemberCenterAdapter;
import com.ixverex.petnut.merchant.bean.MemberBean;
import com.ixverex.petnut.merchant.json.MemberJson;
import com.ixverex.petnut.merchant.ui.activity.AddMemberActivity;
import com.ixverex.petnut.merchant.ui.activity.SearchMemberInfoActivity;
import com.ixverex.petnut.merchant.ui.listener.PTRrefreshListener;
import com.ixverex.petnut.merchant.util.HttpGetUtil;
import com.ixverex.petnut.merchant.util.HttpRequestUtil;

import java.io.IOException;
import java.util.ArrayList;

public class MemberCentreFragment extends BaseFragment {
	View view;
	@InjectView(R.id.member_center_search_edit)EditText member_center_search_edit;
	@InjectView(R.id.mListView)
	PullToRefreshListView mListView;
	MemberCenterAdapter adapter;
	SharedPreferences sp;
	MemberJson json;
	/**
	 * Page number sent with each request. It is 1 after a reset and goes up by one for each
	 * load-more.
	 */
	int page=1;
	/**
	 * Backing list that the fragment owns and shares with the adapter. Pages are appended to it,
	 * and only a reset clears it.
	 */
	ArrayList<MemberBean> arrayList = new ArrayList<MemberBean>();
	HttpRequestUtil hru = new HttpRequestUtil() {

		@Override
		public void nodata() {

		}

		@Override
		public void loadData(Handler handler, String content) {
			try {
				json = new MemberJson().readJson(content);
				// The page is appended before the emptiness check below, so arrayList.size() there
				// already counts it. An empty first page gives 3, while an empty page after 20
				// loaded items gives 5.
				arrayList.addAll(json.getList());
			} catch (IOException e) {
				e.printStackTrace();
				Toast.makeText(getActivity(), "数据解析失败", Toast.LENGTH_SHORT).show();
				// On a parse failure this stops the spinner, and the early return means no status
				// code is sent to the handler.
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
			mListView.onRefreshComplete();
		}

		@Override
		public void succeed() {
			adapter.notifyDataSetChanged();
		}
	};

	@Override
	public View setContentView(LayoutInflater inflater, ViewGroup container) {
		view = inflater.inflate(R.layout.fragment_member_center, null);
		return view;
	}

	@Override
	public void initViews() {
		ButterKnife.inject(this,view);
		
	}

	@Override
	public void initListeners() {
		// The adapter itself handles item clicks.
		mListView.setOnItemClickListener(adapter);
		mListView.setOnRefreshListener(new LoadData(getActivity()));
		mListView.getLoadingLayoutProxy(false,true).setPullLabel(getString(R.string.pull_to_load));
		mListView.getLoadingLayoutProxy(false,true).setRefreshingLabel(getString(R.string.loading));
		mListView.getLoadingLayoutProxy(false,true).setReleaseLabel(getString(R.string.release_to_load));
	}
	
	@OnClick(R.id.ib_add)
	public void onClick(){
		Intent intent = new Intent(getActivity(), AddMemberActivity.class);
		startActivity(intent);
	}

	@Override
	public void initData() {
		// The userinfo preferences supply the businessID sent with every member request.
		sp=getActivity().getSharedPreferences("userinfo", Activity.MODE_PRIVATE);
		adapter=new MemberCenterAdapter(getActivity(), arrayList);
		mListView.setAdapter(adapter);
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each return to this fragment reloads from page 1 and discards the pages loaded before.
		loadData(0);
	}

	class LoadData extends PTRrefreshListener {

		public LoadData(Context context) {
			super(context);
		}

		@Override
		public void loadDatas(int sign) {
			loadData(sign);
		}
	}

	/**
	 * A sign of 0 means a fresh load: the list is cleared and redrawn, then paging restarts at 1.
	 * Any other value fetches the next page, for example page 3 when page 2 was the last one
	 * loaded.
	 */
	private void loadData(int sign) {
		if (sign == 0) {
			arrayList.clear();
			adapter.notifyDataSetChanged();
			page = 1;
		} else {
			page++;
		}
		// request type 8: member card list
		hru.get(HttpGetUtil.httpGet(8, sp.getString("businessID", ""), page + ""), getActivity());
	}
	
	@OnClick(R.id.search_sousuo)
	public void search(){
		String search = member_center_search_edit.getText().toString().trim();
		// The search screen opens only when both BaseActivity checks return false. Each check
		// receives the message for its own failure, and because of the && the phone check runs
		// only once the empty check has passed.
		if(!((BaseActivity) getActivity()).isEmpty(search, "请填写账号!")&&!((BaseActivity) getActivity()).isPhone(search, "请填写正确的手机号码!")){
			Intent intent = new Intent(getActivity(),SearchMemberInfoActivity.class);
			// The trimmed input is passed on as the searchkey extra.
			intent.putExtra("searchkey", search);
			startActivity(intent);
		}
		
	}
}
