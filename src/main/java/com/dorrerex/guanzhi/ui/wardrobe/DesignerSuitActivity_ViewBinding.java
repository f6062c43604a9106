// Generated code from Butter Knife. Do not modify!
package com.dorrerex.guanzhi.ui.wardrobe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorrerex.guanzhi.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds DesignerSuitActivity's two lists, two tappable layouts with their labels, and a submit
 * button. All three click targets call onViewClicked(View), so the target switches on the view's
 * id. The labels are plain fields that the target can update.
 */
public class DesignerSuitActivity_ViewBinding<T extends DesignerSuitActivity> implements Unbinder {
  protected T target;

  /**
   * Saved supplyDescribeLayout for unbind, because its field on the target is nulled first.
   */
  private View view2131690109;

  /**
   * Saved chooseDesignerLayout, kept for the same reason.
   */
  private View view2131690111;

  /**
   * Saved submitButton. It is the only reference to that view, since the target has no
   * submitButton field in this binding.
   */
  private View view2131690047;

  @UiThread
  public DesignerSuitActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Both RecyclerViews share a type, so swapping their ids in the layout would pass the type
    // check and silently swap the two fields.
    target.sortRecyclerView = Utils.findRequiredViewAsType(source, R.id.sortRecyclerView, "field 'sortRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.supplyDescribeLayout, "field 'supplyDescribeLayout' and method 'onViewClicked'");
    // The tap area is the FrameLayout; the text shown with it is bound separately as
    // supplyDescribeTv below.
    target.supplyDescribeLayout = Utils.castView(view, R.id.supplyDescribeLayout, "field 'supplyDescribeLayout'", FrameLayout.class);
    view2131690109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chooseDesignerLayout, "field 'chooseDesignerLayout' and method 'onViewClicked'");
    target.chooseDesignerLayout = Utils.castView(view, R.id.chooseDesignerLayout, "field 'chooseDesignerLayout'", FrameLayout.class);
    view2131690111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These labels are bound without listeners; only the layouts above are wired to onViewClicked.
    target.supplyDescribeTv = Utils.findRequiredViewAsType(source, R.id.supplyDescribeTv, "field 'supplyDescribeTv'", TextView.class);
    target.chooseDesignerTv = Utils.findRequiredViewAsType(source, R.id.chooseDesignerTv, "field 'chooseDesignerTv'", TextView.class);
    // Looked up only to attach a listener, so the description names just the method and nothing is
    // assigned to the target.
    view = Utils.findRequiredView(source, R.id.submitButton, "method 'onViewClicked'");
    view2131690047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Six target fields are cleared; submitButton has no field to clear.
    target.recyclerView = null;
    target.sortRecyclerView = null;
    target.supplyDescribeLayout = null;
    target.chooseDesignerLayout = null;
    target.supplyDescribeTv = null;
    target.chooseDesignerTv = null;

    // Each saved view drops its listener so none of them keeps the activity reachable.
    view2131690109.setOnClickListener(null);
    view2131690109 = null;
    view2131690111.setOnClickListener(null);
    view2131690111 = null;
    view2131690047.setOnClickListener(null);
    view2131690047 = null;

    this.target = null;
  }
}
