package com.dorrerex.guanzhi.base;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.util.StatusUtil;

/**
 * Activity with a Toolbar as support action bar: the subclass layout is wrapped in
 * activity_toolbar, or, when isCustomToolBar() is true, holds its own Toolbar with id toolbar.
 * The navigation icon is a back arrow that finishes the activity.
 */
public abstract class ToolbarActivity extends BaseActivity {
    protected Toolbar mToolbar;

    public boolean isCustomToolBar() {
        return false;
    }

    /**
     * Runs after mToolbar is found and before it becomes the action bar (set the title here).
     */
    public void beforeSetToolBar() {
    }

    public boolean showDarkStatus() {
        return true;
    }

    @Override
    public void setContentView(int layoutResID) {
        if (isCustomToolBar()) {
            super.setContentView(layoutResID);
        } else {
            super.setContentView(R.layout.activity_toolbar);
            getLayoutInflater().inflate(layoutResID, findViewById(R.id.toolbar_content), true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (showDarkStatus()) {
            StatusUtil.setStatusBarDarkFont(this, true);
        }
        mToolbar = findViewById(R.id.toolbar);
        beforeSetToolBar();
        setSupportActionBar(mToolbar);
        if (mToolbar.getNavigationIcon() == null) {
            mToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
