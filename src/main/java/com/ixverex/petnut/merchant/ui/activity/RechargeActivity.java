/*
 * Shows one member card passed in the starting Intent and posts a recharge of the amount the
 * merchant types. initViews binds the views, and initData fills them from the MemberBean, choosing
 * labels and card background by card type. onClick checks the amount and posts it through hru. hru
 * parses the reply and signals its handler. On success it returns the amount to the caller and
 * closes.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.ixverex.petnut.merchant.BaseActivity;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.bean.MemberBean;
import com.ixverex.petnut.merchant.json.HintJson;
import com.ixverex.petnut.merchant.util.HttpPostUtil;
import com.ixverex.petnut.merchant.util.HttpRequestUtil;
import com.ixverex.petnut.merchant.util.TitleBarUtil;

import java.io.IOException;

/**
 * 充值
 *
 */
public class RechargeActivity extends BaseActivity {

	/**
	 * Holds the last parsed recharge reply; hru.loadData sets it.
	 */
	HintJson json;//json数据

	@InjectView(R.id.et_price)//充值金额
	EditText et_price;

	@InjectViews({R.id.tv_type_title,R.id.tv_price, R.id.tv_type,R.id.tv_nick, R.id.tv_number,R.id.et_type})//显示数据
	TextView[] textViews;

	/**
	 * Set in initData from the "memberInfo" extra; initData requires that extra, because every
	 * getter call below runs on it.
	 */
	MemberBean memberInfo;//取出数据
	/**
	 * Kept from the moment of sending so succeed returns the amount actually posted, even if the
	 * field is edited while waiting.
	 */
	String money;

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_recharge);

	}
	  @OnClick (R.id.recharge_dianji)
	    public void dianji(){
	        // Hides the soft keyboard opened for et_price when the merchant taps the
	        // recharge_dianji area.
	        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	        imm.hideSoftInputFromWindow(et_price.getWindowToken(),0) ;
	    }
	@Override
	public void initViews() {
		// initData reads textViews and jifeika, so views must be bound before it runs.
		ButterKnife.inject(this);

	}

	@Override
	public void initData() {
		TitleBarUtil.initTitleBar(this, "会员充值");

		// Card type "1" means a count card: the title reads 次卡, units read 次, and the background
		// is merber_cika. Any other value gives the stored-value card 储蓄卡 with units 元.
		memberInfo =getIntent().getParcelableExtra("memberInfo");

		//显示数据
		textViews[0].setText(memberInfo.getCartid().equals("1")?"次卡":"储蓄卡");
		textViews[1].setText(memberInfo.getPrice());
		textViews[2].setText(memberInfo.getCartid().equals("1")?"次":"元");
		textViews[3].setText(memberInfo.getPetNick());
		textViews[4].setText(memberInfo.getCardnum());
		textViews[5].setText(memberInfo.getCartid().equals("1")?"次":"元");

		//设置会员卡背景
		jifeika.setBackgroundResource(memberInfo.getCartid().equals("1")?R.drawable.merber_cika:R.drawable.merber_chuxu);

	}

	@Override
	public void initListeners() {

	}

	@OnClick(R.id.btn_affirm)//确认充值
	public void onClick() {
		// The text is taken untrimmed; when isEmpty reports it empty, no request is sent.
		money = et_price.getText().toString();
		if (isEmpty(money,"请填写充值金额")){
			return;
		}
		//封装请求参数
		RequestParams params = HttpPostUtil.httpPost(8,
				memberInfo.getPhone(),memberInfo.getBusinessID(),money,memberInfo.getAutoid(),memberInfo.getCartid());
		//发送网络请求
		hru.post("https://api.petshop.example/api.php?c=shop&a=memRecharge&",params,this);

	}
	/**
	 * Handles the recharge reply; loadData only parses the reply and signals the handler, while
	 * succeed and error show the outcome.
	 */
	HttpRequestUtil hru = new HttpRequestUtil() {
		@Override
		public void loadData(Handler handler, String result) {
			//得到json数据
			try {
				// On a parse failure it sends 4 and returns, so json from an earlier reply is
				// never checked.
				json = new HintJson().readJData(result);
			} catch (IOException e) {
				e.printStackTrace();
				handler.sendEmptyMessage(4);
				return;
			}
			//判断是否成功
			if(json.isResult()){
				// Sends 2 only when the parsed result reports success; a failure result sends 4
				// like a parse error.
				handler.sendEmptyMessage(2);
			}else{
				handler.sendEmptyMessage(4);
			}

		}

		//回到主线程 成功后调用
		@Override
		public void succeed() {
			Toast.makeText(RechargeActivity.this, "充值成功", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			intent.putExtra("action", "1");
			intent.putExtra("content", money);
			// The caller receives action "1" and the recharged amount as content through its
			// activity result.
			setResult(Activity.RESULT_OK, intent);
			finish();
		}

		//回到主线程 失败后调用
		@Override
		public void error() {
			Toast.makeText(RechargeActivity.this, "充值失败", Toast.LENGTH_SHORT).show();
		}
	};
	/**
	 * Card container whose background initData switches by card type.
	 */
	@InjectView(R.id.jifeika)
	RelativeLayout jifeika;

}
