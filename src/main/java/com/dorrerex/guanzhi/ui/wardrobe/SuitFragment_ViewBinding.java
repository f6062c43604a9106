// Generated code from Butter Knife. Do not modify!
package com.dorrerex.guanzhi.ui.wardrobe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.view.stickerview.StickerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SuitFragment's sticker canvas, item list, floating button and six tappable views. Every
 * listener calls onViewClicked(View), so the fragment tells shadowLayout, saveTv, finishSuitTv,
 * intoBeforeTv, intoAfterTv and designerTv apart by the view it receives. unbind nulls all nine
 * fields and removes all six listeners.
 */
public class SuitFragment_ViewBinding<T extends SuitFragment> implements Unbinder {
  protected T target;

  /**
   * Saved shadowLayout for listener removal in unbind.
   */
  private View view2131690149;

  /**
   * Saved saveTv.
   */
  private View view2131690289;

  /**
   * Saved finishSuitTv.
   */
  private View view2131690291;

  /**
   * Saved intoBeforeTv.
   */
  private View view2131690287;

  /**
   * Saved intoAfterTv.
   */
  private View view2131690288;

  /**
   * Saved designerTv.
   */
  private View view2131690292;

  @UiThread
  public SuitFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The floating button is a plain field; this binding attaches no listener to it.
    target.rightLowerButton = Utils.findRequiredViewAsType(source, R.id.rightLowerButton, "field 'rightLowerButton'", FloatingActionButton.class);
    view = Utils.findRequiredView(source, R.id.shadowLayout, "field 'shadowLayout' and method 'onViewClicked'");
    target.shadowLayout = Utils.castView(view, R.id.shadowLayout, "field 'shadowLayout'", FrameLayout.class);
    // Each clickable view is stored in its own field because the local view variable is reused for
    // the next lookup.
    view2131690149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // StickerView is this app's own view class; a layout that uses a different class at this id
    // throws here.
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.stickerView, "field 'stickerView'", StickerView.class);
    // The list is bound without a listener; item taps are not wired in this binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.saveTv, "field 'saveTv' and method 'onViewClicked'");
    target.saveTv = Utils.castView(view, R.id.saveTv, "field 'saveTv'", TextView.class);
    view2131690289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finishSuitTv, "field 'finishSuitTv' and method 'onViewClicked'");
    target.finishSuitTv = Utils.castView(view, R.id.finishSuitTv, "field 'finishSuitTv'", TextView.class);
    view2131690291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // intoBeforeTv and intoAfterTv are wired the same way; only their ids tell them apart in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.intoBeforeTv, "field 'intoBeforeTv' and method 'onViewClicked'");
    target.intoBeforeTv = Utils.castView(view, R.id.intoBeforeTv, "field 'intoBeforeTv'", TextView.class);
    view2131690287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.intoAfterTv, "field 'intoAfterTv' and method 'onViewClicked'");
    target.intoAfterTv = Utils.castView(view, R.id.intoAfterTv, "field 'intoAfterTv'", TextView.class);
    view2131690288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.designerTv, "field 'designerTv' and method 'onViewClicked'");
    target.designerTv = Utils.castView(view, R.id.designerTv, "field 'designerTv'", TextView.class);
    view2131690292 = view;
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
    // A second call throws, since the first call already released all references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nine fields are nulled, matching the nine assignments in the constructor.
    target.rightLowerButton = null;
    target.shadowLayout = null;
    target.stickerView = null;
    target.recyclerView = null;
    target.saveTv = null;
    target.finishSuitTv = null;
    target.intoBeforeTv = null;
    target.intoAfterTv = null;
    target.designerTv = null;

    // Six listeners are removed, one for each saved view, so no anonymous listener keeps target
    // reachable.
    view2131690149.setOnClickListener(null);
    view2131690149 = null;
    view2131690289.setOnClickListener(null);
    view2131690289 = null;
    view2131690291.setOnClickListener(null);
    view2131690291 = null;
    view2131690287.setOnClickListener(null);
    view2131690287 = null;
    view2131690288.setOnClickListener(null);
    view2131690288 = null;
    view2131690292.setOnClickListener(null);
    view2131690292 = null;

    this.target = null;
  }
}
