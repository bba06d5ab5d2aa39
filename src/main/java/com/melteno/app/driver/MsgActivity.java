/*
 * Shows one of four panels (contact, feedback, message, about), chosen by the type extra that
 * MyActivity puts in the launching intent, with the title extra shown in the header.
 * MsgActivity_ViewBinding fills the view fields during onCreate, before initUI() runs, so every
 * field is set when the panel methods use it. The contact and about panels read their text from
 * BaseInfo.mInitData, which must already be populated. The feedback panel's submit button runs
 * feedbackOk(), which checks both inputs, sends them through InitImpl and closes the screen on
 * success.
 */
package com.melteno.app.driver;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melteno.app.base.log.LocalLogUtils;
import com.melteno.app.base.net.callback.BaseResponseModel;
import com.melteno.app.base.net.callback.HttpCallback;
import com.melteno.app.base.net.impl.InitImpl;
import com.melteno.app.base.tools.ToastUtil;
import com.melteno.app.driver.base.BaseContent;
import com.melteno.app.driver.base.BaseInfo;
import com.yunzhou.freeride.R;

public class MsgActivity extends Activity {

    private Activity mActivity;

    /**
     * These fields are package-private and non-final because the binder assigns them directly and
     * sets them to null on unbind.
     */
    TextView tvTitle;

    LinearLayout callWe;

    LinearLayout feedback;

    LinearLayout msgMsn;

    LinearLayout aboutUs;

    TextView tvAboutus;

    TextView tvCallWe;

    EditText feedbackMsg;

    EditText feedbackPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.melteno_activity_msg);

        mActivity = this;
        BaseContent.getInstance().setActivity(mActivity);

        ButterKnife.bind(this);

        initUI();
    }

    private void initUI() {
        // Requires extras that contain non-null "title" and "type". A type other than the four
        // known values leaves each panel at its layout visibility.
        Bundle bundle = getIntent().getExtras();

        String title = bundle.getString("title");
        tvTitle.setText(title);

        String type = bundle.getString("type");
        // Example: type "feedback" reaches feedbackUI(), which hides the other three panels and
        // shows only the feedback form.
        if (type.equals("call_we")) {
            callWeUI();
        } else if (type.equals("feedback")) {
            feedbackUI();
        } else if (type.equals("msg")) {
            msgUI();
        } else if (type.equals("about_us")) {
            aboutUsUI();
        }
    }

    /**
     * Each panel method sets all four visibilities explicitly, so the result does not depend on
     * the layout's defaults.
     */
    private void callWeUI() {
        callWe.setVisibility(View.VISIBLE);
        msgMsn.setVisibility(View.GONE);
        aboutUs.setVisibility(View.GONE);
        feedback.setVisibility(View.GONE);

        // The contact text comes from the shared init data, not from the intent.
        String contact_us = BaseInfo.mInitData.getContact_us();
        tvCallWe.setText(contact_us);
    }

    private void feedbackUI() {
        callWe.setVisibility(View.GONE);
        msgMsn.setVisibility(View.GONE);
        aboutUs.setVisibility(View.GONE);
        feedback.setVisibility(View.VISIBLE);
    }

    private void msgUI() {
        callWe.setVisibility(View.GONE);
        msgMsn.setVisibility(View.VISIBLE);
        aboutUs.setVisibility(View.GONE);
        feedback.setVisibility(View.GONE);
    }

    private void aboutUsUI() {
        callWe.setVisibility(View.GONE);
        msgMsn.setVisibility(View.GONE);
        aboutUs.setVisibility(View.VISIBLE);
        feedback.setVisibility(View.GONE);

        String about_us = BaseInfo.mInitData.getAbout_us();
        tvAboutus.setText(about_us);
    }

    public void titleBack() {
        finish();
    }

    /**
     * An empty content is reported before the phone is checked, so with both fields empty only the
     * content toast appears. Neither value is trimmed, so input made only of spaces passes both
     * checks.
     */
    public void feedbackOk() {
        String content = feedbackMsg.getText().toString();
        if (content.isEmpty()) {
            ToastUtil.showShort(mActivity, "反馈内容不能为空！");
            return;
        }

        String phone = feedbackPhone.getText().toString();
        if (phone.isEmpty()) {
            ToastUtil.showShort(mActivity, "手机号码不能留空！");
            return;
        }

        // Phone comes before content in the argument list.
        InitImpl.feedback(mActivity, phone, content, new HttpCallback<BaseResponseModel>() {
            @Override
            public void onResolve(BaseResponseModel result) {
                LocalLogUtils.d("code: " + result.getCode() + "\n" + "msg: " + result.getMsg() + "\n" + "data:" + result.getData());
                ToastUtil.showShort(mActivity, "感谢您的反馈！");

                // The screen closes only on success. On failure the error is only logged, so the
                // typed text stays and no toast is shown.
                finish();
            }

            @Override
            public void onFailed(int err_code, String errmsg) {
                LocalLogUtils.d("err_code: " + err_code + "\n" + "error_message: " + errmsg);
            }
        });
    }
}
