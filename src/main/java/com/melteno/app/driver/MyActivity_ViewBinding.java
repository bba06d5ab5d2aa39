/*
 * Connects MyActivity to its layout: the constructor looks up ten views by resource id, stores the
 * login TextView in the activity's loginText field, and gives each of the ten views a click
 * listener that forwards to the matching activity method. Each view is also kept in a private
 * field so that unbind() can detach its listener later. unbind() may run only once, and afterwards
 * the activity's loginText field is null.
 */
package com.melteno.app.driver;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yunzhou.freeride.R;

public class MyActivity_ViewBinding implements Unbinder {
  private MyActivity target;
  private View loginTextView;
  private View bottomHomeView;
  private View logoutView;
  private View cancelAccountView;
  private View callWeView;
  private View feedbackView;
  private View msgView;
  private View aboutUsView;
  private View userAgreementView;
  private View privacyAgreementView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs.
   */
  public MyActivity_ViewBinding(MyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyActivity_ViewBinding(final MyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.melteno_my_login_text, "field 'loginText' and method 'loginText'");
    // The same view is both the loginText field and the loginText() click target, so it is looked
    // up once and then cast.
    target.loginText = Utils.castView(view, R.id.melteno_my_login_text, "field 'loginText'", TextView.class);
    loginTextView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before the main thread's
    // next queued task runs, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginText();
      }
    });
    view = Utils.findRequiredView(source, R.id.melteno_bottom_home, "method 'bottomHome'");
    bottomHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.melteno_my_logout, "method 'logout'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.melteno_cancel_account, "method 'cancelAccount'");
    cancelAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.melteno_my_call, "method 'callWe'");
    callWeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callWe();
      }
    });
    view = Utils.findRequiredView(source, R.id.melteno_my_feedback, "method 'feedback'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.melteno_my_msg, "method 'msg'");
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.msg();
      }
    });
    // The view with id melteno_my_set drives aboutUs(), so the id and the handler name differ
    // here.
    view = Utils.findRequiredView(source, R.id.melteno_my_set, "method 'aboutUs'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.melteno_my_user_agreement, "method 'userAgreement'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.melteno_my_privacy_agreement, "method 'privacyAgreement'");
    privacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyAgreement();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing the field first makes a second unbind() fail with the
    // exception below rather than touching released views.
    MyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginText = null;

    // Listeners are removed before the fields are cleared, because each anonymous listener
    // captures the activity and would keep it reachable through its view.
    loginTextView.setOnClickListener(null);
    bottomHomeView.setOnClickListener(null);
    logoutView.setOnClickListener(null);
    cancelAccountView.setOnClickListener(null);
    callWeView.setOnClickListener(null);
    feedbackView.setOnClickListener(null);
    msgView.setOnClickListener(null);
    aboutUsView.setOnClickListener(null);
    userAgreementView.setOnClickListener(null);
    privacyAgreementView.setOnClickListener(null);
    loginTextView = null;
    bottomHomeView = null;
    logoutView = null;
    cancelAccountView = null;
    callWeView = null;
    feedbackView = null;
    msgView = null;
    aboutUsView = null;
    userAgreementView = null;
    privacyAgreementView = null;
  }
}
