/*
 * Binds product reviews: the reviewer's avatar and name, the review text, a detail line, counts, a
 * star rating, and a three-column grid of review images. Each bind builds a new image adapter and
 * grid layout manager for the row's nested RecyclerView, so a recycled row does not keep the
 * previous review's images. Taps on the profile and praise icons go to the adapter's child-click
 * listener.
 */
package com.dorrerex.guanzhi.adapter.find;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.product.EvaluateEntity;
import com.dorrerex.guanzhi.util.ImageLoadUtil;
import com.dorrerex.guanzhi.util.StarLevelUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EvaluateAdapter extends BaseQuickAdapter<EvaluateEntity, BaseViewHolder> {

    public EvaluateAdapter(List<EvaluateEntity> data) {
        super(R.layout.evaluate_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EvaluateEntity evaluateEntity) {
        // The detail line is the creation time, three spaces, then colour, size, survey size and
        // made, each separated by one space.
        baseViewHolder.addOnClickListener(R.id.personLayout)
                .addOnClickListener(R.id.goodIv)
                .setText(R.id.nickNameTv, evaluateEntity.getNickname())
                .setText(R.id.titleTv, evaluateEntity.getContent())
                .setText(R.id.dateTimeTv, evaluateEntity.getCreatetime() + "   " +
                        evaluateEntity.getColor() + " " +
                        evaluateEntity.getSize() + " " +
                        evaluateEntity.getSurvey_size() + " "+
                        evaluateEntity.getMade())
                .setText(R.id.commitNumTv, evaluateEntity.getComment_num())
                .setText(R.id.goodNumTv, evaluateEntity.getPraise_num());

        ImageLoadUtil.loadImage(mContext, evaluateEntity.getFace(), baseViewHolder.getView(R.id.profileImageView));

        List<String> stringList = new ArrayList<>();
        // A null or empty images string gives an empty grid. Otherwise the string is split on
        // commas, so "a.jpg,b.jpg" gives two cells, and split drops the empty piece left by a
        // trailing comma.
        if (!TextUtils.isEmpty(evaluateEntity.getImages())) {
            stringList = Arrays.asList(evaluateEntity.getImages().split(","));
        }
        VogueImageAdapter vogueImageAdapter = new VogueImageAdapter(stringList);
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(vogueImageAdapter);
        LinearLayout linearLayout = baseViewHolder.getView(R.id.starLayout);
        // A new StarLevelUtil is created on each bind to fill the star layout from the review's
        // level.
        StarLevelUtil starLevelUtil = new StarLevelUtil();
        starLevelUtil.addStarView(mContext, linearLayout, evaluateEntity.getLevel());
    }
}
