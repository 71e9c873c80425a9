/*
 * Shows a single business-circle post as at most two RecyclerView rows: a header at position 0 and
 * a comment-list body at position 1. Both rows read the same BusinessCircleDetailData held in
 * mData. User actions are forwarded to the BusinessCircleDetailContract.Presenter: delete, toggle
 * like, and open the comment box for the post or a comment. Tapping a grid picture measures every
 * grid image's on-screen drawable bounds and passes them with the URLs to PicScanActivity. The
 * current user is read lazily from the GreenDao UserInfo table and cached, to stop replies to
 * one's own comments.
 */
package com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.adapter;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.baselib.utils.NetUtil;
import com.brivomex.fashionshow.baselib.utils.TUtils;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.model.PhotoInfo;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.activity.PicScanActivity;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.comment.EFCommentContentsLayout;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.comment.EFCommentWidget;
import com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.BusinessCircleDetailContract;
import com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.weight.NineGridView;
import com.brivomex.fashionshow.publicaudience.mine.managebusinesscircle.weight.PraiseGridView;
import com.brivomex.fashionshow.publicaudience.model.response.BusinessCircleDetailData;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitorCircleComment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的朋友圈adapter
 */
public class BusinessCircleDetailAdapter extends RecyclerView.Adapter {

    /**
     * Row kinds: getItemViewType maps position 0 to HEADER_VIEW and every other position to
     * BODY_VIEW.
     */
    private final static int HEADER_VIEW = 0x000;
    private final static int BODY_VIEW = 0x001;

    private Activity mContext;
    private BusinessCircleDetailData mData;
    private BusinessCircleDetailContract.Presenter mPresenter;

    /**
     * Rebuilt on each picture tap; entry i of mImgPositions is the measured bounds of image view i
     * in mContentView.
     */
    private List<Rect> mImgPositions;
    private List<View> mContentView;

    private List<String> mImgUrls;

    /**
     * Filled on the first comment interaction; if no user row is stored it stays null and the
     * query runs again on the next click.
     */
    private UserInfo mUserInfo;

    /**
     * When equal to "detail", the header's delete button is hidden.
     */
    private String pageTag;

