/*
 * Shows every function shortcut from the global home page config in a four-column grid and opens
 * the one that is tapped. onCreate sets the layout, binds the views, builds the toolbar and then
 * fills the grid, in that order, because initData needs mRecyclerView to be bound. When an item is
 * tapped, it is read back from the adapter's list and passed to IntentUtils, unless the item has
 * no URL type.
 */
package com.brivomex.fashionshow.publicaudience.index.func;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.fashionshow.baselib.base.BaseActivity;
import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.baselib.utils.StatusBarUtils;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.config.AppConfig;
import com.brivomex.fashionshow.publicaudience.entity.MainIndexFunc;
import com.brivomex.fashionshow.publicaudience.index.adapter.FunAdapter;
import com.brivomex.fashionshow.publicaudience.main.widget.SpaceItemDecoration;
import com.brivomex.fashionshow.publicaudience.utils.IntentUtils;

import java.util.List;

/**
 * 全部功能栏目的展示界面
 */
public class FuncAllShownActivity extends BaseActivity {

    @BindView(R.id.index_func_rv_content)
    RecyclerView mRecyclerView;

    private FunAdapter mFunAdapter;

    Unbinder mUnbinder;

    private List<MainIndexFunc> mFunSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_func_all_shown);
        StatusBarUtils.setStatusBar(this);
        mUnbinder = ButterKnife.bind(this);
        setToolbar();
        initData();
    }

    private void setToolbar() {
        initToolbar(R.drawable.back, "", true).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initSubTitleName("全部分类");
    }

    private void initData(){
        // The adapter keeps a reference to the config's own list, not a copy.
        mFunSource = AppConfig.getGlobalConfig().homePage.inButtons;
        mFunAdapter = new FunAdapter(this, mFunSource);
        // The decoration's column count of 4 matches the GridLayoutManager span. AppUtil.dip2px
        // converts 18dp to pixels for this screen's density.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(4, AppUtil.dip2px(this, 18)));
        mRecyclerView.setLayoutManager(new GridLayoutManager(FuncAllShownActivity.this, 4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mFunAdapter.setOnItemClickListener(new FunAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, FunAdapter.FunViewHolder holder) {
                MainIndexFunc item = mFunAdapter.getData().get(position);
                // A tap on a null item, or on an item whose URL type is null or empty, does
                // nothing.
                if (item == null) {
                    return;
                } else if (TextUtils.isEmpty(item.getUrlType())) {
                    return;
                }
                IntentUtils.intentToParseFunc(FuncAllShownActivity.this, item);
            }
        });
        mRecyclerView.setAdapter(mFunAdapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view binding after the base class teardown. A second unbind would throw.
        mUnbinder.unbind();
    }
}
