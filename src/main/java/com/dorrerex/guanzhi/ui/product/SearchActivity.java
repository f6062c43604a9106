/*
 * Search screen with a text box capped at 10 characters and a wrapping row of past queries.
 * JsonUtil stores those queries as a list under the key "searchHistory". Pressing the keyboard's
 * search action saves a non-empty query unless it is already stored, opens ProductCategoryActivity
 * with it and closes this screen. Tapping a history entry opens the same screen with that text.
 * The clean button writes an empty list both to storage and to the adapter.
 */
package com.dorrerex.guanzhi.ui.product;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.product.SearchHistoryAdapter;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

import miaoyongjun.autil.utils.SystemUtils;

public class SearchActivity extends ToolbarActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.searchEd)
    EditText searchEd;
    @BindView(R.id.closeTv)
    TextView closeTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    SearchHistoryAdapter searchHistoryAdapter;
    @BindView(R.id.cleanTv)
    TextView cleanTv;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        searchEd.setOnEditorActionListener(this);
        searchEd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

        // Declared final because the anonymous click listener below reads it to look up the tapped
        // text.
        final List<String> historyList = JsonUtil.getEntityList(mContext, "searchHistory", String.class);
        // ROW direction with FLEX_START lays history entries left to right and wraps them onto new
        // lines.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        searchHistoryAdapter = new SearchHistoryAdapter(historyList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(searchHistoryAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(ProductCategoryActivity.newIntent(mContext, historyList.get(position)));
                finish();
            }
        });
    }

    void putHistory(String name) {
        // Reads the stored list again rather than the adapter's, so the duplicate check runs
        // against what is persisted.
        List<String> historyList = JsonUtil.getEntityList(mContext, "searchHistory", String.class);
        boolean isHas = false;
        for (int i = 0; i < historyList.size(); i++) {
            // Exact, case-sensitive match via equals; a query already present is not stored again.
            if (name.equals(historyList.get(i))) isHas = true;
        }
        if (!isHas) {
            // New queries go at the end, so the stored order runs from oldest to newest.
            historyList.add(name);
            JsonUtil.putEntity(mContext, "searchHistory", historyList);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A null event means the IME sent the action with no key event. With a key event, only
        // ACTION_DOWN counts, so the matching key-up does not start a second search.
        if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN) && actionId == EditorInfo.IME_ACTION_SEARCH) {
            SystemUtils.hideKeyBoard(this);
            // Empty text hides the keyboard but saves nothing and keeps the screen open; the
            // action is still consumed below.
            if (!TextUtils.isEmpty(searchEd.getText().toString())) {
                putHistory(searchEd.getText().toString());
                startActivity(ProductCategoryActivity.newIntent(mContext, searchEd.getText().toString()));
                finish();
            }
            return true;
        }
        return false;
    }

    @OnClick({R.id.closeTv, R.id.cleanTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeTv:
                finish();
                break;
            case R.id.cleanTv:
                // One fresh empty list is both persisted and shown, so storage and the visible
                // list agree.
                List<String> historyList = new ArrayList<>();
                JsonUtil.putEntity(mContext, "searchHistory", historyList);
                searchHistoryAdapter.setNewData(historyList);
                break;
        }
    }
}
