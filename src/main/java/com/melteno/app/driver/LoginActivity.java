/*
 * Handles sign-in: onCreate binds the account, password and agreement views and tracks the
 * agreement checkbox in isAgree. loginOk checks the input locally, then sends the credentials
 * through InitImpl.login. On success it saves the login flag and account in shared preferences,
 * tells the tracking SDK and closes the screen; on failure it shows the server's message. The
 * other public methods open the registration screen or the agreement pages, or close the screen.
 */
package com.melteno.app.driver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melteno.app.base.log.LocalLogUtils;
import com.melteno.app.base.net.callback.BaseResponseCallback;
import com.melteno.app.base.net.callback.BaseResponseModel;
import com.melteno.app.base.net.impl.InitImpl;
import com.melteno.app.base.net.model.LoginData;
import com.melteno.sdk.csj.Tools.SharedPreferencesUtil;
import com.melteno.app.base.tools.ToastUtil;
import com.melteno.app.driver.base.BaseContent;
import com.melteno.app.driver.ui.ShowOrdinaryWebActivity;
import com.melteno.sdk.tracking.TrackingSDK;
import com.yunzhou.freeride.R;

public class LoginActivity extends Activity {

    private Activity mActivity;
    /**
     * Mirrors the agreement checkbox; it starts false, so the user must tick the box before
     * loginOk sends anything.
     */
    private boolean isAgree = false;

    @BindView(R.id.melteno_login_account)
    EditText loginAccount;

    @BindView(R.id.melteno_login_password)
    EditText loginPassword;

    @BindView(R.id.melteno_cb_agreement)
    CheckBox cbAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.melteno_activity_login);
        mActivity = this;
        BaseContent.getInstance().setActivity(mActivity);

        // Binding runs after setContentView so the @BindView fields can be found, and before init,
        // which uses cbAgreement.
        ButterKnife.bind(this);
        init();
    }

    //初始化
    private void init() {
        cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAgree = isChecked;
            }
        });
    }
    //标题栏_返回键
    public void titleBack() {
        finish();
    }

    /**
     * Checks run in the order account, password, agreement; the first that fails shows its toast
     * and returns, so only one message appears per tap. The text is not trimmed, so an account
     * made only of spaces passes.
     */
    public void loginOk() {
        String loginAccountCnt = loginAccount.getText().toString();
        if(loginAccountCnt.isEmpty()) {
            ToastUtil.showShort(mActivity, "账号不能为空，请输入账号！");
            return;
        }
        String passwordCnt = loginPassword.getText().toString();
        if(passwordCnt.isEmpty()) {
            ToastUtil.showShort(mActivity, "密码不能为空，请输入密码！");
            return;
        }
        if(!isAgree) {
            ToastUtil.showShort(mActivity, "请先阅读并同意用户协议和隐私政策！");
            return;
        }

        InitImpl.login(mActivity, loginAccountCnt,passwordCnt,
                new BaseResponseCallback<BaseResponseModel<LoginData>, LoginData>() {
                    @Override
                    public void onSuccess(LoginData loginData) {
                        LocalLogUtils.d("Login success,account=" + loginData.getAccount());
                        ToastUtil.showShort(mActivity, "登录成功");
                        // Both values go into the preferences file given as the second argument,
                        // with is_login stored as the string "1" rather than as a boolean.
                        SharedPreferencesUtil.AddString(mActivity, "melteno_device_id_cache", "is_login", "1");
                        SharedPreferencesUtil.AddString(mActivity, "melteno_device_id_cache", "account", loginData.getAccount());
                        TrackingSDK.getInstance().Login(loginData.getAccount());
                        finish();
                    }

                    @Override
                    public void onFailure(int err_code, String msg) {
                        LocalLogUtils.d("Login error ,code=" + err_code + ",error_message=" + msg);
                        // The server's message is appended to the failure toast, and the screen
                        // stays open for another try.
                        ToastUtil.showShort(mActivity, "登录失败，" + msg);
                    }
                });
    }
    //登录_忘记密码
    public void loginForget() {
    }
    //登录_注册
    public void loginRegister() {
        Intent intent = new Intent(mActivity, RegisterActivity.class);
        startActivity(intent);
    }
    //用户协议
    public void userAgreement() {
        // Opens the agreement page by passing its address as the "url" extra to
        // ShowOrdinaryWebActivity; privacyAgreement does the same for the privacy page.
        Intent intent = new Intent(mActivity, ShowOrdinaryWebActivity.class);
        intent.putExtra("url", "https://cdn.docs.example/doc/agreement.html");
        startActivity(intent);
    }
    //隐私政策
    public void privacyAgreement() {
        Intent intent = new Intent(mActivity, ShowOrdinaryWebActivity.class);
        intent.putExtra("url", "https://cdn.docs.example/doc/privacy.html");
        startActivity(intent);
    }
}
