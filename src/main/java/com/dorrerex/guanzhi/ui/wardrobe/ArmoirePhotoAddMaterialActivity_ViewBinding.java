/*
 * Wires the views of ArmoirePhotoAddMaterialActivity to its fields and routes their clicks to
 * onViewClicked. The constructor looks up each view by id in the source view and casts it to the
 * field's type. For each of the five clickable views it also keeps the view and attaches a
 * listener. unbind reverses all of this and may run only once, since a second call throws.
 */
package com.dorrerex.guanzhi.ui.wardrobe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerex.guanzhi.R;

public class ArmoirePhotoAddMaterialActivity_ViewBinding<T extends ArmoirePhotoAddMaterialActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  protected T target;

  /**
   * Each clickable view is kept so that unbind can remove its listener; the three text views take
   * no clicks and are not kept.
   */
  private View submitButtonClick;

  private View profileImageClick;

  private View typeLayoutClick;

  private View colorLayoutClick;

  private View styleLayoutClick;

  @UiThread
  public ArmoirePhotoAddMaterialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so a missing view reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = Utils.castView(view, R.id.submitButton, "field 'submitButton'", Button.class);
    submitButtonClick = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profileImageView, "field 'profileImageView' and method 'onViewClicked'");
    target.profileImageView = Utils.castView(view, R.id.profileImageView, "field 'profileImageView'", ImageView.class);
    profileImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text views only need a lookup and cast, which this single call does.
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.typeLayout, "field 'typeLayout' and method 'onViewClicked'");
    target.typeLayout = Utils.castView(view, R.id.typeLayout, "field 'typeLayout'", FrameLayout.class);
    typeLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.colorTv = Utils.findRequiredViewAsType(source, R.id.colorTv, "field 'colorTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.colorLayout, "field 'colorLayout' and method 'onViewClicked'");
    target.colorLayout = Utils.castView(view, R.id.colorLayout, "field 'colorLayout'", FrameLayout.class);
    colorLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.styleTv = Utils.findRequiredViewAsType(source, R.id.styleTv, "field 'styleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.styleLayout, "field 'styleLayout' and method 'onViewClicked'");
    target.styleLayout = Utils.castView(view, R.id.styleLayout, "field 'styleLayout'", FrameLayout.class);
    styleLayoutClick = view;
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
    // A second call to unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.submitButton = null;
    target.profileImageView = null;
    target.typeTv = null;
    target.typeLayout = null;
    target.colorTv = null;
    target.colorLayout = null;
    target.styleTv = null;
    target.styleLayout = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes, which capture target.
    submitButtonClick.setOnClickListener(null);
    submitButtonClick = null;
    profileImageClick.setOnClickListener(null);
    profileImageClick = null;
    typeLayoutClick.setOnClickListener(null);
    typeLayoutClick = null;
    colorLayoutClick.setOnClickListener(null);
    colorLayoutClick = null;
    styleLayoutClick.setOnClickListener(null);
    styleLayoutClick = null;

    this.target = null;
  }
}
