/*
 * Feeds avatar URLs to a PraiseGridView as circular images, each a fixed 30dp square, and loads
 * them with Glide, falling back to a default drawable when a load fails. Unlike the four-image
 * adapter, the size does not depend on how many items there are. getCount and getItem cope with a
 * null list, while getView expects a non-null list and a valid position.
 */
package com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.weight.PraiseGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PraiseImageAdapter implements PraiseGridView.PraiseGridAdapter<String> {
    private Context mContext;
    private List<String> mImageBeans;
    private int itemSize; // item的宽高

    public PraiseImageAdapter(Context mContext, List<String> mImageBeans) {
        this.mContext = mContext;
        this.mImageBeans = mImageBeans;

        // Computed once in pixels and used both for the view's layout size and for Glide's decode
        // size, so the bitmap matches the view.
        itemSize = AppUtil.dip2px(mContext, 30);
    }

    @Override
    public int getCount() {
        return mImageBeans == null ? 0 : mImageBeans.size();
    }

    @Override
    public String getItem(int position) {
        return mImageBeans != null && position < mImageBeans.size() ?
                mImageBeans.get(position)
                : null;
    }

    // 注意这里的convertView，我们的item是ImageView，而且只有在相应position的item需要显示的时候，才会inflater出一个ImageView，这里可以不用ViewHolder
    @Override
    public View getView(int position, View convertView) {
        CircleImageView image;
        if (convertView == null) {
            image = new CircleImageView(mContext);
            image.setLayoutParams(new ViewGroup.LayoutParams(itemSize, itemSize));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);

        } else {
            // A reused view keeps the size and scale type set when it was created, so only the
            // image is reloaded below.
            image = (CircleImageView) convertView;
        }

        // 取地址下的数据
        String imagePath = mImageBeans.get(position);

        // 显示图片
        Glide.with(mContext)
                .load(imagePath)
                .override(itemSize, itemSize)
                .error(R.drawable.mrtx_icon)
                .dontAnimate()
                .into(image);

        return image;
    }
}
