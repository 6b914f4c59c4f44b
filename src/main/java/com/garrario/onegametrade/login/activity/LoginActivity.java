/*
 * Login screen. A tap on tv_login checks both fields, shows loading and asks LoginPresenter to log
 * in. The observer ends loading; on success it stores the returned data as the token, toasts and
 * closes, and otherwise it toasts the server message.
 */
package com.garrario.onegametrade.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.garrario.library.utils.ToastUtils;
import com.garrario.onegametrade.R;
import com.garrario.onegametrade.base.BaseTitleActivity;
import com.garrario.onegametrade.http.BaseResult;
import com.garrario.onegametrade.lifecycle.LiveObserver;
import com.garrario.onegametrade.login.presenter.LoginPresenter;
import com.garrario.onegametrade.utils.MMkvUtils;

public class LoginActivity extends BaseTitleActivity<LoginPresenter> {

    @Override
    public LoginPresenter getPersenter() {
        return new LoginPresenter(mActivity);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    public String getTitleName() {
        return "登录";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EditText etPhone = findViewById(R.id.et_phone);
        EditText etPassword = findViewById(R.id.et_password);
        findViewById(R.id.tv_login).setOnClickListener(v -> {
            // The phone is trimmed but the password is sent as typed, so spaces in a password
            // count.
            String phone = etPhone.getText().toString().trim();
            String password = etPassword.getText().toString();
            // Empty input never reaches the server; the toast appears at once, with no loading
            // shown.
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
                ToastUtils.show("请输入手机号和密码");
                return;
            }
            statLoad();
            mPersenter.login(phone, password);
        });
        // Registered once in initView, so every tap's reply comes through this same observer.
        mPersenter.observe(new LiveObserver<String>() {
            @Override
            public void onSuccess(BaseResult<String> t) {
                // Loading ends for both outcomes, before the ok check.
                loadSuccess();
                if (t.isOk()) {
                    // isLogin reads this token, so storing it is what marks the user as logged in.
                    MMkvUtils.setToken(t.getData());
                    ToastUtils.show("登录成功");
                    finish();
                } else {
                    ToastUtils.show(t.getMsg());
                }
            }
        });
    }
}
