/*
 * Shows the merchant's account balance and a paged list of account entries, and opens the
 * withdrawal screen with that balance. Each onResume reloads from page one, and pull gestures
 * reach loadData through LoadData, which picks the page and issues a GET through hru. hru's
 * loadData parses the reply, appends its entries to the list the adapter shows and signals the
 * handler. succeed then refreshes the list and the balance text. json keeps the last parsed reply,
 * and the withdraw button reads its status.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixverex.petnut.merchant.BaseActivity;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.adapter.AccountInformationAdapter;
import com.ixverex.petnut.merchant.bean.AccountInformationBean;
import com.ixverex.petnut.merchant.json.AccountInformationJson;
import com.ixverex.petnut.merchant.ui.listener.PTRrefreshListener;
import com.ixverex.petnut.merchant.util.HttpGetUtil;
import com.ixverex.petnut.merchant.util.HttpRequestUtil;
import com.ixverex.petnut.merchant.util.TitleBarUtil;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 说明：总账户信息
 */
public class AccountInformationActivity extends BaseActivity implements View.OnClickListener {
    AccountInformationAdapter adapter;
    PullToRefreshListView mListView;
    TextView tv_balance;
    Button btn_withdraw_deposit;

    SharedPreferences sp;

    Intent intent;

    /**
     * The page last requested. It goes back to 1 on a fresh load and rises by one for each further
     * page.
     */
    int page = 1;

    /**
     * The backing list shared with the adapter. Pages are appended to it, so it grows until a
     * fresh load clears it.
     */
    ArrayList<AccountInformationBean> arrayList = new ArrayList<AccountInformationBean>();

    AccountInformationJson json;

    //数据请求
    HttpRequestUtil hru = new HttpRequestUtil() {
        @Override
        public void loadData(Handler handler, String content) {
            try {
                json = new AccountInformationJson().readJson(content);
                // Entries are added only when parsing succeeds, so a failed parse leaves the list
                // unchanged.
                arrayList.addAll(json.getList());
            } catch (IOException e) {
                e.printStackTrace();
                showToast("数据解析失败");
                // The refresh indicator is stopped here too, because the early return skips the
                // call at the end.
                mListView.onRefreshComplete();
                return;
            }
            // An empty page sends 3 if nothing has been loaded at all and 5 if earlier pages hold
            // entries. For example, an empty page 3 after 20 entries sends 5, while an empty first
            // page sends 3.
            if (json.getList().size() == 0) {
                handler.sendEmptyMessage(arrayList.size() == 0 ? 3 : 5);
            } else {
                handler.sendEmptyMessage(2);
            }
            mListView.onRefreshComplete();
        }

        @Override
        public void succeed() {
            adapter.notifyDataSetChanged();
            // The balance comes from the most recently parsed reply.
            tv_balance.setText(json.getAccount());
        }

        @Override
        public void nodata() {

        }
    };

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_account_information);
    }

    @Override
    public void initViews() {
        tv_balance = (TextView) findViewById(R.id.tv_balance);
        btn_withdraw_deposit = (Button) findViewById(R.id.btn_withdraw_deposit);
        mListView = (PullToRefreshListView) findViewById(R.id.account_information);
    }

    @Override
    public void initData() {
        TitleBarUtil.initTitleBar(this, "帐户信息");
        sp = getSharedPreferences("userinfo", MODE_PRIVATE);

        adapter = new AccountInformationAdapter(this, arrayList);
        mListView.setAdapter(adapter);
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void initListeners() {
        btn_withdraw_deposit.setOnClickListener(this);
        mListView.setOnRefreshListener(new LoadData(this));
        // These labels apply only to the end (pull-up) loading layout; the start layout keeps its
        // defaults.
        mListView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_load));
        mListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.loading));
        mListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.release_to_load));
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData(0);
    }

    //数据加载
    private void loadData(int label) {
        // Label 0 means a fresh load, so the list is emptied and page is set to 1. Any other label
        // asks for the next page.
        if (label == 0) {
            arrayList.clear();
            page = 1;
        } else {
            page++;
        }
        hru.get(HttpGetUtil.httpGet(17, sp.getString("businessID", ""), page + ""), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_withdraw_deposit:
                String money = tv_balance.getText().toString().trim();
                // An empty balance text blocks the withdrawal with a toast. Otherwise the trimmed
                // balance and the last reply's status are passed to WithdrawDepositActivity.
                if (money.equalsIgnoreCase(""))
                    Toast.makeText(this, "您没有可以提现的金额", Toast.LENGTH_SHORT).show();
                else {
                    intent = new Intent(AccountInformationActivity.this, WithdrawDepositActivity.class);
                    intent.putExtra("balance", money);
                    intent.putExtra("status", json.getStatus());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    //刷新listener
    class LoadData extends PTRrefreshListener {
        public LoadData(Context context) {
            super(context);
        }

        @Override
        public void loadDatas(int label) {
            loadData(label);
        }
    }
}
