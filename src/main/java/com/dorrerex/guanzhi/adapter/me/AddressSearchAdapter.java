/*
 * Shows address search suggestions from AMap Tip results, one row each with the place name and the
 * district followed directly by the address.
 */
package com.dorrerex.guanzhi.adapter.me;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrerex.guanzhi.R;

import java.util.List;

public class AddressSearchAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {
    public AddressSearchAdapter(List<Tip> data) {
        super(R.layout.address_search_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tip item) {
        helper
                .setText(R.id.titleTv, item.getName())
                .setText(R.id.detailTitleTv, item.getDistrict() + item.getAddress());
    }
}
