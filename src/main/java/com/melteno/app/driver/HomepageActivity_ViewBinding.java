/*
 * Wires HomepageActivity to its layout for ButterKnife: the constructor looks up each required
 * view, stores it in the activity's package-private fields and attaches debounced click listeners
 * that call the matching activity method. The views that carry listeners are also kept here so
 * unbind can detach them. unbind clears every field it assigned and every listener it set, and may
 * run only once, since a second call finds target null and throws.
 */
package com.melteno.app.driver;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yunzhou.freeride.R;
import com.zhouwei.mzbanner.MZBannerView;

public class HomepageActivity_ViewBinding implements Unbinder {
  private HomepageActivity target;

  private View viewButCar01;

  private View viewButCar02;

  private View viewButCar03;

  private View viewBottomMy;

  /**
   * Uses the activity's decor view as the root, so setContentView must already have run or the
   * lookups fail.
   */
  public HomepageActivity_ViewBinding(HomepageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomepageActivity_ViewBinding(final HomepageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from the layout,
    // naming the field from the description string passed here.
    target.rv_photolist = Utils.findRequiredViewAsType(source, R.id.melteno_home_photolist, "field 'rv_photolist'", MZBannerView.class);
    target.rv_taglist = Utils.findRequiredViewAsType(source, R.id.melteno_home_taglist, "field 'rv_taglist'", RecyclerView.class);
    target.rv_contentlist = Utils.findRequiredViewAsType(source, R.id.melteno_home_contentlist, "field 'rv_contentlist'", RecyclerView.class);
    target.but_car = Utils.findRequiredViewAsType(source, R.id.melteno_but_car, "field 'but_car'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.melteno_but_car_01, "field 'but_car_01' and method 'butCar01'");
    target.but_car_01 = Utils.castView(view, R.id.melteno_but_car_01, "field 'but_car_01'", Button.class);
    viewButCar01 = view;
    // DebouncingOnClickListener drops further clicks until a re-enable posted to the main thread
    // has run, so a fast double tap calls butCar01 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butCar01();
      }
    });
    view = Utils.findRequiredView(source, R.id.melteno_but_car_02, "field 'but_car_02' and method 'butCar02'");
    target.but_car_02 = Utils.castView(view, R.id.melteno_but_car_02, "field 'but_car_02'", Button.class);
    viewButCar02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butCar02();
      }
    });
    view = Utils.findRequiredView(source, R.id.melteno_but_car_03, "field 'but_car_03' and method 'butCar03'");
    target.but_car_03 = Utils.castView(view, R.id.melteno_but_car_03, "field 'but_car_03'", Button.class);
    viewButCar03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butCar03();
      }
    });
    target.list_buttom_view = Utils.findRequiredView(source, R.id.melteno_home_photolist2, "field 'list_buttom_view'");
    // This view has no field; it is looked up only to attach the click that calls bottomMy.
    view = Utils.findRequiredView(source, R.id.melteno_bottom_my, "method 'bottomMy'");
    viewBottomMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomMy();
      }
    });
  }

  @Override
  public void unbind() {
    HomepageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_photolist = null;
    target.rv_taglist = null;
    target.rv_contentlist = null;
    target.but_car = null;
    target.but_car_01 = null;
    target.but_car_02 = null;
    target.but_car_03 = null;
    target.list_buttom_view = null;

    // Listeners are removed through the views saved in this object, because the activity's fields
    // were already set to null above.
    viewButCar01.setOnClickListener(null);
    viewButCar01 = null;
    viewButCar02.setOnClickListener(null);
    viewButCar02 = null;
    viewButCar03.setOnClickListener(null);
    viewButCar03 = null;
    viewBottomMy.setOnClickListener(null);
    viewBottomMy = null;
  }
}
