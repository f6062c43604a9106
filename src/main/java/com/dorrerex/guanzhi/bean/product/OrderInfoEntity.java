/*
 * Holds the data for placing an order: status and info, the delivery address, the product lines,
 * two discount tables, and score, level and partner strings. fastjson maps discount_title and
 * discount_num onto the two DiscountEntity fields. The object is Parcelable, and its address,
 * discounts and list are written as Parcelables too. AddressEntity, DiscountEntity and OrderEntity
 * must therefore implement Parcelable for this class to compile.
 */
package com.dorrerex.guanzhi.bean.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.dorrerex.guanzhi.bean.me.AddressEntity;
import com.dorrerex.guanzhi.bean.me.OrderEntity;

import java.util.List;

/**
 * 下单信息
 */
public class OrderInfoEntity implements Parcelable {
    private int status;
    private String info;
    private AddressEntity address;
    /**
     * Parcelled with writeTypedList and createTypedArrayList, so it comes back as an ArrayList
     * built through OrderEntity.CREATOR. A null list is restored as null.
     */
    private List<OrderEntity> lists;
    @JSONField(name = "discount_title")
    private DiscountEntity discountTitleEntity;
    @JSONField(name = "discount_num")
    private DiscountEntity discountNumEntity;
    private String score;
    private String score_scale;
    private String level;
    private String is_partner;
    private String return_score;

    /**
     * Public no-argument constructor for building an empty instance. Declaring the protected
     * Parcel constructor would otherwise remove the default one.
     */
    public OrderInfoEntity() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public AddressEntity getAddress() {
        return address;
    }

    public void setAddress(AddressEntity address) {
        this.address = address;
    }

    public List<OrderEntity> getLists() {
        return lists;
    }

    public void setLists(List<OrderEntity> lists) {
        this.lists = lists;
    }

    public DiscountEntity getDiscountTitleEntity() {
        return discountTitleEntity;
    }

    public void setDiscountTitleEntity(DiscountEntity discountTitleEntity) {
        this.discountTitleEntity = discountTitleEntity;
    }

    public DiscountEntity getDiscountNumEntity() {
        return discountNumEntity;
    }

    public void setDiscountNumEntity(DiscountEntity discountNumEntity) {
        this.discountNumEntity = discountNumEntity;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScore_scale() {
        return score_scale;
    }

    public void setScore_scale(String score_scale) {
        this.score_scale = score_scale;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getIs_partner() {
        return is_partner;
    }

    public void setIs_partner(String is_partner) {
        this.is_partner = is_partner;
    }

    public String getReturn_score() {
        return return_score;
    }

    public void setReturn_score(String return_score) {
        this.return_score = return_score;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them. Each nested object is read with
     * its own class's loader so that its CREATOR can be found.
     */
    protected OrderInfoEntity(Parcel in) {
        status = in.readInt();
        info = in.readString();
        // readParcelable returns null when null was written, so address and both discount fields
        // may be null after restoring.
        address = in.readParcelable(AddressEntity.class.getClassLoader());
        lists = in.createTypedArrayList(OrderEntity.CREATOR);
        discountTitleEntity = in.readParcelable(DiscountEntity.class.getClassLoader());
        discountNumEntity = in.readParcelable(DiscountEntity.class.getClassLoader());
        score = in.readString();
        score_scale = in.readString();
        level = in.readString();
        is_partner = in.readString();
        return_score = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(info);
        dest.writeParcelable(address, flags);
        dest.writeTypedList(lists);
        dest.writeParcelable(discountTitleEntity, flags);
        dest.writeParcelable(discountNumEntity, flags);
        dest.writeString(score);
        dest.writeString(score_scale);
        dest.writeString(level);
        dest.writeString(is_partner);
        dest.writeString(return_score);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform needs this public static CREATOR to rebuild instances. newArray only allocates
     * the array and leaves every slot null.
     */
    public static final Creator<OrderInfoEntity> CREATOR = new Creator<OrderInfoEntity>() {
        @Override
        public OrderInfoEntity createFromParcel(Parcel in) {
            return new OrderInfoEntity(in);
        }

        @Override
        public OrderInfoEntity[] newArray(int size) {
            return new OrderInfoEntity[size];
        }
    };
}
