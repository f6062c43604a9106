/*
 * Lists style design groups, each row holding a title and a horizontal nested list of options
 * drawn by StyleDesignItemAdapter. Tapping an option selects it and clears the rest of its group,
 * while tapping an already selected option clears it. The nested list is then refreshed, and
 * onImageCallBack receives the outer row position and the option position. setOnImageCallBack must
 * be called before any option is tapped.
 */
package com.dorrerex.guanzhi.adapter.product;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.product.StyleDesignEntity;

import java.util.List;

public class StyleDesignAdapter extends BaseQuickAdapter<StyleDesignEntity, BaseViewHolder> {

    /**
     * Receives (outer row position, option position) after each tap; it stays null until
     * setOnImageCallBack is called.
     */
    private onImageCallBack onImageCallBack;

    public void setOnImageCallBack(StyleDesignAdapter.onImageCallBack onImageCallBack) {
        this.onImageCallBack = onImageCallBack;
    }

    public StyleDesignAdapter(List<StyleDesignEntity> data) {
        super(R.layout.style_design_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, StyleDesignEntity styleDesignEntity) {

        baseViewHolder.setText(R.id.titleTv, styleDesignEntity.getTitle());

        RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerView);
        // A new nested adapter is built on every bind over the entity's own child list, so the
        // selection flags the listener changes are on the same objects this adapter draws.
        StyleDesignItemAdapter styleDesignItemAdapter = new StyleDesignItemAdapter(styleDesignEntity.getChild());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(styleDesignItemAdapter);

        // The listener of an earlier bind of this row is removed first, so a recycled RecyclerView
        // holds only the listener for the entity it shows now.
        recyclerView.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) recyclerView.getTag(R.id.recyclerView));
        com.chad.library.adapter.base.listener.OnItemClickListener listener = new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with options A, B and C and B selected, tapping B leaves none selected,
                // and tapping C leaves only C selected.
                if (styleDesignEntity.getChild().get(position).isSelect()) {
                    styleDesignEntity.getChild().get(position).setSelect(false);
                } else {
                    for (int i = 0; i < styleDesignEntity.getChild().size(); i++) {
                        styleDesignEntity.getChild().get(i).setSelect(position == i);
                    }
                }
                styleDesignItemAdapter.setNewData(styleDesignEntity.getChild());

                // getLayoutPosition is read when the tap happens rather than at bind time, so it
                // gives the row's current position.
                onImageCallBack.call(baseViewHolder.getLayoutPosition(), position);
            }
        };
        // The listener is stored under the R.id.recyclerView key so the next bind of this view can
        // find it and remove it.
        recyclerView.setTag(R.id.recyclerView, listener);
        recyclerView.addOnItemTouchListener(listener);
    }

    /**
     * Callback for option taps, given the outer group position and the tapped option's position.
     */
    public interface onImageCallBack {
        void call(int currentPosition, int position);
    }
}
