/*
 * Connects MeetFragment's banner field to its view. The constructor looks up R.id.bgaBanner under
 * the given root and stores it, failing if the view is absent or of another type. unbind clears
 * the field again.
 */
package com.dorrerex.guanzhi.ui.meet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorrerex.guanzhi.R;

public class MeetFragment_ViewBinding<T extends MeetFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MeetFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mContentBanner = Utils.findRequiredViewAsType(source, R.id.bgaBanner, "field 'mContentBanner'", BGABanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentBanner = null;

    this.target = null;
  }
}
