/*
 * Binds the fragment's extra category RecyclerView on top of what the parent binding sets up, and
 * clears it again on unbind.
 */
package com.dorrerex.guanzhi.ui.wardrobe;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.base.RefreshFragment_ViewBinding;

public class ChooseMaterialFragment_ViewBinding<T extends ChooseMaterialFragment> extends RefreshFragment_ViewBinding<T> {

    @UiThread
    public ChooseMaterialFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.typeRecyclerView, "field 'typeRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Kept in a local before super.unbind runs so the field can still be cleared even if the
        // parent drops its own reference.
        T target = this.target;

        super.unbind();

        target.typeRecyclerView = null;
    }
}
