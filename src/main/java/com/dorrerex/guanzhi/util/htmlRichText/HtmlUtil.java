package com.dorrerex.guanzhi.util.htmlRichText;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dorrerex.guanzhi.R;

import java.util.ArrayList;
import java.util.List;

public class HtmlUtil {
    //从html标签中获取文本、图片链接分别添加给HtmlBean
    private static List<HtmlBean> getHtmlBean(String htmlContent){
        List<HtmlBean> list = new ArrayList<>();
        // Starts at 1 so charAt(i-1) is valid; an empty or one-character string yields an empty
        // list.
        for (int i=1;i<htmlContent.length();i++){
            HtmlBean bean=new HtmlBean();
            StringBuilder stringBuilder=new StringBuilder();
            // Any tag beginning with "<i" counts as an image; the first quoted value after it is
            // taken as the URL, e.g. <img src="a.png"> gives a.png.
            if (htmlContent.charAt(i-1)=='<'&&htmlContent.charAt(i)=='i'){
               // Throws StringIndexOutOfBoundsException if the tag has no pair of double quotes
               // before the end of the string.
               while (htmlContent.charAt(i)!='\"'){
                   i++;
               }
               i++;
                while (htmlContent.charAt(i)!='\"'){
                    stringBuilder.append(htmlContent.charAt(i));
                    i++;
                }

                bean.setImgUrl(stringBuilder.toString());
                list.add(bean);
            }

            // After the image branch i points at the closing quote, so this check looks at that
            // position, not the next tag.
            if (htmlContent.charAt(i-1)=='<'&&htmlContent.charAt(i)=='p'){
                stringBuilder.append("<p");
                i++;
                // Copies everything up to the next "<i", so text of several paragraphs and inline
                // tags stays in one bean; charAt(i+1) is read before the bounds check.
                while ((htmlContent.charAt(i)!='<'||htmlContent.charAt(i+1)!='i')&&i+1<htmlContent.length()){
                    stringBuilder.append(htmlContent.charAt(i));
                    i++;
                }
                bean.setText(stringBuilder.toString());
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Expects the activity layout to contain a RecyclerView with id rv.
     */
    public static void load(Activity activity,String htmlContent)
    {
        RecyclerView rv=activity.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        HtmlAdapter adapter=new HtmlAdapter(getHtmlBean(htmlContent));
        rv.setAdapter(adapter);
    }
    //去掉html标签，把文本内容和相应的空格、回车符添加给StringBuilder中然后返回String
    public static String getHtmlPText(String htmlContent)
    {
        StringBuilder stringBuilder=new StringBuilder();
        // Stops one short of the end, so the last character is never appended.
        for (int i=0;i<htmlContent.length()-1;i++){
            if (htmlContent.charAt(i)=='<')
            {
                // Skips a whole tag; an unclosed "<" runs past the end and throws.
                while (htmlContent.charAt(i)!='>')
                {
                    i++;
                }
            }
            else
            {
                stringBuilder.append(htmlContent.charAt(i));
            }
        }
        return stringBuilder.toString();
    }


}
