/*
 * Shows one member found by the search key passed in the intent. initData sends the lookup, and
 * its success handler fills the avatar, phone, card label and balance from the first result, then
 * requests that member's pets into the list. The three buttons post a delete request or open the
 * recharge or charge screen with the member, and the results those screens return adjust the shown
 * balance locally. bean, set by the lookup, is shared by the click handler, the result handler and
 * the pet request.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixverex.petnut.merchant.BaseActivity;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.adapter.PetInfoAdapter;
import com.ixverex.petnut.merchant.bean.MemberBean;
import com.ixverex.petnut.merchant.constant.ImageOptions;
import com.ixverex.petnut.merchant.json.HintJson;
import com.ixverex.petnut.merchant.json.MemberJson;
import com.ixverex.petnut.merchant.json.PetListJson;
import com.ixverex.petnut.merchant.util.HttpGetUtil;
import com.ixverex.petnut.merchant.util.HttpPostUtil;
import com.ixverex.petnut.merchant.util.HttpRequestUtil;
import com.ixverex.petnut.merchant.util.TitleBarUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class SearchMemberInfoActivity extends BaseActivity
{
	@InjectViews( { R.id.tv_phone, R.id.tv_type, R.id.tv_residue })
	TextView[] textViews;

	@InjectView(R.id.iv_avatar)
	ImageView iv_avatar;
	@InjectView(R.id.mListView)
	ListView mListView;

	MemberJson memberJson;
	/**
	 * Lookup results are appended here, and only index 0 is ever shown.
	 */
	ArrayList<MemberBean> members = new ArrayList<MemberBean>();
	HttpRequestUtil searchMember = new HttpRequestUtil()
	{

		@Override
		public void loadData(Handler handler, String content)
		{
			try
			{
				memberJson = new MemberJson().readJson(content);
				members.addAll(memberJson.getList());
			} catch (IOException e)
			{
				// A parse failure sends 4 and returns before memberJson's result flag is read.
				e.printStackTrace();
				handler.sendEmptyMessage(4);
				return;
			}
			if (memberJson.isResult())
			{
				handler.sendEmptyMessage(2);
			} else
			{
				handler.sendEmptyMessage(4);
			}
		}

		@Override
		public void succeed()
		{
			// An empty result list closes the screen after a toast, so bean stays null and nothing
			// else runs.
			if (members.size() == 0)
			{
				Toast.makeText(SearchMemberInfoActivity.this, "查找用户结果失败!",
						Toast.LENGTH_SHORT).show();
				SearchMemberInfoActivity.this.finish();
			}else {
			bean = members.get(0);
			ImageLoader.getInstance().displayImage(
					"https://api.example/attachment/" + bean.getImg(), iv_avatar,
					ImageOptions.avatar);
			textViews[0].setText(bean.getPhone());
			// A cartid of "1" labels the third field as a remaining count; the same price value is
			// shown in both cases.
			textViews[1].setText(bean.getCartid().equals("1") ? "剩余次数" : "余额");
			textViews[2].setText(bean.getPrice());
			// The pet request can only go out here, once the member's uid is known.
			hru.get(HttpGetUtil.httpGet(16, bean.getUid()), SearchMemberInfoActivity.this);
			}
		}

		@Override
		public void error()
		{
			Toast.makeText(SearchMemberInfoActivity.this, "查找用户失败!",
					Toast.LENGTH_SHORT).show();
			SearchMemberInfoActivity.this.finish();
		}
	};

	ArrayList<PetListJson.Pet> arrayList = new ArrayList<PetListJson.Pet>();
	PetListJson json;
	PetInfoAdapter adapter;
	HttpRequestUtil hru = new HttpRequestUtil()
	{

		@Override
		public void loadData(Handler handler, String content)
		{
			try
			{
				json = new PetListJson().readJson(content);
				// Pets are appended to arrayList, the list the adapter was built on in initData,
				// so notifyDataSetChanged in succeed is enough to show them.
				arrayList.addAll(json.getList());
			} catch (IOException e)
			{
				e.printStackTrace();
				// A parse failure here only shows a toast and sends no handler message.
				showToast("数据解析失败");
				return;
			}
			if (json.isResult())
			{
				handler.sendEmptyMessage(2);
			} else
			{
				handler.sendEmptyMessage(4);
			}
		}

		@Override
		public void succeed()
		{
			adapter.notifyDataSetChanged();
		}

		@Override
		public void error()
		{
			Toast.makeText(SearchMemberInfoActivity.this, "此用户暂时没有数据!",
					Toast.LENGTH_SHORT).show();
		}
	};

	String searchkey;

	@Override
	public void setContentView()
	{
		this.setContentView(R.layout.activity_member_info);
		searchkey = getIntent().getStringExtra("searchkey");
		// sp is opened here because initData reads businessID from it.
		sp = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
	}

	@Override
	public void initViews()
	{
		// Fills textViews, iv_avatar and mListView and binds the three buttons to onClick.
		ButterKnife.inject(this);
	}

	SharedPreferences sp;

	@Override
	public void initData()
	{
		TitleBarUtil.initTitleBar(this, "会员详情");
		adapter = new PetInfoAdapter(this, arrayList);
		mListView.setAdapter(adapter);
		// A missing businessID is sent as an empty string.
		searchMember.get(HttpGetUtil.httpGet(21, searchkey, sp.getString("businessID", "")), this);
	}

	@Override
	public void initListeners()
	{

	}

	MemberBean bean;

	/**
	 * All three actions act on bean, the member set by the lookup, and do nothing before it is set.
	 */
	@OnClick({ R.id.btn_delete, R.id.btn_recharge, R.id.btn_charge })
	public void onClick(View view)
	{
		if (bean == null)
		{
			return;
		}
		switch (view.getId())
		{
			case R.id.btn_delete:
				// The delete request is keyed by the member's autoid, not the uid used for the pet
				// list.
				RequestParams params = HttpPostUtil.httpPost(
						16, bean.getAutoid());
				delMember.post("https://api.example/api.php?c=shop&a=delMenber&", params, this);
				break;
			case R.id.btn_recharge:
				intent = new Intent(this, RechargeActivity.class);
				intent.putExtra("memberInfo", bean);
				// Both screens use request code 256, the value onActivityResult checks.
				startActivityForResult(intent, 256);
				break;
			case R.id.btn_charge:
				intent = new Intent(this, ChargeActivity.class);
				intent.putExtra("memberInfo", bean);
				startActivityForResult(intent, 256);
				break;
		}
	}

	Intent intent;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// The result carries "content", the amount, and "action". "1" adds the amount and any
		// other value subtracts it. A balance with a point keeps two decimals, e.g. "120.50" + "30"
		// gives "150.50", and "120" - "30" gives "90".
		if (requestCode == 256 && resultCode == RESULT_OK)
		{

			String money = data.getStringExtra("content");
			String action = data.getStringExtra("action");
			// The price is read from bean and written back to it, so later results build on the
			// new value and the next recharge or charge screen receives it.
			String price = bean.getPrice();
			if (action.equalsIgnoreCase("1"))
			{
				if (price.contains("."))
				{
					// With two decimals and HALF_UP, "10.5" + "0.125" = 10.625 rounds to "10.63".
					price = new BigDecimal(price).add(new BigDecimal(money)).setScale(2, RoundingMode.HALF_UP).toString();
					bean.setPrice(price);
				} else
				{
					// Without setScale the sum keeps the larger scale of its operands, so "120" +
					// "30.5" gives "150.5".
					price = new BigDecimal(price).add(new BigDecimal(money)).toString();
					bean.setPrice(price);
				}
			} else
			{
				if (price.contains("."))
				{
					price = new BigDecimal(price).subtract(new BigDecimal(money)).setScale(2, RoundingMode.HALF_UP).toString();
					bean.setPrice(price);
				} else
				{
					price = new BigDecimal(price).subtract(new BigDecimal(money)).toString();
					bean.setPrice(price);
				}
			}

			textViews[2].setText(bean.getPrice());
		}
	}

	HintJson hintJson;
	HttpRequestUtil delMember = new HttpRequestUtil()
	{

		@Override
		public void loadData(Handler handler, String content)
		{
			try
			{
				hintJson = new HintJson().readJData(content);
			} catch (IOException e)
			{
				e.printStackTrace();
				// A parse failure only shows a toast and sends no message.
				showToast("数据解析失败");
				return;
			}
			if (hintJson.isResult())
			{
				handler.sendEmptyMessage(2);
			} else
			{
				handler.sendEmptyMessage(4);
			}
		}

		@Override
		public void succeed()
		{
			// A successful delete closes the member screen.
			finish();
		}

		@Override
		public void error()
		{
			// The failure toast appends the info text from the server's reply.
			showToast("无法删除，" + hintJson.getInfo());
		}
	};

}
