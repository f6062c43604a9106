// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk.api.BaseMediaObject): the common part of a
// shared object (id, title, description, link, thumbnail).
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class BaseMediaObject {
    public String identify;
    public String title;
    public String description;
    public String actionUrl;
    public Bitmap thumbImage;

    public void setThumbImage(Bitmap bitmap) {
        thumbImage = bitmap;
    }
}
