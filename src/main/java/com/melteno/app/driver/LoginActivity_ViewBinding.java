/*
 * Wires the login screen's views to a LoginActivity. The constructor looks up three input widgets
 * and stores them in the activity's fields, then finds six clickable views and attaches listeners
 * that forward each click to a no-argument method on the activity. The clickable views are kept in
 * fields so that unbind() can detach their listeners and drop every reference; after that the
 * binder cannot be reused.
 */
package com.melteno.app.driver;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yunzhou.freeride.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewTitleBack;

  private View viewLoginOk;

  private View viewLoginForget;

  private View viewLoginRegister;

  private View viewUserAgreement;

  private View viewPrivacyAgreement;

  /**
   * Searches the whole window, so it must run after the activity's content view is set, or the
   * lookups find nothing and throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent from source or the view has the wrong type. The quoted
   * string names the field or method in that error message.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is copied into its own field before the next lookup
    // overwrites this variable.
    View view;
    target.loginAccount = Utils.findRequiredViewAsType(source, R.id.melteno_login_account, "field 'loginAccount'", EditText.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.melteno_login_password, "field 'loginPassword'", EditText.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.melteno_cb_agreement, "field 'cbAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.melteno_title_back, "method 'titleBack'");
    viewTitleBack = view;
    // Debounced listener: a second tap that arrives before clicks are re-enabled on the main
    // thread is dropped, so a quick double tap calls titleBack() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.melteno_login_ok, "method 'loginOk'");
    viewLoginOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOk();
      }
    });
    view = Utils.findRequiredView(source, R.id.melteno_login_forget, "method 'loginForget'");
    viewLoginForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginForget();
      }
    });
    view = Utils.findRequiredView(source, R.id.melteno_login_register, "method 'loginRegister'");
    viewLoginRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.melteno_tv_agreement, "method 'userAgreement'");
    viewUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.melteno_tv_agreement_2, "method 'privacyAgreement'");
    viewPrivacyAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyAgreement();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind() fail here, before it touches fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginAccount = null;
    target.loginPassword = null;
    target.cbAgreement = null;

    // Removing the listeners means the views no longer hold anonymous classes that capture the
    // activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewLoginOk.setOnClickListener(null);
    viewLoginOk = null;
    viewLoginForget.setOnClickListener(null);
    viewLoginForget = null;
    viewLoginRegister.setOnClickListener(null);
    viewLoginRegister = null;
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
    viewPrivacyAgreement.setOnClickListener(null);
    viewPrivacyAgreement = null;
  }
}
