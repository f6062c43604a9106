/*
 * Binds MeFragment's views. The constructor looks up each required view in source, casts it, and
 * stores it in the target's field. The four clickable views get debounced listeners that all call
 * target.onViewClicked, and they are also kept in the private view fields so their listeners can
 * be detached later. unbind nulls the target's fields, removes those listeners and clears target,
 * so it works once; a second call throws IllegalStateException.
 */
package com.dorrerex.guanzhi.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerex.guanzhi.R;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the topLayout view only so unbind can remove its click listener; the other three view
   * fields do the same for their views.
   */
  private View view2131689824;

  private View view2131690001;

  private View view2131689805;

  private View view2131690000;

  /**
   * Must run on the UI thread. Each Utils lookup fails if source lacks that id or the view has
   * another type, so the layout has to contain all ten fields' views plus huiyuanLayout.
   */
  @UiThread
  public MeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.bgImageView = Utils.findRequiredViewAsType(source, R.id.bgImageView, "field 'bgImageView'", ImageView.class);
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profileImageView, "field 'profileImageView'", ImageView.class);
    View view;
    // topLayout is both a field and a click source, so it is fetched as a plain View, cast for the
    // field, and the uncast view is stored for unbind.
    view = Utils.findRequiredView(source, R.id.topLayout, "field 'topLayout' and method 'onViewClicked'");
    target.topLayout = Utils.castView(view, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    view2131689824 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once; the fragment tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.allOrderTv, "field 'allOrderTv' and method 'onViewClicked'");
    target.allOrderTv = Utils.castView(view, R.id.allOrderTv, "field 'allOrderTv'", TextView.class);
    view2131690001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderRecyclerView = Utils.findRequiredViewAsType(source, R.id.orderRecyclerView, "field 'orderRecyclerView'", RecyclerView.class);
    target.toolsRecyclerView = Utils.findRequiredViewAsType(source, R.id.toolsRecyclerView, "field 'toolsRecyclerView'", RecyclerView.class);
    target.levelLayout = Utils.findRequiredViewAsType(source, R.id.levelLayout, "field 'levelLayout'", LinearLayout.class);
    target.huiyuanTv = Utils.findRequiredViewAsType(source, R.id.huiyuanTv, "field 'huiyuanTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scoreTv, "field 'scoreTv' and method 'onViewClicked'");
    target.scoreTv = Utils.castView(view, R.id.scoreTv, "field 'scoreTv'", TextView.class);
    view2131689805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // huiyuanLayout has no field on the target; it is only a click source, so view2131690000 is
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.huiyuanLayout, "method 'onViewClicked'");
    view2131690000 = view;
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
    // A null target means unbind has already run; throwing here stops a second pass from calling
    // setOnClickListener on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bgImageView = null;
    target.profileImageView = null;
    target.topLayout = null;
    target.userNameTv = null;
    target.allOrderTv = null;
    target.orderRecyclerView = null;
    target.toolsRecyclerView = null;
    target.levelLayout = null;
    target.huiyuanTv = null;
    target.scoreTv = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the fragment.
    view2131689824.setOnClickListener(null);
    view2131689824 = null;
    view2131690001.setOnClickListener(null);
    view2131690001 = null;
    view2131689805.setOnClickListener(null);
    view2131689805 = null;
    view2131690000.setOnClickListener(null);
    view2131690000 = null;

    this.target = null;
  }
}
