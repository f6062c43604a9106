/*
 * Connects the two RecyclerView fields of an AskDesignerMatchActivity to the views with matching
 * ids under a source view, and sets them back to null on unbind.
 */
package com.dorrerex.guanzhi.ui.wardrobe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrerex.guanzhi.R;

public class AskDesignerMatchActivity_ViewBinding<T extends AskDesignerMatchActivity>  implements Unbinder {
    protected T target;

    @UiThread
    public AskDesignerMatchActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView.
        target.followRecyclerView = Utils.findRequiredViewAsType(source, R.id.followRecyclerView, "field 'followRecyclerView'", RecyclerView.class);
        target.followingRecyclerView = Utils.findRequiredViewAsType(source, R.id.followingRecyclerView, "field 'followingRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.followRecyclerView = null;
        target.followingRecyclerView = null;

        this.target = null;
    }
}
