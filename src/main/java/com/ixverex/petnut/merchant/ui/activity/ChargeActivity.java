/*
 * Charges a member's card. It shows the card details passed in by the caller, takes an amount, and
 * posts it with the member's phone, business id, autoid and card id. On a true server result the
 * screen returns RESULT_OK to the caller with action "2" and the charged amount, then closes. A
 * false result shows the server's info text. initData needs a MemberBean under the extra
 * memberInfo, and onClick reads the same object.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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
 * 说明：会员收费
 */

public class ChargeActivity extends BaseActivity{

    @InjectView(R.id.btn_affirm)
    Button btn_affirm;
    @InjectView(R.id.et_price)
    EditText et_price;

    @InjectViews({R.id.tv_type_title, R.id.tv_price, R.id.tv_type, R.id.tv_nick, R.id.tv_number, R.id.et_type,R.id.recharge_shoufei})
    TextView[] textViews;

    @InjectView(R.id.jifeika)
    RelativeLayout jifeika;

    MemberBean memberInfo;

    HintJson json;

    /**
     * The amount from the latest confirm tap. succeed sends this value back, so it must stay
     * unchanged between posting and the reply.
     */
    String money;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_recharge);

    }

    @OnClick(R.id.recharge_dianji)
    public void dianji(){
        // Tapping recharge_dianji hides the keyboard opened for et_price.
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // 关闭软键盘
        imm.hideSoftInputFromWindow(et_price.getWindowToken(), 0);
    }



    @Override
    public void initViews() {
        ButterKnife.inject(this);
    }

    @Override
    public void initData() {
        TitleBarUtil.initTitleBar(this, "会员收费");
        memberInfo = getIntent().getParcelableExtra("memberInfo");
        btn_affirm.setText("确认收费");
        // A card id of "1" is shown as a count card with the unit 次, and any other id as a
        // stored-value card with 元. This applies alike to the title, both units and the
        // background.
        textViews[0].setText(memberInfo.getCartid().equals("1")?"次卡":"储蓄卡");
        textViews[1].setText(memberInfo.getPrice());
        textViews[2].setText(memberInfo.getCartid().equals("1")?"次":"元");
        textViews[3].setText(memberInfo.getPetNick());
        textViews[4].setText(memberInfo.getCardnum());
        textViews[5].setText(memberInfo.getCartid().equals("1")?"次":"元");
        textViews[6].setText("本次收费");
        jifeika.setBackgroundResource(memberInfo.getCartid().equals("1")?R.drawable.merber_cika:R.drawable.merber_chuxu);

        
    }

//网络分析部分
    HttpRequestUtil hru = new HttpRequestUtil() {
        @Override
        public void loadData(Handler handler, String content) {
            try {
                json = new HintJson().readJData(content);
            } catch (IOException e) {
                e.printStackTrace();
                showToast("数据解析失败");
                // A parse failure sends no message to the handler.
                return;
            }
            if (json.isResult()) {
                handler.sendEmptyMessage(2);
            } else {
                handler.sendEmptyMessage(4);
            }
        }

        @Override
        public void succeed() {
            Toast.makeText(ChargeActivity.this, "收费成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.putExtra("action", "2");
            intent.putExtra("content",money);
            // The caller receives action "2" and content holding the amount; for example, "50" if
            // the user typed " 50 ", since money was trimmed.
            ChargeActivity.this.setResult(RESULT_OK,intent);
            finish();
        }

        @Override
        public void error() {
            Toast.makeText(ChargeActivity.this, json.getInfo(), Toast.LENGTH_SHORT).show();
        }
    };


    @Override
    public void initListeners() {

    }


    @OnClick(R.id.btn_affirm)
    public void onClick() {
        money = et_price.getText().toString().trim();
        // A trimmed empty amount is rejected through isEmpty with its prompt, and nothing is
        // posted.
        if (!isEmpty(money,"请填写收费金额")){
            RequestParams params = HttpPostUtil.httpPost(9,
                    memberInfo.getPhone(),memberInfo.getBusinessID(),money,
                    memberInfo.getAutoid(),memberInfo.getCartid());
            hru.post("https://api.merchant.example/api.php?c=shop&a=memRecharge&", params, this);
        }
    }

}
