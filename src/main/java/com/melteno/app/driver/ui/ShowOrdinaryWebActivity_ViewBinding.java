/*
 * Assigns ShowOrdinaryWebActivity's WebView and title text view from the given root and wires the
 * back button to titleBack, while unbind clears them. A missing or wrongly typed view makes the
 * lookup throw, and the message names the quoted field or method.
 */
package com.melteno.app.driver.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yunzhou.freeride.R;

public class ShowOrdinaryWebActivity_ViewBinding implements Unbinder {
    private ShowOrdinaryWebActivity target;

    private View titleBackView;

    public ShowOrdinaryWebActivity_ViewBinding(ShowOrdinaryWebActivity target) {
        // Looks views up under the decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public ShowOrdinaryWebActivity_ViewBinding(final ShowOrdinaryWebActivity target, View source) {
        this.target = target;
        target.wvHtml = Utils.findRequiredViewAsType(source, R.id.melteno_html, "field 'wvHtml'", WebView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.melteno_title_text, "field 'tvTitle'", TextView.class);

        this.titleBackView = Utils.findRequiredView(source,R.id.melteno_title_back, "method 'titleBack'");
        // Taps go through the debouncing listener, which filters rapid repeats before calling
        // titleBack.
        this.titleBackView.setOnClickListener( new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.titleBack();
            }
        });
    }

    /**
     * Clears the fields and the listener, then nulls target, so a second call throws
     * IllegalStateException.
     */
    public void unbind() {
        ShowOrdinaryWebActivity boundTarget = this.target;
        if (boundTarget != null) {
            this.target = null;
            boundTarget.wvHtml = null;
            boundTarget.tvTitle = null;
            this.titleBackView.setOnClickListener(null);
            this.titleBackView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
