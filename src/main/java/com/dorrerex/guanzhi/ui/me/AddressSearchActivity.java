/*
 * Shows place suggestions for the text in the search box, limited to the city GzUtil reports, and
 * returns the tapped suggestion under "tip" with RESULT_OK. tipList is shared by the adapter and
 * the click handler, so a tapped position indexes the suggestions currently shown.
 */
package com.dorrerex.guanzhi.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.amap.api.services.help.Tip;
import com.amap.stub.PlaceTips;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.me.AddressSearchAdapter;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.util.GzUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks up places in the current city as the user types; a tapped place is returned under "tip".
 */
public class AddressSearchActivity extends ToolbarActivity {
    /**
     * This list is refilled in place on every edit and is never replaced, since the adapter and
     * the click handler both read this same instance.
     */
    List<Tip> tipList;
    AddressSearchAdapter adapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_address_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tipList = new ArrayList<>();
        adapter = new AddressSearchAdapter(tipList);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("tip", tipList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        EditText searchEd = findViewById(R.id.searchEd);
        searchEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing first makes each search replace the old results; an emptied box still
                // runs a search with an empty string.
                tipList.clear();
                // The search is called directly inside the text callback on the main thread, once
                // per change, so each keystroke waits for its result.
                tipList.addAll(PlaceTips.search(s.toString(), GzUtil.getLocationCity(mContext)));
                // setNewData receives the same list, which refreshes the adapter's rows.
                adapter.setNewData(tipList);
            }
        });
    }
}
