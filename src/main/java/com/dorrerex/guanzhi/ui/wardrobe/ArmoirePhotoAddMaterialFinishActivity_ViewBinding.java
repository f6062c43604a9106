// Generated code from Butter Knife. Do not modify!
package com.dorrerex.guanzhi.ui.wardrobe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorrerex.guanzhi.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ArmoirePhotoAddMaterialFinishActivity's list and hooks a tap on moreTv to the no-argument
 * onViewClicked. moreTv is stored only here, not on the target.
 */
public class ArmoirePhotoAddMaterialFinishActivity_ViewBinding<T extends ArmoirePhotoAddMaterialFinishActivity> implements Unbinder {
  protected T target;

  /**
   * The only reference to moreTv kept in this binding, used by unbind to remove its listener.
   */
  private View view2131689987;

  @UiThread
  public ArmoirePhotoAddMaterialFinishActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The description names only the method because the target has no moreTv field; the view is
    // looked up just to attach the listener.
    view = Utils.findRequiredView(source, R.id.moreTv, "method 'onViewClicked'");
    view2131689987 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only recyclerView is cleared on the target, since moreTv has no field there.
    target.recyclerView = null;

    view2131689987.setOnClickListener(null);
    view2131689987 = null;

    this.target = null;
  }
}
