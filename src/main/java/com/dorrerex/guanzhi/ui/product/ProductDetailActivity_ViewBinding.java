// Generated code from Butter Knife. Do not modify!
package com.dorrerex.guanzhi.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.bingoogolapple.bgabanner.BGABanner;
import com.dorrerex.guanzhi.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for ProductDetailActivity. It fills fifteen view fields and attaches
 * debounced click listeners to ten views. Nine of those listeners call onViewClicked(View), and
 * the floating add button calls a no-argument onViewClicked(). Each clicked view is also kept in a
 * private field so unbind can detach it.
 */
public class ProductDetailActivity_ViewBinding<T extends ProductDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These ten private fields hold the clicked views, one per listener. unbind relies on them
   * because seven of the clicked views have no field on the target.
   */
  private View view2131689858;

  private View view2131689778;

  private View view2131690161;

  private View view2131689859;

  private View view2131689862;

  private View view2131689863;

  private View view2131689868;

  private View view2131689869;

  private View view2131689870;

  private View view2131689867;

  /**
   * Every required lookup throws if its id is missing from source or the view has the wrong type,
   * so the layout must hold all twenty-two ids used below.
   */
  @UiThread
  public ProductDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The field is named mContentBanner, but the lookup uses the bgaBanner id, so only the id must
    // match the layout.
    target.mContentBanner = Utils.findRequiredViewAsType(source, R.id.bgaBanner, "field 'mContentBanner'", BGABanner.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.specificationsTv, "field 'specificationsTv' and method 'onViewClicked'");
    target.specificationsTv = Utils.castView(view, R.id.specificationsTv, "field 'specificationsTv'", TextView.class);
    view2131689858 = view;
    // Debounced listeners ignore a repeat click that arrives before the previous one is handled,
    // so a double tap on a view runs its handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.styleContentTv = Utils.findRequiredViewAsType(source, R.id.styleContentTv, "field 'styleContentTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.fansNumTv = Utils.findRequiredViewAsType(source, R.id.fansNumTv, "field 'fansNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commitNumTv, "field 'commitNumTv' and method 'onViewClicked'");
    target.commitNumTv = Utils.castView(view, R.id.commitNumTv, "field 'commitNumTv'", TextView.class);
    view2131689778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.signTv = Utils.findRequiredViewAsType(source, R.id.signTv, "field 'signTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profileImageView, "field 'profileImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.addItemButton, "field 'addItemButton' and method 'onViewClicked'");
    target.addItemButton = Utils.castView(view, R.id.addItemButton, "field 'addItemButton'", FloatingActionButton.class);
    view2131690161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike every other listener here, this one calls onViewClicked() with no argument. The
        // activity therefore needs both overloads, and this handler cannot tell which view was
        // clicked.
        target.onViewClicked();
      }
    });
    target.popularTv = Utils.findRequiredViewAsType(source, R.id.popularTv, "field 'popularTv'", TextView.class);
    target.popularRecyclerView = Utils.findRequiredViewAsType(source, R.id.popularRecyclerView, "field 'popularRecyclerView'", RecyclerView.class);
    target.styleTv = Utils.findRequiredViewAsType(source, R.id.styleTv, "field 'styleTv'", TextView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.noDataIv, "field 'noDataIv'", ImageView.class);
    // From here to the end of the constructor, seven views get a click listener but no target
    // field. Their only references are the private view fields.
    view = Utils.findRequiredView(source, R.id.productInfoLayout, "method 'onViewClicked'");
    view2131689859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.designerLayout, "method 'onViewClicked'");
    view2131689862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.styleLayout, "method 'onViewClicked'");
    view2131689863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.servieLayout, "method 'onViewClicked'");
    view2131689868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoppingCartLayout, "method 'onViewClicked'");
    view2131689869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addShoppingCartTv, "method 'onViewClicked'");
    view2131689870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyNowTv, "method 'onViewClicked'");
    view2131689867 = view;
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
    // Calling unbind twice throws, because target is set to null when the first call finishes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All fifteen fields set in the constructor are cleared. The seven listener-only views are not
    // touched here because the target never held them.
    target.mContentBanner = null;
    target.titleTv = null;
    target.specificationsTv = null;
    target.styleContentTv = null;
    target.nameTv = null;
    target.fansNumTv = null;
    target.commitNumTv = null;
    target.signTv = null;
    target.priceTv = null;
    target.profileImageView = null;
    target.addItemButton = null;
    target.popularTv = null;
    target.popularRecyclerView = null;
    target.styleTv = null;
    target.noDataIv = null;

    // The ten listeners are removed in the order they were attached, and each stored view is
    // released afterwards.
    view2131689858.setOnClickListener(null);
    view2131689858 = null;
    view2131689778.setOnClickListener(null);
    view2131689778 = null;
    view2131690161.setOnClickListener(null);
    view2131690161 = null;
    view2131689859.setOnClickListener(null);
    view2131689859 = null;
    view2131689862.setOnClickListener(null);
    view2131689862 = null;
    view2131689863.setOnClickListener(null);
    view2131689863 = null;
    view2131689868.setOnClickListener(null);
    view2131689868 = null;
    view2131689869.setOnClickListener(null);
    view2131689869 = null;
    view2131689870.setOnClickListener(null);
    view2131689870 = null;
    view2131689867.setOnClickListener(null);
    view2131689867 = null;

    // Clearing target marks the binder as used, which makes any further unbind fail at the check
    // above.
    this.target = null;
  }
}
