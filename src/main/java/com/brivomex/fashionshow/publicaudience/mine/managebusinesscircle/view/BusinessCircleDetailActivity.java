/*
 * Shows one business circle entry, fetched by the id passed as DISTRICT_ID, and lets the user like
 * it and comment on it. The presenter is handed the comment box and answers through the
 * BCDetailView callbacks. The adapter is built in onCreate with whatever detailBean holds then,
 * and gets the data through setData once the detail arrives. Likes and new comments are applied to
 * the adapter's model locally instead of refetching, and each change sends the update broadcast
 * the list screen reloads on. A keyboard observer and EFCircleViewHelper keep the comment box
 * aligned to the entry or comment being answered.
 */
package com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.view;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.base.EFBaseActivity;
import com.brivomex.fashionshow.publicaudience.db.gen.UserInfoDao;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.utils.EFCircleViewHelper;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.PreTouchRecyclerView;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.comment.EFCommentBox;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.comment.EFCommentWidget;
import com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.BusinessCircleDetailContract;
import com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.adapter.BusinessCircleDetailAdapter;
import com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.presenter.BusinessCircleDetailPresenter;
import com.brivomex.fashionshow.publicaudience.model.response.BusinessCircleDetailData;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitorCircleComment;
import com.brivomex.fashionshow.publicaudience.utils.KeyboardControlMnanager;
import com.brivomex.fashionshow.publicaudience.utils.receiver.ReceiverManager;

import java.util.List;

/**
 * 商圈详情
 */

public class BusinessCircleDetailActivity extends EFBaseActivity implements BusinessCircleDetailContract.BCDetailView, PreTouchRecyclerView.OnPreTouchListener, EFCommentBox.OnCommentSendClickListener {

    @BindView(R.id.rv_business_detail)
    PreTouchRecyclerView mRecyclerView;

