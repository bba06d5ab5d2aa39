/*
 * Assigns ShowHtmlActivity's web, title and image view fields from the given root and wires the
 * back button to titleBack, while unbind reverses this. A missing id or a wrong view type makes
 * the lookup throw, and the message names the quoted field or method.
 */
package com.melteno.app.driver.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yunzhou.freeride.R;

public class ShowHtmlActivity_ViewBinding implements Unbinder {
    private ShowHtmlActivity target;

    private View titleBackView;

    public ShowHtmlActivity_ViewBinding(ShowHtmlActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ShowHtmlActivity_ViewBinding(final ShowHtmlActivity target, View source) {
        this.target = target;
        target.wvHtml = Utils.findRequiredViewAsType(source, R.id.melteno_html, "field 'wvHtml'", WebView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.melteno_html_title, "field 'tvTitle'", TextView.class);
        target.ivPhoto= Utils.findRequiredViewAsType(source, R.id.melteno_qrcode, "field 'ivPhoto'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.melteno_title_back, "method 'titleBack'");
        this.titleBackView = view;
        // The debouncing listener filters rapid repeat taps before calling titleBack, which
        // finishes the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.titleBack();
            }
        });
    }

    /**
     * Clears the target's view fields and the click listener so the views no longer reference the
     * activity. A second call finds target null and throws IllegalStateException.
     */
    public void unbind() {
        ShowHtmlActivity boundTarget = this.target;
        if (boundTarget != null) {
            this.target = null;
            boundTarget.wvHtml = null;
            boundTarget.tvTitle = null;
            boundTarget.ivPhoto=null;
            this.titleBackView.setOnClickListener(null);
            this.titleBackView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
