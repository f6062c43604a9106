/*
 * Binds SubmitOrderActivity's view fields and click handlers. The constructor looks up each view
 * in source by id, stores it on the target, and gives the four clickable views a debouncing
 * listener that forwards to onViewClicked. unbind nulls those fields, detaches the listeners and
 * clears the target, so a second call throws.
 */
package com.dorrerex.guanzhi.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerex.guanzhi.R;

public class SubmitOrderActivity_ViewBinding<T extends SubmitOrderActivity> implements Unbinder {
  protected T target;

  /**
   * These four references are kept only so unbind can remove their click listeners.
   */
  private View addressLayoutView;
  private View scoreCbView;
  private View doLayoutView;
  private View moreMadeLayoutView;

  @UiThread
  public SubmitOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type.
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // addressLayout is both a field and a click target, so it is found once, cast into the field,
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.addressLayout, "field 'addressLayout' and method 'onViewClicked'");
    target.addressLayout = Utils.castView(view, R.id.addressLayout, "field 'addressLayout'", RelativeLayout.class);
    addressLayoutView = view;
    // DebouncingOnClickListener drops a click that follows too quickly after another, so a fast
    // double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.scoreTv, "field 'scoreTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scoreCb, "field 'scoreCb' and method 'onViewClicked'");
    target.scoreCb = Utils.castView(view, R.id.scoreCb, "field 'scoreCb'", AppCompatCheckBox.class);
    scoreCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.discountTv = Utils.findRequiredViewAsType(source, R.id.discountTv, "field 'discountTv'", TextView.class);
    target.madeTv = Utils.findRequiredViewAsType(source, R.id.madeTv, "field 'madeTv'", TextView.class);
    target.allSumTv = Utils.findRequiredViewAsType(source, R.id.allSumTv, "field 'allSumTv'", TextView.class);
    target.getScoreNumTv = Utils.findRequiredViewAsType(source, R.id.getScoreNumTv, "field 'getScoreNumTv'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.totalTv, "field 'totalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.doLayout, "field 'doLayout' and method 'onViewClicked'");
    target.doLayout = Utils.castView(view, R.id.doLayout, "field 'doLayout'", LinearLayout.class);
    doLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.memoEd = Utils.findRequiredViewAsType(source, R.id.memoEd, "field 'memoEd'", EditText.class);
    // moreMadeLayout has no field on the activity, only a handler, so the view is kept just for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.moreMadeLayout, "method 'onViewClicked'");
    moreMadeLayoutView = view;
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
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userNameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.recyclerView = null;
    target.addressLayout = null;
    target.scoreTv = null;
    target.scoreCb = null;
    target.discountTv = null;
    target.madeTv = null;
    target.allSumTv = null;
    target.getScoreNumTv = null;
    target.totalTv = null;
    target.doLayout = null;
    target.memoEd = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    scoreCbView.setOnClickListener(null);
    scoreCbView = null;
    doLayoutView.setOnClickListener(null);
    doLayoutView = null;
    moreMadeLayoutView.setOnClickListener(null);
    moreMadeLayoutView = null;

    // Clearing target marks this binding as released for the check at the top of unbind.
    this.target = null;
  }
}
