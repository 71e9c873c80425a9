/*
 * Turns each label bean into one first-level tag view for a flow layout. The tag library calls
 * getView once for each position and lays the returned views out in rows, and each view shows the
 * bean's tag name.
 */
package com.brivomex.fashionshow.publicaudience.filter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.filter.entity.LabelListResultBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class FilterLabelAdapter extends TagAdapter<LabelListResultBean> {
    private LayoutInflater mInflater;
    private FilterLabelLevelTwoAdapter mSubLabelAdapter;

    public FilterLabelAdapter(Context context, List<LabelListResultBean> datas) {
        super(datas);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, LabelListResultBean bean) {
        // Passing false leaves the view unattached so the flow layout adds it itself, while the
        // parent still supplies its layout params.
        View view = mInflater.inflate(R.layout.filter_list_item_label, parent, false);
        TextView text = view.findViewById(R.id.tv_item_filter_lv_one_label);
        text.setText(bean.getTagName());
        return view;
    }
}
