/*
 * Extends the base refresh fragment binding. The superclass constructor binds its own views first;
 * this class then binds the login prompt and content panel and forwards login taps to
 * onViewClicked. unbind lets the base clear its part first, then nulls these two fields and
 * detaches the login listener.
 */
package com.dorrerex.guanzhi.ui.find;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.base.RefreshFragment_ViewBinding;

public class DesignerFragment_ViewBinding<T extends DesignerFragment> extends RefreshFragment_ViewBinding<T> {
  private View loginNowTvView;

  @UiThread
  public DesignerFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.noLoginLayout = Utils.findRequiredViewAsType(source, R.id.noLoginLayout, "field 'noLoginLayout'", LinearLayout.class);
    target.contentPanel = Utils.findRequiredViewAsType(source, R.id.contentPanel, "field 'contentPanel'", FrameLayout.class);
    View view;
    // loginNowTv is only a click source, so it is not stored on the fragment and is kept here only
    // for unbind.
    view = Utils.findRequiredView(source, R.id.loginNowTv, "method 'onViewClicked'");
    loginNowTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is inherited from the base binding, which is why it is cast; it is read before
    // super.unbind runs.
    T target = (T) this.target;

    super.unbind();

    target.noLoginLayout = null;
    target.contentPanel = null;

    loginNowTvView.setOnClickListener(null);
    loginNowTvView = null;
  }
}
