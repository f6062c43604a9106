// Generated code from Butter Knife. Do not modify!
package com.dorrerex.guanzhi.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrerex.guanzhi.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binder for OrderDetailActivity: it binds six TextViews and one RecyclerView to the
 * activity's fields, and wires no clicks.
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderDetailActivity_ViewBinding(T target, View source) {
    // The constructor runs on the main thread against the activity's layout.
    this.target = target;

    // Every lookup is required: a missing id, or a view of another type, throws
    // IllegalStateException whose message quotes the field text given here.
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.numberTv, "field 'numberTv'", TextView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.createTimeTv, "field 'createTimeTv'", TextView.class);
    target.nameAndPhoneTv = Utils.findRequiredViewAsType(source, R.id.nameAndPhoneTv, "field 'nameAndPhoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.realPriceTv = Utils.findRequiredViewAsType(source, R.id.realPriceTv, "field 'realPriceTv'", TextView.class);
    target.discountTv = Utils.findRequiredViewAsType(source, R.id.discountTv, "field 'discountTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the cleared flag, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields leaves the activity with no references to the old views.
    target.numberTv = null;
    target.createTimeTv = null;
    target.nameAndPhoneTv = null;
    target.addressTv = null;
    target.realPriceTv = null;
    target.discountTv = null;
    target.recyclerView = null;

    this.target = null;
  }
}
