/*
 * Hosts FigureDataFragment under a toolbar with a save menu action. onCreate creates the fragment
 * and loads it into contentPanel. Choosing the save item calls the fragment's saveData and
 * consumes the event; other items go to the superclass. The fragment field is set only in
 * onCreate, so the save action depends on onCreate having run.
 */
package com.dorrerex.guanzhi.ui.me;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.base.ToolbarActivity;

public class FigureDataActivity extends ToolbarActivity {

    FigureDataFragment figureDataFragment;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_figure_data;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_figure_data, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag;
        switch (item.getItemId()) {
            case R.id.save:
                figureDataFragment.saveData();
                flag = true;
                break;
            default:
                flag = super.onOptionsItemSelected(item);
                break;
        }
        return flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        figureDataFragment = new FigureDataFragment();
        loadRootFragment(R.id.contentPanel,figureDataFragment);
    }
}
