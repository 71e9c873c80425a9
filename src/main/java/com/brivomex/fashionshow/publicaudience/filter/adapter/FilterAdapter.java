/*
 * Binds each filter question row of a RecyclerView to tag flow layouts and records the user's
 * label picks per row position, in one of three styles chosen by mShowStyle. In style "0" the row
 * shows level-one tags and, once one is picked, that tag's level-two children. In style "1" it
 * shows level-one tags only, and any other value flattens all level-two children into one
 * multi-select list. convert sets up the tag adapter, restores any stored choice, then attaches
 * select listeners that write back into the selection maps. getSelectLabels later resolves those
 * maps against the current data list into a comma-separated string of tag ids.
 */
package com.brivomex.fashionshow.publicaudience.filter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.brivomex.fashionshow.baselib.utils.ListUtils;
import com.brivomex.fashionshow.baselib.utils.LogUtils;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.filter.entity.LabelBean;
import com.brivomex.fashionshow.publicaudience.filter.entity.LabelListResultBean;
import com.brivomex.fashionshow.publicaudience.filter.entity.SelectLabelBean;
import com.brivomex.fashionshow.publicaudience.filter.view.FilterActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FilterAdapter extends CommonAdapter<LabelBean> {

    /**
     * Style "0": row position to the index of the chosen level-one tag within that row's
     * getQusActorTagRes list.
     */
    private HashMap<Integer, Integer> mFirstLVSelectLabels;
    /**
     * Style "0": row position to a map from level-one index to the chosen level-two indices; the
     * level-two listener clears the inner map before each put, so it holds at most one level-one
     * key.
     */
    private Map<Integer, Map<Integer, Set<Integer>>> mSecondLVSelectLabels;
    /**
     * Style "1": row position to the index of the chosen level-one tag.
     */
    private Map<Integer, Integer> mOnlyOneSelectLabels;
    /**
     * Other styles: row position to chosen tag ids, kept as ids rather than indices so they can be
     * matched again after the flattened list is rebuilt.
     */
    private Map<Integer, Set<String>> mOnlyTwoSelectLabels;
    /**
     * Row position to the flattened level-two list built at the last bind, so the select listener
     * can turn positions back into tag ids.
     */
    private Map<Integer, List<LabelListResultBean>> mOnlyTwoAllLabels;
    private SelectLabelBean mBean;
    /**
     * "0", "1", or anything else, which selects the flattened level-two style.
     */
    private String mShowStyle;
    private boolean mUseCache = false;
    private Context context;

    /**
     * The id must have an entry in FilterActivity.sSelectDatas, because mBean is read at once; the
     * four selection maps are the bean's own objects, so picks made here stay in that bean after
     * the adapter is gone.
     */
    public FilterAdapter(Context context, List<LabelBean> datas, String style, String id) {
        super(context, R.layout.main_list_item_filter, datas);
        this.context = context;
        this.mShowStyle = style;
        mBean = FilterActivity.sSelectDatas.get(id);
        mFirstLVSelectLabels = mBean.mFirstLVSelectLabels;
        mSecondLVSelectLabels = mBean.mSecondLVSelectLabels;
        mOnlyOneSelectLabels = mBean.mOnlyOneSelectLabels;
        mOnlyTwoSelectLabels = mBean.mOnlyTwoSelectLabels;
        mOnlyTwoAllLabels = new HashMap<>();
    }

    /**
     * Style "0" only; the first-level map is derived from the given second-level map, keeping the
     * last level-one key seen per row, e.g. {3: {1: {0, 2}}} yields {3: 1}, and a row with an
     * empty inner map gets no entry.
     */
    public FilterAdapter(Context context, List<LabelBean> datas, Map<Integer, Map<Integer, Set<Integer>>> secondLVSelectLabels) {
        super(context, R.layout.main_list_item_filter, datas);
        this.context = context;
        this.mShowStyle = "0";
        mFirstLVSelectLabels = new HashMap<>();
        mSecondLVSelectLabels = secondLVSelectLabels;
        Set<Integer> positions = mSecondLVSelectLabels.keySet();
        for (Integer position : positions) {
            int firstIndex = -1;
            Map<Integer, Set<Integer>> mapSecondSels = mSecondLVSelectLabels.get(position);
            Set<Integer> firstIndex_ = mapSecondSels.keySet();
            for (Integer key : firstIndex_) {
                firstIndex = key;
            }
            if (firstIndex != -1) {
                mFirstLVSelectLabels.put(position, firstIndex);
            }
        }
        mUseCache = true;
    }

    /**
     * 重置标签状态
     */
    public void resetLabelStatus() {
        // Clearing also empties the maps held by the shared SelectLabelBean when the adapter was
        // built by id, then the rebind redraws every row unselected.
        mFirstLVSelectLabels.clear();
        mSecondLVSelectLabels.clear();
        mOnlyTwoSelectLabels.clear();
        mOnlyOneSelectLabels.clear();
        mOnlyTwoAllLabels.clear();
//        刷新列表
        notifyDataSetChanged();
    }

    /**
     * Runs on each bind; the row's stored selection is applied before the listeners are attached,
     * and all state is keyed by adapter position.
     */
    @Override
    protected void convert(ViewHolder holder, final LabelBean labelBean, final int position) {
        TagFlowLayout labelLevelOne = (TagFlowLayout) holder.getView(R.id.tfl_item_filter_label_level_one);
        final TagFlowLayout labelLevelTwo = (TagFlowLayout) holder.getView(R.id.tfl_item_filter_label_level_two);
        final AutoLinearLayout labelLevelTwoRoot = (AutoLinearLayout) holder.getView(R.id.ll_item_filter_level_two_root);

        holder.setText(R.id.tv_item_filter_name, labelBean.getQusName());

        final List<LabelListResultBean> lvOneLabels = labelBean.getQusActorTagRes();
        // A stored level-one choice is restored only when both style "0" maps have the row, so a
        // level-one pick with no level-two picks shows as unselected after a rebind.
        if (TextUtils.equals(mShowStyle, "0")) {      //同时显示一二级样式的标签
            FilterLabelAdapter adapterLvOne = new FilterLabelAdapter(context, lvOneLabels);
            labelLevelOne.setAdapter(adapterLvOne);

            //如果记录是否选中了一级标签
            if (mFirstLVSelectLabels.containsKey(position) && mSecondLVSelectLabels.containsKey(position)) {
//                存在记录值
                Integer lvOneLabelIndex = mFirstLVSelectLabels.get(position);
                adapterLvOne.setSelectedList(lvOneLabelIndex);
                // May be null when the inner map has no entry for this level-one index;
                // createLvTwoLabel then shows the children with nothing pre-selected.
                Set<Integer> integers = mSecondLVSelectLabels.get(position).get(lvOneLabelIndex);
                createLvTwoLabel(position, lvOneLabels.get(lvOneLabelIndex), labelLevelTwoRoot, labelLevelTwo, integers);
                labelLevelTwoRoot.setVisibility(View.VISIBLE);
            } else {
                //不存在记录值
                labelLevelTwoRoot.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals(mShowStyle, "1")) {  //只显示一级样式的标签
            labelLevelTwoRoot.setVisibility(View.GONE);
            FilterLabelAdapter adapterOnlyOne = new FilterLabelAdapter(context, lvOneLabels);
            labelLevelOne.setAdapter(adapterOnlyOne);

            if (mOnlyOneSelectLabels.containsKey(position)) {
                adapterOnlyOne.setSelectedList(mOnlyOneSelectLabels.get(position));
            }
        } else {                                                                          //只显示二级样式的标签(将一级标签下的所有二级标签展示出来)
            // The level-two container is not used here, since the flattened children are shown in
            // the level-one layout.
            labelLevelTwoRoot.setVisibility(View.GONE);
            List<LabelListResultBean> displayLabels = new ArrayList<>();
            // Children are appended in level-one order, e.g. parents with children [a, b] and [c]
            // give positions a=0, b=1, c=2.
            for (LabelListResultBean resultBean : lvOneLabels) {
                List<LabelListResultBean> childTagItem = resultBean.getChildTagItem();
                if (!ListUtils.isEmpty(childTagItem)) {
                    displayLabels.addAll(childTagItem);
                }
            }
            if (mOnlyTwoAllLabels.containsKey(position)) {
                mOnlyTwoAllLabels.remove(position);
            }
            // Replaced on every bind so the listener maps positions against the exact list now on
            // screen.
            mOnlyTwoAllLabels.put(position, displayLabels);

            FilterLabelAdapter adapterOnlyTwo = new FilterLabelAdapter(context, displayLabels);
            labelLevelOne.setAdapter(adapterOnlyTwo);

            if (mOnlyTwoSelectLabels.containsKey(position)) {
                Set<String> ids = mOnlyTwoSelectLabels.get(position);
                if (ids != null && !ids.isEmpty()) {
                    Set<Integer> selIndexs = new HashSet<>();
                    int size = displayLabels.size();
                    // Stored ids are mapped back to positions by scanning the fresh list; an id no
                    // longer present is silently not selected.
                    for (int index = 0; index < size; index++) {
                        if (ids.contains(displayLabels.get(index).getTagId())) {
                            selIndexs.add(index);
                        }
                    }
                    adapterOnlyTwo.setSelectedList(selIndexs);
                }
            }
        }


        // Listeners are re-attached on every bind because the row views are recycled between
        // positions.
        if (TextUtils.equals("0", mShowStyle)) {//同时显示一二级标签时
            bothShowStyle(labelBean, position, labelLevelOne, labelLevelTwo, labelLevelTwoRoot);
        } else if (TextUtils.equals("1", mShowStyle)) {//只显示一级标签
            onlyOneShowStyle(position, labelLevelOne);
        } else {//只显示二级标签
            onlyTwoShownStyle(position, labelLevelOne);
        }
    }

    /**
     * 只显示二级标签
     */
    private void onlyTwoShownStyle(final int position
            , TagFlowLayout labelLevelOne) {
//                多选
        labelLevelOne.setMaxSelectCount(-1);
        // Unlimited multi-select was set just above, so selectPosSet can hold any number of
        // positions.
        labelLevelOne.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The row's entry is rebuilt from the full current selection rather than updated,
                // so deselected tags drop out.
                if (mOnlyTwoSelectLabels.containsKey(position)) {
                    mOnlyTwoSelectLabels.remove(position);
                }
                if (mOnlyTwoAllLabels.containsKey(position)) {
                    List<LabelListResultBean> onlyTwoAllLabels = mOnlyTwoAllLabels.get(position);
                    Set<String> ids = new HashSet<>();
                    for (Integer selIndex : selectPosSet) {
                        // An empty selection stores an empty set for the row, which
                        // getSelectLabels treats as no ids.
                        ids.add(onlyTwoAllLabels.get(selIndex).getTagId());
                    }
                    mOnlyTwoSelectLabels.put(position, ids);
                }
            }
        });
    }

    /**
     * 只显示一级标签
     */
    private void onlyOneShowStyle(final int position
            , TagFlowLayout labelLevelOne) {
        labelLevelOne.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (mOnlyOneSelectLabels.containsKey(position)) {
//                    重置一级标签的数据
                    mOnlyOneSelectLabels.remove(position);
                }
                // Single choice is expected; if the set held several positions, the last one
                // iterated would be kept.
                if (selectPosSet != null && !selectPosSet.isEmpty()) {
                    for (Integer selectPos : selectPosSet) {
                        mOnlyOneSelectLabels.put(position, selectPos);
                    }
                }
            }
        });
    }

    /**
     * 同时显示两级样式
     */
    private void bothShowStyle(final LabelBean data, final int position, TagFlowLayout labelLevelOne, final TagFlowLayout labelLevelTwo, final AutoLinearLayout labelLevelTwoRoot) {
        // Picking or unpicking a level-one tag drops the row's level-two picks, since they
        // belonged to the previously chosen parent.
        labelLevelOne.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (mFirstLVSelectLabels.containsKey(position)) {
                    mFirstLVSelectLabels.remove(position);
                }
                if (mSecondLVSelectLabels.containsKey(position)) {
                    mSecondLVSelectLabels.remove(position);
                }

                if (selectPosSet != null && !selectPosSet.isEmpty()) {
                    for (Integer secLvOne : selectPosSet) {
                        mFirstLVSelectLabels.put(position, secLvOne);
                    }
                }
            }
        });

        // Reads mFirstLVSelectLabels, so it relies on the select listener having already recorded
        // this click; a click that unpicks the tag leaves no entry and hides the level-two area.
        labelLevelOne.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int levelOnePosition, FlowLayout parent) {
                if (mFirstLVSelectLabels.containsKey(position)) {
//                    如果有一个选项被选中
                    List<LabelListResultBean> subLabels = data.getQusActorTagRes();
                    LabelListResultBean bean = subLabels.get(levelOnePosition);
                    // Passes null so the new parent's children start unselected, matching the
                    // level-two map that was just cleared.
                    createLvTwoLabel(position, bean, labelLevelTwoRoot, labelLevelTwo, null);
                } else {
                    labelLevelTwoRoot.setVisibility(View.GONE);
                }
                return false;
            }
        });
    }

    /**
     * 生成二级标签
     *
     * @param position        列表项的位置
     * @param bean            选中的一级标签，其中包含二级复选标签
     * @param levelTwoRoot    二级标签的外层组合控件，包含一些父布局样式属性
     * @param labelLevelTwo   二级标签控件
     * @param integers        已选中的二级标签位置，可为空
     */
    private void createLvTwoLabel(final int position, LabelListResultBean bean, AutoLinearLayout levelTwoRoot, TagFlowLayout labelLevelTwo, Set<Integer> integers) {
        if (integers != null) {
            LogUtils.d("liu", "position: " + position + " select " + integers.toString());
        }
        // With no children the level-two container is hidden, and no level-two listener is
        // attached for this row.
        final List<LabelListResultBean> subLabels = bean.getChildTagItem();
        if (subLabels != null && !subLabels.isEmpty()) {
            levelTwoRoot.setVisibility(View.VISIBLE);
            if (subLabels.isEmpty()) {
                levelTwoRoot.setVisibility(View.GONE);
                return;
            } else {
                levelTwoRoot.setVisibility(View.VISIBLE);
            }
            FilterLabelLevelTwoAdapter labelAdapter = new FilterLabelLevelTwoAdapter(mContext, subLabels);
            labelLevelTwo.setAdapter(labelAdapter);
            // Restores stored level-two positions as they are; they must be indices into this
            // subLabels list.
            if (!ListUtils.isEmpty(integers)) {
                labelAdapter.setSelectedList(integers);
            }
            labelLevelTwo.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) { // 选择事件;
                    // Level-two picks are only stored under a known level-one index; without one
                    // the event is logged and ignored.
                    if (!mFirstLVSelectLabels.containsKey(position)) {
//                        如果一级标签未记录一级标签，则直接复选，不记录
                        LogUtils.e(new IllegalArgumentException("没有记录，选中的一级标签"));
                        return;
                    }
                    int firstLvSelectedPosition = mFirstLVSelectLabels.get(position);

                    Map<Integer, Set<Integer>> subLabelSelected;
                    if (mSecondLVSelectLabels.containsKey(position)) {
                        subLabelSelected = mSecondLVSelectLabels.get(position);
                        // The existing inner map is reused and cleared, so only the current
                        // parent's picks survive; an empty selection then leaves an empty inner
                        // map for the row.
                        subLabelSelected.clear();
                    } else {
                        subLabelSelected = new HashMap<>();
                    }
                    // When the map was new and the selection is empty, nothing is stored for the
                    // row.
                    if (!selectPosSet.isEmpty()) {
                        subLabelSelected.put(firstLvSelectedPosition, selectPosSet);
                        mSecondLVSelectLabels.put(position, subLabelSelected);
                    }
                }
            });
        } else {
            levelTwoRoot.setVisibility(View.GONE);
        }
    }

    /**
     * 获取选中的标签
     */
    public String getSelectLabels() {
        // Stored positions are resolved against this list, so it must still match the data the
        // selections were made on.
        List<LabelBean> datas = getDatas();

        if (datas == null || datas.isEmpty()) {
            return "";
        }
        if (TextUtils.equals("0", mShowStyle)) {//同时显示一二级标签时
            StringBuilder ids = new StringBuilder();
            // Only rows with level-two picks contribute; a level-one pick on its own adds no id.
            Set<Integer> levelOnes = mSecondLVSelectLabels.keySet();
            LogUtils.d("mSecondLVSelectLabels: " + mSecondLVSelectLabels.toString());
            LogUtils.d("mFirstLVSelectLabels: " + mFirstLVSelectLabels.toString());
            for (Integer levelOne : levelOnes) {
//                获取二级标签,Map<H1,Map<H2,Set<H3>>>
                Map<Integer, Set<Integer>> levelTwos = mSecondLVSelectLabels.get(levelOne);
                LabelBean labelBean = datas.get(levelOne);
                List<LabelListResultBean> lvOneLabels = labelBean.getQusActorTagRes();
                Set<Integer> integers = levelTwos.keySet();
                for (Integer levelTwo : integers) {
                    // Walks row, then level-one index, then level-two indices, and collects only
                    // the level-two tag ids.
                    LabelListResultBean lvOneLabel = lvOneLabels.get(levelTwo);
                    List<LabelListResultBean> lvTwoLabels = lvOneLabel.getChildTagItem();
                    Set<Integer> levelThrees = levelTwos.get(levelTwo);
                    for (Integer levelThree : levelThrees) {
                        LabelListResultBean lvThreeLabel = lvTwoLabels.get(levelThree);
                        ids.append(lvThreeLabel.getTagId());
                        ids.append(',');
                    }
                }
            }
            return convertData(ids);
        } else if (TextUtils.equals("1", mShowStyle)) {//显示一级标签时
//            优先取选中标签下子标签的id
            Set<Integer> labelIds = mOnlyOneSelectLabels.keySet();
            // Child ids of each chosen level-one tag take priority, skipping null beans and empty
            // ids.
            StringBuilder idsOnlyOne = new StringBuilder();

            for (Integer labelId : labelIds) {
                LabelBean labelBean = datas.get(labelId);
                LabelListResultBean labelSel = labelBean.getQusActorTagRes().get(mOnlyOneSelectLabels.get(labelId));

                List<LabelListResultBean> childTagItem = labelSel.getChildTagItem();
                if (childTagItem != null && !childTagItem.isEmpty()) { //如果选中的标签下有子标签
                    for (LabelListResultBean labelResult : childTagItem) {
                        if (labelResult != null && !TextUtils.isEmpty(labelResult.getTagId())) {
                            idsOnlyOne.append(labelResult.getTagId());
                            idsOnlyOne.append(',');
                        }
                    }
                }
            }
            // The fallback applies only when no row added any child id, e.g. row 0 picking a tag
            // with children a and b and row 1 picking tag c with no children gives "a,b", not
            // "a,b,c".
            if (TextUtils.isEmpty(idsOnlyOne)) {
//                        代表没有子标签的内容，将其中的id添加进入
                for (Integer labelId : labelIds) {
                    LabelBean labelBean = datas.get(labelId);
                    LabelListResultBean resultBean = labelBean.getQusActorTagRes().get(mOnlyOneSelectLabels.get(labelId));
                    idsOnlyOne.append(resultBean.getTagId());
                    idsOnlyOne.append(',');
                }
            }

            return convertData(idsOnlyOne);
        } else {//只显示二级标签时
//            用作选中二级id的标志
            Set<Integer> dataIndex = mOnlyTwoSelectLabels.keySet();
            // Ids were stored at selection time, so no data lookup is needed; empty ids are
            // skipped.
            StringBuilder ids = new StringBuilder();
            for (Integer selectIndex : dataIndex) {
                Set<String> selectIds = mOnlyTwoSelectLabels.get(selectIndex);
                for (String id : selectIds) {
                    if (!TextUtils.isEmpty(id)) {
                        ids.append(id);
                        ids.append(',');
                    }
                }
            }
            return convertData(ids);
        }
    }

    /**
     * Drops the trailing comma, e.g. "12,34," becomes "12,34"; an empty builder gives "".
     */
    private String convertData(StringBuilder ids) {
        return TextUtils.isEmpty(ids) ? "" : ids.substring(0, ids.length() - 1);
    }

    /**
     * Returns the live map the adapter keeps writing to, not a snapshot.
     */
    public HashMap<Integer, Integer> getFirstLVSelectLabels() {
        return mFirstLVSelectLabels;
    }

    public Map<Integer, Map<Integer, Set<Integer>>> getSecondLVSelectLabels() {
        return mSecondLVSelectLabels;
    }

    public Map<Integer, Integer> getOnlyOneSelectLabels() {
        return mOnlyOneSelectLabels;
    }

    /**
     * Live map of tag ids per row, the same object the select listener replaces entries in.
     */
    public Map<Integer, Set<String>> getOnlyTwoSelectLabels() { return mOnlyTwoSelectLabels; }
}
