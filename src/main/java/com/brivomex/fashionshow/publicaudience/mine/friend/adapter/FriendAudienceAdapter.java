/*
 * Binds one audience entry per list row: the head portrait loads through Glide with a fallback
 * image, name, company and rank go into text views, and up to three label groups each get a title
 * and a flow of tag chips. The groups are nested, so a later group can appear only when the one
 * before it is present. showLabel lays out each group's tags by giving that group's flow layout a
 * new tag adapter.
 */
package com.brivomex.fashionshow.publicaudience.mine.friend.adapter;

import android.support.annotation.Nullable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.model.response.AudienceListData;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * @auto 类用于:观众列表
 */
public class FriendAudienceAdapter extends BaseQuickAdapter<AudienceListData, BaseViewHolder> {

    /**
     * Flow layouts of the row being bound. convert reassigns all three on each call, so they only
     * point at the most recently bound row.
     */
    private TagFlowLayout mFlowProductType;
    private TagFlowLayout mFlowDemand;
    private TagFlowLayout mFlowPolice;

    public FriendAudienceAdapter(@Nullable List<AudienceListData> data) {
        // Every row inflates the list_item_friend_audience layout.
        super(R.layout.list_item_friend_audience, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AudienceListData item) {
        mFlowProductType = helper.getView(R.id.product_category_label);
        mFlowDemand = helper.getView(R.id.business_demand_label);
        mFlowPolice = helper.getView(R.id.three_label);
        CircleImageView circleImageView = helper.getView(R.id.iv_friend_audience_item_logo);
        // Glide shows the same drawable while loading and on failure, and dontAnimate makes the
        // image appear without a transition.
        Glide.with(mContext)
                .load(item.getHeadPortrait())
                .placeholder(R.drawable.mrzstx_img)
                .dontAnimate()
                .error(R.drawable.mrzstx_img)
                .into(circleImageView);
        // These label titles come from the item's label names and act as defaults. Each one is
        // overwritten below by its pair's title whenever that pair is present.
        helper.setText(R.id.tv_friend_audience_item_name, item.getPsjName())
                .setText(R.id.tv_friend_audience_item_corp, item.getPsjComName())
                .setText(R.id.tv_friend_audience_item_title, item.getPsjRank())
                .setText(R.id.one_label_name, item.getLabelName1())
                .setText(R.id.two_label_name, item.getLabelName2())
                .setText(R.id.three_label_name, item.getLabelName3())
        ;


        // Both branches set every group's visibility because RecyclerView reuses rows. For
        // example, with the first group present and the second null, business_demand and
        // preferential_policies are hidden again even if this row last showed them.
        Pair<String, List<String>> firstLabel = item.getFirstLabels();
        if (firstLabel == null) {
            helper.setVisible(R.id.product_category, false);
            helper.setVisible(R.id.business_demand, false);
            helper.setVisible(R.id.preferential_policies, false);
            helper.setVisible(R.id.ll_main_exhibitor_require, false);
        } else {
            helper.setVisible(R.id.ll_main_exhibitor_require, true);
            helper.setVisible(R.id.product_category, true);
            helper.setText(R.id.one_label_name, firstLabel.first);
            showLabel(firstLabel.second, mFlowProductType);
            Pair<String, List<String>> secondLabel = item.getSecondLabels();
            if (secondLabel == null) {
                helper.setVisible(R.id.business_demand, false);
                helper.setVisible(R.id.preferential_policies, false);
            } else {
                helper.setVisible(R.id.business_demand, true);
                helper.setText(R.id.two_label_name, secondLabel.first);
                showLabel(secondLabel.second, mFlowDemand);
                Pair<String, List<String>> thirdLabel = item.getThirdLabels();
                if (thirdLabel == null) {
                    helper.setVisible(R.id.preferential_policies, false);
                } else {
                    helper.setVisible(R.id.preferential_policies, true);
                    helper.setText(R.id.three_label_name, thirdLabel.first);
                    showLabel(thirdLabel.second, mFlowPolice);
                }
            }
        }
    }

    /**
     * Replaces the flow's adapter on each bind. Each tag is inflated with attachToRoot false so
     * the flow layout adds it itself, and its text is the label string.
     */
    private void showLabel(List<String> labels, final TagFlowLayout mFlow) {
        final LayoutInflater mInflater = LayoutInflater.from(mContext);
        mFlow.setAdapter(new TagAdapter<String>(labels) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                View view = mInflater.inflate(R.layout.item_follow_label,
                        mFlow, false);
                TextView tv = (TextView) view.findViewById(R.id.tv_gzname);
                tv.setText(o);
                return view;
            }
        });
        mFlow.setClickable(false);
    }
}
