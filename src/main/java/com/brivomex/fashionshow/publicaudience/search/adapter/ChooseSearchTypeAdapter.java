/*
 * List adapter that shows each Entry as one TextView, with the entry's icon on the left and its
 * text beside it.
 */
package com.brivomex.fashionshow.publicaudience.search.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivomex.fashionshow.baselib.utils.AppUtil;

import java.util.List;

public class ChooseSearchTypeAdapter extends BaseAdapter {

    private List<Entry> mData;

    public ChooseSearchTypeAdapter(List<Entry> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row only when it is already a TextView, and restyles it on every
        // call so nothing is left over from its previous entry.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        // Converts 10dp to pixels for the current display; the value is used as padding on all
        // sides and halved for the gap between icon and text.
        int padding = AppUtil.dip2px(parent.getContext(), 10);
        Entry entry = mData.get(position);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setCompoundDrawablePadding(padding / 2);
        textView.setCompoundDrawablesWithIntrinsicBounds(entry.resId, 0, 0, 0);
        textView.setText(entry.content);
        return textView;
    }

    public static class Entry {
        public String content;
        public int resId;
        /**
         * pageId is carried for callers; this adapter never reads it.
         */
        public int pageId;
    }
}
