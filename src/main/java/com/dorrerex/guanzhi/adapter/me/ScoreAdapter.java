/*
 * Shows one points record per row: its creation time, its signed amount and its description.
 */
package com.dorrerex.guanzhi.adapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.me.ScoreEntity;

import java.util.List;

public class ScoreAdapter extends BaseQuickAdapter<ScoreEntity, BaseViewHolder> {
    public ScoreAdapter(List<ScoreEntity> data) {
        super(R.layout.score_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ScoreEntity scoreEntity) {
        // Type "1" shows a plus sign and any other type a minus, e.g. type "2" with num 50 gives
        // "-50积分". type must be non-null.
        baseViewHolder.setText(R.id.title,scoreEntity.getCreatetime())
                      .setText(R.id.rechargeTv,scoreEntity.getType().equals("1")? "+"+scoreEntity.getNum()+"积分":"-"+scoreEntity.getNum()+"积分")
                      .setText(R.id.wayTv,scoreEntity.getDescribe());
    }
}
