/*
 * Lays out second-level category tiles. The image, the shadow overlay and the text overlay all get
 * the same computed width and height so the three layers stack exactly, and then the picture,
 * title and label are filled. The width comes from three fifths of the screen and the height from
 * the icon's own aspect ratio.
 */
package com.dorrerex.guanzhi.adapter.product;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.product.ProductSecondCateEntity;
import com.dorrerex.guanzhi.util.ImageLoadUtil;

import java.util.List;

import miaoyongjun.autil.utils.DensityUtil;

public class ProductTypeImageAdapter extends BaseQuickAdapter<ProductSecondCateEntity, BaseViewHolder> {

    public ProductTypeImageAdapter(List<ProductSecondCateEntity> data) {
        super(R.layout.product_type_image_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductSecondCateEntity productCateEntity) {

        // Takes three fifths of the screen, less 8dp, and halves it so two tiles fit side by side;
        // a 1080 px screen at density 3 gives 3240/5 = 648, minus 24 = 624, halved to 312.
        int w = ((DensityUtil.getScreenW(mContext) * 3 / 5) - DensityUtil.dip2px(mContext, 8)) / 2;
        // Keeps the icon's proportions: a 300x400 icon has ratio 0.75, so with w = 312 the height
        // h becomes 416.
        int h = (int) (w / (Float.valueOf(productCateEntity.getIcon_width()) / Float.valueOf(productCateEntity.getIcon_height())));

        ImageView profileImageView = baseViewHolder.getView(R.id.profileImageView);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) profileImageView.getLayoutParams();
        params.width = w;
        params.height = h;
        profileImageView.setLayoutParams(params);

        // The shadow and text layers get exactly the image's size so they cover it; otherwise they
        // would keep their layout sizes and sit out of line with the image.
        FrameLayout shadowLayout = baseViewHolder.getView(R.id.shadowLayout);
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) shadowLayout.getLayoutParams();
        params1.width = w;
        params1.height = h;
        shadowLayout.setLayoutParams(params1);

        LinearLayout textLayout = baseViewHolder.getView(R.id.textLayout);
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) textLayout.getLayoutParams();
        params2.width = w;
        params2.height = h;
        textLayout.setLayoutParams(params2);

        ImageLoadUtil.loadImage(mContext, productCateEntity.getPic(), profileImageView);
        baseViewHolder.setText(R.id.nameTv, productCateEntity.getTitle())
                .setText(R.id.englishNameTv, productCateEntity.getLabel());
    }
}
