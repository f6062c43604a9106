/*
 * Assigns ProductTypeActivity's two RecyclerView fields from views found by id in the source view,
 * and nulls them again in unbind. The constructor needs the layout already inflated, because
 * findRequiredViewAsType requires each view to exist.
 */
package com.dorrerex.guanzhi.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerex.guanzhi.R;

public class ProductTypeActivity_ViewBinding<T extends ProductTypeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ProductTypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.typeRecyclerView, "field 'typeRecyclerView'", RecyclerView.class);
    target.dataRecyclerView = Utils.findRequiredViewAsType(source, R.id.dataRecyclerView, "field 'dataRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeRecyclerView = null;
    target.dataRecyclerView = null;

    // Nulling target makes a second unbind call throw the IllegalStateException above.
    this.target = null;
  }
}
