/*
 * Pages through a list of images for a full-screen viewer. Each page inflates an image view and a
 * progress bar and loads its URL with Glide. The only exception is the first time the start page
 * is built: it shows the bitmap passed to the constructor at once and calls the listener's
 * onInitImage. A tap on an image stops that image from taking more clicks and reports the view and
 * its screen location to the listener set by setOntapClickListener.
 */
package com.brivomex.fashionshow.publicaudience.message.exhibitors.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.model.ImageInfo;

import java.util.List;

public class ImageScanPagerAdapter extends PagerAdapter {
    private List<ImageInfo> mImageUrls;
    private Context mContext;
    private Bitmap b;
    private int mPosition;
    /**
     * Makes sure the supplied bitmap is used only once; if the start page is built again later, it
     * loads from its URL.
     */
    private boolean mIsFirst = true;

    public ImageScanPagerAdapter(Bitmap b, List<ImageInfo> imageUrls, Context context, int position) {
        this.mImageUrls = imageUrls;
        this.mContext = context;
        this.b = b;
        this.mPosition = position;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the inflated view itself, the one instantiateItem returns.
        return view == object;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager, not an exception.
        return mImageUrls == null ? 0 : mImageUrls.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    private LayoutInflater mInflater;

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = mInflater.inflate(R.layout.pager_item_image_scan, container, false);
        final ImageView imageView = (ImageView) view.findViewById(R.id.image_scan_view);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.loading);
        // Only the first build of the start page uses the bitmap, so its image appears without
        // waiting for a network load.
        if (mPosition == position && mIsFirst) {
            mIsFirst = false;
            imageView.setImageBitmap(b);
            if (null != mTapListener) {
                mTapListener.onInitImage(imageView);
            }
        } else {
            Glide.with(mContext).load(mImageUrls.get(position).url).into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mTapListener) {
                    // The tapped image stops taking clicks, so repeated taps do not report it
                    // again; nothing in this adapter turns clicks back on.
                    imageView.setClickable(false);
                    int[] location = getViewLocation(imageView);
                    mTapListener.onItemTapListener(imageView, location);
                }
            }
        });
        ((ViewPager) container).addView(view, 0);
        return view;
    }

    /**
     * Reads the screen location at once and returns that array. A one-time pre-draw listener
     * writes into the same array again on the next draw and then removes itself, so a caller that
     * keeps the array sees the later position.
     */
    private int[] getViewLocation(final ImageView imageView) {
        ViewTreeObserver viewTreeObserver = imageView.getViewTreeObserver();
        final int locations[] = new int[2];
        imageView.getLocationOnScreen(locations);
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                imageView.getLocationOnScreen(locations);
                return true;
            }
        });
        return locations;
    }

    public interface IOnAnimListener {
        void onItemTapListener(ImageView view, int[] location);
        void onInitImage(ImageView view);
    }

    private IOnAnimListener mTapListener;

    public void setOntapClickListener(IOnAnimListener listener) {
        mTapListener = listener;
    }
}
