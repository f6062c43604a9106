// Generated code from Butter Knife. Do not modify!
package com.dorrerex.guanzhi.ui.wardrobe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorrerex.guanzhi.R;
import java.lang.IllegalStateException;
import java.lang.Override;
import miaoyongjun.autil.view.StateButton;

/**
 * Binds ArmoireSingleActivity's profile image and submit button. Both are clickable and both call
 * onViewClicked(View), so the target distinguishes them by the view passed in.
 */
public class ArmoireSingleActivity_ViewBinding<T extends ArmoireSingleActivity> implements Unbinder {
  protected T target;

  /**
   * Saved profileImageView, kept apart from the target field so unbind can still reach it after
   * nulling that field.
   */
  private View view2131690062;

  /**
   * Saved submitButton, kept for the same reason.
   */
  private View view2131690047;

  @UiThread
  public ArmoireSingleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The image view is found by id first and then type-checked, because it is needed both as a
    // field and as the host of a listener.
    view = Utils.findRequiredView(source, R.id.profileImageView, "field 'profileImageView' and method 'onViewClicked'");
    target.profileImageView = Utils.castView(view, R.id.profileImageView, "field 'profileImageView'", ImageView.class);
    view2131690062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'onViewClicked'");
    // StateButton comes from the miaoyongjun.autil library; a layout that uses another button
    // class throws here.
    target.submitButton = Utils.castView(view, R.id.submitButton, "field 'submitButton'", StateButton.class);
    view2131690047 = view;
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

    target.profileImageView = null;
    target.submitButton = null;

    // Both listeners are removed so neither anonymous listener keeps target alive through the
    // views.
    view2131690062.setOnClickListener(null);
    view2131690062 = null;
    view2131690047.setOnClickListener(null);
    view2131690047 = null;

    this.target = null;
  }
}
