// Generated code from Butter Knife. Do not modify!
package com.dorrerex.guanzhi.ui.meet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrerex.guanzhi.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for MeetDetailActivity. It fills six view fields from the given root and
 * attaches no click listeners, so there are no private view fields and unbind only clears the
 * target's fields.
 */
public class MeetDetailActivity_ViewBinding<T extends MeetDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each id must exist in source with the matching type; otherwise the lookup throws and binding
   * stops partway, leaving the later fields unset.
   */
  @UiThread
  public MeetDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", FrameLayout.class);
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profileImageView, "field 'profileImageView'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.seeNumTV = Utils.findRequiredViewAsType(source, R.id.seeNumTV, "field 'seeNumTV'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every one of the six fields set in the constructor is nulled here, so the activity must not
    // use them after unbinding.
    target.topLayout = null;
    target.profileImageView = null;
    target.titleTv = null;
    target.timeTv = null;
    target.seeNumTV = null;
    target.recyclerView = null;

    this.target = null;
  }
}
