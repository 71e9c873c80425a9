/*
 * Supplies NineGridView with one ImageView per URL string and loads each image with Glide at a
 * fixed square size. getCount and getItem tolerate a null list. getView reuses a passed-in
 * ImageView when it gets one and tags it with the URL it last requested, so rebinding the same URL
 * skips the load.
 */
package com.brivomex.fashionshow.publicaudience.message.exhibitors.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.NineGridView;

import java.util.List;

/**
 * 功能：九宫格图片显示
 */
public class NineImageAdapter implements NineGridView.NineGridAdapter<String> {

    private Context mContext;
    private List<String> mImageBeans;
    /**
     * Computed once from 77 dp and used as both the width and the height in the Glide override, so
     * every image is decoded to the same square size.
     */
    private int itemSize;

    public NineImageAdapter(Context context, List<String> mData) {
        mContext = context;
        mImageBeans = mData;
        itemSize = AppUtil.dip2px(mContext, 77);
    }

    @Override
    public int getCount() {
        int count;
        if (mImageBeans == null) {
            count = 0;
        } else {
            count = mImageBeans.size();
        }
        return count;
    }

    @Override
    public String getItem(int position) {
        // Positions at or past the end of the list return null instead of throwing.
        if (mImageBeans == null || position >= mImageBeans.size()) {
            return null;
        } else {
            String item = mImageBeans.get(position);
            return item;
        }
    }

    @Override
    public View getView(int position, View convertView) {
        ImageView imageView;
        //获取imageView
        if (convertView == null) {
            // New views take the parent's full width and center-crop, so the image covers the view
            // and the overflow is cropped.
            imageView = new ImageView(mContext);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imageView = (ImageView) convertView;
        }

        //获取图片链接
        String imageUrl = mImageBeans.get(position);

        //加载图片
        /**
         * 避免Item图片闪烁
         */
        if (imageView.getTag(R.id.image_key) == null || !TextUtils.equals((CharSequence) imageView.getTag(R.id.image_key), imageUrl)) {
            // Runs only when the view has no URL tag or holds a different one. The tag is written
            // after the request starts, so the next bind with the same URL leaves the current
            // image in place.
            Glide.with(mContext)
                    .load(imageUrl)
                    .override(itemSize, itemSize)
                    .placeholder(R.drawable.zsxq_mrzp_img)
                    .error(R.drawable.zsxq_mrzp_img)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(imageView);
            imageView.setTag(R.id.image_key, imageUrl);
        }

        return imageView;
    }

    public static final int KEY_TAG = 10;
}
