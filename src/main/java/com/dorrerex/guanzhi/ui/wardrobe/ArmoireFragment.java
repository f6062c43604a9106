/*
 * Wardrobe cabinet tab: a WardrobeView over a background image, where tapping an item opens
 * ChooseMaterialActivity for the matching category from two parallel string arrays. It also has a
 * floating action button that fans out three sub-buttons. Opening the menu fades a shadow overlay
 * in to 0.8 alpha and swaps the button icon; closing, or tapping the overlay, fades it out and
 * restores the icon. The plan and outfit sub-buttons report choices 2 and 1 to an optional
 * IPositionClick host, while the wardrobe sub-button only closes the menu.
 */
package com.dorrerex.guanzhi.ui.wardrobe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.util.ImageLoadUtil;
import com.dorrerex.guanzhi.view.FloatingActionMenu;
import com.dorrerex.guanzhi.view.SubActionButton;
import com.dorrerex.guanzhi.view.WardrobeView;

/**
 * 衣橱-衣柜fragment
 */

public class ArmoireFragment extends WardrobeMenuBaseFragment {
    /**
     * Optional host callback; the plan and outfit clicks skip it when it is null.
     */
    IPositionClick iPositionClick;

    public void setiPositionClick(IPositionClick iPositionClick) {
        this.iPositionClick = iPositionClick;
    }

    @Override
    public int provideContentViewId() {
        return R.layout.fragment_armoire;
    }


    @BindView(R.id.wardrobeView)
    WardrobeView wardrobeView;
    @BindView(R.id.shadowLayout)
    FrameLayout shadowLayout;
    @BindView(R.id.rightLowerButton)
    FloatingActionButton rightLowerButton;
    @BindView(R.id.bgImageView)
    ImageView bgImageView;

    @Override
    public void loadView(View view) {
        ButterKnife.bind(this, view);
        ImageLoadUtil.loadImage(mContext,R.drawable.bgimg,bgImageView);

        // The two arrays are parallel, so index i of each describes the same category.
        final String[] names = getResources().getStringArray(R.array.product_cate_names);
        final String[] ids = getResources().getStringArray(R.array.product_cate_ids);

        wardrobeView.setOnBitmapClick(new WardrobeView.onBitmapClick() {
            @Override
            public void call(int position) {
                // The clicked position must be a valid index into both arrays; ARMOIRE is
                // passed through unchanged.
                startActivity(ChooseMaterialActivity.newIntent(mContext,ids[position],names[position],ChooseMaterialActivity.ARMOIRE));
            }
        });

        // A single builder makes all three sub-buttons, and each build uses the content view set
        // just before it.
        SubActionButton.Builder rLSubBuilder = new SubActionButton.Builder(getActivity());

        View view1 = getItemView("着装计划", R.drawable.yichu_naozhong, false);
        View view2 = getItemView("搭配", R.drawable.yichu_zhaoxiangji, false);
        View view3 = getItemView("衣柜", R.drawable.yichu_dapei, true);


        SubActionButton subActionButtonPlan = rLSubBuilder.setContentView(view1).build();
        SubActionButton subActionButtonSuit = rLSubBuilder.setContentView(view2).build();
        SubActionButton subActionButtonClothes = rLSubBuilder.setContentView(view3).build();



        // Build the menu with the sub action buttons
        rightLowerMenu = new FloatingActionMenu.Builder(getActivity())
                .addSubActionView(subActionButtonPlan)
                .addSubActionView(subActionButtonSuit)
                .addSubActionView(subActionButtonClothes)
                .attachTo(rightLowerButton)
                .build();
        rightLowerMenu.setStateChangeListener(new FloatingActionMenu.MenuStateChangeListener() {
            @Override
            public void onMenuOpened(FloatingActionMenu menu) {
                // The overlay is made visible at alpha 0 before animating, so it fades in from
                // transparent instead of flashing at full strength.
                shadowLayout.setVisibility(View.VISIBLE);
                shadowLayout.setAlpha(0f);

                ObjectAnimator animator = ObjectAnimator.ofFloat(shadowLayout, "alpha", 0, 0.8f);
                animator.setDuration(500).start();
                rightLowerButton.setImageResource(R.drawable.yichu_guanbi_yuanquan);
            }

            @Override
            public void onMenuClosed(FloatingActionMenu menu) {
                // Fades the overlay from 0.8 to 0 over 500 ms and hides it only when the animation
                // ends, so it stays visible during the fade.
                ObjectAnimator animator = ObjectAnimator.ofFloat(shadowLayout, "alpha", 0.8f, 0);
                animator.setDuration(500).addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        shadowLayout.setVisibility(View.GONE);
                    }
                });
                animator.start();
                rightLowerButton.setImageResource(R.drawable.yichu_dapei);
            }
        });

        subActionButtonPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the menu, then reports choice 2 (plan) to the host if one is set.
                rightLowerMenu.close(false);

                if (null != iPositionClick) {
                    iPositionClick.choose(2);
                }
            }
        });

        subActionButtonSuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closes the menu, then reports choice 1 (outfit) to the host if one is set.
                rightLowerMenu.close(false);
                if (null != iPositionClick) {
                    iPositionClick.choose(1);
                }
            }
        });

        subActionButtonClothes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightLowerMenu.close(false);

            }
        });
    }


    @Override
    public void loadData() {

    }

    /**
     * A tap on the overlay is ignored while the menu is still animating, so a tap in the middle of
     * opening or closing does not start a second close.
     */
    @OnClick(R.id.shadowLayout)
    public void onViewClicked() {
        if (rightLowerMenu.isAnimateContinuing()) {
            return;
        }
        rightLowerMenu.close(true);

        // Runs the same 500 ms fade-out, hide and icon reset as the close handler.
        ObjectAnimator animator = ObjectAnimator.ofFloat(shadowLayout, "alpha", 0.8f, 0);
        animator.setDuration(500).addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                shadowLayout.setVisibility(View.GONE);
            }
        });
        animator.start();
        rightLowerButton.setImageResource(R.drawable.yichu_dapei);
    }


}
