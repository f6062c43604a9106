/*
 * Hosts two tabs of selectable wardrobe materials, one by category and one by color, both built
 * from the same category_pid and status, and returns the tapped material to the caller. The
 * activity owns a shared edit mode: the menu item toggles it for logged-in users and pushes it
 * into both fragments, and while it is on, the add button deletes the current tab's selected
 * materials instead of adding. After a successful delete, and on every resume after the first,
 * both fragments are told to refresh. status decides where the add button leads when edit mode is
 * off.
 */
package com.dorrerex.guanzhi.ui.wardrobe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.BasePagerAdapter;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.wardrobe.ChooseMaterialImageEntity;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.ui.MainActivity;
import com.dorrerex.guanzhi.util.GzUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import miaoyongjun.autil.utils.ToastUtils;

public class ChooseMaterialActivity extends ToolbarActivity implements HttpListener<String> {
    @BindView(R.id.tabLayout)
    SmartTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.addButton)
    ImageView addButton;
    /**
     * Request code handed back as what, so onSucceed can recognise the delete response.
     */
    private final int WARDROBE_MATERIAL_DELETE = 103;
    /**
     * Tab titles; their count also sets the pager's offscreen limit.
     */
    String[] itemNames = {"按种类", "按颜色"};
    boolean isEdit = false;
    ChooseMaterialFragment typeFragment;
    ChooseMaterialFragment colorFragment;
    /**
     * Either SUIT or ARMOIRE, read in onCreate with SUIT as the default when the extra is missing.
     */
    int status;
    /**
     * Lets onResume skip the refresh on the first resume, which follows onCreate right after the
     * fragments were built.
     */
    boolean isFirst = true;
    @Override
    public void beforeSetToolBar() {
        // Uses the title extra set by newIntent.
        mToolbar.setTitle(getIntent().getStringExtra("title"));
    }
    public static Intent newIntent(Context context, String category_pid, String title, int status){
        Intent intent = new Intent(context,ChooseMaterialActivity.class);
        intent.putExtra("category_pid",category_pid);
        intent.putExtra("title",title);
        intent.putExtra("status",status);
        return intent;
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_choose_material;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit, menu);
        // This runs again after each invalidateOptionsMenu, so the item's title follows isEdit.
        menu.findItem(R.id.edit).setTitle(isEdit?"完成":"编辑");
        return true;
    }
    /**
     * Each fragment reference is null-checked before it is refreshed.
     */
    void notifyAllThing(){
        if (typeFragment!=null){
            typeFragment.notifyAllThing();
        }
        if (colorFragment!=null){
            colorFragment.notifyAllThing();
        }
    }
    @OnClick(R.id.addButton)
    public void onViewClicked() {
        if (isEdit){
            String mateId;
            // Page 0 is the type tab and page 1 the color tab, matching the order of
            // mFragmentList.
            if (viewPager.getCurrentItem()==0){
                // getMateString supplies the ids to delete from the visible tab only; the other
                // tab's selection is not sent.
                mateId = typeFragment.getMateString();
            }else{
                mateId = colorFragment.getMateString();
            }
            Requester mRequester = new Requester();
            mRequester.requesterServer("Wardrobe/delMaterial", ChooseMaterialActivity.this, WARDROBE_MATERIAL_DELETE, mRequester.addMateId(mateId));
        }else{
            if (status == SUIT){
                Intent intent = new Intent(mContext, MainActivity.class);
                // first_position 1 is passed to MainActivity when the screen was opened with SUIT.
                intent.putExtra("first_position",1);
                startActivity(intent);
            }else if (status == ARMOIRE){
                startActivity(new Intent(mContext,ArmoirePhotoAddMaterialActivity.class));
            }

        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Every resume after the first refreshes both tabs, for example on return from the add
        // screen.
        if (isFirst){
            isFirst = false;
        }else{
            notifyAllThing();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.edit:
                // When the user is not logged in, the tap is consumed but nothing changes.
                if (GzUtil.isLogin(mContext)){
                    isEdit = !isEdit;
                    if (isEdit){
                        addButton.setImageResource(R.drawable.yonghu_shanchu);
                    }else{
                        addButton.setImageResource(R.drawable.faxian_tianjia);
                    }
                    invalidateOptionsMenu();

                    if (typeFragment!=null){
                        typeFragment.setEdit(isEdit);
                    }
                    if (colorFragment!=null){
                        colorFragment.setEdit(isEdit);
                    }

                }
                return true;
            default:

                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Values for the status extra; ARMOIRE sends the add button to
     * ArmoirePhotoAddMaterialActivity.
     */
    static final int SUIT = 0;//套内选
    static final int ARMOIRE = 1; //衣橱选择
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        String category_pid = getIntent().getStringExtra("category_pid");
        status = getIntent().getIntExtra("status",SUIT);
        // A limit of 2 keeps both tab fragments in memory, so notifyAllThing and setEdit reach
        // live fragments.
        viewPager.setOffscreenPageLimit(itemNames.length);
        List<Fragment> mFragmentList = new ArrayList<>();
        // The endpoint and the third argument, 1 or 2, are the only differences between the two
        // fragments.
        typeFragment = ChooseMaterialFragment.newInstance("Wardrobe/cateMaterial", category_pid,1,status);
        colorFragment = ChooseMaterialFragment.newInstance("Wardrobe/colorMaterial", category_pid,2,status);
        mFragmentList.add(typeFragment);
        mFragmentList.add(colorFragment);

        BasePagerAdapter basePagerAdapter = new BasePagerAdapter(getSupportFragmentManager(),itemNames,mFragmentList);
        viewPager.setAdapter(basePagerAdapter);
        tabLayout.setViewPager(viewPager);
        typeFragment.setOnImageListener(new ChooseMaterialFragment.OnImageListener() {
            @Override
            public void call(ChooseMaterialImageEntity chooseMaterialImageEntity) {
                result(chooseMaterialImageEntity);
            }
        });
        colorFragment.setOnImageListener(new ChooseMaterialFragment.OnImageListener() {
            @Override
            public void call(ChooseMaterialImageEntity chooseMaterialImageEntity) {
                result(chooseMaterialImageEntity);
            }
        });
    }
    void result(ChooseMaterialImageEntity chooseMaterialImageEntity){
        Intent intent = new Intent();
        intent.putExtra("entity",chooseMaterialImageEntity);
        // The chosen entity travels in the entity extra with RESULT_CANCELED, so the caller reads
        // the extra rather than checking for RESULT_OK.
        setResult(RESULT_CANCELED,intent);
        finish();
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what== WARDROBE_MATERIAL_DELETE){
            BaseEntity baseEntity =  JsonUtil.parseJson(response.get(),BaseEntity.class);
            ToastUtils.show(mContext,baseEntity.getInfo());
            // On success edit mode is toggled; from the editing state this turns it off, restores
            // the add icon and menu title, and refreshes both tabs.
            if (baseEntity.getStatus()>0){
                isEdit = !isEdit;
                if (isEdit){
                    addButton.setImageResource(R.drawable.yonghu_shanchu);
                }else{
                    addButton.setImageResource(R.drawable.faxian_tianjia);
                }
                invalidateOptionsMenu();
                notifyAllThing();
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {

    }
}
