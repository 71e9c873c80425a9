/*
 * Binds each brand exhibitor to a list_item_main_index_exhibitor row, showing getActorName and
 * getBthCode as text and the icon in a circular image. BaseQuickAdapter creates the views and
 * calls convert for each row.
 */
package com.brivomex.fashionshow.publicaudience.index.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.model.response.HomeBrandExhibitor;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class IndexExhibitorAdapter extends BaseQuickAdapter<HomeBrandExhibitor, BaseViewHolder> {
    public IndexExhibitorAdapter(@Nullable List<HomeBrandExhibitor> data) {
        super(R.layout.list_item_main_index_exhibitor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBrandExhibitor item) {
        CircleImageView circleImageView = helper.getView(R.id.iv_item_exhibitor_logo);
        helper.setText(R.id.tv_item_exhibitor_name, item.getActorName())
                .setText(R.id.tv_item_exhibitor_number, item.getBthCode());
        // One default drawable serves as both placeholder and error image, so the circle is filled
        // even when the icon is missing or fails to load.
        Glide.with(mContext)
                .load(item.getIcon())
                .placeholder(R.drawable.mrzstx_img)
                .dontAnimate()
                .error(R.drawable.mrzstx_img)
                .into(circleImageView);
    }
}
