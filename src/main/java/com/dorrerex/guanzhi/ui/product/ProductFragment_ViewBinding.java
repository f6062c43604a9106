// Generated code from Butter Knife. Do not modify!
package com.dorrerex.guanzhi.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.bingoogolapple.bgabanner.BGABanner;
import com.dorrerex.guanzhi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for ProductFragment. It binds the banner, card, two category views, the
 * popular and guess-like sections, the refresh layout and a cart icon. Five of these views forward
 * debounced clicks to onViewClicked(View), and each of those five is stored privately so unbind
 * can detach its listener.
 */
public class ProductFragment_ViewBinding<T extends ProductFragment> implements Unbinder {
  protected T target;

  private View view2131690158;

  private View view2131690285;

  private View view2131690282;

  private View view2131690283;

  private View view2131690162;

  /**
   * source must contain every id bound below with the expected type; any missing or mistyped view
   * makes the lookup throw and leaves binding incomplete.
   */
  @UiThread
  public ProductFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mContentBanner = Utils.findRequiredViewAsType(source, R.id.bgaBanner, "field 'mContentBanner'", BGABanner.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.typeRecyclerView, "field 'typeRecyclerView'", RecyclerView.class);
    // popularTv is both a field on the fragment and clickable, so it is stored twice: once on the
    // target and once in view2131690158.
    view = Utils.findRequiredView(source, R.id.popularTv, "field 'popularTv' and method 'onViewClicked'");
    target.popularTv = Utils.castView(view, R.id.popularTv, "field 'popularTv'", TextView.class);
    view2131690158 = view;
    // All five listeners call the same onViewClicked(View), which must branch on the clicked
    // view's id. The debouncing drops a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.popularRecyclerView = Utils.findRequiredViewAsType(source, R.id.popularRecyclerView, "field 'popularRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.guesslikeTv, "field 'guesslikeTv' and method 'onViewClicked'");
    target.guesslikeTv = Utils.castView(view, R.id.guesslikeTv, "field 'guesslikeTv'", TextView.class);
    view2131690285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.guessLikeRecyclerView = Utils.findRequiredViewAsType(source, R.id.guessLikeRecyclerView, "field 'guessLikeRecyclerView'", RecyclerView.class);
    // refreshLayout is bound only as a field. No click listener is attached to it here, so unbind
    // only nulls it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.typeIv, "field 'typeIv' and method 'onViewClicked'");
    target.typeIv = Utils.castView(view, R.id.typeIv, "field 'typeIv'", ImageView.class);
    view2131690282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoppingCartIv, "field 'shoppingCartIv' and method 'onViewClicked'");
    target.shoppingCartIv = Utils.castView(view, R.id.shoppingCartIv, "field 'shoppingCartIv'", ImageView.class);
    view2131690283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // searchLayout has a listener but no field on the fragment, so view2131690162 is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.searchLayout, "method 'onViewClicked'");
    view2131690162 = view;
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
    // A second unbind throws here, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All ten fields are cleared, so the fragment must not touch these views after unbinding.
    target.mContentBanner = null;
    target.cardView = null;
    target.typeRecyclerView = null;
    target.popularTv = null;
    target.popularRecyclerView = null;
    target.guesslikeTv = null;
    target.guessLikeRecyclerView = null;
    target.refreshLayout = null;
    target.typeIv = null;
    target.shoppingCartIv = null;

    // Listeners are removed through the stored views. This also covers searchLayout, which the
    // fragment never held.
    view2131690158.setOnClickListener(null);
    view2131690158 = null;
    view2131690285.setOnClickListener(null);
    view2131690285 = null;
    view2131690282.setOnClickListener(null);
    view2131690282 = null;
    view2131690283.setOnClickListener(null);
    view2131690283 = null;
    view2131690162.setOnClickListener(null);
    view2131690162 = null;

    // Once target is null, this binder cannot be reused, and any further unbind call fails.
    this.target = null;
  }
}
