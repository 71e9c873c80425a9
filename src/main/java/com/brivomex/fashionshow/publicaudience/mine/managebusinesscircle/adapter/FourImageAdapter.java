/*
 * Feeds image paths to a FourGridView: each position gets an ImageView, which is created or
 * reused, and Glide loads the path into it at a fixed pixel size. The constructor picks that size
 * once from the length of the list passed in, so later changes to the list do not change the
 * decode size. getCount and getItem cope with a null list and an index past the end, but getView
 * expects a non-null list and a valid position.
 */
package com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.weight.FourGridView;

import java.util.List;

public class FourImageAdapter implements FourGridView.FourGridAdapter<String> {
    private int itemWidth; // item的宽度
    private int itemHeight;// item的高度
    private Context mContext;
    private List<String> mImageBeans;

    public FourImageAdapter(Context mContext, List<String> mImageBeans) {
        this.mContext = mContext;
        this.mImageBeans = mImageBeans;
        // A null or empty list skips sizing, so itemWidth and itemHeight stay 0.
        if (mImageBeans != null && mImageBeans.size() > 0) {
            //因为图片最多只有4张，所以：
            if(mImageBeans.size() <= 1) {
                //单张图片大小为75dp
                itemWidth = AppUtil.dip2px(mContext, 75);
                itemHeight = AppUtil.dip2px(mContext, 75);
            } else if (mImageBeans.size() <= 2) {
                //两张图片时宽37dp，高75dp
                itemWidth = AppUtil.dip2px(mContext, 37);
                itemHeight = AppUtil.dip2px(mContext, 75);
            } else {
                //三张及以上图片大小为37dp
                itemWidth = AppUtil.dip2px(mContext, 37);
                itemHeight = AppUtil.dip2px(mContext, 37);
            }
        }
    }

    @Override
    public int getCount() {
        return mImageBeans == null ? 0 : mImageBeans.size();
    }

    @Override
    public String getItem(int position) {
        // An index at or past the end yields null instead of throwing.
        return mImageBeans != null && position < mImageBeans.size() ?
                mImageBeans.get(position)
                : null;
    }

    // 注意这里的convertView，我们的item是ImageView，而且只有在相应position的item需要显示的时候，才会inflater出一个ImageView，这里可以不用ViewHolder
    @Override
    public View getView(int position, View convertView) {
        ImageView image;
        if (convertView == null) {
            image = new ImageView(mContext);
            image.setBackgroundColor(Color.parseColor("#F2F2F2"));
            // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT constants, for width and height.
            image.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);

        } else {
            // The cast assumes any recycled view was created by this method as an ImageView.
            image = (ImageView) convertView;
        }

        // 取地址下的数据
        String imagePath = mImageBeans.get(position);

        // 显示图片
        Glide.with(mContext)
                .load(imagePath)
                .override(itemWidth, itemHeight)
                .into(image);

        return image;
    }
}
