/*
 * Backs a list-style widget with the picked images followed by one add-image cell, capped at
 * maxImages cells. getCount sizes the grid, and getView shows either an image from its file path
 * or the add icon. Delete taps pass their position to the OnItemDeleteListener. The addImage
 * methods grow the list and refresh the views.
 */
package com.brivomex.fashionshow.publicaudience.demand.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brivomex.fashionshow.publicaudience.R;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;

public class GridViewAdapter extends BaseAdapter {

    private ArrayList<ImageItem> imageItems;
    private final Context context;
    private LayoutInflater inflater;
    private OnItemDeleteListener mListener;
    private int maxImages = 9;

    public GridViewAdapter(Context context, ArrayList<ImageItem> imageItems) {
        this.imageItems = imageItems;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // One extra cell holds the add icon: a null list gives 1, 3 images give 4, and 8 give 9.
        // From 9 images on, the count stops at 9, so the add cell disappears and only the first
        // nine images show.
        int count = imageItems == null ? 1 : imageItems.size() + 1;
        if (count > maxImages) {
            return maxImages;
        } else if (count == maxImages) {
            return imageItems == null ? 1 : imageItems.size() + 1;
        } else {
            return count;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Caches the two image views of a row. getView stores it in the row's tag so recycled rows
     * skip the lookup.
     */
    class MyViewHolder {

        @BindView(R.id.iv_add_image)
        ImageView iv_add_image;
        @BindView(R.id.iv_del_image)
        ImageView imgDelImage;


        MyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public View getView(int position,View convertView, ViewGroup parent) {
        MyViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.add_image_item, parent, false);

            viewHolder = new MyViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyViewHolder) convertView.getTag();
        }

        // Positions inside the list show that image with its delete icon. The position past the
        // end is the add cell, whose delete icon is INVISIBLE, so it still keeps its layout space.
        if (imageItems != null && position < imageItems.size()) {
            File file = new File(imageItems.get(position).path);
            Glide.with(context).load(file).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.iv_add_image);
            viewHolder.imgDelImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imgDelImage.setVisibility(View.INVISIBLE);
            Glide.with(context).load(R.drawable.fxq_tjtp_icon).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.iv_add_image);
        }

        // Set on every call so a recycled row reports its current position, not the one it was
        // first built for.
        viewHolder.imgDelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener!=null){
                    mListener.onItemDelete(position);
                }
            }
        });
        return convertView;
    }

    /**
     * A non-empty list is appended to. A null or empty list is replaced by the given one, so the
     * adapter then holds the caller's list itself.
     */
    public void addImage(ArrayList<ImageItem> items) {
        if (this.imageItems != null && this.imageItems.size() > 0) {
            this.imageItems.addAll(items);
        } else {
            this.imageItems = items;
        }
        notifyDataSetChanged();
    }

    public void addImage(ImageItem picUrl) {
        if (imageItems==null){
            imageItems = new ArrayList<>();
        }
        imageItems.add(picUrl);
        notifyDataSetChanged();
    }


    public void setOnItemDeleteListener(OnItemDeleteListener listener){
        mListener = listener;
    }
    public interface OnItemDeleteListener{
        void onItemDelete(int pos);
    }
}
