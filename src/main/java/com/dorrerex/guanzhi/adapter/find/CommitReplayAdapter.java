/*
 * Binds comments, each of which may reply to a parent comment. A top-level comment shows its text
 * and hides the grey block. A reply prefixes its text with a coloured "@name" and shows the
 * parent's text in the grey block behind the same "@name" prefix. Taps on the reply button and the
 * avatar go to the adapter's child-click listener.
 */
package com.dorrerex.guanzhi.adapter.find;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.bean.find.CommitEntity;
import com.dorrerex.guanzhi.util.ImageLoadUtil;
import com.dorrerex.guanzhi.util.StarLevelUtil;

import java.util.List;

public class CommitReplayAdapter extends BaseQuickAdapter<CommitEntity, BaseViewHolder> {

    public CommitReplayAdapter(List<CommitEntity> data) {
        super(R.layout.commit_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommitEntity commitEntity) {
        baseViewHolder.setText(R.id.userNameTv, commitEntity.getNickname())
                .setText(R.id.dateTimeTv, commitEntity.getCreatetime())
                .addOnClickListener(R.id.replayTv)
                .addOnClickListener(R.id.profileImageView);
        LinearLayout linearLayout = baseViewHolder.getView(R.id.starLayout);
        StarLevelUtil starLevelUtil = new StarLevelUtil();
        // A new StarLevelUtil is created on each bind and fills the star layout from the comment's
        // level.
        starLevelUtil.addStarView(mContext, linearLayout, commitEntity.getLevel());
        ImageLoadUtil.loadImage(mContext, commitEntity.getFace(), baseViewHolder.getView(R.id.profileImageView));
        FrameLayout greyLayout = baseViewHolder.getView(R.id.greyLayout);
        // A null parent marks a top-level comment; hiding the grey block keeps a recycled row from
        // showing an earlier reply's parent block.
        if (commitEntity.getCommitEntity() == null) {
            TextView contentTv = baseViewHolder.getView(R.id.contentTv);
            greyLayout.setVisibility(View.GONE);
            contentTv.setText(commitEntity.getTitle());
        } else {
            TextView contentTv = baseViewHolder.getView(R.id.contentTv);
            // LinkMovementMethod is what delivers taps to a ClickableSpan; without it the span is
            // only coloured.
            contentTv.setMovementMethod(LinkMovementMethod.getInstance());
            TextView replayContentTv = baseViewHolder.getView(R.id.replayContentTv);
            replayContentTv.setMovementMethod(LinkMovementMethod.getInstance());
            greyLayout.setVisibility(View.VISIBLE);
            String name = commitEntity.getPrev_name();
            String content = "回复@"+name+":"+commitEntity.getTitle();
            // The span below runs from index 2 to 3 plus the name length, which covers "@" and the
            // name. For the name "Ann", "回复@Ann:hi" gets the span [2,6), which is "@Ann".
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(new Clickable(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }), 2, 2+1 + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentTv.setText(spannableString);

            String replay = "@"+name+":"+commitEntity.getCommitEntity().getTitle();
            // This text starts with "@", so the span is [0, 1 + name length); for "Ann" that is
            // [0,4), again "@Ann".
            SpannableString replaySpannableStringr = new SpannableString(replay);
            replaySpannableStringr.setSpan(new Clickable(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }), 0, 0+1 + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            replayContentTv.setText(replaySpannableStringr);
        }
    }

    /**
     * Colours a span and forwards taps on it to the given listener.
     */
    private class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the colour is set and super is not called, so the default link underline is not
            // drawn.
            ds.setColor(mContext.getResources().getColor(R.color.md_blue_400));
        }
    }
}
