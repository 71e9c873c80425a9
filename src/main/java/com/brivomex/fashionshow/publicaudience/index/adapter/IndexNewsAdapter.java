/*
 * Binds each news item to a list_item_main_index_news row, showing its title and formatted time
 * and loading its cover image through Glide.
 */
package com.brivomex.fashionshow.publicaudience.index.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.model.response.NewsData;

import java.util.List;

public class IndexNewsAdapter extends BaseQuickAdapter<NewsData, BaseViewHolder> {

    public IndexNewsAdapter(@Nullable List<NewsData> data) {
        super(R.layout.list_item_main_index_news, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsData item) {
        helper.setText(R.id.tv_item_index_news_title, item.getTitle())
                .setText(R.id.tv_item_index_news_time, item.getFormatTime());
        ImageView ivBg = helper.getView(R.id.iv_item_index_news_bg);
        // There is no dontAnimate call, so Glide's default transition applies. The banner drawable
        // shows while the image loads and when loading fails.
        Glide.with(mContext)
                .load(item.getCoverIcon())
                .placeholder(R.drawable.sy_zhttbanner_img).error(R.drawable.sy_zhttbanner_img)
                .into(ivBg);
    }
}
