/*
 * Shows each string in the given list as the text of one row built from the list_item_scan_record
 * layout.
 */
package com.brivomex.fashionshow.publicaudience.scan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.fashionshow.publicaudience.R;

import java.util.List;

/**
 * description：扫码记录
 *
 */

public class RecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RecordAdapter(List<String> data) {
        super(R.layout.list_item_scan_record,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // The whole item string goes unchanged into tv_code, and no other view in the row is set.
        helper.setText(R.id.tv_code,item);
    }

}
