/*
 * Binds a ProductCategoryActivity to the views of its layout. The constructor looks up each
 * required view under source, stores it in the matching field of target, and gives each clickable
 * one a debounced listener that forwards the click to target.onViewClicked. The clickable views
 * are also kept in private fields so that unbind can detach their listeners later. unbind clears
 * every bound field and listener and then clears target, so calling it a second time throws
 * IllegalStateException.
 */
package com.dorrerex.guanzhi.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerex.guanzhi.R;

/**
 * T lets a subclass of ProductCategoryActivity be bound through the same code. target is this
 * binder's only link back to the activity: the constructor sets it and the end of unbind clears
 * it.
 */
public class ProductCategoryActivity_ViewBinding<T extends ProductCategoryActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the first clickable view found in the constructor so unbind can remove its listener.
   * Each View field below does the same for one more clickable view, in the order the constructor
   * finds them.
   */
  private View view2131689878;

  private View view2131689851;

  private View view2131689876;

  private View view2131689877;

  private View view2131689884;

  private View view2131689886;

  private View view2131689888;

  private View view2131689890;

  private View view2131689891;

  private View view2131689872;

  private View view2131689874;

  @UiThread
  public ProductCategoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused holder for each clickable view. The view is found as a plain View, cast into the
    // target field, then stored here, so the same instance both gets the listener and is kept for
    // unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.filterLayout, "field 'filterLayout' and method 'onViewClicked'");
    target.filterLayout = Utils.castView(view, R.id.filterLayout, "field 'filterLayout'", FrameLayout.class);
    view2131689878 = view;
    // DebouncingOnClickListener swallows repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once. Passing the clicked View on lets onViewClicked tell
    // the many sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.priceTv, "field 'priceTv' and method 'onViewClicked'");
    target.priceTv = Utils.castView(view, R.id.priceTv, "field 'priceTv'", TextView.class);
    view2131689851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display or hold input are found and cast in one step and get no listener.
    // They therefore need no extra field for unbind.
    target.filterTv = Utils.findRequiredViewAsType(source, R.id.filterTv, "field 'filterTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.salesVolumeTv, "field 'salesVolumeTv' and method 'onViewClicked'");
    target.salesVolumeTv = Utils.castView(view, R.id.salesVolumeTv, "field 'salesVolumeTv'", TextView.class);
    view2131689876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newProductTv, "field 'newProductTv' and method 'onViewClicked'");
    target.newProductTv = Utils.castView(view, R.id.newProductTv, "field 'newProductTv'", TextView.class);
    view2131689877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.styleMoreTv, "field 'styleMoreTv' and method 'onViewClicked'");
    target.styleMoreTv = Utils.castView(view, R.id.styleMoreTv, "field 'styleMoreTv'", TextView.class);
    view2131689884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.styleRecyclerView = Utils.findRequiredViewAsType(source, R.id.styleRecyclerView, "field 'styleRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.colorMoreTv, "field 'colorMoreTv' and method 'onViewClicked'");
    target.colorMoreTv = Utils.castView(view, R.id.colorMoreTv, "field 'colorMoreTv'", TextView.class);
    view2131689886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.colorRecyclerView = Utils.findRequiredViewAsType(source, R.id.colorRecyclerView, "field 'colorRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.brandMoreTv, "field 'brandMoreTv' and method 'onViewClicked'");
    target.brandMoreTv = Utils.castView(view, R.id.brandMoreTv, "field 'brandMoreTv'", TextView.class);
    view2131689888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.brandRecyclerView = Utils.findRequiredViewAsType(source, R.id.brandRecyclerView, "field 'brandRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sureTv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sureTv, "field 'sureTv'", TextView.class);
    view2131689890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resetTv, "field 'resetTv' and method 'onViewClicked'");
    target.resetTv = Utils.castView(view, R.id.resetTv, "field 'resetTv'", TextView.class);
    view2131689891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.minPriceTv = Utils.findRequiredViewAsType(source, R.id.minPriceTv, "field 'minPriceTv'", EditText.class);
    target.maxPriceTv = Utils.findRequiredViewAsType(source, R.id.maxPriceTv, "field 'maxPriceTv'", EditText.class);
    target.filterAllLayout = Utils.findRequiredViewAsType(source, R.id.filterAllLayout, "field 'filterAllLayout'", FrameLayout.class);
    target.shadowLayout = Utils.findRequiredViewAsType(source, R.id.shadowLayout, "field 'shadowLayout'", FrameLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
    target.searchEd = Utils.findRequiredViewAsType(source, R.id.searchEd, "field 'searchEd'", EditText.class);
    target.sortLayout = Utils.findRequiredViewAsType(source, R.id.sortLayout, "field 'sortLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", FrameLayout.class);
    // closeTv and closeIcon only carry the click handler. target has no field for them, so this
    // binder's view fields are the only references to them here.
    view = Utils.findRequiredView(source, R.id.closeTv, "method 'onViewClicked'");
    view2131689872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeIcon, "method 'onViewClicked'");
    view2131689874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before the check so the check and the clearing below use the same
    // reference. A null value means unbind has already run.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every view field of target so the activity stops referring to views after unbinding.
    target.filterLayout = null;
    target.priceTv = null;
    target.filterTv = null;
    target.recyclerView = null;
    target.salesVolumeTv = null;
    target.newProductTv = null;
    target.styleMoreTv = null;
    target.styleRecyclerView = null;
    target.colorMoreTv = null;
    target.colorRecyclerView = null;
    target.brandMoreTv = null;
    target.brandRecyclerView = null;
    target.sureTv = null;
    target.resetTv = null;
    target.minPriceTv = null;
    target.maxPriceTv = null;
    target.filterAllLayout = null;
    target.shadowLayout = null;
    target.searchLayout = null;
    target.searchEd = null;
    target.sortLayout = null;
    target.noDataLayout = null;

    // Each stored view has its listener removed before the field is dropped. This also releases
    // the anonymous listener's reference to target.
    view2131689878.setOnClickListener(null);
    view2131689878 = null;
    view2131689851.setOnClickListener(null);
    view2131689851 = null;
    view2131689876.setOnClickListener(null);
    view2131689876 = null;
    view2131689877.setOnClickListener(null);
    view2131689877 = null;
    view2131689884.setOnClickListener(null);
    view2131689884 = null;
    view2131689886.setOnClickListener(null);
    view2131689886 = null;
    view2131689888.setOnClickListener(null);
    view2131689888 = null;
    view2131689890.setOnClickListener(null);
    view2131689890 = null;
    view2131689891.setOnClickListener(null);
    view2131689891 = null;
    view2131689872.setOnClickListener(null);
    view2131689872 = null;
    view2131689874.setOnClickListener(null);
    view2131689874 = null;

    // Cleared last, because this null value is what makes a repeated unbind throw.
    this.target = null;
  }
}
