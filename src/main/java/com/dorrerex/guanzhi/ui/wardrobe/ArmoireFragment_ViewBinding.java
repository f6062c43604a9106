/*
 * Binds ArmoireFragment's wardrobe view, floating button, shadow overlay and background image from
 * the given view, and each lookup is required. Overlay clicks go through a
 * DebouncingOnClickListener to onViewClicked. unbind nulls every bound field, detaches the overlay
 * listener and forgets the target, so a second call throws IllegalStateException.
 */
package com.dorrerex.guanzhi.ui.wardrobe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.view.WardrobeView;

public class ArmoireFragment_ViewBinding<T extends ArmoireFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the overlay view so that unbind can clear its click listener after the field is set to
   * null.
   */
  private View view2131689856;

  @UiThread
  public ArmoireFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.wardrobeView = Utils.findRequiredViewAsType(source, R.id.wardrobeView, "field 'wardrobeView'", WardrobeView.class);
    target.rightLowerButton = Utils.findRequiredViewAsType(source, R.id.rightLowerButton, "field 'rightLowerButton'", FloatingActionButton.class);
    // Looked up once as a plain View, so the same reference serves both the cast field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.shadowLayout, "field 'shadowLayout' and method 'onViewClicked'");
    target.shadowLayout = Utils.castView(view, R.id.shadowLayout, "field 'shadowLayout'", FrameLayout.class);
    view2131689856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.bgImageView = Utils.findRequiredViewAsType(source, R.id.bgImageView, "field 'bgImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wardrobeView = null;
    target.rightLowerButton = null;
    target.shadowLayout = null;
    target.bgImageView = null;

    // Removing the listener releases the anonymous class that captured the fragment.
    view2131689856.setOnClickListener(null);
    view2131689856 = null;

    this.target = null;
  }
}
