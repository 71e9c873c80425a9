/*
 * Turns second-level label beans into tag views for a flow layout and gives each view a background
 * that draws a themed border while checked. getView inflates the item and sets the tag name, then
 * builds a new state drawable from the shape resource for every view, so no two labels share
 * drawable state.
 */
package com.brivomex.fashionshow.publicaudience.filter.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.baselib.utils.ThemeConfig;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.filter.entity.LabelListResultBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class FilterLabelLevelTwoAdapter extends TagAdapter<LabelListResultBean> {
    private LayoutInflater mInflater;

    public FilterLabelLevelTwoAdapter(Context context, List<LabelListResultBean> datas) {
        super(datas);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, LabelListResultBean bean) {
        View view = mInflater.inflate(R.layout.filter_list_item_label_lv_two, parent, false);
        TextView text = view.findViewById(R.id.tv_item_lv_two_label);
        text.setText(bean.getTagName());
        Drawable stateDrawable = getStateDrawable(parent.getContext());
        text.setBackgroundDrawable(stateDrawable);
        return view;
    }

    private Drawable getStateDrawable(Context context) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        //获取图片并设置状态
        Drawable selectedDrawable = context.getResources().getDrawable(R.drawable.shape_filter_label_lv_two_select)
                .mutate();
        // If the shape is not a GradientDrawable, no checked state is added and the label looks
        // the same whether checked or not.
        if (selectedDrawable instanceof GradientDrawable) {
            GradientDrawable selectGradientDrawable = (GradientDrawable) selectedDrawable;
            selectGradientDrawable.setStroke(AppUtil.dip2px(context, 0.5f), ThemeConfig.getConfigThemeColor());
            stateListDrawable.addState(new int[]{android.R.attr.state_checked}, selectedDrawable);
        }

        Drawable drawable = context.getResources().getDrawable(R.drawable.shape_filter_label_lv_two_select)
                .mutate();
        // An empty state set matches every state, and a StateListDrawable uses the first matching
        // entry, so this default must be added after the checked entry or it would hide it.
        stateListDrawable.addState(new int[]{}, drawable);
        return stateListDrawable;
    }
}
