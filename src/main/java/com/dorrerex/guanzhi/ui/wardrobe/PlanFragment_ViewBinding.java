// Generated code from Butter Knife. Do not modify!
package com.dorrerex.guanzhi.ui.wardrobe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorrerex.guanzhi.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds PlanFragment's calendar, date label, action button, empty-state layout and several
 * tappable views. Four taps call onViewClicked(View), but shadowLayout calls the no-argument
 * overload, so the fragment needs both methods. unbind nulls all eight fields and removes all five
 * listeners.
 */
public class PlanFragment_ViewBinding<T extends PlanFragment> implements Unbinder {
  protected T target;

  /**
   * Saved timeTv, used by unbind to remove its listener.
   */
  private View view2131690088;

  /**
   * Saved shadowLayout; its listener is the one that calls onViewClicked with no argument.
   */
  private View view2131690149;

  /**
   * Saved editTv, kept for listener removal like the others.
   */
  private View view2131690059;

  /**
   * Saved goToSuitTv.
   */
  private View view2131690281;

  /**
   * Saved profileImageView.
   */
  private View view2131690062;

  @UiThread
  public PlanFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // timeTv is both a display field and a click target, so it is found, then cast, then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.timeTv, "field 'timeTv' and method 'onViewClicked'");
    target.timeTv = Utils.castView(view, R.id.timeTv, "field 'timeTv'", TextView.class);
    view2131690088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shadowLayout, "field 'shadowLayout' and method 'onViewClicked'");
    target.shadowLayout = Utils.castView(view, R.id.shadowLayout, "field 'shadowLayout'", FrameLayout.class);
    view2131690149 = view;
    // Unlike the other four listeners, this one does not pass the view, so the tap never reaches
    // the id switch in onViewClicked(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // No listener is attached to the floating button in this binding.
    target.rightLowerButton = Utils.findRequiredViewAsType(source, R.id.rightLowerButton, "field 'rightLowerButton'", FloatingActionButton.class);
    // The field widget holds the view with id calendarView. The names differ, so trace this view
    // by its id, not its field name.
    target.widget = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'widget'", MaterialCalendarView.class);
    view = Utils.findRequiredView(source, R.id.editTv, "field 'editTv' and method 'onViewClicked'");
    target.editTv = Utils.castView(view, R.id.editTv, "field 'editTv'", TextView.class);
    view2131690059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // noDataLayout is bound without a listener.
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'noDataLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.goToSuitTv, "field 'goToSuitTv' and method 'onViewClicked'");
    target.goToSuitTv = Utils.castView(view, R.id.goToSuitTv, "field 'goToSuitTv'", TextView.class);
    view2131690281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like timeTv, editTv and goToSuitTv, profileImageView passes the tapped view, so
    // onViewClicked(View) can receive four distinct ids.
    view = Utils.findRequiredView(source, R.id.profileImageView, "field 'profileImageView' and method 'onViewClicked'");
    target.profileImageView = Utils.castView(view, R.id.profileImageView, "field 'profileImageView'", ImageView.class);
    view2131690062 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Eight fields are nulled, including the three bound without listeners.
    target.timeTv = null;
    target.shadowLayout = null;
    target.rightLowerButton = null;
    target.widget = null;
    target.editTv = null;
    target.noDataLayout = null;
    target.goToSuitTv = null;
    target.profileImageView = null;

    // Five saved views have their listeners removed, one for each listener set in the constructor.
    view2131690088.setOnClickListener(null);
    view2131690088 = null;
    view2131690149.setOnClickListener(null);
    view2131690149 = null;
    view2131690059.setOnClickListener(null);
    view2131690059 = null;
    view2131690281.setOnClickListener(null);
    view2131690281 = null;
    view2131690062.setOnClickListener(null);
    view2131690062 = null;

    this.target = null;
  }
}
