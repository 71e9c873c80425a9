/*
 * Hosts the feedback screen as two pages, a submit form and a history list, in a NoScrollViewPager
 * under a pair of radio-button tabs. The radio group and the pager drive each other: checking a
 * tab moves the pager, and a page change restyles the tabs. The selected tab gets a larger size
 * and the theme color. Views and the normal color are bound with ButterKnife in onCreate and
 * unbound in onDestroy.
 */
package com.brivomex.fashionshow.publicaudience.mine.setting.feedback.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.fashionshow.baselib.utils.ThemeConfig;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseActivity;
import com.brivomex.fashionshow.publicaudience.main.widget.NoScrollViewPager;
import com.brivomex.fashionshow.publicaudience.message.adapter.EFBaseViewPagerAdapter;
import com.brivomex.fashionshow.publicaudience.mine.setting.feedback.view.fragment.FeedbackListFragment;
import com.brivomex.fashionshow.publicaudience.mine.setting.feedback.view.fragment.FeedbackSubmitFragment;
import com.brivomex.fashionshow.publicaudience.utils.SoftKeyBoardUtils;

import java.util.ArrayList;

/**
 * 反馈页面
 */
public class FeedbackActivity extends EFBaseActivity {

    /**
     * tab按钮
     */
    @BindView(R.id.rb_feedback_title_submit)
    RadioButton mRadioTitleSubmit;
    @BindView(R.id.rb_feedback_title_history)
    RadioButton mRadioTitleHistory;
    @BindView(R.id.rg_feedback_title_root)
    RadioGroup mGroupTitleRoot;

    /**
     * 内容区域
     */
    @BindView(R.id.vp_feedback_content)
    NoScrollViewPager mViewPager;

    /**
     * Injected at bind time; unlike the view fields, unbind does not reset it.
     */
    @BindColor(R.color.title_color)
    int mTitleNormalColor;
    /**
     * 选中颜色
     */
    private int mTitleSelectColor;
    /**
     * Plain numbers passed to setTextSize, which treats them as scaled pixels, so the tabs switch
     * between 15 and 18 sp.
     */
    private int mTitleNormalSize;
    private int mTItleSelectSize;

    /**
     * Order matters: index 0 must be the submit page and index 1 the history list, because both
     * listeners hard-code those positions.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private Fragment mFeedbackSubmitFragment;

    private EFBaseViewPagerAdapter mPageAdapter;

    private Unbinder mUnbinder;
    private Fragment mFeedbackListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_container);
        // Binding has to happen before initView, which reads the injected views and color.
        mUnbinder = ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initView() {
        mTitleSelectColor = ThemeConfig.getConfigThemeColor();

        mTitleNormalSize = 15;
        mTItleSelectSize = 18;

        mFeedbackSubmitFragment = new FeedbackSubmitFragment();
        mFeedbackListFragment = new FeedbackListFragment();
        fragments.add(mFeedbackSubmitFragment);
        fragments.add(mFeedbackListFragment);

        // 返回按钮
        initToolbar(R.drawable.back, "", true)
                .setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FeedbackActivity.this.finish();
                    }
                });

        // viewpager
        mPageAdapter = new EFBaseViewPagerAdapter(getSupportFragmentManager(), fragments);
        // The page listener is only added later in initListener, so the initial tab style is
        // applied directly just below rather than through onPageSelected.
        mViewPager.setAdapter(mPageAdapter);

        // ui 默认被选中是提交
        showTitleSubmitSelectUI();
    }

    private void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every position other than 0 counts as the history page. Leaving the submit page
                // also hides the soft keyboard so it does not cover the list.
                if (position == 0) {    // 切换到提交页面
                    showTitleSubmitSelectUI();
                } else {// 切换到记录页面
                    // 隐藏键盘
                    SoftKeyBoardUtils.hide(FeedbackActivity.this);
                    showTitleListSelectUI();


                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Only the pager moves here; the tabs are restyled by onPageSelected once the page
        // actually changes. Any checked id other than the submit tab selects page 1.
        mGroupTitleRoot.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_feedback_title_submit) {   // 选择提交
                    mViewPager.setCurrentItem(0);
                } else {// 选择历史记录
                    mViewPager.setCurrentItem(1);
                }
            }
        });
    }

    private void showTitleSubmitSelectUI() {
        showNormalStyle(mRadioTitleHistory);
        showSelectStyle(mRadioTitleSubmit);
    }

    private void showTitleListSelectUI() {
        showNormalStyle(mRadioTitleSubmit);
        showSelectStyle(mRadioTitleHistory);
    }


    /**
     * Returns without styling when the view is null, for example once unbind has cleared the
     * fields.
     */
    private void showNormalStyle(TextView textView) {
        if (null == textView) {
            return;
        }

        textView.setTextColor(mTitleNormalColor);
        textView.setTextSize(mTitleNormalSize);
    }

    private void showSelectStyle(TextView textView) {
        if (null == textView) {
            return;
        }

        textView.setTextColor(mTitleSelectColor);
        textView.setTextSize(mTItleSelectSize);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view references so the destroyed activity no longer holds its views.
        if (null != mUnbinder) {
            mUnbinder.unbind();
        }
    }
}