    public BusinessCircleDetailAdapter(Activity context, BusinessCircleDetailData data, BusinessCircleDetailContract.Presenter presenter, String pageTag) {
        mContext = context;
        mData = data;
        mPresenter = presenter;
        this.pageTag = pageTag;
        mImgPositions = new ArrayList<>();
        mContentView = new ArrayList<>();
        mImgUrls = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout root's own layout_* attributes are not
        // applied.
        if (viewType == HEADER_VIEW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_business_circle_detail_header, null);
            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_business_circle_detail, null);
            return new BodyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row kind is recomputed from the position, so position 0 always binds as header and
        // any other position binds as body.
        if (getItemViewType(position) == HEADER_VIEW) {
            final HeaderViewHolder holder1 = (HeaderViewHolder) holder;
            holder1.setData(mData, holder1);

        } else if (getItemViewType(position) == BODY_VIEW) {

            final BodyViewHolder holder1 = (BodyViewHolder) holder;
            holder1.setData(mData, position, holder1);

        }
    }

    @Override
    public int getItemCount() {
        // Example: null mData gives 0 rows; a post whose comment list is null gives 1 (header
        // only); otherwise 2, even with an empty list, in which case the body hides its comment
        // view.
        if (mData == null) {
            return 0;
            //包含header，所以长度为1 + body长度，二者有一个就为2
        } else {
            return mData.getData() == null ? 1 : 2;
        }
    }

    public BusinessCircleDetailData getData() {
        return mData;
    }


    /**
     * Replaces the whole post and redraws every row, rebinding all views and listeners from the
     * new data.
     */
    public void setData(int startIndex, BusinessCircleDetailData data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Copies the grid's image views in order and records each one's drawable bounds. A view
     * without a drawable adds null, so indices still line up with the picture positions.
     */
    private void initLocation(NineGridView nineGrid) {
        mImgPositions.clear();
        mContentView.clear();
        mContentView.addAll(nineGrid.getImageViews());
        for (View view : mContentView) {
            ImageView iv = (ImageView) view;
            view.getLocationOnScreen(new int[2]);
            mImgPositions.add(getDrawableBoundsInView(iv));
        }
    }

    /***
     * get imageview drawable position
     */
    private Rect getDrawableBoundsInView(ImageView view) {
        // Returns null when there is nothing drawn, so callers get a null entry for that image
        // instead of a rectangle.
        if (view == null || view.getDrawable() == null) {
            return null;
        }
        Drawable drawable = view.getDrawable();
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        Rect bounds = drawable.getBounds();
        Matrix matrix = view.getImageMatrix();
        // If the view has no matrix, the array stays all zero, giving no translation and a scale
        // treated as 1 below.
        float[] values = new float[9];
        if (matrix != null) {
            matrix.getValues(values);
        }
        // Example: visible rect at (100,200), matrix translation (10,20), scale 0.5, drawable
        // 400x300, gives left 110, top 220, right 310, bottom 370. A scale of 0 is replaced by 1
        // so the size never collapses to zero.
        rect.left += (int) values[Matrix.MTRANS_X];
        rect.top += (int) values[Matrix.MTRANS_Y];
        rect.right = (int) (rect.left + bounds.width() * (values[Matrix.MSCALE_X] == 0 ? 1 : values[Matrix.MSCALE_X]));
        rect.bottom = (int) (rect.top + bounds.height() * (values[Matrix.MSCALE_Y] == 0 ? 1 : values[Matrix.MSCALE_Y]));
        return rect;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEADER_VIEW : BODY_VIEW;
    }

    /**
     * Header row: post text, picture grid, time, delete action, like avatars and count, and the
     * comment and like icons.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_company_avatar)
        CircleImageView ivCompanyAvatar;
        @BindView(R.id.tv_detail_content)
        TextView tvDetailContent;
        @BindView(R.id.nine_grid_business_detail)
        NineGridView nineGridBusinessDetail;
        @BindView(R.id.tv_business_detail_time)
        TextView tvBusinessDetailTime;
        @BindView(R.id.tv_detail_delete)
        TextView tvDetailDelete;
        @BindView(R.id.praise_grid_view)
        PraiseGridView mPraise;

        @BindView(R.id.tv_text_praise_count)
        TextView mPraiseCount;
        @BindView(R.id.iv_message_icon)
        ImageView mMessageIcon;
        @BindView(R.id.iv_praise_icon)
        ImageView mPraiseIcon;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Rebinds every header view and replaces every listener on each bind. The listeners
         * capture data, so they always act on the post passed in here; holder is used for its
         * itemView and current adapter position.
         */
        public void setData(BusinessCircleDetailData data, HeaderViewHolder holder) {

            tvDetailContent.setText(data.getContent());
            tvBusinessDetailTime.setText(data.getCreateTime());
            nineGridBusinessDetail.setAdapter(new NineImageAdapter(mContext, data.getSenderPicUrls()));
            nineGridBusinessDetail.setOnImageClickListener(new NineGridView.OnImageClickListener() {
                @Override
                public void onImageClick(int position, View view) {

                    // Returns early when AppUtil.isFastClick reports a rapid repeat, so one burst
                    // of taps opens the viewer at most once.
                    if (AppUtil.isFastClick()) {
                        return;
                    }
                    // Positions are measured at tap time so they reflect where the images
                    // currently sit on screen after scrolling.
                    initLocation(nineGridBusinessDetail);

                    PhotoInfo photoInfo = PhotoInfo.create(data.getSenderPicUrls(), mImgPositions, position);
                    PicScanActivity.scan(mContext, photoInfo);

                }
            });

            Glide.with(mContext)
                    .load(data.getHeadPortrait())
                    .error(R.drawable.mrtx_icon)
                    .into(ivCompanyAvatar);

            // Only "detail" changes the delete button here; any other tag leaves its visibility as
            // inflated.
            if (TextUtils.equals(pageTag,"detail")){

                tvDetailDelete.setVisibility(View.GONE);

            }

            tvDetailDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Without a presenter the tap does nothing; otherwise the post's commercial
                    // district id is sent for deletion.
                    if (mPresenter != null) {

                        mPresenter.deleteExhibitorCircle(data.getCommercialDistrictId());

                    }

                }
            });

            // Like avatars come from getSupportAvatarUrls, one URL per like entry.
            mPraise.setAdapter(new PraiseImageAdapter(mContext, getSupportAvatarUrls(data)));

            mPraise.setOnImageClickListener(new PraiseGridView.OnImageClickListener() {
                @Override
                public void onImageClick(int position, View view) {
                }
            });

            mPraiseCount.setText(String.valueOf(data.getLikeTotal()));
            mMessageIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (AppUtil.isFastClick()) {
                        return;
                    }

                    if (!NetUtil.isNetworkConnected(mContext)) {
                        TUtils.showToast(mContext.getApplicationContext(), mContext.getString(R.string.toast_exhibitor_circle_uncomment_none_network));
                        return;
                    }

                    // Comment clicks are flagged first, then the edit box opens for the post
                    // itself: the header view and the post id are passed, with no comment widget.
                    if (mPresenter != null) {

                        //点击了留言图标才能回复动态
                        mPresenter.setCommentClick(true);
                        mPresenter.showEditBox(holder.itemView, holder.getAdapterPosition(), data.getCommercialDistrictId(), null);

                    }

                }
            });


            // The icon shows the current like state. When offline, the tap toast is chosen by that
            // state (un-like versus like); otherwise the presenter receives the post id and this
            // row's position.
            holder.mPraiseIcon.setImageResource(!data.isLiked() ? R.drawable.no_support : R.drawable.support);
            mPraiseIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtil.isFastClick()) {
                        return;
                    }

                    if (!NetUtil.isNetworkConnected(mContext)) {
                        String toast = data.isLiked() ? mContext.getResources().getString(R.string.toast_exhibitor_circle_unpraise_none_network) : mContext.getResources().getString(R.string.toast_exhibitor_circle_praise_none_network);
                        TUtils.showToast(mContext.getApplicationContext(), toast);
                        return;
                    } else {
                        if (mPresenter != null) {
                            mPresenter.handleFollowed(data.getCommercialDistrictId(), holder.getAdapterPosition());
                        }
                    }
                }
            });


        }

        /**
         * Keeps one entry per like so the avatar grid length equals the number of likes. Example:
         * likes [A, null, B] give [logo of A, "", logo of B]; null or empty likes give an empty
         * list.
         */
        private List<String> getSupportAvatarUrls(BusinessCircleDetailData info) {
            List<String> list = new ArrayList<>();
            List<BusinessCircleDetailData.LikeData> supportPersonList = info.getLikes();
            if (supportPersonList != null && supportPersonList.size() > 0) {
                for (int i = 0; i < supportPersonList.size(); i++) {
                    if (supportPersonList.get(i) == null) {
                        list.add("");
                    } else {
                        list.add(supportPersonList.get(i).getAtrLogo());
                    }
                }
            }

            return list;
        }
    }


    /**
     * Body row: the comment list, plus the handlers for tapping a comment and tapping a name
     * inside it.
     */
    class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.comment_list)
        EFCommentContentsLayout mContents;

        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * An absent or empty comment list hides the view. The name-tap listener below is set in
         * both cases.
         */
        public void setData(BusinessCircleDetailData data, int position, BodyViewHolder holder) {
            List<ExhibitorCircleComment> comments = data.getData();
            if (comments == null || comments.isEmpty()) {
                mContents.setVisibility(View.GONE);
            } else {
                mContents.setVisibility(View.VISIBLE);
                mContents.addComments(comments);

                mContents.setOnCommentItemClickListener(new EFCommentContentsLayout.OnCommentItemClickListener() {
                    @Override
                    public void onCommentWidgetClick(@NonNull EFCommentWidget widget) {
                        ExhibitorCircleComment comment = widget.getData();
                        if (comment == null) {
                            return;
                        }

                        if (!NetUtil.isNetworkConnected(mContext)) {
                            TUtils.showToast(mContext.getApplicationContext(), mContext.getString(R.string.toast_exhibitor_circle_uncomment_none_network));
                            return;
                        }

                        // Without a presenter the comment tap is ignored after the network check.
                        if (mPresenter != null) {
                            String commentSubjectId = comment.getCommentSubjectId();

                            //初始化当前用户的信息，以判断当前用户的id与评论人的id，如果一致则不能进行回复

                            if (mUserInfo == null) {

                                // Reads the stored user through a query expecting a single
                                // UserInfo row, and caches the result in mUserInfo for later
                                // clicks.
                                mUserInfo = GreenDaoManager.getInstance().getSession().getUserInfoDao().queryBuilder().build().unique();

                            }

                            if (mUserInfo != null) {

                                String currentUserId = mUserInfo.getId(); //当前用户Id

                                // Replying to a comment written by the current user shows a toast
                                // and stops. If no user is stored, this check is skipped and the
                                // reply proceeds.
                                if (TextUtils.equals(commentSubjectId, currentUserId)) {

                                    TUtils.showToast(mContext.getApplicationContext(),"不能回复自己");

                                    return;
                                }

                            }

                            mPresenter.setCommentClick(true);
                            // Unlike the header, no view is passed; the clicked comment widget and
                            // the commenter's id identify what is being replied to.
                            mPresenter.showEditBox(null, holder.getAdapterPosition(), commentSubjectId, widget);
                        }
                    }
                });

            }


            // Matches the tapped text against the commenter and receiver names. A name belonging
            // to someone else is shown as a toast, while the current user's own name does nothing.
            // Example: text "Li", commenter "Li" with id 7, current user id 9, shows "Li".
            mContents.setOnCommentWidgetItemClickListener(new EFCommentContentsLayout.OnCommentWidgetItemClickListener() {
                @Override
                public void onCommentItemClicked(@NonNull ExhibitorCircleComment comment, CharSequence text) {
                    // Guard kept even though the parameter is annotated non-null, so a null
                    // comment just ends the handler.
                    if (comment == null) {
                        return;
                    }

                    String commentName = comment.getCommentName();
                    String commentSubjectId = comment.getCommentSubjectId();
                    String replyCommentName = comment.getReceiveCommentName();
                    String replyCommentSubjectId = comment.getReceiveCommentSubjectId();

                    //初始化当前用户的信息，以判断点击的名字是否属于当前用户
                    if (mUserInfo == null) {

                        mUserInfo = GreenDaoManager.getInstance().getSession().getUserInfoDao().queryBuilder().build().unique();

                    }
                    // With no stored user the id is null, so any matching name with a non-null id
                    // produces the toast.
                    String currentUserId = mUserInfo == null ? null : mUserInfo.getId();

                    if (TextUtils.equals(commentName, text) && !TextUtils.equals(commentSubjectId, currentUserId)) {

                        TUtils.showToast(mContext.getApplicationContext(), commentName);

                        return;
                    }
                    if (TextUtils.equals(replyCommentName, text) && !TextUtils.equals(replyCommentSubjectId, currentUserId)) {

                        TUtils.showToast(mContext.getApplicationContext(), replyCommentName);
                        return;
                    }
                }
            });
        }
    }

}
