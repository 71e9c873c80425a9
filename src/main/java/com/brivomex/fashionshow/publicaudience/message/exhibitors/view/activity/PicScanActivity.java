/*
 * Full-screen pager over a list of circle images. scan puts a PhotoInfo into the intent. onCreate
 * reads it back, builds an ImageScanPagerAdapter over its images starting at the tapped position,
 * and keeps the "current of total" label in step with the selected page. A tap on an image closes
 * the screen.
 */
package com.brivomex.fashionshow.publicaudience.message.exhibitors.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.adapter.ImageScanPagerAdapter;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.model.PhotoInfo;

/**
 * 商圈图片浏览
 */
public class PicScanActivity extends AppCompatActivity {
    private static final String PARAM_PHOTO_INFO = "photoInfo";
    private TextView mTextIndex;
    private PhotoInfo mPhotoInfo;

    public static void scan(Context context, PhotoInfo info) {
        Intent intent = new Intent(context, PicScanActivity.class);
        intent.putExtra(PARAM_PHOTO_INFO, info);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_scan);
        // The extra must be present, because mPhotoInfo is used below without a null check.
        mPhotoInfo = (PhotoInfo) getIntent().getSerializableExtra(PARAM_PHOTO_INFO);
        mTextIndex = findViewById(R.id.tv_pic_scan_index);
        ViewPager viewPager = findViewById(R.id.vp_pic_scan);
        ImageScanPagerAdapter adapter = new ImageScanPagerAdapter(null, mPhotoInfo.images, this, mPhotoInfo.position);
        adapter.setOntapClickListener(new ImageScanPagerAdapter.IOnAnimListener() {
            @Override
            public void onItemTapListener(ImageView view, int[] location) {
                finish();
            }

            @Override
            public void onInitImage(ImageView view) {
                // Loads the image at the starting position into the view the adapter supplies.
                Glide.with(PicScanActivity.this).load(mPhotoInfo.images.get(mPhotoInfo.position).url).into(view);
            }
        });
        viewPager.setAdapter(adapter);
        // The page change listener is added after the current item is set, so no onPageSelected
        // fires for the starting page. showIndex is therefore called directly below.
        viewPager.setCurrentItem(mPhotoInfo.position);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        showIndex(mPhotoInfo.position);
    }

    private void showIndex(int position) {
        // Shown one-based: position 0 of 5 images fills the pic_scan_index format with 1 and 5.
        mTextIndex.setText(getString(R.string.pic_scan_index, position + 1, mPhotoInfo.images.size()));
    }
}
