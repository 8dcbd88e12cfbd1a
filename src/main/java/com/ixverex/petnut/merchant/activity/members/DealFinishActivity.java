/*
 * Shows the details of a finished payment for the order id passed as "orderID". setContentView
 * reads that id, sets the request code in sign and opens preferences. initViews binds the views,
 * and initData starts the GET request. loadData parses the response into json and posts message 2,
 * and succeed fills the image and the text fields from it. The finish button just closes the
 * screen.
 */
package com.ixverex.petnut.merchant.activity.members;

import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixverex.petnut.merchant.BaseActivity;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.constant.ImageOptions;
import com.ixverex.petnut.merchant.db.TongzhiDBUtil;
import com.ixverex.petnut.merchant.json.OrderDetailsJson;
import com.ixverex.petnut.merchant.util.HttpGetUtil;
import com.ixverex.petnut.merchant.util.HttpRequestUtil;
import com.ixverex.petnut.merchant.util.TimestampUtil;
import com.ixverex.petnut.merchant.util.TitleBarUtil;

import java.io.IOException;

/**
 * 付款成功
 *
 */
public class DealFinishActivity extends BaseActivity {

	@InjectView(R.id.finish_image)
	ImageButton finish_image;

	@InjectViews({ R.id.finish_tv, R.id.finish_money, R.id.finish_order_id, R.id.finish_time, R.id.cika })
	TextView[] tv;

	@OnClick(R.id.finish_button)
	public void click() {
		finish();
	}

	OrderDetailsJson json;

	/**
	 * Static, so every instance of this activity shares it. setContentView sets it to 19 before
	 * loadData builds the request.
	 */
	static int sign;

	SharedPreferences sp;

	String orderid = "";

	TongzhiDBUtil util;

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_deal_finish);
		util = new TongzhiDBUtil(this);
		// Defaults to "" but is replaced by the extra, which is null when the intent has none.
		orderid = getIntent().getStringExtra("orderID");
		sign = 19;
		sp = getSharedPreferences("userinfo", MODE_PRIVATE);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void loadData() {
		hru.get(HttpGetUtil.httpGet(sign, orderid), this);
	}

	HttpRequestUtil hru = new HttpRequestUtil() {

		@Override
		public void loadData(Handler handler, String response) {
			try {
				json = new OrderDetailsJson().readJson(response);
				// Message 2 is sent only after parsing succeeds. On an IOException only a toast is
				// shown.
				handler.sendEmptyMessage(2);
			} catch (IOException e) {
				e.printStackTrace();
				showToast("数据解析失败");
			}
		}

		@Override
		public void succeed() {
			// The server path is appended to the attachment base URL and loaded with the avatar
			// display options.
			ImageLoader.getInstance().displayImage("https://api.shopapp.example/attachment/" + json.getPath(), finish_image, ImageOptions.avatar);
			tv[0].setText(json.getName());
			tv[1].setText(json.getPaymoney());
			tv[2].setText(json.getOrderid());
			tv[3].setText(TimestampUtil.stampToOrder(json.getBtime()));
			// Card type "1", compared ignoring case, sets the last field to "次". For any other
			// type that field keeps its layout text.
			if (json.getCardType().equalsIgnoreCase("1")) {
				tv[4].setText("次");
			}
		}

		@Override
		public void nodata() {
		}

	};

	@Override
	public void initViews() {
		TitleBarUtil.initTitleBar(this, "付款成功");
		ButterKnife.inject(this);
	}

	@Override
	public void initData() {
		loadData();
	}

	@Override
	public void initListeners() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}
}
