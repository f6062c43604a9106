/*
 * Holds one product line of an order and can be passed between Android components as a Parcel.
 * Most fields are strings set from outside; status and currentNum are ints, and select and edit
 * are flags. The Parcel constructor and writeToParcel must handle the fields in exactly the same
 * order. CREATOR is what the platform calls to rebuild an instance from that stream.
 */
package com.dorrerex.guanzhi.bean.me;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单商品
 */
public class OrderEntity implements Parcelable {
    private String id;
    private String item_id;
    private String item_name;
    private String title;
    private String pic;
    private String price;
    private String color;
    private String size;
    private String color_id;
    private String size_id;
    private String made;
    private String num;
    private int status;
    private String msg;
    private String evaluate_status;
    /**
     * Separate from the string num. Both travel in the Parcel, num as a string and currentNum as
     * an int.
     */
    private int currentNum;
    /**
     * select and edit have no initial values, so a new instance starts with both false.
     */
    private boolean select;
    private boolean edit;

    /**
     * Public no-argument constructor, so instances can be created empty and filled through
     * setters. Declaring the Parcel constructor removes Java's default one, so without this only
     * that constructor would remain.
     */
    public OrderEntity() {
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

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getColor_id() {
        return color_id;
    }

    public void setColor_id(String color_id) {
        this.color_id = color_id;
    }

    public String getSize_id() {
        return size_id;
    }

    public void setSize_id(String size_id) {
        this.size_id = size_id;
    }

    public String getMade() {
        return made;
    }

    public void setMade(String made) {
        this.made = made;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getEvaluate_status() {
        return evaluate_status;
    }

    public void setEvaluate_status(String evaluate_status) {
        this.evaluate_status = evaluate_status;
    }

    public int getCurrentNum() {
        return currentNum;
    }

    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    /**
     * Rebuilds the object by reading values in the same order writeToParcel wrote them. A Parcel
     * carries no field names, so adding, removing or reordering a field on only one side shifts
     * every later read onto the wrong value.
     */
    protected OrderEntity(Parcel in) {
        id = in.readString();
        item_id = in.readString();
        item_name = in.readString();
        title = in.readString();
        pic = in.readString();
        price = in.readString();
        color = in.readString();
        size = in.readString();
        color_id = in.readString();
        size_id = in.readString();
        made = in.readString();
        num = in.readString();
        status = in.readInt();
        msg = in.readString();
        evaluate_status = in.readString();
        currentNum = in.readInt();
        // Each boolean takes one byte. Any non-zero byte reads back as true, matching the 1 or 0
        // written by writeToParcel.
        select = in.readByte() != 0;
        edit = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(item_id);
        dest.writeString(item_name);
        dest.writeString(title);
        dest.writeString(pic);
        dest.writeString(price);
        dest.writeString(color);
        dest.writeString(size);
        dest.writeString(color_id);
        dest.writeString(size_id);
        dest.writeString(made);
        dest.writeString(num);
        dest.writeInt(status);
        dest.writeString(msg);
        dest.writeString(evaluate_status);
        dest.writeInt(currentNum);
        dest.writeByte(select ? (byte) 1 : (byte) 0);
        dest.writeByte(edit ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android Parcelable mechanism looks up this factory by its exact public static name.
     * createFromParcel delegates to the protected constructor, and newArray only allocates an
     * array of the requested size.
     */
    public static final Creator<OrderEntity> CREATOR = new Creator<OrderEntity>() {
        @Override
        public OrderEntity createFromParcel(Parcel in) {
            return new OrderEntity(in);
        }

        @Override
        public OrderEntity[] newArray(int size) {
            return new OrderEntity[size];
        }
    };
}
