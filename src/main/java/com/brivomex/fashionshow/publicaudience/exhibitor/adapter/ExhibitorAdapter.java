/*
 * Binds exhibitor list entries to rows of list_item_main_exhibitor through BaseQuickAdapter.
 * convert sets the top spacer, the visibility of the message and invite buttons, the name, the
 * booth number and the logo. It also rebuilds the label area: showLabelItem inflates one block per
 * pair of group name and tags, and showLabel fills that block's TagFlowLayout. The IM and invite
 * flags are read from AppConfig once, in the constructor, and reused for every row.
 */
package com.brivomex.fashionshow.publicaudience.exhibitor.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.baselib.utils.ListUtils;
import com.brivomex.fashionshow.baselib.utils.ThemeConfig;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.config.AppConfig;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitorListData;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class ExhibitorAdapter extends BaseQuickAdapter<ExhibitorListData, BaseViewHolder> {
    /**
     * Cached in the constructor, so a later change in AppConfig only affects adapters created
     * afterwards.
     */
    private boolean mIsIMShown;//IM是否显示
    private Context mContext;
    private int mStrokeWidth;
    private int mStrokeColor;
    /**
     * Overwritten on every showLabel call, so it only ever holds the adapter of the most recently
     * built label group.
     */
    private TagAdapter<String> mTagAdapter;
    private TagFlowLayout mFlowDemand;
    private TagFlowLayout mFlowProductType;
    private TagFlowLayout mFlowPolice;
    private boolean mIsInviteShown;//邀请是否显示

    public ExhibitorAdapter(Context context, @Nullable List<ExhibitorListData> data) {
        super(R.layout.list_item_main_exhibitor, data);
        mContext = context;
        mStrokeWidth = AppUtil.dip2px(mContext, 0.5f);
        mStrokeColor = ThemeConfig.getConfigThemeColor();
        mIsIMShown = AppConfig.getIM();
        mIsInviteShown = AppConfig.isInviteEnable();
    }

    @Override
    protected void convert(BaseViewHolder helper, ExhibitorListData item) {
        View topSpaceView = helper.getView(R.id.tv_item_top_space);
        // The first row hides its spacer so the list starts flush; every other row shows it.
        if (helper.getAdapterPosition() == 0) {
            topSpaceView.setVisibility(View.GONE);
        } else {
            topSpaceView.setVisibility(View.VISIBLE);
        }
        TextView tv_exhibitor_item_message = helper.getView(R.id.tv_exhibitor_item_message);
        if (!AppConfig.getIM()){
            tv_exhibitor_item_message.setVisibility(View.GONE);
        }else{
            tv_exhibitor_item_message.setVisibility(View.VISIBLE);
        }
        /*标签*/
        AutoLinearLayout llLabelRoot = (AutoLinearLayout) helper.getView(R.id.ll_label_root);
        // Rows are recycled, so the old label blocks must be removed first; otherwise labels from
        // an earlier exhibitor would pile up under the new one.
        llLabelRoot.removeAllViews();
        List<Pair<String, List<String>>> allLabels = item.getAllLabels();
        showLabelItem(llLabelRoot, allLabels);
        String logo = item.getAtrLogo();
        String name = item.getAtrName();

        // Same view id as tv_exhibitor_item_message above; this setting, driven by the flag cached
        // in the constructor, is the one the row ends up with.
        TextView imItemTv = helper.getView(R.id.tv_exhibitor_item_message);
        if (mIsIMShown) {
            imItemTv.setVisibility(View.VISIBLE);
        } else {
            imItemTv.setVisibility(View.GONE);
        }

        TextView inviteItemTv = helper.getView(R.id.tv_exhibitor_item_invite);
        if (mIsInviteShown) {
            inviteItemTv.setVisibility(View.VISIBLE);
        } else {
            inviteItemTv.setVisibility(View.GONE);
        }

        String zhanweihao = item.getBthCode();
        // Booth text is a fixed prefix plus the code, for example "A12" gives "展位号:A12".
        // addOnClickListener registers the invite and message ids so taps on them reach the
        // adapter's item-child click listener.
        helper.setText(R.id.tv_zsname_vip, name)
                .setText(R.id.tv_zhanweihao_vip, "展位号:" + zhanweihao)
                .addOnClickListener(R.id.tv_exhibitor_item_invite)
                .addOnClickListener(R.id.tv_exhibitor_item_message);
        // The same drawable is shown while loading and on failure; dontAnimate skips the fade so
        // recycled rows don't flicker when the image swaps.
        Glide.with(mContext).load(logo)
                .placeholder(R.drawable.mrzstx_img)
                .dontAnimate()
                .error(R.drawable.mrzstx_img)
                .into((ImageView) helper.getView(R.id.img_logo_vip));
    }

    /**
     * 二级标签显示
     * @param llLabelRoot
     * @param allLabelList
     */
    private void showLabelItem(ViewGroup llLabelRoot, List<Pair<String, List<String>>> allLabelList){
        // When ListUtils reports the list empty, nothing is added and the label root stays empty,
        // because convert cleared it beforehand.
        if (ListUtils.isEmpty(allLabelList))return;
        for (int i = 0, size = allLabelList.size(); i < size; i++) {
            Pair<String, List<String>> pair = allLabelList.get(i);
            // Inflated without a parent, so the XML root's layout params are not applied, and
            // addView below gives the block llLabelRoot's default params.
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_exhibitor_label_second, null);
            TextView tvLableName = inflate.findViewById(R.id.tv_item_label_name);
            TagFlowLayout tagFlowLayout = inflate.findViewById(R.id.tag_item_label_tag);
            tvLableName.setText(pair.first);
            showLabel(pair.second, tagFlowLayout);
            llLabelRoot.addView(inflate);
        }
    }

    /**
     * 展示单个标签
     *
     * @param list
     * @param tagFlowLayout
     */
    private void showLabel(List<String> list, TagFlowLayout tagFlowLayout) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        // A new adapter is built per label group; getView inflates one item_follow_label view per
        // tag without attaching it, leaving the flow layout to add it.
        mTagAdapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                View view = mInflater.inflate(R.layout.item_follow_label, tagFlowLayout, false);
                TextView textView = view.findViewById(R.id.tv_gzname);
                textView.setText(o);
                return view;
            }
        };
        tagFlowLayout.setAdapter(mTagAdapter);
        tagFlowLayout.setClickable(false);
    }
}
