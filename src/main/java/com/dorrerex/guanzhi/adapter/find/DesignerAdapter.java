/*
 * Binds designer posts to cards that show a full-width cover image, the author's avatar, title,
 * date, and comment and praise counts. Taps on the author area, the praise icon and the comment
 * icon go to the adapter's child-click listener. The cover is sized before its image is loaded
 * with the cropping loader.
 */
package com.dorrerex.guanzhi.adapter.find;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.find.DesignerEntity;
import com.dorrerex.guanzhi.util.ImageLoadUtil;

import java.util.List;

import miaoyongjun.autil.utils.DensityUtil;

public class DesignerAdapter extends BaseQuickAdapter<DesignerEntity, BaseViewHolder> {

    public DesignerAdapter(List<DesignerEntity> data) {
        super(R.layout.designer_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DesignerEntity designerEntity) {
        baseViewHolder.addOnClickListener(R.id.personLayout)
                .addOnClickListener(R.id.goodIv)
                .addOnClickListener(R.id.commitIv)
                .setText(R.id.nickNameTv, designerEntity.getNickname())
                .setText(R.id.titleTv, designerEntity.getTitle())
                .setText(R.id.dateTimeTv, designerEntity.getCreatetime())
                .setText(R.id.commitNumTv, designerEntity.getComment_num())
                .setText(R.id.goodNumTv, designerEntity.getPraise_num());
        ImageView bg = baseViewHolder.getView(R.id.bgImageView);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bg.getLayoutParams();
        // The cover is the screen width minus 24 dp. Its height is that width times 1.77777778,
        // truncated by the int cast, so a width of 900 gives a height of 1600. The params are cast
        // to FrameLayout's, so the image must sit in a FrameLayout.
        layoutParams.width = DensityUtil.getScreenW(mContext) - DensityUtil.dip2px(mContext, 24);
        layoutParams.height = (int) (layoutParams.width * 1.77777778f);
        bg.setLayoutParams(layoutParams);

        ImageLoadUtil.loadImageCrop(mContext, designerEntity.getPic(), bg,10);
        ImageLoadUtil.loadImage(mContext, designerEntity.getFace(), baseViewHolder.getView(R.id.profileImageView));
    }
}
