/*
 * Shows the member privilege tiers in three lists of five. onCreate sends "User/myGrade" with the
 * user's id. onSucceed parses the reply into gradeEntity and calls loadRecy. loadRecy builds one
 * row per level from three sources: the discount text in DiscountEntity, the name in R.array.level
 * and the value in R.array.beauty_value. It gives each group of five to its own RecyclerView. A
 * failed request is ignored, so the lists stay empty.
 */
package com.dorrerex.guanzhi.ui.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.me.GradeAdapter;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.bean.me.GradeEntity;
import com.dorrerex.guanzhi.bean.me.GradeListEntity;
import com.dorrerex.guanzhi.bean.product.DiscountEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class MemberPrivilegeActivity extends ToolbarActivity implements HttpListener<String> {

    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;
    /**
     * Request code sent with the myGrade request and checked in onSucceed to route the reply.
     */
    private final int MY_GRADE = 101;
    /**
     * Null until a reply is parsed, or when parsing yields null; loadRecy draws nothing while it
     * is null.
     */
    GradeEntity gradeEntity;

    @Override
    public boolean isCustomToolBar() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_member_privilege;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Requester requester = new Requester();
        requester.requesterServer("User/myGrade", this, MY_GRADE, requester
                .addUserId(GzUtil.getUserId(mContext)));

    }

    /**
     * Both string arrays must hold at least fifteen items, since the third group reads index i +
     * 10 up to 14.
     */
    void loadRecy() {
        if (gradeEntity != null) {
            String[] levels = getResources().getStringArray(R.array.level);
            String[] beauty_value = getResources().getStringArray(R.array.beauty_value);
            List<String> discountsOne;
            List<GradeListEntity> gradeListEntityOne = new ArrayList<>();
            discountsOne = new ArrayList<>();
            DiscountEntity discountEntity = gradeEntity.getDiscountTitleEntity();
            discountsOne.add(discountEntity.getLevel1());
            discountsOne.add(discountEntity.getLevel2());
            discountsOne.add(discountEntity.getLevel3());
            discountsOne.add(discountEntity.getLevel4());
            discountsOne.add(discountEntity.getLevel5());
            // First group, levels 1 to 5. For i = 0 the row gets getLevel1 as its discount,
            // beauty_value[0] + "美值" as its value and levels[0] + "会员" as its name.
            for (int i = 0; i < 5; i++) {
                GradeListEntity gradeListEntity = new GradeListEntity();
                gradeListEntity.setDiscount(discountsOne.get(i));
                gradeListEntity.setValue(beauty_value[i] + "美值");
                gradeListEntity.setName(levels[i] + "会员");
                gradeListEntityOne.add(gradeListEntity);
            }

            List<GradeListEntity> gradeListEntityTwo = new ArrayList<>();
            List<String> discountsTwo = new ArrayList<>();
            discountsTwo.add(discountEntity.getLevel6());
            discountsTwo.add(discountEntity.getLevel7());
            discountsTwo.add(discountEntity.getLevel8());
            discountsTwo.add(discountEntity.getLevel9());
            discountsTwo.add(discountEntity.getLevel10());
            // Offset by 5. i = 0 reads getLevel6, beauty_value[5] and levels[5], so this list
            // covers levels 6 to 10.
            for (int i = 0; i < 5; i++) {
                GradeListEntity gradeListEntity = new GradeListEntity();
                gradeListEntity.setDiscount(discountsTwo.get(i));
                gradeListEntity.setValue(beauty_value[i + 5] + "美值");
                gradeListEntity.setName(levels[i + 5] + "会员");
                gradeListEntityTwo.add(gradeListEntity);
            }

            List<GradeListEntity> gradeListEntityThree = new ArrayList<>();
            List<String> discountsThree = new ArrayList<>();
            discountsThree.add(discountEntity.getLevel11());
            discountsThree.add(discountEntity.getLevel12());
            discountsThree.add(discountEntity.getLevel13());
            discountsThree.add(discountEntity.getLevel14());
            discountsThree.add(discountEntity.getLevel15());
            // Offset by 10 for levels 11 to 15; i = 4 reads getLevel15 and index 14 of both
            // arrays.
            for (int i = 0; i < 5; i++) {
                GradeListEntity gradeListEntity = new GradeListEntity();
                gradeListEntity.setDiscount(discountsThree.get(i));
                gradeListEntity.setValue(beauty_value[i + 10] + "美值");
                gradeListEntity.setName(levels[i + 10] + "会员");
                gradeListEntityThree.add(gradeListEntity);
            }

            setRecyclerView(recyclerView1, gradeListEntityOne);
            setRecyclerView(recyclerView2, gradeListEntityTwo);
            setRecyclerView(recyclerView3, gradeListEntityThree);
        }
    }

    /**
     * Each call sets a new GradeAdapter over data and a new vertical LinearLayoutManager,
     * replacing whatever the RecyclerView had before.
     */
    void setRecyclerView(RecyclerView recyclerView, List<GradeListEntity> data) {
        GradeAdapter gradeAdapter = new GradeAdapter(data);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(gradeAdapter);
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // Only the MY_GRADE reply is handled; a reply with any other code is ignored.
        if (what == MY_GRADE) {
            gradeEntity = JsonUtil.parseJson(response.get(), GradeEntity.class);
            loadRecy();
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {

    }
}
