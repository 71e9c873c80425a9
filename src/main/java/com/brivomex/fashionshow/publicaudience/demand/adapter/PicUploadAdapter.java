/*
 * Shows the picked images plus a trailing add-image cell in a RecyclerView, up to maxImages cells.
 * onBindViewHolder loads each image from its file path, or the add icon for the extra cell. Taps
 * on either child view go to one OnItemChildClickListener, keyed by the view's id. The add, remove
 * and getDatas methods let the caller edit and read the same list, and each change redraws all
 * cells.
 */
package com.brivomex.fashionshow.publicaudience.demand.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brivomex.fashionshow.publicaudience.R;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PicUploadAdapter extends RecyclerView.Adapter<PicUploadAdapter.PicViewHolder>{


    private ArrayList<ImageItem> imageItems;
    private final Context context;
    private LayoutInflater inflater;
    private int maxImages = 9;
    private OnItemChildClickListener mListener;

    public PicUploadAdapter(Context context, ArrayList<ImageItem> imageItems) {
        this.imageItems = imageItems;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public interface OnItemChildClickListener{
        /**
         * viewType is R.id.iv_del_image or R.id.iv_add_image and tells which child was tapped. pos
         * is the position the cell was last bound at.
         */
        void onItemClick(@IdRes int viewType, int pos);
    }
    public void setOnItemChildClickListener(OnItemChildClickListener l){
        mListener = l;
    }
    @NonNull
    @Override
    public PicViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.add_image_item,viewGroup,false);
        PicViewHolder holder = new PicViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PicViewHolder picViewHolder, final int pos) {
        if (imageItems != null && pos < imageItems.size()) {
            File file = new File(imageItems.get(pos).path);
            Glide.with(context).load(file).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(picViewHolder.imgAddImage);
            picViewHolder.imgDelImage.setVisibility(View.VISIBLE);
        } else {
            picViewHolder.imgDelImage.setVisibility(View.INVISIBLE);
            Glide.with(context).load(R.drawable.fxq_tjtp_icon).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(picViewHolder.imgAddImage);
        }

        // pos is captured on each bind. notifyDataSetChanged runs after every list change and
        // rebinds all cells, so the captured positions follow removals.
        picViewHolder.imgDelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener!=null){
                    mListener.onItemClick(R.id.iv_del_image,pos);
                }
            }
        });

        // This fires for image cells too, so a listener must compare pos with the list size to
        // tell the add cell from an image.
        picViewHolder.imgAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    mListener.onItemClick(R.id.iv_add_image,pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 1 (only the add cell), 5 images give 6, and 8 give 9. From 9
        // images on, the count stays at 9 with no add cell, and only the first nine images are
        // shown.
        int count = imageItems == null ? 0 : imageItems.size();
        if (count >= maxImages) {
            return maxImages;
        } else {
            return count + 1;
        }
    }

    public static class PicViewHolder extends RecyclerView.ViewHolder{
        ImageView imgAddImage;
        ImageView imgDelImage;

        public PicViewHolder(@NonNull View itemView) {
            super(itemView);
            imgAddImage = itemView.findViewById(R.id.iv_add_image);
            imgDelImage = itemView.findViewById(R.id.iv_del_image);
        }
    }

    public void addImage(ArrayList<ImageItem> items) {
        if (this.imageItems != null && this.imageItems.size() > 0) {
            this.imageItems.addAll(items);
        } else {
            this.imageItems = items;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy. It is null if the adapter was built with null and nothing
     * was added since.
     */
    public List<ImageItem> getDatas() {
        return imageItems;
    }

    public void addImage(ImageItem picUrl) {
        if (imageItems==null){
            imageItems = new ArrayList<>();
        }
        imageItems.add(picUrl);
        notifyDataSetChanged();
    }

    /**
     * pos must be a valid index. remove(int) removes by index and shifts each later image down by
     * one.
     */
    public void removeImage(int pos) {
        if (imageItems==null){
            imageItems = new ArrayList<>();
        }
        imageItems.remove(pos);
        notifyDataSetChanged();
    }
}
