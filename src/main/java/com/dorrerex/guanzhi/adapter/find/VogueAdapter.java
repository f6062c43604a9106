/*
 * Binds each style post to a feed row. The row shows the author's avatar and nickname, the text,
 * the time, the comment and like counts, a star row for the level, and a nested three-column image
 * grid built with VogueImageAdapter. Taps on the author area, the like icon and the comment icon
 * are passed to the host through child click listeners.
 */
package com.dorrerex.guanzhi.adapter.find;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.find.VogueEntity;
import com.dorrerex.guanzhi.util.ImageLoadUtil;
import com.dorrerex.guanzhi.util.StarLevelUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// 风格
public class VogueAdapter extends BaseQuickAdapter<VogueEntity, BaseViewHolder> {

    public VogueAdapter(List<VogueEntity> data) {
        super(R.layout.vogue_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VogueEntity item) {
        helper.addOnClickListener(R.id.personLayout).addOnClickListener(R.id.goodIv)
                .addOnClickListener(R.id.commitIv)
                .setText(R.id.nickNameTv, item.getNickname())
                .setText(R.id.titleTv, item.getContent())
                .setText(R.id.dateTimeTv, item.getCreatetime())
                .setText(R.id.commitNumTv, item.getComment_num())
                .setText(R.id.goodNumTv, item.getPraise_num());

        ImageView simpleDraweeView = helper.getView(R.id.profileImageView);
        ImageLoadUtil.loadImage(mContext, item.getFace(), simpleDraweeView);

        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getImages())) {
            // Arrays.asList wraps the split array in a fixed-size list, and the nested adapter
            // only displays it, one cell per comma-separated URL.
            list = Arrays.asList(item.getImages().split(","));
        }
        VogueImageAdapter adapter = new VogueImageAdapter(list);
        // A new layout manager and adapter are attached on each bind, so a recycled row's grid is
        // rebuilt from this item's images.
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);

        LinearLayout linearLayout = helper.getView(R.id.starLayout);
        StarLevelUtil starLevelUtil = new StarLevelUtil();
        // A fresh StarLevelUtil receives the star layout and this item's level on every bind.
        starLevelUtil.addStarView(mContext, linearLayout, item.getLevel());
    }
}
