/*
 * Edits one pet's minimum and maximum price and submits the change. The constructor copies name,
 * prices and IDs from the ShowerPriceBean and reads businessID from preferences; onCreate binds
 * the views and fills them. Confirm checks both numbers, builds a Content holding the new values
 * and posts them. On a true result, loadData passes that Content to the caller's handler, then
 * shows the server's info and closes.
 */
package com.ixverex.petnut.merchant.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.developer.letterindex.ShowerPriceBean;
import com.loopj.android.http.RequestParams;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.bean.Content;
import com.ixverex.petnut.merchant.json.HintJson;
import com.ixverex.petnut.merchant.util.HttpPostUtil;
import com.ixverex.petnut.merchant.util.HttpRequestUtil;

import java.io.IOException;

public class ShowerPriceDialog extends Dialog {
	Context context;
	/**
	 * The caller's handler; it gets the Content of a successful edit as msg.obj.
	 */
	Handler handlers;

	@InjectView(R.id.tv_breed)
	TextView tv_breed;
	@InjectViews({ R.id.et_min, R.id.et_max })
	EditText[] editTexts;
	SharedPreferences sp;
	SharedPreferences.Editor editor;
	String breed, cateid, businessID, priceid;
	String min, max;
	HintJson json;
	/**
	 * Built on confirm and read later by loadData, so it holds the values that were actually sent.
	 */
	Content message;

	public ShowerPriceDialog(Context context, int theme, ShowerPriceBean data,
			Handler handler) {
		super(context, theme);
		this.context = context;
		sp = context.getSharedPreferences("userinfo", Activity.MODE_PRIVATE);
		editor = sp.edit();
		breed = data.getPetName();
		min = data.getMinprice();
		max = data.getMaxprice();
		cateid = data.getCateid();
		businessID = sp.getString("businessID", "");
		priceid = data.getPriceid();
		this.handlers = handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_shower_price);
		initView();
		initData();
	}

	private void initView() {
		ButterKnife.inject(this);
	}

	private void initData() {
		tv_breed.setText(breed);
		editTexts[0].setText(min);
		editTexts[1].setText(max);
		editTexts[0].setSelection(min.length());// 将光标移至文字末尾
		editTexts[1].setSelection(max.length());
	}

	@OnClick({ R.id.btn_cancel, R.id.btn_confirm })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel:
			dismiss();
			break;
		case R.id.btn_confirm:
			String min = editTexts[0].getText().toString().trim();
			String max = editTexts[1].getText().toString().trim();
			// Both fields are tested after trimming, so input made only of spaces counts as empty.
			if (TextUtils.isEmpty(min) | TextUtils.isEmpty(max)) {
				Toast.makeText(context, "\u8f93\u5165\u7684\u7684\u503c\u4e0d\u80fd\u4e3a\u7a7a!", Toast.LENGTH_SHORT).show();
				break;
			}
			// Both prices are parsed as whole numbers within int range; anything else shows a toast
			// and leaves the dialog open.
			Integer minp;
			Integer maxp;
			try {
				minp = Integer.parseInt(min);
				maxp = Integer.parseInt(max);
			} catch (NumberFormatException e) {
				Toast.makeText(context, "请输入正确的价格", Toast.LENGTH_SHORT).show();
				break;
			}
			// Both Integers are unboxed for the comparison. Example: min 50 and max 30 clears the
			// max field and keeps the dialog open, while equal values pass.
			if (minp > maxp) {
				editTexts[1].setText("");
				Toast.makeText(context, "\u6700\u4f4e\u4ef7\u4e0d\u80fd\u9ad8\u4e8e\u6700\u9ad8\u4ef7!", Toast.LENGTH_SHORT)
						.show();
				break;
			}
			// priceid goes only into the Content returned to the caller; the request itself
			// carries cateid, businessID and the two trimmed strings.
			message = new Content();
			message.setMin(min);
			message.setMax(max);
			message.setPriceid(priceid);
			RequestParams params = HttpPostUtil.httpPost(
					1, cateid, businessID, min, max);
			hru.post("https://api.merchant.example/api.php?c=shop&a=ediPetPrice&", params, context);
			break;
		}
	}

	HttpRequestUtil hru = new HttpRequestUtil() {

		@Override
		public void loadData(Handler handler, String result) {
			try {
				json = new HintJson().readJData(result);
			} catch (IOException e) {
				e.printStackTrace();
				Toast.makeText(context, "数据解析失败", Toast.LENGTH_SHORT).show();
				return;
			}
			// Only a true result notifies the caller; in both cases the info toast and dismiss
			// follow.
			if (json.isResult()) {
				Message msg = new Message();
				msg.obj = message;
				handlers.sendMessage(msg);
			}
			Toast.makeText(context, json.getInfo(), Toast.LENGTH_SHORT).show();
			dismiss();
		}

	};

}
