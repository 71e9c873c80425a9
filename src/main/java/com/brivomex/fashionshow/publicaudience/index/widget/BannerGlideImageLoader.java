/*
 * Supplies the `Banner` with a loader that fetches each slide through Glide. It caches in every
 * disk cache, loads at high priority, and shows the default banner drawable both while loading and
 * on failure.
 */
package com.brivomex.fashionshow.publicaudience.index.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brivomex.fashionshow.publicaudience.R;
import com.youth.banner.loader.ImageLoader;

public class BannerGlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        // `dontTransform` skips Glide's transformations, so the `ImageView`'s own scale type
        // decides how the image fits.
        Glide.with(context)
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .placeholder(R.drawable.sy_mrbanner_img)
                .error(R.drawable.sy_mrbanner_img)
                .dontTransform()
                .into(imageView);
    }
}
