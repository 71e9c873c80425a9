/*
 * Fills one row of the confirmed-invites list from an InviteListData record, with the company
 * name, booth label, formatted invite time, receptionist and company logo. The base adapter calls
 * convert for each row it binds. Only the advisory button is registered for clicks, so the host
 * handles it through the adapter's child-click listener.
 */
package com.brivomex.fashionshow.publicaudience.mine.manageinvite.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.model.response.InviteListData;
import com.brivomex.fashionshow.publicaudience.utils.DateUtils;

import java.util.List;

/**
 * @desc：已确认的邀约适配器
 */
public class ConfirmedAdapter extends BaseQuickAdapter<InviteListData, BaseViewHolder> {

    /**
     * Context handed to Glide for every logo load.
     */
    private Context mContext;

    public ConfirmedAdapter(Context context, @Nullable List<InviteListData> data) {
        super(R.layout.item_invite_confirmed, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteListData item) {
        helper.setText(R.id.tv_invite_company, item.getActor())
                .setText(R.id.tv_exh_no, "展位号:" + item.getBthCode())
                .setText(R.id.tv_invite_time, DateUtils.getDateToString(item.getInviteTime()))
                .setText(R.id.tv_invite_receiver, item.getReceptionist())
                .addOnClickListener(R.id.tv_invite_advisory);
        // The default icon shows while the logo loads and when the load fails.
        Glide.with(mContext).load(item.getLogo())
                .placeholder(R.drawable.mrtx_icon)
                .error(R.drawable.mrtx_icon)
                .into(((ImageView) (helper.getView(R.id.iv_company_logo))));
    }
}
