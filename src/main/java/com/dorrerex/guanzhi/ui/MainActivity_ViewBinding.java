// Generated code from Butter Knife. Do not modify!
package com.dorrerex.guanzhi.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.view.InterceptNoScrollerViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MainActivity's viewPager and tabLayout fields to views found in the source view, and
 * clears them again in unbind.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it is not an InterceptNoScrollerViewPager; the
    // quoted text goes into that error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", InterceptNoScrollerViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SmartTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.tabLayout = null;

    // Drops the reference to the activity so this binding no longer holds it.
    this.target = null;
  }
}
