/*
 * Connects CannelAccountActivity to its layout. It finds the account and password fields and the
 * back and OK views by id, assigns the fields, and attaches click listeners that call titleBack
 * and loginOk. unbind undoes this and can run only once.
 */
package com.melteno.app.driver;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yunzhou.freeride.R;

public class CannelAccountActivity_ViewBinding implements Unbinder {
  private CannelAccountActivity target;

  private View titleBackView;

  private View loginOkView;

  public CannelAccountActivity_ViewBinding(CannelAccountActivity target) {
    // Binding from the activity alone searches its whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CannelAccountActivity_ViewBinding(final CannelAccountActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error that is raised when the id is missing or the view
    // has the wrong type.
    target.loginAccount = Utils.findRequiredViewAsType(source, R.id.melteno_login_account, "field 'loginAccount'", EditText.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.melteno_login_password, "field 'loginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.melteno_title_back, "method 'titleBack'");
    titleBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a fast
    // double tap causes only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.melteno_login_ok, "method 'loginOk'");
    loginOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOk();
      }
    });
  }

  @Override
  public void unbind() {
    CannelAccountActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginAccount = null;
    target.loginPassword = null;

    // The views are kept in fields so their listeners can be removed here, which drops the
    // listeners' hold on the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    loginOkView.setOnClickListener(null);
    loginOkView = null;
  }
}
