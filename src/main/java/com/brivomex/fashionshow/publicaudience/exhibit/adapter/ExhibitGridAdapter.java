/*
 * Binds each HomeRecommendExhibit to a grid cell from list_item_main_exhibit_grid. Product and
 * actor names go into two text views and the shown tag into a tag label. Glide loads the formatted
 * image URL, using the same default drawable while loading and on error.
 */
package com.brivomex.fashionshow.publicaudience.exhibit.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.model.response.HomeRecommendExhibit;

import java.util.List;

public class ExhibitGridAdapter extends BaseQuickAdapter<HomeRecommendExhibit, BaseViewHolder> {

    public ExhibitGridAdapter(@Nullable List<HomeRecommendExhibit> data) {
        super(R.layout.list_item_main_exhibit_grid,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendExhibit entity) {
        final ImageView ivLogo = helper.getView(R.id.iv_main_exhibit_item_logo);
        helper.setText(R.id.tv_main_exhibit_item_name,entity.getProductName())
                .setText(R.id.tv_main_exhibit_item_company,entity.getActorName());
        final TextView textTag = helper.getView(R.id.tv_main_exhibit_item_type);
        // An empty or null tag hides the label with INVISIBLE, so the cell keeps its layout space.
        // The else branch must set VISIBLE again because a recycled cell may still be hidden from
        // an earlier item.
        if (TextUtils.isEmpty(entity.getShownTag())) {
            textTag.setVisibility(View.INVISIBLE);
        } else {
            textTag.setText(entity.getShownTag());
            textTag.setVisibility(View.VISIBLE);
        }
        // 加载图片
        Glide.with(mContext)
                .load(entity.getFormatUrl())
                .placeholder(R.drawable.zsxq_mrzp_img)
                .error(R.drawable.zsxq_mrzp_img)
                .into(ivLogo);
    }
}
