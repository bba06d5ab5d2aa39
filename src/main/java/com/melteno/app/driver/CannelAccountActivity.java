/*
 * Account-cancellation screen. The user enters an account and a password, loginOk checks that
 * neither is empty, showTips asks for confirmation, and the confirm button sends the request
 * through InitImpl.cancelAccount. The EditText fields and the click handlers are wired by
 * CannelAccountActivity_ViewBinding through ButterKnife.bind. A response code of 0 sets "is_login"
 * to "0" in preferences and closes the screen; any other result only shows a toast.
 */
package com.melteno.app.driver;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.melteno.app.base.log.LocalLogUtils;
import com.melteno.app.base.net.callback.BaseResponseModel;
import com.melteno.app.base.net.callback.HttpCallback;
import com.melteno.app.base.net.impl.InitImpl;
import com.melteno.sdk.csj.Tools.SharedPreferencesUtil;
import com.melteno.app.base.tools.ToastUtil;
import com.melteno.app.driver.base.BaseContent;
import com.yunzhou.freeride.R;

/**
 * 描述：注销账号页面
 */
public class CannelAccountActivity extends Activity {
    private Activity mActivity;
    /**
     * Package-private and assigned by CannelAccountActivity_ViewBinding, so they are null until
     * ButterKnife.bind runs in onCreate.
     */
    EditText loginAccount; // 账号
    EditText loginPassword; // 密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.melteno_activity_cannel_account);
        mActivity = this;
        BaseContent.getInstance().setActivity(mActivity);

        // Must come after setContentView, because the binding looks up views by id in the window
        // and fails if they are not there yet.
        ButterKnife.bind(this);
        init();

    }

    private void init() {

    }

    /**
     * Public so that the binding's click listener on the back view can call it.
     */
    public void titleBack(){
        finish();
    }

    public void loginOk(){
        // 获取登录账号
        String accountSrt = loginAccount.getText().toString();
        // Only an empty string is rejected; an account of only spaces passes on to the dialog.
        if(accountSrt.isEmpty()){
            ToastUtil.showShort(mActivity, "账号不能为空，请输入账号！");
            return;
        }
        // 获取密码
        String passwordSrt = loginPassword.getText().toString();
        if(passwordSrt.isEmpty()){
            ToastUtil.showShort(mActivity, "密码不能为空，请输入密码！");
            return;
        }

        // 弹出确认注销提示
       showTips(accountSrt,passwordSrt);
    }

    public void showTips(final String accountSrt,final String passwordSrt) {
        final AlertDialog dialog = new AlertDialog.Builder(mActivity).create();
        final String message = "确认注销后将在3日内处理申请并删除账号信息，请确认是否注销。";
        dialog.setTitle("温馨提示");
        dialog.setMessage(message);
        // The empty listener still closes the dialog, because AlertDialog dismisses itself after a
        // button click, and no request is sent.
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "我再想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确认注销", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The account and password are the values captured when the dialog was
                        // built, not re-read from the fields.
                        cancelAccount(accountSrt,passwordSrt);
                    }
                });
        dialog.show();
    }

    public void cancelAccount(String account,String password){
        InitImpl.cancelAccount(mActivity, account, password, new HttpCallback<BaseResponseModel>() {
            @Override
            public void onResolve(BaseResponseModel result) {
                LocalLogUtils.d("cancelAccount，"+
                        "code: "+result.getCode()+"\n"
                        +"msg: "+result.getMsg()+"\n"
                        +"data:"+result.getData());
                // Code 0 is the only success; any other code is shown as a failure. On success,
                // "is_login" is set to "0" in the same preferences file that holds the cached
                // device ID.
                if(result.getCode()==0){
                    ToastUtil.showShort(mActivity, "成功申请注销");
                    // 清除登录凭证
                    SharedPreferencesUtil.AddString(mActivity, "melteno_device_id_cache", "is_login", "0");
                    // 返回上一页
                    finish();
                }else {
                    ToastUtil.showShort(mActivity, "注销失败，请检查账号是否已登录。");
                }
            }

            @Override
            public void onFailed(int err_code, String error_message) {
                LocalLogUtils.d("cancelAccount，"+
                        "err_code: "+err_code+"\n"
                        +"error_message: "+error_message);
                // The message from the failure callback is shown to the user unchanged, after the
                // prefix.
                ToastUtil.showShort(mActivity, "注销失败，" + error_message);
            }
        });
    }

}