    private BusinessCircleDetailAdapter mAdapter;
    private EFCircleViewHelper mViewHelper;
    private int mOffsetY;
    /**
     * The single stored user, loaded in initWeight; createComment takes the author name and id
     * from it.
     */
    private UserInfo mCacheInfo;
    private UserInfoDao mUserDao;
    @BindView(R.id.box_comment)
    EFCommentBox mCommentBox;
    private BusinessCircleDetailData detailBean;
    private BusinessCircleDetailContract.Presenter mPresenter;
    private String pageTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_circle_detail);
        ButterKnife.bind(this);
        initToolBar();
        // getData needs mPresenter, and it sets pageTag before initAdapter uses it. The request is
        // asynchronous, so detailBean may still be null when the adapter is built;
        // getBusinessCircleDetailSuccess fills it in later.
        initPresenter();
        getData();//初始化数据
        initWeight();
        initRecycler();

        initAdapter();
    }

    private void initPresenter() {
        mPresenter = new BusinessCircleDetailPresenter(this, mCommentBox);//传了评论框进去
    }

    private void initWeight() {
        mCommentBox.setOnCommentSendClickListener(this);
        if (mViewHelper == null) {
            mViewHelper = new EFCircleViewHelper(this);
        }
        initKeyboardHeightObserver();
        mUserDao = GreenDaoManager.getInstance().getSession().getUserInfoDao();
        // greenDAO's unique() expects at most one stored user row.
        mCacheInfo = mUserDao.queryBuilder().build().unique();
    }

    private void initKeyboardHeightObserver() {
        KeyboardControlMnanager.observerKeyboardVisibleChange(this, new KeyboardControlMnanager.OnKeyboardStateChangeListener() {
            // Kept between calls so that when the keyboard hides, alignment is undone against the
            // same view it was aligned to when the keyboard showed.
            View anchorView;

            @Override
            public void onKeyboardChange(int keyboardHeight, boolean isVisible) {
                int targetCommentLayoutId = mCommentBox.getCommentType();
                // On show, aligns the box under the target for the box's comment type; on hide,
                // closes the box and restores the alignment.
                if (isVisible) {
                    anchorView = mViewHelper.alignCommentBoxToView(mRecyclerView, mCommentBox, targetCommentLayoutId);
                } else {
                    int offsetY = mOffsetY;
                    mCommentBox.dismissCommentBox(false);
                    //软键盘隐藏时收起评论框并还原对齐
                    mViewHelper.alignCommentBoxToViewWhenDismiss(mRecyclerView, mCommentBox, targetCommentLayoutId, anchorView);
                }
            }
        });
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
    }

    private void initAdapter() {
        mAdapter = new BusinessCircleDetailAdapter(this, detailBean, mPresenter, pageTag);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getData() {
        // The id is read as a Serializable and cast, which matches a String put with putExtra.
        String id = (String) getIntent().getSerializableExtra("DISTRICT_ID");
        pageTag = getIntent().getStringExtra(BusinessCircleActivity.PAGE_TAG);
        mPresenter.getBusinessCircleDetail(id);
    }


    private void initToolBar() {
        initToolbar(R.drawable.fanhui, null, true, false).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BusinessCircleDetailActivity.this.finish();
            }
        });
    }

    @Override
    public void setPresenter(BusinessCircleDetailContract.Presenter presenter) {

    }

    @Override
    public void getBusinessCircleDetailSuccess(BusinessCircleDetailData data) {
        detailBean = data;
        // Updates an existing adapter at position 0, or builds one if none exists yet.
        if (mAdapter != null) {
            mAdapter.setData(0, detailBean);
        } else {
            initAdapter();
        }
    }

    @Override
    public void getBusinessCircleDetailFailed(String code) {
    }

    @Override
    public void getBusinessCircleDetailCode(String code) {

    }

    @Override
    public void onFollowedSuccess(int position) {

        // Tells the list screen to reload before the local model is changed.
        ReceiverManager.getIntance().sendBroadCastReceiver(this, "com.exhibitor.circle.update");


        BusinessCircleDetailData dataBean = mAdapter.getData();//获取model，更新数据
        // The like state before this toggle; a successful call flips it.
        boolean followed = dataBean.isLiked();
        List<BusinessCircleDetailData.LikeData> likeList = dataBean.getLikes();//先获取thumb集合

        UserInfoDao userInfoDao = GreenDaoManager.getInstance().getSession().getUserInfoDao();
        UserInfo userInfo = userInfoDao.queryBuilder().build().unique();
        String atrLogo = userInfo.getHeadPortrait();//自己的头像
        String receiveCommentSubjectId = userInfo.getId();

        // Unliking lowers the total but never below zero (a total of 0 stays 0) and removes the
        // first like whose id matches the user's. Liking adds one and appends a LikeData with the
        // user's avatar and id.
        if (followed) {
            int followedNum = dataBean.getLikeTotal() - 1;
            dataBean.setLiked(0);//false为未赞
            dataBean.setLikeTotal(followedNum < 0 ? 0 : followedNum);//点赞数-1
            //在thumbData集合中删除自己元素
            for (int i = 0; i < likeList.size(); i++) {
                BusinessCircleDetailData.LikeData thumbBean = likeList.get(i);
                if (TextUtils.equals(thumbBean.getId(), receiveCommentSubjectId)) {
                    likeList.remove(i);
                    break;
                }
            }
        } else {
            dataBean.setLiked(1);//true 点赞
            dataBean.setLikeTotal(dataBean.getLikeTotal() + 1);
            //添加新元素
            BusinessCircleDetailData.LikeData likeData = new BusinessCircleDetailData.LikeData();
            likeData.setAtrLogo(atrLogo);
            likeData.setId(receiveCommentSubjectId);
            likeList.add(likeData);
        }
        mAdapter.setData(position, dataBean);
    }

    @Override
    public void onFollowedFailed() {

    }

    @Override
    public void showEditBox(View itemView, int position, String text, EFCommentWidget commentWidget) {
        //评论框弹起时对齐的anchorView
        if (itemView != null) {
            // The tapped item view is preferred as the anchor; the comment widget is used only
            // when no item view is given.
            mViewHelper.setCommentAnchorView(itemView);
        } else if (commentWidget != null) {
            mViewHelper.setCommentAnchorView(commentWidget);
        }
        mViewHelper.setCommentItemDataPosition(position);
        // The comment is null when answering the entry itself, otherwise it is the comment being
        // replied to.
        ExhibitorCircleComment comment = commentWidget == null ? null : (ExhibitorCircleComment) commentWidget.getData();
        mCommentBox.toggleCommentBox(text, comment, false);//给Box赋值评论对象
    }

    @Override
    public void showProgressDialog(String content) {
        startProgressDialog(content);
    }

    @Override
    public void hiddenProgressDialog() {
        stopProgressDialog();
    }

    @Override
    public void onExhibitorCircleDeleteSuccess() {
        showToast("删除成功");
        ReceiverManager.getIntance().sendBroadCastReceiver(this, "com.exhibitor.circle.update");
        // Reports success, tells the list to reload and closes the screen 800 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 800);

    }

    @Override
    public void onExhibitorCircleDeleteFailed(String message) {
        showToast(message);

    }

    @Override
    public void onAddCommentSuccess(ExhibitorCircleComment commentItem, String data, int position) {
        BusinessCircleDetailData adapterData = mAdapter.getData();
        // The new comment goes in at index 0, so it is listed first.
        List<ExhibitorCircleComment> dataList = adapterData.getData();
        ExhibitorCircleComment comment = createComment(commentItem, data);
        dataList.add(0, comment);
        adapterData.setData(dataList);//增加item包含有评论对象
        mAdapter.setData(position, adapterData);

        ReceiverManager.getIntance().sendBroadCastReceiver(this, "com.exhibitor.circle.update");
    }

    @Override
    public void onAddCommentFailed() {
        showToast("评论失败，请重试");
    }

    @Override
    public boolean onPreTouch() {
        // A touch while the box is open closes it and returns false; otherwise it returns true.
        if (mCommentBox != null && mCommentBox.isShowing()) {
            mCommentBox.dismissCommentBox(false);
            return false;
        }
        return true;
    }

    @Override
    public void onCommentSendClick(View v, ExhibitorCircleComment commentItem, String content) {
        // Sending empty text only closes the box, without a request.
        if (TextUtils.isEmpty(content)) {
            mCommentBox.dismissCommentBox(true);
            return;
        }
        int itemPosition = mViewHelper.getCommentItemDataPosition();
        // The stored position must lie between 0 and the adapter's item count; only then is the
        // comment sent and the draft cleared.
        if (itemPosition >= 0 && itemPosition <= mAdapter.getItemCount()) {
            BusinessCircleDetailData item = mAdapter.getData();
            mPresenter.addComment("7b7cb5b44b6f40fe8b318bca34738d8d", item.getCommercialDistrictId(), commentItem, content, itemPosition);
            mCommentBox.clearDraft();
            mCommentBox.dismissCommentBox(true);
        }
    }

    /**
     * 构件评论对象
     */
    private ExhibitorCircleComment createComment(ExhibitorCircleComment commentItem, @NonNull String data) {
        ExhibitorCircleComment newComment = new ExhibitorCircleComment();
        newComment.setCommentContent(data);
        newComment.setCommentName(mCacheInfo.getPsjName());
        newComment.setCommentSubjectId(mCacheInfo.getId());
        // Locally built comments are always of subject type "VISITOR".
        newComment.setCommentSubjectType("VISITOR");

        // Reply fields are filled only when the target comment has a non-empty subject id;
        // otherwise the comment is on the entry itself.
        if (commentItem != null && !TextUtils.isEmpty(commentItem.getCommentSubjectId())) {
            newComment.setReceiveCommentSubjectId(commentItem.getCommentSubjectId());
            newComment.setReceiveCommentName(commentItem.getCommentName());
            newComment.setReceiveCommentSubjectType(commentItem.getCommentSubjectType());
        }
        return newComment;
    }

}
