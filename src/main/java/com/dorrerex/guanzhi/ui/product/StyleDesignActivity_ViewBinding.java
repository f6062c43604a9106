// Generated code from Butter Knife. Do not modify!
package com.dorrerex.guanzhi.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorrerex.guanzhi.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds StyleDesignActivity's editTv, list and profile image. editTv is the only clickable view
 * and forwards taps to the no-argument onViewClicked.
 */
public class StyleDesignActivity_ViewBinding<T extends StyleDesignActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps editTv so unbind can clear its listener once target.editTv is null.
   */
  private View view2131690059;

  @UiThread
  public StyleDesignActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.editTv, "field 'editTv' and method 'onViewClicked'");
    target.editTv = Utils.castView(view, R.id.editTv, "field 'editTv'", TextView.class);
    view2131690059 = view;
    // Debounced: repeated taps in quick succession produce a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The profile image is bound as a plain field with no click handling here, unlike in
    // ArmoireSingleActivity's binding.
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profileImageView, "field 'profileImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind; every field and listener is already cleared by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editTv = null;
    target.recyclerView = null;
    target.profileImageView = null;

    view2131690059.setOnClickListener(null);
    view2131690059 = null;

    this.target = null;
  }
}
