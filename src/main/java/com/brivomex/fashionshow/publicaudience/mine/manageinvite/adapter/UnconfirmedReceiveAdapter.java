/*
 * Fills one row of the pending received-invites list with the same fields and logo as the
 * confirmed list. It also outlines the advisory and confirm buttons with a thin stroke in the
 * theme colour and registers clicks on both. The stroke width and colour are worked out once in
 * the constructor and reused for every row.
 */
package com.brivomex.fashionshow.publicaudience.mine.manageinvite.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.baselib.utils.ThemeConfig;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.model.response.InviteListData;
import com.brivomex.fashionshow.publicaudience.utils.DateUtils;

import java.util.List;

/**
 * @desc：待确认的收到邀约适配器
 */
public class UnconfirmedReceiveAdapter extends BaseQuickAdapter<InviteListData, BaseViewHolder> {

    private Context mContext;
    /**
     * Stroke width in pixels, reused for both buttons of every row.
     */
    private int mStrokeWidth;
    /**
     * Theme colour read once at construction, so a later theme change is not seen by this adapter.
     */
    private int mStrokeColor;

    public UnconfirmedReceiveAdapter(Context context, @Nullable List<InviteListData> data) {
        super(R.layout.item_invite_unconfirmed, data);
        this.mContext = context;
        // Converts 0.5 dp to pixels for the screen density, e.g. 1.5 px at density 3 before
        // AppUtil turns it into an int.
        mStrokeWidth = AppUtil.dip2px(mContext, 0.5f);
        mStrokeColor = ThemeConfig.getConfigThemeColor();
    }


    @Override
    protected void convert(BaseViewHolder helper, InviteListData item) {
        TextView advTv = helper.getView(R.id.tv_invite_advisory);
        TextView cancelTv = helper.getView(R.id.tv_invite_confirmed);
        Drawable advBg = advTv.getBackground();
        // Only a shape (GradientDrawable) background gets the stroke; any other background keeps
        // the look the layout gives it.
        if (advBg != null && advBg instanceof GradientDrawable){
            ((GradientDrawable) advBg).setStroke(mStrokeWidth, mStrokeColor);
        }
        Drawable cancelBg = cancelTv.getBackground();
        if (cancelBg != null && cancelBg instanceof GradientDrawable){
            ((GradientDrawable) cancelBg).setStroke(mStrokeWidth, mStrokeColor);
        }
        // Both buttons are registered, so the host's child-click listener tells them apart by view
        // id.
        helper.setText(R.id.tv_invite_company, item.getActor())
                .setText(R.id.tv_exh_no, "展位号:" + item.getBthCode())
                .setText(R.id.tv_invite_time, DateUtils.getDateToString(item.getInviteTime()))
                .setText(R.id.tv_invite_receiver, item.getReceptionist())
                .addOnClickListener(R.id.tv_invite_advisory)
                .addOnClickListener(R.id.tv_invite_confirmed);
        Glide.with(mContext).load(item.getLogo())
                .placeholder(R.drawable.mrtx_icon)
                .error(R.drawable.mrtx_icon)
                .into(((ImageView) (helper.getView(R.id.iv_company_logo))));
    }
}
