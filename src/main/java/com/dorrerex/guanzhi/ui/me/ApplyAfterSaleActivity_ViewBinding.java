// Generated code from Butter Knife. Do not modify!
package com.dorrerex.guanzhi.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorrerex.guanzhi.R;
import java.lang.IllegalStateException;
import java.lang.Override;
import miaoyongjun.autil.view.StateButton;

/**
 * Butter Knife binder for ApplyAfterSaleActivity: it binds seven views, wires the four clickable
 * ones (submitButton, tuihuoTv, huanhuoTv, expressCompanyTv) to onViewClicked, and unbind reverses
 * both steps.
 */
public class ApplyAfterSaleActivity_ViewBinding<T extends ApplyAfterSaleActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are gone.
   */
  protected T target;

  /**
   * These four fields keep the clickable views only so unbind can remove their listeners, in the
   * same order the listeners are set.
   */
  private View view2131690047;

  private View view2131690140;

  private View view2131690141;

  private View view2131690142;

  /**
   * Runs on the main thread against the inflated layout. Every lookup is required, so a missing id
   * or a mismatched type throws IllegalStateException with the quoted field text.
   */
  @UiThread
  public ApplyAfterSaleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = Utils.castView(view, R.id.submitButton, "field 'submitButton'", StateButton.class);
    view2131690047 = view;
    // The debouncing listener lets one click through and drops further clicks until the main
    // thread re-enables it, so a quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler serves all four views and must branch on the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuihuoTv, "field 'tuihuoTv' and method 'onViewClicked'");
    target.tuihuoTv = Utils.castView(view, R.id.tuihuoTv, "field 'tuihuoTv'", TextView.class);
    view2131690140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.huanhuoTv, "field 'huanhuoTv' and method 'onViewClicked'");
    target.huanhuoTv = Utils.castView(view, R.id.huanhuoTv, "field 'huanhuoTv'", TextView.class);
    view2131690141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description and logistics-number fields are editable text fields with no listener.
    target.supplyDescribeTv = Utils.findRequiredViewAsType(source, R.id.supplyDescribeTv, "field 'supplyDescribeTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.expressCompanyTv, "field 'expressCompanyTv' and method 'onViewClicked'");
    target.expressCompanyTv = Utils.castView(view, R.id.expressCompanyTv, "field 'expressCompanyTv'", TextView.class);
    view2131690142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.logisticsNumberTv = Utils.findRequiredViewAsType(source, R.id.logisticsNumberTv, "field 'logisticsNumberTv'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.submitButton = null;
    target.tuihuoTv = null;
    target.huanhuoTv = null;
    target.supplyDescribeTv = null;
    target.expressCompanyTv = null;
    target.logisticsNumberTv = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131690047.setOnClickListener(null);
    view2131690047 = null;
    view2131690140.setOnClickListener(null);
    view2131690140 = null;
    view2131690141.setOnClickListener(null);
    view2131690141 = null;
    view2131690142.setOnClickListener(null);
    view2131690142 = null;

    this.target = null;
  }
}
