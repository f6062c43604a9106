/*
 * Shared base for the wardrobe pages. It holds the page's floating menu, which each subclass
 * assigns, and inflates the labelled round item views used as the menu's sub-buttons.
 */
package com.dorrerex.guanzhi.ui.wardrobe;

import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.base.BaseFragment;
import com.dorrerex.guanzhi.view.FloatingActionMenu;

public abstract class WardrobeMenuBaseFragment extends BaseFragment {
    public FloatingActionMenu rightLowerMenu;

    /**
     * rightLowerMenu stays null until a subclass builds it, so the check lets the parent call this
     * on every page.
     */
    public void selectOther() {
        if (rightLowerMenu != null)
            rightLowerMenu.close(false);
    }

    public View getItemView(String title, @DrawableRes int id, boolean isDark) {
        // Inflated without a parent, because the view becomes the content of a sub-button rather
        // than part of this layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.armoire_item, null);
        TextView textView = view.findViewById(R.id.titleTv);
        ImageView imageView = view.findViewById(R.id.imageView);
        ImageView bg = view.findViewById(R.id.darkIv);
        textView.setText(title);
        imageView.setImageDrawable(getResources().getDrawable(id));
        // isDark picks the dark circle background; otherwise the light one is used behind the
        // icon.
        bg.setImageDrawable(isDark ? getResources().getDrawable(R.drawable.yichu_heiyuanquan) : getResources().getDrawable(R.drawable.yichu_baiyuanquan));
        return view;
    }


}
