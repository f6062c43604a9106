/*
 * Binds designer entries as activity rows: a wide banner image followed by the title, date, and
 * comment and praise counts. The banner is sized before its image is loaded.
 */
package com.dorrerex.guanzhi.adapter.find;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.find.DesignerEntity;
import com.dorrerex.guanzhi.util.ImageLoadUtil;

import java.util.List;

import miaoyongjun.autil.utils.DensityUtil;

public class DynamicAdapter extends BaseQuickAdapter<DesignerEntity, BaseViewHolder> {

    public DynamicAdapter(List<DesignerEntity> data) {
        super(R.layout.dynamic_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DesignerEntity designerEntity) {
        ImageView bg = baseViewHolder.getView(R.id.bgImageView);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bg.getLayoutParams();
        layoutParams.width = DensityUtil.getScreenW(mContext) - DensityUtil.dip2px(mContext, 24);
        // The height is the banner width times 0.37142858, truncated by the int cast, so a width
        // of 700 gives 260. The params are cast to LinearLayout's, so the item layout must place
        // the image in a LinearLayout.
        layoutParams.height = (int) (layoutParams.width * 0.37142858f);
        bg.setLayoutParams(layoutParams);

        ImageLoadUtil.loadImage(mContext, designerEntity.getPic(), bg);

        baseViewHolder.setText(R.id.titleTv, designerEntity.getTitle())
                .setText(R.id.dateTimeTv, designerEntity.getCreatetime())
                .setText(R.id.commitNumTv, designerEntity.getComment_num())
                .setText(R.id.goodNumTv, designerEntity.getPraise_num());
    }
}
