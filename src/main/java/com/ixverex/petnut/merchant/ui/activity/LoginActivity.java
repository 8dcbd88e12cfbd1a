/*
 * Signs a merchant in and routes them onward. onClick checks that the trimmed username and
 * password are filled in, then posts them through hru, whose loadData parses the reply into the
 * shared json field and signals the handler with 2 when its result flag is set and 4 otherwise.
 * succeed saves the returned identity under the "userinfo" preferences, opens the next screen and
 * sets the uid as the push alias, while error shows the server's message. initData must run before
 * a reply arrives, because succeed writes through editor.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectViews;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.loopj.android.http.RequestParams;
import com.ixverex.petnut.merchant.BaseActivity;
import com.ixverex.petnut.merchant.MainActivity;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.json.HintJson;
import com.ixverex.petnut.merchant.util.HttpPostUtil;
import com.ixverex.petnut.merchant.util.HttpRequestUtil;

import java.io.IOException;
import java.util.Set;

public class LoginActivity extends BaseActivity {
    public static final String SPNAME = "userinfo";

    @InjectViews({R.id.et_username, R.id.et_password})
    EditText[] editTexts;

    Intent intent;

    SharedPreferences sp;
    SharedPreferences.Editor editor;

    public static final String UID = "uid";
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
    public static final String AVATAR = "avatar";
    public static final String NICK = "nick";
    public static final String SHANGCHUAN = "shangchuan";
    public static final String BUSINESSID = "businessID";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initViews() {
        ButterKnife.inject(this);
    }

    @Override
    public void initData() {
        sp = getSharedPreferences(SPNAME, MODE_PRIVATE);
        editor = sp.edit();
    }

    @Override
    public void initListeners() {

    }

    /**
     * The forgot-password case has no break, so it falls into default and starts
     * PhoneVerifyActivity with the intent it just built.
     */
    @OnClick({R.id.btn_forget_password, R.id.btn_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_forget_password:
                intent = new Intent(this, PhoneVerifyActivity.class);
            default:
                startActivity(intent);
                break;
            case R.id.btn_login:
                String username = editTexts[0].getText().toString().trim();
                String password = editTexts[1].getText().toString().trim();
                // && short-circuits, so the password is checked only once the username is present,
                // and isEmpty is passed the message for the field being checked.
                if (!isEmpty(username, "请填写账号") && !isEmpty(password, "请填写密码")) {
                    // The request carries the raw field text, not the trimmed values checked
                    // above.
                    RequestParams params = HttpPostUtil.httpPost(4, editTexts[0].getText().toString(), editTexts[1].getText().toString());

                    hru.post("https://shop-api.example/api.php?c=user&a=login&", params, this);
                }
                break;
        }
    }

    /**
     * Assigned by loadData and read by succeed and error, so those callbacks depend on a reply
     * having been parsed first.
     */
    HintJson json;
    HttpRequestUtil hru = new HttpRequestUtil() {
        @Override
        public void loadData(Handler handler, String content) {
            try {
                json = new HintJson().readJData(content);
            } catch (IOException e) {
                e.printStackTrace();
                showToast("数据解析失败");
                // On a parse failure the handler is not signalled, so neither result code is sent.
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
            editor.putString(UID, json.getUid());
            editor.putString(AVATAR,json.getAvatar());
            editor.putString(NICK,json.getNick());
            editor.putString(BUSINESSID,json.getBusinessID());
            editor.putString(SHANGCHUAN, "0");
            editor.putString(USERNAME, editTexts[0].getText().toString().trim());
            // The password key is removed rather than saved, and commit writes synchronously, so
            // the values are stored before the activity switches.
            editor.remove(PASSWORD);
            editor.commit();
            // An empty avatar in the reply opens PerfectMessageActivity, and any other value opens
            // MainActivity.
            if(json.getAvatar().equals("")){
                intent=new Intent(LoginActivity.this,PerfectMessageActivity.class);
            }else{
                intent = new Intent(LoginActivity.this, MainActivity.class);
            }
            startActivity(intent);
            finish();
            // The alias is set after finish, using the finishing activity as context, and the
            // callback discards its result code.
            JPushInterface.setAlias(LoginActivity.this, json.getUid(), new TagAliasCallback() {
                @Override
                public void gotResult(int code, String alias, Set<String> tags) {

                }
            });
        }

        @Override
        public void error() {

            showToast(json.getInfo());
        }
    };

}
