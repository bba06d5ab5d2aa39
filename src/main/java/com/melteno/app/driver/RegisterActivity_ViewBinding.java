/*
 * Connects RegisterActivity to its layout: the constructor fills the activity's four form fields
 * by resource id and gives four views click listeners that call titleBack, regOk, userAgreement
 * and privacyAgreement. The clickable views are kept in fields so unbind() can detach them.
 * unbind() also nulls the activity's form fields, so it may run only once.
 */
package com.melteno.app.driver;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yunzhou.freeride.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;
  private View titleBackView;
  private View regOkView;
  private View userAgreementView;
  private View privacyAgreementView;

  /**
   * Uses the decor view as the search root, so setContentView must have run first.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText, so a
    // layout mismatch fails at bind time rather than on first use.
    target.regAccount = Utils.findRequiredViewAsType(source, R.id.melteno_reg_account, "field 'regAccount'", EditText.class);
    target.regPassword = Utils.findRequiredViewAsType(source, R.id.melteno_reg_password, "field 'regPassword'", EditText.class);
    target.regPasswordAgame = Utils.findRequiredViewAsType(source, R.id.melteno_reg_password_agame, "field 'regPasswordAgame'", EditText.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.melteno_cb_agreement, "field 'cbAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.melteno_title_back, "method 'titleBack'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.melteno_reg_ok, "method 'regOk'");
    regOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regOk();
      }
    });
    // melteno_tv_agreement opens the user agreement, and melteno_tv_agreement_2 opens the privacy
    // policy.
    view = Utils.findRequiredView(source, R.id.melteno_tv_agreement, "method 'userAgreement'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.melteno_tv_agreement_2, "method 'privacyAgreement'");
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
    // Clearing this.target before anything else makes a repeated unbind() throw the exception
    // below.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regAccount = null;
    target.regPassword = null;
    target.regPasswordAgame = null;
    target.cbAgreement = null;

    // Each listener captures the activity, so removing them drops the views' references to it.
    titleBackView.setOnClickListener(null);
    regOkView.setOnClickListener(null);
    userAgreementView.setOnClickListener(null);
    privacyAgreementView.setOnClickListener(null);
    titleBackView = null;
    regOkView = null;
    userAgreementView = null;
    privacyAgreementView = null;
  }
}
