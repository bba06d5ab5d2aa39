/*
 * Modal dialog whose title, message and button labels are set through chained setters. They are
 * copied into the layout in onCreate, which Dialog runs on the first show. Every tap on the two
 * buttons and the two agreement links is passed to one OnClickBottomListener. Because the dialog
 * is not cancelable and the buttons do not dismiss it, the listener decides whether it closes.
 */
package com.melteno.app.driver.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.yunzhou.freeride.R;

/**
 * 提示弹框：标题、内容、用户协议与隐私政策两个链接，以及确定、取消两个按钮
 */
public class TipsDialog extends Dialog {

    /**
     * These values are copied into views only in onCreate. Setter calls after the first show do
     * not change what is on screen.
     */
    private String title;
    private String message;
    private String positive;
    private String negtive;
    /**
     * Must be set before any tap. Every click handler calls it without a null check, so an unset
     * listener throws NullPointerException.
     */
    private OnClickBottomListener onClickBottomListener;

    public TipsDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout before the findViewById calls below; those calls return null without
        // it.
        setContentView(R.layout.melteno_dialog_tips);
        // 只能通过按钮关闭
        setCancelable(false);

        ((TextView) findViewById(R.id.melteno_tips_title)).setText(title);
        ((TextView) findViewById(R.id.melteno_tips_message)).setText(message);
        Button positiveButton = findViewById(R.id.melteno_tips_positive);
        positiveButton.setText(positive);
        Button negtiveButton = findViewById(R.id.melteno_tips_negtive);
        negtiveButton.setText(negtive);

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the listener runs here. The dialog stays open until the listener dismisses
                // it.
                onClickBottomListener.onPositiveClick();
            }
        });
        negtiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBottomListener.onNegtiveClick();
            }
        });
        findViewById(R.id.melteno_tips_user_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBottomListener.onUserAgreementClick();
            }
        });
        findViewById(R.id.melteno_tips_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBottomListener.onAgreementClick();
            }
        });
    }

    /**
     * This overloads Dialog.setTitle(CharSequence) rather than overriding it. A String argument
     * lands here and only fills the text shown by onCreate, while a CharSequence or resource id
     * goes to Dialog's own window title.
     */
    public TipsDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public TipsDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public TipsDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public TipsDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public TipsDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    /**
     * Has one callback per clickable view in the layout, each called from that view's click
     * listener.
     */
    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();

        void onUserAgreementClick();

        void onAgreementClick();
    }
}
