/*
 * Fills a LinearLayout with icon images for a numeric level string, choosing one of three
 * drawables by tier and repeating it by the level's position within that tier.
 */
package com.dorrerex.guanzhi.util;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrerex.guanzhi.R;

public class StarLevelUtil {
    public void addStarView(Context context,LinearLayout layout,String levelStr){
        // A null layout or level leaves the layout untouched; otherwise the layout is cleared
        // before any icons are added.
        if (layout==null||levelStr==null){
            return;
        }
        layout.removeAllViews();
        // A non-numeric string throws NumberFormatException.
        int level=Integer.valueOf(levelStr);
        if (level==0){
            return;
        }
        // Each tier spans five levels: 8 falls in 6–10 and shows 8−5 = 3 faxian_zhuanshi images.
        // Values outside 1–15 leave the layout empty.
        if (level>=1&&level<=5){
            for (int i = 0; i <level ; i++) {
                ImageView imageView=new ImageView(context);
                imageView.setImageResource(R.drawable.faxian_xingxing);
                layout.addView(imageView);
            }
        }else if (level>=6&&level<=10){
            for (int i = 0; i <level-5 ; i++) {
                ImageView imageView=new ImageView(context);
                imageView.setImageResource(R.drawable.faxian_zhuanshi);
                layout.addView(imageView);
            }
        }else if (level>=11&&level<=15){
            for (int i = 0; i <level-10 ; i++) {
                ImageView imageView=new ImageView(context);
                imageView.setImageResource(R.drawable.faxian_huangguan);
                layout.addView(imageView);
            }
        }
    }
}
