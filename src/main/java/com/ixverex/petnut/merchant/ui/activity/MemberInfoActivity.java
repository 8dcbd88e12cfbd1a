/*
 * Shows one member, passed in as the "memberInfo" parcelable extra: avatar, phone, balance label
 * and value, plus the member's pets, which hru fetches into arrayList for the adapter. Delete
 * opens a PhoneDialog whose answer reaches delnumhandler, which posts the deletion through
 * delMember, and delMember finishes the activity on success. Recharge and charge start their
 * activities with request code 256. onActivityResult then adds the returned amount to the shown
 * balance, or subtracts it, locally and without refetching.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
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
import com.ixverex.petnut.merchant.json.PetListJson;
import com.ixverex.petnut.merchant.ui.dialog.PhoneDialog;
import com.ixverex.petnut.merchant.util.HttpGetUtil;
import com.ixverex.petnut.merchant.util.HttpPostUtil;
import com.ixverex.petnut.merchant.util.HttpRequestUtil;
import com.ixverex.petnut.merchant.util.TitleBarUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * 会员详情
 */
public class MemberInfoActivity extends BaseActivity {
    @InjectView(R.id.iv_avatar)
    ImageView iv_avatar;

    @InjectViews({R.id.tv_phone, R.id.tv_type, R.id.tv_residue})
    TextView[] textViews;

    @InjectView(R.id.mListView)
    ListView mListView;
    PetInfoAdapter adapter;

    SharedPreferences sp;

    MemberBean memberInfo;

    Intent intent;

    /**
     * Receives the dialog's answer. Only a String obj equal to "true", in any letter case,
     * triggers the delete request keyed by the member's autoid.
     */
    @SuppressLint("HandlerLeak")
    private Handler delnumhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj != null && ((String) msg.obj).equalsIgnoreCase("true")) {
                RequestParams params = HttpPostUtil.httpPost(16, memberInfo.getAutoid());

                delMember.post("https://shop-api.example/api.php?c=shop&a=delMenber&", params, MemberInfoActivity.this);
            }
        }
    };

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_member_info);
    }

    @Override
    public void initViews() {
        ButterKnife.inject(this);
    }

    @Override
    public void initData() {
        // Every later step reads memberInfo, so the activity needs this extra to be present.
        memberInfo = getIntent().getParcelableExtra("memberInfo");

        TitleBarUtil.initTitleBar(this, "会员详情");

        sp = getSharedPreferences("userinfo", MODE_PRIVATE);

        // The adapter wraps arrayList itself, so items that hru appends show up after
        // notifyDataSetChanged.
        adapter = new PetInfoAdapter(this, arrayList);
        mListView.setAdapter(adapter);

        ImageLoader.getInstance().displayImage("https://shop-api.example/attachment/" + memberInfo.getImg(), iv_avatar, ImageOptions.avatar);

        textViews[0].setText(memberInfo.getPhone());
        // A cartid of "1" labels the value as remaining uses, and any other value labels it as
        // balance.
        textViews[1].setText(memberInfo.getCartid().equals("1") ? "剩余次数" : "余额");
        textViews[2].setText(memberInfo.getPrice());

        hru.get(HttpGetUtil.httpGet(16, memberInfo.getUid()), this);
        //个人的宠物列表
    }

    @Override
    public void initListeners() {

    }

    @OnClick({R.id.btn_delete, R.id.btn_recharge, R.id.btn_charge})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_delete:
                // Delete returns here, so it never reaches startActivityForResult below; the
                // dialog reports back through delnumhandler.
                Dialog dialog = new PhoneDialog(this, R.style.dialog, "", 3, delnumhandler);
                dialog.show();
                return;
            case R.id.btn_recharge:
                intent = new Intent(this, RechargeActivity.class);
                intent.putExtra("memberInfo", memberInfo);
                break;
            case R.id.btn_charge:
                intent = new Intent(this, ChargeActivity.class);
                intent.putExtra("memberInfo", memberInfo);
        }
        // Recharge and charge both launch with request code 256, which onActivityResult matches.
        startActivityForResult(intent, 256);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 256 with RESULT_OK change the balance, so a cancelled child
        // activity leaves it as it was.
        if (requestCode == 256 && resultCode == RESULT_OK) {
            String money = data.getStringExtra("content");
            String action = data.getStringExtra("action");

            String price = memberInfo.getPrice();
            // Action "1" adds the returned amount, and any other action subtracts it.
            if (action.equalsIgnoreCase("1")) {
                // A price with a decimal point is rounded half-up to two places, so "10.5" plus
                // "3" gives "13.50". An integer price keeps BigDecimal's natural scale, so "10"
                // plus "3" gives "13" but "10" plus "2.5" gives "12.5".
                if (price.contains(".")) {
                    price = new BigDecimal(price).add(new BigDecimal(money)).setScale(2, RoundingMode.HALF_UP).toString();
                    memberInfo.setPrice(price);
                } else {
                    price = new BigDecimal(price).add(new BigDecimal(money)).toString();
                    memberInfo.setPrice(price);
                }
            } else {
                // Subtraction follows the same scaling: "10.00" minus "3.5" gives "6.50", and "10"
                // minus "3" gives "7".
                if (price.contains(".")) {
                    price = new BigDecimal(price).subtract(new BigDecimal(money)).setScale(2, RoundingMode.HALF_UP).toString();
                    memberInfo.setPrice(price);
                } else {
                    price = new BigDecimal(price).subtract(new BigDecimal(money)).toString();
                    memberInfo.setPrice(price);
                }
            }
            textViews[2].setText(memberInfo.getPrice());
        }
    }

    PetListJson json;
    HintJson hintJson;

    ArrayList<PetListJson.Pet> arrayList = new ArrayList<>();
    HttpRequestUtil hru = new HttpRequestUtil() {
        @Override
        public void loadData(Handler handler, String content) {
            try {
                json = new PetListJson().readJson(content);
                // Items are appended before the result flag is checked, and the list is only ever
                // appended to.
                arrayList.addAll(json.getList());
            } catch (IOException e) {
                e.printStackTrace();
                showToast("数据解析失败");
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
            adapter.notifyDataSetChanged();
        }

        @Override
        public void error() {
            // The reply's info is not shown here; the toast always says the member has no data
            // yet.
            Toast.makeText(MemberInfoActivity.this, "此用户暂时没有数据!", Toast.LENGTH_SHORT).show();
        }
    };

    HttpRequestUtil delMember = new HttpRequestUtil() {
        @Override
        public void loadData(Handler handler, String content) {
            try {
                hintJson = new HintJson().readJData(content);
            } catch (IOException e) {
                e.printStackTrace();
                showToast("数据解析失败");
                return;
            }
            if (hintJson.isResult()) {
                handler.sendEmptyMessage(2);
            } else {
                handler.sendEmptyMessage(4);
            }
        }

        @Override
        public void succeed() {
            // A successful delete closes the screen without setting a result for the caller.
            finish();
        }

        @Override
        public void error() {
            showToast("无法删除，" + hintJson.getInfo());
        }
    };
}
