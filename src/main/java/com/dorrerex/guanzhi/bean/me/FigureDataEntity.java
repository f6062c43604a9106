/*
 * Stores one set of figure measurements as plain text: every field is a String with a matching
 * getter and setter, and no method converts, validates or links one value to another, so whatever
 * is set, including null or empty text, is returned unchanged.
 */
package com.dorrerex.guanzhi.bean.me;

/**
 * 体型档案
 */
public class FigureDataEntity {
    /**
     * id and user_id are strings, so comparing two records needs equals rather than ==.
     */
    private String id;
    private String user_id;
    /**
     * Height, weight and every measurement below are strings with no unit attached; any arithmetic
     * needs parsing first, and a null or blank value must be handled by the caller.
     */
    private String height;
    private String weight;
    private String sleeve;
    private String circumference;
    private String shoulder;
    private String lowerhem;
    private String waistline;
    private String clothes_length;
    private String neck;
    private String wristband;
    private String back_length;
    private String chest_height;
    private String front_neck;
    private String small_shoulder;
    private String back_width;
    private String cross_front;
    private String hipline;
    private String trousers_length;
    private String dress_length;
    private String thigh_circumference;
    private String front_rise;
    private String waistband;
    private String leg_width;
    private String abdominal_perimeter;
    private String calf_girth;
    private String middle_crotch;
    private String leg_opening;
    /**
     * images and images2 are two independent strings; nothing here splits them into a list or ties
     * one to the other.
     */
    private String images;
    private String images2;


    /**
     * Any field never set reads as null, since String fields default to null in Java.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Accessor names keep the underscores of their fields, such as getUser_id, so bean-style
     * property names equal the field names; renaming a field without its pair of methods would
     * make them differ.
     */
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Returns the stored text as is; for example, a stored value of "170" comes back as the string
     * "170", not a number.
     */
    public String getHeight() {
        return height;
    }

    /**
     * Setters overwrite a single field and touch nothing else, so updating height leaves weight
     * and all other values as they were.
     */
    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getSleeve() {
        return sleeve;
    }

    public void setSleeve(String sleeve) {
        this.sleeve = sleeve;
    }

    public String getCircumference() {
        return circumference;
    }

    public void setCircumference(String circumference) {
        this.circumference = circumference;
    }

    public String getShoulder() {
        return shoulder;
    }

    public void setShoulder(String shoulder) {
        this.shoulder = shoulder;
    }

    public String getLowerhem() {
        return lowerhem;
    }

    public void setLowerhem(String lowerhem) {
        this.lowerhem = lowerhem;
    }

    public String getWaistline() {
        return waistline;
    }

    public void setWaistline(String waistline) {
        this.waistline = waistline;
    }

    /**
     * clothes_length follows the same string-only rule; no check keeps it consistent with height
     * or any other size.
     */
    public String getClothes_length() {
        return clothes_length;
    }

    public void setClothes_length(String clothes_length) {
        this.clothes_length = clothes_length;
    }

    public String getNeck() {
        return neck;
    }

    public void setNeck(String neck) {
        this.neck = neck;
    }

    public String getWristband() {
        return wristband;
    }

    public void setWristband(String wristband) {
        this.wristband = wristband;
    }

    public String getBack_length() {
        return back_length;
    }

    public void setBack_length(String back_length) {
        this.back_length = back_length;
    }

    public String getChest_height() {
        return chest_height;
    }

    public void setChest_height(String chest_height) {
        this.chest_height = chest_height;
    }

    public String getFront_neck() {
        return front_neck;
    }

    public void setFront_neck(String front_neck) {
        this.front_neck = front_neck;
    }

    public String getSmall_shoulder() {
        return small_shoulder;
    }

    public void setSmall_shoulder(String small_shoulder) {
        this.small_shoulder = small_shoulder;
    }

    public String getBack_width() {
        return back_width;
    }

    public void setBack_width(String back_width) {
        this.back_width = back_width;
    }

    public String getCross_front() {
        return cross_front;
    }

    public void setCross_front(String cross_front) {
        this.cross_front = cross_front;
    }

    public String getHipline() {
        return hipline;
    }

    public void setHipline(String hipline) {
        this.hipline = hipline;
    }

    public String getTrousers_length() {
        return trousers_length;
    }

    public void setTrousers_length(String trousers_length) {
        this.trousers_length = trousers_length;
    }

    public String getDress_length() {
        return dress_length;
    }

    public void setDress_length(String dress_length) {
        this.dress_length = dress_length;
    }

    public String getThigh_circumference() {
        return thigh_circumference;
    }

    public void setThigh_circumference(String thigh_circumference) {
        this.thigh_circumference = thigh_circumference;
    }

    public String getFront_rise() {
        return front_rise;
    }

    public void setFront_rise(String front_rise) {
        this.front_rise = front_rise;
    }

    public String getWaistband() {
        return waistband;
    }

    public void setWaistband(String waistband) {
        this.waistband = waistband;
    }

    public String getLeg_width() {
        return leg_width;
    }

    public void setLeg_width(String leg_width) {
        this.leg_width = leg_width;
    }

    public String getAbdominal_perimeter() {
        return abdominal_perimeter;
    }

    public void setAbdominal_perimeter(String abdominal_perimeter) {
        this.abdominal_perimeter = abdominal_perimeter;
    }

    public String getCalf_girth() {
        return calf_girth;
    }

    public void setCalf_girth(String calf_girth) {
        this.calf_girth = calf_girth;
    }

    public String getMiddle_crotch() {
        return middle_crotch;
    }

    public void setMiddle_crotch(String middle_crotch) {
        this.middle_crotch = middle_crotch;
    }

    /**
     * leg_opening is the last measurement field; adding a new one means a new field plus a getter
     * and setter in this same naming style.
     */
    public String getLeg_opening() {
        return leg_opening;
    }

    public void setLeg_opening(String leg_opening) {
        this.leg_opening = leg_opening;
    }

    /**
     * Returns the raw images string; any parsing into individual image entries is left to callers.
     */
    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    /**
     * images2 is read the same way as images and may be null even when images is set.
     */
    public String getImages2() {
        return images2;
    }

    /**
     * Replaces only images2; images keeps its previous value.
     */
    public void setImages2(String images2) {
        this.images2 = images2;
    }
}
