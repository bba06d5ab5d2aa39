/*
 * Connects six buttons in the MainActivity layout to its request methods. The constructor finds
 * each button by id, installs a debounced click listener that calls the matching method, and keeps
 * the view so that unbind() can detach it. No widget fields of the activity are assigned, only
 * click handlers. unbind() may run once; after it the binder holds no references.
 */
package com.melteno.app.driver;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yunzhou.freeride.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewInit;

  private View viewGetArticles;

  private View viewGetBanners;

  private View viewGetArticle;

  private View viewGetCategories;

  private View viewFeedback;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // shengta_login_btn triggers init(); the ids that follow map in order to getArticles(),
    // getBanners(), getArticle(), getCategories() and feedback().
    view = Utils.findRequiredView(source, R.id.shengta_login_btn, "method 'init'");
    viewInit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.init();
      }
    });
    view = Utils.findRequiredView(source, R.id.shengta_logout_btn, "method 'getArticles'");
    viewGetArticles = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getArticles();
      }
    });
    view = Utils.findRequiredView(source, R.id.shengta_create_role_btn, "method 'getBanners'");
    viewGetBanners = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getBanners();
      }
    });
    view = Utils.findRequiredView(source, R.id.shengta_enter_role_btn, "method 'getArticle'");
    viewGetArticle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getArticle();
      }
    });
    view = Utils.findRequiredView(source, R.id.shengta_level_role_btn, "method 'getCategories'");
    viewGetCategories = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCategories();
      }
    });
    view = Utils.findRequiredView(source, R.id.shengta_pay_btn, "method 'feedback'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedback();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener captured the final target at construction, so removing the listeners drops the
    // last references to the activity.
    viewInit.setOnClickListener(null);
    viewInit = null;
    viewGetArticles.setOnClickListener(null);
    viewGetArticles = null;
    viewGetBanners.setOnClickListener(null);
    viewGetBanners = null;
    viewGetArticle.setOnClickListener(null);
    viewGetArticle = null;
    viewGetCategories.setOnClickListener(null);
    viewGetCategories = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
  }
}
