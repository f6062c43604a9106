/*
 * Binds image items to a grid in which type-1 items are photo tiles and type-2 items use the
 * add-tile layout. convert loads each photo from its local path or, when that path is empty, from
 * its online URL, and sizes every tile as a square. notifyData replaces the whole list.
 */
package com.dorrerex.guanzhi.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.ImageItem;
import com.dorrerex.guanzhi.util.ImageLoadUtil;

import java.util.List;

import miaoyongjun.autil.utils.DensityUtil;

public class AlbumAdapter extends BaseMultiItemQuickAdapter<ImageItem, BaseViewHolder> {

    public AlbumAdapter(List<ImageItem> data) {
        super(data);
        // Types 1 and 2 are the only item types this adapter maps to layouts.
        addItemType(1, R.layout.album_item);
        addItemType(2, R.layout.add_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ImageItem imageItem) {
        switch (baseViewHolder.getItemViewType()) {
            case 1:
                ImageView simpleDraweeView = baseViewHolder.getView(R.id.imageView);
                // A non-empty local path wins; only an empty or null local path falls back to the
                // online URL.
                if (TextUtils.isEmpty(imageItem.getUrl())) {
                    ImageLoadUtil.loadImage(mContext, imageItem.getOnLineUrl(), simpleDraweeView);
                } else {
                    ImageLoadUtil.loadLocalImage(mContext, imageItem.getUrl(), simpleDraweeView);
                }
                // Delete taps go to the adapter's child-click listener, so the owner decides what
                // to remove.
                baseViewHolder.addOnClickListener(R.id.deleteIv);
                break;
        }
        View view = baseViewHolder.getView(R.id.frameLayout);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Width and height use the same formula, so each tile is square with a side of one third
        // of the screen width minus px2dip(62).
        layoutParams.width = DensityUtil.getScreenW(mContext) / 3 - DensityUtil.px2dip(mContext, 62);
        layoutParams.height = DensityUtil.getScreenW(mContext) / 3 - DensityUtil.px2dip(mContext, 62);
        view.setLayoutParams(layoutParams);
    }

    public void notifyData(List<ImageItem> photoList){
        setNewData(photoList);
    }
}
