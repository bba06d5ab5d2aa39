/*
 * Lets a user create an account. ButterKnife binds the form fields and click handlers, then
 * regOk() checks the input in order and stops at the first problem with a toast. After that it
 * sends the request through InitImpl.register. On success it stores the login state and account in
 * the "melteno_device_id_cache" preferences, reports a register event and closes the screen. The
 * agreement checkbox must be ticked first, and its state is mirrored in isAgree.
 */
package com.melteno.app.driver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.melteno.app.base.log.LocalLogUtils;
import com.melteno.app.base.net.callback.BaseResponseCallback;
import com.melteno.app.base.net.callback.BaseResponseModel;
import com.melteno.app.base.net.impl.InitImpl;
import com.melteno.app.base.net.model.RegisterData;
import com.melteno.sdk.csj.Tools.SharedPreferencesUtil;
import com.melteno.app.base.tools.ToastUtil;
import com.melteno.app.driver.base.BaseContent;
import com.melteno.app.driver.ui.ShowOrdinaryWebActivity;
import com.melteno.sdk.tracking.TrackingSDK;
import com.yunzhou.freeride.R;

/*
用户注册页面
 */
public class RegisterActivity extends Activity {

    private Activity mActivity;
    EditText regAccount;
    EditText regPassword;
    EditText regPasswordAgame;
    CheckBox cbAgreement;

    /**
     * Starts false and changes only through the checkbox listener set in init().
     */
    private boolean isAgree=false;//是否同意了用户协议和隐私政策

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which searches the window's views for
        // the bound ids.
        setContentView(R.layout.melteno_activity_register);

        mActivity=this;

        BaseContent.getInstance().setActivity(this);
        // Binding comes before init(), because cbAgreement is null until this call fills it.
        ButterKnife.bind(mActivity);

        init();

    }

    /*
    界面初始化
     */
    private void init(){

        cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                isAgree=isChecked;
            }
        });

    }

    /*
    导航栏返回按钮点击事件
     */
    public void titleBack(){
        finish();
    }

    /*
    注册完成按钮点击事件
     */
    public void regOk(){

        String account=regAccount.getText().toString();
        if(account.isEmpty()){
            ToastUtil.showShort(mActivity,"账号不能为空，请输入账号！");
            return;
        }
        else{
            // Accounts of 1 to 3 characters are rejected, so "abc" fails and "abcd" passes.
            if(account.length()<4){
                ToastUtil.showShort(mActivity,"账号长度不能少于4。");
                return;
            }
        }
        String password=regPassword.getText().toString();
        if(password.isEmpty()){
            ToastUtil.showShort(mActivity,"密码不能为空，请输入密码！");
            return;
        }
        else{
            // Accepted lengths are 6 to 15 inclusive: "12345" is too short, and a 16-character
            // password is too long.
            if(password.length()<6){
                ToastUtil.showShort(mActivity,"密码长度不能少于6。");
                return;
            }
            else if(password.length()>15){
                ToastUtil.showShort(mActivity,"密码长度不能大于15。");
                return;
            }
        }
        String password_again=regPasswordAgame.getText().toString();
        if(password_again.isEmpty()){
            ToastUtil.showShort(mActivity,"密码不能为空，请输入密码！");
            return;
        }
        else{
            // The second entry only has to be non-empty and equal to the first, so "abcdef"
            // against "abcdeg" is refused. Its length needs no separate check, since being equal
            // to the first entry implies it.
            if(!password.equals(password_again)){
                ToastUtil.showShort(mActivity,"两次输入的密码不一致！");
                return;
            }
        }

        // Checked last, so a form with bad fields reports those before the agreement.
        if(!isAgree){
            ToastUtil.showShort(mActivity,"请先阅读并同意用户协议和隐私政策！");
            return;
        }

        //可以发送注册请求了

        InitImpl.register(mActivity, account, password, password_again, new BaseResponseCallback<BaseResponseModel<RegisterData>,RegisterData>() {
            @Override
            public void onSuccess(RegisterData registerData) {

                LocalLogUtils.d("Register success,account="+registerData.getAccount());

                ToastUtil.showShort(mActivity, "注册成功");
                //将账户信息保存到本地
                SharedPreferencesUtil.AddString(mActivity, "melteno_device_id_cache","is_login","1");
                SharedPreferencesUtil.AddString(mActivity, "melteno_device_id_cache","account", registerData.getAccount());

                //注册事件埋点
                TrackingSDK.getInstance().Register(registerData.getAccount());

                // Closes the screen only on success. On failure nothing clears the form, so the
                // user can try again.
                finish();

            }
            @Override
            public void onFailure(int code, String error_message) {
                //注册失败
                LocalLogUtils.d("Register error ,code="+code+",error_message="+error_message);
                // The message passed to the callback is appended to the toast text.
                ToastUtil.showShort(mActivity,"注册失败，"+error_message);
            }
        });


    }

    /*
        用户协议-打开web
         */
    public void userAgreement(){
        Intent intent=new Intent(mActivity, ShowOrdinaryWebActivity.class);
        intent.putExtra("url", "https://docs.example/doc/agreement.html");
        startActivity(intent);
    }
    /*
    隐私协议-打开web
     */
    public void privacyAgreement(){
        Intent intent=new Intent(mActivity, ShowOrdinaryWebActivity.class);
        intent.putExtra("url", "https://docs.example/doc/privacy.html");
        startActivity(intent);
    }

}
