/*
 * Holds a member-level discount table. fastjson fills it from the JSON key "discount", which the
 * annotation below maps onto a DiscountEntity field.
 */
package com.dorrerex.guanzhi.bean.me;

import com.alibaba.fastjson.annotation.JSONField;
import com.dorrerex.guanzhi.bean.product.DiscountEntity;

/**
 * 会员等级折扣
 */
public class GradeEntity {
    @JSONField(name = "discount")
    private DiscountEntity discountTitleEntity;

    public DiscountEntity getDiscountTitleEntity() {
        return discountTitleEntity;
    }

    public void setDiscountTitleEntity(DiscountEntity discountTitleEntity) {
        this.discountTitleEntity = discountTitleEntity;
    }
}
