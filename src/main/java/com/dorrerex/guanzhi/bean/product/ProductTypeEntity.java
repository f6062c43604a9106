/*
 * Holds one type entry: an id, a name, an English name and an int icon, with plain getters and
 * setters.
 */
package com.dorrerex.guanzhi.bean.product;

/**
 * 商品类型
 */
public class ProductTypeEntity {
    private String id;
    private String name;
    private String englishName;
    /**
     * The only int field here, so it reads 0 when never set rather than null.
     */
    private int icon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
