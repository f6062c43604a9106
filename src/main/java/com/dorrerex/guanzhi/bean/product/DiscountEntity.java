/*
 * Holds fifteen discount strings, one per level from 1 to 15, and can be passed between Android
 * components as a Parcel. The same type backs the JSON keys discount, discount_title and
 * discount_num, so what each value means depends on which key filled it. The Parcel constructor
 * and writeToParcel handle the fields in the same order, level1 through level15.
 */
package com.dorrerex.guanzhi.bean.product;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 各等级折扣
 */
public class DiscountEntity implements Parcelable {
    /**
     * Each level is a separate named field rather than an array element. Code that selects a level
     * by number must map the number to the matching getter, for example level 3 to getLevel3.
     */
    private String level1;
    private String level2;
    private String level3;
    private String level4;
    private String level5;
    private String level6;
    private String level7;
    private String level8;
    private String level9;
    private String level10;
    private String level11;
    private String level12;
    private String level13;
    private String level14;
    private String level15;

    /**
     * Public empty constructor so instances can be created and filled through setters. Without it,
     * the protected Parcel constructor would be the only one.
     */
    public DiscountEntity() {
    }

    public String getLevel1() {
        return level1;
    }

    public void setLevel1(String level1) {
        this.level1 = level1;
    }

    public String getLevel2() {
        return level2;
    }

    public void setLevel2(String level2) {
        this.level2 = level2;
    }

    public String getLevel3() {
        return level3;
    }

    public void setLevel3(String level3) {
        this.level3 = level3;
    }

    public String getLevel4() {
        return level4;
    }

    public void setLevel4(String level4) {
        this.level4 = level4;
    }

    public String getLevel5() {
        return level5;
    }

    public void setLevel5(String level5) {
        this.level5 = level5;
    }

    public String getLevel6() {
        return level6;
    }

    public void setLevel6(String level6) {
        this.level6 = level6;
    }

    public String getLevel7() {
        return level7;
    }

    public void setLevel7(String level7) {
        this.level7 = level7;
    }

    public String getLevel8() {
        return level8;
    }

    public void setLevel8(String level8) {
        this.level8 = level8;
    }

    public String getLevel9() {
        return level9;
    }

    public void setLevel9(String level9) {
        this.level9 = level9;
    }

    public String getLevel10() {
        return level10;
    }

    public void setLevel10(String level10) {
        this.level10 = level10;
    }

    public String getLevel11() {
        return level11;
    }

    public void setLevel11(String level11) {
        this.level11 = level11;
    }

    public String getLevel12() {
        return level12;
    }

    public void setLevel12(String level12) {
        this.level12 = level12;
    }

    public String getLevel13() {
        return level13;
    }

    public void setLevel13(String level13) {
        this.level13 = level13;
    }

    public String getLevel14() {
        return level14;
    }

    public void setLevel14(String level14) {
        this.level14 = level14;
    }

    public String getLevel15() {
        return level15;
    }

    public void setLevel15(String level15) {
        this.level15 = level15;
    }

    /**
     * Reads fifteen strings in level order and must mirror writeToParcel exactly. A Parcel has no
     * field names, so a missing or swapped read would place every later discount under the wrong
     * level.
     */
    protected DiscountEntity(Parcel in) {
        level1 = in.readString();
        level2 = in.readString();
        level3 = in.readString();
        level4 = in.readString();
        level5 = in.readString();
        level6 = in.readString();
        level7 = in.readString();
        level8 = in.readString();
        level9 = in.readString();
        level10 = in.readString();
        level11 = in.readString();
        level12 = in.readString();
        level13 = in.readString();
        level14 = in.readString();
        level15 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(level1);
        dest.writeString(level2);
        dest.writeString(level3);
        dest.writeString(level4);
        dest.writeString(level5);
        dest.writeString(level6);
        dest.writeString(level7);
        dest.writeString(level8);
        dest.writeString(level9);
        dest.writeString(level10);
        dest.writeString(level11);
        dest.writeString(level12);
        dest.writeString(level13);
        dest.writeString(level14);
        dest.writeString(level15);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks this up under the name CREATOR. createFromParcel builds through the
     * protected constructor, which lets OrderInfoEntity restore its two discount fields with
     * readParcelable.
     */
    public static final Creator<DiscountEntity> CREATOR = new Creator<DiscountEntity>() {
        @Override
        public DiscountEntity createFromParcel(Parcel in) {
            return new DiscountEntity(in);
        }

        @Override
        public DiscountEntity[] newArray(int size) {
            return new DiscountEntity[size];
        }
    };
}
