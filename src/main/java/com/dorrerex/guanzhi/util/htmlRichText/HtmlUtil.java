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
            // An <img> tag is an image; its src value is the URL, in double, single or no quotes,
            // e.g. <img src="a.png"> and <img src=a.png> give a.png.
            if (htmlContent.charAt(i-1)=='<'&&htmlContent.startsWith("img",i)){
               // Throws StringIndexOutOfBoundsException if the tag has no src before the end of
               // the string.
               while (htmlContent.charAt(i-1)!='='||!htmlContent.startsWith("src",i-4)){
                   i++;
               }
               char quote=htmlContent.charAt(i)=='\"'||htmlContent.charAt(i)=='\''?htmlContent.charAt(i++):' ';
                while (htmlContent.charAt(i)!=quote&&htmlContent.charAt(i)!='>'){
                    stringBuilder.append(htmlContent.charAt(i));
                    i++;
                }
                // Leaves i one past the tag's '>', so the next round's charAt(i-1) is the first
                // character after the tag.
                while (htmlContent.charAt(i-1)!='>'){
                    i++;
                }

                bean.setImgUrl(stringBuilder.toString());
                list.add(bean);
            } else {
                stringBuilder.append(htmlContent.charAt(i-1));
                // Copies everything else up to the next "<img", so text of several paragraphs and
                // inline tags, or a caption after an image, stays in one bean.
                while (i<htmlContent.length()&&!htmlContent.startsWith("<img",i)){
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
        for (int i=0;i<htmlContent.length();i++){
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
