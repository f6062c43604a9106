// Generated code from Butter Knife. Do not modify!
package com.dorrerex.guanzhi.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorrerex.guanzhi.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the tab strip, view pager and finishTv of SizeDataActivity. Only finishTv gets a listener,
 * and it calls the target's no-argument onViewClicked, so that method need not check which view
 * was tapped.
 */
public class SizeDataActivity_ViewBinding<T extends SizeDataActivity> implements Unbinder {
  protected T target;

  private View view2131690197;

  @UiThread
  public SizeDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws IllegalStateException with the quoted description at
    // bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.finishTv, "field 'finishTv' and method 'onViewClicked'");
    // castView checks the type after findRequiredView has ensured the id is present.
    target.finishTv = Utils.castView(view, R.id.finishTv, "field 'finishTv'", TextView.class);
    view2131690197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;
    target.finishTv = null;

    // Detaching the listener drops the anonymous listener's captured reference to the activity.
    view2131690197.setOnClickListener(null);
    view2131690197 = null;

    this.target = null;
  }
}
