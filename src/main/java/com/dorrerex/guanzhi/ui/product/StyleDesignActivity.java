/*
 * Style customisation screen for the item whose id arrives in the "itemId" extra built by
 * newIntent. It loads style groups from "Product/styleMade", and each group holds child options
 * listed by StyleDesignAdapter. Image taps reported by the adapter toggle an option in
 * topImagelList, and the preview shows the picture of that list's last entry. The edit button
 * gathers, per group, the first child whose isSelect flag is set. It returns their ids and titles
 * as comma-joined extras "data" and "string", then finishes.
 */
package com.dorrerex.guanzhi.ui.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.adapter.product.StyleDesignAdapter;
import com.dorrerex.guanzhi.base.ToolbarActivity;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.product.StyleDesignEntity;
import com.dorrerex.guanzhi.bean.product.StyleDesignEntity.ChildBean;
import com.dorrerex.guanzhi.net.HttpListener;
import com.dorrerex.guanzhi.net.Requester;
import com.dorrerex.guanzhi.util.ImageLoadUtil;
import com.dorrerex.guanzhi.util.JsonUtil;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import miaoyongjun.autil.utils.DensityUtil;

public class StyleDesignActivity extends ToolbarActivity implements HttpListener<String> {

    @BindView(R.id.editTv)
    TextView editTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.profileImageView)
    ImageView profileImageView;
    StyleDesignAdapter styleDesignAdapter;
    /**
     * Groups in server order; the adapter's typePosition indexes this list.
     */
    List<StyleDesignEntity> styleDesignEntities;
    /**
     * Options in the order they were tapped, toggled by id; it drives only the preview and is not
     * read when building the result.
     */
    List<StyleDesignEntity.ChildBean> topImagelList;
    String itemId;
    /**
     * Request code matched in onSucceed.
     */
    private final int PRODUCT_STYLE_MADE = 101;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_style_design;
    }

    public static Intent newIntent(Context context, String itemId) {
        Intent intent = new Intent(context, StyleDesignActivity.class);
        intent.putExtra("itemId", itemId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        topImagelList = new ArrayList<>();
        itemId = getIntent().getStringExtra("itemId");
        styleDesignEntities = new ArrayList<>();
        styleDesignAdapter = new StyleDesignAdapter(styleDesignEntities);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(styleDesignAdapter);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) profileImageView.getLayoutParams();
        // Width is screen width minus 16dp and height is 0.6 of that width. Example: a 1080 px
        // screen at density 3 gives 1080 − 48 = 1032 wide and (int) 619.2 = 619 high.
        layoutParams.width = DensityUtil.getScreenW(mContext) - DensityUtil.dip2px(mContext, 16);
        layoutParams.height = (int) ((DensityUtil.getScreenW(mContext) - DensityUtil.dip2px(mContext, 16)) * 0.6f);
        profileImageView.setLayoutParams(layoutParams);

        styleDesignAdapter.setOnImageCallBack(new StyleDesignAdapter.onImageCallBack() {
            @Override
            public void call(int typePosition, int imagePosition) {
                StyleDesignEntity.ChildBean madeId = styleDesignEntities.get(typePosition).getChild().get(imagePosition);
                // Removes the tapped option if its id is already listed, otherwise appends it.
                // Example: taps on A, B, A give [A], [A, B], [B], and the preview shows A, B, then
                // B.
                if (topImagelList.size() != 0) {
                    int p = -1;
                    for (int i = 0; i < topImagelList.size(); i++) {
                        if (topImagelList.get(i).getId().equals(madeId.getId())) {
                            p = i;
                            break;
                        }
                    }
                    if (p != -1) {
                        topImagelList.remove(p);
                    } else {
                        topImagelList.add(madeId);
                    }
                } else {
                    topImagelList.add(madeId);
                }
                // When a removal empties the list, nothing is loaded and the preview keeps its
                // last image.
                if (topImagelList.size() != 0)
                    ImageLoadUtil.loadImage(mContext, topImagelList.get(topImagelList.size() - 1).getPic(), profileImageView);
            }
        });

        Requester requester = new Requester();
        requester.requesterServer("Product/styleMade", this, PRODUCT_STYLE_MADE, requester.addItemId(itemId));
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        if (what == PRODUCT_STYLE_MADE) {
            BaseEntity<StyleDesignEntity> styleDesignEntityBaseEntity = JsonUtil.parseJsonToBaseList(response.get(), StyleDesignEntity.class);
            // A non-positive status keeps the previous groups on screen.
            if (styleDesignEntityBaseEntity.getStatus() > 0) {
                styleDesignEntities.clear();
                if (styleDesignEntityBaseEntity.getData() != null) {
                    styleDesignEntities.addAll(styleDesignEntityBaseEntity.getData());
                    styleDesignAdapter.setNewData(styleDesignEntities);
                }
            }
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
    }

    @OnClick(R.id.editTv)
    public void onViewClicked() {
        List<String> dataList = new ArrayList<>();
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < styleDesignEntities.size(); i++) {
            // A group with no selected child adds nothing, so the two lists can be shorter than
            // the group count but stay aligned with each other.
            ChildBean childBean = getCurrentChildBean(styleDesignEntities.get(i).getChild());
            if (childBean != null) {
                dataList.add(childBean.getId());
                stringList.add(childBean.getTitle());
            }
        }
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < dataList.size(); i++) {
            // The comma goes after every id except the last. Example: ["3", "7"] gives "3,7", and
            // an empty list gives "".
            data.append(dataList.get(i)).append(i == dataList.size() - 1 ? "" : ",");
        }
        StringBuilder string = new StringBuilder();
        for (int i = 0; i < dataList.size(); i++) {
            string.append(stringList.get(i)).append(i == stringList.size() - 1 ? "" : ",");
        }
        Intent intent = new Intent();
        intent.putExtra("data", data.toString());
        intent.putExtra("string", string.toString());
        // Sent with RESULT_CANCELED, so a caller must read the "data" and "string" extras rather
        // than rely on the result code.
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Returns the first child whose isSelect flag is true, or null when none is set or the list is
     * empty.
     */
    ChildBean getCurrentChildBean(List<ChildBean> childBeanList) {
        int p = -1;
        for (int i = 0; i < childBeanList.size(); i++) {
            if (childBeanList.get(i).isSelect()) {
                p = i;
                break;
            }
        }
        if (p == -1) {
            return null;
        } else {
            return childBeanList.get(p);
        }
    }
}
