/*
 * Serves as the account and settings screen. It reflects the stored login state, launches login,
 * account cancellation, four MsgActivity variants and two web pages, and requests a banner each
 * time it becomes visible. Login state lives in the "melteno_device_id_cache" preference store
 * under "is_login" and "account". checkLogin() reads it on every onStart, so returning from
 * LoginActivity refreshes the label. The four info entries differ only in their title and type
 * extras, and each type must be one that MsgActivity.initUI() recognises.
 */
package com.melteno.app.driver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melteno.sdk.csj.Tools.SharedPreferencesUtil;
import com.melteno.app.base.tools.ToastUtil;
import com.melteno.app.driver.base.BaseContent;
import com.melteno.app.driver.ui.ShowOrdinaryWebActivity;
import com.melteno.sdk.csj.PangleBannerAd;
import com.melteno.sdk.csj.chuanshanjiaSDK;
import com.yunzhou.freeride.R;

public class MyActivity extends Activity {

    private Activity mActivity;

    /**
     * Assigned by view binding in onCreate, which runs before onStart and checkLogin() use it.
     */
    TextView loginText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.melteno_activity_my);

        mActivity = this;
        BaseContent.getInstance().setActivity(mActivity);

        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs here rather than in onCreate so the label is refreshed whenever the user comes back
        // from another screen.
        checkLogin();

        // The banner is requested on every onStart, so each return to this screen asks for it
        // again.
        chuanshanjiaSDK.getInstance().showBanner(mActivity, PangleBannerAd.bannerTypeCustom);
    }

    public void checkLogin() {
        // Reads the preference store "melteno_device_id_cache". An is_login value of "1" means
        // logged in.
        String is_login = SharedPreferencesUtil.GetString(mActivity, "melteno_device_id_cache", "is_login");
        // The result is dereferenced directly, so GetString must return a non-null value for an
        // absent key. When not logged in, this method leaves the label as it is.
        if (is_login.equals("1")) {
            String account = SharedPreferencesUtil.GetString(mActivity, "melteno_device_id_cache", "account");
            // Example: an account of "_default_" or "" leaves the label unchanged, while a real
            // account name replaces the label text.
            if (!account.isEmpty() && !account.equals("_default_"))
                loginText.setText(account);
        }
    }

    public void bottomHome() {
        finish();
    }

    public void loginText() {
        Intent intent = new Intent(mActivity, LoginActivity.class);
        startActivity(intent);
    }

    public void logout() {
        ToastUtil.showShort(mActivity, "退出成功");
        // Only the flag is reset and the stored account stays. checkLogin() ignores the account
        // while the flag is not "1".
        SharedPreferencesUtil.AddString(mActivity, "melteno_device_id_cache", "is_login", "0");

        loginText.setText("请点击登录账号");
    }

    /**
     * Resets the label but changes no stored value, so if is_login is still "1" when the user
     * returns, checkLogin() shows the account again.
     */
    public void cancelAccount() {
        loginText.setText("请点击登录账号");
        Intent intent = new Intent(mActivity, CannelAccountActivity.class);
        startActivity(intent);
    }

    /**
     * title becomes the header text and type selects the panel in MsgActivity.initUI().
     */
    public void callWe() {
        Intent intent = new Intent(mActivity, MsgActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("title", "联系我们");
        bundle.putString("type", "call_we");

        intent.putExtras(bundle);

        startActivity(intent);
    }

    public void feedback() {
        Intent intent = new Intent(mActivity, MsgActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("title", "意见反馈");
        bundle.putString("type", "feedback");

        intent.putExtras(bundle);

        startActivity(intent);
    }

    public void msg() {
        Intent intent = new Intent(mActivity, MsgActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("title", "消息通知");
        bundle.putString("type", "msg");

        intent.putExtras(bundle);

        startActivity(intent);
    }

    public void aboutUs() {
        Intent intent = new Intent(mActivity, MsgActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("title", "关于我们");
        bundle.putString("type", "about_us");

        intent.putExtras(bundle);

        startActivity(intent);
    }

    /**
     * ShowOrdinaryWebActivity receives the page address in the "url" extra.
     */
    public void userAgreement() {
        Intent intent = new Intent(mActivity, ShowOrdinaryWebActivity.class);

        intent.putExtra("url", "https://cdn.app-docs.example/doc/agreement.html");

        startActivity(intent);
    }

    public void privacyAgreement() {
        Intent intent = new Intent(mActivity, ShowOrdinaryWebActivity.class);

        intent.putExtra("url", "https://cdn.app-docs.example/doc/privacy.html");

        startActivity(intent);
    }
}
