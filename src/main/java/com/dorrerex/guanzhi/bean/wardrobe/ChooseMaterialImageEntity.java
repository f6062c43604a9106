/*
 * Holds one picture entry: id, item_id, pic and a selection flag. It implements Parcelable in the
 * same way as ChooseMaterialEntity. The fields go into a Parcel in a fixed order and come back out
 * in that order through the protected constructor that CREATOR calls. The public empty constructor
 * is for building entries through the setters.
 */
package com.dorrerex.guanzhi.bean.wardrobe;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 单品
 */
public class ChooseMaterialImageEntity implements Parcelable {
    private String id;
    /**
     * A second identifier next to id; this class keeps both without relating them.
     */
    private String item_id;
    private String pic;
    private boolean select;

    public ChooseMaterialImageEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Reads id, item_id, pic and then the flag byte, matching writeToParcel's order. Changing the
     * order on one side only would swap the String values between fields.
     */
    protected ChooseMaterialImageEntity(Parcel in) {
        id = in.readString();
        item_id = in.readString();
        pic = in.readString();
        // A stored 1 becomes true and a 0 becomes false. Any other non-zero byte would also read
        // as true.
        select = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(item_id);
        dest.writeString(pic);
        dest.writeByte(select ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable under exactly this name. newArray sizes the array but leaves every
     * slot null.
     */
    public static final Creator<ChooseMaterialImageEntity> CREATOR = new Creator<ChooseMaterialImageEntity>() {
        @Override
        public ChooseMaterialImageEntity createFromParcel(Parcel in) {
            return new ChooseMaterialImageEntity(in);
        }

        @Override
        public ChooseMaterialImageEntity[] newArray(int size) {
            return new ChooseMaterialImageEntity[size];
        }
    };
}
