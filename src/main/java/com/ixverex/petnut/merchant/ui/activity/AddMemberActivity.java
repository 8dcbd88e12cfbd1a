/*
 * Collects a new member's phone, pet nickname, pet type, card type, amount and remarks, and posts
 * them to the server. The pet type is chosen through PetTypeDialog and shown on btn_type from the
 * static sCurrentName. On submit, the button's text is turned into a type id through
 * PetTypeDBUtil. hru parses the reply into json and signals the handler. succeed shows a toast and
 * closes the screen, and error shows the server's info text.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.ixverex.petnut.merchant.BaseActivity;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.adapter.SpinnerMessageAdapter;
import com.ixverex.petnut.merchant.db.PetTypeDBUtil;
import com.ixverex.petnut.merchant.json.HintJson;
import com.ixverex.petnut.merchant.ui.dialog.PetTypeDialog;
import com.ixverex.petnut.merchant.util.HttpPostUtil;
import com.ixverex.petnut.merchant.util.HttpRequestUtil;
import com.ixverex.petnut.merchant.util.TitleBarUtil;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 说明：添加会员
 */
public class AddMemberActivity extends BaseActivity {

    @InjectViews({R.id.et_phone, R.id.et_nick, R.id.et_price, R.id.et_remarks})
    EditText[] editTexts;
    @InjectView(R.id.btn_type)
    Button btn_type;
    private Spinner spinner;

    private SpinnerMessageAdapter adapter;

    /**
     * Static, so the chosen name outlives this screen and a new instance shows the last one
     * picked.
     */
    public static String sCurrentName = "请选择宠物类型";

    SharedPreferences sp;

    ArrayList<String> arrayList = new ArrayList<String>();

    HintJson json;
    PetTypeDBUtil dbUtil;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_add_member);
    }

    @Override
    public void initViews() {
        ButterKnife.inject(this);
        spinner = (Spinner) findViewById(R.id.spinner);
        // Item 0 is the stored-value card and item 1 is the count card. onClick maps the selection
        // to the card type it sends.
        arrayList.add("储蓄卡");
        arrayList.add("次卡");
        adapter = new SpinnerMessageAdapter(this, arrayList);
        spinner.setAdapter(adapter);
    }

    @Override
    public void initData() {
        TitleBarUtil.initTextTitleBar(this, "添加会员", "完成");
        dbUtil = new PetTypeDBUtil(this);
        sp = getSharedPreferences("userinfo", MODE_PRIVATE);
        btn_type.setText(sCurrentName);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //数据请求
    HttpRequestUtil hru = new HttpRequestUtil() {
        @Override
        public void loadData(Handler handler, String content) {
            try {
                json = new HintJson().readJData(content);
            } catch (IOException e) {
                e.printStackTrace();
                showToast("数据解析失败");
                // On a parse failure the handler gets no message at all.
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
            Toast.makeText(AddMemberActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
            finish();
        }

        @Override
        public void error() {
            // Shows the message the server put in the parsed reply.
            Toast.makeText(AddMemberActivity.this, json.getInfo(), Toast.LENGTH_SHORT).show();
        }

    };

    @Override
    public void initListeners() {

    }

    @OnClick({R.id.btn_right, R.id.btn_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_type:
                Dialog dialog = new PetTypeDialog(AddMemberActivity.this, R.style.dialog);
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        // The button changes only if sCurrentName holds a new value when the
                        // dialog is cancelled.
                        btn_type.setText(sCurrentName);
                    }
                });
                dialog.show();
                break;
            case R.id.btn_right:
                String businessID = sp.getString("businessID", "");
                String phone = editTexts[0].getText().toString();
                String nick = editTexts[1].getText().toString();
                // The type id is looked up from whatever the button shows, which is the
                // placeholder text if nothing was chosen.
                String petTypeID = dbUtil.findTypeID(btn_type.getText().toString());
                // A selected item equal to 0 gives card type 2; anything else gives 1.
                int cardType = (Integer) spinner.getSelectedItem() == 0 ? 2 : 1;
                String price = editTexts[2].getText().toString();
                String remarks = editTexts[3].getText().toString();

                // The checks run in the order phone, nickname, amount and stop at the first field
                // isEmpty rejects, passing that field's prompt. Remarks may be blank, and nothing
                // is posted until all three checks pass.
                if (isEmpty(phone, "请填写手机号"))
                    break;
                else if (isEmpty(nick, "请填写宠物昵称"))
                    break;
                else if (isEmpty(price, "请填写充值金额"))
                    break;
                RequestParams params = HttpPostUtil.httpPost(7, businessID, phone, nick, petTypeID, cardType + "", price, remarks);
                hru.post("https://api.merchant.example/api.php?c=shop&a=addUsercard&", params, this);
                break;
        }
    }
}
