/*
 * Binds exhibitor-circle posts into a list with two row types. Every row gets its avatar, type
 * label, name, like count, time, collapsible text and any comments through BaseTextViewHolder, and
 * type-1 rows also get a nine-image grid. Clicks on comments, the comment icon and the like icon
 * first pass a fast-click guard and a network check, then go to the presenter with the row's
 * current adapter position. The current user is read lazily from the GreenDao user table and
 * cached in mUserInfo, which all rows share, so that a user cannot reply to their own comment.
 * Before the image viewer opens, initLocation fills mImgPositions with each grid image's on-screen
 * drawable bounds, and PhotoInfo carries them to PicScanActivity.
 */
package com.brivomex.fashionshow.publicaudience.message.exhibitors.adapter;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.baselib.utils.NetUtil;
import com.brivomex.fashionshow.baselib.utils.TUtils;
import com.brivomex.fashionshow.baselib.utils.ThemeConfig;
import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.model.PhotoInfo;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.presenter.ExhibitorsCirclePresenter;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.activity.PicScanActivity;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.NineGridView;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.comment.EFCommentContentsLayout;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget.comment.EFCommentWidget;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitorCircleComment;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitorCircleData;
import com.brivomex.fashionshow.publicaudience.utils.TextViewShowUtil;
import com.brivomex.fashionshow.publicaudience.widget.IconFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ExhibitorsCircleV2Adapter extends BaseMultiItemQuickAdapter<ExhibitorCircleData, BaseViewHolder> {

    private Context mContext;
    private MessageExhibitorsContentAdapter mContentAdapter;
    private List<ExhibitorCircleData> mDataSource;
    /**
     * May be null; every click handler checks it after its guards, so with no presenter the
     * comment and like clicks do nothing.
     */
    private ExhibitorsCirclePresenter mPresenter;
    /**
     * Loaded from the local database on first need and then reused by every row; it stays null
     * when no user row is found.
     */
    private UserInfo mUserInfo;

    public ExhibitorsCircleV2Adapter(Context context, List<ExhibitorCircleData> data, ExhibitorsCirclePresenter presenter) {
        super(data);
        this.mContext = context;
        this.mDataSource = data;
        /** item类型. */
        addItemType(0, R.layout.item_text_message);
        addItemType(1, R.layout.item_text_and_images_message);
        // These lists are created once and reused for every image tap; initLocation clears and
        // refills them.
        mImgPositions = new ArrayList<>();
        mContentView = new ArrayList<>();
        mImgUrls = new ArrayList<>();
        this.mPresenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ExhibitorCircleData item) {
        if (null == helper || null == item) return;
        // A new holder is built on every bind, so the views are looked up again and every listener
        // is set again. A recycled row therefore never keeps the previous item's handlers.
        new BaseTextViewHolder(helper.itemView).setData(helper, item);
        //图片
        if (helper.getItemViewType() == 1) {
            List<String> imgUrls = item.splitImageUrls();
            NineGridView picRecyclerView = helper.getView(R.id.rv_item_message_im_img);
            // Each bind replaces the grid's adapter with one built from this item's URLs.
            picRecyclerView.setAdapter(new NineImageAdapter(mContext, imgUrls));
            picRecyclerView.setOnImageClickListener(new NineGridView.OnImageClickListener() {
                @Override
                public void onImageClick(int position, View view) {
                    // Taps inside AppUtil's fast-click window are dropped, so one burst of taps
                    // opens the viewer once.
                    if (AppUtil.isFastClick()) {
                        return;
                    }
                    // Bounds must be measured before PhotoInfo.create, because it receives
                    // mImgPositions, which initLocation refills from this grid at the moment of
                    // the tap.
                    initLocation(picRecyclerView);
                    PhotoInfo photoInfo = PhotoInfo.create(item.splitImageUrls(), mImgPositions, position);
                    PicScanActivity.scan(mContext, photoInfo);
                }
            });
        }
    }

    /**
     * Holds the views that both layouts share and binds the common fields and handlers of one row.
     * It is an inner class, so its listeners can reach the adapter's presenter, cached user and
     * header listener.
     */
    public class BaseTextViewHolder {
        TextView textFull;
        CircleImageView imgHeader;
        TextView textTitle;
        TextView textContent;
        /**
         * 普通消息里的 type
         */
        private TextView mTextType;
        private TextView mTextFollowCount;
        private TextView mTextTime;
        private EFCommentContentsLayout mContents;

        private IconFontTextView imgContentIcon;

        private ImageView imgFollowIcon;

        /**
         * Taken from the row view and hides the adapter's own context inside this holder.
         */
        protected Context mContext;

        public BaseTextViewHolder(View view) {
            mContext = view.getContext();
            textFull = (TextView) view.findViewById(R.id.full_text);
            textContent = (TextView) view.findViewById(R.id.tv_messagecontent);
            imgHeader = (CircleImageView) view.findViewById(R.id.img_person_head_text);
            mTextType = (TextView) view.findViewById(R.id.tv_messagetype);
            textTitle = (TextView) view.findViewById(R.id.tv_messagename);
            mTextFollowCount = (TextView) view.findViewById(R.id.tv_support_count_text);
            mTextTime = (TextView) view.findViewById(R.id.tv_messagetime);
            imgFollowIcon = (ImageView) view.findViewById(R.id.message_iv_item_exhibitors_follow);
            mContents = (EFCommentContentsLayout) view.findViewById(R.id.comment_list);
            imgContentIcon = (IconFontTextView) view.findViewById(R.id.message_iv_item_exhibitors_content);
            imgContentIcon.setTextColor(ThemeConfig.getConfigThemeColor());
        }

        public Context getContext() {
            return mContext;
        }

        /**
         * The holder is used only to read getAdapterPosition when a click happens, so handlers
         * report the row's position at click time rather than at bind time.
         */
        public void setData(final BaseViewHolder holder, final ExhibitorCircleData item) {
            // The same default image serves as placeholder and error image, so an empty or failing
            // avatar URL shows the default. dontAnimate makes Glide set the final drawable with no
            // transition.
            Glide.with(mContext).load(item.getHeadPortrait()).placeholder(R.drawable.mrzstx_img).dontAnimate()
                    .error(R.drawable.mrzstx_img).into(imgHeader);
            // A null or empty business type hides the label so that no blank view takes space.
            if (TextUtils.isEmpty(item.getBusinessType())) {
                mTextType.setVisibility(View.GONE);
            } else {
                mTextType.setVisibility(View.VISIBLE);
                mTextType.setText(item.getBusinessType());
            }
            textTitle.setText(item.getCommercialName());
            // String.valueOf is needed because setText(int) would read the count as a resource id.
            mTextFollowCount.setText(String.valueOf(item.getLikeTotal()));

            if (!TextUtils.isEmpty(item.getAMECreateTime())) {
                mTextTime.setText(item.getAMECreateTime());
                mTextTime.setVisibility(View.VISIBLE);
            } else {
                mTextTime.setVisibility(View.GONE);
            }
            imgFollowIcon.setImageResource(item.isLiked() ? R.drawable.support : R.drawable.no_support);
            //设置文字
            showTextLength(item.getContent(), textContent, textFull);

            /**
             * 关于评论
             */
            List<ExhibitorCircleComment> datas = item.getData();
            // Comments and their two click listeners are set only when the list is non-null and
            // non-empty; otherwise the whole comment layout is hidden.
            if (null != datas && !datas.isEmpty()) {
                mContents.setVisibility(View.VISIBLE);
                mContents.addComments(datas);
                // 评论列表外层点击
                mContents.setOnCommentItemClickListener(new EFCommentContentsLayout.OnCommentItemClickListener() {
                    @Override
                    public void onCommentWidgetClick(@NonNull EFCommentWidget commentWidget) {
                        ExhibitorCircleComment indexComment = commentWidget.getData();
                        // A widget with no comment data ignores the click.
                        if (indexComment == null) {
                            return;
                        }
                        // When offline, a toast is shown and no edit box opens.
                        if (!NetUtil.isNetworkConnected(mContext)) {
                            TUtils.showToast(mContext.getApplicationContext(), mContext.getString(R.string.toast_exhibitor_circle_uncomment_none_network));
                            return;
                        }
                        if (mPresenter != null){
                            String sourceCommentUserId = indexComment.getCommentSubjectId();
                            /**
                             * 用户自己回复自己评论屏蔽EditView弹出
                             */
                            if (null == mUserInfo) {
                                mUserInfo = GreenDaoManager.getInstance().getSession().getUserInfoDao().queryBuilder().build().unique();
                            }
                            // When no user is stored, mUserInfo stays null and the check is
                            // skipped, so the reply box still opens.
                            if (null != mUserInfo && TextUtils.equals(sourceCommentUserId, mUserInfo.getId())) {
                                TUtils.showToast(mContext.getApplicationContext(), "不能回复自己");
                                return;
                            }
                            // A reply passes a null view and the tapped widget, while the comment
                            // icon passes the row view and a null widget; both set the presenter's
                            // comment-click flag first.
                            mPresenter.setCommentClick(true);
                            mPresenter.showEditBox(null,holder.getAdapterPosition(),sourceCommentUserId, commentWidget);
                        }
                    }
                });
                mContents.setOnCommentWidgetItemClickListener(new EFCommentContentsLayout.OnCommentWidgetItemClickListener() {
                    /**
                     * 处理点击评论或者回复的用户昵称
                     */
                    @Override
                    public void onCommentItemClicked(@NonNull ExhibitorCircleComment item, CharSequence s) {
                        /**
                         * 响应事件的空指针校验
                         */
                        if (null == item) {
                            return;
                        }
                        // s is the nickname that was clicked. It is checked against the commenter
                        // first, then against the receiver. A toast shows the name only if that
                        // person is not the current user. Example: if s equals commentName but
                        // commentSubjectId equals myId, the first test fails, and nothing shows
                        // unless s also equals receiveCommentName for someone else.
                        String commentName = item.getCommentName();
                        String commentSubjectId = item.getCommentSubjectId();
                        String receiveCommentName = item.getReceiveCommentName();
                        String receiveCommentSubjectId = item.getReceiveCommentSubjectId();

                        if (null == mUserInfo) {
                            mUserInfo = GreenDaoManager.getInstance().getSession().getUserInfoDao().queryBuilder().build().unique();
                        }

                        // With no stored user, myId is null. TextUtils.equals treats two nulls as
                        // equal, so a comment with a null subject id counts as the user's own.
                        String myId = mUserInfo == null ? null : mUserInfo.getId();
                        if(TextUtils.equals(commentName, s) && !TextUtils.equals(commentSubjectId, myId)){
                            TUtils.showToast(mContext.getApplicationContext(), commentName);
                        }else if(TextUtils.equals(receiveCommentName, s) && !TextUtils.equals(receiveCommentSubjectId, myId)){
                            TUtils.showToast(mContext.getApplicationContext(), receiveCommentName);
                        }
                    }
                });
            } else {
                mContents.setVisibility(View.GONE);
            }
            imgContentIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtil.isFastClick()) {
                        return;
                    }
                    if (!NetUtil.isNetworkConnected(mContext)) {
                        TUtils.showToast(mContext.getApplicationContext(), mContext.getString(R.string.toast_exhibitor_circle_uncomment_none_network));
                        return;
                    }
                    if (!TextUtils.isEmpty(item.getOperateSubjectId()) && null == mUserInfo) {
                        mUserInfo = GreenDaoManager.getInstance().getSession().getUserInfoDao().queryBuilder().build().unique();
                    }
                    if (mPresenter != null) {
                        mPresenter.setCommentClick(true);
                        //包含了发布评论和回复评论两种
                        mPresenter.showEditBox(holder.itemView,holder.getAdapterPosition(),item.getCommercialDistrictId(),null);
                    }

                }
            });
            imgFollowIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtil.isFastClick()) {
                        return;
                    }
                    if (!NetUtil.isNetworkConnected(mContext)) {
                        String unPraiseMessage = mContext.getResources().getString(R.string.toast_exhibitor_circle_unpraise_none_network);
                        String praiseMessage = mContext.getResources().getString(R.string.toast_exhibitor_circle_praise_none_network);
                        // The offline message follows the current like state: a liked item gets
                        // the unpraise text, otherwise the praise text.
                        String noNetWork = item.isLiked() ? unPraiseMessage : praiseMessage;
                        TUtils.showToast(mContext.getApplicationContext(), noNetWork);
                        return;
                    }
                    if (mPresenter != null) {
                        // The presenter receives the district id and the position at click time,
                        // so it can update the right row.
                        mPresenter.handleFollowed(item.getCommercialDistrictId(),holder.getAdapterPosition());
                    }
                }
            });
            /**
             * 头像点击
             */
            imgHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Header clicks reach only the listener set through
                    // setOnItemChildClickListener; with none set, they do nothing.
                    if (null != listener) {
                        listener.onItemChildClick(v, holder.getAdapterPosition());
                    }
                }
            });

        }


        /**
         * 图文记录长度处理
         *
         * @param aMEContent       信息内容
         * @param tv_messagecontent textView
         * @param full_text         全文
         */
        private void showTextLength(final String aMEContent, final TextView tv_messagecontent, final TextView full_text) {
            // Text over TextViewShowUtil's limit is shortened through textViewSetText, and the
            // toggle is shown. Shorter text is set as it is, and the toggle is hidden.
            if (TextViewShowUtil.isBeyondLimit(aMEContent)) {
                full_text.setVisibility(View.VISIBLE);
                TextViewShowUtil.textViewSetText(tv_messagecontent, aMEContent);
            } else {
                full_text.setVisibility(View.GONE);
                tv_messagecontent.setText(aMEContent);
            }
            // The toggle keeps its state in its own label. Reading "全文" means the text is
            // shortened, so it shows the full text and switches the label to "收起"; any other label
            // shortens the text again.
            full_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("全文".equals(full_text.getText().toString())) {
                        full_text.setText("收起");
                        tv_messagecontent.setText(aMEContent);
                    } else {
                        full_text.setText("全文");
                        TextViewShowUtil.textViewSetText(tv_messagecontent, aMEContent);
                    }
                }
            });
        }

    }

    /**
     * One bounds entry per grid image, in the order getImageViews returns them; an entry is null
     * when its image has no drawable yet.
     */
    private List<Rect> mImgPositions;
    /**
     * Holds the grid's image views only while their bounds are measured.
     */
    private List<View> mContentView;
    private List<String> mImgUrls;

    /**
     * Every view from getImageViews is cast to ImageView, so the grid must contain only image
     * views.
     */
    private void initLocation(NineGridView view) {
        mImgPositions.clear();
        mContentView.clear();
        mContentView.addAll(view.getImageViews());
        for (View contentView : mContentView) {
            ImageView imageView = (ImageView) contentView;
            int[] location = new int[2];
            imageView.getLocationOnScreen(location);
            Rect bounds = getDrawableBoundsInView(imageView);
            mImgPositions.add(bounds);
        }
    }

    /**
     * Works out where the drawable is drawn on screen, not the view's own frame. Example: a
     * visible rect at left 100 and top 200, a matrix translation of 10 and 0 with scale 0.5, and a
     * 400x300 drawable give left 110, top 200, right 310 and bottom 350. Returns null when there
     * is no view or no drawable.
     */
    private Rect getDrawableBoundsInView(ImageView imageView) {
        if (imageView == null || imageView.getDrawable() == null) {
            return null;
        }
        Drawable drawable = imageView.getDrawable();

        Rect rect = new Rect();

        // The starting rect is the view's visible part in global coordinates, so a clipped view
        // gives a clipped origin.
        imageView.getGlobalVisibleRect(rect);

        Rect r = drawable.getBounds();

        float[] values = new float[9];
        Matrix m = imageView.getImageMatrix();

        // With no matrix the values stay zero, so there is no translation, and a zero scale falls
        // back to 1 below.
        if (m != null) {
            m.getValues(values);
        }

        rect.left += (int) values[Matrix.MTRANS_X];
        rect.top += (int) values[Matrix.MTRANS_Y];
        // A scale of zero is read as 1, so the drawable's own width is used instead of a width of
        // zero.
        rect.right = (int) (rect.left + r.width() * (values[Matrix.MSCALE_X] == 0 ? 1 : values[Matrix.MSCALE_X]));
        rect.bottom = (int) (rect.top + r.height() * (values[Matrix.MSCALE_Y] == 0 ? 1 : values[Matrix.MSCALE_Y]));

        return rect;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.listener = listener;
    }

    private OnItemChildClickListener listener;

    /**
     * Reports header clicks with the row's adapter position at click time.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }

}
