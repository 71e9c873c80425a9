/*
 * Shows function shortcuts, each with a title and an icon, and reports taps through a listener.
 * The list is held by reference and can be swapped with setNewData. onBindViewHolder fills each
 * row from that list, uses a local icon for the entry titled 全部 and loads the others from their
 * URL. It then attaches a click handler that passes the bound position and holder to the listener
 * from setOnItemClickListener, if one is set.
 */
package com.brivomex.fashionshow.publicaudience.index.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.entity.MainIndexFunc;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页部分功能栏目适配器；
 */

public class FunAdapter extends RecyclerView.Adapter<FunAdapter.FunViewHolder> {

    /**
     * Shared with the caller, not copied. It is null only when the constructor was given null, and
     * getItemCount then reports zero.
     */
    private List<MainIndexFunc> mDataSource;

    private Context mContext;

    private OnItemClickListener mListener; // 回调接口

    public FunAdapter(Context context, List<MainIndexFunc> funList) {
        mDataSource= funList;
        mContext = context;
    }

    /**
     * 更换新数据源
     * @param data
     */
    public void setNewData(List<MainIndexFunc> data){
        // A null list becomes an empty one so that later reads of mDataSource do not hit null.
        // notifyDataSetChanged then redraws every row.
        this.mDataSource = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    /**
     * 此方法获取数据源
     * @return 返回整个栏目列表
     */
    public List<MainIndexFunc> getData(){
        return mDataSource;
    }

    @Override
    public int getItemCount() {
        return mDataSource == null ?0 : mDataSource.size();
    }



    @Override
    public FunViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.index_item_fun, viewGroup, false);
        FunViewHolder funViewHolder = new FunViewHolder(view);
        return funViewHolder;

    }

    @Override
    public void onBindViewHolder(final FunViewHolder holder, final int position) {
        MainIndexFunc item = mDataSource.get(position);

        holder.textFunName.setText(item.getTitle());
        // 标题为全部时, 加载本地图片
        if (TextUtils.equals("全部", item.getTitle())) {
            holder.textFunLogo.setImageResource(R.drawable.ic_fun_all);
        } else {
            // The default icon shows while the image loads and also when loading fails.
            // dontAnimate turns off the transition when the image arrives.
            Glide.with(mContext).load(item.getIconUrl())
                    .placeholder(R.drawable.ic_fun_default).dontAnimate()
                    .error(R.drawable.ic_fun_default)
                    .into(holder.textFunLogo);
        }

        // Each bind attaches a new click listener, which replaces the one from the row's previous
        // use. mListener is read when the tap happens, so a listener set after binding still
        // receives taps.
        holder.linearRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null ) {
                    mListener.onItemClick(position, holder);
                }
            }
        });
    }

    public static class FunViewHolder extends RecyclerView.ViewHolder{
        ImageView textFunLogo;
        TextView textFunName;
        LinearLayout linearRoot;

        public FunViewHolder(View itemView) {
            super(itemView);
            textFunLogo = itemView.findViewById(R.id.index_item_fun_iv_logo);
            textFunName = itemView.findViewById(R.id.index_item_fun_tv_name);
            linearRoot = itemView.findViewById(R.id.index_item_fun_ll_root);
        }
    }

    /**
     * 添加监听器
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 利用接口 来实现 点击事件的监听；
     */
    public interface OnItemClickListener {
        //声明一个 监听 Item的方法；
        void onItemClick(int position, FunViewHolder holder);
    }
}
