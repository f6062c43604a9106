/*
 * Collects app-wide constants: the API and share base URLs, a sample image URL, the keys under
 * which values are cached in shared preferences, a page size of 20 and fixed float ratios.
 */
package com.dorrerex.guanzhi.util;

/**
 * @描述 常量类
 */

public class GzConstant {
    /**
     * Read once when the class loads. Setting the guanzhi.domain system property before that
     * replaces the default API base, and later changes to the property have no effect.
     */
    public static final String DOMAIN = System.getProperty("guanzhi.domain", "https://www.shop.example/index.php?s=/Api/");
    public static final String SHARE_DOMAIN = "https://www.shop.example/index.php?s=";
    public static final String IMAGE = "http://images.freeimages.com/images/large-previews/4a1/on-the-road-5-1384802.jpg";

    /**
     * Preference keys. GzUtil reads and writes JPUSH_TOKEN, MESSAGE, LAT, LNG, CURRENT_CITY and
     * USER_INFO under these names, so renaming one leaves values already saved under the old name
     * unread.
     */
    public static final String CATE_LIST = "cateList";
    public static final String ADDRESS_LIST = "addressList";
    public static final String SEARCH_HISTORY = "historyList";
    public static final String LOCATION_HISTORY = "locationHistoryList";
    public static final String HISTORY_LIST = "myHistoryList";
    public static final String CONTRACT_ENTITY = "contractEntity";
    public static final String ENTITY = "entity";
    public static final String MESSAGE = "message";
    public static final String JPUSH_TOKEN = "jpush_token";
    public static final String PUSH_STATUS = "pushStatus";
    public static final String LAT = "lat";
    public static final String LNG = "lng";
    public static final String USER_INFO = "userInfo";
    public static final String CURRENT_CITY = "currentCity";
    public static final String CURRENT_CATE = "currentCate";

    public static final int PAGE_SIZE = 20;

    public static final float MEET_DETAIL_SIZE = 0.61333334f;
    public static final float FIND_SIZE = 0.37142858f;
    public static final float MEET_SIZE = 1.6666666f;
    public static final float PRODUCT_IMAGE_SIZE = 1.4375f;
    public static final float PRODUCT_DETAIL_IMAGE_SIZE = 0.6666667f;
    public static final float PRODUCT_TOP_SIZE = 0.4225352f;

}
