/*
 * Connects DesignerDataActivity to its inflated layout. The constructor finds each required view
 * by id and stores it in the matching activity field. It also routes clicks on the follow label
 * and the more-goods link to onViewClicked. unbind reverses all of this, nulling the fields and
 * detaching both listeners. The description strings passed to each lookup only name the field or
 * method in the error raised when a view is absent.
 */
package com.dorrerex.guanzhi.ui.find;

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

public class DesignerDataActivity_ViewBinding<T extends DesignerDataActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listeners; these two are the only views given
   * listeners here.
   */
  private View isFollowTvView;

  private View workMoreTvView;

  @UiThread
  public DesignerDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.bgImageView = Utils.findRequiredViewAsType(source, R.id.bgImageView, "field 'bgImageView'", ImageView.class);
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profileImageView, "field 'profileImageView'", ImageView.class);
    View view;
    // One lookup serves both the field and the click handler, so the view is cast for the field
    // and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.isFollowTv, "field 'isFollowTv' and method 'onViewClicked'");
    target.isFollowTv = Utils.castView(view, R.id.isFollowTv, "field 'isFollowTv'", TextView.class);
    isFollowTvView = view;
    // The debouncing listener drops a repeat tap that comes in quick succession before forwarding
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.fansNumTv = Utils.findRequiredViewAsType(source, R.id.fansNumTv, "field 'fansNumTv'", TextView.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.signTv, "field 'signTv'", TextView.class);
    target.workRecyclerView = Utils.findRequiredViewAsType(source, R.id.workRecyclerView, "field 'workRecyclerView'", RecyclerView.class);
    target.dynamicRecyclerView = Utils.findRequiredViewAsType(source, R.id.dynamicRecyclerView, "field 'dynamicRecyclerView'", RecyclerView.class);
    // workMoreTv has no field on the activity, only the click handler, so it is never cast.
    view = Utils.findRequiredView(source, R.id.workMoreTv, "method 'onViewClicked'");
    workMoreTvView = view;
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
    // A second call to unbind throws, because the target reference is cleared at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bgImageView = null;
    target.profileImageView = null;
    target.isFollowTv = null;
    target.userNameTv = null;
    target.fansNumTv = null;
    target.signTv = null;
    target.workRecyclerView = null;
    target.dynamicRecyclerView = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // back at the activity.
    isFollowTvView.setOnClickListener(null);
    isFollowTvView = null;
    workMoreTvView.setOnClickListener(null);
    workMoreTvView = null;

    this.target = null;
  }
}
