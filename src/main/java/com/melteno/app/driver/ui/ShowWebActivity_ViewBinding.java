/*
 * Assigns ShowWebActivity's WebView from the given root and makes the back button call titleBack
 * through a debouncing listener, while unbind clears both. A missing id or a wrong view type makes
 * the lookup throw, and the message names the quoted field or method.
 */
package com.melteno.app.driver.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yunzhou.freeride.R;

public class ShowWebActivity_ViewBinding implements Unbinder {
    private ShowWebActivity target;

    private View titleBackView;

    public ShowWebActivity_ViewBinding(ShowWebActivity target) {
        // Uses the decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ShowWebActivity_ViewBinding(final ShowWebActivity target, View source) {
        this.target = target;
        target.wvHtml = Utils.findRequiredViewAsType(source, R.id.melteno_html, "field 'wvHtml'", WebView.class);
        this.titleBackView = Utils.findRequiredView(source,R.id.melteno_title_back, "method 'titleBack'");
        this.titleBackView.setOnClickListener( new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.titleBack();
            }
        });
    }

    /**
     * Nulls target when it runs, so a second call throws IllegalStateException.
     */
    public void unbind() {
        ShowWebActivity boundTarget = this.target;
        if (boundTarget != null) {
            this.target = null;
            boundTarget.wvHtml = null;
            this.titleBackView.setOnClickListener(null);
            this.titleBackView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
