/*
 * Binds MsgActivity. The constructor assigns nine view fields on the activity (the title, four
 * panels, two text views and two inputs) and attaches debounced click listeners to the back button
 * and the feedback submit button. Because binding happens in onCreate before initUI(), these
 * assignments are what the panel switching relies on. unbind() clears the fields and listeners and
 * may be called only once.
 */
package com.melteno.app.driver;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yunzhou.freeride.R;

public class MsgActivity_ViewBinding implements Unbinder {
  private MsgActivity target;

  private View viewTitleBack;

  private View viewFeedbackOk;

  public MsgActivity_ViewBinding(MsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgActivity_ViewBinding(final MsgActivity target, View source) {
    this.target = target;

    View view;
    // All nine lookups throw if an id is missing, so the layout must contain every panel even
    // though only one is visible at a time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.melteno_title_text, "field 'tvTitle'", TextView.class);
    target.callWe = Utils.findRequiredViewAsType(source, R.id.melteno_msg_call, "field 'callWe'", LinearLayout.class);
    target.feedback = Utils.findRequiredViewAsType(source, R.id.melteno_msg_feedback, "field 'feedback'", LinearLayout.class);
    target.msgMsn = Utils.findRequiredViewAsType(source, R.id.melteno_msg_msn, "field 'msgMsn'", LinearLayout.class);
    target.aboutUs = Utils.findRequiredViewAsType(source, R.id.melteno_msg_aboutus, "field 'aboutUs'", LinearLayout.class);
    target.tvAboutus = Utils.findRequiredViewAsType(source, R.id.melteno_msg_aboutus_text, "field 'tvAboutus'", TextView.class);
    target.tvCallWe = Utils.findRequiredViewAsType(source, R.id.melteno_msg_call_text, "field 'tvCallWe'", TextView.class);
    target.feedbackMsg = Utils.findRequiredViewAsType(source, R.id.melteno_msg_feedback_msg, "field 'feedbackMsg'", EditText.class);
    target.feedbackPhone = Utils.findRequiredViewAsType(source, R.id.melteno_msg_feedback_phone, "field 'feedbackPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.melteno_title_back, "method 'titleBack'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleBack();
      }
    });
    // Routes the submit button to feedbackOk(). A second tap that arrives before clicks are
    // re-enabled is dropped, which keeps one quick double tap from running it twice.
    view = Utils.findRequiredView(source, R.id.melteno_msg_feedback_ok, "method 'feedbackOk'");
    viewFeedbackOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedbackOk();
      }
    });
  }

  @Override
  public void unbind() {
    MsgActivity target = this.target;
    // Clearing target first makes a second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are set to null as well, so any code that reads them after unbind()
    // sees null.
    target.tvTitle = null;
    target.callWe = null;
    target.feedback = null;
    target.msgMsn = null;
    target.aboutUs = null;
    target.tvAboutus = null;
    target.tvCallWe = null;
    target.feedbackMsg = null;
    target.feedbackPhone = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewFeedbackOk.setOnClickListener(null);
    viewFeedbackOk = null;
  }
}
