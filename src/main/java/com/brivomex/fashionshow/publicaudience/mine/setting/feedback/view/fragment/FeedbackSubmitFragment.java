/*
 * Lets the user type feedback and submit it through SettingPresenter's addSuggest. On success the
 * input is cleared and the "com.feedback.submit" broadcast is sent, which makes the feedback list
 * reload from its first page. The presenter is created in onActivityCreated, after the views are
 * bound, and the submit click relies on it being set by then.
 */
package com.brivomex.fashionshow.publicaudience.mine.setting.feedback.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.baselib.utils.EFTextUtils;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseFragment;
import com.brivomex.fashionshow.publicaudience.mine.setting.SettingContract;
import com.brivomex.fashionshow.publicaudience.mine.setting.presenter.SettingPresenter;
import com.brivomex.fashionshow.publicaudience.utils.receiver.ReceiverManager;

/**
 * 功能描述：意见提交界面
 */
public class FeedbackSubmitFragment extends EFBaseFragment implements SettingContract.SettingView {

    @BindView(R.id.et_content)
    EditText mContent;

    private Unbinder mUnbinder;
    private SettingContract.Presenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_feedback, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initPresenter();
    }

    @Override
    public void initData() {
    }

    @Override
    public void setPresenter(SettingContract.Presenter presenter) {
    }

    private void initPresenter() {
        mPresenter = new SettingPresenter(this);
    }

    private void initView() {}

    @OnClick(R.id.tv_feedback_action_submit)
    public void onViewClicked() {
        // Rapid repeated taps are dropped, so one tap sequence sends a single request.
        if (AppUtil.isFastClick()) {
            return;
        }
        String content = mContent.getText().toString();
        // Empty input shows a toast asking for content and sends nothing.
        if (EFTextUtils.isEmpty(content)) {
            showToast("请输入内容");
            return;
        }
        content = mContent.getText().toString();
        mPresenter.addSuggest(content);
    }

    @Override
    public void addSuggestSuccess() {
        showToast("提交成功");
        // The view may already be unbound when this callback arrives, so the field is checked
        // before clearing it.
        if (mContent != null) {
            mContent.setText("");
        }
        // Tells the list screen's receiver to reload from page 1 so the new entry appears.
        ReceiverManager.getIntance().sendBroadCastReceiver(mContext, "com.feedback.submit");
    }

    @Override
    public void addSuggestFailed(String msg) {
        // The presenter's message is shown as is, and the typed text is kept so the user can
        // retry.
        showToast(msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

}
