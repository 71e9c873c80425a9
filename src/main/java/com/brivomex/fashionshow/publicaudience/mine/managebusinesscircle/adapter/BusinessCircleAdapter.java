/*
 * Renders the user's own business-circle posts as a list with two layouts, using
 * BaseMultiItemQuickAdapter's type-to-layout mapping. The constructor registers one layout per
 * type constant, and convert fills whichever layout the holder was built for. Text-only items get
 * content and creation time. Picture items also hand their URL list to a FourGridView through a
 * new FourImageAdapter and show a picture count.
 */
package com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.weight.FourGridView;
import com.brivomex.fashionshow.publicaudience.model.response.BusinessCircleData;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的商圈Adapter
 */
public class BusinessCircleAdapter extends BaseMultiItemQuickAdapter<BusinessCircleData, BaseViewHolder> {

    /**
     * Kept as an Activity because each picture row builds a FourImageAdapter from it.
     */
    private Activity mContext;
    private List<BusinessCircleData> data;
    //文字
    public static final int TYPE_TEXT_ONLY = 0;
    //图片文字
    public static final int TYPE_TEXT_AND_IMAGES = 1;

    /**
     * Each addItemType call pairs a type constant with its layout, so an item whose type is 0
     * inflates the text layout and 1 inflates the picture layout.
     */
    public BusinessCircleAdapter(Activity context, @Nullable List<BusinessCircleData> data) {
        super(data);
        mContext = context;
        this.data = data;
        addItemType(TYPE_TEXT_ONLY, R.layout.item_text_business_circle);
        addItemType(TYPE_TEXT_AND_IMAGES, R.layout.item_images_text_business_circle);
    }

    @Override
    protected void convert(BaseViewHolder holder, BusinessCircleData data) {

        // The holder's view type is the registered type of its item; a type other than the two
        // constants binds nothing.
        switch (holder.getItemViewType()) {
            case TYPE_TEXT_ONLY:
                holder.setText(R.id.tv_business_circle_text_content, data.getContent())
                        .setText(R.id.tv_business_circle_manage_time, data.getCreateTime());
                break;
            case TYPE_TEXT_AND_IMAGES:
                // A new FourImageAdapter is attached on every bind, so a recycled grid always
                // shows the current item's URLs, not the previous one's.
                ArrayList<String> imagesList = data.getSenderPicUrls();
                FourGridView fourGridView = holder.getView(R.id.tv_images_four_grid_view);
                fourGridView.setAdapter(new FourImageAdapter(mContext,imagesList));
                // The count label wraps the number in the Chinese "total N pictures" phrase, e.g.
                // three URLs give "共3张".
                holder.setText(R.id.tv_business_circle_images_content, data.getContent())
                        .setText(R.id.tv_pic_count, "共"+getPicCount(data)+"张")
                        .setText(R.id.tv_business_circle_images_time, data.getCreateTime());
                break;

        }
    }

    /**
     * Treats a missing URL list as zero pictures, so a post with null pictures shows "共0张" instead
     * of throwing.
     */
    private int getPicCount(BusinessCircleData data){
        if (data.getSenderPicUrls() == null){
            return 0;
        }else {
            return data.getSenderPicUrls().size();
        }
    }

    private void initTime(TextView timeText, String createTime) {
        if (createTime.contains("月")) {
            int indexOfYearMonth = createTime.indexOf("月");
            String year_month = createTime.substring(0, indexOfYearMonth + 1);
            String date = createTime.substring(indexOfYearMonth + 1, createTime.length());

            String newTime = date + year_month;

            Spannable styledText = new SpannableString(newTime);
            styledText.setSpan(new TypefaceSpan("default"), date.length(), newTime.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            styledText.setSpan(new AbsoluteSizeSpan(24), date.length(), newTime.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            timeText.setText(styledText);

        } else {
            timeText.setText(createTime);
        }
    }
}
