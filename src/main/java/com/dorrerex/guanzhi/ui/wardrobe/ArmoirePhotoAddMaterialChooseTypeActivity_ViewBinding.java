// Generated code from Butter Knife. Do not modify!
package com.dorrerex.guanzhi.ui.wardrobe;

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
 * Binds the single RecyclerView of ArmoirePhotoAddMaterialChooseTypeActivity and clears it in
 * unbind; no listeners are set.
 */
public class ArmoirePhotoAddMaterialChooseTypeActivity_ViewBinding<T extends ArmoirePhotoAddMaterialChooseTypeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ArmoirePhotoAddMaterialChooseTypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Because of the type check, a layout whose recyclerView is some other view class fails here
    // rather than at first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the activity holds no reference into the bound view tree through this field.
    target.recyclerView = null;

    this.target = null;
  }
}
