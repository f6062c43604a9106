/*
 * Builds an outfit screen. Tapping a category in the horizontal strip opens ChooseMaterialActivity
 * for a result, and the chosen image is loaded with Glide and added to the StickerView. Saving
 * turns the stickers into a JPEG on external storage and uploads it with the user id. A floating
 * action menu on rightLowerButton fades a shadow overlay in and out and uses the IPositionClick
 * set by the parent to ask the host to show another page. loadView binds the views and builds
 * rightLowerMenu, so it must run before any click handler.
 */
package com.dorrerex.guanzhi.ui.wardrobe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.GlideApp;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.wardrobe.MaterialSortAdapter;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.wardrobe.ChooseMaterialImageEntity;
import com.dorrerex.guanzhi.bean.wardrobe.MaterialSortEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.dorrerex.guanzhi.view.FloatingActionMenu;
import com.dorrerex.guanzhi.view.SubActionButton;
import com.dorrerex.guanzhi.view.stickerview.StickerView;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import miaoyongjun.autil.utils.ToastUtils;

public class SuitFragment extends WardrobeMenuBaseFragment implements HttpListener<String> {

    @BindView(R.id.rightLowerButton)
    FloatingActionButton rightLowerButton;
    @BindView(R.id.shadowLayout)
    FrameLayout shadowLayout;
    @BindView(R.id.stickerView)
    StickerView stickerView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.saveTv)
    TextView saveTv;

    /**
     * Holds one entry per category name plus a trailing blank spacer. It is filled in loadView and
     * shown through materialSortAdapter.
     */
    List<MaterialSortEntity> materialSortEntities;

    /**
     * Request code for ChooseMaterialActivity. onActivityResult acts only on this code.
     */
    private final int GET_MATERIAL_URL = 100;
    MaterialSortAdapter materialSortAdapter;
    @BindView(R.id.finishSuitTv)
    TextView finishSuitTv;
    @BindView(R.id.intoBeforeTv)
    TextView intoBeforeTv;
    @BindView(R.id.intoAfterTv)
    TextView intoAfterTv;
    @BindView(R.id.designerTv)
    TextView designerTv;

    /**
     * Set by WardrobeFragment. The menu's sub-buttons call choose with the index of the page to
     * show, and when this is null the switch is skipped.
     */
    IPositionClick iPositionClick;
    /**
     * The request id passed with the save upload and matched again in onSucceed.
     */
    private final int WARDROBE_SAVE_SUIT = 101;

    public void setiPositionClick(IPositionClick iPositionClick) {
        this.iPositionClick = iPositionClick;
    }

    @Override
    public int provideContentViewId() {
        return R.layout.fragment_suit;
    }

    @Override
    public void loadView(View view) {
        ButterKnife.bind(this, view);
        loadRotateButton();
        materialSortEntities = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // ids is final so the item listener can capture it. It has no entry for the blank spacer,
        // which is why clicks are checked against its length.
        final String[] ids = getResources().getStringArray(R.array.product_cate_ids);

        names.addAll(Arrays.asList(getResources().getStringArray(R.array.product_cate_names)));
        // icons has nine slots, and the last one (0) belongs to this spacer. The names array must
        // therefore hold at most eight entries, or icons[i] throws ArrayIndexOutOfBoundsException.
        names.add("");
        for (int i = 0; i < names.size(); i++) {
            MaterialSortEntity materialSortEntity = new MaterialSortEntity();
            materialSortEntity.setIcon(icons[i]);
            materialSortEntity.setTitle(names.get(i));
            materialSortEntities.add(materialSortEntity);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        materialSortAdapter = new MaterialSortAdapter(materialSortEntities);
        recyclerView.setAdapter(materialSortAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The trailing blank entry is a spacer and opens nothing.
                if (position >= ids.length) return;
                // The picker gets the id and name at the tapped position. Its answer comes back
                // through onActivityResult under GET_MATERIAL_URL.
                startActivityForResult(ChooseMaterialActivity.newIntent(mContext, ids[position], names.get(position), ChooseMaterialActivity.SUIT), GET_MATERIAL_URL);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When no Intent comes back, nothing happens. A returned Intent without an "entity" extra
        // shows a failure toast instead.
        if (requestCode == GET_MATERIAL_URL && data != null) {
            ChooseMaterialImageEntity chooseMaterialImageEntity = data.getParcelableExtra("entity");
            if (chooseMaterialImageEntity == null)
                ToastUtils.show(mContext, "图片加载失败,请重新尝试");
            else {
                // The placeholder shows while the image loads. Only onResourceReady is overridden,
                // so a failed load adds no sticker.
                GlideApp.with(mContext).load(chooseMaterialImageEntity.getPic()).placeholder(R.drawable.loading_big).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(final Drawable resource, Transition<? super Drawable> transition) {
                        // Posted to the UI thread because addSticker changes a view.
                        _mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stickerView.addSticker(resource);
                            }
                        });
                    }
                });
            }

        }
    }

    /**
     * Indexed in step with the names list built in loadView. The trailing 0 is the icon value
     * given to the blank spacer entry.
     */
    int[] icons = new int[]{R.drawable.txue, R.drawable.yichu_chenshan_da, R.drawable.yichu_banqun, R.drawable.yichu_dayi_da, R.drawable.yichu_kuzi_da, R.drawable.yichu_lianyiqun_da, R.drawable.yichu_waitao_da, R.drawable.yichu_qita2, 0,};

    @Override
    public void loadData() {

    }

    @OnClick({R.id.saveTv, R.id.shadowLayout, R.id.finishSuitTv, R.id.intoBeforeTv, R.id.intoAfterTv, R.id.designerTv})
    public void onViewClicked(View view) {
        // Every button, including tapping the overlay, does nothing unless GzUtil.isLogin returns
        // true.
        if (GzUtil.isLogin(mContext))
            switch (view.getId()) {
                case R.id.saveTv:
                    if (!stickerView.hasSticker())
                        ToastUtils.show(mContext, "还没有添加任何素材");
                    else {
                        Requester requester = new Requester();
                        // saveSticker returns a Bitmap, saveImage writes it to a file and returns
                        // the path, and that file is sent together with the user id. The reply
                        // arrives in onSucceed with WARDROBE_SAVE_SUIT.
                        requester.requesterServer("Wardrobe/saveCollocation", this, WARDROBE_SAVE_SUIT, requester.addUserId(GzUtil.getUserId(mContext)), requester.getFileSingle(saveImage(stickerView.saveSticker())));
                    }
                    break;
                case R.id.shadowLayout:
                    // Taps made while the menu is still animating are ignored, so closing never
                    // starts in the middle of an open or close.
                    if (!rightLowerMenu.isAnimateContinuing()) {
                        rightLowerMenu.close(true);
                        // Fades the overlay from 0.8 to 0 over 500 ms, the same fade used when the
                        // menu closes.
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(shadowLayout, "alpha", 0.8f, 0f);
                        objectAnimator.setDuration(500);
                        objectAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // The overlay is set to GONE only after the fade ends, so it stays
                                // visible while fading and stops catching taps afterwards.
                                shadowLayout.setVisibility(View.GONE);
                            }
                        });
                        objectAnimator.start();
                        // Puts back the icon the button shows while the menu is closed.
                        rightLowerButton.setImageResource(R.drawable.yichu_zhaoxiangjibai);
                    }
                    break;
                case R.id.finishSuitTv:
                    startActivity(new Intent(mContext, FinishedSuitActivity.class));
                    break;
                case R.id.intoBeforeTv:
                    stickerView.pre();
                    break;
                case R.id.intoAfterTv:
                    stickerView.post();
                    break;
                case R.id.designerTv:
                    startActivity(new Intent(mContext, DesignerSuitActivity.class));
                    break;
            }
    }

    /**
     * Builds three sub-buttons from getItemView, with only the middle one on a dark background. It
     * attaches them as rightLowerMenu to rightLowerButton and wires up the menu's state changes
     * and each button's click.
     */
    void loadRotateButton() {
        SubActionButton.Builder rLSubBuilder = new SubActionButton.Builder(getActivity());
        View view1 = getItemView("着装计划", R.drawable.yichu_naozhong, false);
        View view2 = getItemView("搭配", R.drawable.yichu_zhaoxiangjibai, true);
        View view3 = getItemView("衣柜", R.drawable.yichu_dapeihei, false);
        SubActionButton subActionButtonPlan = rLSubBuilder.setContentView(view1).build();
        SubActionButton subActionButtonSuit = rLSubBuilder.setContentView(view2).build();
        SubActionButton subActionButtonClothes = rLSubBuilder.setContentView(view3).build();

        rightLowerMenu = new FloatingActionMenu.Builder(getActivity())
                .addSubActionView(subActionButtonPlan)
                .addSubActionView(subActionButtonSuit)
                .addSubActionView(subActionButtonClothes)
                .attachTo(rightLowerButton)
                .build();

        rightLowerMenu.setStateChangeListener(new FloatingActionMenu.MenuStateChangeListener() {
            @Override
            public void onMenuOpened(FloatingActionMenu menu) {
                shadowLayout.setVisibility(View.VISIBLE);
                // Alpha is set to 0 right after the overlay becomes visible, so it starts
                // transparent and then fades up to 0.8 over 500 ms.
                shadowLayout.setAlpha(0f);
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(shadowLayout, "alpha", 0f, 0.8f);
                objectAnimator.setDuration(500);
                objectAnimator.start();
                rightLowerButton.setImageResource(R.drawable.yichu_guanbi_yuanquan);
            }

            @Override
            public void onMenuClosed(FloatingActionMenu menu) {
                // Closing reverses the fade and hides the overlay at the end, as the overlay tap
                // handler also does.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(shadowLayout, "alpha", 0.8f, 0f);
                objectAnimator.setDuration(500);
                objectAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        shadowLayout.setVisibility(View.GONE);
                    }
                });
                objectAnimator.start();
                rightLowerButton.setImageResource(R.drawable.yichu_zhaoxiangjibai);
            }
        });

        subActionButtonPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu closes without animation before the switch. Index 2 is the PlanFragment
                // slot in WardrobeFragment's mFragments.
                rightLowerMenu.close(false);
                if (iPositionClick != null)
                    iPositionClick.choose(2);
            }
        });
        subActionButtonSuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This fragment is slot 1 in WardrobeFragment, so this button only closes the
                // menu.
                rightLowerMenu.close(false);

            }
        });
        subActionButtonClothes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 is the ArmoireFragment slot in WardrobeFragment's mFragments.
                rightLowerMenu.close(false);
                if (iPositionClick != null)
                    iPositionClick.choose(0);
            }
        });

    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // Only the save reply is handled. The server's info text is toasted in every case, and a
        // status above zero also opens FinishedSuitActivity.
        if (what == WARDROBE_SAVE_SUIT) {
            BaseEntity baseEntity = JsonUtil.parseJson(response.get(), BaseEntity.class);
            ToastUtils.show(mContext, baseEntity.getInfo());
            if (baseEntity.getStatus() > 0)
                startActivity(new Intent(mContext, FinishedSuitActivity.class));
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {

    }

    //保存图片至SD卡中。
    //注意:在Android 6.0或更高的版本中，需要申请SDCard及WriteExternalStorage的相关权限，
    //否则在SD卡中创建文件会失败
    public String saveImage(Bitmap bmp) {
        // Files go into a "Gunzhi" folder at the root of external storage. mkdir creates only that
        // one level.
        File appDir = new File(Environment.getExternalStorageDirectory(), "Gunzhi");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Names files by the millisecond timestamp, for example 1500000000000.jpg, so each save
        // writes a new file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The path is returned whether or not the write succeeded. Errors only print a stack
        // trace.
        return file.getPath();
    }

}
