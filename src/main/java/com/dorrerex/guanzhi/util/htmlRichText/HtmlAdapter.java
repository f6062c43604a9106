/*
 * Binds each HtmlBean to one row of R.layout.html_adapter. A non-null text is rendered as HTML in
 * the TextView, and a non-null image URL is loaded by Glide into the ImageView with a placeholder.
 * Either view is hidden when its value is null. Tapping the image opens ImageZoomActivity with the
 * same URL, which needs the adapter's context to be an Activity.
 */
package com.dorrerex.guanzhi.util.htmlRichText;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;

import java.util.List;

public class HtmlAdapter extends BaseQuickAdapter<HtmlBean,BaseViewHolder> {

    public HtmlAdapter(@Nullable List<HtmlBean> data) {
        super(R.layout.html_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HtmlBean item) {
        TextView tv=helper.getView(R.id.tv);
        ImageView iv=helper.getView(R.id.iv);
        if (item.getText()!=null)
        {
            tv.setVisibility(View.VISIBLE);
            tv.setText(Html.fromHtml(item.getText()));
        }
        else
        {
            // GONE rather than INVISIBLE, so an image-only row takes no room for text; rows are
            // recycled, so each branch must set visibility again.
            tv.setVisibility(View.GONE);
        }

        if (item.getImgUrl()!=null)
        {
            iv.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.denglu_beijin);
            Glide.with(mContext).load(item.getImgUrl()).apply(options).into((ImageView) helper.getView(R.id.iv));
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageZoomActivity.start((Activity) mContext,item.getImgUrl());
                }
            });
        }
        else
        {
            iv.setVisibility(View.GONE);
        }


    }
}
