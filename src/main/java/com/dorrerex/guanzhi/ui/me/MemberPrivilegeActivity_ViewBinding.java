// Generated code from Butter Knife. Do not modify!
package com.dorrerex.guanzhi.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrerex.guanzhi.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binder for MemberPrivilegeActivity: it finds the three RecyclerViews by id and
 * stores them in the activity, with no click handlers; unbind sets them back to null.
 */
public class MemberPrivilegeActivity_ViewBinding<T extends MemberPrivilegeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MemberPrivilegeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id, or a view that is not a RecyclerView, throws
    // IllegalStateException.
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;

    this.target = null;
  }
}
