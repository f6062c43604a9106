/*
 * Holds one category entry: id, title, count and a selection flag. It implements Parcelable so it
 * can travel in an Intent or Bundle. writeToParcel writes the four fields in a fixed order, and
 * the Parcel constructor reads them back in that same order. CREATOR is what the framework calls
 * to rebuild instances.
 */
package com.dorrerex.guanzhi.bean.wardrobe;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 单品分类
 */
public class ChooseMaterialEntity implements Parcelable {
    private String id;
    private String title;
    /**
     * Count is a String, not a number; it must be parsed before any arithmetic.
     */
    private String count;
    private boolean select;

    /**
     * Public empty constructor for building an entry through the setters; the Parcel constructor
     * is only for CREATOR.
     */
    public ChooseMaterialEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Must read in exactly the order writeToParcel writes: id, title, count, then the flag byte.
     * Reordering one side without the other would shift values into the wrong fields.
     */
    protected ChooseMaterialEntity(Parcel in) {
        id = in.readString();
        title = in.readString();
        count = in.readString();
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        select = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(count);
        dest.writeByte(select ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework looks up this public static final field named CREATOR to unparcel. newArray
     * returns an array whose slots are all null.
     */
    public static final Creator<ChooseMaterialEntity> CREATOR = new Creator<ChooseMaterialEntity>() {
        @Override
        public ChooseMaterialEntity createFromParcel(Parcel in) {
            return new ChooseMaterialEntity(in);
        }

        @Override
        public ChooseMaterialEntity[] newArray(int size) {
            return new ChooseMaterialEntity[size];
        }
    };
}
