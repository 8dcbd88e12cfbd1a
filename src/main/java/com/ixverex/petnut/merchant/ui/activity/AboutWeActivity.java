/*
 * Shows the about-us screen with its title bar and a logout button, and a tap opens a
 * LoginoutDialog in the dialog style. ButterKnife.inject must run after the layout is set, because
 * it finds the button in that layout.
 */
package com.ixverex.petnut.merchant.ui.activity;

import android.app.Activity;
import android.app.Dialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixverex.petnut.merchant.BaseActivity;
import com.ixverex.petnut.merchant.R;
import com.ixverex.petnut.merchant.ui.dialog.LoginoutDialog;
import com.ixverex.petnut.merchant.util.TitleBarUtil;

/**
 * 说明：关于我们activity
 */
public class AboutWeActivity extends BaseActivity {

    /**
     * Holds the latest instance of this screen. It is set each time the layout is set and is never
     * cleared here.
     */
    public static Activity activity;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_about_we);
        activity = this;
    }

    @Override
    public void initViews() {
        ButterKnife.inject(this);
    }

    @Override
    public void initData() {
        TitleBarUtil.initTitleBar(this, "关于我们");
    }

    @Override
    public void initListeners() {

    }

    @OnClick(R.id.btn_loginout)
    public void onClick() {
        Dialog dialog = new LoginoutDialog(AboutWeActivity.this, R.style.dialog);
        dialog.show();
    }
}
