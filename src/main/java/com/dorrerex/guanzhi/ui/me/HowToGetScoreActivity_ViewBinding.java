// Generated code from Butter Knife. Do not modify!
package com.dorrerex.guanzhi.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrerex.guanzhi.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binder for HowToGetScoreActivity that binds only titleTv; no click handlers are
 * wired.
 */
public class HowToGetScoreActivity_ViewBinding<T extends HowToGetScoreActivity> implements Unbinder {
  /**
   * Set to null by unbind.
   */
  protected T target;

  @UiThread
  public HowToGetScoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    // This is a required lookup: a missing id, or a view that is not a TextView, throws
    // IllegalStateException.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;

    this.target = null;
  }
}
