/*
 * Loads one order by the "orderid" extra, shows it, and lets the merchant notify the owner to
 * collect the pet. initData starts the order GET, and its succeed fills the labels and sets up the
 * amount field by card type. The charge button posts the takeDog notice through notice. When that
 * reports success, notice chains an operateOrder post through hru, whose succeed closes the
 * screen. orderJson is the state all three steps share, and onClick does nothing until it is set.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.ixverex.petnut.merchant.BaseActivity;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.db.PetPriceDBUtil;
import com.ixverex.petnut.merchant.db.PetTypeDBUtil;
import com.ixverex.petnut.merchant.json.OrderDetailsJson;
import com.ixverex.petnut.merchant.json.HintJson;
import com.ixverex.petnut.merchant.util.HttpGetUtil;
import com.ixverex.petnut.merchant.util.HttpPostUtil;
import com.ixverex.petnut.merchant.util.HttpRequestUtil;
import com.ixverex.petnut.merchant.util.TitleBarUtil;

import java.io.IOException;

public class ReservationInformActivity extends BaseActivity {

    /**
     * Reply to the takeDog notice, parsed in notice.loadData.
     */
    HintJson json;
    /**
     * Maps pet type ids to names for the type label.
     */
    PetTypeDBUtil util;
    /**
     * Order details; stays null until the GET reply parses, and onClick checks this.
     */
    OrderDetailsJson orderJson;
    HintJson hintJson;
    /**
     * Card balance reduced to its integer part for the zero check.
     */
    String price;
    String bijiao;
    String[] prices;
    String[] prices2;
    PetPriceDBUtil priceutil;

    @InjectView(R.id.et_price) EditText et_price;

  @InjectViews(
            {R.id.tv_orderid, R.id.tv_phone,R.id.tv_nick,
                    R.id.tv_type,R.id.tv_state,R.id.tv_hint,
          R.id.information_cioryuan}) TextView[] textViews;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_reservation_inform);
    }

    /**
     * Fetches order details; a parse failure shows a toast and sends no message, so the labels
     * keep their layout text.
     */
    HttpRequestUtil order = new HttpRequestUtil() {
        @Override
        public void loadData(Handler handler, String result) {
            try {
                orderJson = new OrderDetailsJson().readJson(result);
            } catch (IOException e) {
                e.printStackTrace();
                showToast("数据解析失败");
                return;
            }
            handler.sendEmptyMessage(2);
        }
        @Override
        public void succeed() {
            textViews[0].setText(orderJson.getOrderid());
            textViews[1].setText(orderJson.getPhoneNum());
            textViews[2].setText(orderJson.getName());
            textViews[3].setText(util.findName(orderJson.getPettype()));
            // State and hint are fixed text: 完成 and a prompt to tell the owner to collect the pet.
            textViews[4].setText("完成");
            textViews[5].setText("通知用户来接宠物");

            // Count card: the unit reads 次, and the amount is locked at 1, so one use is deducted.
            if(orderJson.getCardType().equalsIgnoreCase("1")){
                textViews[6].setText("次");
                et_price.setFocusable(false);
                et_price.setText("1");

                price = orderJson.getCardBlance();
                if(price.contains(".")){
                    // split takes a regex, so the dot is escaped. For example, "3.00" becomes "3",
                    // so the count-card setup stays; "0.00" becomes "0".
                    prices = price.split("\\.");
                    price = prices[0];
                }
                // A balance of zero or less switches the unit to 元 and makes the field editable,
                // though its text stays "1". The balance must be numeric, or parseInt throws.
                // Other card types keep an editable field and the layout's unit text.
                if(Integer.parseInt(price)<=0){
                    textViews[6].setText("元");
                    et_price.setFocusable(true);
                    et_price.setFocusableInTouchMode(true);
                }
            }
        }
    };

    @Override
    public void initViews() {
        ButterKnife.inject(this);
        // order.succeed uses util, so it must be created before the order reply arrives.
        util = new PetTypeDBUtil(this);
        priceutil = new PetPriceDBUtil(this);
    }
    @OnClick(R.id.reserv_dianji)
    public void dianji(){
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_price.getWindowToken(),0) ;
    }

    @Override
    public void initData() {
        TitleBarUtil.initTitleBar(this,"通知用户");
        // The GET carries only the order id from the Intent.
        order.get(HttpGetUtil.httpGet(2,getIntent().getStringExtra("orderid")), this);//发送网络请求
    }

    @Override
    public void initListeners() {

    }

    @OnClick(R.id.btn_charge)
    public void onClick() {
        // Ignores taps until details have loaded, or when parsing them failed.
        if (orderJson == null) {
            return;
        }
        // This local hides the field of the same name; the trimmed text is sent without an empty
        // check.
        String price=et_price.getText().toString().trim();
                RequestParams params = HttpPostUtil.httpPost(2,
                        orderJson.getOrderid(),price,orderJson.getCardType());
                notice.post("https://api.petshop.example/api.php?c=shop&a=takeDog&",params,this);//发送网络请求

    }


    /**
     * Posts the pick-up notice. On success it toasts the server's info text and starts the
     * operateOrder post. It sends no handler message itself, so the outcome comes from hru.
     */
    HttpRequestUtil notice = new HttpRequestUtil() {
        @Override
        public void loadData(Handler handler, String result) {
            //得到json数据
            try {
                json = new HintJson().readJData(result);
            } catch (IOException e) {
                e.printStackTrace();
                showToast("数据解析失败");
                return;
            }
            //判断是否成功
            if(json.isResult()){
                Toast.makeText(ReservationInformActivity.this, json.getInfo(), Toast.LENGTH_SHORT).show();
                // The order id is read again from the Intent rather than from orderJson.
                RequestParams params = HttpPostUtil.httpPost(
                        3,getIntent().getStringExtra("orderid"),"2");
                //发送网络请求
                hru.post("https://api.petshop.example/api.php?c=shop&&a=operateOrder",params,ReservationInformActivity.this);
            }else{
                Toast.makeText(ReservationInformActivity.this,"操作失败",Toast.LENGTH_SHORT).show();
            }

        }
    };

    /**
     * Last step of the chain: it parses the operateOrder reply and signals 2 on success, or 4 on a
     * parse error or failure result.
     */
    HttpRequestUtil hru = new HttpRequestUtil() {
        @Override
        public void loadData(Handler handler, String result) {
            //得到json数据
            try {
                hintJson = new HintJson().readJData(result);
            } catch (IOException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(4);
                return;
            }

            //判断是否成功
            if(hintJson.isResult()){
                handler.sendEmptyMessage(2);
            }else{
                handler.sendEmptyMessage(4);
            }
        }
        @Override
        public void succeed() {
            Toast.makeText(ReservationInformActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
            // Closes without setting a result for the caller.
            finish();
        }

        @Override
        public void error() {
            Toast.makeText(ReservationInformActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
        }
    };
}
